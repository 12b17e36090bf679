/*
 * Holds direct references to the four required child views of the
 * z_layout_item_map_overlay_seek_spot layout and to its ConstraintLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by ID and either
 * returns a fully populated instance or throws, so no instance ever has a null view field.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZLayoutItemMapOverlaySeekSpotBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ShapeableImageView redNum;

  @NonNull
  public final RelativeLayout rlTop;

  private ZLayoutItemMapOverlaySeekSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ImageView imgBottom,
      @NonNull ShapeableImageView redNum, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgBottom = imgBottom;
    this.redNum = redNum;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMapOverlaySeekSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMapOverlaySeekSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. The explicit
    // addView below does the attaching, so a true flag adds the root to the parent exactly once.
    View root = inflater.inflate(R.layout.z_layout_item_map_overlay_seek_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMapOverlaySeekSpotBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor. When that happens, id
    // holds the ID of the first view found missing, checked in the order image_view, img_bottom,
    // red_num, rl_top.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.red_num;
      ShapeableImageView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      return new ZLayoutItemMapOverlaySeekSpotBinding((ConstraintLayout) rootView, imageView,
          imgBottom, redNum, rlTop);
    }
    // For example, if only red_num is absent, id is R.id.red_num here. The message then ends with
    // its full resource name, such as com.drabenix.astronet:id/red_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
