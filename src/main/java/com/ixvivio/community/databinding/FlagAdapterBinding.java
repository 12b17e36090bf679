/*
 * Wraps the flag_adapter layout, whose root is a single TextView, and gives typed access to it
 * through getRoot. Every inflate overload ends in bind, which only checks for null and casts, so a
 * layout whose root is not a TextView fails there with ClassCastException.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

/**
 * A view binding class for the flag_adapter.xml layout file.
 */
public final class FlagAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlagAdapterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind receives the TextView itself
    // rather than the parent. attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.flag_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagAdapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlagAdapterBinding((TextView) rootView);
  }
}
