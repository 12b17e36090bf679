/*
 * Base binding for activity_map_earth. It exposes seven views as public final fields, including a
 * MapView from com.amap.api.maps, and holds one bindable variable, the MapActivity ac. The
 * subclass supplies the views from its mapped array and implements setAc, while getAc here only
 * reads the stored field. All static inflate and bind overloads resolve to the activity_map_earth
 * layout and use DataBindingUtil's default component when none is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.map.MapActivity;

public abstract class ActivityMapEarthBinding extends ViewDataBinding {
  @Bindable
  protected MapActivity mAc;

  @NonNull
  public final ImageView backlocation;

  @NonNull
  public final ImageView btnMapBig;

  @NonNull
  public final ImageView btnMapSmall;

  @NonNull
  public final ImageView mapClose;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  /**
   * The views arrive in a fixed parameter order, and the subclass must cast its array slots in
   * that same order.
   */
  protected ActivityMapEarthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backlocation, ImageView btnMapBig, ImageView btnMapSmall, ImageView mapClose, com.amap.api.maps.MapView mapView, TextView textView35, TextView textView37) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlocation = backlocation;
    this.btnMapBig = btnMapBig;
    this.btnMapSmall = btnMapSmall;
    this.mapClose = mapClose;
    this.mapView = mapView;
    this.textView35 = textView35;
    this.textView37 = textView37;
  }

  /**
   * This is abstract so that the subclass defines what setting ac does beyond storing it.
   */
  public abstract void setAc(@Nullable MapActivity ac);

  @Nullable
  public MapActivity getAc() {
    // Returns null until setAc, or setVariable with BR.ac, has stored a value.
    return mAc;
  }

  @NonNull
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload with an explicit component; the overload above fills in the default
    // one.
    return ViewDataBinding.<ActivityMapEarthBinding>inflateInternal(inflater, R.layout.activity_map_earth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ActivityMapEarthBinding>inflateInternal(inflater, R.layout.activity_map_earth, null, false, component);
  }

  public static ActivityMapEarthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapEarthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_map_earth layout for this cast to match.
    return (ActivityMapEarthBinding)bind(component, view, R.layout.activity_map_earth);
  }
}
