/*
 * Wraps a layout whose root is the only view referenced, so bind does no id lookups. It checks the
 * root for null, casts it, and exposes it both as rootView and as clWeb.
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

public final class ZFragmentContestIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeb;

  private ZFragmentContestIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeb) {
    this.rootView = rootView;
    this.clWeb = clWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZFragmentContestIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentContestIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.z_fragment_contest_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentContestIntroduceBinding bind(@NonNull View rootView) {
    // A null root is the only failure reported with a message, "rootView"; a root of the wrong
    // type surfaces as ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clWeb and rootView end up as the same object, so changes made through either affect that one
    // view.
    ConstraintLayout clWeb = (ConstraintLayout) rootView;

    return new ZFragmentContestIntroduceBinding((ConstraintLayout) rootView, clWeb);
  }
}
