/*
 * Binds the empty-state layout, whose root is a ConstraintLayout, to one image and two text
 * children. inflate creates the tree from R.layout.z_layout_empty_user_work, and bind then finds
 * each child by ID among the root's descendants. The result is either a complete binding or a
 * NullPointerException naming the first missing ID, checked in the order iv_empty, tv_create,
 * tv_empty.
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

public final class ZLayoutEmptyUserWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEmpty;

  private ZLayoutEmptyUserWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull TextView tvCreate, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvCreate = tvCreate;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutEmptyUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the layout_* attributes of the XML root into
    // LayoutParams. The caller must set them, or rely on the container that later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutEmptyUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. If inflate
    // attached the view itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.z_layout_empty_user_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutEmptyUserWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in a fixed order. If iv_empty and tv_create are found but tv_empty is not,
    // id holds R.id.tv_empty when the block exits, and that name goes into the exception.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null views, so every public field
      // is set. The cast fails if the root is not a ConstraintLayout.
      return new ZLayoutEmptyUserWorkBinding((ConstraintLayout) rootView, ivEmpty, tvCreate,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
