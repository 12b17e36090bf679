/*
 * Binds the z_activity_register layout to nine required children plus the root: a CheckBox, a
 * nested ConstraintLayout, an EditText, an ImageView and five TextViews. The inflate overloads
 * create the tree and pass it to bind. bind looks up the ids in field order and builds the
 * instance only when all nine are present. The first absent id ends the lookup with a
 * NullPointerException naming it.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPolicy;

  /**
   * A ConstraintLayout inside the root, not the root itself; getRoot returns the separate
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTitle;

  private ZActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPolicy,
      @NonNull ConstraintLayout clCheck, @NonNull EditText edtAccount, @NonNull ImageView ivBack,
      @NonNull TextView tvChange, @NonNull TextView tvCountryCode, @NonNull TextView tvNext,
      @NonNull TextView tvPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.clCheck = clCheck;
    this.edtAccount = edtAccount;
    this.ivBack = ivBack;
    this.tvChange = tvChange;
    this.tvCountryCode = tvCountryCode;
    this.tvNext = tvNext;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached, so the caller places it, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params that match parent. Attachment
    // happens in the next lines, and only on request.
    View root = inflater.inflate(R.layout.z_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each check either continues or breaks with id set to the failing lookup. Trace: if
    // cb_policy, cl_check and edt_account are found but iv_back is missing, the break leaves id
    // equal to R.id.iv_back. The remaining five ids are never searched.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two TextViews of the same type would still compile but bind the wrong views.
      return new ZActivityRegisterBinding((ConstraintLayout) rootView, cbPolicy, clCheck,
          edtAccount, ivBack, tvChange, tvCountryCode, tvNext, tvPolicy, tvTitle);
    }
    // Converts the stored int id to its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
