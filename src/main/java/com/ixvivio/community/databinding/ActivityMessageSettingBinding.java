/*
 * Gives typed access to the views of the activity_message_setting layout and holds one bindable
 * variable, the MessageSettingActivity kept in mView. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and the
 * result is cast to this type. The constructor only stores views that its caller has already found
 * in the hierarchy. setView is abstract so that the subclass can record the new activity, mark it
 * changed and schedule a rebind.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.MessageSettingActivity;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conlatoutPrivate;

  @NonNull
  public final ImageView imgPrivate;

  @NonNull
  public final ConstraintLayout maskManager;

  @NonNull
  public final Switch switchAtMe;

  @NonNull
  public final Switch switchCommentForward;

  @NonNull
  public final Switch switchNotFollowingPeople;

  @NonNull
  public final Switch switchNoticeOfConcern;

  @NonNull
  public final Switch switchThumbsUp;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCanPrivateLetter;

  @NonNull
  public final TextView tvMaskList;

  /**
   * The activity that the subclass reads on each binding pass. It stays null until setView is
   * called, and getView returns it as it is.
   */
  @Bindable
  protected MessageSettingActivity mView;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so each argument must
   * match its field. _localFieldCount is the number of observable fields the base class may track,
   * and the subclass passes 1.
   */
  protected ActivityMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conlatoutPrivate, ImageView imgPrivate, ConstraintLayout maskManager,
      Switch switchAtMe, Switch switchCommentForward, Switch switchNotFollowingPeople,
      Switch switchNoticeOfConcern, Switch switchThumbsUp, Toolbar toolBar,
      TextView tvCanPrivateLetter, TextView tvMaskList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conlatoutPrivate = conlatoutPrivate;
    this.imgPrivate = imgPrivate;
    this.maskManager = maskManager;
    this.switchAtMe = switchAtMe;
    this.switchCommentForward = switchCommentForward;
    this.switchNotFollowingPeople = switchNotFollowingPeople;
    this.switchNoticeOfConcern = switchNoticeOfConcern;
    this.switchThumbsUp = switchThumbsUp;
    this.toolBar = toolBar;
    this.tvCanPrivateLetter = tvCanPrivateLetter;
    this.tvMaskList = tvMaskList;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind. A null value is
   * accepted and leads to a null status text on the next pass.
   */
  public abstract void setView(@Nullable MessageSettingActivity view);

  @Nullable
  public MessageSettingActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller still has to add
    // the returned root view.
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view in its hierarchy.
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_message_setting.
    return (ActivityMessageSettingBinding)bind(component, view, R.layout.activity_message_setting);
  }
}
