/*
 * Base for the progress popup binding. It exposes the layout's id-bearing views as public fields
 * and holds the @Bindable item. Its static inflate and bind factories all resolve to the
 * _xpopup_zwo_progress_layout resource, and the generated subclass implements setItem.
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
import com.ixvivio.asiair.view.NumberProgressBar;
import com.ixvivio.asiair.view.pop.ZwoStackPrcessPopupView;

public abstract class XpopupZwoProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NumberProgressBar numberProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  /**
   * Written by the subclass's setItem and returned by getItem; it stays null until an item is set.
   */
  @Bindable
  protected ZwoStackPrcessPopupView mItem;

  /**
   * _localFieldCount is the number of observables the subclass registers, and the view arguments
   * arrive already resolved from the bindings array.
   */
  protected XpopupZwoProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberProgressBar numberProgress, TextView tvCancel, TextView tvTitle, View xpopupDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberProgress = numberProgress;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
  }

  public abstract void setItem(@Nullable ZwoStackPrcessPopupView item);

  @Nullable
  public ZwoStackPrcessPopupView getItem() {
    return mItem;
  }

  @NonNull
  public static XpopupZwoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupZwoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<XpopupZwoProgressLayoutBinding>inflateInternal(inflater, R.layout._xpopup_zwo_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupZwoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupZwoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<XpopupZwoProgressLayoutBinding>inflateInternal(inflater, R.layout._xpopup_zwo_progress_layout, null, false, component);
  }

  public static XpopupZwoProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupZwoProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from this layout.
    return (XpopupZwoProgressLayoutBinding)bind(component, view, R.layout._xpopup_zwo_progress_layout);
  }
}
