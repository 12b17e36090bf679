/*
 * Gives typed access to the views of the activity_third_bind layout and holds its two binding
 * variables, a LoginV3Vm and the ThirdBindActivity. An instance comes either from inflating the
 * layout through an inflate overload or from binding an already inflated view with bind. Both
 * paths reach ViewDataBinding with R.layout.activity_third_bind. The view fields are fixed at
 * construction. vm and ac are supplied later through the abstract setters, whose subclass stores
 * them and schedules the view refresh.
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
import com.ixvivio.community.activity.ThirdBindActivity;
import com.ixvivio.community.vm.LoginV3Vm;

public abstract class ActivityThirdBindBinding extends ViewDataBinding {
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
  public final TextView textView9;

  /**
   * Last value passed to setVm, or null until then. The subclass reads it when refreshing views
   * and when handling clicks.
   */
  @Bindable
  protected LoginV3Vm mVm;

  @Bindable
  protected ThirdBindActivity mAc;

  /**
   * _localFieldCount tells the base class how many observable slots this binding tracks. The views
   * arrive already located in the inflated tree.
   */
  protected ActivityThirdBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, ImageView btnSetting, EditText edtEmail, EditText edtPhone,
      ImageView imageView8, TextView textView4, TextView textView6, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.imageView8 = imageView8;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView9 = textView9;
  }

  /**
   * The subclass stores the value in mVm and marks every vm-driven view for rebinding. With null,
   * the text fields get null text and the phone layout shows.
   */
  public abstract void setVm(@Nullable LoginV3Vm vm);

  @Nullable
  public LoginV3Vm getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable ThirdBindActivity ac);

  @Nullable
  public ThirdBindActivity getAc() {
    return mAc;
  }

  /**
   * Inflates a fresh layout with the default binding component. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdBindBinding>inflateInternal(inflater, R.layout.activity_third_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is neither attached nor given a container's
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdBindBinding>inflateInternal(inflater, R.layout.activity_third_bind, null, false, component);
  }

  public static ActivityThirdBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from activity_third_bind.
   */
  @Deprecated
  public static ActivityThirdBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThirdBindBinding)bind(component, view, R.layout.activity_third_bind);
  }
}
