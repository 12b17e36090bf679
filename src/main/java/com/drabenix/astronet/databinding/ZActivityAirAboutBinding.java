/*
 * Wraps the z_activity_air_about layout: a ConstraintLayout root with three ConstraintLayout
 * sections, a back ImageView and four TextViews. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, then pass the root to bind. bind searches for each
 * required child by id, in the order the fields are declared, and constructs the binding only when
 * all eight are found. It stops at the first missing id and throws an exception that names it.
 * getRoot returns the same root view that was passed to bind.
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

public final class ZActivityAirAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCredits;

  @NonNull
  public final ConstraintLayout clIntroduce;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrivacy;

  private ZActivityAirAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCredits, @NonNull ConstraintLayout clIntroduce,
      @NonNull ConstraintLayout clUpgrade, @NonNull ImageView ivBack,
      @NonNull TextView tvAppVersion, @NonNull TextView tvCopyright, @NonNull TextView tvPolicy,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.clCredits = clCredits;
    this.clIntroduce = clIntroduce;
    this.clUpgrade = clUpgrade;
    this.ivBack = ivBack;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
    this.tvPolicy = tvPolicy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityAirAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityAirAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself rather than the parent. If
    // attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.z_activity_air_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityAirAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to that lookup's id. For example, a
    // missing tv_copyright leaves id equal to R.id.tv_copyright, and tv_policy and tv_privacy are
    // never searched.
    missingId: {
      id = R.id.cl_credits;
      // findChildViewById searches below rootView, so ids on rootView itself do not satisfy these
      // lookups.
      ConstraintLayout clCredits = ViewBindings.findChildViewById(rootView, id);
      if (clCredits == null) {
        break missingId;
      }

      id = R.id.cl_introduce;
      ConstraintLayout clIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clIntroduce == null) {
        break missingId;
      }

      id = R.id.cl_upgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires bind to receive this layout's root; another root
      // type throws ClassCastException.
      return new ZActivityAirAboutBinding((ConstraintLayout) rootView, clCredits, clIntroduce,
          clUpgrade, ivBack, tvAppVersion, tvCopyright, tvPolicy, tvPrivacy);
    }
    // Only reached after a break; getResourceName gives the readable name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
