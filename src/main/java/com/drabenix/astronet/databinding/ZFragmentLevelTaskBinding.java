/*
 * Binds z_fragment_level_task, a ConstraintLayout holding two RecyclerViews, recycler and
 * recyclerSubcategory. inflate creates the tree and passes it to bind, which resolves both by id
 * and either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentLevelTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerSubcategory;

  /**
   * Private so that instances exist only after bind has found both lists.
   */
  private ZFragmentLevelTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerSubcategory) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerSubcategory = recyclerSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentLevelTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentLevelTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so the returned
    // view is always the layout root; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.z_fragment_level_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentLevelTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // recycler is checked first; if both lists are missing, only recycler is reported.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_subcategory;
      RecyclerView recyclerSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubcategory == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ZFragmentLevelTaskBinding((ConstraintLayout) rootView, recycler,
          recyclerSubcategory);
    }
    // For example, a layout lacking recycler_subcategory produces a message ending in
    // id/recycler_subcategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
