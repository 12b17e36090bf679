/*
 * Holds typed references to the views of the activity_map_select_address layout and a bindable
 * MapSelectAddressActivity. It also offers static factories that either inflate that layout or
 * bind an already inflated view. Overloads that take no component fill in DataBindingUtil's
 * default one. Every inflate path ends in inflateInternal with the layout id, and both bind paths
 * end in the base bind call with that same id. Subclasses implement setAc; getAc only returns mAc.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

/**
 * All view fields are final and assigned once in the constructor, so each reference stays fixed
 * for the life of the binding.
 */
public abstract class ActivityMapSelectAddressBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutTop;

  @NonNull
  public final android.widget.TextView darkModelTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout frameLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgd;

  @NonNull
  public final ImageButton ivBackLocation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStartSpot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutNoPermission;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutTopSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView textView29;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;

  @NonNull
  public final ImageView tvFollow;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final View view10;

  /**
   * Readable through getAc and writable only by subclasses; it stays null until something assigns
   * it.
   */
  @Bindable
  protected com.ixvivio.community.activity.MapSelectAddressActivity mAc;

  /**
   * The parameter order must match the order in which a subclass passes the mapped views.
   * _localFieldCount is handed to ViewDataBinding unchanged and sets how many observed fields it
   * tracks.
   */
  protected ActivityMapSelectAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayoutTop,
      android.widget.TextView darkModelTv,
      androidx.constraintlayout.widget.ConstraintLayout frameLayout, Guideline guideline3,
      ImageView imgd, ImageButton ivBackLocation, ImageView ivClose, ImageView ivLocation,
      ImageView ivStartSpot, androidx.constraintlayout.widget.ConstraintLayout layoutNoPermission,
      LinearLayout layoutSelect, LinearLayout layoutTopSearch, LinearLayout llSearch,
      com.amap.api.maps.MapView mapView, androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView textView29, TextView textView40, androidx.appcompat.widget.Toolbar toolBar,
      ImageView tvFollow, TextView tvT1, TextView tvT2, View view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayoutTop = constraintLayoutTop;
    this.darkModelTv = darkModelTv;
    this.frameLayout = frameLayout;
    this.guideline3 = guideline3;
    this.imgd = imgd;
    this.ivBackLocation = ivBackLocation;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivStartSpot = ivStartSpot;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutSelect = layoutSelect;
    this.layoutTopSearch = layoutTopSearch;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.rvList = rvList;
    this.textView29 = textView29;
    this.textView40 = textView40;
    this.toolBar = toolBar;
    this.tvFollow = tvFollow;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.view10 = view10;
  }

  /**
   * Abstract, so how a new activity is stored and when the views refresh is left to the subclass.
   */
  public abstract void setAc(@Nullable com.ixvivio.community.activity.MapSelectAddressActivity ac);

  @Nullable
  public com.ixvivio.community.activity.MapSelectAddressActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null if none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding created for it, typed as this class.
    return ViewDataBinding.<ActivityMapSelectAddressBinding>inflateInternal(inflater, R.layout.activity_map_select_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ActivityMapSelectAddressBinding>inflateInternal(inflater, R.layout.activity_map_select_address, null, false, component);
  }

  public static ActivityMapSelectAddressBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout; the default component is filled in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout id and casts the result to
    // this type.
    return (ActivityMapSelectAddressBinding)bind(component, view, R.layout.activity_map_select_address);
  }
}
