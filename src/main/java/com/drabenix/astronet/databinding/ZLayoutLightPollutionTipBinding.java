/*
 * Binds the light pollution tip layout, whose root is a ShapeConstraintLayout, to five typed child
 * views. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * and then call bind. bind resolves the views in a fixed order and either returns a full binding
 * or throws, naming the first missing ID.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

public final class ZLayoutLightPollutionTipBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final LinearLayout clNormal;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvExpandColor;

  @NonNull
  public final TextView tvTitle;

  private ZLayoutLightPollutionTipBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clExpand, @NonNull LinearLayout clNormal,
      @NonNull TextView tvArrow, @NonNull TextView tvExpandColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clExpand = clExpand;
    this.clNormal = clNormal;
    this.tvArrow = tvArrow;
    this.tvExpandColor = tvExpandColor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutLightPollutionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutLightPollutionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so bind gets the layout's own root; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.z_layout_light_pollution_tip, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutLightPollutionTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      // Despite its name, the view under cl_normal must be a LinearLayout; any other type fails
      // the implicit cast with ClassCastException.
      LinearLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_expand_color;
      TextView tvExpandColor = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ShapeConstraintLayout or
      // the cast throws.
      return new ZLayoutLightPollutionTipBinding((ShapeConstraintLayout) rootView, clExpand,
          clNormal, tvArrow, tvExpandColor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first ID not found, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
