/*
 * Declares the views of the block list layout and its two bindable variables, a BlockListVM and a
 * BaseListModel. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, always against R.layout.activity_block_list. A subclass supplies the setters
 * and the rebinding logic.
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
import com.ixvivio.community.block.BlockListVM;
import com.ixvivio.community.vm.base.BaseListModel;

/**
 * Abstract because setVm and setVmdata, and the binding work behind them, are left to a subclass.
 */
public abstract class ActivityBlockListBinding extends ViewDataBinding {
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

  @NonNull
  public final View view;

  /**
   * Stored by the subclass setter; getVm only returns the current value.
   */
  @Bindable
  protected BlockListVM mVm;

  @Bindable
  protected BaseListModel mVmdata;

  protected ActivityBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolBar, View view) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolBar = toolBar;
    this.view = view;
  }

  public abstract void setVm(@Nullable BlockListVM vm);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BlockListVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_block_list; with attachToRoot false the root is only used for layout
    // parameters.
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityBlockListBinding>inflateInternal(inflater, R.layout.activity_block_list, null, false, component);
  }

  public static ActivityBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view against activity_block_list.
    return (ActivityBlockListBinding)bind(component, view, R.layout.activity_block_list);
  }
}
