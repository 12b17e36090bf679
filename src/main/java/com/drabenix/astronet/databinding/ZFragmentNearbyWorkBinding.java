/*
 * Binds the z_fragment_nearby_work layout, a ConstraintLayout root with sixteen required children:
 * a nested permission panel, a LightPollutionTipView, two ShapeLinearLayout containers and twelve
 * text views. inflate creates the tree and passes it to bind; bind resolves every child by id in a
 * fixed order and builds the holder only when all sixteen exist. The first absent id stops the
 * search and is named in a NullPointerException, so a layout lacking several views reports just
 * one per run.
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

public final class ZFragmentNearbyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, a different object from the root.
   */
  @NonNull
  public final ConstraintLayout clPermission;

  /**
   * Typed as LightPollutionTipView, so the layout element under light_tip must be that class or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final LightPollutionTipView lightTip;

  /**
   * llAction and llCenter are both ShapeLinearLayout; their layout elements must be of that class
   * as well.
   */
  @NonNull
  public final ShapeLinearLayout llAction;

  @NonNull
  public final ShapeLinearLayout llCenter;

  /**
   * textView34 and textView36 keep their layout ids as field names.
   */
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
  public final TextView tvSeekSpot;

  @NonNull
  public final TextView tvSmaller;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; takes the root plus sixteen views in the order bind finds them, and only bind calls
   * it.
   */
  private ZFragmentNearbyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermission, @NonNull LightPollutionTipView lightTip,
      @NonNull ShapeLinearLayout llAction, @NonNull ShapeLinearLayout llCenter,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView tvBigger,
      @NonNull TextView tvBlock, @NonNull TextView tvCenter, @NonNull TextView tvDismiss,
      @NonNull TextView tvLp, @NonNull TextView tvPermission, @NonNull TextView tvSearch,
      @NonNull TextView tvSeekSpot, @NonNull TextView tvSmaller, @NonNull TextView tvUser) {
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
    this.tvSeekSpot = tvSeekSpot;
    this.tvSmaller = tvSmaller;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentNearbyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentNearbyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, which keeps the
    // return value the layout root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.z_fragment_nearby_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentNearbyWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Sixteen lookups follow in field order; each stores its id first, so a break leaves the
      // failed id in id.
      id = R.id.cl_permission;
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

      // textView34 and textView36 are checked after the containers and before the tv_ views; if
      // textView34 and tv_user are both missing, textView34 is the one reported.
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

      id = R.id.tv_seek_spot;
      TextView tvSeekSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekSpot == null) {
        break missingId;
      }

      id = R.id.tv_smaller;
      TextView tvSmaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaller == null) {
        break missingId;
      }

      // Last check; reaching the return below means all sixteen children were found.
      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout, even when every child is present.
      return new ZFragmentNearbyWorkBinding((ConstraintLayout) rootView, clPermission, lightTip,
          llAction, llCenter, textView34, textView36, tvBigger, tvBlock, tvCenter, tvDismiss, tvLp,
          tvPermission, tvSearch, tvSeekSpot, tvSmaller, tvUser);
    }
    // The message names one id only, for instance a name ending in id/tv_lp when tv_lp is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
