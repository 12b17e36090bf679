/*
 * Declares typed handles for the fragment_today_highlight layout: a SmartRefreshLayout, a
 * ShimmerRecyclerView and three bindable variables, which are a ListDataVm status, a
 * TodayHighlightVM and a click listener. The setters are abstract, so
 * FragmentTodayHighlightBindingImpl stores each value, marks it dirty and updates the views. The
 * static inflate and bind helpers pass this layout id to ViewDataBinding, which creates the
 * subclass instance.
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
import com.ixvivio.community.vm.ListDataVm;
import com.ixvivio.community.vm.TodayHighlightVM;

public abstract class FragmentTodayHighlightBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ShimmerRecyclerView rvList;

  /**
   * Holds the last value given to setStatus; the getter returns this reference as it is.
   */
  @Bindable
  protected ListDataVm mStatus;

  @Bindable
  protected TodayHighlightVM mVm;

  @Bindable
  protected View.OnClickListener mClickLis;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, which is 3 for
   * FragmentTodayHighlightBindingImpl.
   */
  protected FragmentTodayHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshView, ShimmerRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.rvList = rvList;
  }

  /**
   * Subclass setters must store the value and schedule a rebind, because the views are only
   * refreshed in executeBindings.
   */
  public abstract void setStatus(@Nullable ListDataVm status);

  @Nullable
  public ListDataVm getStatus() {
    return mStatus;
  }

  public abstract void setVm(@Nullable TodayHighlightVM vm);

  @Nullable
  public TodayHighlightVM getVm() {
    return mVm;
  }

  public abstract void setClickLis(@Nullable View.OnClickListener clickLis);

  @Nullable
  public View.OnClickListener getClickLis() {
    return mClickLis;
  }

  @NonNull
  public static FragmentTodayHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding that is created for it.
    return ViewDataBinding.<FragmentTodayHighlightBinding>inflateInternal(inflater, R.layout.fragment_today_highlight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so its root layout params
    // are not built against any parent.
    return ViewDataBinding.<FragmentTodayHighlightBinding>inflateInternal(inflater, R.layout.fragment_today_highlight, null, false, component);
  }

  @NonNull
  public static FragmentTodayHighlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayHighlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_today_highlight layout for this cast to hold.
    return (FragmentTodayHighlightBinding)bind(component, view, R.layout.fragment_today_highlight);
  }
}
