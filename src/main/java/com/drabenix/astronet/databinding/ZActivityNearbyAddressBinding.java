/*
 * Collects the eight required children of the z_activity_nearby_address layout into final fields
 * next to the root ConstraintLayout. One of them is a LightPollutionTipView from another package.
 * inflate creates the tree and optionally attaches it. bind resolves the ids in a fixed order and
 * constructs the object only when all eight exist; otherwise it throws with the name of the first
 * absent id.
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
import com.drabenix.kit.ui.map.LightPollutionTipView;

public final class ZActivityNearbyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LightPollutionTipView. The element with id light_tip must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LightPollutionTipView lightTip;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBigger;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLp;

  @NonNull
  public final TextView tvSmaller;

  private ZActivityNearbyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LightPollutionTipView lightTip,
      @NonNull TextView tvAddress, @NonNull TextView tvBigger, @NonNull TextView tvCenter,
      @NonNull TextView tvGo, @NonNull TextView tvLp, @NonNull TextView tvSmaller) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lightTip = lightTip;
    this.tvAddress = tvAddress;
    this.tvBigger = tvBigger;
    this.tvCenter = tvCenter;
    this.tvGo = tvGo;
    this.tvLp = tvLp;
    this.tvSmaller = tvSmaller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityNearbyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add manually. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.z_activity_nearby_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityNearbyAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and it is the only state the exit path reads.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If light_tip is absent, id stays at R.id.light_tip, so the message names light_tip even
      // though iv_back was found.
      id = R.id.light_tip;
      LightPollutionTipView lightTip = ViewBindings.findChildViewById(rootView, id);
      if (lightTip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bigger;
      TextView tvBigger = ViewBindings.findChildViewById(rootView, id);
      if (tvBigger == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_lp;
      TextView tvLp = ViewBindings.findChildViewById(rootView, id);
      if (tvLp == null) {
        break missingId;
      }

      id = R.id.tv_smaller;
      TextView tvSmaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaller == null) {
        break missingId;
      }

      // Reached only when all eight children are non-null. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ZActivityNearbyAddressBinding((ConstraintLayout) rootView, ivBack, lightTip,
          tvAddress, tvBigger, tvCenter, tvGo, tvLp, tvSmaller);
    }
    // Resolves to a name such as package:id/tv_smaller when tv_smaller was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
