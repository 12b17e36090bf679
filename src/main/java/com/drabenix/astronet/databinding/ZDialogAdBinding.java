/*
 * Wraps the ad popup layout z_dialog_ad, whose root is a ConstraintLayout. It holds a CardView, an
 * ad ImageView and a delete ImageView. Callers obtain it through inflate or bind and then reach
 * the views through the public final fields. getRoot returns the top-level view for whatever
 * container shows it.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

/**
 * 广告位弹窗
 */
public final class ZDialogAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivDelete;

  private ZDialogAdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivAd, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivAd = ivAd;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_dialog_ad, parent, false);
    // The root is added after inflation rather than letting inflate attach it. This keeps root as
    // the layout's own top view, so bind always receives that view and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names only the
      // first. For example, cv_item is reported before iv_ad.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ZDialogAdBinding((ConstraintLayout) rootView, cvItem, ivAd, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource's full name, for example one ending in id/iv_delete,
    // rather than the raw integer id. This makes the failing layout entry readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
