/*
 * Binds the selectable device row item_my_device_select_layout: a MyCheckBox plus the device,
 * camera, mount and telescope text views, with the root also exposed as cortLin. bind looks up
 * each required child in order and throws a NullPointerException named after the first absent id.
 * Otherwise it returns an immutable holder. The inflate overloads just create the tree and call
 * bind, and callers reach the widgets through the public final fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;

public final class ItemMyDeviceSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCheckBox checkbox;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout cortLin;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMount;

  @NonNull
  public final TextView tvTelescope;

  private ItemMyDeviceSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCheckBox checkbox, @NonNull ConstraintLayout cortLin,
      @NonNull TextView tvCamera, @NonNull TextView tvDeviceName, @NonNull TextView tvMount,
      @NonNull TextView tvTelescope) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cortLin = cortLin;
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
  public static ItemMyDeviceSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDeviceSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_device_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checkbox is checked before the root is cast, so a missing checkbox is reported even
      // when the root has the wrong type.
      id = R.id.checkbox;
      MyCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A different root type throws ClassCastException here,
      // after the checkbox check but before the text views are searched.
      ConstraintLayout cortLin = (ConstraintLayout) rootView;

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

      return new ItemMyDeviceSelectLayoutBinding((ConstraintLayout) rootView, checkbox, cortLin,
          tvCamera, tvDeviceName, tvMount, tvTelescope);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
