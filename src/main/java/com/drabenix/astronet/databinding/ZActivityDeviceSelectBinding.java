/*
 * Turns the z_activity_device_select layout into a holder of eight typed views: one ImageView,
 * three RecyclerViews and four TextViews under a ConstraintLayout root. inflate builds the view
 * tree and hands it to bind. bind resolves each id in turn and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. Nothing is
 * cached or shared between instances; each bind call searches the tree again and returns a new
 * holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * recyclerSearch, recyclerSelected and recyclerTotal all have the same type, so bind can only
   * catch a missing id, not a mix-up between these three.
   */
  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final RecyclerView recyclerTotal;

  /**
   * Here the back control is a TextView, so code written against ImageView fields in the other
   * holders cannot be reused unchanged.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDeleteFinish;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ZActivityDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerSearch,
      @NonNull RecyclerView recyclerSelected, @NonNull RecyclerView recyclerTotal,
      @NonNull TextView tvBack, @NonNull TextView tvComplete, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvDeleteFinish) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.recyclerSearch = recyclerSearch;
    this.recyclerSelected = recyclerSelected;
    this.recyclerTotal = recyclerTotal;
    this.tvBack = tvBack;
    this.tvComplete = tvComplete;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDeleteFinish = tvDeleteFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root's XML layout_* attributes
    // are dropped in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root itself, which
    // bind needs; attachment, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.z_activity_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; when two views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.recycler_selected;
      RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = R.id.recycler_total;
      RecyclerView recyclerTotal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotal == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_delete_finish;
      TextView tvDeleteFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFinish == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, which must be the root element of the layout or this line throws
      // ClassCastException.
      return new ZActivityDeviceSelectBinding((ConstraintLayout) rootView, ivDelete, recyclerSearch,
          recyclerSelected, recyclerTotal, tvBack, tvComplete, tvDeleteAll, tvDeleteFinish);
    }
    // Converts the numeric id kept in id into its resource name, e.g. a missing recycler_total
    // gives a message ending in id/recycler_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
