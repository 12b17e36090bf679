/*
 * Binds z_dialog_setting_message, whose ConstraintLayout root holds four required TextViews.
 * inflate creates the views from the layout and passes the root to bind, which looks up every id
 * and fails on the first that is absent. Each field is final, so a binding always points at the
 * views it was built with.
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

import com.drabenix.astronet.R;

public final class ZDialogSettingMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoanyone;

  @NonNull
  public final TextView tvStarFriend;

  private ZDialogSettingMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvNoanyone, @NonNull TextView tvStarFriend) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvNoanyone = tvNoanyone;
    this.tvStarFriend = tvStarFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogSettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogSettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly after
    // inflating.
    View root = inflater.inflate(R.layout.z_dialog_setting_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogSettingMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookup is tv_all, tv_cancel, tv_noanyone, tv_star_friend. A null result at,
    // say, tv_noanyone leaves id = R.id.tv_noanyone, and the message reports that id alone.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_noanyone;
      TextView tvNoanyone = ViewBindings.findChildViewById(rootView, id);
      if (tvNoanyone == null) {
        break missingId;
      }

      id = R.id.tv_star_friend;
      TextView tvStarFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvStarFriend == null) {
        break missingId;
      }

      // Reached only when all four TextViews exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ZDialogSettingMessageBinding((ConstraintLayout) rootView, tvAll, tvCancel,
          tvNoanyone, tvStarFriend);
    }
    // getResourceName gives the full name of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
