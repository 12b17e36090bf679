/*
 * Binds the z_indicator_tab_middle layout, a single TextView that serves both as the root returned
 * by getRoot and as the tvText field.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabenix.astronet.R;

public final class ZIndicatorTabMiddleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private ZIndicatorTabMiddleBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZIndicatorTabMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZIndicatorTabMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z_indicator_tab_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZIndicatorTabMiddleBinding bind(@NonNull View rootView) {
    // A null argument is rejected here because a cast of null would not fail and the binding would
    // otherwise hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made: the root itself is the text view, so any non-TextView root fails this
    // cast with a ClassCastException.
    TextView tvText = (TextView) rootView;

    return new ZIndicatorTabMiddleBinding((TextView) rootView, tvText);
  }
}
