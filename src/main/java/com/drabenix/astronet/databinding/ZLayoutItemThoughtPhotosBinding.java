/*
 * Inflates or wraps the z_layout_item_thought_photos layout and holds typed references to its
 * card, photo image and two text views. Both inflate overloads end in bind, which looks up each
 * child by id once. After that, callers read the public fields instead of searching the view tree
 * again. Every field is final and set only in the private constructor, so an instance exists only
 * when all four children were found.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemThoughtPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBlockEnd;

  private ZLayoutItemThoughtPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItem, @NonNull ImageView ivPhoto, @NonNull TextView tvBlock,
      @NonNull TextView tvBlockEnd) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivPhoto = ivPhoto;
    this.tvBlock = tvBlock;
    this.tvBlockEnd = tvBlockEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemThoughtPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemThoughtPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root params are built for it, but attaching is left to
    // the addView step below so bind always receives the inflated root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.z_layout_item_thought_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemThoughtPhotosBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Children are checked in a fixed order and id keeps the last one tried. If cv_item is
      // present but iv_photo and tv_block are both absent, iv_photo is the name reported.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_block_end;
      TextView tvBlockEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockEnd == null) {
        break missingId;
      }

      return new ZLayoutItemThoughtPhotosBinding((ConstraintLayout) rootView, cvItem, ivPhoto,
          tvBlock, tvBlockEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
