/*
 * Gives typed, non-null access to the root and twenty-five child views of the z_activity_setting
 * layout: twelve ConstraintLayouts, seven TextViews, four ImageViews, one LinearLayout and one
 * plain View. Both inflate overloads build the tree and pass it to bind, which can also be called
 * on a tree inflated elsewhere. bind checks every child in a fixed sequence and either builds an
 * instance holding all of them or throws on the first id it cannot find, so callers never see a
 * partly filled binding.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the other fields are public and final, so callers read them
   * directly but cannot reassign them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cachetv;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clBlack;

  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clSecurity;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout clTranslate;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView imgd;

  @NonNull
  public final ImageView imgd2;

  @NonNull
  public final ImageView imgl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel8;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies twenty-six references, the root first and then
   * the children in the same order bind finds them, each already checked for null.
   */
  private ZActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cachetv,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clBlack,
      @NonNull ConstraintLayout clCache, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clPrivacy,
      @NonNull ConstraintLayout clSecurity, @NonNull ConstraintLayout clTheme,
      @NonNull ConstraintLayout clTranslate, @NonNull ConstraintLayout clUserInfo,
      @NonNull ImageView imgd, @NonNull ImageView imgd2, @NonNull ImageView imgl,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull LinearLayout llUser,
      @NonNull TextView loginTv, @NonNull TextView tvLanguage, @NonNull TextView tvLevel1,
      @NonNull TextView tvLevel8, @NonNull TextView tvTheme, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cachetv = cachetv;
    this.clAboutUs = clAboutUs;
    this.clBlack = clBlack;
    this.clCache = clCache;
    this.clFeedback = clFeedback;
    this.clLanguage = clLanguage;
    this.clLogout = clLogout;
    this.clMessage = clMessage;
    this.clPrivacy = clPrivacy;
    this.clSecurity = clSecurity;
    this.clTheme = clTheme;
    this.clTranslate = clTranslate;
    this.clUserInfo = clUserInfo;
    this.imgd = imgd;
    this.imgd2 = imgd2;
    this.imgl = imgl;
    this.ivBack = ivBack;
    this.line = line;
    this.llUser = llUser;
    this.loginTv = loginTv;
    this.tvLanguage = tvLanguage;
    this.tvLevel1 = tvLevel1;
    this.tvLevel8 = tvLevel8;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ZActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only supplies layout parameters for
    // the root. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.z_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ZActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw below with id still set to the lookup that
    // failed. For example, if the first seven lookups succeed and cl_message is absent, id is
    // R.id.cl_message and only that name is reported, even if later ids are absent too.
    missingId: {
      id = R.id.cachetv;
      // Only descendants of rootView are searched, so an id carried by the root itself does not
      // count as found.
      TextView cachetv = ViewBindings.findChildViewById(rootView, id);
      if (cachetv == null) {
        break missingId;
      }

      id = R.id.cl_about_us;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_black;
      ConstraintLayout clBlack = ViewBindings.findChildViewById(rootView, id);
      if (clBlack == null) {
        break missingId;
      }

      id = R.id.cl_cache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_security;
      ConstraintLayout clSecurity = ViewBindings.findChildViewById(rootView, id);
      if (clSecurity == null) {
        break missingId;
      }

      id = R.id.cl_theme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.cl_translate;
      ConstraintLayout clTranslate = ViewBindings.findChildViewById(rootView, id);
      if (clTranslate == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.imgd;
      // Each typed assignment casts the lookup result, so a view with this id that is not an
      // ImageView throws ClassCastException rather than being reported as missing.
      ImageView imgd = ViewBindings.findChildViewById(rootView, id);
      if (imgd == null) {
        break missingId;
      }

      id = R.id.imgd2;
      ImageView imgd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgd2 == null) {
        break missingId;
      }

      id = R.id.imgl;
      ImageView imgl = ViewBindings.findChildViewById(rootView, id);
      if (imgl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the typed lookups, assigning to View inserts no class check, so any view with this
      // id passes and only its presence is checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level8;
      TextView tvLevel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel8 == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ZActivitySettingBinding((ConstraintLayout) rootView, cachetv, clAboutUs, clBlack,
          clCache, clFeedback, clLanguage, clLogout, clMessage, clPrivacy, clSecurity, clTheme,
          clTranslate, clUserInfo, imgd, imgd2, imgl, ivBack, line, llUser, loginTv, tvLanguage,
          tvLevel1, tvLevel8, tvTheme, tvTitle);
    }
    // getResourceName yields the full package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
