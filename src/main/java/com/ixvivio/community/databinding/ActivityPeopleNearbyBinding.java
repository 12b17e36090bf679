/*
 * Declares typed, final references to the views of the activity_people_nearby layout and one
 * bindable variable, ac, whose setter a concrete subclass supplies. Both the inflate and bind
 * factories end in ViewDataBinding, using the default component unless one is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.PeopleNearbyActivity;

public abstract class ActivityPeopleNearbyBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnMenu;

  /**
   * errLayout is the binding of an included layout rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final EmptyListLayoutBinding errLayout;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tv;

  @Bindable
  protected PeopleNearbyActivity mAc;

  /**
   * The views must arrive in this parameter order; _localFieldCount goes to the base unchanged.
   */
  protected ActivityPeopleNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMenu, EmptyListLayoutBinding errLayout, ImageView imgClear,
      RecyclerView rvList, Toolbar toolBar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.errLayout = errLayout;
    this.imgClear = imgClear;
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.tv = tv;
  }

  public abstract void setAc(@Nullable PeopleNearbyActivity ac);

  @Nullable
  public PeopleNearbyActivity getAc() {
    // Returns the last activity stored by setAc, or null.
    return mAc;
  }

  @NonNull
  public static ActivityPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPeopleNearbyBinding>inflateInternal(inflater, R.layout.activity_people_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPeopleNearbyBinding>inflateInternal(inflater, R.layout.activity_people_nearby, null, false, component);
  }

  public static ActivityPeopleNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeopleNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_people_nearby.
    return (ActivityPeopleNearbyBinding)bind(component, view, R.layout.activity_people_nearby);
  }
}
