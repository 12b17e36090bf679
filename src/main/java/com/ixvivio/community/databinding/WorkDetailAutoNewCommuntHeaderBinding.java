/*
 * Declares the data-binding type for the work_detail_auto_new_communt_header layout. It exposes an
 * end View, a MyClassicsFooter named loading and a tvCommentNum TextView, plus a bindable
 * BaseListModel variable vm. The inflate and bind overloads resolve through ViewDataBinding with
 * this layout id, the ones without a component using DataBindingUtil's default. setVm is abstract,
 * so the concrete binding decides how vm drives these views.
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
import com.ixvivio.community.view.widget.MyClassicsFooter;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class WorkDetailAutoNewCommuntHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View end;

  /**
   * Typed as MyClassicsFooter, so the layout must place that widget under this id for the binding
   * to be built.
   */
  @NonNull
  public final MyClassicsFooter loading;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Returned as-is by getVm; it is null until the concrete setVm stores a model.
   */
  @Bindable
  protected BaseListModel mVm;

  protected WorkDetailAutoNewCommuntHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View end, MyClassicsFooter loading, TextView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.loading = loading;
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(@Nullable BaseListModel vm);

  @Nullable
  public BaseListModel getVm() {
    return mVm;
  }

  @NonNull
  public static WorkDetailAutoNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailAutoNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding machinery and returns the
    // binding for this layout id; root is used for layout params and, when attachToRoot is true,
    // as the parent.
    return ViewDataBinding.<WorkDetailAutoNewCommuntHeaderBinding>inflateInternal(inflater, R.layout.work_detail_auto_new_communt_header, root, attachToRoot, component);
  }

  @NonNull
  public static WorkDetailAutoNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailAutoNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attaching, so the caller must add the returned binding's root
    // to a container.
    return ViewDataBinding.<WorkDetailAutoNewCommuntHeaderBinding>inflateInternal(inflater, R.layout.work_detail_auto_new_communt_header, null, false, component);
  }

  @NonNull
  public static WorkDetailAutoNewCommuntHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailAutoNewCommuntHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view through ViewDataBinding.bind with this layout id and casts
    // the result, so view must be this layout's root.
    return (WorkDetailAutoNewCommuntHeaderBinding)bind(component, view, R.layout.work_detail_auto_new_communt_header);
  }
}
