/*
 * Holds the six views of basicmap_activity that have ids as final fields: a MapView from
 * com.amap.api.maps, a CheckBox and four Buttons. Static inflate and bind methods reach
 * ViewDataBinding with that layout id. No bindable variables are declared, so callers work with
 * the view fields directly.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.ixvivio.community.R;

public abstract class BasicmapActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button basicmap;

  @NonNull
  public final CheckBox checkStyle;

  @NonNull
  public final MapView map;

  @NonNull
  public final Button navimap;

  @NonNull
  public final Button nightmap;

  @NonNull
  public final Button rsmap;

  /**
   * Receives the views already found by the subclass; _localFieldCount is how many observables
   * that subclass can register.
   */
  protected BasicmapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button basicmap, CheckBox checkStyle, MapView map, Button navimap, Button nightmap,
      Button rsmap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicmap = basicmap;
    this.checkStyle = checkStyle;
    this.map = map;
    this.navimap = navimap;
    this.nightmap = nightmap;
    this.rsmap = rsmap;
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so both overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasicmapActivityBinding>inflateInternal(inflater, R.layout.basicmap_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and the caller must add it to a container.
    return ViewDataBinding.<BasicmapActivityBinding>inflateInternal(inflater, R.layout.basicmap_activity, null, false, component);
  }

  @NonNull
  public static BasicmapActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicmapActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of basicmap_activity.
    return (BasicmapActivityBinding)bind(component, view, R.layout.basicmap_activity);
  }
}
