/*
 * Binds the more-actions sheet: a shape-styled linear root that holds two lists, a title, a cancel
 * text, a divider text and a plain separator view. Either inflate overload creates the tree and
 * forwards it to bind. bind checks the six children in a fixed order and builds the holder only
 * once all are found. The same bind can be used on any view tree that carries these ids and has a
 * ShapeLinearLayout root.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;

public final class ZDialogMoreBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This is the root itself, so llItem and getRoot return the same object.
   */
  @NonNull
  public final ShapeLinearLayout llItem;

  /**
   * The two lists are held only as references; nothing here sets their adapters, so callers must
   * fill both.
   */
  @NonNull
  public final RecyclerView recyclerAction;

  @NonNull
  public final RecyclerView recyclerShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDivider;

  /**
   * This is typed as a plain View, so the element under tv_line may be of any view class, and no
   * text methods are available on this field.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvTitle;

  private ZDialogMoreBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llItem, @NonNull RecyclerView recyclerAction,
      @NonNull RecyclerView recyclerShare, @NonNull TextView tvCancel, @NonNull TextView tvDivider,
      @NonNull View tvLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.recyclerAction = recyclerAction;
    this.recyclerShare = recyclerShare;
    this.tvCancel = tvCancel;
    this.tvDivider = tvDivider;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it does not add the view itself; parent, if given, only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.z_dialog_more, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a ShapeLinearLayout fails with
      // ClassCastException before any child is reported missing.
      ShapeLinearLayout llItem = (ShapeLinearLayout) rootView;

      id = R.id.recycler_action;
      // The search covers the views below the root; a matching id on the root itself would not
      // satisfy it.
      RecyclerView recyclerAction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAction == null) {
        break missingId;
      }

      id = R.id.recycler_share;
      RecyclerView recyclerShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // The lookup asks for View, so unlike the other lookups it accepts any class of view found
      // under this id.
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZDialogMoreBinding((ShapeLinearLayout) rootView, llItem, recyclerAction,
          recyclerShare, tvCancel, tvDivider, tvLine, tvTitle);
    }
    // With recycler_action and recycler_share present but tv_cancel absent, id holds
    // R.id.tv_cancel here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
