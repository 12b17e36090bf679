/*
 * Declares the binding type for the err_other_block_status layout, which exposes no views or
 * variables of its own. Each inflate and bind overload ends up in ViewDataBinding with this
 * layout's id. The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class ErrOtherBlockStatusBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks. The concrete subclass
   * passes 0.
   */
  protected ErrOtherBlockStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ErrOtherBlockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers with no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrOtherBlockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as its parent. The new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ErrOtherBlockStatusBinding>inflateInternal(inflater, R.layout.err_other_block_status, root, attachToRoot, component);
  }

  @NonNull
  public static ErrOtherBlockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrOtherBlockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params are applied, and the view stays
    // detached.
    return ViewDataBinding.<ErrOtherBlockStatusBinding>inflateInternal(inflater, R.layout.err_other_block_status, null, false, component);
  }

  public static ErrOtherBlockStatusBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrOtherBlockStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an err_other_block_status layout, since
    // bind picks the binding type by layout id.
    return (ErrOtherBlockStatusBinding)bind(component, view, R.layout.err_other_block_status);
  }
}
