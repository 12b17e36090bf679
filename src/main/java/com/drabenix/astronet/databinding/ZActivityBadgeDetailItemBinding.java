/*
 * Wraps the z_activity_badge_detail_item layout, a ConstraintLayout root with a single ImageView
 * badge. The inflate overloads inflate it detached, add it to a parent when requested, and call
 * bind. bind finds the badge by id and builds the binding, or throws an exception naming the id
 * when it is absent.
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

public final class ZActivityBadgeDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  private ZActivityBadgeDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadge) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityBadgeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityBadgeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself for bind; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.z_activity_badge_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityBadgeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // If the badge lookup fails, the break leaves id as R.id.iv_badge for the error message below.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; other view types
      // throw ClassCastException.
      return new ZActivityBadgeDetailItemBinding((ConstraintLayout) rootView, ivBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
