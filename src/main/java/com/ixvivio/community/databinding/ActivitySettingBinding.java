/*
 * Gives typed access to the twenty-three views of the activity_setting layout and holds two
 * bindable variables, a SettingAcVM and a StatusLogic, for that layout's expressions. The static
 * factories inflate R.layout.activity_setting, or bind an existing view of it, through
 * ViewDataBinding, which constructs the concrete subclass and passes the located views to the
 * protected constructor. setVm and setLogic are abstract, so storing a variable and any rebinding
 * it causes are left to that subclass. getVm and getLogic simply return the protected fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.all.StatusLogic;
import com.ixvivio.community.vm.SettingAcVM;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cachetv;

  @NonNull
  public final TextView darkModelTv;

  @NonNull
  public final ImageView imgd;

  @NonNull
  public final ImageView imgd2;

  @NonNull
  public final ImageView imgl;

  @NonNull
  public final TextView langetv;

  @NonNull
  public final ConstraintLayout layAboutUs;

  @NonNull
  public final ConstraintLayout layAccountPb;

  @NonNull
  public final ConstraintLayout layAccountSecurity;

  @NonNull
  public final ConstraintLayout layBlockListSetting;

  @NonNull
  public final ConstraintLayout layClearCache;

  @NonNull
  public final ConstraintLayout layDarkModel;

  @NonNull
  public final ConstraintLayout layEditPersonalInfo;

  @NonNull
  public final ConstraintLayout layEditPersonalTrans;

  @NonNull
  public final ConstraintLayout layHelpAndFeedback;

  @NonNull
  public final ConstraintLayout layHelpAndLanger;

  @NonNull
  public final ConstraintLayout layLogout;

  @NonNull
  public final ConstraintLayout layMessageSetting;

  @NonNull
  public final ConstraintLayout layPrivacySetting;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel8;

  @Bindable
  protected SettingAcVM mVm;

  /**
   * Like mVm, this field is read directly by getLogic and is written only through the subclass's
   * setLogic implementation.
   */
  @Bindable
  protected StatusLogic mLogic;

  /**
   * Every view reference is assigned once here; the two variables are not set by the constructor
   * and start as null.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cachetv, TextView darkModelTv, ImageView imgd, ImageView imgd2, ImageView imgl,
      TextView langetv, ConstraintLayout layAboutUs, ConstraintLayout layAccountPb,
      ConstraintLayout layAccountSecurity, ConstraintLayout layBlockListSetting,
      ConstraintLayout layClearCache, ConstraintLayout layDarkModel,
      ConstraintLayout layEditPersonalInfo, ConstraintLayout layEditPersonalTrans,
      ConstraintLayout layHelpAndFeedback, ConstraintLayout layHelpAndLanger,
      ConstraintLayout layLogout, ConstraintLayout layMessageSetting,
      ConstraintLayout layPrivacySetting, TextView loginTv, Toolbar toolBar, TextView tvLevel1,
      TextView tvLevel8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cachetv = cachetv;
    this.darkModelTv = darkModelTv;
    this.imgd = imgd;
    this.imgd2 = imgd2;
    this.imgl = imgl;
    this.langetv = langetv;
    this.layAboutUs = layAboutUs;
    this.layAccountPb = layAccountPb;
    this.layAccountSecurity = layAccountSecurity;
    this.layBlockListSetting = layBlockListSetting;
    this.layClearCache = layClearCache;
    this.layDarkModel = layDarkModel;
    this.layEditPersonalInfo = layEditPersonalInfo;
    this.layEditPersonalTrans = layEditPersonalTrans;
    this.layHelpAndFeedback = layHelpAndFeedback;
    this.layHelpAndLanger = layHelpAndLanger;
    this.layLogout = layLogout;
    this.layMessageSetting = layMessageSetting;
    this.layPrivacySetting = layPrivacySetting;
    this.loginTv = loginTv;
    this.toolBar = toolBar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel8 = tvLevel8;
  }

  /**
   * The body lives in the concrete subclass; callers should go through this setter rather than the
   * field, so the subclass can react to the new value.
   */
  public abstract void setVm(@Nullable SettingAcVM vm);

  @Nullable
  public SettingAcVM getVm() {
    // Returns null until setVm has stored a value.
    return mVm;
  }

  public abstract void setLogic(@Nullable StatusLogic logic);

  @Nullable
  public StatusLogic getLogic() {
    // Returns null until setLogic has been called with a non-null value.
    return mLogic;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id here is what lets ViewDataBinding pick the matching concrete subclass for
    // activity_setting.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root whose layout parameters come only
    // from the caller.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of an inflated activity_setting layout, otherwise the result
    // cannot be this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
