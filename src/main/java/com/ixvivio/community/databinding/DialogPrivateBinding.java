/*
 * Declares the public binding type for R.layout.dialog_private. It holds four option text views,
 * the bindable MyBottomPopView, and static factories that inflate or bind that layout. Each
 * factory without a component argument forwards to its twin using DataBindingUtil's default
 * component, so every path ends in inflateInternal or bind.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.pop.MyBottomPopView;

public abstract class DialogPrivateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoanyone;

  @NonNull
  public final TextView tvStarFriend;

  /**
   * Only the concrete setPop assigns this field and schedules a rebind; writing the field directly
   * would leave the views unchanged.
   */
  @Bindable
  protected MyBottomPopView mPop;

  /**
   * _localFieldCount sets how many observable slots the subclass may register. The views arrive
   * already looked up and are stored unchanged.
   */
  protected DialogPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAll, TextView tvCancel, TextView tvNoanyone, TextView tvStarFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvNoanyone = tvNoanyone;
    this.tvStarFriend = tvStarFriend;
  }

  /**
   * The implementation must store the value in mPop, set its dirty bit and request a rebind.
   */
  public abstract void setPop(@Nullable MyBottomPopView pop);

  @Nullable
  public MyBottomPopView getPop() {
    return mPop;
  }

  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivateBinding>inflateInternal(inflater, R.layout.dialog_private, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches the result.
    return ViewDataBinding.<DialogPrivateBinding>inflateInternal(inflater, R.layout.dialog_private, null, false, component);
  }

  @NonNull
  public static DialogPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to dialog_private.
    return (DialogPrivateBinding)bind(component, view, R.layout.dialog_private);
  }
}
