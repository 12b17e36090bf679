/*
 * Holds the ConstraintLayout root of the layout z_activity_creative_home_item and three views
 * found beneath it: an inner ConstraintLayout, a cover image and a title. inflate produces the
 * view tree, and bind resolves the three ids, failing on the first that is absent.
 */
package com.drabenix.astronet.databinding;

import android.annotation.SuppressLint;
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

/**
* A view binding for a layout resource {@code z_activity_creative_home_item.xml}.
* This class holds a reference to the views declared in that file
* and provides their initialisation through the {@link #inflate} factory method.
*/
public final class ZActivityCreativeHomeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Id: cl_item
   * Type: {@link ConstraintLayout}
   */
  public final ConstraintLayout clItem;

  /**
   * Id: iv_cover
   * Type: {@link ImageView}
   */
  public final ImageView ivCover;

  /**
   * Id: tv_title
   * Type: {@link TextView}
   */
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every argument is non-null when stored.
   */
  private ZActivityCreativeHomeItemBinding(ConstraintLayout rootView, ConstraintLayout clItem,
      ImageView ivCover, TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityCreativeHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityCreativeHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added to parent by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.z_activity_creative_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZActivityCreativeHomeItemBinding.bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ZActivityCreativeHomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_item;
      // clItem must be a descendant with id cl_item: the lookup searches the root's children, so
      // the root view itself never matches even if it carries that id.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when cl_item, iv_cover and tv_title were all found and the root is a
      // ConstraintLayout.
      return new ZActivityCreativeHomeItemBinding((ConstraintLayout) rootView, clItem, ivCover,
          tvTitle);
    }
    // id still holds the last id tried, which is the one that came back null; e.g. a missing
    // iv_cover yields a message ending in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
