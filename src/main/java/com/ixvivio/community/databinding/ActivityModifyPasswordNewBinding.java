/*
 * Gives typed access to the eight named views of the activity_modify_password_new layout and holds
 * one bindable variable, a ModifyPasswordNewVM kept in mVm. The static inflate and bind overloads
 * all pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * result is cast to this type. The constructor stores views that its caller has already located.
 * setVm is abstract so that the subclass decides how a new value is recorded and rebound.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.ModifyPasswordNewVM;

public abstract class ActivityModifyPasswordNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout layOldPasswordInput;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Null until setVm is called, and getVm returns it unchanged.
   */
  @Bindable
  protected ModifyPasswordNewVM mVm;

  /**
   * Views arrive in alphabetical order of field name, with tvPhone last, so each argument must
   * line up with its field.
   */
  protected ActivityModifyPasswordNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, EditText edtNewPassword,
      EditText edtOldPassword, EditText edtPhone, LinearLayout layOldPasswordInput,
      Toolbar toolBar, TextView tvEmail, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.edtPhone = edtPhone;
    this.layOldPasswordInput = layOldPasswordInput;
    this.toolBar = toolBar;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  /**
   * Implemented by the subclass, and a null view model is accepted.
   */
  public abstract void setVm(@Nullable ModifyPasswordNewVM vm);

  @Nullable
  public ModifyPasswordNewVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityModifyPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must attach the
    // view.
    return ViewDataBinding.<ActivityModifyPasswordNewBinding>inflateInternal(inflater, R.layout.activity_modify_password_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to its hierarchy.
    return ViewDataBinding.<ActivityModifyPasswordNewBinding>inflateInternal(inflater, R.layout.activity_modify_password_new, null, false, component);
  }

  @NonNull
  public static ActivityModifyPasswordNewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_modify_password_new.
    return (ActivityModifyPasswordNewBinding)bind(component, view, R.layout.activity_modify_password_new);
  }
}
