/*
 * Binds z_fragment_preview_photo, a ConstraintLayout root holding a ViewPager2, an indicator, a
 * ComSubsamplingScaleImageView beside plain ImageViews, and containers including a
 * NestedScrollableHost. inflate creates the tree and delegates to bind, which resolves all ten
 * children by id in a fixed order and builds the holder only if each is present. The first absent
 * id halts the search and is named in a NullPointerException; a child whose class differs from its
 * field type fails instead with ClassCastException.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;
import com.drabenix.astronet.view.subImgView.ComSubsamplingScaleImageView;
import com.drabenix.baselibrary.widget.MyIndicatorView;
import com.drabenix.kit.view.NestedScrollableHost;

public final class ZFragmentPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under cl_bottom but typed as NestedScrollableHost, so the layout element for that id
   * must be that class.
   */
  @NonNull
  public final NestedScrollableHost clBottom;

  @NonNull
  public final ConstraintLayout clOthers;

  @NonNull
  public final MyIndicatorView indicator;

  @NonNull
  public final ImageView ivOthers;

  /**
   * iv_photo is a ComSubsamplingScaleImageView, while ivPhotoGif beside it is a plain ImageView.
   */
  @NonNull
  public final ComSubsamplingScaleImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoGif;

  @NonNull
  public final ImageView ivReserve;

  @NonNull
  public final ImageView ivStars;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private; arguments arrive in field order from bind, each already checked for null.
   */
  private ZFragmentPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost clBottom, @NonNull ConstraintLayout clOthers,
      @NonNull MyIndicatorView indicator, @NonNull ImageView ivOthers,
      @NonNull ComSubsamplingScaleImageView ivPhoto, @NonNull ImageView ivPhotoGif,
      @NonNull ImageView ivReserve, @NonNull ImageView ivStars, @NonNull LinearLayout llAction,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clOthers = clOthers;
    this.indicator = indicator;
    this.ivOthers = ivOthers;
    this.ivPhoto = ivPhoto;
    this.ivPhotoGif = ivPhotoGif;
    this.ivReserve = ivReserve;
    this.ivStars = ivStars;
    this.llAction = llAction;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflation returns the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.z_fragment_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentPreviewPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cl_bottom, cl_others, indicator, iv_others, iv_photo, iv_photo_gif,
      // iv_reserve, iv_stars, ll_action, vp2; id is set before each one so a break carries the
      // failing id.
      id = R.id.cl_bottom;
      NestedScrollableHost clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_others;
      ConstraintLayout clOthers = ViewBindings.findChildViewById(rootView, id);
      if (clOthers == null) {
        break missingId;
      }

      id = R.id.indicator;
      MyIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_others;
      ImageView ivOthers = ViewBindings.findChildViewById(rootView, id);
      if (ivOthers == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The generic lookup casts to the declared type, so an iv_photo element of another class
      // throws ClassCastException here rather than the missing-view error.
      ComSubsamplingScaleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_gif;
      ImageView ivPhotoGif = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoGif == null) {
        break missingId;
      }

      id = R.id.iv_reserve;
      ImageView ivReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivReserve == null) {
        break missingId;
      }

      id = R.id.iv_stars;
      ImageView ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // Last lookup; once vp2 is found, all ten children exist.
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class throws ClassCastException.
      return new ZFragmentPreviewPhotoBinding((ConstraintLayout) rootView, clBottom, clOthers,
          indicator, ivOthers, ivPhoto, ivPhotoGif, ivReserve, ivStars, llAction, vp2);
    }
    // Example: if iv_stars is absent but the views checked before it exist, id holds R.id.iv_stars
    // and the message ends in id/iv_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
