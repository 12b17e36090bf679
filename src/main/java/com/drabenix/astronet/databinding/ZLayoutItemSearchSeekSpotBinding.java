/*
 * Binds the z_layout_item_search_seek_spot layout: a ConstraintLayout root with an image, a
 * LinearLayout and two text labels. inflate creates the views, attaches them on request and calls
 * bind. bind casts the root, then searches four children in order. The first absent one ends the
 * search and becomes the exception message.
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

public final class ZLayoutItemSearchSeekSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view cast in bind and shares its identity with rootView.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationName;

  private ZLayoutItemSearchSeekSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvLocationDetail,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imageView = imageView;
    this.linearLayout4 = linearLayout4;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemSearchSeekSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemSearchSeekSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment is the separate
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.z_layout_item_search_seek_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemSearchSeekSpotBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This id keeps its mixed-case resource name, so the generated field and the R.id constant
      // both read linearLayout4.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The lookups run in a fixed order, image_view, linearLayout4, tv_location_detail, then
      // tv_location_name. If only tv_location_detail were absent, the first two would be found and
      // the break would report tv_location_detail without checking tv_location_name.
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

      // This line is reached only after all four lookups return non-null views, which matches the
      // @NonNull fields.
      return new ZLayoutItemSearchSeekSpotBinding((ConstraintLayout) rootView, clItem, imageView,
          linearLayout4, tvLocationDetail, tvLocationName);
    }
    // id holds the last id assigned before the break, which is the failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
