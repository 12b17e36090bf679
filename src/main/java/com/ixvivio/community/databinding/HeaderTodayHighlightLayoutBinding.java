/*
 * Finds the single named child of header_today_highlight_layout, a MyBanner, and wraps it with the
 * ConstraintLayout root using plain view lookup rather than data binding. The inflate overloads
 * delegate to bind, which throws when the banner ID is missing.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.widget.MyBanner;

public final class HeaderTodayHighlightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyBanner mzBannerView;

  private HeaderTodayHighlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBanner mzBannerView) {
    this.rootView = rootView;
    this.mzBannerView = mzBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTodayHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTodayHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_today_highlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTodayHighlightLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is held outside the labeled block so the error path can name the missing resource.
      id = R.id.mz_banner_view;
      MyBanner mzBannerView = (MyBanner) rootView.findViewById(id);
      if (mzBannerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new HeaderTodayHighlightLayoutBinding((ConstraintLayout) rootView, mzBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
