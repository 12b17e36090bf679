/*
 * Binds the z_activity_map_work_select_dialog layout to typed view references. Both inflate
 * overloads turn the layout resource into a view tree and pass it to bind. bind looks up thirteen
 * child views by id, casts the root to ShapeLinearLayout and hands everything to the private
 * constructor. A binding therefore exists only when every required view was found, and each
 * reference stays fixed for the life of the binding.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;
import com.drabenix.astronet.view.skin.SkinClearEditText;

public final class ZActivityMapWorkSelectDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * ShapeLinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FrameLayout clEmpty;

  @NonNull
  public final SkinClearEditText edtSearch;

  @NonNull
  public final ImageView homeIvSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout ko;

  @NonNull
  public final RecyclerView recFooter;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so instances come only from bind; it stores the views as given without checking them,
   * relying on bind having already rejected every null lookup.
   */
  private ZActivityMapWorkSelectDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FrameLayout clEmpty, @NonNull SkinClearEditText edtSearch,
      @NonNull ImageView homeIvSearch, @NonNull ImageView ivDelete, @NonNull LinearLayout ko,
      @NonNull RecyclerView recFooter, @NonNull RecyclerView recyclerHistory,
      @NonNull RecyclerView recyclerResult, @NonNull TextView textView53,
      @NonNull TextView tvClear, @NonNull TextView tvDismiss, @NonNull TextView tvFinish,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.edtSearch = edtSearch;
    this.homeIvSearch = homeIvSearch;
    this.ivDelete = ivDelete;
    this.ko = ko;
    this.recFooter = recFooter;
    this.recyclerHistory = recyclerHistory;
    this.recyclerResult = recyclerResult;
    this.textView53 = textView53;
    this.tvClear = tvClear;
    this.tvDismiss = tvDismiss;
    this.tvFinish = tvFinish;
    this.tvHistory = tvHistory;
  }

  /**
   * Returns the same root object given to the constructor, typed as ShapeLinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ZActivityMapWorkSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityMapWorkSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here; attaching happens through addView below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.z_activity_map_work_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityMapWorkSelectDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Views are checked in this fixed order and the first missing one ends the search: with
    // cl_empty present and edt_search absent, id is left at R.id.edt_search and no later view is
    // looked up.
    missingId: {
      id = R.id.cl_empty;
      FrameLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.edt_search;
      SkinClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.home_iv_search;
      ImageView homeIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeIvSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ko;
      LinearLayout ko = ViewBindings.findChildViewById(rootView, id);
      if (ko == null) {
        break missingId;
      }

      id = R.id.rec_footer;
      RecyclerView recFooter = ViewBindings.findChildViewById(rootView, id);
      if (recFooter == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ZActivityMapWorkSelectDialogBinding((ShapeLinearLayout) rootView, clEmpty,
          edtSearch, homeIvSearch, ivDelete, ko, recFooter, recyclerHistory, recyclerResult,
          textView53, tvClear, tvDismiss, tvFinish, tvHistory);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // for the example above the message ends in id/edt_search rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
