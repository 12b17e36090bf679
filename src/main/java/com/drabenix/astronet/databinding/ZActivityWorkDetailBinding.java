/*
 * Inflates the z_activity_work_detail layout, or wraps a view already inflated from it, and
 * exposes its FrameLayout root and seven descendant views as typed final fields. Both inflate
 * overloads end in bind, which looks each view up by id and either returns a fully populated
 * instance or throws, so no caller ever holds a binding with a null field.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;
import com.drabenix.kit.view.AttachLayout;

public final class ZActivityWorkDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachLayout clNext;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvNextText;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendCount;

  @NonNull
  public final ViewPager2 vp;

  private ZActivityWorkDetailBinding(@NonNull FrameLayout rootView, @NonNull AttachLayout clNext,
      @NonNull ConstraintLayout clRecommend, @NonNull ImageView img,
      @NonNull TextView tvNextText, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendCount, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.clRecommend = clRecommend;
    this.img = img;
    this.tvNextText = tvNextText;
    this.tvRecommend = tvRecommend;
    this.tvRecommendCount = tvRecommendCount;
    this.vp = vp;
  }

  /**
   * Narrowed to FrameLayout so callers get its methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout_ attributes, so whoever
    // later adds this root to a container must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; attaching is left to the addView below,
    // because inflating with attach set would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.z_activity_work_detail, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZActivityWorkDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from cl_next to vp in this order, so if several views are missing only the first
    // in this order is named.
    missingId: {
      id = R.id.cl_next;
      AttachLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_next_text;
      TextView tvNextText = ViewBindings.findChildViewById(rootView, id);
      if (tvNextText == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_count;
      TextView tvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCount == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and runs only after all seven lookups succeed; any
      // other root type ends in ClassCastException, not the missing-view error.
      return new ZActivityWorkDetailBinding((FrameLayout) rootView, clNext, clRecommend, img,
          tvNextText, tvRecommend, tvRecommendCount, vp);
    }
    // For an absent tv_recommend, id still holds R.id.tv_recommend, and getResourceName gives its
    // package:id/tv_recommend form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
