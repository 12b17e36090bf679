/*
 * Declares the data-binding type for dialog_bottom_selector, exposing a RecyclerView and two
 * TextViews as final fields. A subclass passes the views already found to the protected
 * constructor. The static overloads either inflate the layout or bind an existing tree through
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;

public abstract class DialogBottomSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are assigned once here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DialogBottomSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing a non-null root with attachToRoot false still
    // gives the root layout params without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSelectorBinding>inflateInternal(inflater, R.layout.dialog_bottom_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned binding's root in a hierarchy.
    return ViewDataBinding.<DialogBottomSelectorBinding>inflateInternal(inflater, R.layout.dialog_bottom_selector, null, false, component);
  }

  @NonNull
  public static DialogBottomSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding produced for dialog_bottom_selector is this type and
    // throws ClassCastException if the view came from another layout.
    return (DialogBottomSelectorBinding)bind(component, view, R.layout.dialog_bottom_selector);
  }
}
