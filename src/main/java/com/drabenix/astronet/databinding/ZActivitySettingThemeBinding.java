/*
 * Binds the views of the z_activity_setting_theme layout to typed fields. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves twelve ids in declaration order and
 * throws a NullPointerException naming the first missing one. Each field's declared class is a
 * requirement on the layout: a view with the right id but an incompatible class makes bind throw a
 * ClassCastException.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingThemeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a RelativeLayout, so the view with id cl_follow must be a RelativeLayout or
   * subclass. Any other layout class makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout clFollow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDarkSelect;

  @NonNull
  public final ImageView ivLightSelect;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final TextView ptms;

  @NonNull
  public final TextView ssms;

  /**
   * The framework android.widget.Switch. A SwitchCompat does not extend it, so placing one under
   * switch_follow would fail the cast in bind.
   */
  @NonNull
  public final Switch switchFollow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances exist only after bind has found every view.
   */
  private ZActivitySettingThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clFollow, @NonNull ImageView ivBack, @NonNull ImageView ivDarkSelect,
      @NonNull ImageView ivLightSelect, @NonNull View line, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llDark, @NonNull LinearLayout llLight, @NonNull TextView ptms,
      @NonNull TextView ssms, @NonNull Switch switchFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.ivBack = ivBack;
    this.ivDarkSelect = ivDarkSelect;
    this.ivLightSelect = ivLightSelect;
    this.line = line;
    this.llCustom = llCustom;
    this.llDark = llDark;
    this.llLight = llLight;
    this.ptms = ptms;
    this.ssms = ssms;
    this.switchFollow = switchFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivitySettingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. Attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.z_activity_setting_theme, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null. If ll_dark and ssms are both missing, the message names ll_dark only,
   * because the ssms lookup is never reached.
   */
  @NonNull
  public static ZActivitySettingThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_follow;
      RelativeLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dark_select;
      ImageView ivDarkSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkSelect == null) {
        break missingId;
      }

      id = R.id.iv_light_select;
      ImageView ivLightSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_dark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ptms;
      TextView ptms = ViewBindings.findChildViewById(rootView, id);
      if (ptms == null) {
        break missingId;
      }

      id = R.id.ssms;
      TextView ssms = ViewBindings.findChildViewById(rootView, id);
      if (ssms == null) {
        break missingId;
      }

      id = R.id.switch_follow;
      Switch switchFollow = ViewBindings.findChildViewById(rootView, id);
      if (switchFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned a view.
      return new ZActivitySettingThemeBinding((ConstraintLayout) rootView, clFollow, ivBack,
          ivDarkSelect, ivLightSelect, line, llCustom, llDark, llLight, ptms, ssms, switchFollow,
          tvTitle);
    }
    // id still holds the failed lookup's value, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
