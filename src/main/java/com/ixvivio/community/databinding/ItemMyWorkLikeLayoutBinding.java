/*
 * Abstract data-binding base for item_my_work_like_layout, exposing the large image and a bindable
 * ThreadTypeEntity item that a subclass turns into view updates. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with this layout's id. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.ThreadTypeEntity;

public abstract class ItemMyWorkLikeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBig;

  @Bindable
  protected ThreadTypeEntity mItem;

  protected ItemMyWorkLikeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBig = imgBig;
  }

  public abstract void setItem(@Nullable ThreadTypeEntity item);

  @Nullable
  public ThreadTypeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyWorkLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not pick one, and the component-taking overload
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWorkLikeLayoutBinding>inflateInternal(inflater, R.layout.item_my_work_like_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWorkLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ItemMyWorkLikeLayoutBinding>inflateInternal(inflater, R.layout.item_my_work_like_layout, null, false, component);
  }

  public static ItemMyWorkLikeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWorkLikeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_my_work_like_layout.
    return (ItemMyWorkLikeLayoutBinding)bind(component, view, R.layout.item_my_work_like_layout);
  }
}
