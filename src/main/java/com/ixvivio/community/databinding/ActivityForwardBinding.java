/*
 * Holds typed references to the views of the activity_forward layout: an empty-state container, an
 * included empty_list_layout binding, a text view, a shimmer list, a swipe-refresh layout and a
 * toolbar. The concrete subclass fills these fields from its bindings array. The static inflate
 * and bind methods let callers build or attach an instance without naming that subclass.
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

public abstract class ActivityForwardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLin;

  @NonNull
  public final EmptyListLayoutBinding netLin;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * All view fields are final and set only here, so they stay the same for the life of the
   * binding.
   */
  protected ActivityForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLin, EmptyListLayoutBinding netLin, TextView noLoginOne,
      ShimmerRecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.netLin = netLin;
    this.noLoginOne = noLoginOne;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_forward and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ActivityForwardBinding>inflateInternal(inflater, R.layout.activity_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view.
    return ViewDataBinding.<ActivityForwardBinding>inflateInternal(inflater, R.layout.activity_forward, null, false, component);
  }

  public static ActivityForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_forward; the cast assumes the view really
    // came from that layout.
    return (ActivityForwardBinding)bind(component, view, R.layout.activity_forward);
  }
}
