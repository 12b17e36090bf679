/*
 * Gives typed, non-null access to the root and eleven child views of the
 * z_activity_setting_language layout: three LinearLayouts, four ImageViews, three TextViews and
 * one plain View. Both inflate overloads build the tree and pass it to bind, which may also be
 * called on a tree inflated elsewhere. bind looks up each child in a fixed order and returns a
 * complete instance or throws on the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView follwxttv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChineseSelect;

  @NonNull
  public final ImageView ivEnglishSelect;

  @NonNull
  public final ImageView ivFollowSelect;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChinese;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the root and then the children in its own lookup order, each already
   * checked for null.
   */
  private ZActivitySettingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView follwxttv, @NonNull ImageView ivBack,
      @NonNull ImageView ivChineseSelect, @NonNull ImageView ivEnglishSelect,
      @NonNull ImageView ivFollowSelect, @NonNull View line, @NonNull LinearLayout llChinese,
      @NonNull LinearLayout llEnglish, @NonNull LinearLayout llFollow, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.follwxttv = follwxttv;
    this.ivBack = ivBack;
    this.ivChineseSelect = ivChineseSelect;
    this.ivEnglishSelect = ivEnglishSelect;
    this.ivFollowSelect = ivFollowSelect;
    this.line = line;
    this.llChinese = llChinese;
    this.llEnglish = llEnglish;
    this.llFollow = llFollow;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand afterwards.
    // attachToParent true requires a non-null parent or addView throws NullPointerException, and a
    // later bind failure leaves the root already attached.
    View root = inflater.inflate(R.layout.z_activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivitySettingLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw below with id still set to the failed lookup.
    // For example, if follwxttv through line are found and ll_chinese is absent, id is
    // R.id.ll_chinese and the message names only that entry.
    missingId: {
      id = R.id.follwxttv;
      // Only descendants of rootView are searched, and the typed assignment casts the result, so a
      // view of another class with this id throws ClassCastException.
      TextView follwxttv = ViewBindings.findChildViewById(rootView, id);
      if (follwxttv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chinese_select;
      ImageView ivChineseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseSelect == null) {
        break missingId;
      }

      id = R.id.iv_english_select;
      ImageView ivEnglishSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishSelect == null) {
        break missingId;
      }

      id = R.id.iv_follow_select;
      ImageView ivFollowSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowSelect == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigned to plain View, so any view class with this id passes; only its presence is
      // checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_chinese;
      LinearLayout llChinese = ViewBindings.findChildViewById(rootView, id);
      if (llChinese == null) {
        break missingId;
      }

      id = R.id.ll_english;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ZActivitySettingLanguageBinding((ConstraintLayout) rootView, follwxttv, ivBack,
          ivChineseSelect, ivEnglishSelect, ivFollowSelect, line, llChinese, llEnglish, llFollow,
          tvSave, tvTitle);
    }
    // getResourceName gives the full package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
