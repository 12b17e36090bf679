/*
 * Wraps the z_header_8dp_content layout; the binding exposes only its ConstraintLayout root
 * through getRoot, with no child view fields.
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

public final class ZHeader8dpContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZHeader8dpContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZHeader8dpContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZHeader8dpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_header_8dp_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZHeader8dpContentBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout would succeed, so without this check a null argument would
    // yield a binding whose getRoot returns null; the check turns it into an immediate
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class fails here with a ClassCastException.
    return new ZHeader8dpContentBinding((ConstraintLayout) rootView);
  }
}
