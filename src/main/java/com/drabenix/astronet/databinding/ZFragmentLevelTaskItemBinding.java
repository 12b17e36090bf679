/*
 * Binds z_fragment_level_task_item, a ConstraintLayout root with two cards, an image and three
 * text views. bind resolves the six children in declaration order and constructs the holder only
 * if each one exists; the first absent one ends the search and its name goes into the thrown
 * NullPointerException. inflate is a thin wrapper that creates the tree and delegates to bind.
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

public final class ZFragmentLevelTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  /**
   * Declared and looked up as an ImageView despite the tv prefix, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private ZFragmentLevelTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImg, @NonNull CardView cvItem, @NonNull TextView tvDesc,
      @NonNull TextView tvFinish, @NonNull ImageView tvLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.cvItem = cvItem;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvLogo = tvLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentLevelTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentLevelTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.z_fragment_level_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentLevelTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run cv_img, cv_item, tv_desc, tv_finish, tv_logo, tv_title; each id is stored
      // before its lookup so a break leaves id on the failed view.
      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // The generic lookup casts to the declared ImageView, so a view of another class under
      // tv_logo fails with ClassCastException rather than with the missing-view message.
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element.
      return new ZFragmentLevelTaskItemBinding((ConstraintLayout) rootView, cvImg, cvItem, tvDesc,
          tvFinish, tvLogo, tvTitle);
    }
    // Turns the int id into its resource name so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
