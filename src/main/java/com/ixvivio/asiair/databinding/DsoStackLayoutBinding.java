/*
 * Describes the seventeen views of R.layout.dso_stack_layout as one typed holder. The layout has
 * no bindable variables, so callers use the binding only to reach its views through the public
 * final fields, which the concrete subclass fills once in the constructor. The static inflate and
 * bind helpers create it either from the layout or from a root that is already inflated.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;

@SuppressWarnings("unchecked")
public abstract class DsoStackLayoutBinding extends ViewDataBinding {
  /**
   * Every field is final and set once, so each reference stays the same view for the binding's
   * lifetime.
   */
  @NonNull
  public final CheckBox delHisCb;

  @NonNull
  public final LinearLayout llDialogDismiss;

  @NonNull
  public final LinearLayout llDialogEdit;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * Held as a ProgressBar, so callers can set its progress directly.
   */
  @NonNull
  public final ProgressBar stackProcessBarInPop;

  @NonNull
  public final TextView tvDialogCancelStack;

  @NonNull
  public final TextView tvDialogDismiss;

  @NonNull
  public final TextView tvDialogEdit;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvInvalidCount;

  @NonNull
  public final TextView tvLapseTime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvStackPercent;

  @NonNull
  public final TextView tvStackResult;

  @NonNull
  public final TextView tvStackTitle;

  @NonNull
  public final TextView tvSuccessCount;

  /**
   * Held only as a plain View because nothing beyond View is needed from it.
   */
  @NonNull
  public final View xpopupDivider1;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed; the views arrive in
   * field-name order.
   */
  protected DsoStackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox delHisCb, LinearLayout llDialogDismiss, LinearLayout llDialogEdit,
      LinearLayout resultLayout, ProgressBar stackProcessBarInPop, TextView tvDialogCancelStack,
      TextView tvDialogDismiss, TextView tvDialogEdit, TextView tvFailCount, TextView tvInvalidCount,
      TextView tvLapseTime, TextView tvLeft, TextView tvStackPercent, TextView tvStackResult,
      TextView tvStackTitle, TextView tvSuccessCount, View xpopupDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delHisCb = delHisCb;
    this.llDialogDismiss = llDialogDismiss;
    this.llDialogEdit = llDialogEdit;
    this.resultLayout = resultLayout;
    this.stackProcessBarInPop = stackProcessBarInPop;
    this.tvDialogCancelStack = tvDialogCancelStack;
    this.tvDialogDismiss = tvDialogDismiss;
    this.tvDialogEdit = tvDialogEdit;
    this.tvFailCount = tvFailCount;
    this.tvInvalidCount = tvInvalidCount;
    this.tvLapseTime = tvLapseTime;
    this.tvLeft = tvLeft;
    this.tvStackPercent = tvStackPercent;
    this.tvStackResult = tvStackResult;
    this.tvStackTitle = tvStackTitle;
    this.tvSuccessCount = tvSuccessCount;
    this.xpopupDivider1 = xpopupDivider1;
  }

  @NonNull
  public static DsoStackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the root is added to root, whose layout
    // parameters a non-null root also supplies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoStackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, always with
    // R.layout.dso_stack_layout.
    return (DsoStackLayoutBinding)ViewDataBinding.<DsoStackLayoutBinding>inflateInternal(inflater, R.layout.dso_stack_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DsoStackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoStackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give a detached root with no container layout
    // parameters.
    return (DsoStackLayoutBinding)ViewDataBinding.<DsoStackLayoutBinding>inflateInternal(inflater, R.layout.dso_stack_layout, null, false, component);
  }

  @NonNull
  public static DsoStackLayoutBinding bind(@NonNull View view) {
    // Binds a root already inflated from R.layout.dso_stack_layout instead of inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoStackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsoStackLayoutBinding)bind(component, view, R.layout.dso_stack_layout);
  }
}
