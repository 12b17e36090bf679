/*
 * Abstract binding for the pop_scan_qr layout, exposing one ImageView, imageView19. The inflate
 * overloads and bind all resolve to that layout id and cast the result to this type.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class PopScanQrBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; final and non-null.
   */
  @NonNull
  public final ImageView imageView19;

  /**
   * The subclass passes imageView19 from its bindings array after calling this constructor.
   */
  protected PopScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
  }

  @NonNull
  public static PopScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<PopScanQrBinding>inflateInternal(inflater, R.layout.pop_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static PopScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach, so the caller places the view.
    return ViewDataBinding.<PopScanQrBinding>inflateInternal(inflater, R.layout.pop_scan_qr, null, false, component);
  }

  public static PopScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for the pop_scan_qr layout id is cast to this type, so view is expected to come
    // from that layout.
    return (PopScanQrBinding)bind(component, view, R.layout.pop_scan_qr);
  }
}
