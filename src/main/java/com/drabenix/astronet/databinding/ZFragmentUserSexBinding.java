/*
 * Binds the z_fragment_user_sex layout, which holds ConstraintLayout containers under cl_female,
 * cl_male and cl_secret and ImageViews under iv_female, iv_male and iv_secret. It also holds a
 * back image, a toolbar and a save text. inflate builds the tree from the layout and passes its
 * root to bind. bind resolves all nine ids in a fixed order and either returns a binding whose
 * public fields are all non-null or throws, naming the first missing id. Fields are final, so a
 * binding always refers to the one view tree it was built from.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentUserSexBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view given to bind and, through inflate, the
   * root inflated from the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFemale;

  @NonNull
  public final ConstraintLayout clMale;

  @NonNull
  public final ConstraintLayout clSecret;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so only bind constructs instances, and only after all nine lookups have succeeded.
   */
  private ZFragmentUserSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
      @NonNull ConstraintLayout clSecret, @NonNull ImageView ivBack, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull ImageView ivSecret, @NonNull Toolbar toolBar,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clFemale = clFemale;
    this.clMale = clMale;
    this.clSecret = clSecret;
    this.ivBack = ivBack;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivSecret = ivSecret;
    this.toolBar = toolBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false, which
   * leaves the root unattached.
   */
  @NonNull
  public static ZFragmentUserSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but never attaches. When attachToParent is true this method adds
   * the root itself, which needs parent to be non-null.
   */
  @NonNull
  public static ZFragmentUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_fragment_user_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from cl_female through tv_save in the listed order; when cl_male and iv_secret
   * are both missing, id is left at cl_male and that name is reported.
   */
  @NonNull
  public static ZFragmentUserSexBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_female;
      ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
      if (clFemale == null) {
        break missingId;
      }

      id = R.id.cl_male;
      ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
      if (clMale == null) {
        break missingId;
      }

      id = R.id.cl_secret;
      ConstraintLayout clSecret = ViewBindings.findChildViewById(rootView, id);
      if (clSecret == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_secret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even though
      // every child was found.
      return new ZFragmentUserSexBinding((ConstraintLayout) rootView, clFemale, clMale, clSecret,
          ivBack, ivFemale, ivMale, ivSecret, toolBar, tvSave);
    }
    // If id is not known to the resources of rootView, getResourceName throws
    // Resources.NotFoundException instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
