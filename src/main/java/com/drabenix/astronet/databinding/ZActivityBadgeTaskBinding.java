/*
 * Binds layout z_activity_badge_task to three typed view fields. inflate creates the tree and
 * hands its root to bind, which finds clWeb, tvBack and tvShare in that order and throws
 * NullPointerException naming the first ID it cannot find. An instance therefore exists only when
 * all three views are present.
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

import com.drabenix.astronet.R;

public final class ZActivityBadgeTaskBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeb;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvShare;

  private ZActivityBadgeTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeb, @NonNull TextView tvBack, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clWeb = clWeb;
    this.tvBack = tvBack;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityBadgeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived for the root and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityBadgeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which bind needs, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.z_activity_badge_task, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityBadgeTaskBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.cl_web;
      ConstraintLayout clWeb = ViewBindings.findChildViewById(rootView, id);
      if (clWeb == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ZActivityBadgeTaskBinding((ConstraintLayout) rootView, clWeb, tvBack, tvShare);
    }
    // Only a failed lookup reaches here, and the resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
