/*
 * Holds a final, typed reference to each view of the activity_register layout and declares no
 * bindable variables, so it only gives code direct access to views. You get an instance from the
 * static inflate methods, which build the tree from the layout resource, or from bind, which wraps
 * a tree that is already inflated. Both go through ViewDataBinding with the default binding
 * component. ActivityRegisterBindingImpl extends this class and passes the views to the
 * constructor in the order its parameters declare.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnEmailRegister;

  @NonNull
  public final TextView btnUserProtocol;

  @NonNull
  public final AppCompatCheckBox cbUserProtocol;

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

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layEmailInput;

  @NonNull
  public final ConstraintLayout layPasswordInput;

  @NonNull
  public final LinearLayout layPhoneInput;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendEmailVerifyCode;

  @NonNull
  public final TextView tvSendVerifyCode;

  /**
   * Assigns each view as passed. Three TextViews and then five EditTexts come in a row, so a
   * swapped argument still compiles but binds the wrong field; the order must match the subclass
   * call exactly. _localFieldCount is passed on to ViewDataBinding to size its observed-field
   * table.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, TextView btnConfirm, TextView btnEmailRegister, TextView btnUserProtocol,
      AppCompatCheckBox cbUserProtocol, EditText edtEmail, EditText edtEmailVerificationCode,
      EditText edtPassword, EditText edtPhone, EditText edtVerificationCode, ImageView ivLogo,
      LinearLayout layEmailInput, ConstraintLayout layPasswordInput, LinearLayout layPhoneInput,
      LinearLayout linearLayout, TextView tvPhone, TextView tvSendEmailVerifyCode,
      TextView tvSendVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnEmailRegister = btnEmailRegister;
    this.btnUserProtocol = btnUserProtocol;
    this.cbUserProtocol = cbUserProtocol;
    this.edtEmail = edtEmail;
    this.edtEmailVerificationCode = edtEmailVerificationCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtVerificationCode = edtVerificationCode;
    this.ivLogo = ivLogo;
    this.layEmailInput = layEmailInput;
    this.layPasswordInput = layPasswordInput;
    this.layPhoneInput = layPhoneInput;
    this.linearLayout = linearLayout;
    this.tvPhone = tvPhone;
    this.tvSendEmailVerifyCode = tvSendEmailVerifyCode;
    this.tvSendVerifyCode = tvSendVerifyCode;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null. The default component is null unless
   * DataBindingUtil.setDefaultComponent installed one.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register through DataBindingUtil and returns the
    // binding created for its root view.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, for example for a view later handed
   * to setContentView.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_register tree for the cast in the overload
   * below to hold.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
