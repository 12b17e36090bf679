/*
 * Wraps the content-scrolling layout, whose root is itself the NestedScrollView, so bind needs no
 * lookups: one view serves as both root and scrollable. Inflation follows the same steps as the
 * other view bindings: inflate unattached, optionally add the root to the parent, then bind.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ContentScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollable;

  private ContentScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollable) {
    this.rootView = rootView;
    this.scrollable = scrollable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root view, not the parent, reaches bind; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null does not throw; without it a null root
    // would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a NestedScrollView.
    NestedScrollView scrollable = (NestedScrollView) rootView;

    return new ContentScrollingBinding((NestedScrollView) rootView, scrollable);
  }
}
