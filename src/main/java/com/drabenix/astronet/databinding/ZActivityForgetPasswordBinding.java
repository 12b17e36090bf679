/*
 * Holds typed references into the z_activity_forget_password layout: two EditTexts, three
 * ImageViews, two ToggleButtons and a TextView, all under a ConstraintLayout root. inflate
 * produces the view tree and bind fills the holder, failing fast with the name of the first
 * missing id. The field names pair each edit field with a clear icon and a toggle, but the holder
 * itself sets no listeners and links nothing; any such wiring has to be done by whoever uses the
 * fields.
 */
package com.drabenix.astronet.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtConfirm;

  /**
   * edtNew and edtConfirm share the EditText type, so only their ids separate them; bind cannot
   * detect the two being swapped in the layout.
   */
  @NonNull
  public final EditText edtNew;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmClear;

  @NonNull
  public final ImageView ivNewClear;

  /**
   * Typed as ToggleButton; a plain CompoundButton under toggle_confirm would fail the type cast in
   * bind.
   */
  @NonNull
  public final ToggleButton toggleConfirm;

  @NonNull
  public final ToggleButton toggleNew;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private; instances exist only after bind has confirmed all eight views.
   */
  private ZActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtConfirm, @NonNull EditText edtNew, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmClear, @NonNull ImageView ivNewClear,
      @NonNull ToggleButton toggleConfirm, @NonNull ToggleButton toggleNew,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.edtConfirm = edtConfirm;
    this.edtNew = edtNew;
    this.ivBack = ivBack;
    this.ivConfirmClear = ivConfirmClear;
    this.ivNewClear = ivNewClear;
    this.toggleConfirm = toggleConfirm;
    this.toggleNew = toggleNew;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left detached and without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params but is not attached here, so root is always the layout's
    // own top view.
    View root = inflater.inflate(R.layout.z_activity_forget_password, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run edt_confirm first and tv_commit last; the first miss stops the rest and picks the
    // id in the error.
    missingId: {
      id = R.id.edt_confirm;
      EditText edtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirm == null) {
        break missingId;
      }

      id = R.id.edt_new;
      EditText edtNew = ViewBindings.findChildViewById(rootView, id);
      if (edtNew == null) {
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

      id = R.id.iv_new_clear;
      ImageView ivNewClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNewClear == null) {
        break missingId;
      }

      id = R.id.toggle_confirm;
      ToggleButton toggleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (toggleConfirm == null) {
        break missingId;
      }

      id = R.id.toggle_new;
      ToggleButton toggleNew = ViewBindings.findChildViewById(rootView, id);
      if (toggleNew == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Only reached once all eight lookups are non-null; the root cast needs a ConstraintLayout
      // at the top of the layout.
      return new ZActivityForgetPasswordBinding((ConstraintLayout) rootView, edtConfirm, edtNew,
          ivBack, ivConfirmClear, ivNewClear, toggleConfirm, toggleNew, tvCommit);
    }
    // For a layout lacking toggle_new, the message ends in id/toggle_new, because the earlier
    // checks pass and this one breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
