/*
 * View-binding holder for the item_myshield layout, which finds a follow button, an avatar image
 * and two title texts under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each required view by id and fails at once, naming the missing id's resource, when one
 * is absent.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;

public final class ItemMyshieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flollowBtn;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ItemMyshieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flollowBtn,
      @NonNull ShapeableImageView ivHeadPortrait, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.flollowBtn = flollowBtn;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyshieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyshieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters; the view
    // is added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_myshield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyshieldBinding bind(@NonNull View rootView) {
    // on the first missing view, id holds the id that was not found
    int id;
    // Each lookup sets id before searching, so breaking out of the labelled block carries the id
    // of the first missing view. Returning from inside the block skips the throw.
    missingId: {
      id = R.id.flollow_btn;
      TextView flollowBtn = rootView.findViewById(id);
      if (flollowBtn == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ShapeableImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemMyshieldBinding((ConstraintLayout) rootView, flollowBtn, ivHeadPortrait,
          tvTitle, tvTitle2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
