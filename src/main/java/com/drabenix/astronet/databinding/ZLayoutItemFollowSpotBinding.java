/*
 * Binds the views of a follow item layout to nine typed fields under a ConstraintLayout root: two
 * ShapeableImageViews, a plain View named line, and six TextViews. Callers get a binding from
 * inflate, which creates the layout and passes its root to bind, or by calling bind directly on an
 * existing view. bind looks up every child by id in a fixed order and throws at the first one
 * absent. So a returned binding never holds a null field, and its final fields keep the same views
 * for its lifetime.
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

public final class ZLayoutItemFollowSpotBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgUser;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all nine children already found.
   */
  private ZLayoutItemFollowSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgUser, @NonNull View line,
      @NonNull ShapeableImageView shapeableImageView2, @NonNull TextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView47, @NonNull TextView textView51,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.line = line;
    this.shapeableImageView2 = shapeableImageView2;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView51 = textView51;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams and the view is left
   * detached.
   */
  @NonNull
  public static ZLayoutItemFollowSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the item root rather than the parent. The
   * parent, if any, still provides LayoutParams. addView does the attaching when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ZLayoutItemFollowSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_layout_item_follow_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. If textView45 and tv_time are both missing, the
   * exception names textView45 because it is checked first.
   */
  @NonNull
  public static ZLayoutItemFollowSpotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any null lookup breaks out of this labeled block. That skips the constructor call and leaves
    // id set to the failed id for the throw below.
    missingId: {
      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so this check only needs some view with the id, whatever its class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shapeableImageView2;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ZLayoutItemFollowSpotBinding((ConstraintLayout) rootView, imgUser, line,
          shapeableImageView2, textView44, textView45, textView47, textView51, tvName, tvTime);
    }
    // getResourceName converts the failed numeric id to a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
