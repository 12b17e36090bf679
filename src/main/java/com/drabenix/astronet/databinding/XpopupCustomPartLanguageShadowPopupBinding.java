/*
 * Base binding for the _xpopup_custom_part_language_shadow_popup layout, exposing its RecyclerView
 * to callers. Every inflate and bind overload sends that layout id to ViewDataBinding. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that accept one. XpopupCustomPartLanguageShadowPopupBindingImpl
 * supplies the RecyclerView through the protected constructor after locating it in the inflated
 * tree.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.astronet.R;

public abstract class XpopupCustomPartLanguageShadowPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected XpopupCustomPartLanguageShadowPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The local field count tells ViewDataBinding how many observable fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static XpopupCustomPartLanguageShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is only valid together with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCustomPartLanguageShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the matching binding, typed here as this
    // class.
    return ViewDataBinding.<XpopupCustomPartLanguageShadowPopupBinding>inflateInternal(inflater, R.layout._xpopup_custom_part_language_shadow_popup, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupCustomPartLanguageShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCustomPartLanguageShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root keeps default layout params until a caller
    // adds it to a container.
    return ViewDataBinding.<XpopupCustomPartLanguageShadowPopupBinding>inflateInternal(inflater, R.layout._xpopup_custom_part_language_shadow_popup, null, false, component);
  }

  public static XpopupCustomPartLanguageShadowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupCustomPartLanguageShadowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when view came from this popup layout, because the layout id passed
    // here decides the binding type.
    return (XpopupCustomPartLanguageShadowPopupBinding)bind(component, view, R.layout._xpopup_custom_part_language_shadow_popup);
  }
}
