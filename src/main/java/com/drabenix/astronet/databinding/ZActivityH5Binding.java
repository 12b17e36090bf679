/*
 * Binds the z_activity_h5 layout, giving direct access to a nested ConstraintLayout, two
 * ImageViews, a ProgressBar and a TextView inside the root ConstraintLayout. Callers use inflate
 * to build the tree, or bind on an existing one; bind searches for each id and returns the
 * populated holder or throws, naming the first missing id. Each call creates a new holder that
 * refers to the views it was given.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root, distinct from rootView; it is found by id, whereas rootView
   * is whatever view bind was handed.
   */
  @NonNull
  public final ConstraintLayout clWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller.
   */
  private ZActivityH5Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clWeb,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clWeb = clWeb;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.z_activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityH5Binding bind(@NonNull View rootView) {
    int id;
    // A break from any check exits this block with id still set to the failing lookup.
    missingId: {
      id = R.id.cl_web;
      ConstraintLayout clWeb = ViewBindings.findChildViewById(rootView, id);
      if (clWeb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id name progress_bar differs from the progress id used in the device detail layout, so
      // the two holders cannot share lookups by id.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout succeeds only when the layout's top element is one.
      return new ZActivityH5Binding((ConstraintLayout) rootView, clWeb, ivBack, ivClose,
          progressBar, tvTitle);
    }
    // A layout missing iv_close reports a name ending in id/iv_close, since cl_web and iv_back are
    // checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
