/*
 * Binds the z_fragment_work_attachment_item layout, exposing its ConstraintLayout root and sixteen
 * named children: two nested ConstraintLayouts, a Guideline, a HistogramView and twelve TextViews.
 * The inflate overloads create the tree and pass it to bind. bind looks up every child by id in
 * declaration order, stops at the first one absent and reports that child's resource name in a
 * NullPointerException. Only when all sixteen are found does bind call the private constructor, so
 * every public field of a returned binding is non-null.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.drabenix.kit.view.HistogramView;

public final class ZFragmentWorkAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clLines;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final HistogramView hist;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Holds the view with id tv_title2_1, because the underscore before the digit is dropped in the
   * field name. tvTitle22 and tvTitle23 follow the same rule for tv_title2_2 and tv_title2_3.
   */
  @NonNull
  public final TextView tvTitle21;

  @NonNull
  public final TextView tvTitle22;

  @NonNull
  public final TextView tvTitle23;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Arguments are positional and twelve of them share the TextView type, so the call in bind must
   * keep this exact order. Swapping two of them would still compile but would put each view in the
   * other's field.
   */
  private ZFragmentWorkAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clLines,
      @NonNull Guideline guideline5, @NonNull HistogramView hist, @NonNull TextView tvDpi,
      @NonNull TextView tvField, @NonNull TextView tvLat, @NonNull TextView tvLng,
      @NonNull TextView tvPosition, @NonNull TextView tvSize, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle21, @NonNull TextView tvTitle22,
      @NonNull TextView tvTitle23, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.clData = clData;
    this.clLines = clLines;
    this.guideline5 = guideline5;
    this.hist = hist;
    this.tvDpi = tvDpi;
    this.tvField = tvField;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvPosition = tvPosition;
    this.tvSize = tvSize;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle21 = tvTitle21;
    this.tvTitle22 = tvTitle22;
    this.tvTitle23 = tvTitle23;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentWorkAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. Attaching happens in
    // the branch below and requires a non-null parent.
    View root = inflater.inflate(R.layout.z_fragment_work_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkAttachmentItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both cl_data and tv_dpi are absent, the
      // block breaks at cl_data and the message names cl_data.
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_lines;
      ConstraintLayout clLines = ViewBindings.findChildViewById(rootView, id);
      if (clLines == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.hist;
      // The assignment casts the found view to HistogramView, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      HistogramView hist = ViewBindings.findChildViewById(rootView, id);
      if (hist == null) {
        break missingId;
      }

      id = R.id.tv_dpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDpi == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lng;
      TextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title2_1;
      TextView tvTitle21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle21 == null) {
        break missingId;
      }

      id = R.id.tv_title2_2;
      TextView tvTitle22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle22 == null) {
        break missingId;
      }

      id = R.id.tv_title2_3;
      TextView tvTitle23 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle23 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, after all sixteen children were found, so a
      // wrong root type shows up only once every lookup has passed.
      return new ZFragmentWorkAttachmentItemBinding((ConstraintLayout) rootView, clData, clLines,
          guideline5, hist, tvDpi, tvField, tvLat, tvLng, tvPosition, tvSize, tvTitle1, tvTitle2,
          tvTitle21, tvTitle22, tvTitle23, tvTitle3);
    }
    // id still holds the id tried last, which is the absent one. For tv_title2_1 the message ends
    // with id/tv_title2_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
