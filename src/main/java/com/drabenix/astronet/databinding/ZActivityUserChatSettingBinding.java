/*
 * Binds the z_activity_user_chat_setting layout to eight views alongside the root: a platform
 * Switch, two nested ConstraintLayouts, a ShapeableImageView, an ImageView and three TextViews.
 * inflate builds the tree and passes it to bind. bind checks the eight ids in field order and
 * creates the binding only when every one resolves; otherwise it throws with the name of the first
 * id not found. The fields are public and final, so callers read the views directly.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ZActivityUserChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Switch; the element with id bt_switch must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final Switch btSwitch;

  /**
   * clClear and clReport are ConstraintLayouts nested below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  private ZActivityUserChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch btSwitch, @NonNull ConstraintLayout clClear,
      @NonNull ConstraintLayout clReport, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextView tvFollow, @NonNull TextView tvNickname,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.btSwitch = btSwitch;
    this.clClear = clClear;
    this.clReport = clReport;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityUserChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent false is the only workable choice and the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityUserChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_activity_user_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityUserChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for all eight lookups. Trace: if cl_report is missing, bt_switch and cl_clear
    // succeed and the third check breaks with id equal to R.id.cl_report. iv_avatar through
    // tv_sign are then skipped.
    missingId: {
      id = R.id.bt_switch;
      Switch btSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      id = R.id.cl_clear;
      ConstraintLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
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

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root cast happens here, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after all children resolve.
      return new ZActivityUserChatSettingBinding((ConstraintLayout) rootView, btSwitch, clClear,
          clReport, ivAvatar, ivBack, tvFollow, tvNickname, tvSign);
    }
    // Looks up the name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
