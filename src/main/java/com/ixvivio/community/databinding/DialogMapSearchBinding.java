/*
 * Declares the data-binding type for the dialog_map_search layout. It exposes thirteen view
 * fields, among them two RecyclerViews, one inside a SmartRefreshLayout, and history controls. It
 * also has two bindable variables: a BaseListHisModel (vmdata2) and a CreateThreadSearchVm (vm2).
 * The getters return the protected fields, while the setters are abstract, so the concrete
 * subclass decides how a new value is stored and bound. Inflation goes to
 * ViewDataBinding.inflateInternal with this layout's ID, bind casts the binding that
 * ViewDataBinding.bind returns, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;
import com.ixvivio.community.vm.CreateThreadSearchVm;
import com.ixvivio.community.vm.base.BaseListHisModel;

public abstract class DialogMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText edPoiSearch;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView homeIvSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout ko;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout2;

  @NonNull
  public final TextView tvDeviceFinish;

  @NonNull
  public final TextView tvDismissPop;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryDeleteAll;

  @Bindable
  protected BaseListHisModel mVmdata2;

  @Bindable
  protected CreateThreadSearchVm mVm2;

  /**
   * The thirteen views arrive already found and cast, in this parameter order; _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected DialogMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText edPoiSearch, LinearLayout emptyLayout, ImageView homeIvSearch,
      ImageView imgDelete, LinearLayout ko, TextView noLoginOne, RecyclerView rvList,
      RecyclerView rvList2, SmartRefreshLayout swipeRefreshLayout2, TextView tvDeviceFinish,
      TextView tvDismissPop, TextView tvHistory, TextView tvHistoryDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPoiSearch = edPoiSearch;
    this.emptyLayout = emptyLayout;
    this.homeIvSearch = homeIvSearch;
    this.imgDelete = imgDelete;
    this.ko = ko;
    this.noLoginOne = noLoginOne;
    this.rvList = rvList;
    this.rvList2 = rvList2;
    this.swipeRefreshLayout2 = swipeRefreshLayout2;
    this.tvDeviceFinish = tvDeviceFinish;
    this.tvDismissPop = tvDismissPop;
    this.tvHistory = tvHistory;
    this.tvHistoryDeleteAll = tvHistoryDeleteAll;
  }

  /**
   * Abstract, so what happens after a new model is set, such as a rebind, is left to the subclass;
   * null is accepted.
   */
  public abstract void setVmdata2(@Nullable BaseListHisModel VMData);

  @Nullable
  public BaseListHisModel getVmdata2() {
    return mVmdata2;
  }

  /**
   * Abstract like setVmdata2; null is accepted.
   */
  public abstract void setVm2(@Nullable CreateThreadSearchVm Vm);

  @Nullable
  public CreateThreadSearchVm getVm2() {
    return mVm2;
  }

  @NonNull
  public static DialogMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged; when it is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout ID lets data binding choose the concrete class that belongs to
    // dialog_map_search.
    return ViewDataBinding.<DialogMapSearchBinding>inflateInternal(inflater, R.layout.dialog_map_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the view has no parent; the caller must add it.
    return ViewDataBinding.<DialogMapSearchBinding>inflateInternal(inflater, R.layout.dialog_map_search, null, false, component);
  }

  public static DialogMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_map_search, because bind looks up
    // the binding class by this layout ID.
    return (DialogMapSearchBinding)bind(component, view, R.layout.dialog_map_search);
  }
}
