/*
 * Declares the binding type for the flag_new_edit_adapter layout, with no view fields and no
 * variables. Inflation and binding go through ViewDataBinding with this layout's id. The overloads
 * without a component argument supply DataBindingUtil's default.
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

public abstract class FlagNewEditAdapterBinding extends ViewDataBinding {
  protected FlagNewEditAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards the component, root view and observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FlagNewEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlagNewEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, and adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<FlagNewEditAdapterBinding>inflateInternal(inflater, R.layout.flag_new_edit_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FlagNewEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlagNewEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached and without parent layout params.
    return ViewDataBinding.<FlagNewEditAdapterBinding>inflateInternal(inflater, R.layout.flag_new_edit_adapter, null, false, component);
  }

  public static FlagNewEditAdapterBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlagNewEditAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of a flag_new_edit_adapter layout.
    return (FlagNewEditAdapterBinding)bind(component, view, R.layout.flag_new_edit_adapter);
  }
}
