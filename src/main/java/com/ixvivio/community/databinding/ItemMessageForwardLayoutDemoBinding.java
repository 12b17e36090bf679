/*
 * Holds references to the views of item_message_forward_layout_demo, whose root is a LinearLayout
 * wrapping a ConstraintLayout with id root_view. Two names overlap: rootView_ is the outer root
 * returned by getRoot, while the public rootView field is the inner ConstraintLayout. Apart from
 * that inner layout, every view is typed as plain View, so callers must cast before using widget
 * methods.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ItemMessageForwardLayoutDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View followBtnInList;

  @NonNull
  public final View ivHeadPortrait;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View tvTitle2;

  private ItemMessageForwardLayoutDemoBinding(@NonNull LinearLayout rootView_,
      @NonNull View followBtnInList, @NonNull View ivHeadPortrait,
      @NonNull ConstraintLayout rootView, @NonNull View tvTitle, @NonNull View tvTitle2) {
    this.rootView_ = rootView_;
    this.followBtnInList = followBtnInList;
    this.ivHeadPortrait = ivHeadPortrait;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMessageForwardLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageForwardLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to the parent, which must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_message_forward_layout_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageForwardLayoutDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are looked up in a fixed order, and the first one missing stops the lookups and
      // names its id in the exception.
      id = R.id.follow_btn_in_list;
      View followBtnInList = rootView.findViewById(id);
      if (followBtnInList == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      View ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named layoutRootView because the parameter already uses the name rootView.
      ConstraintLayout layoutRootView = rootView.findViewById(id);
      if (layoutRootView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      View tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The outer view is cast to LinearLayout, and the inner layout goes into the rootView field.
      return new ItemMessageForwardLayoutDemoBinding((LinearLayout) rootView, followBtnInList,
          ivHeadPortrait, layoutRootView, tvTitle, tvTitle2);
    }
    // Reports the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
