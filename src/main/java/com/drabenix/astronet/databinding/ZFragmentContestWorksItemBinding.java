/*
 * Wraps the contest works list item: a card, an avatar, video and work images, a ShapeTextView and
 * two text fields beneath a ConstraintLayout root. bind resolves the seven children by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. The private
 * constructor receives only a full set. Unlike the prize item, the root is not exposed as a
 * separate public field.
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
import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

public final class ZFragmentContestWorksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWork;

  /**
   * A ShapeTextView rather than a plain TextView; a tv_hot view of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvHot;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private ZFragmentContestWorksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItem, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivVideo,
      @NonNull ImageView ivWork, @NonNull ShapeTextView tvHot, @NonNull TextView tvNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivAvatar = ivAvatar;
    this.ivVideo = ivVideo;
    this.ivWork = ivWork;
    this.tvHot = tvHot;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentContestWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentContestWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and bind receives the
    // item root instead of the parent.
    View root = inflater.inflate(R.layout.z_fragment_contest_works_item, parent, false);
    // The parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentContestWorksItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; the card is searched for beneath the root, which is not itself a
      // candidate.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_hot;
      ShapeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast of the root still fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new ZFragmentContestWorksItemBinding((ConstraintLayout) rootView, cvItem, ivAvatar,
          ivVideo, ivWork, tvHot, tvNickname, tvTitle);
    }
    // Example: a missing tv_hot gives a message ending in "id/tv_hot", and tv_nickname and
    // tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
