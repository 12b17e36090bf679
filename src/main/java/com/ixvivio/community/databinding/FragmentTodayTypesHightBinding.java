/*
 * Declares typed handles for the fragment_today_types_hight layout: an included
 * AllListNobarErrBinding, a TabLayoutScroll and a ViewPager, and one bindable BaseListModel
 * variable. setVmdata is abstract; FragmentTodayTypesHightBindingImpl stores the model and drives
 * the include from it. The static inflate and bind helpers pass this layout id to ViewDataBinding
 * to build the binding.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cy.tablayoutniubility.TabLayoutScroll;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class FragmentTodayTypesHightBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view; its root view is reached through getRoot().
   */
  @NonNull
  public final AllListNobarErrBinding include;

  /**
   * No binding expression targets tablayout or vp; they are only exposed as view references.
   */
  @NonNull
  public final TabLayoutScroll tablayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Read by the getter and by the subclass click callback, which calls firstLoading on it.
   */
  @Bindable
  protected BaseListModel mVmdata;

  /**
   * _localFieldCount is 3 in FragmentTodayTypesHightBindingImpl: the list, the include and the
   * status.
   */
  protected FragmentTodayTypesHightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllListNobarErrBinding include, TabLayoutScroll tablayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tablayout = tablayout;
    this.vp = vp;
  }

  /**
   * Subclass setters must store the value and schedule a rebind, because the views only change in
   * executeBindings.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  @NonNull
  public static FragmentTodayTypesHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayTypesHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_today_types_hight into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTodayTypesHightBinding>inflateInternal(inflater, R.layout.fragment_today_types_hight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayTypesHightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayTypesHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached, so its root layout params are not built against any
    // parent.
    return ViewDataBinding.<FragmentTodayTypesHightBinding>inflateInternal(inflater, R.layout.fragment_today_types_hight, null, false, component);
  }

  @NonNull
  public static FragmentTodayTypesHightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayTypesHightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_today_types_hight layout for this cast to hold.
    return (FragmentTodayTypesHightBinding)bind(component, view, R.layout.fragment_today_types_hight);
  }
}
