/*
 * Binds a small photo item layout: a CardView clItem and an ImageView ivPhoto under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind. bind finds both
 * children by id and throws, naming the first one absent, so any binding it returns has both
 * fields non-null.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemCommentLevel1PhotoBinding implements ViewBinding {
  /**
   * The root bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clItem;

  @NonNull
  public final ImageView ivPhoto;

  private ZLayoutItemCommentLevel1PhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clItem, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemCommentLevel1PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemCommentLevel1PhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the item root itself. addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.z_layout_item_comment_level_1_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cl_item is checked before iv_photo, so if both are missing the exception names cl_item.
   */
  @NonNull
  public static ZLayoutItemCommentLevel1PhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_item;
      CardView clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new ZLayoutItemCommentLevel1PhotoBinding((ConstraintLayout) rootView, clItem, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
