/*
 * Binds layout z_activity_contest_request, exposing clWeb, ivBack and ivShare as typed fields.
 * inflate builds the tree and delegates to bind. bind looks the three views up in that order and
 * creates the binding only when none is missing. Otherwise it throws NullPointerException with the
 * first missing ID's resource name. getRoot gives back the ConstraintLayout the tree starts from.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityContestRequestBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private ZActivityContestRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeb, @NonNull ImageView ivBack, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.clWeb = clWeb;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityContestRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityContestRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the returned view is the layout root that bind searches, not the parent.
    View root = inflater.inflate(R.layout.z_activity_contest_request, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityContestRequestBinding bind(@NonNull View rootView) {
    // Written before each lookup; after a break it holds the ID whose view was null.
    int id;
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, else this cast throws
      // ClassCastException.
      return new ZActivityContestRequestBinding((ConstraintLayout) rootView, clWeb, ivBack,
          ivShare);
    }
    // Only the failure path arrives here; the resource name identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
