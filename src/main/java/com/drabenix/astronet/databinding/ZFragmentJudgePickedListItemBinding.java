/*
 * Binds the z_fragment_judge_picked_list_item layout, a ConstraintLayout root with a card, an
 * image and three text views. inflate builds the view tree and hands it to bind, which looks up
 * the five children in a fixed order and builds the holder only when all are present; otherwise it
 * throws with the name of the first missing id. The root is also stored as clItem, so those two
 * fields hold the same object.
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

import com.drabenix.astronet.R;

public final class ZFragmentJudgePickedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly since rootView itself is private and otherwise
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ZFragmentJudgePickedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CardView cvPhoto, @NonNull ImageView ivPhoto,
      @NonNull TextView tvRecommend, @NonNull TextView tvRecommendCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.cvPhoto = cvPhoto;
    this.ivPhoto = ivPhoto;
    this.tvRecommend = tvRecommend;
    this.tvRecommendCount = tvRecommendCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentJudgePickedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentJudgePickedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params and return the item's own
    // root; attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_fragment_judge_picked_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentJudgePickedListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups run cv_photo, iv_photo, tv_recommend, tv_recommend_count, tv_title; if cv_photo is
      // present but iv_photo is not, id still holds iv_photo when the block is left, so the
      // message names iv_photo.
      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_count;
      TextView tvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clItem are passed the same ConstraintLayout.
      return new ZFragmentJudgePickedListItemBinding((ConstraintLayout) rootView, clItem, cvPhoto,
          ivPhoto, tvRecommend, tvRecommendCount, tvTitle);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
