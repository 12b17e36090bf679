/*
 * View binding for the activity_air_part layout. inflate builds the layout and hands its root to
 * bind, which finds the four tab views and the ViewPager2 by id and stores them in final fields. A
 * missing view stops bind with an exception naming its id, so every returned binding holds all
 * five views.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.air.ui.home.tab.AirTabView;
import com.drabenix.air.ui.home.tab.AstroTabView;
import com.drabenix.air.ui.home.tab.MapTabView;
import com.drabenix.air.ui.home.tab.MineTabView;
import com.drabenix.astronet.R;

public final class ActivityAirPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirTabView tabAir;

  @NonNull
  public final AstroTabView tabAstro;

  @NonNull
  public final MineTabView tabMine;

  @NonNull
  public final MapTabView tabNearby;

  @NonNull
  public final ViewPager2 vp;

  private ActivityAirPartBinding(@NonNull ConstraintLayout rootView, @NonNull AirTabView tabAir,
      @NonNull AstroTabView tabAstro, @NonNull MineTabView tabMine, @NonNull MapTabView tabNearby,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabAir = tabAir;
    this.tabAstro = tabAstro;
    this.tabMine = tabMine;
    this.tabNearby = tabNearby;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view rather than the parent;
    // it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_air_part, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirPartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so the
    // first missing view in this order is the one reported.
    missingId: {
      id = R.id.tab_air;
      AirTabView tabAir = ViewBindings.findChildViewById(rootView, id);
      if (tabAir == null) {
        break missingId;
      }

      id = R.id.tab_astro;
      AstroTabView tabAstro = ViewBindings.findChildViewById(rootView, id);
      if (tabAstro == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      MineTabView tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_nearby;
      MapTabView tabNearby = ViewBindings.findChildViewById(rootView, id);
      if (tabNearby == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws.
      return new ActivityAirPartBinding((ConstraintLayout) rootView, tabAir, tabAstro, tabMine,
          tabNearby, vp);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
