/*
 * Declares the view references and the two bindable variables of the activity_detail_like_list
 * layout, and a concrete subclass implements the setters. Callers get an instance from the inflate
 * or bind factories and then set vm and vmdata. The protected constructor receives views that the
 * subclass has already mapped from the inflated tree.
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
import com.ixvivio.community.vm.DetailLikesCm;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityDetailLikeListBinding extends ViewDataBinding {
  @NonNull
  public final AllListNobarErrBinding include;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected DetailLikesCm mVm;

  /**
   * Each view argument is stored as-is, so the subclass must pass them in this order from its
   * mapped array.
   */
  protected ActivityDetailLikeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the concrete subclass, and the parameter may be null.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable DetailLikesCm vm);

  @Nullable
  public DetailLikesCm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDetailLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailLikeListBinding>inflateInternal(inflater, R.layout.activity_detail_like_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailLikeListBinding>inflateInternal(inflater, R.layout.activity_detail_like_list, null, false, component);
  }

  @NonNull
  public static ActivityDetailLikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_detail_like_list, because the library
    // picks the binding class by that layout id.
    return (ActivityDetailLikeListBinding)bind(component, view, R.layout.activity_detail_like_list);
  }
}
