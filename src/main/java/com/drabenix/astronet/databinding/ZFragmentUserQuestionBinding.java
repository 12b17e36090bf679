/*
 * Binds the z_fragment_user_question layout. Its ConstraintLayout root must contain a
 * NestedScrollableHost, a MagicIndicator and a ViewPager2 under the ids host, indicator and vp.
 * Inflating hands the new root to bind, which resolves those three ids in that order. It returns a
 * binding only when all three are found; otherwise it throws, naming the first missing id.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.astronet.R;
import com.drabenix.kit.view.NestedScrollableHost;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZFragmentUserQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost host;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 vp;

  private ZFragmentUserQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost host, @NonNull MagicIndicator indicator,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.host = host;
    this.indicator = indicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root detached and without layout parameters derived from
   * a parent.
   */
  @NonNull
  public static ZFragmentUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_fragment_user_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared type, so a view of a different class under
   * host, indicator or vp throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ZFragmentUserQuestionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.host;
      NestedScrollableHost host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casts the root, so bind must be given a ConstraintLayout root for this layout; a view of
      // any other class throws here.
      return new ZFragmentUserQuestionBinding((ConstraintLayout) rootView, host, indicator, vp);
    }
    // id names whichever of host, indicator or vp was checked last, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
