/*
 * Gives typed access to the views of the activity_thumbs_up layout, which declares no binding
 * variables. An instance comes from inflating the layout or from binding an existing view, and
 * every path reaches ViewDataBinding with R.layout.activity_thumbs_up. netLin is the binding of an
 * included empty_list_layout rather than a plain view, so that layout's views are reached through
 * it.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixvivio.community.R;

public abstract class ActivityThumbsUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLin;

  /**
   * The subclass forwards invalidation, pending checks, the lifecycle owner and each binding pass
   * to this included binding.
   */
  @NonNull
  public final EmptyListLayoutBinding netLin;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount reserves observable slots in the base class. The subclass passes 1, and that
   * slot holds netLin.
   */
  protected ActivityThumbsUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLin, EmptyListLayoutBinding netLin, TextView noLoginOne,
      ShimmerRecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, TextView titleTv,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.netLin = netLin;
    this.noLoginOne = noLoginOne;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTv = titleTv;
    this.toolBar = toolBar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the inflated view.
   */
  @NonNull
  public static ActivityThumbsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThumbsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThumbsUpBinding>inflateInternal(inflater, R.layout.activity_thumbs_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThumbsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityThumbsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThumbsUpBinding>inflateInternal(inflater, R.layout.activity_thumbs_up, null, false, component);
  }

  public static ActivityThumbsUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for the root of an activity_thumbs_up layout.
   */
  @Deprecated
  public static ActivityThumbsUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThumbsUpBinding)bind(component, view, R.layout.activity_thumbs_up);
  }
}
