/*
 * Gives typed access to the image and the text view of the dialog_bottom_selector_item1 layout.
 * Each inflate overload ends in inflateInternal with that layout id. The bind methods cast
 * whatever binding the base class returns for an existing view. The overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class DialogBottomSelectorItem1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvSelectorValue;

  /**
   * A subclass passes in the views it has located. Both fields are final, so they are set once
   * here and never replaced.
   */
  protected DialogBottomSelectorItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelected, TextView tvSelectorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.tvSelectorValue = tvSelectorValue;
  }

  @NonNull
  public static DialogBottomSelectorItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSelectorItem1Binding>inflateInternal(inflater, R.layout.dialog_bottom_selector_item1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSelectorItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectorItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not added to any
    // ViewGroup. The caller must place it.
    return ViewDataBinding.<DialogBottomSelectorItem1Binding>inflateInternal(inflater, R.layout.dialog_bottom_selector_item1, null, false, component);
  }

  public static DialogBottomSelectorItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSelectorItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // If the view was bound to a different binding type, this cast throws ClassCastException.
    return (DialogBottomSelectorItem1Binding)bind(component, view, R.layout.dialog_bottom_selector_item1);
  }
}
