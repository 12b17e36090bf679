/*
 * Holds the views of one entry in the more-actions list: the entry root and two text views. The
 * inflate overloads build the tree and call bind. bind treats the root as the entry container and
 * looks up the two texts by id. It returns a holder only when both are found, and otherwise throws
 * a NullPointerException naming the first missing id.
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

public final class ZDialogMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, obtained by casting rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImg;

  private ZDialogMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvContent, @NonNull TextView tvImg) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvContent = tvContent;
    this.tvImg = tvImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created against parent but not attached, so parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.z_dialog_more_item, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true without a parent fails here, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMoreItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      // An early cast: a root that is not a ConstraintLayout throws ClassCastException before
      // either text is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_img;
      // The result is assigned as a TextView, so a view of an incompatible class under tv_img
      // fails with ClassCastException here.
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      return new ZDialogMoreItemBinding((ConstraintLayout) rootView, clItem, tvContent, tvImg);
    }
    // If tv_content is found and tv_img is not, id is R.id.tv_img at this point, and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
