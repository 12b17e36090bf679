/*
 * Binds the chat-item layout to typed fields for nine descendants of its ConstraintLayout root.
 * The fields split into one group prefixed other and one prefixed self. inflate creates the tree
 * from R.layout.z_layout_item_chat and hands it to bind. bind looks up all nine views by ID,
 * whatever the group, in constructor-argument order. It returns only when every view exists, and
 * otherwise throws an exception naming the first ID it could not find.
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

public final class ZLayoutItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is looked up by R.id.cl_other, and cl_self is looked up the same way. Both must exist in
   * the layout even if only one group is shown for a given row.
   */
  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final ShapeableImageView ivOther;

  @NonNull
  public final ImageView ivSelfResend;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvOtherTime;

  @NonNull
  public final TextView tvSelfAlert;

  @NonNull
  public final TextView tvSelfContent;

  @NonNull
  public final TextView tvSelfTime;

  /**
   * The constructor is private, so the only instances come from bind after all nine lookups
   * succeed. Every public field is therefore non-null.
   */
  private ZLayoutItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOther, @NonNull ConstraintLayout clSelf,
      @NonNull ShapeableImageView ivOther, @NonNull ImageView ivSelfResend,
      @NonNull TextView tvOtherContent, @NonNull TextView tvOtherTime,
      @NonNull TextView tvSelfAlert, @NonNull TextView tvSelfContent, @NonNull TextView tvSelfTime) {
    this.rootView = rootView;
    this.clOther = clOther;
    this.clSelf = clSelf;
    this.ivOther = ivOther;
    this.ivSelfResend = ivSelfResend;
    this.tvOtherContent = tvOtherContent;
    this.tvOtherTime = tvOtherTime;
    this.tvSelfAlert = tvSelfAlert;
    this.tvSelfContent = tvSelfContent;
    this.tvSelfTime = tvSelfTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.z_layout_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each search, so a break leaves it on the failing ID. For example, with
    // clOther, clSelf and ivOther found but iv_self_resend missing, the block exits at the fourth
    // step. The message names iv_self_resend, and the five text views are never searched.
    missingId: {
      id = R.id.cl_other;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.cl_self;
      ConstraintLayout clSelf = ViewBindings.findChildViewById(rootView, id);
      if (clSelf == null) {
        break missingId;
      }

      id = R.id.iv_other;
      // The generic lookup casts on assignment, so a non-ShapeableImageView under iv_other throws
      // ClassCastException instead of reaching the missing-view message.
      ShapeableImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_self_resend;
      ImageView ivSelfResend = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfResend == null) {
        break missingId;
      }

      id = R.id.tv_other_content;
      TextView tvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_other_time;
      TextView tvOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTime == null) {
        break missingId;
      }

      id = R.id.tv_self_alert;
      TextView tvSelfAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfAlert == null) {
        break missingId;
      }

      id = R.id.tv_self_content;
      TextView tvSelfContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfContent == null) {
        break missingId;
      }

      id = R.id.tv_self_time;
      TextView tvSelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTime == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The cast to ConstraintLayout fails if the
      // layout's root has another type.
      return new ZLayoutItemChatBinding((ConstraintLayout) rootView, clOther, clSelf, ivOther,
          ivSelfResend, tvOtherContent, tvOtherTime, tvSelfAlert, tvSelfContent, tvSelfTime);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
