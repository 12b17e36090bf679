/*
 * Wraps the layout z_activity_contest_self_work_item in an object exposing six of its descendant
 * views plus the ConstraintLayout root. Both inflate overloads funnel into bind, which finds each
 * id beneath the root in a fixed order. It then either returns a new holder or throws naming the
 * first id it could not find, and instances keep no shared state.
 */
package com.drabenix.astronet.databinding;

import android.annotation.SuppressLint;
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

import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

/**
* A view binding for a layout resource {@code z_activity_contest_self_work_item.xml}.
* This class holds a reference to the views declared in that file
* and provides their initialisation through the {@link #inflate} factory method.
*/
public final class ZActivityContestSelfWorkItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Id: cv_item
   * Type: {@link CardView}
   */
  public final CardView cvItem;

  /**
   * Id: iv_video
   * Type: {@link ImageView}
   */
  public final ImageView ivVideo;

  /**
   * Id: iv_work
   * Type: {@link ImageView}
   */
  public final ImageView ivWork;

  /**
   * Id: tv_hot
   * Type: {@link ShapeTextView}
   */
  public final ShapeTextView tvHot;

  /**
   * Id: tv_review
   * Type: {@link ShapeTextView}
   */
  public final ShapeTextView tvReview;

  /**
   * Id: tv_score
   * Type: {@link TextView}
   */
  public final TextView tvScore;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked against null before it arrives here.
   */
  private ZActivityContestSelfWorkItemBinding(ConstraintLayout rootView, CardView cvItem,
      ImageView ivVideo, ImageView ivWork, ShapeTextView tvHot, ShapeTextView tvReview,
      TextView tvScore) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivVideo = ivVideo;
    this.ivWork = ivWork;
    this.tvHot = tvHot;
    this.tvReview = tvReview;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityContestSelfWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityContestSelfWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.z_activity_contest_self_work_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return ZActivityContestSelfWorkItemBinding.bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ZActivityContestSelfWorkItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed; e.g. if cv_item
    // and iv_video exist but iv_work does not, id is R.id.iv_work.
    int id;
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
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

      id = R.id.tv_review;
      ShapeTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all six children were found.
      return new ZActivityContestSelfWorkItemBinding((ConstraintLayout) rootView, cvItem, ivVideo,
          ivWork, tvHot, tvReview, tvScore);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry form, so
    // the message for a missing tv_hot ends in id/tv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
