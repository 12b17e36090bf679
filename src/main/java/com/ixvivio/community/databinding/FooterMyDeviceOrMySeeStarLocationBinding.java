/*
 * Declares the binding type for the footer_my_device_or_my_see_star_location layout, exposing its
 * btn_add view as the TextView btnAdd. The concrete subclass passes that view to the constructor.
 * The static inflate and bind overloads reach ViewDataBinding with the layout id, and add
 * DataBindingUtil's default component when none is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class FooterMyDeviceOrMySeeStarLocationBinding extends ViewDataBinding {
  /**
   * Non-null and fixed at construction, taken from the mapped views.
   */
  @NonNull
  public final TextView btnAdd;

  protected FooterMyDeviceOrMySeeStarLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd) {
    // Forwards the component, root view and observed-field count; the subclass passes 0 for the
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
  }

  @NonNull
  public static FooterMyDeviceOrMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterMyDeviceOrMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, and attaches the view only if attachToRoot is true.
    return ViewDataBinding.<FooterMyDeviceOrMySeeStarLocationBinding>inflateInternal(inflater, R.layout.footer_my_device_or_my_see_star_location, root, attachToRoot, component);
  }

  @NonNull
  public static FooterMyDeviceOrMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterMyDeviceOrMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and no parent layout params apply.
    return ViewDataBinding.<FooterMyDeviceOrMySeeStarLocationBinding>inflateInternal(inflater, R.layout.footer_my_device_or_my_see_star_location, null, false, component);
  }

  public static FooterMyDeviceOrMySeeStarLocationBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterMyDeviceOrMySeeStarLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is this footer layout's root.
    return (FooterMyDeviceOrMySeeStarLocationBinding)bind(component, view, R.layout.footer_my_device_or_my_see_star_location);
  }
}
