/*
 * Holds typed references to the eleven required children of the z_activity_level layout, whose
 * root is a CoordinatorLayout. The children include an app bar, a banner, an indicator, an avatar
 * group, an ArcSeekBar, text views and a ViewPager2. Callers inflate the layout through inflate or
 * wrap an existing root with bind, and both paths end in bind. That method checks every child in a
 * fixed order and throws with the name of the first missing one, so a returned binding always has
 * all fields non-null.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.ArcSeekBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZActivityLevelBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Banner banner;

  public final MagicIndicator indicator;

  public final ShapeableImageView ivAvatar;

  public final ImageView ivBack;

  public final RelativeLayout rlAvatar;

  /**
   * Typed with the app's own ArcSeekBar class; a layout view of another class at this id causes a
   * ClassCastException in bind, not the missing-view error.
   */
  public final ArcSeekBar seekBar;

  public final TextView tvBarBg;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final ViewPager2 vp;

  private ZActivityLevelBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      Banner banner, MagicIndicator indicator, ShapeableImageView ivAvatar, ImageView ivBack,
      RelativeLayout rlAvatar, ArcSeekBar seekBar, TextView tvBarBg, TextView tvDesc,
      TextView tvTitle, ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rlAvatar = rlAvatar;
    this.seekBar = seekBar;
    this.tvBarBg = tvBarBg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. A non-null parent still
    // supplies layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.z_activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the result wraps this layout's root rather than the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ZActivityLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from app_bar_layout to vp, and each one first records its id. A break therefore
    // leaves the id of the first missing view for the error; for example, if both banner and vp
    // are absent, only banner is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The id is looked up under its resource name exactly as written, seekBar, which differs in
      // style from the other ids here.
      id = R.id.seekBar;
      ArcSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_bg;
      TextView tvBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Built only once all eleven lookups succeeded. The root is cast to CoordinatorLayout here,
      // which throws ClassCastException if the view passed to bind has another type.
      return new ZActivityLevelBinding((CoordinatorLayout) rootView, appBarLayout, banner,
          indicator, ivAvatar, ivBack, rlAvatar, seekBar, tvBarBg, tvDesc, tvTitle, vp);
    }
    // Resolves the recorded id into its full resource name so the message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
