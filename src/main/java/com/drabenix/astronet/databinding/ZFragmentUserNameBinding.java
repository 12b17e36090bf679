/*
 * Binds the z_fragment_user_name layout. inflate builds the tree from that layout and passes its
 * root to bind, which resolves six ids under a ConstraintLayout root and stores them in final
 * fields. A lookup that finds nothing ends bind with a NullPointerException naming that id, so a
 * returned binding always has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentUserNameBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot and set once from the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private ZFragmentUserNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull ImageView ivBack, @NonNull Toolbar toolBar, @NonNull TextView tvCount,
      @NonNull TextView tvSave, @NonNull View view5) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivBack = ivBack;
    this.toolBar = toolBar;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. Adding the root to parent is
    // left to the attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.z_fragment_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from edt_name first to view5 last, so when several ids are missing only the
   * earliest one is reported.
   */
  @NonNull
  public static ZFragmentUserNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view5;
      // view5 is declared as plain View, so any view class under that id satisfies this step; only
      // its absence stops the bind.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException once
      // all six lookups have succeeded.
      return new ZFragmentUserNameBinding((ConstraintLayout) rootView, edtName, ivBack, toolBar,
          tvCount, tvSave, view5);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
