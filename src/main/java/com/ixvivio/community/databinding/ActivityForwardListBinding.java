/*
 * Declares the binding type for activity_forward_list: an included AllListNobarErrBinding, a
 * shimmer list, a SmartRefreshLayout, a toolbar and a plain view. It also holds two bindable
 * variables, a BaseListModel and a ForwardListVM. The subclass must implement the two setters and
 * is expected to schedule a rebind when they change, while the getters just return the stored
 * fields. The static inflate and bind methods create or attach an instance for this layout.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.ForwardListVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityForwardListBinding extends ViewDataBinding {
  @NonNull
  public final AllListNobarErrBinding include;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View view;

  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected ForwardListVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * references are fixed here and never reassigned.
   */
  protected ActivityForwardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, Toolbar toolBar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.view = view;
  }

  /**
   * Left abstract because storing the value must also mark the matching dirty bit and request a
   * rebind in the subclass.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    // Returns whatever the last setVmdata stored, which may be null.
    return mVmdata;
  }

  public abstract void setVm(@Nullable ForwardListVM vm);

  @Nullable
  public ForwardListVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityForwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_forward_list with an optional parent and returns the binding
    // created for it.
    return ViewDataBinding.<ActivityForwardListBinding>inflateInternal(inflater, R.layout.activity_forward_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached.
    return ViewDataBinding.<ActivityForwardListBinding>inflateInternal(inflater, R.layout.activity_forward_list, null, false, component);
  }

  public static ActivityForwardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForwardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forward_list.
    return (ActivityForwardListBinding)bind(component, view, R.layout.activity_forward_list);
  }
}
