/*
 * Binds the z_layout_item_seek_spot layout: a ConstraintLayout root with a photo card, a photo
 * image and seven TextView labels. inflate creates the views, optionally attaches them and passes
 * the root to bind. bind casts the root and runs nine child lookups in a fixed order. The first
 * null result aborts with a NullPointerException naming that id, so a partly built binding is
 * never returned.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemSeekSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same view as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * This card and ivPhoto are both found under the root by separate id lookups, so the binding
   * does not rely on one being inside the other.
   */
  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOwn;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWent;

  @NonNull
  public final TextView tvWorksCount;

  private ZLayoutItemSeekSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CardView cvPhoto, @NonNull ImageView ivPhoto,
      @NonNull TextView tvAddress, @NonNull TextView tvOwn, @NonNull TextView tvPeopleCount,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle, @NonNull TextView tvWent,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.cvPhoto = cvPhoto;
    this.ivPhoto = ivPhoto;
    this.tvAddress = tvAddress;
    this.tvOwn = tvOwn;
    this.tvPeopleCount = tvPeopleCount;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvWent = tvWent;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemSeekSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemSeekSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding it to the parent is done below,
    // and only when asked.
    View root = inflater.inflate(R.layout.z_layout_item_seek_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemSeekSpotBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets every failed lookup share one error path. A break skips the
    // constructor and goes straight to the message built from id.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, not just direct children, so the
      // views can sit at any depth.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_own;
      TextView tvOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvOwn == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_went;
      TextView tvWent = ViewBindings.findChildViewById(rootView, id);
      if (tvWent == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_works_count is absent, the eight earlier views are
      // found and thrown away when this breaks.
      id = R.id.tv_works_count;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // All nine child references are non-null here, matching the @NonNull fields.
      return new ZLayoutItemSeekSpotBinding((ConstraintLayout) rootView, clItem, cvPhoto, ivPhoto,
          tvAddress, tvOwn, tvPeopleCount, tvSetting, tvTitle, tvWent, tvWorksCount);
    }
    // getResourceName reports the id in readable form, for example "<package>:id/tv_went" when
    // that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
