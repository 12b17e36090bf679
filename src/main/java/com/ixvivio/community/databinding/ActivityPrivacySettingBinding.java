/*
 * Exposes the privacy-settings layout's id-carrying views as public final fields, including four
 * Switch widgets and a Toolbar, together with one bindable PrivacySetVM variable. Instances come
 * from the static inflate overloads, which inflate activity_privacy_setting, or from bind, which
 * wraps a view tree inflated earlier. setVm is abstract, and getVm returns the last value stored,
 * which is null until one is set.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.PrivacySetVM;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layAccountPb;

  @NonNull
  public final LinearLayout settingAll;

  @NonNull
  public final Switch switchCountryInfo;

  @NonNull
  public final Switch switchMyDevice;

  @NonNull
  public final Switch switchMyLocation;

  @NonNull
  public final Switch switchSearchMe;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected PrivacySetVM mVm;

  /**
   * The _localFieldCount passed to the parent sizes its table of observed fields. The field
   * assignments follow the order of the arguments, not any layout order.
   */
  protected ActivityPrivacySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layAccountPb, LinearLayout settingAll,
      Switch switchCountryInfo, Switch switchMyDevice, Switch switchMyLocation,
      Switch switchSearchMe, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layAccountPb = layAccountPb;
    this.settingAll = settingAll;
    this.switchCountryInfo = switchCountryInfo;
    this.switchMyDevice = switchMyDevice;
    this.switchMyLocation = switchMyLocation;
    this.switchSearchMe = switchSearchMe;
    this.toolBar = toolBar;
  }

  public abstract void setVm(@Nullable PrivacySetVM vm);

  @Nullable
  public PrivacySetVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, no layout parameters are taken from a parent and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout as the three-argument form but is never attached, so the caller places
    // getRoot() itself.
    return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  public static ActivityPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_privacy_setting tree, since bind locates
    // the binding type by that layout id.
    return (ActivityPrivacySettingBinding)bind(component, view, R.layout.activity_privacy_setting);
  }
}
