/*
 * Abstract binding for the fragment_home layout. It exposes four views as final fields: two image
 * buttons, a TabLayoutScroll tab strip and a ViewPager. It also holds one bindable
 * UsetInfoMessageModel. The subclass passes the found views to the constructor and implements
 * setVm. The static inflate and bind overloads produce this binding for R.layout.fragment_home,
 * using DataBindingUtil's default component when none is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cy.tablayoutniubility.TabLayoutScroll;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.UsetInfoMessageModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ImageView btnSearch;

  /**
   * tablayout and viewPage are typed as TabLayoutScroll and ViewPager, so their own methods can be
   * called without casting.
   */
  @NonNull
  public final TabLayoutScroll tablayout;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Null until the subclass's setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected UsetInfoMessageModel mVm;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMessage, ImageView btnSearch, TabLayoutScroll tablayout, ViewPager viewPage) {
    // The parent constructor runs before the four view fields are assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessage = btnMessage;
    this.btnSearch = btnSearch;
    this.tablayout = tablayout;
    this.viewPage = viewPage;
  }

  public abstract void setVm(@Nullable UsetInfoMessageModel vm);

  @Nullable
  public UsetInfoMessageModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_home and casts it to this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
