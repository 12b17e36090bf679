/*
 * Holds the views of the activity_forget_set layout: two inputs, a phone field and a password
 * field, with clear buttons, a login text view, a settings image and two toggle buttons. It also
 * holds the bindable variables vm, of type LoginV3Vm, and ac, the ForgetSetActivity, which layout
 * expressions can reach. The constructor only stores the view references, and the setters for vm
 * and ac are left abstract so a subclass can record the change and schedule a rebind. Instances
 * are created through the inflate and bind overloads, which all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_forget_set.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.ForgetSetActivity;
import com.ixvivio.community.vm.LoginV3Vm;

public abstract class ActivityForgetSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClear2;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ToggleButton toggleButton1;

  @NonNull
  public final ToggleButton toggleButton2;

  @Bindable
  protected LoginV3Vm mVm;

  @Bindable
  protected ForgetSetActivity mAc;

  protected ActivityForgetSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, ImageView btnClear2, TextView btnLogin, ImageView btnSetting,
      ConstraintLayout constraintLayout, EditText edtPassword, EditText edtPhone,
      ImageView imageView8, TextView textView4, TextView textView7, ToggleButton toggleButton1,
      ToggleButton toggleButton2) {
    // _localFieldCount is how many observable fields the subclass registers listeners for; the
    // views follow in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClear2 = btnClear2;
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.constraintLayout = constraintLayout;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imageView8 = imageView8;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.toggleButton1 = toggleButton1;
    this.toggleButton2 = toggleButton2;
  }

  /**
   * Abstract so the concrete binding can record the change and request a rebind.
   */
  public abstract void setVm(@Nullable LoginV3Vm vm);

  @Nullable
  public LoginV3Vm getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason as setVm; the activity is exposed to the layout as the variable
   * ac.
   */
  public abstract void setAc(@Nullable ForgetSetActivity ac);

  @Nullable
  public ForgetSetActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityForgetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityForgetSetBinding>inflateInternal(inflater, R.layout.activity_forget_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityForgetSetBinding>inflateInternal(inflater, R.layout.activity_forget_set, null, false, component);
  }

  public static ActivityForgetSetBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_forget_set.
    return (ActivityForgetSetBinding)bind(component, view, R.layout.activity_forget_set);
  }
}
