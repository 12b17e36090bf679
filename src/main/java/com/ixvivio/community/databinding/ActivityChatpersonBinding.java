/*
 * Declares three view handles and four bindable variables for the chat person settings layout,
 * together with static factories for inflating or binding it. The constructor assigns each final
 * view field once. Every variable has an abstract setter that the concrete subclass implements and
 * a getter that returns the stored field. The non-deprecated inflate and bind overloads forward
 * DataBindingUtil's default component to the deprecated ones, which use
 * R.layout.activity_chatperson.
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

import com.ixvivio.community.R;
import com.ixvivio.community.activity.chat.ChatPersonSettingActivity;
import com.ixvivio.community.model.entity.UserTypeEntity;
import com.ixvivio.community.vm.base.BaseSetVm;
import com.ixvivio.community.vm.chat.ChatPersonAcVM;

public abstract class ActivityChatpersonBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchThumbsUp;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvUsername;

  /**
   * The four variables are independent. Each getter returns null until its own setter or
   * setVariable has stored a value.
   */
  @Bindable
  protected BaseSetVm mVm;

  @Bindable
  protected ChatPersonAcVM mVmChat;

  @Bindable
  protected ChatPersonSettingActivity mView;

  @Bindable
  protected UserTypeEntity mItem;

  protected ActivityChatpersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchThumbsUp, Toolbar toolBar, TextView tvUsername) {
    // _localFieldCount tells the base class how many observable fields it may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchThumbsUp = switchThumbsUp;
    this.toolBar = toolBar;
    this.tvUsername = tvUsername;
  }

  /**
   * Implemented by the concrete binding, which decides whether a new value requests a rebind.
   */
  public abstract void setVm(@Nullable BaseSetVm vm);

  @Nullable
  public BaseSetVm getVm() {
    return mVm;
  }

  public abstract void setVmChat(@Nullable ChatPersonAcVM vmChat);

  @Nullable
  public ChatPersonAcVM getVmChat() {
    return mVmChat;
  }

  public abstract void setView(@Nullable ChatPersonSettingActivity view);

  @Nullable
  public ChatPersonSettingActivity getView() {
    return mView;
  }

  public abstract void setItem(@Nullable UserTypeEntity item);

  @Nullable
  public UserTypeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityChatpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chatperson under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityChatpersonBinding>inflateInternal(inflater, R.layout.activity_chatperson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatpersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached.
    return ViewDataBinding.<ActivityChatpersonBinding>inflateInternal(inflater, R.layout.activity_chatperson, null, false, component);
  }

  public static ActivityChatpersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatpersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.activity_chatperson.
    return (ActivityChatpersonBinding)bind(component, view, R.layout.activity_chatperson);
  }
}
