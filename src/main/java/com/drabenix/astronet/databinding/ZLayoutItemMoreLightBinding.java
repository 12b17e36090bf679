/*
 * Binds the z_layout_item_more_light layout to its ConstraintLayout root, which is exposed a
 * second time as bottomLinearLayout, and to nine child views found by ID. inflate builds the tree
 * and delegates to bind. bind checks the children one by one and returns a binding only when all
 * nine exist. The first missing child aborts binding with a NullPointerException carrying its
 * resource name, so no field of a returned instance is null.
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

import com.drabenix.astronet.R;

public final class ZLayoutItemMoreLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout itself: bind assigns the cast root here, so this field is the
   * same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bottomLinearLayout;

  @NonNull
  public final ConstraintLayout conExpose;

  /**
   * Bound to R.id.con_fliter. The field and the ID both use this spelling, so references must
   * match it exactly.
   */
  @NonNull
  public final ConstraintLayout conFliter;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTimeIcon;

  @NonNull
  public final ImageView ivRadius;

  @NonNull
  public final TextView tvExploreShow;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTime;

  /**
   * A plain View with the ID view. It is looked up last and is required like every other child.
   */
  @NonNull
  public final View view;

  private ZLayoutItemMoreLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLinearLayout, @NonNull ConstraintLayout conExpose,
      @NonNull ConstraintLayout conFliter, @NonNull ImageView imgIcon, @NonNull ImageView imgTimeIcon,
      @NonNull ImageView ivRadius, @NonNull TextView tvExploreShow, @NonNull TextView tvFilter,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.conExpose = conExpose;
    this.conFliter = conFliter;
    this.imgIcon = imgIcon;
    this.imgTimeIcon = imgTimeIcon;
    this.ivRadius = ivRadius;
    this.tvExploreShow = tvExploreShow;
    this.tvFilter = tvFilter;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemMoreLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and attachToParent false, so the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemMoreLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_layout_item_more_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemMoreLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and reused as bottomLinearLayout before any lookup. A root of the wrong
      // class therefore fails here with ClassCastException rather than reaching the ID checks.
      ConstraintLayout bottomLinearLayout = (ConstraintLayout) rootView;

      id = R.id.con_expose;
      ConstraintLayout conExpose = ViewBindings.findChildViewById(rootView, id);
      if (conExpose == null) {
        break missingId;
      }

      id = R.id.con_fliter;
      ConstraintLayout conFliter = ViewBindings.findChildViewById(rootView, id);
      if (conFliter == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_time_icon;
      ImageView imgTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_radius;
      ImageView ivRadius = ViewBindings.findChildViewById(rootView, id);
      if (ivRadius == null) {
        break missingId;
      }

      id = R.id.tv_explore_show;
      TextView tvExploreShow = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreShow == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup: if this ID is missing, binding aborts and returns nothing, even
      // after eight successful lookups.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ZLayoutItemMoreLightBinding((ConstraintLayout) rootView, bottomLinearLayout,
          conExpose, conFliter, imgIcon, imgTimeIcon, ivRadius, tvExploreShow, tvFilter, tvTime,
          view);
    }
    // For example, if img_time_icon is missing, id holds R.id.img_time_icon and the message ends
    // with id/img_time_icon. iv_radius and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
