/*
 * Binds a dialog container whose FrameLayout root serves as the content area and holds a shadow
 * view. Either inflate overload builds the tree and calls bind. bind uses the root itself as
 * contentLayout and looks up only the shadow view by id. It throws a NullPointerException naming
 * that id when the shadow view is missing.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZDialogScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, so views added to contentLayout sit directly under the root, beside
   * the shadow view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * This is typed as a plain View, so any view class under shadow_view is accepted.
   */
  @NonNull
  public final View shadowView;

  private ZDialogScaleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, because the inflater is told not to attach.
    View root = inflater.inflate(R.layout.z_dialog_scale, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogScaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // the shadow lookup runs.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new ZDialogScaleBinding((FrameLayout) rootView, contentLayout, shadowView);
    }
    // Only one lookup can fail, so this message always names shadow_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
