/*
 * Gives typed access to the large image and the audit overlay of item_my_work_layout. inflate
 * creates the tree and passes it to bind, which requires both children and a ConstraintLayout root
 * before it returns the holder.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ItemMyWorkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final RelativeLayout layoutAudit;

  private ItemMyWorkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBig,
      @NonNull RelativeLayout layoutAudit) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.layoutAudit = layoutAudit;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment follows when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_work_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // img_big is checked first, so if both children are absent the error names img_big.
      id = R.id.img_big;
      ImageView imgBig = rootView.findViewById(id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.layout_audit;
      RelativeLayout layoutAudit = rootView.findViewById(id);
      if (layoutAudit == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so another root type throws
      // ClassCastException here.
      return new ItemMyWorkLayoutBinding((ConstraintLayout) rootView, imgBig, layoutAudit);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
