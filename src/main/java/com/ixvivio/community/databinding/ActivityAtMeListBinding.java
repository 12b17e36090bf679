/*
 * Binding for activity_at_me_list, a list screen: a ShimmerRecyclerView, a SmartRefreshLayout, a
 * toolbar, a plain view and the binding of an included error layout. It declares two variables, vm
 * as AtMeCm and vmdata as BaseListModel, so the list state can come from a different object than
 * the screen's view model. All inflate and bind paths pass R.layout.activity_at_me_list.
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
import com.ixvivio.community.R;
import com.ixvivio.community.vm.AtMeCm;
import com.ixvivio.community.vm.base.BaseListModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAtMeListBinding extends ViewDataBinding {
  @NonNull
  public final AllListNobarErrBinding include;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A view from the layout with no more specific type.
   */
  @NonNull
  public final View view;

  @Bindable
  protected AtMeCm mVm;

  /**
   * Typed as BaseListModel, wider than vm, so any list model can be set here.
   */
  @Bindable
  protected BaseListModel mVmdata;

  /**
   * Views arrive as include, rvList, swipeRefreshLayout, toolBar, view.
   */
  protected ActivityAtMeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, Toolbar toolBar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.view = view;
  }

  public abstract void setVm(@Nullable AtMeCm vm);

  @Nullable
  public AtMeCm getVm() {
    return mVm;
  }

  /**
   * Abstract: storing the value and any rebind are left to the implementation.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  @NonNull
  public static ActivityAtMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAtMeListBinding>inflateInternal(inflater, R.layout.activity_at_me_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtMeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityAtMeListBinding>inflateInternal(inflater, R.layout.activity_at_me_list, null, false, component);
  }

  public static ActivityAtMeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast assumes the view was inflated from activity_at_me_list.
   */
  @Deprecated
  public static ActivityAtMeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAtMeListBinding)bind(component, view, R.layout.activity_at_me_list);
  }
}
