/*
 * Binds the badge-share dialog layout to typed references to its ConstraintLayout root and fifteen
 * child views: a ShapeConstraintLayout content container, two ImageViews, a ShapeableImageView and
 * eleven TextViews. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves every child by ID in alphabetical order and calls the private constructor only when all
 * fifteen are present. If any lookup fails, bind throws a NullPointerException naming the first
 * absent ID, so no partly filled binding can exist.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

public final class ZDialogBadgeShareBinding implements ViewBinding {
  /**
   * The root is a plain ConstraintLayout, while clContent is looked up by ID beneath it as a
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  /**
   * Typed ShapeableImageView, so the view with ID tv_logo must be one; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView tvLogo;

  /**
   * Bound from the ID tv_logo_2; the underscore before the digit disappears in the field name.
   */
  @NonNull
  public final TextView tvLogo2;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameSuffix;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Fifteen views follow the root in alphabetical ID order. Most share the TextView type, so two
   * swapped arguments here or in the call in bind would still compile and would silently mislabel
   * views.
   */
  private ZDialogBadgeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBadge, @NonNull TextView tvCancel, @NonNull TextView tvClose,
      @NonNull ShapeableImageView tvLogo, @NonNull TextView tvLogo2, @NonNull TextView tvMoment,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameSuffix, @NonNull TextView tvSave,
      @NonNull TextView tvStage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvLogo = tvLogo;
    this.tvLogo2 = tvLogo2;
    this.tvMoment = tvMoment;
    this.tvNickname = tvNickname;
    this.tvNicknameSuffix = tvNicknameSuffix;
    this.tvSave = tvSave;
    this.tvStage = tvStage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogBadgeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogBadgeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_dialog_badge_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogBadgeShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break carries the failing ID out. With
    // cl_content through tv_save present but tv_stage absent, the remaining three lookups are
    // skipped and the message names tv_stage.
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      ShapeableImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo_2;
      TextView tvLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo2 == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_suffix;
      TextView tvNicknameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSuffix == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException here rather than a missing-ID error.
      return new ZDialogBadgeShareBinding((ConstraintLayout) rootView, clContent, ivAvatar, ivBadge,
          tvCancel, tvClose, tvLogo, tvLogo2, tvMoment, tvNickname, tvNicknameSuffix, tvSave,
          tvStage, tvSubtitle, tvTitle, tvWechat);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
