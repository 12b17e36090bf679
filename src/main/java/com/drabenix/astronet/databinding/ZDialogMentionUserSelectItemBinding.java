/*
 * Holds the views of one row in the mention user list: an avatar, a nickname and a second text
 * line, under a ConstraintLayout root. Callers either inflate through one of the overloads or bind
 * a view that already exists. bind resolves each child in order and then returns a holder with
 * every public field set. If a child is missing, it throws instead of returning a partly filled
 * holder.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public final class ZDialogMentionUserSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so any change made through clItem also shows on the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  private ZDialogMentionUserSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogMentionUserSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogMentionUserSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is used only for layout parameters, because the inflater is told
    // not to attach.
    View root = inflater.inflate(R.layout.z_dialog_mention_user_select_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogMentionUserSelectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one exits the block to the error below.
    int id;
    missingId: {
      // The root is cast first, so a root of any other type throws ClassCastException before the
      // children are searched.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      // The lookup result is cast to the declared field type on assignment, so a view of another
      // class under iv_avatar fails with ClassCastException here rather than returning null.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new ZDialogMentionUserSelectItemBinding((ConstraintLayout) rootView, clItem, ivAvatar,
          tvNickname, tvSign);
    }
    // Because id holds the last id tried, a row whose avatar and nickname are present but which
    // lacks tv_sign reports tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
