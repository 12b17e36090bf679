/*
 * Binds the user device screen, which has three ConstraintLayout sections (empty, empty-publish
 * and result), a delete icon, a RecyclerView and nine text views for add, delete, publish and
 * empty-state labels. Callers reach these through final public fields that are assigned once by
 * the private constructor. Both inflate overloads end in bind, which looks up thirteen child IDs
 * in declaration order and stops at the first one missing. It then reports that ID in a
 * NullPointerException, so any binding returned holds only non-null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabenix.astronet.R;

public final class ZFragmentUserDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clEmptyPublish;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerTotal;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDeleteFinish;

  @NonNull
  public final TextView tvDeviceAll;

  @NonNull
  public final TextView tvEmptyImg;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvPublishImage;

  /**
   * Nine parameters share the TextView type and three share ConstraintLayout. The compiler cannot
   * catch an argument order in bind that differs from this list, so the two must change together.
   */
  private ZFragmentUserDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clEmptyPublish,
      @NonNull ConstraintLayout clResult, @NonNull ImageView ivDelete,
      @NonNull RecyclerView recyclerTotal, @NonNull TextView tvAdd, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvDeleteFinish, @NonNull TextView tvDeviceAll, @NonNull TextView tvEmptyImg,
      @NonNull TextView tvEmptyText, @NonNull TextView tvPublish,
      @NonNull TextView tvPublishImage) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clEmptyPublish = clEmptyPublish;
    this.clResult = clResult;
    this.ivDelete = ivDelete;
    this.recyclerTotal = recyclerTotal;
    this.tvAdd = tvAdd;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDeleteFinish = tvDeleteFinish;
    this.tvDeviceAll = tvDeviceAll;
    this.tvEmptyImg = tvEmptyImg;
    this.tvEmptyText = tvEmptyText;
    this.tvPublish = tvPublish;
    this.tvPublishImage = tvPublishImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller gets a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is forced off here. When
    // attachToParent is true, the parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.z_fragment_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentUserDeviceBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the first missing ID. For example,
    // if cl_empty and cl_empty_publish are found but cl_result is not, the block exits at
    // cl_result and later views are never searched.
    int id;
    missingId: {
      id = R.id.cl_empty;
      // findChildViewById searches the root's descendants. Because its result is generic, a view
      // with this ID but another class throws ClassCastException here instead of yielding null.
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_empty_publish;
      ConstraintLayout clEmptyPublish = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyPublish == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recycler_total;
      RecyclerView recyclerTotal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotal == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_delete_finish;
      TextView tvDeleteFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFinish == null) {
        break missingId;
      }

      id = R.id.tv_device_all;
      TextView tvDeviceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAll == null) {
        break missingId;
      }

      id = R.id.tv_empty_img;
      TextView tvEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_publish_image;
      TextView tvPublishImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishImage == null) {
        break missingId;
      }

      // The argument order mirrors the constructor exactly. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ZFragmentUserDeviceBinding((ConstraintLayout) rootView, clEmpty, clEmptyPublish,
          clResult, ivDelete, recyclerTotal, tvAdd, tvDeleteAll, tvDeleteFinish, tvDeviceAll,
          tvEmptyImg, tvEmptyText, tvPublish, tvPublishImage);
    }
    // Converts the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
