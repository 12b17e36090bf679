/*
 * Declares the view fields and the vm and ac variables for the phone registration layout, plus
 * static factories that inflate R.layout.activity_phone_register_v3 or bind a view already
 * inflated from it. A concrete subclass supplies setVm, setAc and the update logic. Callers get an
 * instance from inflate or bind and then set the variables.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.PhoneRegisterV3Activity;
import com.ixvivio.community.vm.LoginV3Vm;

public abstract class ActivityPhoneRegisterV3Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView btnUserProtocol;

  @NonNull
  public final AppCompatCheckBox cbUserProtocol;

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
  public final TextView textView9;

  @NonNull
  public final LinearLayout yueduLin;

  /**
   * Holds the last value passed to setVm. getVm returns it as is, so it is null until a view model
   * is set.
   */
  @Bindable
  protected LoginV3Vm mVm;

  @Bindable
  protected PhoneRegisterV3Activity mAc;

  /**
   * _localFieldCount tells the superclass how many observables a subclass may watch. The eleven
   * views arrive already looked up by the subclass and are stored unchanged.
   */
  protected ActivityPhoneRegisterV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, ImageView btnSetting, TextView btnUserProtocol,
      AppCompatCheckBox cbUserProtocol, EditText edtEmail, EditText edtPhone, ImageView imageView8,
      TextView textView4, TextView textView6, TextView textView9, LinearLayout yueduLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.btnUserProtocol = btnUserProtocol;
    this.cbUserProtocol = cbUserProtocol;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.imageView8 = imageView8;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.yueduLin = yueduLin;
  }

  public abstract void setVm(@Nullable LoginV3Vm Vm);

  @Nullable
  public LoginV3Vm getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable PhoneRegisterV3Activity Ac);

  @Nullable
  public PhoneRegisterV3Activity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityPhoneRegisterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneRegisterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding is
    // cast to this class, so the layout id must be the one this binding belongs to.
    return ViewDataBinding.<ActivityPhoneRegisterV3Binding>inflateInternal(inflater, R.layout.activity_phone_register_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneRegisterV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneRegisterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityPhoneRegisterV3Binding>inflateInternal(inflater, R.layout.activity_phone_register_v3, null, false, component);
  }

  @NonNull
  public static ActivityPhoneRegisterV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneRegisterV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (ActivityPhoneRegisterV3Binding)bind(component, view, R.layout.activity_phone_register_v3);
  }
}
