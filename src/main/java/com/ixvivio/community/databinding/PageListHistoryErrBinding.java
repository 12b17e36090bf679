/*
 * Declares the binding type for the page_list_history_err layout, holding its imgNodata image view
 * and a bindable BaseListHisModel. Its static helpers inflate or bind that layout. Each helper
 * without a component argument passes DataBindingUtil's default component on to its deprecated
 * twin, which hands the layout id to ViewDataBinding. setVm is left for a concrete subclass to
 * implement.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListHisModel;

public abstract class PageListHistoryErrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNodata;

  /**
   * Written by the subclass's setVm; getVm just returns it, and it stays null until a model is
   * set.
   */
  @Bindable
  protected BaseListHisModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected PageListHistoryErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNodata = imgNodata;
  }

  public abstract void setVm(@Nullable BaseListHisModel vm);

  @Nullable
  public BaseListHisModel getVm() {
    return mVm;
  }

  @NonNull
  public static PageListHistoryErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<PageListHistoryErrBinding>inflateInternal(inflater, R.layout.page_list_history_err, root, attachToRoot, component);
  }

  @NonNull
  public static PageListHistoryErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageListHistoryErrBinding>inflateInternal(inflater, R.layout.page_list_history_err, null, false, component);
  }

  @NonNull
  public static PageListHistoryErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryErrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated page_list_history_err layout.
    return (PageListHistoryErrBinding)bind(component, view, R.layout.page_list_history_err);
  }
}
