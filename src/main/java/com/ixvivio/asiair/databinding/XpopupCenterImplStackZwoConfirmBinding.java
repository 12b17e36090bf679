/*
 * Holds the views of the stack confirm popup layout and one bindable variable, item, of type
 * ZwoStackConfirmPopupView. Six text views and one divider are public final fields set by the
 * protected constructor. setItem is left to the concrete binding, while getItem reads the stored
 * field. Every inflate and bind overload resolves to ViewDataBinding with this layout id and, when
 * none is passed, DataBindingUtil's default component.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView;

public abstract class XpopupCenterImplStackZwoConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  /**
   * getItem returns null until mItem is assigned.
   */
  @Bindable
  protected ZwoStackConfirmPopupView mItem;

  protected XpopupCenterImplStackZwoConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvContent1,
      TextView tvKnow, TextView tvLook, TextView tvTitle, View xpopupDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvKnow = tvKnow;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
  }

  public abstract void setItem(@Nullable ZwoStackConfirmPopupView item);

  @Nullable
  public ZwoStackConfirmPopupView getItem() {
    return mItem;
  }

  @NonNull
  public static XpopupCenterImplStackZwoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCenterImplStackZwoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view takes root's layout params but is not added to it.
    return ViewDataBinding.<XpopupCenterImplStackZwoConfirmBinding>inflateInternal(inflater, R.layout._xpopup_center_impl_stack_zwo_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupCenterImplStackZwoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCenterImplStackZwoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller adds the view itself and the root element's layout params are not
    // applied.
    return ViewDataBinding.<XpopupCenterImplStackZwoConfirmBinding>inflateInternal(inflater, R.layout._xpopup_center_impl_stack_zwo_confirm, null, false, component);
  }

  public static XpopupCenterImplStackZwoConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupCenterImplStackZwoConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from this layout; the cast gives back this type.
    return (XpopupCenterImplStackZwoConfirmBinding)bind(component, view, R.layout._xpopup_center_impl_stack_zwo_confirm);
  }
}
