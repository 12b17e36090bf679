/*
 * Declares the typed view handles and the two bindable variables, vm and ac, for the
 * activity_login_v3 layout, plus static entry points that either inflate that layout or attach to
 * a view tree already inflated from it. Each inflate or bind call passes
 * R.layout.activity_login_v3 to ViewDataBinding, which builds the concrete subclass and hands the
 * views it located to the protected constructor. After that, callers set vm and ac through
 * abstract setters that the subclass implements. The getters only return the stored fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.LoginV3Activity;
import com.ixvivio.community.vm.LoginV3Vm;

public abstract class ActivityLoginV3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView btnUserProtocol;

  @NonNull
  public final AppCompatCheckBox cbUserProtocol;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView ortherTv;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout yueduLin;

  @Bindable
  protected LoginV3Vm mVm;

  /**
   * Same pattern as mVm, but for the activity that click handlers call into; it is written through
   * setAc.
   */
  @Bindable
  protected LoginV3Activity mAc;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views are matched
   * to fields by position only, so they must arrive in exactly the declared order.
   */
  protected ActivityLoginV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, TextView btnLogin, ImageView btnSetting, TextView btnUserProtocol,
      AppCompatCheckBox cbUserProtocol, ConstraintLayout constraintLayout, TextView createAccount,
      EditText edtEmail, EditText edtPassword, ImageView imageView10, ImageView imageView8,
      ImageView imageView9, TextView ortherTv, TextView textView4, TextView textView5,
      ToggleButton toggleButton, View view2, LinearLayout yueduLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.btnUserProtocol = btnUserProtocol;
    this.cbUserProtocol = cbUserProtocol;
    this.constraintLayout = constraintLayout;
    this.createAccount = createAccount;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ortherTv = ortherTv;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toggleButton = toggleButton;
    this.view2 = view2;
    this.yueduLin = yueduLin;
  }

  /**
   * Abstract so the subclass can mark its own dirty bits and request a rebind. Null is allowed,
   * and the subclass then binds null or default values.
   */
  public abstract void setVm(@Nullable LoginV3Vm vm);

  @Nullable
  public LoginV3Vm getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable LoginV3Activity ac);

  @Nullable
  public LoginV3Activity getAc() {
    return mAc;
  }

  /**
   * Uses the app's default DataBindingComponent; attachToRoot follows the usual LayoutInflater
   * rule, so nothing is attached when root is null.
   */
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the login layout and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<ActivityLoginV3Binding>inflateInternal(inflater, R.layout.activity_login_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container; this suits an activity that sets the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginV3Binding>inflateInternal(inflater, R.layout.activity_login_v3, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_login_v3; the layout id passed on selects which
   * binding is built for that view.
   */
  @NonNull
  public static ActivityLoginV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginV3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginV3Binding)bind(component, view, R.layout.activity_login_v3);
  }
}
