/*
 * Holds the status and onclick variables of the item_list_err layout and provides static inflate
 * and bind entry points. Subclasses implement setStatus and setOnclick, which write mStatus and
 * mOnclick, and the getters return whatever was last written, null until then. The component-free
 * overloads take DataBindingUtil's default component and forward to the deprecated ones, which
 * inflate R.layout.item_list_err through inflateInternal.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.ListDataVm;

public abstract class ItemListErrBinding extends ViewDataBinding {
  @Bindable
  protected ListDataVm mStatus;

  @Bindable
  protected OnClickListener mOnclick;

  /**
   * No view fields are declared, so only the component, root and observable field count go to
   * ViewDataBinding.
   */
  protected ItemListErrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStatus(@Nullable ListDataVm status);

  @Nullable
  public ListDataVm getStatus() {
    return mStatus;
  }

  public abstract void setOnclick(@Nullable OnClickListener onclick);

  @Nullable
  public OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static ItemListErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListErrBinding>inflateInternal(inflater, R.layout.item_list_err, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, leaving the returned root detached.
    return ViewDataBinding.<ItemListErrBinding>inflateInternal(inflater, R.layout.item_list_err, null, false, component);
  }

  public static ItemListErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListErrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_list_err.
    return (ItemListErrBinding)bind(component, view, R.layout.item_list_err);
  }
}
