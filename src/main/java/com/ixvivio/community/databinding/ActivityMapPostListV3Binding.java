/*
 * Base binding for activity_map_post_list_v3. It exposes a toolbar, two TextViews, a
 * SmartRefreshLayout, a ShimmerRecyclerView and the nested AllListNobarErrBinding of an included
 * layout as public final fields. It also declares two bindable variables: vm of type
 * MapPostListV3VM and vmdata of type BaseListModel. The subclass implements both setters, while
 * the getters here only return the stored fields. All static inflate and bind overloads target the
 * activity_map_post_list_v3 layout id and use DataBindingUtil's default component when none is
 * given.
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
import com.ixvivio.community.R;
import com.ixvivio.community.vm.MapPostListV3VM;
import com.ixvivio.community.vm.base.BaseListModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMapPostListV3Binding extends ViewDataBinding {
  /**
   * Holds a nested binding rather than a view because this part of the layout is an include; the
   * subclass is expected to drive its passes.
   */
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
  public final TextView tvLocation;

  @Bindable
  protected MapPostListV3VM mVm;

  @Bindable
  protected BaseListModel mVmdata;

  /**
   * The views arrive in a fixed parameter order that the subclass's casts must follow.
   */
  protected ActivityMapPostListV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolBar, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolBar = toolBar;
    this.tvLocation = tvLocation;
  }

  /**
   * Abstract so that the subclass decides what setting vm does beyond storing it.
   */
  public abstract void setVm(@Nullable MapPostListV3VM vm);

  @Nullable
  public MapPostListV3VM getVm() {
    // Null until vm has been set.
    return mVm;
  }

  /**
   * Abstract counterpart for vmdata.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    // Null until vmdata has been set.
    return mVmdata;
  }

  @NonNull
  public static ActivityMapPostListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapPostListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload with an explicit component; the three-argument form supplies the
    // default one.
    return ViewDataBinding.<ActivityMapPostListV3Binding>inflateInternal(inflater, R.layout.activity_map_post_list_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapPostListV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapPostListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapPostListV3Binding>inflateInternal(inflater, R.layout.activity_map_post_list_v3, null, false, component);
  }

  public static ActivityMapPostListV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapPostListV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_map_post_list_v3 layout for this cast to match.
    return (ActivityMapPostListV3Binding)bind(component, view, R.layout.activity_map_post_list_v3);
  }
}
