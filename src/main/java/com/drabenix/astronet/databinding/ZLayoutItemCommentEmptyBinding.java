/*
 * Binds the empty-comment item layout to typed fields: a nested ConstraintLayout and an image,
 * both inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.z_layout_item_comment_empty and passes it to bind. bind looks up both views by ID. It
 * returns a binding only when both exist, and otherwise throws naming the first absent ID.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a descendant found by R.id.cl_comment_empty, distinct from the root returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clCommentEmpty;

  /**
   * The field is typed ImageView, so the view under tv_comment_empty_image must be an ImageView.
   * Any other type makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final ImageView tvCommentEmptyImage;

  private ZLayoutItemCommentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentEmpty, @NonNull ImageView tvCommentEmptyImage) {
    this.rootView = rootView;
    this.clCommentEmpty = clCommentEmpty;
    this.tvCommentEmptyImage = tvCommentEmptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root. Attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z_layout_item_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemCommentEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There are two checks, in order. If cl_comment_empty is absent, the block exits at once with
    // that ID and the image is never searched. If only the image is absent, id holds
    // R.id.tv_comment_empty_image.
    missingId: {
      id = R.id.cl_comment_empty;
      ConstraintLayout clCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clCommentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_image;
      ImageView tvCommentEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmptyImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ZLayoutItemCommentEmptyBinding((ConstraintLayout) rootView, clCommentEmpty,
          tvCommentEmptyImage);
    }
    // getResourceName converts the stored numeric ID into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
