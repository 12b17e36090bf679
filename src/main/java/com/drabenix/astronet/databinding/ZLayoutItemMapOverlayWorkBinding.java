/*
 * Binds the z_layout_item_map_overlay_work layout, whose root is a RelativeLayout, to typed fields
 * for its image, three text views and top container. inflate creates the tree and delegates to
 * bind. bind resolves each required child by ID and either returns a complete binding or throws,
 * naming the first absent child.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZLayoutItemMapOverlayWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView redNum;

  /**
   * redNum, redNum40 and redNumBig are three distinct TextViews, bound to red_num, red_num_40 and
   * red_num_big respectively.
   */
  @NonNull
  public final TextView redNum40;

  @NonNull
  public final TextView redNumBig;

  @NonNull
  public final RelativeLayout rlTop;

  private ZLayoutItemMapOverlayWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull TextView redNum,
      @NonNull TextView redNum40, @NonNull TextView redNumBig, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.redNum = redNum;
    this.redNum40 = redNum40;
    this.redNumBig = redNumBig;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMapOverlayWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMapOverlayWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_layout_item_map_overlay_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMapOverlayWorkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so when several IDs are missing, only the earliest in that
    // order is reported.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.red_num;
      TextView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
        break missingId;
      }

      id = R.id.red_num_40;
      TextView redNum40 = ViewBindings.findChildViewById(rootView, id);
      if (redNum40 == null) {
        break missingId;
      }

      id = R.id.red_num_big;
      TextView redNumBig = ViewBindings.findChildViewById(rootView, id);
      if (redNumBig == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type, even when all five children are found.
      return new ZLayoutItemMapOverlayWorkBinding((RelativeLayout) rootView, imageView, redNum,
          redNum40, redNumBig, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
