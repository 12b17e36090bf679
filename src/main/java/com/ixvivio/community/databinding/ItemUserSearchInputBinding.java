/*
 * Abstract binding for the item_user_search_input layout, with no exposed child views and no
 * variables. Each inflate overload uses that layout id, either directly or through the default
 * component, and bind attaches to a view inflated from it.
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

public abstract class ItemUserSearchInputBinding extends ViewDataBinding {
  protected ItemUserSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemUserSearchInputBinding>inflateInternal(inflater, R.layout.item_user_search_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemUserSearchInputBinding>inflateInternal(inflater, R.layout.item_user_search_input, null, false, component);
  }

  public static ItemUserSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the item_user_search_input layout id and cast, so view should
    // come from that layout.
    return (ItemUserSearchInputBinding)bind(component, view, R.layout.item_user_search_input);
  }
}
