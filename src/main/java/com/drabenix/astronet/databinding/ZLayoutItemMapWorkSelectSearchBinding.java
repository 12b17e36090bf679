/*
 * Binds the z_layout_item_map_work_select_search layout to twelve child view fields plus its
 * ConstraintLayout root. Both inflate overloads produce the view tree and pass it to bind. bind
 * looks up every child by ID in a fixed order and constructs the binding only after all twelve are
 * found. The first absent child stops the sequence and is reported by resource name in a
 * NullPointerException, so every public field of a returned instance refers to a real view found
 * below the root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemMapWorkSelectSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clLocation and clSpot are both ConstraintLayouts found below the root, bound to cl_location
   * and cl_spot.
   */
  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSpot;

  /**
   * cvPhoto is the CardView at cv_photo, and ivPhoto is the ImageView at iv_photo; the two are
   * looked up independently.
   */
  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorksCount;

  private ZLayoutItemMapWorkSelectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clSpot,
      @NonNull CardView cvPhoto, @NonNull ImageView imageView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvAddress,
      @NonNull TextView tvLocationDetail, @NonNull TextView tvLocationName,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvTitle, @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.clSpot = clSpot;
    this.cvPhoto = cvPhoto;
    this.imageView = imageView;
    this.ivPhoto = ivPhoto;
    this.linearLayout4 = linearLayout4;
    this.tvAddress = tvAddress;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
    this.tvPeopleCount = tvPeopleCount;
    this.tvTitle = tvTitle;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMapWorkSelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent container
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMapWorkSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's LayoutParams be generated for the
    // root, while the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.z_layout_item_map_work_select_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMapWorkSelectSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID in id before its lookup, so after any break, id names exactly
    // the child that was null. The IDs are checked in alphabetical order, which matches the
    // constructor's parameter order.
    missingId: {
      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_spot;
      ConstraintLayout clSpot = ViewBindings.findChildViewById(rootView, id);
      if (clSpot == null) {
        break missingId;
      }

      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned non-null. The root cast can still
      // fail with ClassCastException if the root is not a ConstraintLayout.
      return new ZLayoutItemMapWorkSelectSearchBinding((ConstraintLayout) rootView, clLocation,
          clSpot, cvPhoto, imageView, ivPhoto, linearLayout4, tvAddress, tvLocationDetail,
          tvLocationName, tvPeopleCount, tvTitle, tvWorksCount);
    }
    // For example, if tv_people_count is missing but every earlier ID was found, id equals
    // R.id.tv_people_count and the exception message ends with id/tv_people_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
