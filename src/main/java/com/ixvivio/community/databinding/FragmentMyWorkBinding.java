/*
 * Declares the typed view handle for the fragment_my_work layout: five views as final fields and
 * one BR.vm variable holding a MyAuditWorkFgVM. Instances come from inflate or bind, and setVm
 * then assigns the vm that click handling reads.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.view.NetedLinearLayout;
import com.ixvivio.community.vm.MyAuditWorkFgVM;

public abstract class FragmentMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final NetedLinearLayout emptyLin;

  @NonNull
  public final LinearLayout kl;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final TextView noLoginTwo;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Assigned through setVm in the subclass; getVm returns null until that has run.
   */
  @Bindable
  protected MyAuditWorkFgVM mVm;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots it tracks.
   */
  protected FragmentMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetedLinearLayout emptyLin, LinearLayout kl, TextView noLoginOne, TextView noLoginTwo,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.kl = kl;
    this.noLoginOne = noLoginOne;
    this.noLoginTwo = noLoginTwo;
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable MyAuditWorkFgVM vm);

  @Nullable
  public MyAuditWorkFgVM getVm() {
    return mVm;
  }

  /**
   * attachToRoot false means root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWorkBinding>inflateInternal(inflater, R.layout.fragment_my_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWorkBinding>inflateInternal(inflater, R.layout.fragment_my_work, null, false, component);
  }

  /**
   * view must be the root of a fragment_my_work inflation, since the result is cast to this
   * binding type.
   */
  public static FragmentMyWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyWorkBinding)bind(component, view, R.layout.fragment_my_work);
  }
}
