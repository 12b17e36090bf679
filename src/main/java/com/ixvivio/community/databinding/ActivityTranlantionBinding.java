/*
 * Binds the activity_tranlantion layout. It keeps final references to seven views, with the
 * included error layout held as its own binding, and two bindable variables: a TranlantionVm and a
 * BaseListModel. A concrete subclass stores those variables through the abstract setters and
 * pushes their values into the views; this class only exposes the views, the getters and the
 * static entry points. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with R.layout.activity_tranlantion. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.TranlantionVm;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityTranlantionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenul;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AllListNobarErrBinding include;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Switch switchMsMe;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Written only by the subclass's setVmdata. It is null until then, and getVmdata returns
   * whatever was stored last.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected TranlantionVm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * arrive already cast from its slot array.
   */
  protected ActivityTranlantionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMenul, TextView btnSave, AllListNobarErrBinding include, RecyclerView rec,
      SmartRefreshLayout swipeRefreshLayout, Switch switchMsMe, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenul = btnMenul;
    this.btnSave = btnSave;
    this.include = include;
    this.rec = rec;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchMsMe = switchMsMe;
    this.toolBar = toolBar;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable TranlantionVm vm);

  @Nullable
  public TranlantionVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTranlantionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityTranlantionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranlantionBinding>inflateInternal(inflater, R.layout.activity_tranlantion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranlantionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranlantionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityTranlantionBinding>inflateInternal(inflater, R.layout.activity_tranlantion, null, false, component);
  }

  public static ActivityTranlantionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranlantionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to find or build for view, and the result is
    // cast back to this type.
    return (ActivityTranlantionBinding)bind(component, view, R.layout.activity_tranlantion);
  }
}
