/*
 * Holds typed, final references to the views of the fragment_air_mine layout so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or passes an already inflated root to bind
 * directly. bind looks up every required view by id in a fixed order and builds the object only
 * when all of them exist. The first missing one aborts with an exception that names its id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class FragmentAirMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to ConstraintLayout,
   * so the layout's top-level view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a lookup that bind has
   * already checked, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clBt;

  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clSecurity;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView imgBt;

  @NonNull
  public final ImageView imgd;

  @NonNull
  public final ImageView imgd2;

  @NonNull
  public final ImageView imgl;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSignature;

  /**
   * userLayout is one of eleven ConstraintLayout fields besides the root, and like all of them it
   * is required: a layout without user_layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Private, so instances come only from bind; the argument order must match bind's final call
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentAirMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clBt,
      @NonNull ConstraintLayout clCache, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clSecurity,
      @NonNull ConstraintLayout clTheme, @NonNull ConstraintLayout clUserInfo,
      @NonNull ImageView imgBt, @NonNull ImageView imgd, @NonNull ImageView imgd2,
      @NonNull ImageView imgl, @NonNull ShapeableImageView ivUserAvatar, @NonNull TextView loginTv,
      @NonNull TextView tvAccount, @NonNull TextView tvBt, @NonNull TextView tvCache,
      @NonNull TextView tvLanguage, @NonNull TextView tvLevel1, @NonNull TextView tvSetting,
      @NonNull TextView tvTheme, @NonNull TextView tvUserName, @NonNull TextView tvUserSignature,
      @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clBt = clBt;
    this.clCache = clCache;
    this.clFeedback = clFeedback;
    this.clLanguage = clLanguage;
    this.clLogout = clLogout;
    this.clPrivacy = clPrivacy;
    this.clSecurity = clSecurity;
    this.clTheme = clTheme;
    this.clUserInfo = clUserInfo;
    this.imgBt = imgBt;
    this.imgd = imgd;
    this.imgd2 = imgd2;
    this.imgl = imgl;
    this.ivUserAvatar = ivUserAvatar;
    this.loginTv = loginTv;
    this.tvAccount = tvAccount;
    this.tvBt = tvBt;
    this.tvCache = tvCache;
    this.tvLanguage = tvLanguage;
    this.tvLevel1 = tvLevel1;
    this.tvSetting = tvSetting;
    this.tvTheme = tvTheme;
    this.tvUserName = tvUserName;
    this.tvUserSignature = tvUserSignature;
    this.userLayout = userLayout;
  }

  /**
   * Returns the view bind received; after inflate this is the layout's own root, not the parent it
   * may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no layout params from a container and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentAirMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root instead of parent;
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_air_mine, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, not only one produced by inflate; it
   * matches by id alone and does not check which layout the root came from.
   */
  @NonNull
  public static FragmentAirMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before searching, so after a break id still holds the failed lookup;
    // checks run in field order, so with several views missing only the first is reported.
    missingId: {
      id = R.id.cl_about_us;
      // ViewBindings.findChildViewById searches the views under rootView and returns null, not an
      // exception, when no view has this id.
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      // Example: if cl_about_us exists but cl_bt does not, the block is left here with id equal to
      // R.id.cl_bt, the remaining lookups are skipped, and the message names cl_bt.
      id = R.id.cl_bt;
      ConstraintLayout clBt = ViewBindings.findChildViewById(rootView, id);
      if (clBt == null) {
        break missingId;
      }

      id = R.id.cl_cache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_security;
      ConstraintLayout clSecurity = ViewBindings.findChildViewById(rootView, id);
      if (clSecurity == null) {
        break missingId;
      }

      id = R.id.cl_theme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.img_bt;
      ImageView imgBt = ViewBindings.findChildViewById(rootView, id);
      if (imgBt == null) {
        break missingId;
      }

      id = R.id.imgd;
      ImageView imgd = ViewBindings.findChildViewById(rootView, id);
      if (imgd == null) {
        break missingId;
      }

      id = R.id.imgd2;
      ImageView imgd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgd2 == null) {
        break missingId;
      }

      id = R.id.imgl;
      ImageView imgl = ViewBindings.findChildViewById(rootView, id);
      if (imgl == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a ShapeableImageView fails with a ClassCastException rather than a null.
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_signature;
      TextView tvUserSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSignature == null) {
        break missingId;
      }

      // user_layout is the last required view; passing this check means all twenty-six lookups
      // succeeded.
      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentAirMineBinding((ConstraintLayout) rootView, clAboutUs, clBt, clCache,
          clFeedback, clLanguage, clLogout, clPrivacy, clSecurity, clTheme, clUserInfo, imgBt, imgd,
          imgd2, imgl, ivUserAvatar, loginTv, tvAccount, tvBt, tvCache, tvLanguage, tvLevel1,
          tvSetting, tvTheme, tvUserName, tvUserSignature, userLayout);
    }
    // Turns the stored int into its full resource name, in package:type/entry form, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
