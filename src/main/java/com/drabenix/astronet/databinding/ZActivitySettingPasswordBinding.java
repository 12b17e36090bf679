/*
 * Binds the z_activity_setting_password layout to its ConstraintLayout root and eighteen child
 * views. Among these are three EditText fields, three ImageViews and three ToggleButtons, grouped
 * as old, new and confirm, plus the three ConstraintLayouts that hold them. Both inflate overloads
 * lead into bind, which resolves each id once in a fixed order and calls the private constructor
 * only after all eighteen are found. The result holds only final, non-null references, so callers
 * can use every field directly. The first id that cannot be found ends binding with an exception
 * that names it.
 */
package com.drabenix.astronet.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, typed as ConstraintLayout after the cast
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clNew;

  @NonNull
  public final ConstraintLayout clOld;

  @NonNull
  public final EditText edtConfirm;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmClear;

  /**
   * A ToggleButton, unlike the ImageView clear fields beside it, so it has a checked state that
   * can be read and set.
   */
  @NonNull
  public final ToggleButton ivConfirmToggle;

  @NonNull
  public final ImageView ivNewClear;

  @NonNull
  public final ToggleButton ivNewToggle;

  @NonNull
  public final ImageView ivOldClear;

  @NonNull
  public final ToggleButton ivOldToggle;

  @NonNull
  public final LinearLayout layOldPasswordInput;

  /**
   * Held as a plain View; only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, after confirming each of the eighteen views exists, so
   * no argument here is null.
   */
  private ZActivitySettingPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clNew,
      @NonNull ConstraintLayout clOld, @NonNull EditText edtConfirm,
      @NonNull EditText edtNewPassword, @NonNull EditText edtOldPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmClear, @NonNull ToggleButton ivConfirmToggle,
      @NonNull ImageView ivNewClear, @NonNull ToggleButton ivNewToggle,
      @NonNull ImageView ivOldClear, @NonNull ToggleButton ivOldToggle,
      @NonNull LinearLayout layOldPasswordInput, @NonNull View line, @NonNull TextView tvAccount,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.clNew = clNew;
    this.clOld = clOld;
    this.edtConfirm = edtConfirm;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.ivBack = ivBack;
    this.ivConfirmClear = ivConfirmClear;
    this.ivConfirmToggle = ivConfirmToggle;
    this.ivNewClear = ivNewClear;
    this.ivNewToggle = ivNewToggle;
    this.ivOldClear = ivOldClear;
    this.ivOldToggle = ivOldToggle;
    this.layOldPasswordInput = layOldPasswordInput;
    this.line = line;
    this.tvAccount = tvAccount;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the returned layout is not
   * yet part of any hierarchy.
   */
  @NonNull
  public static ZActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the returned view as the layout root
    // instead of the parent; a non-null parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.z_activity_setting_password, parent, false);
    // Calling with attachToParent true and a null parent throws from addView, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups start from the inflated root, not the parent, so matching ids elsewhere in the
    // parent cannot satisfy them.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a ConstraintLayout and all
   * eighteen ids sit below it.
   */
  @NonNull
  public static ZActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing one in it. If the three
      // ConstraintLayouts and edt_confirm are found but edt_new_password is not, the error names
      // edt_new_password and the remaining thirteen lookups never run.
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.cl_new;
      ConstraintLayout clNew = ViewBindings.findChildViewById(rootView, id);
      if (clNew == null) {
        break missingId;
      }

      id = R.id.cl_old;
      ConstraintLayout clOld = ViewBindings.findChildViewById(rootView, id);
      if (clOld == null) {
        break missingId;
      }

      id = R.id.edt_confirm;
      EditText edtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirm == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      EditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm_clear;
      ImageView ivConfirmClear = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmClear == null) {
        break missingId;
      }

      id = R.id.iv_confirm_toggle;
      ToggleButton ivConfirmToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmToggle == null) {
        break missingId;
      }

      id = R.id.iv_new_clear;
      ImageView ivNewClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNewClear == null) {
        break missingId;
      }

      id = R.id.iv_new_toggle;
      ToggleButton ivNewToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivNewToggle == null) {
        break missingId;
      }

      id = R.id.iv_old_clear;
      ImageView ivOldClear = ViewBindings.findChildViewById(rootView, id);
      if (ivOldClear == null) {
        break missingId;
      }

      id = R.id.iv_old_toggle;
      ToggleButton ivOldToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivOldToggle == null) {
        break missingId;
      }

      id = R.id.lay_old_password_input;
      LinearLayout layOldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (layOldPasswordInput == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all eighteen views in hand; the cast throws ClassCastException when
      // rootView is some other kind of view.
      return new ZActivitySettingPasswordBinding((ConstraintLayout) rootView, clConfirm, clNew,
          clOld, edtConfirm, edtNewPassword, edtOldPassword, ivBack, ivConfirmClear,
          ivConfirmToggle, ivNewClear, ivNewToggle, ivOldClear, ivOldToggle, layOldPasswordInput,
          line, tvAccount, tvConfirm, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no partly filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
