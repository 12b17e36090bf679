/*
 * Abstract binding type for the item_starspot_list_type2 layout; it exposes no child views and no
 * variables. Each inflate overload reaches inflateInternal with that layout id, either directly or
 * through the default DataBindingComponent. bind wraps a view that has already been inflated from
 * the same layout.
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

public abstract class ItemStarspotListType2Binding extends ViewDataBinding {
  protected ItemStarspotListType2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStarspotListType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil, which stays null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true. A null root
    // means no parent supplies layout params.
    return ViewDataBinding.<ItemStarspotListType2Binding>inflateInternal(inflater, R.layout.item_starspot_list_type2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarspotListType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached view tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ItemStarspotListType2Binding>inflateInternal(inflater, R.layout.item_starspot_list_type2, null, false, component);
  }

  public static ItemStarspotListType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarspotListType2Binding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over view for the item_starspot_list_type2 layout id and casts the result
    // to this type, so view is expected to come from that layout.
    return (ItemStarspotListType2Binding)bind(component, view, R.layout.item_starspot_list_type2);
  }
}
