/*
 * Abstract binding for activity_phone_code_ver_v3_activity that exposes one
 * VerificationCodeInputView and two bindable variables, a LoginV3Vm and the
 * PhoneCodeVerV3Activity. The inflate overloads create the tree from that layout resource,
 * optionally attached to a parent, and the bind overloads wrap an existing one. Setters are left
 * to the subclass, while the getters return the stored fields, null until set.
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

import com.ixvivio.community.R;
import com.ixvivio.community.activity.PhoneCodeVerV3Activity;
import com.ixvivio.community.vm.LoginV3Vm;
import com.wynsbin.vciv.VerificationCodeInputView;

public abstract class ActivityPhoneCodeVerV3ActivityBinding extends ViewDataBinding {
  /**
   * The only view exposed; assigned once in the constructor.
   */
  @NonNull
  public final VerificationCodeInputView verificationcodeview2;

  /**
   * Read by getVm; the subclass's setVm writes it.
   */
  @Bindable
  protected LoginV3Vm mVm;

  /**
   * Activity reference usable from layout expressions; read by getAc.
   */
  @Bindable
  protected PhoneCodeVerV3Activity mAc;

  /**
   * Receives the code view already located in the inflated tree.
   */
  protected ActivityPhoneCodeVerV3ActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerificationCodeInputView verificationcodeview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verificationcodeview2 = verificationcodeview2;
  }

  /**
   * Abstract; the concrete class decides what storing a new model triggers.
   */
  public abstract void setVm(@Nullable LoginV3Vm vm);

  @Nullable
  public LoginV3Vm getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable PhoneCodeVerV3Activity ac);

  @Nullable
  public PhoneCodeVerV3Activity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityPhoneCodeVerV3ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCodeVerV3ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to generate layout parameters.
    return ViewDataBinding.<ActivityPhoneCodeVerV3ActivityBinding>inflateInternal(inflater, R.layout.activity_phone_code_ver_v3_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneCodeVerV3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCodeVerV3ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityPhoneCodeVerV3ActivityBinding>inflateInternal(inflater, R.layout.activity_phone_code_ver_v3_activity, null, false, component);
  }

  public static ActivityPhoneCodeVerV3ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneCodeVerV3ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to come from activity_phone_code_ver_v3_activity.
    return (ActivityPhoneCodeVerV3ActivityBinding)bind(component, view, R.layout.activity_phone_code_ver_v3_activity);
  }
}
