/*
 * Binds the column-select dialog layout to its ShapeLinearLayout root, an ImageView and a
 * RecyclerView. inflate hands the inflated root to bind, which builds the binding only if both
 * children are found.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;

public final class ZDialogColumnSelectBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final RecyclerView recycler;

  private ZDialogColumnSelectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.imgDismiss = imgDismiss;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogColumnSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogColumnSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.z_dialog_column_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogColumnSelectBinding bind(@NonNull View rootView) {
    int id;
    // img_dismiss is searched first; if it is present and recycler is not, id holds recycler at
    // the break and the exception names it.
    missingId: {
      id = R.id.img_dismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The ShapeLinearLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException only when both children exist.
      return new ZDialogColumnSelectBinding((ShapeLinearLayout) rootView, imgDismiss, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
