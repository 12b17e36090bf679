/*
 * Holds typed references to the ConstraintLayout root of the z_fragment_work_pick_indicator layout
 * and to its two child views, imgShadow and tvText. inflate builds the view tree and passes it to
 * bind, which looks up both ids under the root and throws a NullPointerException naming the first
 * one not found, so a built instance never has a null field.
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

public final class ZFragmentWorkPickIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final TextView tvText;

  private ZFragmentWorkPickIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShadow, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgShadow = imgShadow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentWorkPickIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkPickIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.z_fragment_work_pick_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkPickIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ZFragmentWorkPickIndicatorBinding((ConstraintLayout) rootView, imgShadow, tvText);
    }
    // id still holds whichever lookup failed: img_shadow if both are absent, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
