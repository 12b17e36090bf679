/*
 * Binds the work card item layout, whose root is a ConstraintLayout, to eleven child views: a
 * CardView, a ShapeableImageView avatar, three ImageViews, five text views and one more label,
 * where tvMore, tvReview and tvViewed are ShapeTextView. inflate inflates the layout and hands the
 * root to bind. bind resolves the children one by one in a fixed order, and it returns an instance
 * only when all eleven are present. Otherwise it throws a NullPointerException that carries the
 * resource name of the first missing id. Every field is final and set once in the private
 * constructor, so each reference stays tied to the view tree it was bound from.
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

public final class ZLayoutItemWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPicked;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final ShapeTextView tvMore;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final ShapeTextView tvReview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvViewed;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no field is ever null.
   */
  private ZLayoutItemWorkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvItem,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPicked, @NonNull ImageView ivVideo,
      @NonNull ImageView ivWork, @NonNull TextView tvAuthor, @NonNull ShapeTextView tvMore,
      @NonNull TextView tvPraise, @NonNull ShapeTextView tvReview, @NonNull TextView tvTitle,
      @NonNull ShapeTextView tvViewed) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivAvatar = ivAvatar;
    this.ivPicked = ivPicked;
    this.ivVideo = ivVideo;
    this.ivWork = ivWork;
    this.tvAuthor = tvAuthor;
    this.tvMore = tvMore;
    this.tvPraise = tvPraise;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
    this.tvViewed = tvViewed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from XML get no container to apply to; the
    // caller supplies layout params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects, not the
    // parent. Attaching happens afterwards, so attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.z_layout_item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, if the first seven views
    // resolve but tv_praise is absent, id holds R.id.tv_praise, the message names it, and
    // tv_review, tv_title and tv_viewed are never looked up.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so this assignment casts the found view to
      // ShapeableImageView; a plain ImageView with this id would throw ClassCastException rather
      // than return null.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
      if (ivPicked == null) {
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

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // Same implicit cast as the other typed lookups: the view with tv_more must be a
      // ShapeTextView.
      ShapeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_review;
      ShapeTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewed;
      ShapeTextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; getRoot returns it with that type.
      return new ZLayoutItemWorkBinding((ConstraintLayout) rootView, cvItem, ivAvatar, ivPicked,
          ivVideo, ivWork, tvAuthor, tvMore, tvPraise, tvReview, tvTitle, tvViewed);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
