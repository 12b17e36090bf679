/*
 * Binding for activity_add_device: it exposes three RecyclerViews (topRec, bottomRec1, bottomRec2)
 * and the toolbar. It declares three variables: vm and vmdata, both of type AddDeviceVm, and edit,
 * a TagNewAddEntity. Every inflate and bind path goes through R.layout.activity_add_device, and
 * the abstract setters are implemented by ActivityAddDeviceBindingImpl.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.TagNewAddEntity;
import com.ixvivio.community.vm.device.AddDeviceVm;

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomRec1;

  @NonNull
  public final RecyclerView bottomRec2;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView topRec;

  @Bindable
  protected AddDeviceVm mVm;

  /**
   * A separate slot from vm even though it has the same type; each must be set on its own for the
   * layout to read it under that name.
   */
  @Bindable
  protected AddDeviceVm mVmdata;

  /**
   * The entry being edited; null until setEdit or setVariable with BR.edit stores one.
   */
  @Bindable
  protected TagNewAddEntity mEdit;

  /**
   * Views arrive in the order bottomRec1, bottomRec2, toolBar, topRec, matching slots 1 to 4 of
   * the implementation.
   */
  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomRec1, RecyclerView bottomRec2, Toolbar toolBar, RecyclerView topRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRec1 = bottomRec1;
    this.bottomRec2 = bottomRec2;
    this.toolBar = toolBar;
    this.topRec = topRec;
  }

  public abstract void setVm(@Nullable AddDeviceVm vm);

  @Nullable
  public AddDeviceVm getVm() {
    return mVm;
  }

  public abstract void setVmdata(@Nullable AddDeviceVm vmdata);

  @Nullable
  public AddDeviceVm getVmdata() {
    return mVmdata;
  }

  public abstract void setEdit(@Nullable TagNewAddEntity edit);

  @Nullable
  public TagNewAddEntity getEdit() {
    return mEdit;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  /**
   * No parent: the caller attaches the root view.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  /**
   * Binds an existing view of this layout through the default component.
   */
  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
