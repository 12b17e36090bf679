/*
 * Declares the device-tag row binding: public references to its ConstraintLayout root, imgClose
 * and tvTag, plus three bindable variables (the fragment, the TagNewAddEntity item and the click
 * presenter). The getters return the stored fields, while the setters are abstract, so the
 * concrete binding decides how each change marks views for refresh. Every inflate and bind entry
 * point ends in ViewDataBinding with the item_device_manager layout; the overloads without a
 * component supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.fragment.device.DeviceMgListFragment;
import com.ixvivio.community.model.entity.TagNewAddEntity;

public abstract class ItemDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLinearLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected DeviceMgListFragment mFg;

  @Bindable
  protected TagNewAddEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observables the concrete binding may watch; it is passed
   * straight to ViewDataBinding.
   */
  protected ItemDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLinearLayout, ImageView imgClose, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinearLayout = bottomLinearLayout;
    this.imgClose = imgClose;
    this.tvTag = tvTag;
  }

  public abstract void setFg(@Nullable DeviceMgListFragment fg);

  @Nullable
  public DeviceMgListFragment getFg() {
    return mFg;
  }

  public abstract void setItem(@Nullable TagNewAddEntity item);

  @Nullable
  public TagNewAddEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; false only uses root, which may be null,
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root itself.
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, null, false, component);
  }

  public static ItemDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_device_manager layout, since the result of bind is cast
    // to this type.
    return (ItemDeviceManagerBinding)bind(component, view, R.layout.item_device_manager);
  }
}
