/*
 * Gives typed access to the twelve views of the thought detail header layout, among them a
 * ShapeableImageView, a LinearLayout and a plain View. Both inflate overloads inflate the layout
 * without attaching it inside the inflater and pass the root to bind. bind finds each view by id
 * in a fixed order and builds the binding only when all twelve are present; otherwise it throws
 * with the first missing id's name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZActivityThoughtDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthor;

  /**
   * Requires a ShapeableImageView from the Material library under iv_avatar; a plain ImageView
   * there fails the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvCategory;

  /**
   * Plain View, so only the absence of tv_divider, never its type, can make bind fail.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references bind found; many arguments are TextView, so their order must stay in
   * step with bind's call.
   */
  private ZActivityThoughtDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthor, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llWeb, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvCategory, @NonNull View tvDivider, @NonNull TextView tvFollow,
      @NonNull TextView tvInvite, @NonNull TextView tvNickname, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAuthor = clAuthor;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.llWeb = llWeb;
    this.tvAnswerCount = tvAnswerCount;
    this.tvCategory = tvCategory;
    this.tvDivider = tvDivider;
    this.tvFollow = tvFollow;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ZActivityThoughtDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityThoughtDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the header's root for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.z_activity_thought_detail_header, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws, the root stays added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ZActivityThoughtDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id holds the most recent lookup, so the error names the first missing view in order from
    // cl_author to tv_title; for example, with both iv_level and tv_time absent, only iv_level is
    // reported.
    missingId: {
      id = R.id.cl_author;
      ConstraintLayout clAuthor = ViewBindings.findChildViewById(rootView, id);
      if (clAuthor == null) {
        break missingId;
      }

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

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the view given to bind to
      // be a ConstraintLayout.
      return new ZActivityThoughtDetailHeaderBinding((ConstraintLayout) rootView, clAuthor, ivAvatar,
          ivLevel, llWeb, tvAnswerCount, tvCategory, tvDivider, tvFollow, tvInvite, tvNickname,
          tvTime, tvTitle);
    }
    // Converts the failed id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's result non-null; callers that bind an unfamiliar tree must catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
