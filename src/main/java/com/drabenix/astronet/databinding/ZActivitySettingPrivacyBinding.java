/*
 * Binds the z_activity_setting_privacy layout to its ConstraintLayout root and eleven child views,
 * including three Switch controls and three ConstraintLayout containers. The inflate overloads
 * create the tree and hand it to bind, and bind resolves each id once in field order before
 * calling the private constructor. Every field is final and set only there. So a binding either
 * has all eleven views or is never made; the first missing id raises an exception that names it
 * instead.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clExport;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final TextView countryInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView myloation;

  @NonNull
  public final Switch switchCountry;

  @NonNull
  public final Switch switchLocation;

  @NonNull
  public final Switch switchSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all eleven lookups have returned views.
   */
  private ZActivitySettingPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountry, @NonNull ConstraintLayout clExport,
      @NonNull ConstraintLayout clSearch, @NonNull TextView countryInfo, @NonNull ImageView ivBack,
      @NonNull View line, @NonNull TextView myloation, @NonNull Switch switchCountry,
      @NonNull Switch switchLocation, @NonNull Switch switchSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCountry = clCountry;
    this.clExport = clExport;
    this.clSearch = clSearch;
    this.countryInfo = countryInfo;
    this.ivBack = ivBack;
    this.line = line;
    this.myloation = myloation;
    this.switchCountry = switchCountry;
    this.switchLocation = switchLocation;
    this.switchSearch = switchSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, returning a detached layout.
   */
  @NonNull
  public static ZActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; a given parent is used only
    // to build the root's layout parameters.
    View root = inflater.inflate(R.layout.z_activity_setting_privacy, parent, false);
    // A null parent with attachToParent true makes addView throw, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so the break carries it out of the block. For example,
      // with cl_country, cl_export and cl_search all present but country_info absent, the reported
      // name is country_info and the last seven lookups are skipped.
      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.cl_export;
      ConstraintLayout clExport = ViewBindings.findChildViewById(rootView, id);
      if (clExport == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.country_info;
      TextView countryInfo = ViewBindings.findChildViewById(rootView, id);
      if (countryInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.myloation;
      TextView myloation = ViewBindings.findChildViewById(rootView, id);
      if (myloation == null) {
        break missingId;
      }

      id = R.id.switch_country;
      Switch switchCountry = ViewBindings.findChildViewById(rootView, id);
      if (switchCountry == null) {
        break missingId;
      }

      id = R.id.switch_location;
      Switch switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switch_search;
      Switch switchSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is itself a
      // ConstraintLayout.
      return new ZActivitySettingPrivacyBinding((ConstraintLayout) rootView, clCountry, clExport,
          clSearch, countryInfo, ivBack, line, myloation, switchCountry, switchLocation,
          switchSearch, tvTitle);
    }
    // Converts the id to its package:type/entry resource name before throwing, so the error points
    // at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
