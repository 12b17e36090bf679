/*
 * Declares the data-binding type for the work_detail_auto_communt_header layout: the end View, the
 * tvCommentNum TextView and a bindable BaseListModel variable vm. The static inflate and bind
 * overloads all resolve to ViewDataBinding with this layout id and return the concrete binding as
 * this type. A subclass supplies setVm and the expression updates. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class WorkDetailAutoCommuntHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View end;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Read back by getVm, which is null until setVm has run; the subclass's setVm assigns it and
   * schedules a rebind.
   */
  @Bindable
  protected BaseListModel mVm;

  protected WorkDetailAutoCommuntHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View end, TextView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(@Nullable BaseListModel vm);

  @Nullable
  public BaseListModel getVm() {
    return mVm;
  }

  @NonNull
  public static WorkDetailAutoCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailAutoCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding machinery and returns the
    // binding made for this layout id; with attachToRoot true the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.work_detail_auto_communt_header, root, attachToRoot, component);
  }

  @NonNull
  public static WorkDetailAutoCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailAutoCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no root and no attaching.
    return ViewDataBinding.<WorkDetailAutoCommuntHeaderBinding>inflateInternal(inflater, R.layout.work_detail_auto_communt_header, null, false, component);
  }

  @NonNull
  public static WorkDetailAutoCommuntHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailAutoCommuntHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, so view should
    // be the root of this layout.
    return (WorkDetailAutoCommuntHeaderBinding)bind(component, view, R.layout.work_detail_auto_communt_header);
  }
}
