/*
 * Binds the layout z_activity_contest_self_work_score to five descendant views under a
 * ConstraintLayout root: a back image, a plain View, a ShimmerRecyclerView, a SmartRefreshLayout
 * and a title. Callers either go through inflate, which ends in bind, or call bind on a view they
 * already inflated. Either way they get a fresh holder or a NullPointerException naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenix.astronet.R;

/**
* A view binding for a layout resource {@code z_activity_contest_self_work_score.xml}.
* This class holds a reference to the views declared in that file
* and provides their initialisation through the {@link #inflate} factory method.
*/
public final class ZActivityContestSelfWorkScoreBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view that every field was searched beneath.
   */
  private final ConstraintLayout rootView;

  /**
   * Id: iv_back
   * Type: {@link ImageView}
   */
  public final ImageView ivBack;

  /**
   * Id: line
   * Type: {@link View}
   */
  public final View line;

  /**
   * Id: recycler
   * Type: {@link ShimmerRecyclerView}
   */
  public final ShimmerRecyclerView recycler;

  /**
   * Id: refresh
   * Type: {@link SmartRefreshLayout}
   */
  public final SmartRefreshLayout refresh;

  /**
   * Id: tv_title
   * Type: {@link TextView}
   */
  public final TextView tvTitle;

  private ZActivityContestSelfWorkScoreBinding(ConstraintLayout rootView, ImageView ivBack,
      View line, ShimmerRecyclerView recycler, SmartRefreshLayout refresh, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.line = line;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static ZActivityContestSelfWorkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityContestSelfWorkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lends layout params. The attach, if
    // asked for, follows by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.z_activity_contest_self_work_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZActivityContestSelfWorkScoreBinding.bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ZActivityContestSelfWorkScoreBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the constructor and falls through to the throw below,
    // carrying the id of the view just searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // line is typed as a plain View, so any widget with this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must also be a
      // ConstraintLayout or this cast throws.
      return new ZActivityContestSelfWorkScoreBinding((ConstraintLayout) rootView, ivBack, line,
          recycler, refresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
