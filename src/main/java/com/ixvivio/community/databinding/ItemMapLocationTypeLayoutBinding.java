/*
 * Lets callers inflate the item_map_location_type_layout layout, or bind an existing view of it,
 * and get back a binding of this type, which declares no view fields or variables. The
 * component-free overloads fetch DataBindingUtil's default component and forward to the deprecated
 * ones, which call inflateInternal with R.layout.item_map_location_type_layout.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ItemMapLocationTypeLayoutBinding extends ViewDataBinding {
  protected ItemMapLocationTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMapLocationTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapLocationTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMapLocationTypeLayoutBinding>inflateInternal(inflater, R.layout.item_map_location_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapLocationTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapLocationTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are taken from a container.
    return ViewDataBinding.<ItemMapLocationTypeLayoutBinding>inflateInternal(inflater, R.layout.item_map_location_type_layout, null, false, component);
  }

  public static ItemMapLocationTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapLocationTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind casts the mapper's result, so the view must come from this layout.
    return (ItemMapLocationTypeLayoutBinding)bind(component, view, R.layout.item_map_location_type_layout);
  }
}
