/*
 * Declares the typed handle for the work pick demo layout, which goes through the data binding
 * library rather than plain view binding. The class is abstract: its inflate and bind methods hand
 * off to ViewDataBinding, which returns a concrete subclass such as
 * ZLayoutItemWorkPickDemoBindingImpl that fills cvItem from the mapped views. The overloads that
 * take no component pass DataBindingUtil's default component.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

public abstract class ZLayoutItemWorkPickDemoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cvItem;

  protected ZLayoutItemWorkPickDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView cvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
  }

  @NonNull
  public static ZLayoutItemWorkPickDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZLayoutItemWorkPickDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step and honours attachToRoot itself. Unlike the
    // view binding classes, no manual addView is needed.
    return ViewDataBinding.<ZLayoutItemWorkPickDemoBinding>inflateInternal(inflater, R.layout.z_layout_item_work_pick_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ZLayoutItemWorkPickDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZLayoutItemWorkPickDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is attached to nothing.
    return ViewDataBinding.<ZLayoutItemWorkPickDemoBinding>inflateInternal(inflater, R.layout.z_layout_item_work_pick_demo, null, false, component);
  }

  @NonNull
  public static ZLayoutItemWorkPickDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZLayoutItemWorkPickDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves a binding for the view by layout ID; the cast assumes
    // that this layout ID maps to this class.
    return (ZLayoutItemWorkPickDemoBinding)bind(component, view, R.layout.z_layout_item_work_pick_demo);
  }
}
