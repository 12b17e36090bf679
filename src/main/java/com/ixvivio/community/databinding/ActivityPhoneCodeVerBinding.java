/*
 * Abstract binding for activity_phone_code_ver that exposes two buttons, a text view and a
 * VerificationCodeInputView, plus two bindable variables: a PhoneLoginViewModel and a
 * PhoneCodeVerAc held under the name click. Instances come from the inflate overloads, which build
 * the layout through ViewDataBinding.inflateInternal, or from the bind overloads for an existing
 * tree. The subclass implements setVm and setClick, and the getters hand back the stored
 * references.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.PhoneCodeVerAc;
import com.ixvivio.community.vm.PhoneLoginViewModel;
import com.wynsbin.vciv.VerificationCodeInputView;

public abstract class ActivityPhoneCodeVerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final TextView tvtvOne;

  /**
   * Code-entry widget; this field is the caller's handle to it through the binding.
   */
  @NonNull
  public final VerificationCodeInputView verificationcodeview2;

  /**
   * Read by getVm; written by the subclass's setVm.
   */
  @Bindable
  protected PhoneLoginViewModel mVm;

  /**
   * Holds the activity object, which layout expressions reach under the variable name click;
   * getClick returns it.
   */
  @Bindable
  protected PhoneCodeVerAc mClick;

  /**
   * The four views arrive in the order of these parameters, which differs from their slot order in
   * the subclass's array.
   */
  protected ActivityPhoneCodeVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnSetting, TextView tvtvOne,
      VerificationCodeInputView verificationcodeview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetting = btnSetting;
    this.tvtvOne = tvtvOne;
    this.verificationcodeview2 = verificationcodeview2;
  }

  public abstract void setVm(@Nullable PhoneLoginViewModel vm);

  @Nullable
  public PhoneLoginViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the activity here; setVariable with BR.click reaches the same setter.
   */
  public abstract void setClick(@Nullable PhoneCodeVerAc click);

  @Nullable
  public PhoneCodeVerAc getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPhoneCodeVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCodeVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<ActivityPhoneCodeVerBinding>inflateInternal(inflater, R.layout.activity_phone_code_ver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneCodeVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCodeVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree with no parent.
    return ViewDataBinding.<ActivityPhoneCodeVerBinding>inflateInternal(inflater, R.layout.activity_phone_code_ver, null, false, component);
  }

  public static ActivityPhoneCodeVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneCodeVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_phone_code_ver.
    return (ActivityPhoneCodeVerBinding)bind(component, view, R.layout.activity_phone_code_ver);
  }
}
