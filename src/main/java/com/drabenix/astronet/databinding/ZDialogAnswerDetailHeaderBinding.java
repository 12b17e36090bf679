/*
 * Binds the header layout z_dialog_answer_detail_header, whose root is a ConstraintLayout, to
 * eight child views. These are an avatar, a level image, five text views and a divider. inflate
 * forwards the freshly inflated root to bind. bind resolves the ids in order and either builds the
 * binding with all of them or throws a NullPointerException naming the first absent id. Because
 * every field is final and checked non-null before construction, holders can use the fields
 * directly without null checks.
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

/**
 * This class shares the ids iv_avatar and iv_level with ZDialogAnswerInviteItemBinding. Each bind
 * searches only its own root, so the same id name in different layouts does not clash.
 */
public final class ZDialogAnswerDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * 等级相关图片显示
   */
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvContent;

  /**
   * This field is typed as a plain View, so any view class under R.id.tv_divider satisfies bind.
   * The tv prefix does not make it a TextView.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ZDialogAnswerDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLevel,
      @NonNull TextView tvAllComment, @NonNull TextView tvContent, @NonNull View tvDivider,
      @NonNull TextView tvFollow, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.tvAllComment = tvAllComment;
    this.tvContent = tvContent;
    this.tvDivider = tvDivider;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in the XML are not resolved against a
    // container. Use the three-argument form when the header goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_dialog_answer_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogAnswerDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new ZDialogAnswerDetailHeaderBinding((ConstraintLayout) rootView, ivAvatar, ivLevel,
          tvAllComment, tvContent, tvDivider, tvFollow, tvNickname, tvTime);
    }
    // For example, with every view except tv_time present, the chain passes seven checks and
    // breaks at the last one, and the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
