/*
 * Holds typed references to the views of the z_activity_home layout, whose root is a DrawerLayout.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by id and
 * passes the results to the private constructor. A binding object exists only when every required
 * view was found; otherwise bind throws before any object is built. Because the fields are public
 * and final, callers read the views directly and never search the hierarchy again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.drabenix.astronet.R;
import com.drabenix.kit.ui.home.tab.HomeTabView;
import com.drabenix.kit.ui.home.tab.MineTabView;
import com.drabenix.kit.ui.home.tab.NearbyTabView;
import com.drabenix.kit.ui.home.tab.SquareTabView;

public final class ZActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast root here and to
   * drawerLayout, so both refer to one object.
   */
  private final DrawerLayout rootView;

  public final ConstraintLayout clTheme;

  /**
   * Not a looked-up child: bind fills it by casting the root view itself, so it is always the same
   * object that getRoot returns.
   */
  public final DrawerLayout drawerLayout;

  public final ImageView ivCreate;

  public final LinearLayout llTip;

  public final LinearLayout navTabHostLayout;

  public final NavigationView navigation;

  /**
   * The four tab fields use app-specific view classes; if the layout holds a view of another class
   * at one of these ids, the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  public final HomeTabView tabHome;

  public final MineTabView tabMine;

  public final NearbyTabView tabNearby;

  public final SquareTabView tabSquare;

  public final TextView tvFeedback;

  public final TextView tvLine;

  public final TextView tvSetting;

  public final TextView tvTheme;

  public final TextView tvTranslate;

  public final TextView tvTranslateArrow;

  public final TextView tvUserDay;

  public final TextView tvUserDayPrefix;

  public final TextView tvUserIntro;

  public final TextView tvUserName;

  public final TextView tvUserNamePrefix;

  public final ViewPager2 vp;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ZActivityHomeBinding(DrawerLayout rootView, ConstraintLayout clTheme,
      DrawerLayout drawerLayout, ImageView ivCreate, LinearLayout llTip,
      LinearLayout navTabHostLayout, NavigationView navigation, HomeTabView tabHome,
      MineTabView tabMine, NearbyTabView tabNearby, SquareTabView tabSquare, TextView tvFeedback,
      TextView tvLine, TextView tvSetting, TextView tvTheme, TextView tvTranslate,
      TextView tvTranslateArrow, TextView tvUserDay, TextView tvUserDayPrefix, TextView tvUserIntro,
      TextView tvUserName, TextView tvUserNamePrefix, ViewPager2 vp) {
    this.rootView = rootView;
    this.clTheme = clTheme;
    this.drawerLayout = drawerLayout;
    this.ivCreate = ivCreate;
    this.llTip = llTip;
    this.navTabHostLayout = navTabHostLayout;
    this.navigation = navigation;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabNearby = tabNearby;
    this.tabSquare = tabSquare;
    this.tvFeedback = tvFeedback;
    this.tvLine = tvLine;
    this.tvSetting = tvSetting;
    this.tvTheme = tvTheme;
    this.tvTranslate = tvTranslate;
    this.tvTranslateArrow = tvTranslateArrow;
    this.tvUserDay = tvUserDay;
    this.tvUserDayPrefix = tvUserDayPrefix;
    this.tvUserIntro = tvUserIntro;
    this.tvUserName = tvUserName;
    this.tvUserNamePrefix = tvUserNamePrefix;
    this.vp = vp;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root. Any
    // attaching is done afterwards by addView, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object always wraps this layout's root and
    // never the parent.
    return bind(root);
  }

  @NonNull
  public static ZActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of the labeled block leaves the id
    // of the first missing view for the error below. Lookups run in a fixed order starting with
    // cl_theme, and when several views are absent only the first one checked is reported.
    missingId: {
      id = R.id.cl_theme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a DrawerLayout; this
      // happens before any later lookup and is not reported as a missing id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.nav_tab_host_layout;
      LinearLayout navTabHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTabHostLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tab_home;
      HomeTabView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      MineTabView tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_nearby;
      NearbyTabView tabNearby = ViewBindings.findChildViewById(rootView, id);
      if (tabNearby == null) {
        break missingId;
      }

      id = R.id.tab_square;
      SquareTabView tabSquare = ViewBindings.findChildViewById(rootView, id);
      if (tabSquare == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate_arrow;
      TextView tvTranslateArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateArrow == null) {
        break missingId;
      }

      id = R.id.tv_user_day;
      TextView tvUserDay = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDay == null) {
        break missingId;
      }

      id = R.id.tv_user_day_prefix;
      TextView tvUserDayPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDayPrefix == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TextView tvUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_prefix;
      TextView tvUserNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNamePrefix == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all 21 child lookups returned non-null views.
      return new ZActivityHomeBinding((DrawerLayout) rootView, clTheme, drawerLayout, ivCreate,
          llTip, navTabHostLayout, navigation, tabHome, tabMine, tabNearby, tabSquare, tvFeedback,
          tvLine, tvSetting, tvTheme, tvTranslate, tvTranslateArrow, tvUserDay, tvUserDayPrefix,
          tvUserIntro, tvUserName, tvUserNamePrefix, vp);
    }
    // Turns the numeric id into its full resource name for the message. For example, if tv_theme
    // is absent, id still holds R.id.tv_theme after the break, so the message names that entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, which ends binding before any
    // object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
