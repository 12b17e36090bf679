/*
 * Wraps the z_header_8dp layout, whose binding holds only its ConstraintLayout root and no child
 * views; inflate creates the tree and bind casts the root and stores it.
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

public final class ZHeader8dpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZHeader8dpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZHeader8dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZHeader8dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_header_8dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZHeader8dpBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null does not fail, so without
    // this check a null argument would yield a binding around null; here it fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZHeader8dpBinding((ConstraintLayout) rootView);
  }
}
