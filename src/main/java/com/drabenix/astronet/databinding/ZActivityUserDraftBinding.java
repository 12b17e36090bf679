/*
 * Wraps the z_activity_user_draft layout and exposes seven views: a ConstraintLayout clBottom, an
 * ImageView held as ivBack, a RecyclerView inside a SmartRefreshLayout, and three TextViews held
 * as tvDelete, tvEdit and tvSelectAll. inflate creates the tree and hands its root to bind. bind
 * finds each child by ID in a fixed order and passes all of them, together with the root, to the
 * private constructor. The fields are final and set once, so callers read the same view objects
 * for the lifetime of the binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ZActivityUserDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  private ZActivityUserDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    // The constructor takes views that bind has already checked for null, so it stores them
    // without checking again. Calling it is only possible from bind, which keeps the non-null
    // guarantee of the fields.
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityUserDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityUserDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while still supplying the parent gives the root the parent's
    // layout parameters without adding it. When attachToParent is true, addView then attaches it,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.z_activity_user_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityUserDraftBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups, each of which records its ID in id before searching. The first one
    // that returns null jumps past the return to the throw. For example, if cl_bottom through
    // tv_delete are found but tv_edit is not, id is R.id.tv_edit. The exception names tv_edit, and
    // tv_select_all is never searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null views. The root is cast
      // to ConstraintLayout, which throws ClassCastException if the layout root is some other
      // type.
      return new ZActivityUserDraftBinding((ConstraintLayout) rootView, clBottom, ivBack, recycler,
          refresh, tvDelete, tvEdit, tvSelectAll);
    }
    // getResources().getResourceName turns the numeric ID into its full resource name, so the
    // message is readable, for example "Missing required view with ID: package:id/tv_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
