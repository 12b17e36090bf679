/*
 * Holds direct references to the six views of the item_message_forward_layout row, found by id
 * with no data binding or observable state. inflate creates the view tree and then calls bind, so
 * a caller gets either a fully populated holder or an exception naming the first missing id. The
 * root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;

public final class ItemMessageForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ItemMessageForwardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHeadPortrait, @NonNull ImageView ivMute,
      @NonNull ImageView ivRedPoint, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivMute = ivMute;
    this.ivRedPoint = ivRedPoint;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so the parent still
    // supplies layout params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageForwardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of the labelled block,
    // so the code after it reports exactly that id.
    missingId: {
      id = R.id.iv_head_portrait;
      ShapeableImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Casts the given view to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemMessageForwardLayoutBinding((ConstraintLayout) rootView, ivHeadPortrait,
          ivMute, ivRedPoint, tvTime, tvTitle, tvTitle2);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
