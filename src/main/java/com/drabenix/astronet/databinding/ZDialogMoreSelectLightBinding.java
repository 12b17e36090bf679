/*
 * Binds a selection dialog whose layout has three titled sections, each with a container, a list
 * and a label, plus a title row with title, add and cancel texts. Either inflate overload builds
 * the tree and calls bind. bind looks up all twelve children in a fixed order: the three
 * containers, then the three lists, then the six texts. It builds the holder only after every
 * lookup succeeds. A missing child raises a NullPointerException naming the first id that was
 * absent in that order.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

public final class ZDialogMoreSelectLightBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The three ConstraintLayout fields are separate containers found by their own ids below the
   * root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The three lists are held only as references; nothing here sets an adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView recyclerCount;

  @NonNull
  public final RecyclerView recyclerDuration;

  @NonNull
  public final RecyclerView recyclerFilter;

  /**
   * title and clTitle come from different ids, title and cl_title, so they are distinct views.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFilter;

  /**
   * The arguments follow the lookup order in bind, and each is non-null because bind calls this
   * only after all twelve lookups pass.
   */
  private ZDialogMoreSelectLightBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clDuration, @NonNull ConstraintLayout clFilter,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView recyclerCount,
      @NonNull RecyclerView recyclerDuration, @NonNull RecyclerView recyclerFilter,
      @NonNull TextView title, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvCount, @NonNull TextView tvDuration, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.clDuration = clDuration;
    this.clFilter = clFilter;
    this.clTitle = clTitle;
    this.recyclerCount = recyclerCount;
    this.recyclerDuration = recyclerDuration;
    this.recyclerFilter = recyclerFilter;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDuration = tvDuration;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMoreSelectLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMoreSelectLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent supplies only layout parameters, and the
    // attach decision is made once below.
    View root = inflater.inflate(R.layout.z_dialog_more_select_light, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMoreSelectLightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      id = R.id.cl_duration;
      // findChildViewById searches only the views below the root; the cast to ConstraintLayout
      // happens on assignment, so an element of another class under cl_duration throws
      // ClassCastException.
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.recycler_count;
      RecyclerView recyclerCount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCount == null) {
        break missingId;
      }

      id = R.id.recycler_duration;
      RecyclerView recyclerDuration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDuration == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      // The id named title is looked up like any other child; a missing title stops here even if
      // the three lists were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is cast only now, after all twelve lookups, so a missing child is reported before
      // a root that is not a ShapeConstraintLayout could throw ClassCastException.
      return new ZDialogMoreSelectLightBinding((ShapeConstraintLayout) rootView, clDuration,
          clFilter, clTitle, recyclerCount, recyclerDuration, recyclerFilter, title, tvAdd,
          tvCancel, tvCount, tvDuration, tvFilter);
    }
    // Because id holds the last id tried, a layout that has every view up to tv_count but lacks
    // tv_duration reports tv_duration here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
