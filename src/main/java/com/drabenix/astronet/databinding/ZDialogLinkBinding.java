/*
 * Binds the z_dialog_link layout: two EditText fields and two TextViews, found by id under a
 * ConstraintLayout root. Callers get an instance through inflate, which creates the views, or
 * through bind, which wraps views that already exist. Either way, each field is set once in the
 * private constructor and the object holds no other state.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZDialogLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtLink;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ZDialogLinkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtLink,
      @NonNull EditText edtTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtLink = edtLink;
    this.edtTitle = edtTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root keeps no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the next step, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_dialog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogLinkBinding bind(@NonNull View rootView) {
    int id;
    // The four checks run in the order edt_link, edt_title, tv_cancel, tv_confirm. If edt_link and
    // edt_title exist but tv_cancel does not, the block exits with id = R.id.tv_cancel, and
    // tv_confirm is never looked up.
    missingId: {
      id = R.id.edt_link;
      EditText edtLink = ViewBindings.findChildViewById(rootView, id);
      if (edtLink == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four views were found, so no public field is ever null; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new ZDialogLinkBinding((ConstraintLayout) rootView, edtLink, edtTitle, tvCancel,
          tvConfirm);
    }
    // getResourceName turns the int id into a readable name such as
    // "com.drabenix.astronet:id/tv_cancel" for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
