/*
 * Binds the list demo loading layout, which exposes no child views, so the binding only wraps its
 * root. The inflate overloads end in bind, and bind does no lookups: it only checks the root for
 * null and casts it to ConstraintLayout.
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

public final class ZLayoutListDemoLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZLayoutListDemoLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutListDemoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutListDemoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the optional addView
    // below attaches it.
    View root = inflater.inflate(R.layout.z_layout_list_demo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutListDemoLoadingBinding bind(@NonNull View rootView) {
    // With no children to resolve, this is the only check; a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException.
    return new ZLayoutListDemoLoadingBinding((ConstraintLayout) rootView);
  }
}
