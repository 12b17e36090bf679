/*
 * Declares the binding type for the flag_new_top_adapter layout, which has no view fields and no
 * variables. Each inflate and bind overload reaches ViewDataBinding with this layout's id. Those
 * without a component use DataBindingUtil's default.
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

public abstract class FlagNewTopAdapterBinding extends ViewDataBinding {
  protected FlagNewTopAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards the component, root view and observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FlagNewTopAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlagNewTopAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true.
    return ViewDataBinding.<FlagNewTopAdapterBinding>inflateInternal(inflater, R.layout.flag_new_top_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FlagNewTopAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlagNewTopAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<FlagNewTopAdapterBinding>inflateInternal(inflater, R.layout.flag_new_top_adapter, null, false, component);
  }

  public static FlagNewTopAdapterBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlagNewTopAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of a flag_new_top_adapter layout.
    return (FlagNewTopAdapterBinding)bind(component, view, R.layout.flag_new_top_adapter);
  }
}
