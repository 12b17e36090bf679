/*
 * Binds a header layout that has no views with ids. Only the root is held, in the subclass. The
 * inflate overloads all end in inflateInternal with empty_communt_13_header. The bind methods cast
 * the binding found for an existing view, and the versions without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class EmptyCommunt13HeaderBinding extends ViewDataBinding {
  /**
   * Exposes no view fields, so a caller can use only the root from the base class.
   */
  protected EmptyCommunt13HeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyCommunt13HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot controls whether the inflated root joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCommunt13HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyCommunt13HeaderBinding>inflateInternal(inflater, R.layout.empty_communt_13_header, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCommunt13HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCommunt13HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached until the caller places it.
    return ViewDataBinding.<EmptyCommunt13HeaderBinding>inflateInternal(inflater, R.layout.empty_communt_13_header, null, false, component);
  }

  public static EmptyCommunt13HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCommunt13HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view is bound to another binding type.
    return (EmptyCommunt13HeaderBinding)bind(component, view, R.layout.empty_communt_13_header);
  }
}
