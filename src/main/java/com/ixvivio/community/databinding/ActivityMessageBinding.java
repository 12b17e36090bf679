/*
 * Declares the binding for activity_message. It exposes the ShimmerRecyclerView,
 * SmartRefreshLayout and Toolbar, and stores three bindable values: a MessageActivity, a
 * UsetInfoMessageModel and a BaseListModel. The setters are abstract, so the implementing class
 * decides which values lead to a rebind; the getters just return what is stored. The inflate and
 * bind factories mirror each other, and the short forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.MessageActivity;
import com.ixvivio.community.vm.UsetInfoMessageModel;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * These fields are written only by the subclass setters, so the getters return null until then.
   */
  @Bindable
  protected MessageActivity mAc;

  @Bindable
  protected UsetInfoMessageModel mVm;

  @Bindable
  protected BaseListModel mVmdata;

  /**
   * The included error layout is not a field here; the implementing class holds it itself.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerRecyclerView rvList, SmartRefreshLayout swipeRefreshLayout, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  public abstract void setAc(@Nullable MessageActivity ac);

  @Nullable
  public MessageActivity getAc() {
    return mAc;
  }

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  @Nullable
  public UsetInfoMessageModel getVm() {
    return mVm;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  public abstract void setVm(@Nullable UsetInfoMessageModel vm);

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_message.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
