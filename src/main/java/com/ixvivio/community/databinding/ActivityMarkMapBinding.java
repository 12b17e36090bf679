/*
 * Declares the typed view fields and the vm variable for the activity_mark_map layout, and the
 * static entry points that create it. inflate and bind call into ViewDataBinding with
 * R.layout.activity_mark_map, and the framework returns the concrete implementation subclass,
 * which fills these fields through the protected constructor. The non-deprecated overloads pass
 * DataBindingUtil's default component. The vm field is written by the subclass's setVm and read
 * back through getVm.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.ixvivio.community.R;
import com.ixvivio.community.view.EllipsizingTextView;
import com.ixvivio.community.vm.mark.MarkMapAcVm;

public abstract class ActivityMarkMapBinding extends ViewDataBinding {

  public final ImageView backlocation;
  public final NestedScrollView bottomSheet;
  public final ConstraintLayout constraintLayout3;
  public final CoordinatorLayout coordinatorLayout;
  public final ImageView imageView21;
  public final ImageView ivDel;
  public final LinearLayout ivLight;
  public final ImageView ivStarspot;
  public final ConstraintLayout layoutCard1;
  public final ConstraintLayout layoutCard2;
  public final ConstraintLayout layoutCard3;
  public final ConstraintLayout layoutContent;
  public final ImageView mapClose;
  public final MapView mapView;
  public final ImageView mapsearch;
  public final EllipsizingTextView textView46;
  public final TextView textView48;
  public final TextView textView49;
  public final ConstraintLayout textView50;
  public final TextView textView52;
  public final TextView textView54;
  public final TextView textView55;
  public final TextView textView57;
  public final ImageView toolBar;
  public final TextView tvMarkPointList;
  public final TextView tvName;
  public final TextView tvNameTitle;
  public final TextView tvType;
  public final TextView tvTypeTitle;

  @Bindable
  protected MarkMapAcVm mVm;

  /**
   * Fields are assigned in parameter order. A subclass must pass the views in exactly this order,
   * because several share the same type and a swap would not fail to compile.
   */
  protected ActivityMarkMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backlocation, NestedScrollView bottomSheet, ConstraintLayout constraintLayout3,
      CoordinatorLayout coordinatorLayout, ImageView imageView21, ImageView ivDel,
      LinearLayout ivLight, ImageView ivStarspot, ConstraintLayout layoutCard1,
      ConstraintLayout layoutCard2, ConstraintLayout layoutCard3, ConstraintLayout layoutContent,
      ImageView mapClose, MapView mapView, ImageView mapsearch, EllipsizingTextView textView46,
      TextView textView48, TextView textView49, ConstraintLayout textView50, TextView textView52,
      TextView textView54, TextView textView55, TextView textView57, ImageView toolBar,
      TextView tvMarkPointList, TextView tvName, TextView tvNameTitle, TextView tvType,
      TextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlocation = backlocation;
    this.bottomSheet = bottomSheet;
    this.constraintLayout3 = constraintLayout3;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView21 = imageView21;
    this.ivDel = ivDel;
    this.ivLight = ivLight;
    this.ivStarspot = ivStarspot;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutContent = layoutContent;
    this.mapClose = mapClose;
    this.mapView = mapView;
    this.mapsearch = mapsearch;
    this.textView46 = textView46;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView57 = textView57;
    this.toolBar = toolBar;
    this.tvMarkPointList = tvMarkPointList;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Implemented by the concrete binding, which also schedules the rebind that pushes the new vm
   * into the views.
   */
  public abstract void setVm(@Nullable MarkMapAcVm vm);

  @Nullable
  public MarkMapAcVm getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMarkMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the framework's result to this type. component may be null.
    return ViewDataBinding.<ActivityMarkMapBinding>inflateInternal(inflater, R.layout.activity_mark_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMarkMapBinding>inflateInternal(inflater, R.layout.activity_mark_map, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_mark_map, using the default component.
   */
  public static ActivityMarkMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarkMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view's layout is activity_mark_map, since that is the layout id passed
    // in.
    return (ActivityMarkMapBinding)bind(component, view, R.layout.activity_mark_map);
  }
}
