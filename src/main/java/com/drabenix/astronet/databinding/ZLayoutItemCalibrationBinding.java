/*
 * Binds the calibration-item layout to typed fields: its ConstraintLayout root and three text
 * descendants. inflate creates the tree from R.layout.z_layout_item_calibration and passes it to
 * bind. bind takes clItem directly from the root and looks up the three text views by ID. It
 * returns a complete binding or throws naming the first ID not found.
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

public final class ZLayoutItemCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * bind passes the root view for both rootView and clItem, so getRoot() and clItem are the same
   * object.
   */
  private ZLayoutItemCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvBg, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvBg = tvBg;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind always receives this layout's root. Attaching is done
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_layout_item_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemCalibrationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clItem is the root cast to ConstraintLayout, with no lookup, so it can never trigger the
      // missing-view path. A root of another type throws ClassCastException here, before any ID
      // check.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Only these three IDs can reach the exception. For example, if tv_bg is found but tv_key is
      // not, id holds R.id.tv_key at the break, and tv_value is never searched.
      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object as clItem, already checked by
      // the earlier cast.
      return new ZLayoutItemCalibrationBinding((ConstraintLayout) rootView, clItem, tvBg, tvKey,
          tvValue);
    }
    // getResourceName gives the readable name of whichever ID was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
