/*
 * Inflates z_activity_work_select, or wraps a view inflated from it, and binds its
 * ConstraintLayout root with five descendant views: a ConstraintLayout, a ShimmerRecyclerView, a
 * ShapeTextView and two TextViews. Every field is final and filled by bind through the private
 * constructor, so a returned binding always holds all five.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.drabenix.astronet.R;

public final class ZActivityWorkSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ZActivityWorkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ShimmerRecyclerView recycler,
      @NonNull TextView tvBack, @NonNull ShapeTextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.recycler = recycler;
    this.tvBack = tvBack;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityWorkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityWorkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching waits for the check below so that
    // this call returns the layout root.
    View root = inflater.inflate(R.layout.z_activity_work_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityWorkSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go cl_bottom, recycler, tv_back, tv_commit, tv_title; the first missing one in that
    // order is the one reported.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // tv_commit must resolve to a ShapeTextView; the found view is cast to the declared type, so
      // a plain TextView under that id would fail with ClassCastException rather than the
      // missing-view error.
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZActivityWorkSelectBinding((ConstraintLayout) rootView, clBottom, recycler, tvBack,
          tvCommit, tvTitle);
    }
    // Reached only through a break, with id left at the view that failed; getResourceName gives
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
