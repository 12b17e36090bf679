/*
 * Typed binding for the fragment_template layout, which declares no variables, offering the same
 * inflate and bind factories as the other layout bindings. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated forms. These forms call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_template.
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

public abstract class FragmentTemplateBinding extends ViewDataBinding {
  protected FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is passed on unchanged; the subclass supplies how many observables it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
  // attachToRoot is passed through as is. With a null root there is no parent to attach to, so it
  // must be false.
  return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
  // Inflates without a parent, so the caller adds the root view to a container itself.
  return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
  // The cast fails with ClassCastException if the binding found for the view is not a
  // FragmentTemplateBinding.
  return (FragmentTemplateBinding)bind(bindingComponent, view, R.layout.fragment_template);
  }
}
