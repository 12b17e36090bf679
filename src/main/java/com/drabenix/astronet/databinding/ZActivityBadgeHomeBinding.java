/*
 * Holds typed references to the views of layout z_activity_badge_home so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up twelve child views by ID in a fixed order and calls the private constructor only once
 * all twelve are found, so every public field of an existing instance is non-null. If the layout
 * lacks one of those IDs, bind throws NullPointerException naming the first missing one. getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ZActivityBadgeHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvBarBg;

  @NonNull
  public final TextView tvMetro1;

  @NonNull
  public final TextView tvMetro2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument it passes in.
   */
  private ZActivityBadgeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBadge, @NonNull RecyclerView recycler,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvBarBg, @NonNull TextView tvMetro1,
      @NonNull TextView tvMetro2, @NonNull TextView tvNickname, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBadge = ivBadge;
    this.recycler = recycler;
    this.tvBadgeCount = tvBadgeCount;
    this.tvBarBg = tvBarBg;
    this.tvMetro1 = tvMetro1;
    this.tvMetro2 = tvMetro2;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object on every call; a fresh tree needs a fresh binding from inflate
    // or bind.
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, so the caller must place
   * getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ZActivityBadgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityBadgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent in use only for building layout params. With false the inflater
    // returns the layout's own root rather than parent, which is the view bind expects, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.z_activity_badge_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityBadgeHomeBinding bind(@NonNull View rootView) {
    // Each step writes its ID here before the lookup. When a lookup returns null and breaks out of
    // the labelled block, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches below rootView, so the root's own ID never matches; the generic
      // result is cast to the local's type, so a different view class under this ID throws
      // ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_badge_count;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_bar_bg;
      TextView tvBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBg == null) {
        break missingId;
      }

      id = R.id.tv_metro1;
      TextView tvMetro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetro1 == null) {
        break missingId;
      }

      id = R.id.tv_metro2;
      TextView tvMetro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetro2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView must itself be a ConstraintLayout
      // or this cast throws.
      return new ZActivityBadgeHomeBinding((ConstraintLayout) rootView, appBarLayout, ivAvatar,
          ivBack, ivBadge, recycler, tvBadgeCount, tvBarBg, tvMetro1, tvMetro2, tvNickname, tvTip,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
