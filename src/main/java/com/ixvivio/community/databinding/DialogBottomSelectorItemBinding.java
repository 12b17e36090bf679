/*
 * Gives typed access to the single text view of the dialog_bottom_selector_item layout. The
 * inflate overloads all end in inflateInternal with that layout id. The bind methods look up and
 * cast the binding for an existing view. Callers that omit the component receive
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogBottomSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectorValue;

  /**
   * Stores the text view that the subclass found. The field is final, so this is its only
   * assignment.
   */
  protected DialogBottomSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSelectorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectorValue = tvSelectorValue;
  }

  @NonNull
  public static DialogBottomSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSelectorItemBinding>inflateInternal(inflater, R.layout.dialog_bottom_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<DialogBottomSelectorItemBinding>inflateInternal(inflater, R.layout.dialog_bottom_selector_item, null, false, component);
  }

  public static DialogBottomSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view belongs to another binding type.
    return (DialogBottomSelectorItemBinding)bind(component, view, R.layout.dialog_bottom_selector_item);
  }
}
