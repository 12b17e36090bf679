/*
 * Inflates one screen layout and binds sixteen of its views to final, typed fields so callers can
 * use them without repeated id lookups. The views are an app bar, two ConstraintLayouts, a
 * MagicIndicator, a RecyclerView, ten TextViews and a ViewPager2, and the root is a
 * CoordinatorLayout. Both inflate methods end in bind, and bind is the only place that calls the
 * constructor. bind checks each id in a fixed order and stops at the first one that is absent, so
 * a returned instance never holds a null view. After construction the object only hands out these
 * references and never reassigns them.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.drabenix.astronet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZActivityTopicDetailBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; its type is CoordinatorLayout because bind casts
   * the layout root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBarHeader;

  @NonNull
  public final ConstraintLayout clSortDetail;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBgIcon;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for every
   * argument.
   */
  private ZActivityTopicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clBarHeader,
      @NonNull ConstraintLayout clSortDetail, @NonNull MagicIndicator indicator,
      @NonNull RecyclerView recycler, @NonNull TextView tvBack, @NonNull TextView tvBarTitle,
      @NonNull TextView tvBg, @NonNull TextView tvBgIcon, @NonNull TextView tvCollect,
      @NonNull TextView tvCount, @NonNull TextView tvCreate, @NonNull TextView tvShare,
      @NonNull TextView tvSortType, @NonNull TextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBarHeader = clBarHeader;
    this.clSortDetail = clSortDetail;
    this.indicator = indicator;
    this.recycler = recycler;
    this.tvBack = tvBack;
    this.tvBarTitle = tvBarTitle;
    this.tvBg = tvBg;
    this.tvBgIcon = tvBgIcon;
    this.tvCollect = tvCollect;
    this.tvCount = tvCount;
    this.tvCreate = tvCreate;
    this.tvShare = tvShare;
    this.tvSortType = tvSortType;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so that only the addView
    // below attaches the root and it is added once. The parent still supplies layout params. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.z_activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ZActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below while id still holds the
    // failing id. Reaching the return inside means all sixteen lookups succeeded.
    missingId: {
      id = R.id.app_bar_layout;
      // The result type is inferred from the local variable, so a view of another class under this
      // id throws ClassCastException here instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bar_header;
      ConstraintLayout clBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBarHeader == null) {
        break missingId;
      }

      id = R.id.cl_sort_detail;
      ConstraintLayout clSortDetail = ViewBindings.findChildViewById(rootView, id);
      if (clSortDetail == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The fixed order decides the message. If tv_back and vp are both missing, only tv_back is
      // reported, because the first miss ends the search.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_icon;
      TextView tvBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBgIcon == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException even after every child was found.
      return new ZActivityTopicDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          clBarHeader, clSortDetail, indicator, recycler, tvBack, tvBarTitle, tvBg, tvBgIcon,
          tvCollect, tvCount, tvCreate, tvShare, tvSortType, tvTitle, vp);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message,
    // for example one ending in id/tv_count when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
