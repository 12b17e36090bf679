/*
 * Holds typed references to the thirteen views of R.layout.activity_reset_password and gives the
 * static ways to obtain such a binding. The inflate overloads either inflate the layout under an
 * optional parent or inflate it detached. The bind overloads wrap a view that is already inflated.
 * Every path ends in a ViewDataBinding helper, which creates the concrete subclass; that subclass
 * fills these fields through the protected constructor. The public overloads pass
 * DataBindingUtil's default component, while the deprecated ones take a component object directly.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtEmailVerificationCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtVerificationCode;

  /**
   * The email and phone input containers are handed in here; nothing in this class changes which
   * one is visible.
   */
  @NonNull
  public final LinearLayout layEmailInput;

  @NonNull
  public final LinearLayout layPhoneInput;

  @NonNull
  public final TextView switchEmailReset;

  @NonNull
  public final TextView tvSendEmailVerifyCode;

  @NonNull
  public final TextView tvSendVerifyCode;

  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, Button btnClose, TextView btnConfirm, EditText edtEmail,
      EditText edtEmailVerificationCode, EditText edtPassword, EditText edtPhone,
      EditText edtVerificationCode, LinearLayout layEmailInput, LinearLayout layPhoneInput,
      TextView switchEmailReset, TextView tvSendEmailVerifyCode, TextView tvSendVerifyCode) {
    // Each field is final and assigned once here, so the references stay fixed for the binding's
    // life. Callers must pass the views in the declared order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.edtEmail = edtEmail;
    this.edtEmailVerificationCode = edtEmailVerificationCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtVerificationCode = edtVerificationCode;
    this.layEmailInput = layEmailInput;
    this.layPhoneInput = layPhoneInput;
    this.switchEmailReset = switchEmailReset;
    this.tvSendEmailVerifyCode = tvSendEmailVerifyCode;
    this.tvSendVerifyCode = tvSendVerifyCode;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; the explicit
    // type argument fixes the return type to this class.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast only holds if the view
    // came from R.layout.activity_reset_password.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
