/*
 * Holds typed references to the views of the z_fragment_work_detail_splash layout, whose root must
 * be a SkeletonLinearLayout. Callers get an instance from inflate, which inflates the layout and
 * hands the root to bind, or from bind directly on a view that is already inflated. bind looks up
 * each required child by ID in a fixed order. It then either builds the holder with all eleven
 * children or throws an exception naming the first child it could not find. getRoot returns the
 * top-level view for callers that need the whole tree.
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

import com.drabenix.astronet.R;

import github.hotstu.autoskeleton.SkeletonLinearLayout;

public final class ZFragmentWorkDetailSplashBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to its layout type.
   */
  @NonNull
  private final SkeletonLinearLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final TextView cvStar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewedCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private ZFragmentWorkDetailSplashBinding(@NonNull SkeletonLinearLayout rootView,
      @NonNull TextView banner, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clType,
      @NonNull TextView cvStar, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTranslate, @NonNull TextView tvType,
      @NonNull TextView tvViewedCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.clAddress = clAddress;
    this.clImage = clImage;
    this.clType = clType;
    this.cvStar = cvStar;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTranslate = tvTranslate;
    this.tvType = tvType;
    this.tvViewedCount = tvViewedCount;
  }

  @Override
  @NonNull
  public SkeletonLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentWorkDetailSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkDetailSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build the root's layout params, and any
    // attaching is done explicitly below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.z_fragment_work_detail_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkDetailSplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Reaching the return inside the block means every view was found.
    missingId: {
      id = R.id.banner;
      // Lookups run in field order, so only the first missing view is reported. For example, if
      // banner is found but cl_address is not, the message names cl_address and the later IDs are
      // never checked.
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.cv_star;
      TextView cvStar = ViewBindings.findChildViewById(rootView, id);
      if (cvStar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_viewed_count;
      TextView tvViewedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a SkeletonLinearLayout.
      return new ZFragmentWorkDetailSplashBinding((SkeletonLinearLayout) rootView, banner, clAddress,
          clImage, clType, cvStar, tvAddress, tvContent, tvDate, tvTranslate, tvType, tvViewedCount
          );
    }
    // getResourceName turns the numeric ID into its package:type/entry name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
