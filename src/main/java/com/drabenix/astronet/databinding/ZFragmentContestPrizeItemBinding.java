/*
 * Wraps the prize entry layout: a card, avatar, level, video and work images, a player container
 * and three text fields. bind takes the root itself as clItem, then looks up nine children by id
 * in declaration order. It stops at the first missing one and throws a NullPointerException with
 * that resource's name. Because the constructor is private, a binding exists only after every
 * lookup has succeeded.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZFragmentContestPrizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CardView cvWork;

  /**
   * Typed as the Material ShapeableImageView; if the view with id iv_avatar is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWork;

  /**
   * A ConstraintLayout found by id beneath the root, unlike clItem, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTitle;

  private ZFragmentContestPrizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CardView cvWork,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivVideo,
      @NonNull ImageView ivWork, @NonNull ConstraintLayout playerContainer,
      @NonNull TextView tvNickname, @NonNull TextView tvPrize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.cvWork = cvWork;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivVideo = ivVideo;
    this.ivWork = ivWork;
    this.playerContainer = playerContainer;
    this.tvNickname = tvNickname;
    this.tvPrize = tvPrize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentContestPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentContestPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and bind receives the
    // item root instead of the parent.
    View root = inflater.inflate(R.layout.z_fragment_contest_prize_item, parent, false);
    // The parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentContestPrizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // id is updated before each lookup, so a break reports the view whose lookup just failed.
      id = R.id.cv_work;
      CardView cvWork = ViewBindings.findChildViewById(rootView, id);
      if (cvWork == null) {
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

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ZFragmentContestPrizeItemBinding((ConstraintLayout) rootView, clItem, cvWork,
          ivAvatar, ivLevel, ivVideo, ivWork, playerContainer, tvNickname, tvPrize, tvTitle);
    }
    // Converts the id to its "package:id/name" form, e.g. "com.drabenix.astronet:id/tv_prize".
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never looked up; for example, a missing iv_video leaves
    // iv_work through tv_title unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
