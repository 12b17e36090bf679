/*
 * Builds and binds the views of one comment item layout so callers get typed fields instead of
 * repeated id lookups. A binding comes either from inflate, which builds the layout and passes its
 * root to bind, or from bind on a view that already exists. bind looks up thirteen required
 * children by id and stops at the first one that is absent. When that happens it throws an
 * exception naming that id, so any binding it returns has every field set. All fields are final
 * and set once in the private constructor, so the views a binding holds never change after
 * creation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZLayoutItemCommentLevel1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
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
  public final ImageView ivLevel;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrans;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null.
   */
  private ZLayoutItemCommentLevel1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clPraise,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLevel,
      @NonNull RecyclerView recyclerPhotos, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLine, @NonNull TextView tvNickname,
      @NonNull TextView tvReply, @NonNull TextView tvTime, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clPraise = clPraise;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.recyclerPhotos = recyclerPhotos;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvLine = tvLine;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no LayoutParams from a
   * container, and nothing is attached.
   */
  @NonNull
  public static ZLayoutItemCommentLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies LayoutParams during inflation. Passing false to the
   * inflater makes it return the item root rather than the parent, and that root is what bind
   * needs. Attaching is then a separate addView, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ZLayoutItemCommentLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_layout_item_comment_level_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a ConstraintLayout or the final cast throws ClassCastException.
   * Lookups run in a fixed order: if both iv_level and tv_time are missing, only iv_level is
   * reported.
   */
  @NonNull
  public static ZLayoutItemCommentLevel1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block is a jump target. Any null lookup breaks out of it, skipping the return,
    // and falls through to the throw with id still holding the id that failed.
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

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.recycler_photos;
      RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotos == null) {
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

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      return new ZLayoutItemCommentLevel1Binding((ConstraintLayout) rootView, clItem, clPraise,
          ivAvatar, ivLevel, recyclerPhotos, tvContent, tvLike, tvLikeNum, tvLine, tvNickname,
          tvReply, tvTime, tvTrans);
    }
    // getResourceName turns the numeric id into its readable resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
