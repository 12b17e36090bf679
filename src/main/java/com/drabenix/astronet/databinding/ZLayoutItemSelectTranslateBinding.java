/*
 * Binds the z_layout_item_select_translate layout, whose ConstraintLayout root doubles as clItem,
 * and its single tv_value text view. inflate builds the layout and passes the root to bind. bind
 * throws, naming tv_value, if that child is absent.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemSelectTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvValue;

  private ZLayoutItemSelectTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemSelectTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemSelectTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.z_layout_item_select_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemSelectTranslateBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id set to tv_value.
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before
      // tv_value is looked up.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ZLayoutItemSelectTranslateBinding((ConstraintLayout) rootView, clItem, tvValue);
    }
    // Builds a readable message from the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
