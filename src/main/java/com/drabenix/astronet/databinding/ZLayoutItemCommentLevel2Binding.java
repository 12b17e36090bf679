/*
 * Gives typed access to the views of a comment item layout that has thirteen required children,
 * among them avatar, nickname, reply, time and like-count fields. Callers either inflate the
 * layout, which passes the new root to bind, or call bind on a view they already hold. bind
 * resolves each child by id in a fixed order and gives up at the first one absent, throwing an
 * exception that carries that id's resource name. A returned binding therefore holds a non-null
 * view in every final field, fixed for its lifetime.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZLayoutItemCommentLevel2Binding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the very view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameFull;

  @NonNull
  public final TextView tvReplayNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvUserReply;

  private ZLayoutItemCommentLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clPraise,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNickname, @NonNull TextView tvNicknameFull,
      @NonNull TextView tvReplayNickname, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvTrans, @NonNull TextView tvUserReply) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clPraise = clPraise;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvNicknameFull = tvNicknameFull;
    this.tvReplayNickname = tvReplayNickname;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvTrans = tvTrans;
    this.tvUserReply = tvUserReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the root are not turned into LayoutParams, and
   * the view stays detached.
   */
  @NonNull
  public static ZLayoutItemCommentLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag keeps the inflater returning the item root rather than the parent, while the
   * parent still provides LayoutParams. When attachToParent is true the root is added afterwards
   * with addView, so parent must not be null then.
   */
  @NonNull
  public static ZLayoutItemCommentLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_layout_item_comment_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but its root must be a ConstraintLayout, or the cast in the return
   * throws ClassCastException. For example, a layout lacking tv_nickname_full and tv_user_reply
   * fails on tv_nickname_full, the earlier of the two.
   */
  @NonNull
  public static ZLayoutItemCommentLevel2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the id that failed, for the throw below.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_full;
      TextView tvNicknameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFull == null) {
        break missingId;
      }

      id = R.id.tv_replay_nickname;
      TextView tvReplayNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayNickname == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tv_user_reply;
      TextView tvUserReply = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReply == null) {
        break missingId;
      }

      return new ZLayoutItemCommentLevel2Binding((ConstraintLayout) rootView, clItem, clPraise,
          ivAvatar, tvContent, tvLike, tvLikeNum, tvNickname, tvNicknameFull, tvReplayNickname,
          tvReply, tvTime, tvTrans, tvUserReply);
    }
    // The numeric id is turned into its resource name so the message shows a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
