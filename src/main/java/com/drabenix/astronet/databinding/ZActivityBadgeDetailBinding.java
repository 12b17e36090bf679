/*
 * Wraps the z_activity_badge_detail layout: a ConstraintLayout root containing a Banner, a
 * BadgeLevelIndicatorView, a back ImageView and eight TextViews. Callers either inflate the layout
 * through an inflate overload, which inflates it detached, optionally attaches it and then calls
 * bind, or call bind on an existing root. bind finds the eleven children by id in a fixed order
 * and creates the binding only when every lookup succeeds. The first failed lookup ends the search
 * and throws an exception that names that view's id. getRoot returns the root view that was bound.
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

import com.drabenix.astronet.R;
import com.drabenix.kit.view.BadgeLevelIndicatorView;
import com.youth.banner.Banner;

public final class ZActivityBadgeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BadgeLevelIndicatorView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWear;

  @NonNull
  public final TextView tvWearTip;

  private ZActivityBadgeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull BadgeLevelIndicatorView indicator, @NonNull ImageView ivBack, @NonNull TextView tvGo,
      @NonNull TextView tvLight, @NonNull TextView tvShare, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWear,
      @NonNull TextView tvWearTip) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tvGo = tvGo;
    this.tvLight = tvLight;
    this.tvShare = tvShare;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWear = tvWear;
    this.tvWearTip = tvWearTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent. When attachToParent
    // is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.z_activity_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityBadgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order banner, indicator, iv_back, tv_go, tv_light, tv_share,
    // tv_subtitle, tv_time, tv_title, tv_wear, tv_wear_tip. A null result breaks out with id left
    // at the failing id. For example, a missing tv_share reports R.id.tv_share even if later views
    // are also missing.
    missingId: {
      id = R.id.banner;
      // findChildViewById infers the target type from the variable; a view with this id but a
      // different class would fail the cast.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      BadgeLevelIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // iv_back and tv_title are ids that other bindings here also use; ViewBindings looks them up
      // only under this rootView.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.tv_wear_tip;
      TextView tvWearTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWearTip == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's ConstraintLayout root. Constructor arguments
      // follow the field order, so reordering parameters means changing this call too.
      return new ZActivityBadgeDetailBinding((ConstraintLayout) rootView, banner, indicator, ivBack,
          tvGo, tvLight, tvShare, tvSubtitle, tvTime, tvTitle, tvWear, tvWearTip);
    }
    // Only reached after a break; getResourceName turns the failing id into its readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
