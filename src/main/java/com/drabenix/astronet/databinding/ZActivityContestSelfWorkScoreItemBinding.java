/*
 * Maps the layout z_activity_contest_self_work_score_item onto a ConstraintLayout root and five
 * descendants: a ShapeableImageView, an ImageView and three TextViews. Views are resolved once in
 * bind and kept in final fields, so the holder reflects the tree as it was when bound. inflate
 * simply inflates the layout and passes the result to bind.
 */
package com.drabenix.astronet.databinding;

import android.annotation.SuppressLint;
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

/**
* A view binding for a layout resource {@code z_activity_contest_self_work_score_item.xml}.
* This class holds a reference to the views declared in that file
* and provides their initialisation through the {@link #inflate} factory method.
*/
public final class ZActivityContestSelfWorkScoreItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Id: iv_avatar
   * Type: {@link ShapeableImageView}
   */
  public final ShapeableImageView ivAvatar;

  /**
   * Id: iv_level
   * Type: {@link ImageView}
   */
  public final ImageView ivLevel;

  /**
   * Id: tv_action
   * Type: {@link TextView}
   */
  public final TextView tvAction;

  /**
   * Id: tv_nickname
   * Type: {@link TextView}
   */
  public final TextView tvNickname;

  /**
   * Id: tv_time
   * Type: {@link TextView}
   */
  public final TextView tvTime;

  /**
   * Instances come only from bind, after each view reference has been found and checked against
   * null.
   */
  private ZActivityContestSelfWorkScoreItemBinding(ConstraintLayout rootView,
      ShapeableImageView ivAvatar, ImageView ivLevel, TextView tvAction, TextView tvNickname,
      TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.tvAction = tvAction;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the new view stays detached and has no parent layout
   * params.
   */
  @NonNull
  public static ZActivityContestSelfWorkScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityContestSelfWorkScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below instead of here, which keeps the inflater from
    // returning the parent rather than the inflated root.
    View root = inflater.inflate(R.layout.z_activity_contest_self_work_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZActivityContestSelfWorkScoreItemBinding.bind(root);
  }

  /**
   * Checks iv_avatar, iv_level, tv_action, tv_nickname and tv_time in that order and reports only
   * the first missing one, so a layout lacking both tv_action and tv_time fails naming tv_action.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static ZActivityContestSelfWorkScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast, not checked, so a root of any other type throws ClassCastException here.
      return new ZActivityContestSelfWorkScoreItemBinding((ConstraintLayout) rootView, ivAvatar,
          ivLevel, tvAction, tvNickname, tvTime);
    }
    // Converts the failing int id back to its full resource name for the message; an id unknown to
    // these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
