/*
 * Holds typed references to the views of the z_activity_setting_privacy_export layout, so callers
 * need no id lookups of their own. Either inflate overload inflates that layout and passes its
 * root to bind. bind can also be called on a view tree already inflated from the layout. bind
 * looks up every required id in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so an instance is only built when every field has a view. getRoot hands back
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZActivitySettingPrivacyExportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever root it receives to ConstraintLayout, so a
   * layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layAboutUs;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Private, so every instance comes through bind, which has already rejected any null lookup
   * result.
   */
  private ZActivitySettingPrivacyExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clWechat,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layAboutUs, @NonNull View line, @NonNull TextView tvAccount,
      @NonNull TextView tvAppVersion, @NonNull TextView tvFacebookName,
      @NonNull TextView tvNickname, @NonNull TextView tvSex, @NonNull TextView tvSignature,
      @NonNull TextView tvSub, @NonNull TextView tvTitle, @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.clFacebook = clFacebook;
    this.clWechat = clWechat;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.layAboutUs = layAboutUs;
    this.line = line;
    this.tvAccount = tvAccount;
    this.tvAppVersion = tvAppVersion;
    this.tvFacebookName = tvFacebookName;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so its layout_ attributes
   * are not applied until some container supplies params.
   */
  @NonNull
  public static ZActivitySettingPrivacyExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingPrivacyExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true the inflater would return
    // the parent instead of the layout root, and bind needs the root. A non-null parent is still
    // used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.z_activity_setting_privacy_export, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order and lookups stop at the first null. If both tv_sex and tv_title
   * are absent, the message names tv_sex and tv_title is never searched.
   */
  @NonNull
  public static ZActivitySettingPrivacyExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_facebook;
      // The result type is inferred from this declaration. A view with this id but of another
      // class therefore throws a ClassCastException here instead of yielding null.
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lay_about_us;
      ConstraintLayout layAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layAboutUs == null) {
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

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_facebook_name;
      TextView tvFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view.
      return new ZActivitySettingPrivacyExportBinding((ConstraintLayout) rootView, clFacebook,
          clWechat, ivAvatar, ivBack, layAboutUs, line, tvAccount, tvAppVersion, tvFacebookName,
          tvNickname, tvSex, tvSignature, tvSub, tvTitle, tvWechatName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
