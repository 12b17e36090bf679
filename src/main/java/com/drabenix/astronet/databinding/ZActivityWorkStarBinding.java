/*
 * Inflates z_activity_work_star, or wraps a view inflated from it, and binds its ConstraintLayout
 * root with eighteen descendant views, including an AppBarLayout, a SmartRefreshLayout, a
 * ShimmerRecyclerView, a RecyclerView and an ExpandableTextView. The inflate overloads converge on
 * bind, which resolves all eighteen ids in a fixed order and hands them to the private constructor
 * in that same order, so every public field is set exactly once and is non-null. A layout lacking
 * any one of them makes bind throw before any instance exists.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenix.astronet.R;
import com.drabenix.baselibrary.widget.MyCheckBox;

/**
 * Holds nineteen view references in all, the root and eighteen children, with no other state.
 */
public final class ZActivityWorkStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MyCheckBox cbPraise;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ShapeConstraintLayout commonRecycler;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerUser;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraisedCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Parameters follow the lookup order in bind one for one; adding a view means adding a field, a
   * parameter here and a lookup there at the matching position.
   */
  private ZActivityWorkStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MyCheckBox cbPraise,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout clPraise,
      @NonNull ShapeConstraintLayout commonRecycler, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ShimmerRecyclerView recycler,
      @NonNull RecyclerView recyclerUser, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvBack, @NonNull ExpandableTextView tvDesc, @NonNull TextView tvLine,
      @NonNull TextView tvNickname, @NonNull TextView tvPraisedCount, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbPraise = cbPraise;
    this.clBar = clBar;
    this.clPraise = clPraise;
    this.commonRecycler = commonRecycler;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.recycler = recycler;
    this.recyclerUser = recyclerUser;
    this.refresh = refresh;
    this.tvBack = tvBack;
    this.tvDesc = tvDesc;
    this.tvLine = tvLine;
    this.tvNickname = tvNickname;
    this.tvPraisedCount = tvPraisedCount;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  /**
   * Narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityWorkStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // until it is added to a container with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityWorkStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; the parent, if any, only supplies
    // layout params, and attaching follows below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.z_activity_work_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityWorkStarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Eighteen lookups run from app_bar_layout to tv_user_count; the first missing id in this
    // order ends the block, so later ones are not checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_praise;
      // cb_praise must be a MyCheckBox; the assignment casts the found view, so a different class
      // under that id throws ClassCastException instead of the missing-view error.
      MyCheckBox cbPraise = ViewBindings.findChildViewById(rootView, id);
      if (cbPraise == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.common_recycler;
      ShapeConstraintLayout commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // recycler must be a ShimmerRecyclerView, while recycler_user below accepts any
      // RecyclerView.
      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_user;
      RecyclerView recyclerUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUser == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // tv_desc must be an ExpandableTextView; a plain TextView there fails the cast.
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praised_count;
      TextView tvPraisedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraisedCount == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the root cast assumes the layout root is
      // a ConstraintLayout.
      return new ZActivityWorkStarBinding((ConstraintLayout) rootView, appBarLayout, cbPraise,
          clBar, clPraise, commonRecycler, ivAvatar, ivBg, recycler, recyclerUser, refresh, tvBack,
          tvDesc, tvLine, tvNickname, tvPraisedCount, tvShare, tvTitle, tvUserCount);
    }
    // If, say, tv_share alone were missing, the fifteen views before it would have been found, id
    // would still hold R.id.tv_share, and the message would end with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
