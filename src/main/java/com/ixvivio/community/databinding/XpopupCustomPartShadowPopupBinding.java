/*
 * Abstract binding for the _xpopup_custom_part_shadow_popup layout, giving callers final
 * references to its RecyclerView and the two TextViews tvCancel and tvTitle. The subclass passes
 * those views to the constructor, so they are set once and stay the same for the binding's life.
 * Static inflate overloads reach inflateInternal with this layout id, filling in DataBindingUtil's
 * default component when none is passed. bind wraps a view already inflated from the layout.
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

public abstract class XpopupCustomPartShadowPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views must arrive in the order recyclerView, tvCancel, tvTitle, matching the slots 1
   * to 3 the subclass reads.
   */
  protected XpopupCustomPartShadowPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XpopupCustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XpopupCustomPartShadowPopupBinding>inflateInternal(inflater, R.layout._xpopup_custom_part_shadow_popup, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupCustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The popup root is inflated without a parent, so the caller must attach it.
    return ViewDataBinding.<XpopupCustomPartShadowPopupBinding>inflateInternal(inflater, R.layout._xpopup_custom_part_shadow_popup, null, false, component);
  }

  public static XpopupCustomPartShadowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupCustomPartShadowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (XpopupCustomPartShadowPopupBinding)bind(component, view, R.layout._xpopup_custom_part_shadow_popup);
  }
}
