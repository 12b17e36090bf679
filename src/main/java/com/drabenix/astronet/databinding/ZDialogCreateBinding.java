/*
 * Binds the z_dialog_create layout: a ShapeConstraintLayout root with four ConstraintLayout
 * children (cl_idea, cl_question, cl_seek_spot and cl_work) plus an ImageView at iv_dismiss.
 * inflate produces the tree, and bind resolves those five ids in that order. bind builds the
 * instance only when all five are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. The root is cast to ShapeConstraintLayout only after
 * every lookup succeeds.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;

public final class ZDialogCreateBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIdea;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ConstraintLayout clSeekSpot;

  @NonNull
  public final ConstraintLayout clWork;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Four parameters share the ConstraintLayout type, so the order here must match the arguments in
   * bind by position. A swap still compiles and leaves, for example, clIdea holding the view found
   * at cl_question.
   */
  private ZDialogCreateBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clIdea, @NonNull ConstraintLayout clQuestion,
      @NonNull ConstraintLayout clSeekSpot, @NonNull ConstraintLayout clWork,
      @NonNull ImageView ivDismiss) {
    this.rootView = rootView;
    this.clIdea = clIdea;
    this.clQuestion = clQuestion;
    this.clSeekSpot = clSeekSpot;
    this.clWork = clWork;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is never attached here and its root layout
    // attributes yield no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_dialog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_idea;
      ConstraintLayout clIdea = ViewBindings.findChildViewById(rootView, id);
      if (clIdea == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.cl_seek_spot;
      ConstraintLayout clSeekSpot = ViewBindings.findChildViewById(rootView, id);
      if (clSeekSpot == null) {
        break missingId;
      }

      id = R.id.cl_work;
      ConstraintLayout clWork = ViewBindings.findChildViewById(rootView, id);
      if (clWork == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      // ImageView accepts subclasses, so any image view class at iv_dismiss binds, while a view
      // outside that hierarchy fails this assignment with a ClassCastException.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      return new ZDialogCreateBinding((ShapeConstraintLayout) rootView, clIdea, clQuestion,
          clSeekSpot, clWork, ivDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
