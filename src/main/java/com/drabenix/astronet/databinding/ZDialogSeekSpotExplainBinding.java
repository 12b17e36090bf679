/*
 * Binds the explanation dialog for a seek spot: a shape-styled root holding an inner
 * ConstraintLayout, a dismiss image and a title. Either inflate overload builds the tree and
 * passes it to bind. bind resolves the three children by id in order and builds the holder only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

public final class ZDialogSeekSpotExplainBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This container is found by its own id below the root, so it is a separate view from getRoot;
   * nothing is placed in it here.
   */
  @NonNull
  public final ConstraintLayout clWeb;

  /**
   * Only the reference is held; no click listener is attached here, so callers wire up any dismiss
   * behavior.
   */
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvTitle;

  private ZDialogSeekSpotExplainBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clWeb, @NonNull ImageView ivDismiss, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clWeb = clWeb;
    this.ivDismiss = ivDismiss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogSeekSpotExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogSeekSpotExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent, if given, only provides layout parameters.
    View root = inflater.inflate(R.layout.z_dialog_seek_spot_explain, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogSeekSpotExplainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      id = R.id.cl_web;
      // The search covers only the views below the root, and the result is cast to
      // ConstraintLayout on assignment.
      ConstraintLayout clWeb = ViewBindings.findChildViewById(rootView, id);
      if (clWeb == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new ZDialogSeekSpotExplainBinding((ShapeConstraintLayout) rootView, clWeb, ivDismiss,
          tvTitle);
    }
    // If cl_web and iv_dismiss are found but tv_title is not, id is R.id.tv_title here, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
