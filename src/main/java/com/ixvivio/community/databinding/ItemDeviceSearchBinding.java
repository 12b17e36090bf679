/*
 * Declares the binding for a device search row that exposes no view fields, only two bindable
 * variables: a TagNewSearchEntity item and a click presenter. The getters return the stored
 * fields, and the setters are abstract, leaving the concrete binding to mark views dirty. All
 * inflate and bind paths go to ViewDataBinding with the item_device_search layout; the overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.TagNewSearchEntity;

public abstract class ItemDeviceSearchBinding extends ViewDataBinding {
  @Bindable
  protected TagNewSearchEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observables the concrete binding may watch; it goes straight
   * to ViewDataBinding.
   */
  protected ItemDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TagNewSearchEntity item);

  @Nullable
  public TagNewSearchEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root, which may be null, only for layout
    // parameters.
    return ViewDataBinding.<ItemDeviceSearchBinding>inflateInternal(inflater, R.layout.item_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSearchBinding>inflateInternal(inflater, R.layout.item_device_search, null, false, component);
  }

  public static ItemDeviceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_device_search layout, since the result of bind is cast
    // to this type.
    return (ItemDeviceSearchBinding)bind(component, view, R.layout.item_device_search);
  }
}
