/*
 * Binds the z_activity_register_update layout to final fields, kept with the root
 * ConstraintLayout: two EditTexts, two ImageViews, a ToggleButton and three TextViews. inflate
 * yields the tree and delegates to bind. bind resolves the eight ids one after another and either
 * returns a fully populated binding or throws, naming the first id it could not find. No listeners
 * or state are set up; the class only exposes views.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityRegisterUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * Declared as ToggleButton. The element with id toggle_pwd must be a ToggleButton or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ToggleButton togglePwd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSubtitleNick;

  @NonNull
  public final TextView tvSubtitlePwd;

  private ZActivityRegisterUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtNickname, @NonNull EditText edtPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ToggleButton togglePwd, @NonNull TextView tvCommit,
      @NonNull TextView tvSubtitleNick, @NonNull TextView tvSubtitlePwd) {
    this.rootView = rootView;
    this.edtNickname = edtNickname;
    this.edtPassword = edtPassword;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.togglePwd = togglePwd;
    this.tvCommit = tvCommit;
    this.tvSubtitleNick = tvSubtitleNick;
    this.tvSubtitlePwd = tvSubtitlePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityRegisterUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityRegisterUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, which keeps the optional addView a separate,
    // explicit step.
    View root = inflater.inflate(R.layout.z_activity_register_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityRegisterUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order. Example: with edt_nickname and edt_password present but
    // iv_back missing, the third check breaks and leaves id at R.id.iv_back.
    missingId: {
      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.toggle_pwd;
      ToggleButton togglePwd = ViewBindings.findChildViewById(rootView, id);
      if (togglePwd == null) {
        break missingId;
      }

      // From tv_commit onward, every lookup is a TextView. A missing one still reports its own id,
      // because id is reassigned just before each search.
      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_nick;
      TextView tvSubtitleNick = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNick == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_pwd;
      TextView tvSubtitlePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePwd == null) {
        break missingId;
      }

      // This is the only call to the private constructor, so every instance has passed all eight
      // null checks.
      return new ZActivityRegisterUpdateBinding((ConstraintLayout) rootView, edtNickname,
          edtPassword, ivBack, ivClear, togglePwd, tvCommit, tvSubtitleNick, tvSubtitlePwd);
    }
    // The NullPointerException message combines a fixed prefix with the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
