/*
 * Binds z_fragment_level_task_subcategory, a ConstraintLayout root holding a card and a text view.
 * Both inflate paths end in bind, which looks up cvItem and then tvSubcategory, returning the
 * holder when both exist and otherwise throwing with the name of the first absent id.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentLevelTaskSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvSubcategory;

  /**
   * Private so that bind's null checks cannot be bypassed.
   */
  private ZFragmentLevelTaskSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItem, @NonNull TextView tvSubcategory) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvSubcategory = tvSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentLevelTaskSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentLevelTaskSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.z_fragment_level_task_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentLevelTaskSubcategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cv_item is checked first, so a layout missing both views reports cv_item.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.tv_subcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ZFragmentLevelTaskSubcategoryBinding((ConstraintLayout) rootView, cvItem,
          tvSubcategory);
    }
    // Only reached by break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
