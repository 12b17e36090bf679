/*
 * Wraps the z_layout_item_map_poi_select layout, exposing its ConstraintLayout root, an image, a
 * LinearLayout and three text views as fields. inflate builds the tree and forwards it to bind.
 * bind casts the root, then finds each remaining child by ID in turn and returns the binding only
 * when all five are present. A missing child ends in a NullPointerException that carries that
 * child's resource name.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemMapPoiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItem is not a separate child: bind sets it to the root view itself, so clItem and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationName;

  private ZLayoutItemMapPoiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvCustomize,
      @NonNull TextView tvLocationDetail, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imageView = imageView;
    this.linearLayout4 = linearLayout4;
    this.tvCustomize = tvCustomize;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMapPoiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMapPoiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so that the parent, when given,
    // supplies layout params. Attaching happens in the next step, and only when requested.
    View root = inflater.inflate(R.layout.z_layout_item_map_poi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMapPoiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as clItem before any lookup, so it needs no ID check. A root of another
      // class fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This ID keeps the camel-case form linearLayout4, unlike the snake_case IDs around it.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_location_detail;
      TextView tvLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new ZLayoutItemMapPoiSelectBinding((ConstraintLayout) rootView, clItem, imageView,
          linearLayout4, tvCustomize, tvLocationDetail, tvLocationName);
    }
    // getResourceName turns the integer id into its textual name. For example, if tv_customize is
    // absent, the message ends in id/tv_customize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
