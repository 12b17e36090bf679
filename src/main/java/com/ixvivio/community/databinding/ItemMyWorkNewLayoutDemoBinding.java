/*
 * Abstract data-binding holder for the item_my_work_new_layout_demo layout; its only field-exposed
 * view is the big ImageView, and it declares no bindable variables. The inflate overloads all end
 * in inflateInternal with this layout, and bind attaches to an already inflated view, both using
 * DataBindingUtil's default component unless one is passed.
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

public abstract class ItemMyWorkNewLayoutDemoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBig;

  protected ItemMyWorkNewLayoutDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBig = imgBig;
  }

  @NonNull
  public static ItemMyWorkNewLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; root also supplies the layout parameters for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkNewLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWorkNewLayoutDemoBinding>inflateInternal(inflater, R.layout.item_my_work_new_layout_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWorkNewLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkNewLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root to a container.
    return ViewDataBinding.<ItemMyWorkNewLayoutDemoBinding>inflateInternal(inflater, R.layout.item_my_work_new_layout_demo, null, false, component);
  }

  public static ItemMyWorkNewLayoutDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWorkNewLayoutDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets data binding build this layout's binding for a view that was
    // inflated without it.
    return (ItemMyWorkNewLayoutDemoBinding)bind(component, view, R.layout.item_my_work_new_layout_demo);
  }
}
