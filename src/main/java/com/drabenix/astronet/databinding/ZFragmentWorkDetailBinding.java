/*
 * Holds typed references to the 19 required views of the z_fragment_work_detail layout, so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view tree that already exists.
 * bind looks up each view by id in a fixed order. It calls the private constructor only when every
 * lookup has succeeded, so each public field refers to a view inside the same root. The first
 * missing view stops construction with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.ZEmptyView;

public final class ZFragmentWorkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ZEmptyView empty;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraise;

  /**
   * Private, so instances come only from bind after all 19 lookups have found their views; it
   * stores the references without checking them again.
   */
  private ZFragmentWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clEmpty,
      @NonNull ZEmptyView empty, @NonNull ImageView img, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBadge, @NonNull ImageView ivCountry, @NonNull ShimmerRecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvBack, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvCountry, @NonNull TextView tvFollow,
      @NonNull TextView tvMore, @NonNull TextView tvNickname, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clBar = clBar;
    this.clComment = clComment;
    this.clEmpty = clEmpty;
    this.empty = empty;
    this.img = img;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCountry = ivCountry;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvBack = tvBack;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCountry = tvCountry;
    this.tvFollow = tvFollow;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching. The parent, if any, still supplies layout params for
    // the root, but the inflater returns the inflated layout rather than the parent, and that is
    // the view bind needs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.z_fragment_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cl_action;
      // findChildViewById searches the views beneath rootView. Its result is cast to the declared
      // type, so a view with this id but a different class fails with ClassCastException instead
      // of reaching the null check.
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.empty;
      ZEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Each later lookup repeats the same pattern; only the order decides which id is reported
      // when several views are missing.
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

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of another class
      // throws ClassCastException here, after every lookup has passed.
      return new ZFragmentWorkDetailBinding((ConstraintLayout) rootView, clAction, clBar, clComment,
          clEmpty, empty, img, ivAvatar, ivBadge, ivCountry, recycler, refresh, tvBack, tvCollect,
          tvComment, tvCountry, tvFollow, tvMore, tvNickname, tvPraise);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:id/entry, so if cl_action is found but cl_bar is not, the message ends with the
    // cl_bar entry. An id with no resource name makes getResourceName throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
