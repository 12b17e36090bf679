/*
 * Holds direct references to the three views of one device-brand row (ivBrandSelected, tvName and
 * tvTag) under a LinearLayout root. The inflate methods create the row from
 * item_device_brand_layout and pass it to bind, which looks up each view by id and fails at once
 * if any is absent.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ItemDeviceBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemDeviceBrandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBrandSelected, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBrandSelected = ivBrandSelected;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so layout params come from parent when one is
    // given. Attaching is then done by hand, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_device_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBrandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing; the first missing view stops the search.
    missingId: {
      id = R.id.iv_brand_selected;
      ImageView ivBrandSelected = rootView.findViewById(id);
      if (ivBrandSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new ItemDeviceBrandLayoutBinding((LinearLayout) rootView, ivBrandSelected, tvName,
          tvTag);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
