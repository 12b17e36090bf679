/*
 * Wraps the z_dialog_seek_spot_type layout, keeping its ConstraintLayout root, a RecyclerView and
 * a TextView. Each inflate overload inflates the layout and calls bind, which verifies that both
 * children exist before constructing the holder.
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

import com.drabenix.astronet.R;

public final class ZDialogSeekSpotTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  private ZDialogSeekSpotTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogSeekSpotTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogSeekSpotTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Adding it to the parent is a separate
    // step and assumes the parent is non-null.
    View root = inflater.inflate(R.layout.z_dialog_seek_spot_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogSeekSpotTypeBinding bind(@NonNull View rootView) {
    int id;
    // recycler is checked before tv_cancel. If recycler is missing, the block exits at once with
    // id = R.id.recycler, and tv_cancel is not searched.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both children were found; a root that is not a ConstraintLayout fails the cast with
      // ClassCastException.
      return new ZDialogSeekSpotTypeBinding((ConstraintLayout) rootView, recycler, tvCancel);
    }
    // Turns the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
