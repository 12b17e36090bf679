/*
 * Wraps the z_layout_item_more_scene layout in typed fields: a card root and one image inside it.
 * Both inflate overloads end in bind, which finds the image by id or throws a NullPointerException
 * naming the absent id.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZLayoutItemMoreSceneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivScene;

  private ZLayoutItemMoreSceneBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivScene) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivScene = ivScene;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMoreSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMoreSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attaching is left to the
    // check below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.z_layout_item_more_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMoreSceneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      CardView cvItem = (CardView) rootView;

      id = R.id.iv_scene;
      // findChildViewById searches only the root's descendants and infers the ImageView type, so a
      // view of another class under this id fails here with ClassCastException.
      ImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      return new ZLayoutItemMoreSceneBinding((CardView) rootView, cvItem, ivScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
