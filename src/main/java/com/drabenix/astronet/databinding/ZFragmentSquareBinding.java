/*
 * Exposes the square screen's top container, page indicator, search icon, contest label and view
 * pager from one inflated layout. inflate produces the root and delegates to bind. bind resolves
 * the five ids below the root in field order and throws, naming the first one it cannot find. The
 * private constructor only stores the results.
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
import androidx.viewpager.widget.ViewPager;

import com.drabenix.astronet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZFragmentSquareBinding implements ViewBinding {
  /**
   * The inflated layout's top view. getRoot returns it, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The indicator and the pager are separate fields. This binding only fetches them and does not
   * link one to the other.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvContest;

  @NonNull
  public final ViewPager vp;

  private ZFragmentSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivSearch, @NonNull TextView tvContest, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.indicator = indicator;
    this.ivSearch = ivSearch;
    this.tvContest = tvContest;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added when attachToParent is true. That branch needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.z_fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, R.id.cl_top);
      if (clTop == null) {
        id = R.id.cl_top;
        break missingId;
      }

      // The lookup result is cast to MagicIndicator. A view of another class under this id
      // therefore throws ClassCastException rather than the missing-view error.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.iv_search);
      if (ivSearch == null) {
        id = R.id.iv_search;
        break missingId;
      }

      TextView tvContest = ViewBindings.findChildViewById(rootView, R.id.tv_contest);
      if (tvContest == null) {
        id = R.id.tv_contest;
        break missingId;
      }

      // vp is the last lookup, so reaching the constructor means all five views were found.
      ViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        id = R.id.vp;
        break missingId;
      }

      return new ZFragmentSquareBinding((ConstraintLayout) rootView, clTop, indicator, ivSearch,
          tvContest, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
