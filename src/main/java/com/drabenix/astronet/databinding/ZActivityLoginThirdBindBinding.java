/*
 * Binds the z_activity_login_third_bind layout to five typed view fields. inflate builds the tree,
 * optionally adds it to a parent and hands it to bind. bind resolves each child by id and stops at
 * the first one that is absent. The instance only holds references; the caller reads and wires the
 * views and shows getRoot().
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZActivityLoginThirdBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ZActivityLoginThirdBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAccount, @NonNull ImageView ivBack, @NonNull TextView tvChange,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.ivBack = ivBack;
    this.tvChange = tvChange;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityLoginThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes, so the caller's
    // container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityLoginThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_activity_login_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityLoginThirdBindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Example: if edt_account and iv_back are found but tv_change is
    // not, id equals R.id.tv_change at the break. The message then names tv_change, and tv_next
    // and tv_title are never searched.
    missingId: {
      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A layout whose root is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ZActivityLoginThirdBindBinding((ConstraintLayout) rootView, edtAccount, ivBack,
          tvChange, tvNext, tvTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
