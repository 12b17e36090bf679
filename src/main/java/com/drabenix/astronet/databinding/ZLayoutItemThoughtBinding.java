/*
 * Binds the z_layout_item_thought layout's views to typed final fields: avatar and level images, a
 * HorizontallyRecyclerView, six text views and an inner ConstraintLayout. inflate builds the
 * layout and forwards the root to bind. bind looks up ten required ids in a fixed order and
 * constructs the instance only when every one is present. It throws on the first absent id, naming
 * it. Unlike the root-aliasing bindings, clItem here is a child located by id, so it and rootView
 * are separate views.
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
import com.drabenix.kit.view.HorizontallyRecyclerView;

public final class ZLayoutItemThoughtBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by cl_item, distinct from the root it sits under.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Its type comes from com.drabenix.kit, and the view found under recycler must be of that type.
   */
  @NonNull
  public final HorizontallyRecyclerView recycler;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called from bind only after all ten lookups succeed, so every field is non-null.
   */
  private ZLayoutItemThoughtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull HorizontallyRecyclerView recycler,
      @NonNull TextView tvBlock, @NonNull TextView tvData, @NonNull TextView tvNickname,
      @NonNull TextView tvReview, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.recycler = recycler;
    this.tvBlock = tvBlock;
    this.tvData = tvData;
    this.tvNickname = tvNickname;
    this.tvReview = tvReview;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemThoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the layout detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemThoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps only with layout parameters; attaching happens in the explicit addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.z_layout_item_thought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemThoughtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves this block for the throw, carrying the id of the lookup that failed.
    missingId: {
      // cl_item is looked up first; if it and tv_title are both absent, cl_item is the one
      // reported.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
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

      id = R.id.recycler;
      HorizontallyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a non-ConstraintLayout root fails only once
      // all children have been found.
      return new ZLayoutItemThoughtBinding((ConstraintLayout) rootView, clItem, ivAvatar, ivLevel,
          recycler, tvBlock, tvData, tvNickname, tvReview, tvSummary, tvTitle);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
