/*
 * Holds the views of a popup layout as public final fields: three numbered texts, a content text,
 * a title and three dividers. A concrete binding finds these views and hands them to the protected
 * constructor. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the same layout id, using DataBindingUtil's default component when none is passed.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;

public abstract class XpopupCenterImplConfirmThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  @NonNull
  public final View xpopupDivider3;

  protected XpopupCenterImplConfirmThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv1, TextView tv2, TextView tv3, TextView tvContent,
      TextView tvTitle, View xpopupDivider1, View xpopupDivider2, View xpopupDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
    this.xpopupDivider3 = xpopupDivider3;
  }

  @NonNull
  public static XpopupCenterImplConfirmThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCenterImplConfirmThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflate call; the component is passed on to the
    // binding it builds.
    return ViewDataBinding.<XpopupCenterImplConfirmThreeBinding>inflateInternal(inflater, R.layout._xpopup_center_impl_confirm_three, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupCenterImplConfirmThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCenterImplConfirmThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is inflated unattached, so the caller must add the binding's root
    // itself.
    return ViewDataBinding.<XpopupCenterImplConfirmThreeBinding>inflateInternal(inflater, R.layout._xpopup_center_impl_confirm_three, null, false, component);
  }

  public static XpopupCenterImplConfirmThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupCenterImplConfirmThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from this layout; bind is given the layout id so it builds the
    // matching binding.
    return (XpopupCenterImplConfirmThreeBinding)bind(component, view, R.layout._xpopup_center_impl_confirm_three);
  }
}
