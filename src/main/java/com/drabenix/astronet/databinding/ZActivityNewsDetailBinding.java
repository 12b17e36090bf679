/*
 * Holds typed references to the twelve child views of the z_activity_news_detail layout plus its
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, then calls
 * bind. bind resolves each id in the order written and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The instance keeps only
 * references, so it describes whichever tree it was bound to for as long as that tree is used.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityNewsDetailBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final TextView tvBarBg;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePrefix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found every view; it stores the references
   * without further checks.
   */
  private ZActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull CardView cvItem, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout llWeb, @NonNull NestedScrollView nest,
      @NonNull TextView tvBarBg, @NonNull TextView tvBarTitle, @NonNull TextView tvHot,
      @NonNull TextView tvTime, @NonNull TextView tvTimePrefix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.cvItem = cvItem;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llWeb = llWeb;
    this.nest = nest;
    this.tvBarBg = tvBarBg;
    this.tvBarTitle = tvBarTitle;
    this.tvHot = tvHot;
    this.tvTime = tvTime;
    this.tvTimePrefix = tvTimePrefix;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to the constructor, for the caller to show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; parent is
    // still passed so the root's LayoutParams match the parent type.
    View root = inflater.inflate(R.layout.z_activity_news_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ZActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block acts as a forward jump: a failed lookup breaks out with id naming that
    // view, while success returns from inside the block.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = ViewBindings.findChildViewById(rootView, id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.tv_bar_bg;
      TextView tvBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBg == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_time is checked before tv_time_prefix, so if both are missing the message names
      // tv_time.
      id = R.id.tv_time_prefix;
      TextView tvTimePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrefix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type raises
      // ClassCastException even after all twelve lookups succeed.
      return new ZActivityNewsDetailBinding((ConstraintLayout) rootView, clTop, cvItem, ivBack,
          ivShare, llWeb, nest, tvBarBg, tvBarTitle, tvHot, tvTime, tvTimePrefix, tvTitle);
    }
    // Reached only after a break. getResourceName converts the int id into its full resource name
    // for the message, and concat joins it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
