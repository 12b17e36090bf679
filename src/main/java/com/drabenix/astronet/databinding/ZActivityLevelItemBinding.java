/*
 * Holds typed references to the views of the z_activity_level_item layout, whose root is a
 * ConstraintLayout. That root is exposed both as the private rootView and as the public clItem
 * field. Callers inflate the layout or pass an existing root to bind, and both paths go through
 * bind. That method checks each required child in order and throws with the name of the first
 * missing one, so a returned binding never holds null views.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

public final class ZActivityLevelItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and as clItem.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clBg;

  /**
   * Not a looked-up child: it is the layout's root, so changes made through clItem and through
   * getRoot affect the same view.
   */
  public final ConstraintLayout clItem;

  /**
   * The fields typed with ShapeConstraintLayout and ShapeTextView need views of those classes at
   * their ids; any other class throws ClassCastException in bind.
   */
  public final ShapeConstraintLayout clProgress;

  public final CardView cvCard;

  public final ImageView ivLevel;

  public final TextView tvLock;

  public final ShapeTextView tvProgress;

  public final TextView tvScore;

  public final TextView tvStar;

  public final TextView tvStatus;

  public final TextView tvStatusLock;

  /**
   * Private so that only bind can build instances, after confirming that every argument is
   * non-null.
   */
  private ZActivityLevelItemBinding(ConstraintLayout rootView, ConstraintLayout clBg,
      ConstraintLayout clItem, ShapeConstraintLayout clProgress, CardView cvCard, ImageView ivLevel,
      TextView tvLock, ShapeTextView tvProgress, TextView tvScore, TextView tvStar,
      TextView tvStatus, TextView tvStatusLock) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clItem = clItem;
    this.clProgress = clProgress;
    this.cvCard = cvCard;
    this.ivLevel = ivLevel;
    this.tvLock = tvLock;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.tvStar = tvStar;
    this.tvStatus = tvStatus;
    this.tvStatusLock = tvStatusLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and, when asked, adds the root to parent afterwards; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.z_activity_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityLevelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so the break keeps the id of the first missing view; with
    // cl_bg and tv_star both absent, only cl_bg is reported because it is checked first.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // The cast is made after cl_bg is found but before the other lookups. A non-ConstraintLayout
      // root therefore throws ClassCastException when cl_bg is present, and the missing-view error
      // when it is not.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_progress;
      ShapeConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      ShapeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_lock;
      TextView tvStatusLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLock == null) {
        break missingId;
      }

      // clItem is passed twice, once as the root and once as the public field, so both refer to
      // one object.
      return new ZActivityLevelItemBinding(clItem, clBg, clItem, clProgress, cvCard, ivLevel,
          tvLock, tvProgress, tvScore, tvStar, tvStatus, tvStatusLock);
    }
    // Turns the recorded id into its full resource name; if tv_status_lock is absent, the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
