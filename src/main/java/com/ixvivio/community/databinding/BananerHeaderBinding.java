/*
 * View binding for the bananer_header layout: a LinearLayout root holding one MyBanner, which is
 * found by id rather than through data binding tags.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.widget.MyBanner;

public final class BananerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyBanner mzBannerView;

  private BananerHeaderBinding(@NonNull LinearLayout rootView, @NonNull MyBanner mzBannerView) {
    this.rootView = rootView;
    this.mzBannerView = mzBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BananerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BananerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bananer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BananerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when the banner is absent. The code after it therefore runs
    // only for a missing view, and it reports that id's resource name in a NullPointerException.
    missingId: {
      id = R.id.mz_banner_view;
      MyBanner mzBannerView = rootView.findViewById(id);
      if (mzBannerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new BananerHeaderBinding((LinearLayout) rootView, mzBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
