/*
 * Binds z_fragment_home: a ConstraintLayout root holding a MagicIndicator from the
 * net.lucode.hackware library, a ViewPager, two ImageViews and a TextView. inflate creates the
 * tree and passes it to bind. bind finds all five children by id in a fixed order and only then
 * calls the private constructor, so every public field is non-null. The indicator and pager are
 * separate views here; this class links neither to the other, and nothing ties them together until
 * code outside this class does so.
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

public final class ZFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvContest;

  @NonNull
  public final ViewPager vp;

  private ZFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivMode, @NonNull ImageView ivSearch,
      @NonNull TextView tvContest, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivMode = ivMode;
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
  public static ZFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.z_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in the order indicator, iv_mode, iv_search, tv_contest, vp. The first null
    // stops the rest. For example, a layout lacking vp passes the first four checks, then exits
    // with id = R.id.vp.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_contest;
      TextView tvContest = ViewBindings.findChildViewById(rootView, id);
      if (tvContest == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ZFragmentHomeBinding((ConstraintLayout) rootView, indicator, ivMode, ivSearch,
          tvContest, vp);
    }
    // The exception names only the first missing view, even if later ones are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
