/*
 * Exposes the TabLayout and ViewPager2 of R.layout.activity_star_spot_my together with one
 * bindable variable, the StarSpotMyVm. The static inflate and bind overloads create or attach the
 * binding through ViewDataBinding helpers; the concrete subclass fills the two final view fields
 * through the protected constructor. The subclass implements setVm, and getVm reads the stored
 * reference back.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.mark.StarSpotMyVm;

public abstract class ActivityStarSpotMyBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Protected so the subclass's setVm can assign it; it is null until a view model is set.
   */
  @Bindable
  protected StarSpotMyVm mVm;

  protected ActivityStarSpotMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPage) {
    // Both view fields are final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  /**
   * Subclasses decide what setting the view model does beyond storing it.
   */
  public abstract void setVm(@Nullable StarSpotMyVm vm);

  @Nullable
  public StarSpotMyVm getVm() {
    // Returns whatever setVm last stored, or null if it was never called.
    return mVm;
  }

  @NonNull
  public static ActivityStarSpotMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarSpotMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // layout is added to it.
    return ViewDataBinding.<ActivityStarSpotMyBinding>inflateInternal(inflater, R.layout.activity_star_spot_my, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStarSpotMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarSpotMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityStarSpotMyBinding>inflateInternal(inflater, R.layout.activity_star_spot_my, null, false, component);
  }

  public static ActivityStarSpotMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStarSpotMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from R.layout.activity_star_spot_my.
    return (ActivityStarSpotMyBinding)bind(component, view, R.layout.activity_star_spot_my);
  }
}
