/*
 * Abstract binding for the activity_system_msg_detail layout. It holds direct references to two
 * TextViews and a Toolbar, plus two bindable variables: a MessageModel item and the
 * SystemMsgDetailActivity. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads cast the result of ViewDataBinding.bind for a view
 * that is already inflated. The non-deprecated overloads differ only in supplying
 * DataBindingUtil's default component. Subclasses implement setItem and setAc, which fill the
 * mItem and mAc fields that the getters read back.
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

import com.ixvivio.community.R;
import com.ixvivio.community.activity.SystemMsgDetailActivity;
import com.ixvivio.community.model.api.entity.model.MessageModel;

public abstract class ActivitySystemMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected MessageModel mItem;

  @Bindable
  protected SystemMsgDetailActivity mAc;

  /**
   * The subclass passes in views it has already located. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivitySystemMsgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, TextView textView3, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView3 = textView3;
    this.toolBar = toolBar;
  }

  public abstract void setItem(@Nullable MessageModel item);

  @Nullable
  public MessageModel getItem() {
    return mItem;
  }

  public abstract void setAc(@Nullable SystemMsgDetailActivity ac);

  @Nullable
  public SystemMsgDetailActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root. With root null, the
    // binding's root is the inflated view alone.
    return ViewDataBinding.<ActivitySystemMsgDetailBinding>inflateInternal(inflater, R.layout.activity_system_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root is not added to any parent, so
    // the caller must place it.
    return ViewDataBinding.<ActivitySystemMsgDetailBinding>inflateInternal(inflater, R.layout.activity_system_msg_detail, null, false, component);
  }

  public static ActivitySystemMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of activity_system_msg_detail; it is the caller's job
    // to pass such a view.
    return (ActivitySystemMsgDetailBinding)bind(component, view, R.layout.activity_system_msg_detail);
  }
}
