/*
 * Binds the z_activity_setting_message layout to typed, final references: its ConstraintLayout
 * root plus sixteen child views found by id, including four Switch controls and six TextViews.
 * Callers either inflate the layout through one of the two inflate methods, which end in bind, or
 * call bind on a view tree they already have. bind looks up every id once, in a fixed order, and
 * builds the object only when all sixteen exist, so no field is ever null after construction. A
 * missing id stops the whole binding with an exception that names that id.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivitySettingMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatDeny;

  @NonNull
  public final ConstraintLayout clChatSetting;

  @NonNull
  public final ImageView imgPrivate;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final Switch switchComment;

  @NonNull
  public final Switch switchFans;

  @NonNull
  public final Switch switchLiked;

  @NonNull
  public final Switch switchMention;

  @NonNull
  public final TextView tvCanPrivateLetter;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvMaskList;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which calls it after every lookup has succeeded; it
   * stores the references as given without checking them again.
   */
  private ZActivitySettingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatDeny, @NonNull ConstraintLayout clChatSetting,
      @NonNull ImageView imgPrivate, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull LinearLayout llMessage, @NonNull Switch switchComment, @NonNull Switch switchFans,
      @NonNull Switch switchLiked, @NonNull Switch switchMention, @NonNull TextView tvCanPrivateLetter,
      @NonNull TextView tvChat, @NonNull TextView tvChatMessage, @NonNull TextView tvMaskList,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clChatDeny = clChatDeny;
    this.clChatSetting = clChatSetting;
    this.imgPrivate = imgPrivate;
    this.ivBack = ivBack;
    this.line = line;
    this.llMessage = llMessage;
    this.switchComment = switchComment;
    this.switchFans = switchFans;
    this.switchLiked = switchLiked;
    this.switchMention = switchMention;
    this.tvCanPrivateLetter = tvCanPrivateLetter;
    this.tvChat = tvChat;
    this.tvChatMessage = tvChatMessage;
    this.tvMaskList = tvMaskList;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching, giving a detached
   * layout.
   */
  @NonNull
  public static ZActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent only supplies the layout parameters the root is inflated with.
    View root = inflater.inflate(R.layout.z_activity_setting_message, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, so the lookups search only this layout's tree and not the
    // parent's other children.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout holding these ids, not only one
   * produced by inflate.
   */
  @NonNull
  public static ZActivitySettingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records its id before the lookup. For example, if cl_chat_deny is found but
      // cl_chat_setting is not, id still holds R.id.cl_chat_setting when the break runs, and that
      // is the name reported.
      id = R.id.cl_chat_deny;
      ConstraintLayout clChatDeny = ViewBindings.findChildViewById(rootView, id);
      if (clChatDeny == null) {
        break missingId;
      }

      id = R.id.cl_chat_setting;
      ConstraintLayout clChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (clChatSetting == null) {
        break missingId;
      }

      id = R.id.img_private;
      ImageView imgPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivate == null) {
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

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.switch_comment;
      Switch switchComment = ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.switch_fans;
      Switch switchFans = ViewBindings.findChildViewById(rootView, id);
      if (switchFans == null) {
        break missingId;
      }

      id = R.id.switch_liked;
      Switch switchLiked = ViewBindings.findChildViewById(rootView, id);
      if (switchLiked == null) {
        break missingId;
      }

      id = R.id.switch_mention;
      Switch switchMention = ViewBindings.findChildViewById(rootView, id);
      if (switchMention == null) {
        break missingId;
      }

      id = R.id.tv_can_private_letter;
      TextView tvCanPrivateLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPrivateLetter == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_mask_list;
      TextView tvMaskList = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast fails with
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new ZActivitySettingMessageBinding((ConstraintLayout) rootView, clChatDeny,
          clChatSetting, imgPrivate, ivBack, line, llMessage, switchComment, switchFans,
          switchLiked, switchMention, tvCanPrivateLetter, tvChat, tvChatMessage, tvMaskList, tvTip,
          tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
