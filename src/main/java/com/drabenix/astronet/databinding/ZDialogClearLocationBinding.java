/*
 * Binds the clear-location dialog layout to its ShapeLinearLayout root and three TextViews named
 * cannel, cleaLocation and man. The inflate overloads pass the inflated root to bind, which
 * resolves those three by ID in that order and throws, naming the first one not found.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;

public final class ZDialogClearLocationBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ShapeLinearLayout, so the root must be one or the cast in
   * bind fails.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cannel;

  @NonNull
  public final TextView cleaLocation;

  @NonNull
  public final TextView man;

  private ZDialogClearLocationBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cannel, @NonNull TextView cleaLocation, @NonNull TextView man) {
    this.rootView = rootView;
    this.cannel = cannel;
    this.cleaLocation = cleaLocation;
    this.man = man;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogClearLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogClearLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView below attaches the root and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.z_dialog_clear_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogClearLocationBinding bind(@NonNull View rootView) {
    int id;
    // With cannel found and clea_location missing, id still holds clea_location at the break, so
    // the message names it and man is never searched.
    missingId: {
      id = R.id.cannel;
      TextView cannel = ViewBindings.findChildViewById(rootView, id);
      if (cannel == null) {
        break missingId;
      }

      id = R.id.clea_location;
      TextView cleaLocation = ViewBindings.findChildViewById(rootView, id);
      if (cleaLocation == null) {
        break missingId;
      }

      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      return new ZDialogClearLocationBinding((ShapeLinearLayout) rootView, cannel, cleaLocation,
          man);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
