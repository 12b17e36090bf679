/*
 * Gives typed, non-null access to fifteen child views of layout z_activity_contest_detail,
 * including a MagicIndicator and a ViewPager2 from their own libraries. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves the views in a fixed order and calls the
 * private constructor only after every lookup has returned a view. The first lookup that returns
 * null stops the search, and bind throws NullPointerException carrying that ID's resource name.
 * getRoot returns the ConstraintLayout that bind cast the root to.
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
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZActivityContestDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which hands back this same object each
   * time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  @NonNull
  public final ViewPager2 vp;

  private ZActivityContestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAction,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivShare, @NonNull TextView tvAction, @NonNull TextView tvHot,
      @NonNull TextView tvMine, @NonNull TextView tvStatus, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleDetail,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAction = clAction;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.tvAction = tvAction;
    this.tvHot = tvHot;
    this.tvMine = tvMine;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityContestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the root then carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityContestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.z_activity_contest_detail, parent, false);
    // Calls addView on parent directly, so passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityContestDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the labelled block is left early this holds the ID
    // whose view was missing; the order of the steps below decides which ID is reported when
    // several are absent.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById looks in rootView's descendants, not at rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The result is cast to MagicIndicator on assignment; a view of another class under this ID
      // throws ClassCastException instead of returning null.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      id = R.id.vp;
      // Same cast rule as the other lookups: a view of any other class under this ID throws
      // ClassCastException.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root is cast to ConstraintLayout, which throws if the
      // layout's top view is another type.
      return new ZActivityContestDetailBinding((ConstraintLayout) rootView, appBarLayout, clAction,
          indicator, ivBack, ivCover, ivShare, tvAction, tvHot, tvMine, tvStatus, tvText, tvTime,
          tvTitle, tvTitleDetail, vp);
    }
    // getResourceName maps the int ID to its package:type/entry name; an ID unknown to these
    // resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
