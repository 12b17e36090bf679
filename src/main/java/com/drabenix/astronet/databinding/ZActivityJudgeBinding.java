/*
 * Holds typed references to the five required children of the z_activity_judge layout, whose root
 * is a ConstraintLayout. Both inflate methods funnel into bind, which checks every child and fails
 * with the name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZActivityJudgeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTop;

  public final ImageView imgBack;

  public final MagicIndicator indicator;

  public final TextView tvTitle;

  public final ViewPager2 vp;

  private ZActivityJudgeBinding(ConstraintLayout rootView, ConstraintLayout clTop,
      ImageView imgBack, MagicIndicator indicator, TextView tvTitle, ViewPager2 vp) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_activity_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityJudgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is cl_top, img_back, indicator, tv_title, vp. The id variable always holds
    // the id of the view being checked, so the error names the first one found missing.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here, even after all five children were found.
      return new ZActivityJudgeBinding((ConstraintLayout) rootView, clTop, imgBack, indicator,
          tvTitle, vp);
    }
    // For example, if only vp is missing, id is R.id.vp at the break, and getResourceName turns it
    // into that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
