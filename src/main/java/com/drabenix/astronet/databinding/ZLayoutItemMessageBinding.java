/*
 * Binds the z_layout_item_message layout to typed references: the ConstraintLayout root, also
 * exposed as clItem, plus an avatar, a second image and three text views. Callers either inflate a
 * new tree or pass an existing one to bind, and inflate always ends in bind. bind resolves the
 * five children by ID in order. It yields a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first absent ID.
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

public final class ZLayoutItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a nested ConstraintLayout; getRoot() returns the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeableImageView ivMessageAvatar;

  @NonNull
  public final ImageView ivMessageRed;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ZLayoutItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView ivMessageAvatar,
      @NonNull ImageView ivMessageRed, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivMessageAvatar = ivMessageAvatar;
    this.ivMessageRed = ivMessageRed;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so attachToParent is false and no addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching. When attachToParent is true, the
    // root is added once afterwards with addView, after the parent's existing children.
    View root = inflater.inflate(R.layout.z_layout_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. The check order iv_message_avatar, iv_message_red,
    // tv_message_content, tv_message_time, tv_message_title therefore decides which ID is reported
    // when more than one is missing.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_message_avatar;
      ShapeableImageView ivMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message_red;
      ImageView ivMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRed == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new ZLayoutItemMessageBinding((ConstraintLayout) rootView, clItem, ivMessageAvatar,
          ivMessageRed, tvMessageContent, tvMessageTime, tvMessageTitle);
    }
    // For example, with tv_message_time missing, id still holds R.id.tv_message_time and the
    // thrown message ends with id/tv_message_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
