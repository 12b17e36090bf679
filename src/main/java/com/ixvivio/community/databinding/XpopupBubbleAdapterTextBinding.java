/*
 * Abstract binding for the xpopup_bubble_adapter_text layout, carrying no view references or
 * variables. Its static inflate overloads each reach inflateInternal with this layout id,
 * supplying DataBindingUtil's default component when none is passed. The bind overloads wrap a
 * view already built from the layout and cast the result to this type.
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

public abstract class XpopupBubbleAdapterTextBinding extends ViewDataBinding {
  protected XpopupBubbleAdapterTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XpopupBubbleAdapterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupBubbleAdapterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with a null root it stays
    // detached.
    return ViewDataBinding.<XpopupBubbleAdapterTextBinding>inflateInternal(inflater, R.layout.xpopup_bubble_adapter_text, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupBubbleAdapterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupBubbleAdapterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XpopupBubbleAdapterTextBinding>inflateInternal(inflater, R.layout.xpopup_bubble_adapter_text, null, false, component);
  }

  public static XpopupBubbleAdapterTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupBubbleAdapterTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for view is of this type, which holds when view was
    // inflated from this layout.
    return (XpopupBubbleAdapterTextBinding)bind(component, view, R.layout.xpopup_bubble_adapter_text);
  }
}
