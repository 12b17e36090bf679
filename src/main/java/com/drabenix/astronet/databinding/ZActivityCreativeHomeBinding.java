/*
 * Connects the layout z_activity_creative_home to eleven descendant views of its ConstraintLayout
 * root, among them a NestedScrollView, a RecyclerView, two ShapeConstraintLayouts, a BadgeView, a
 * ShapeableImageView and several TextViews. inflate builds the tree and hands it to bind. bind
 * resolves all eleven ids in field order and either returns a holder with every reference filled
 * or throws a NullPointerException naming the first id that is absent. Each call yields an
 * independent instance, and no field changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.BadgeView;

/**
* A view binding for a layout resource {@code z_activity_creative_home.xml}.
* This class holds a reference to the views declared in that file
* and provides their initialisation through the {@link #inflate} factory method.
*/
public final class ZActivityCreativeHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; every public field points at a view found beneath it.
   */
  private final ConstraintLayout rootView;

  /**
   * Id: badge
   * Type: {@link BadgeView}
   */
  public final BadgeView badge;

  /**
   * Id: cl_create
   * Type: {@link ShapeConstraintLayout}
   */
  public final ShapeConstraintLayout clCreate;

  /**
   * Id: cl_profile
   * Type: {@link ShapeConstraintLayout}
   */
  public final ShapeConstraintLayout clProfile;

  /**
   * Id: iv_level
   * Type: {@link ImageView}
   */
  public final ImageView ivLevel;

  /**
   * Id: iv_user_avatar
   * Type: {@link ShapeableImageView}
   */
  public final ShapeableImageView ivUserAvatar;

  /**
   * Id: nest
   * Type: {@link NestedScrollView}
   */
  public final NestedScrollView nest;

  /**
   * Id: recycler
   * Type: {@link RecyclerView}
   */
  public final RecyclerView recycler;

  /**
   * Id: tv_back
   * Type: {@link TextView}
   */
  public final TextView tvBack;

  /**
   * Id: tv_bg
   * Type: {@link TextView}
   */
  public final TextView tvBg;

  /**
   * Id: tv_title
   * Type: {@link TextView}
   */
  public final TextView tvTitle;

  /**
   * Id: tv_user_name
   * Type: {@link TextView}
   */
  public final TextView tvUserName;

  /**
   * Receives the already-found views in field order; nothing here checks for null, because bind
   * calls it only after all lookups succeed.
   */
  private ZActivityCreativeHomeBinding(ConstraintLayout rootView, BadgeView badge,
      ShapeConstraintLayout clCreate, ShapeConstraintLayout clProfile, ImageView ivLevel,
      ShapeableImageView ivUserAvatar, NestedScrollView nest, RecyclerView recycler, TextView tvBack,
      TextView tvBg, TextView tvTitle, TextView tvUserName) {
    this.rootView = rootView;
    this.badge = badge;
    this.clCreate = clCreate;
    this.clProfile = clProfile;
    this.ivLevel = ivLevel;
    this.ivUserAvatar = ivUserAvatar;
    this.nest = nest;
    this.recycler = recycler;
    this.tvBack = tvBack;
    this.tvBg = tvBg;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root narrowed to ConstraintLayout rather than View, which the ViewBinding contract
   * allows through a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityCreativeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the given parent for layout params, attaches only when asked, then binds. parent
   * may be null only while attachToParent is false, since addView would otherwise run on null.
   */
  @NonNull
  public static ZActivityCreativeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_activity_creative_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZActivityCreativeHomeBinding.bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ZActivityCreativeHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the throw after the block can name it; e.g. if badge through
    // nest are present but recycler is missing, it holds R.id.recycler.
    int id;
    missingId: {
      // badge is looked up first, so a layout missing it fails before any other id is checked.
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cl_create;
      ShapeConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ShapeConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = ViewBindings.findChildViewById(rootView, id);
      if (nest == null) {
        break missingId;
      }

      // Found by id only; the lookup does not care whether the RecyclerView sits inside nest or
      // elsewhere under the root.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All eleven references are non-null at this point; the root cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ZActivityCreativeHomeBinding((ConstraintLayout) rootView, badge, clCreate,
          clProfile, ivLevel, ivUserAvatar, nest, recycler, tvBack, tvBg, tvTitle, tvUserName);
    }
    // getResourceName turns the stored id into a full name, e.g. one ending in id/tv_back when
    // tv_back was the missing view, and that name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
