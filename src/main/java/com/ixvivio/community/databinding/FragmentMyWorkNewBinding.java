/*
 * Declares the typed binding for the fragment_my_work_new layout. It exposes the refresh container
 * and the shimmer list as final fields and holds the two bindable variables, vm and vmdata. Static
 * inflate and bind factories route through the androidx ViewDataBinding helpers, and the concrete
 * subclass implements the setters and decides how the variables reach the views.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.MyWorkNewVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class FragmentMyWorkNewBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Only the subclass setter writes this field, so the getter below returns null until setVmdata
   * has been called.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected MyWorkNewVM mVm;

  /**
   * Receives views the subclass has already located in the inflated layout; _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected FragmentMyWorkNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerRecyclerView rvList, SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable MyWorkNewVM vm);

  @Nullable
  public MyWorkNewVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWorkNewBinding>inflateInternal(inflater, R.layout.fragment_my_work_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWorkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMyWorkNewBinding>inflateInternal(inflater, R.layout.fragment_my_work_new, null, false, component);
  }

  public static FragmentMyWorkNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWorkNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_my_work_new and casts the result to this binding type.
    return (FragmentMyWorkNewBinding)bind(component, view, R.layout.fragment_my_work_new);
  }
}
