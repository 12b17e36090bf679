/*
 * Exposes the views of the work_detail_new_communt_search_header layout, lintv and tvCommentNum,
 * as final fields, and holds the bound SearchNewVM in mVm. Callers get an instance in one of two
 * ways: the inflate overloads build a new view tree, and bind wraps a view that is already
 * inflated. Every path passes this layout id to ViewDataBinding and uses
 * DataBindingUtil.getDefaultComponent when no component is given. setVm is abstract, so the
 * concrete subclass decides how a new model marks views for rebinding.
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
import com.ixvivio.community.vm.SearchNewVM;

public abstract class WorkDetailNewCommuntSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View lintv;

  @NonNull
  public final TextView tvCommentNum;

  @Bindable
  protected SearchNewVM mVm;

  protected WorkDetailNewCommuntSearchHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lintv, TextView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lintv = lintv;
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(@Nullable SearchNewVM vm);

  @Nullable
  public SearchNewVM getVm() {
    return mVm;
  }

  @NonNull
  public static WorkDetailNewCommuntSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and the caller must add it to a view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkDetailNewCommuntSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewCommuntSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind below, so every way of getting this type yields a binding
    // for this one layout.
    return ViewDataBinding.<WorkDetailNewCommuntSearchHeaderBinding>inflateInternal(inflater, R.layout.work_detail_new_communt_search_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewCommuntSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkDetailNewCommuntSearchHeaderBinding>inflateInternal(inflater, R.layout.work_detail_new_communt_search_header, null, false, component);
  }

  @NonNull
  public static WorkDetailNewCommuntSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewCommuntSearchHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WorkDetailNewCommuntSearchHeaderBinding)bind(component, view, R.layout.work_detail_new_communt_search_header);
  }
}
