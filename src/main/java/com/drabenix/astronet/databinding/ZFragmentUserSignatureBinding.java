/*
 * Binds the z_fragment_user_signature layout, resolving an EditText at edt_signature plus iv_back,
 * tool_bar, tv_count, tv_save and view5 under a ConstraintLayout root. inflate creates the tree
 * and defers to bind. bind performs the six lookups in order and returns a binding only when each
 * one finds a view; the first miss ends it with a NullPointerException naming that id.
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

public final class ZFragmentUserSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSignature;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared as plain View, so its lookup accepts any view class and cannot fail by type.
   */
  @NonNull
  public final View view5;

  private ZFragmentUserSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSignature, @NonNull ImageView ivBack, @NonNull Toolbar toolBar,
      @NonNull TextView tvCount, @NonNull TextView tvSave, @NonNull View view5) {
    this.rootView = rootView;
    this.edtSignature = edtSignature;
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

  /**
   * Delegates with a null parent and false, so no parent is touched and addView is never reached.
   */
  @NonNull
  public static ZFragmentUserSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentUserSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_fragment_user_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * edt_signature is checked first, so a layout lacking both it and view5 reports edt_signature.
   */
  @NonNull
  public static ZFragmentUserSignatureBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edt_signature;
      EditText edtSignature = ViewBindings.findChildViewById(rootView, id);
      if (edtSignature == null) {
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
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; binding a view of any other class throws
      // ClassCastException at this cast.
      return new ZFragmentUserSignatureBinding((ConstraintLayout) rootView, edtSignature, ivBack,
          toolBar, tvCount, tvSave, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only from the break path, with the message built from the resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
