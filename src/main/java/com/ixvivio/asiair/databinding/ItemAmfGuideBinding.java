/*
 * Provides the typed entry points for the item_amf_guide layout. It holds one bindable
 * ItemAmfGuideEntity and gives inflate and bind factories that create or attach the concrete
 * binding through ViewDataBinding. The concrete subclass supplies setItem and the view updates.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.vm.entity.ItemAmfGuideEntity;

public abstract class ItemAmfGuideBinding extends ViewDataBinding {
  @Bindable
  protected ItemAmfGuideEntity mItem;

  /**
   * The local field count is the number of observable slots the subclass will use.
   */
  protected ItemAmfGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemAmfGuideEntity item);

  @Nullable
  public ItemAmfGuideEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAmfGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and then delegate to
    // the overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmfGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent and attachToRoot lets the parent's layout params apply to the inflated
    // root.
    return ViewDataBinding.<ItemAmfGuideBinding>inflateInternal(inflater, R.layout.item_amf_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmfGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAmfGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAmfGuideBinding>inflateInternal(inflater, R.layout.item_amf_guide, null, false, component);
  }

  public static ItemAmfGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmfGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view that must already hold the item_amf_guide layout.
    return (ItemAmfGuideBinding)bind(component, view, R.layout.item_amf_guide);
  }
}
