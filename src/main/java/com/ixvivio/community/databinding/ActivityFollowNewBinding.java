/*
 * Holds the views of the activity_follow_new layout and the two variables it binds, vm and vmdata,
 * and builds instances from a layout or an existing view. The constructor stores the views, while
 * the vm and vmdata setters are left to a subclass that records the change and schedules a rebind.
 * The getters return what the last setter call stored. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_follow_new, and the shorter
 * overloads fill in DataBindingUtil's default component.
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
import com.ixvivio.community.vm.FollowNewVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityFollowNewBinding extends ViewDataBinding {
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

  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected FollowNewVM mVm;

  protected ActivityFollowNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolBar) {
    // _localFieldCount is how many observable fields the subclass can register listeners for.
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

  public abstract void setVm(@Nullable FollowNewVM vm);

  @Nullable
  public FollowNewVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityFollowNewBinding>inflateInternal(inflater, R.layout.activity_follow_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityFollowNewBinding>inflateInternal(inflater, R.layout.activity_follow_new, null, false, component);
  }

  public static ActivityFollowNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_follow_new.
    return (ActivityFollowNewBinding)bind(component, view, R.layout.activity_follow_new);
  }
}
