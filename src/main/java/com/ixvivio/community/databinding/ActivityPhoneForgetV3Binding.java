/*
 * Holds typed references to the id-carrying views of the activity_phone_forget_v3 layout, plus the
 * bindable vm and ac variables, and offers static ways to get an instance. The inflate overloads
 * inflate that layout and return its binding, while bind wraps a view tree that is already
 * inflated. Overloads without a component fall back to DataBindingUtil's default component. The
 * variable setters are abstract, so a concrete subclass decides what storing them triggers. The
 * getters return whatever was last stored, which is null before any set.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.PhoneForgetV3Activity;
import com.ixvivio.community.vm.LoginV3Vm;

public abstract class ActivityPhoneForgetV3Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected LoginV3Vm mVm;

  @Bindable
  protected PhoneForgetV3Activity mAc;

  /**
   * Each view argument is stored once here and never reassigned, so the fields point at the same
   * view objects for the life of this binding.
   */
  protected ActivityPhoneForgetV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, ImageView btnSetting, EditText edtEmail, EditText edtPhone,
      ImageView imageView8, TextView textView4, TextView textView6, TextView textView8,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.imageView8 = imageView8;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setVm(@Nullable LoginV3Vm vm);

  @Nullable
  public LoginV3Vm getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable PhoneForgetV3Activity ac);

  @Nullable
  public PhoneForgetV3Activity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityPhoneForgetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneForgetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneForgetV3Binding>inflateInternal(inflater, R.layout.activity_phone_forget_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneForgetV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneForgetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneForgetV3Binding>inflateInternal(inflater, R.layout.activity_phone_forget_v3, null, false, component);
  }

  public static ActivityPhoneForgetV3Binding bind(@NonNull View view) {
    // view must be the root of an activity_phone_forget_v3 tree, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneForgetV3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneForgetV3Binding)bind(component, view, R.layout.activity_phone_forget_v3);
  }
}
