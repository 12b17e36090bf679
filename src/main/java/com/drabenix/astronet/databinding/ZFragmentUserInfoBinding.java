/*
 * Holds typed references to the views of the z_fragment_user_info layout, so callers reach them as
 * fields instead of looking each one up. Either inflate call builds the view tree from that layout
 * and hands its root to bind. bind looks up twenty child ids in a fixed order. It either returns a
 * binding with every field filled or throws, naming the first id it could not find. The root must
 * be a ConstraintLayout, and an instance holds nothing beyond the view references it was built
 * with.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZFragmentUserInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; when built through
   * inflate it is the root inflated from the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * constructs the binding only after every lookup returned a view.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ConstraintLayout clSignature;

  @NonNull
  public final ConstraintLayout clWechat;

  /**
   * Declared as ShapeableImageView from the Material components library, so the view under
   * iv_avatar must be of that class or bind fails with ClassCastException at its assignment.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * Required like every other field: a layout without a TextView under textView24 makes bind
   * throw, whether or not callers use it.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Private, so within this class bind is the only way to obtain an instance; it stores the
   * references and performs no lookup or check of its own.
   */
  private ZFragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clCountry,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clNickname,
      @NonNull ConstraintLayout clSex, @NonNull ConstraintLayout clSignature,
      @NonNull ConstraintLayout clWechat, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull TextView textView24,
      @NonNull Toolbar toolBar, @NonNull TextView tvAccount, @NonNull TextView tvCountry,
      @NonNull TextView tvCover, @NonNull TextView tvFacebookName, @NonNull TextView tvNickname,
      @NonNull TextView tvSex, @NonNull TextView tvSignature, @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clCountry = clCountry;
    this.clFacebook = clFacebook;
    this.clNickname = clNickname;
    this.clSex = clSex;
    this.clSignature = clSignature;
    this.clWechat = clWechat;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.textView24 = textView24;
    this.toolBar = toolBar;
    this.tvAccount = tvAccount;
    this.tvCountry = tvCountry;
    this.tvCover = tvCover;
    this.tvFacebookName = tvFacebookName;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
    this.tvWechatName = tvWechatName;
  }

  /**
   * Returns the same root object that bind received, so a binding inflated with attachToParent
   * false can be attached by adding this view to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent from which to build the root's layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static ZFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit it, while the false
   * argument keeps the inflater from attaching; attachment happens below only when attachToParent
   * is true, and then parent must not be null or addView throws.
   */
  @NonNull
  public static ZFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the order written and stops at the first miss, so
   * if both cl_country and tv_sex were absent the exception would name cl_country. A view found
   * under an id but of another class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ZFragmentUserInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_account;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none carries the id.
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.cl_facebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = ViewBindings.findChildViewById(rootView, id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.cl_signature;
      ConstraintLayout clSignature = ViewBindings.findChildViewById(rootView, id);
      if (clSignature == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_facebook_name;
      TextView tvFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root
      // throws ClassCastException even after all twenty lookups have passed.
      return new ZFragmentUserInfoBinding((ConstraintLayout) rootView, clAccount, clCountry,
          clFacebook, clNickname, clSex, clSignature, clWechat, ivAvatar, ivBack, ivCover,
          textView24, toolBar, tvAccount, tvCountry, tvCover, tvFacebookName, tvNickname, tvSex,
          tvSignature, tvWechatName);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
