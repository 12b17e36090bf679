/*
 * Holds final references to eleven views of the activity_verification layout, among them two
 * buttons, a phone number row and a VerificationCodeInputView, and has no bindable variables. The
 * subclass maps the views into slots and passes them to the constructor. The static inflate and
 * bind overloads all reach the library's inflateInternal or bind with
 * R.layout.activity_verification, and the ones without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.ixvivio.community.R;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout phoneTvli;

  @NonNull
  public final ConstraintLayout topbackLin;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvtvOne;

  @NonNull
  public final TextView tvtvThrer;

  @NonNull
  public final TextView tvtvTwo;

  @NonNull
  public final LinearLayout verfLin;

  @NonNull
  public final VerificationCodeInputView verificationcodeview2;

  /**
   * The view arguments come from the subclass's slot array. _localFieldCount is 0 there, since no
   * observables are watched.
   */
  protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnSetting, TextView phoneTv, LinearLayout phoneTvli,
      ConstraintLayout topbackLin, TextView tvSendVerifyCode, TextView tvtvOne, TextView tvtvThrer,
      TextView tvtvTwo, LinearLayout verfLin, VerificationCodeInputView verificationcodeview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetting = btnSetting;
    this.phoneTv = phoneTv;
    this.phoneTvli = phoneTvli;
    this.topbackLin = topbackLin;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvtvOne = tvtvOne;
    this.tvtvThrer = tvtvThrer;
    this.tvtvTwo = tvtvTwo;
    this.verfLin = verfLin;
    this.verificationcodeview2 = verificationcodeview2;
  }

  /**
   * Convenience form that uses the default binding component.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, component);
  }

  public static ActivityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for an already inflated view using the layout id, and casts the
    // result to this type.
    return (ActivityVerificationBinding)bind(component, view, R.layout.activity_verification);
  }
}
