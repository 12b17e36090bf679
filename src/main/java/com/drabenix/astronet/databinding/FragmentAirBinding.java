/*
 * Holds direct references to the views of the fragment_air layout: a ConstraintLayout root with
 * four ImageViews and an MZBannerView. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when all five are found.
 * If any one is missing, it throws an exception that names the first id it could not find.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class FragmentAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAir1;

  @NonNull
  public final ImageView ivAir2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MZBannerView mybanner;

  @NonNull
  public final ImageView tvAirEnter;

  private FragmentAirBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAir1,
      @NonNull ImageView ivAir2, @NonNull ImageView ivLogo, @NonNull MZBannerView mybanner,
      @NonNull ImageView tvAirEnter) {
    this.rootView = rootView;
    this.ivAir1 = ivAir1;
    this.ivAir2 = ivAir2;
    this.ivLogo = ivLogo;
    this.mybanner = mybanner;
    this.tvAirEnter = tvAirEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; with true the inflater would return the parent instead. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if iv_air2 is absent, id equals R.id.iv_air2 and the
    // logo, banner and enter image are never searched.
    missingId: {
      id = R.id.iv_air1;
      ImageView ivAir1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAir1 == null) {
        break missingId;
      }

      id = R.id.iv_air2;
      ImageView ivAir2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAir2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mybanner;
      MZBannerView mybanner = ViewBindings.findChildViewById(rootView, id);
      if (mybanner == null) {
        break missingId;
      }

      id = R.id.tv_air_enter;
      ImageView tvAirEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvAirEnter == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be the layout's ConstraintLayout root; any
      // other root type throws ClassCastException here.
      return new FragmentAirBinding((ConstraintLayout) rootView, ivAir1, ivAir2, ivLogo, mybanner,
          tvAirEnter);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
