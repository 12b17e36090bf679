/*
 * Declares the binding for the tag thread list layout. It holds public final references to the
 * layout's views, the nested AllListNobarErrBinding under include, and two bindable variables, a
 * BaseListModel and a TagThreadListVM, which are set through abstract setters. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_tag_thread_list. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.TagThreadListVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityTagThreadListBinding extends ViewDataBinding {
  @NonNull
  public final AllListNobarErrBinding include;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Exposed read-only through the getters; changes go through setVmdata or setVm so the
   * implementation can schedule a rebind.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected TagThreadListVM mVm;

  /**
   * _localFieldCount passes straight to ViewDataBinding and sizes its observable listener table;
   * the views are assigned once and never replaced.
   */
  protected ActivityTagThreadListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolBar = toolBar;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable TagThreadListVM vm);

  @Nullable
  public TagThreadListVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTagThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTagThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityTagThreadListBinding>inflateInternal(inflater, R.layout.activity_tag_thread_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTagThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTagThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a parent.
    return ViewDataBinding.<ActivityTagThreadListBinding>inflateInternal(inflater, R.layout.activity_tag_thread_list, null, false, component);
  }

  public static ActivityTagThreadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTagThreadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_tag_thread_list layout.
    return (ActivityTagThreadListBinding)bind(component, view, R.layout.activity_tag_thread_list);
  }
}
