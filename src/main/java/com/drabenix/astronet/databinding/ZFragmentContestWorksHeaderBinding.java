/*
 * Wraps a layout with no referenced children, so the binding holds only its root. bind checks the
 * root for null and casts it, and inflate attaches the result to a parent only when asked.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabenix.astronet.R;

public final class ZFragmentContestWorksHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZFragmentContestWorksHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentContestWorksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentContestWorksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.z_fragment_contest_works_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentContestWorksHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", the only check this bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException on this cast.
    return new ZFragmentContestWorksHeaderBinding((ConstraintLayout) rootView);
  }
}
