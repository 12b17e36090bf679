/*
 * Binds the views of the z_activity_setting_security layout. inflate inflates that layout and
 * passes its root to bind. bind fills each field by id and throws a NullPointerException naming
 * the first id it cannot find, so a returned instance never holds a null field. getRoot returns
 * the root that bind cast to ConstraintLayout.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingSecurityBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be one, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ImageView imgd;

  @NonNull
  public final ImageView imgd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every view it passes.
   */
  private ZActivitySettingSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clDelete,
      @NonNull ConstraintLayout clPwd, @NonNull ImageView imgd, @NonNull ImageView imgd2,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull TextView tvAccount,
      @NonNull TextView tvPwd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clDelete = clDelete;
    this.clPwd = clPwd;
    this.imgd = imgd;
    this.imgd2 = imgd2;
    this.ivBack = ivBack;
    this.line = line;
    this.tvAccount = tvAccount;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind requires. Attachment, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.z_activity_setting_security, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. If cl_pwd and imgd2 are both absent,
   * only cl_pwd is reported.
   */
  @NonNull
  public static ZActivitySettingSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_account;
      // The view's class must match this declared type, or the assignment throws a
      // ClassCastException rather than leaving a null.
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_pwd;
      ConstraintLayout clPwd = ViewBindings.findChildViewById(rootView, id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.imgd;
      ImageView imgd = ViewBindings.findChildViewById(rootView, id);
      if (imgd == null) {
        break missingId;
      }

      id = R.id.imgd2;
      ImageView imgd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgd2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ZActivitySettingSecurityBinding((ConstraintLayout) rootView, clAccount, clDelete,
          clPwd, imgd, imgd2, ivBack, line, tvAccount, tvPwd, tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
