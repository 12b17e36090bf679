/*
 * Gives typed, final access to the fifteen required views of the fragment_air_nearby layout.
 * inflate creates the layout and hands its root to bind. bind looks each view up by id in field
 * order and either builds the instance or throws with the name of the first id it could not find.
 * Some fields use custom view classes, so the views with those ids must be of those classes.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.drabenix.astronet.R;
import com.drabenix.kit.ui.map.LightPollutionTipView;

public final class FragmentAirNearbyBinding implements ViewBinding {
  /**
   * Private; bind casts the root to ConstraintLayout, so the layout's top-level view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPermission;

  /**
   * lightTip, llAction and llCenter use view classes from outside this package; their lookups
   * assign by inferred type, so a view of another class under these ids throws ClassCastException.
   */
  @NonNull
  public final LightPollutionTipView lightTip;

  @NonNull
  public final ShapeLinearLayout llAction;

  @NonNull
  public final ShapeLinearLayout llCenter;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView tvBigger;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvLp;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSmaller;

  @NonNull
  public final TextView tvUser;

  /**
   * Only bind calls this, after each argument has passed its null check; the argument order must
   * match that call.
   */
  private FragmentAirNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermission, @NonNull LightPollutionTipView lightTip,
      @NonNull ShapeLinearLayout llAction, @NonNull ShapeLinearLayout llCenter,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView tvBigger,
      @NonNull TextView tvBlock, @NonNull TextView tvCenter, @NonNull TextView tvDismiss,
      @NonNull TextView tvLp, @NonNull TextView tvPermission, @NonNull TextView tvSearch,
      @NonNull TextView tvSmaller, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.clPermission = clPermission;
    this.lightTip = lightTip;
    this.llAction = llAction;
    this.llCenter = llCenter;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.tvBigger = tvBigger;
    this.tvBlock = tvBlock;
    this.tvCenter = tvCenter;
    this.tvDismiss = tvDismiss;
    this.tvLp = tvLp;
    this.tvPermission = tvPermission;
    this.tvSearch = tvSearch;
    this.tvSmaller = tvSmaller;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no container layout params, and the caller must add it
   * to a hierarchy.
   */
  @NonNull
  public static FragmentAirNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent; parent only supplies layout
    // params, and attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_air_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirNearbyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if cl_permission and light_tip exist but ll_action does not, id holds
    // R.id.ll_action at the break and the twelve later lookups never run.
    missingId: {
      id = R.id.cl_permission;
      // findChildViewById returns null, not an exception, when no view under rootView has the id.
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.light_tip;
      LightPollutionTipView lightTip = ViewBindings.findChildViewById(rootView, id);
      if (lightTip == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ShapeLinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_center;
      ShapeLinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // textView34 and textView36 are required like every other view; removing either id from the
      // layout makes bind throw.
      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tv_bigger;
      TextView tvBigger = ViewBindings.findChildViewById(rootView, id);
      if (tvBigger == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_lp;
      TextView tvLp = ViewBindings.findChildViewById(rootView, id);
      if (tvLp == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_smaller;
      TextView tvSmaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaller == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new FragmentAirNearbyBinding((ConstraintLayout) rootView, clPermission, lightTip,
          llAction, llCenter, textView34, textView36, tvBigger, tvBlock, tvCenter, tvDismiss, tvLp,
          tvPermission, tvSearch, tvSmaller, tvUser);
    }
    // getResourceName turns the int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
