/*
 * Binds the immersive work item layout, whose root ConstraintLayout doubles as clItem. Seven
 * children are resolved by id: four ImageViews, a ShapeTextView and two TextViews. inflate passes
 * the inflated root to bind. bind looks the children up in a fixed order and returns an instance
 * only when all seven are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

public final class ZLayoutItemWorkImmersiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPicked;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ShapeTextView tvMore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecommend;

  private ZLayoutItemWorkImmersiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivPhoto, @NonNull ImageView ivPicked,
      @NonNull ImageView ivTop, @NonNull ImageView ivVideo, @NonNull ShapeTextView tvMore,
      @NonNull TextView tvRank, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivPhoto = ivPhoto;
    this.ivPicked = ivPicked;
    this.ivTop = ivTop;
    this.ivVideo = ivVideo;
    this.tvMore = tvMore;
    this.tvRank = tvRank;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemWorkImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemWorkImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the item root rather than the parent.
    // Attaching is done by hand, so a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.z_layout_item_work_immersive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemWorkImmersiveBinding bind(@NonNull View rootView) {
    // clItem is the root cast to ConstraintLayout, not a looked-up child, so it is the same object
    // getRoot returns.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if iv_photo
    // and iv_picked resolve but iv_top does not, the message names iv_top and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
      if (ivPicked == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // The generic lookup casts the found view on assignment, so a plain TextView carrying
      // tv_more throws ClassCastException instead of yielding null.
      ShapeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ZLayoutItemWorkImmersiveBinding((ConstraintLayout) rootView, clItem, ivPhoto,
          ivPicked, ivTop, ivVideo, tvMore, tvRank, tvRecommend);
    }
    // getResourceName converts the numeric id into its package:type/name string so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
