/*
 * Binds one row of the column-select list to its ConstraintLayout root and four children found by
 * ID: a ShapeableImageView and three TextViews. The root is also exposed as clItem, so getRoot and
 * clItem hold the same view. Inflation always ends in bind, which casts the root first and then
 * resolves iv_photo, tv_select, tv_subtitle and tv_title in that order, throwing on the first one
 * absent.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZDialogColumnSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; bind assigns the cast root, so changing this view changes the root.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ZDialogColumnSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView ivPhoto,
      @NonNull TextView tvSelect, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivPhoto = ivPhoto;
    this.tvSelect = tvSelect;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogColumnSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogColumnSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true the root is attached by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.z_dialog_column_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogColumnSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the item container.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_photo;
      // The generic lookup is assigned to ShapeableImageView, so an iv_photo view of another type
      // throws ClassCastException here, not the missing-ID exception.
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZDialogColumnSelectItemBinding((ConstraintLayout) rootView, clItem, ivPhoto,
          tvSelect, tvSubtitle, tvTitle);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
