/*
 * Holds typed references to the views of the activity_emaillogin layout and one bindable UserPWVm
 * variable, and a concrete subclass implements setVmPhone. Instances come from the inflate or bind
 * factories, which resolve that subclass by the layout id and pass the mapped views into the
 * protected constructor. Callers then reach views through the public final fields.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.UserPWVm;

public abstract class ActivityEmailloginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnSetting;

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
  public final ConstraintLayout layEmailInput;

  @NonNull
  public final TextView ortherTv;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final ConstraintLayout topbackLin;

  @NonNull
  public final TextView tvtvOne;

  @NonNull
  public final TextView tvtvTwo;

  @NonNull
  public final LinearLayout yueduLin;

  /**
   * Only setVmPhone in the subclass writes this field, and getVmPhone returns it unchanged.
   */
  @Bindable
  protected UserPWVm mVmPhone;

  /**
   * Each view argument is stored as-is in a final field. Several parameters share a type (three
   * ConstraintLayouts, many TextViews), so a swapped argument order would still compile but would
   * point fields at the wrong views.
   */
  protected ActivityEmailloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, Button btnClose, TextView btnLogin, Button btnSetting,
      TextView btnUserProtocol, AppCompatCheckBox cbUserProtocol, ConstraintLayout constraintLayout,
      TextView createAccount, EditText edtEmail, EditText edtPassword,
      ConstraintLayout layEmailInput, TextView ortherTv, ToggleButton toggleButton,
      ConstraintLayout topbackLin, TextView tvtvOne, TextView tvtvTwo, LinearLayout yueduLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.btnUserProtocol = btnUserProtocol;
    this.cbUserProtocol = cbUserProtocol;
    this.constraintLayout = constraintLayout;
    this.createAccount = createAccount;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.layEmailInput = layEmailInput;
    this.ortherTv = ortherTv;
    this.toggleButton = toggleButton;
    this.topbackLin = topbackLin;
    this.tvtvOne = tvtvOne;
    this.tvtvTwo = tvtvTwo;
    this.yueduLin = yueduLin;
  }

  /**
   * Implemented by the concrete subclass, and the parameter may be null.
   */
  public abstract void setVmPhone(@Nullable UserPWVm vmPhone);

  @Nullable
  public UserPWVm getVmPhone() {
    return mVmPhone;
  }

  @NonNull
  public static ActivityEmailloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil. With attachToRoot
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_emaillogin layout and returns the binding that the
    // library creates for it.
    return ViewDataBinding.<ActivityEmailloginBinding>inflateInternal(inflater, R.layout.activity_emaillogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is attached nowhere and gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailloginBinding>inflateInternal(inflater, R.layout.activity_emaillogin, null, false, component);
  }

  @NonNull
  public static ActivityEmailloginBinding bind(@NonNull View view) {
    // Expects a view whose tree was inflated from activity_emaillogin, because the cast in the
    // overload below relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by the layout id given here, so a view from a
    // different layout makes this cast fail.
    return (ActivityEmailloginBinding)bind(component, view, R.layout.activity_emaillogin);
  }
}
