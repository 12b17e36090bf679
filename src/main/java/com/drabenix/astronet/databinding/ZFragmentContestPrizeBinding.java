/*
 * Wraps a layout holding one ShimmerRecyclerView beneath a ConstraintLayout root. inflate produces
 * the tree and passes the root to bind. bind finds the list by id and throws a
 * NullPointerException carrying the resource name if the list is absent.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.drabenix.astronet.R;

public final class ZFragmentContestPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recycler;

  private ZFragmentContestPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentContestPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentContestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.z_fragment_contest_prize, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentContestPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast, so a non-ConstraintLayout root throws ClassCastException even when the
      // list was found.
      return new ZFragmentContestPrizeBinding((ConstraintLayout) rootView, recycler);
    }
    // With a single lookup, the only name this can report is the list's, ending in "id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
