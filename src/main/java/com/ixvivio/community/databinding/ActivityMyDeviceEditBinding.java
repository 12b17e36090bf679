/*
 * Gives typed, non-null access to the eleven views of the device edit layout and offers static
 * ways to build or attach that binding. The protected constructor only stores the views that a
 * concrete subclass supplies. Every inflate overload funnels into inflateInternal with
 * R.layout.activity_my_device_edit, and bind wraps a view of that layout that is already inflated.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityMyDeviceEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final EditText edtDeviceName;

  @NonNull
  public final ConstraintLayout layChooseCamera;

  @NonNull
  public final ConstraintLayout layChooseMount;

  @NonNull
  public final ConstraintLayout layChooseTelescope;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvMount;

  @NonNull
  public final TextView tvTelescope;

  /**
   * A subclass must pass the views in exactly this parameter order; each one is stored as is in
   * the field of the same name, and _localFieldCount goes straight to the base class.
   */
  protected ActivityMyDeviceEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnMenu, TextView deviceId, EditText edtDeviceName,
      ConstraintLayout layChooseCamera, ConstraintLayout layChooseMount,
      ConstraintLayout layChooseTelescope, Toolbar toolBar, TextView tvCamera, TextView tvMount,
      TextView tvTelescope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnMenu = btnMenu;
    this.deviceId = deviceId;
    this.edtDeviceName = edtDeviceName;
    this.layChooseCamera = layChooseCamera;
    this.layChooseMount = layChooseMount;
    this.layChooseTelescope = layChooseTelescope;
    this.toolBar = toolBar;
    this.tvCamera = tvCamera;
    this.tvMount = tvMount;
    this.tvTelescope = tvTelescope;
  }

  @NonNull
  public static ActivityMyDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies layout params, and it becomes the parent of
    // the inflated layout only when attachToRoot is true.
    return ViewDataBinding.<ActivityMyDeviceEditBinding>inflateInternal(inflater, R.layout.activity_my_device_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached; for example, inflate(inflater)
    // ends here with the default component.
    return ViewDataBinding.<ActivityMyDeviceEditBinding>inflateInternal(inflater, R.layout.activity_my_device_edit, null, false, component);
  }

  public static ActivityMyDeviceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's binding for this layout id to this type; the view is expected to be
    // the root of activity_my_device_edit.
    return (ActivityMyDeviceEditBinding)bind(component, view, R.layout.activity_my_device_edit);
  }
}
