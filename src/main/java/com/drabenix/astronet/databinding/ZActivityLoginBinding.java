/*
 * Builds a typed holder for the z_activity_login layout, covering fourteen views: five ImageViews,
 * five TextViews, two EditTexts, a CheckBox, a ToggleButton and a nested ConstraintLayout, all
 * under a ConstraintLayout root. Both inflate methods lead to bind, which makes fourteen
 * descendant lookups in field order. After the last lookup succeeds, bind passes everything to the
 * private constructor; otherwise it throws a NullPointerException with the first missing id's
 * resource name. Because every field is final and set once, the holder always points at the views
 * from the tree it was bound to.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the btn prefix this is typed as ImageView; bind asks for ImageView under btn_clear.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CheckBox cbPolicy;

  /**
   * A ConstraintLayout nested inside the root and reached by its own id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final EditText edtAccount;

  /**
   * edtAccount and edtPassword share the EditText type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWechat;

  /**
   * The id R.id.toggleButton is camel-case, unlike the snake_case ids of the other views, so any
   * rename must keep the field and the layout id in step.
   */
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private; called only from bind, once all fourteen views are known to exist.
   */
  private ZActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear,
      @NonNull CheckBox cbPolicy, @NonNull ConstraintLayout clCheck, @NonNull EditText edtAccount,
      @NonNull EditText edtPassword, @NonNull ImageView ivBack, @NonNull ImageView ivSetting,
      @NonNull ImageView ivWechat, @NonNull ToggleButton toggleButton, @NonNull TextView tvForget,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLogin, @NonNull TextView tvPolicy,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.cbPolicy = cbPolicy;
    this.clCheck = clCheck;
    this.edtAccount = edtAccount;
    this.edtPassword = edtPassword;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivWechat = ivWechat;
    this.toggleButton = toggleButton;
    this.tvForget = tvForget;
    this.tvIntroduce = tvIntroduce;
    this.tvLogin = tvLogin;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout_* attributes of the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, while the parent, if
    // any, still shapes its layout params.
    View root = inflater.inflate(R.layout.z_activity_login, parent, false);
    // addView runs on the parent without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed from btn_clear to tv_register; with several views missing, only the earliest
    // in this sequence appears in the error.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.cl_check;
      ConstraintLayout clCheck = ViewBindings.findChildViewById(rootView, id);
      if (clCheck == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The id here is R.id.toggleButton, not toggle_button.
      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new ZActivityLoginBinding((ConstraintLayout) rootView, btnClear, cbPolicy, clCheck,
          edtAccount, edtPassword, ivBack, ivSetting, ivWechat, toggleButton, tvForget, tvIntroduce,
          tvLogin, tvPolicy, tvRegister);
    }
    // For example, a layout without tv_policy passes the first thirteen checks, breaks at
    // tv_policy, and the message ends in id/tv_policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
