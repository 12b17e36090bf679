/*
 * Holds typed references to the detail icon and to the device, camera, mount and telescope text
 * views of item_my_device_layout. The inflate overloads build the view tree and pass it to bind.
 * bind checks the children in field order, stops at the first absent one and throws with its
 * resource name. Only when all five exist does it cast the root to ConstraintLayout and build the
 * holder.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class ItemMyDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMount;

  @NonNull
  public final TextView tvTelescope;

  private ItemMyDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetail, @NonNull TextView tvCamera, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMount, @NonNull TextView tvTelescope) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvCamera = tvCamera;
    this.tvDeviceName = tvDeviceName;
    this.tvMount = tvMount;
    this.tvTelescope = tvTelescope;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported, with iv_detail checked before tv_camera and so on.
      id = R.id.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mount;
      TextView tvMount = rootView.findViewById(id);
      if (tvMount == null) {
        break missingId;
      }

      id = R.id.tv_telescope;
      TextView tvTelescope = rootView.findViewById(id);
      if (tvTelescope == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has succeeded, so a wrong root type shows up
      // as ClassCastException, never as the missing-view error.
      return new ItemMyDeviceLayoutBinding((ConstraintLayout) rootView, ivDetail, tvCamera,
          tvDeviceName, tvMount, tvTelescope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
