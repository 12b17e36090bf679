/*
 * Declares the binding for fragment_xingye_selected_new, a list screen built from a
 * SmartRefreshLayout, a RecyclerView and an included AllListNobarErrNewBinding used as its
 * error/empty view. It carries two variables: a XingYeVM named vm and a BaseListModel named
 * vmdata. The concrete class implements the abstract setters; it reads refresh state and the list
 * from vm and hands vmdata to the included layout. All static inflate and bind overloads resolve
 * this layout id through ViewDataBinding, so callers get a binding with views already mapped and
 * then supply vm and vmdata.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.XingYeVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class FragmentXingyeSelectedNewBinding extends ViewDataBinding {
  /**
   * This is the included layout's own binding, not a plain view. The outer binding sets its
   * variables and drives its rebinds.
   */
  @NonNull
  public final AllListNobarErrNewBinding errorLayout;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * vmdata and vm are independent inputs; setting one never changes the other.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected XingYeVM mVm;

  /**
   * _localFieldCount lets the base class reserve registration slots for the observables the
   * subclass watches.
   */
  protected FragmentXingyeSelectedNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllListNobarErrNewBinding errorLayout, RecyclerView rvImg,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.rvImg = rvImg;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Abstract so the concrete class can set its own dirty bit and schedule a rebind.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  /**
   * Same contract as setVmdata. A new vm causes its observables to be re-read and re-registered on
   * the next pass.
   */
  public abstract void setVm(@Nullable XingYeVM vm);

  @Nullable
  public XingYeVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentXingyeSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXingyeSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXingyeSelectedNewBinding>inflateInternal(inflater, R.layout.fragment_xingye_selected_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXingyeSelectedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXingyeSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<FragmentXingyeSelectedNewBinding>inflateInternal(inflater, R.layout.fragment_xingye_selected_new, null, false, component);
  }

  public static FragmentXingyeSelectedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXingyeSelectedNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, cast down from
    // the base type.
    return (FragmentXingyeSelectedNewBinding)bind(component, view, R.layout.fragment_xingye_selected_new);
  }
}
