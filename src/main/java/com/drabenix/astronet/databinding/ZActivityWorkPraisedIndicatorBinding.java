/*
 * Inflates z_activity_work_praised_indicator, or wraps a view inflated from it, and binds its
 * ConstraintLayout root plus one ImageView and two TextViews. As with the other inflate paths,
 * bind resolves all three children before building the immutable instance and throws on the first
 * one missing.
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

public final class ZActivityWorkPraisedIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeCount;

  private ZActivityWorkPraisedIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvType, @NonNull TextView tvTypeCount) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvType = tvType;
    this.tvTypeCount = tvTypeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityWorkPraisedIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityWorkPraisedIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_activity_work_praised_indicator, parent, false);
    // Adds the root only after inflating without attach, so parent must be non-null when this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityWorkPraisedIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The search covers the root's descendants, not the root view itself, so these ids must sit on
    // children of the layout root.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_count;
      TextView tvTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCount == null) {
        break missingId;
      }

      return new ZActivityWorkPraisedIndicatorBinding((ConstraintLayout) rootView, ivType, tvType,
          tvTypeCount);
    }
    // If tv_type were absent, id would hold R.id.tv_type and the thrown message would name that
    // entry, never tv_type_count, which is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
