/*
 * Declares the typed view fields and the fg variable for the fragment_map layout, and offers
 * static entry points that return a binding. The inflate overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which
 * inflate R.layout.fragment_map through inflateInternal; bind wraps a view that already holds that
 * layout. Subclasses supply setFg, while getFg reads the shared mFg field they write.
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

import com.amap.api.maps.MapView;
import com.ixvivio.community.R;
import com.ixvivio.community.fragment.MapFragment;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backlocation;

  @NonNull
  public final ImageView btnMapBig;

  @NonNull
  public final ImageView btnMapSmall;

  @NonNull
  public final ImageView btnPeopleNearby;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mapsearch;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView tvMarkPoint;

  /**
   * Written by the subclass's setFg and read by getFg; null until a fragment is supplied.
   */
  @Bindable
  protected MapFragment mFg;

  /**
   * Each view argument is stored unchanged in its final field, so these references stay fixed for
   * the binding's lifetime.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backlocation, ImageView btnMapBig, ImageView btnMapSmall, ImageView btnPeopleNearby,
      MapView mapView, ImageView mapsearch, TextView textView35, TextView textView37,
      TextView tvMarkPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlocation = backlocation;
    this.btnMapBig = btnMapBig;
    this.btnMapSmall = btnMapSmall;
    this.btnPeopleNearby = btnPeopleNearby;
    this.mapView = mapView;
    this.mapsearch = mapsearch;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.tvMarkPoint = tvMarkPoint;
  }

  public abstract void setFg(@Nullable MapFragment fg);

  @Nullable
  public MapFragment getFg() {
    return mFg;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_map; the layout id selects which
    // binding class is created.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
