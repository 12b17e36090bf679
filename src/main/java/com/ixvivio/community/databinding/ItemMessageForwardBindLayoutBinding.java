/*
 * Declares the bindings of the forward-bind message row: an avatar image, a care label and two
 * text lines, plus a click presenter and a NoticitionCareEntity item for the implementing class to
 * bind. The static inflate and bind overloads pass this row's layout id to the data binding
 * library. They fall back to the default binding component when none is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.NoticitionCareEntity;

public abstract class ItemMessageForwardBindLayoutBinding extends ViewDataBinding {
  /**
   * The four views are handed in by the implementing class from the mapped layout and are fixed
   * after construction.
   */
  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Written by the implementations of the abstract setters; the getters return the last value set,
   * or null before any set.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected NoticitionCareEntity mItem;

  protected ItemMessageForwardBindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivHeadPortrait, TextView tvCare, TextView tvTitle, TextView tvTitle2) {
    // _localFieldCount tells the base class how many observable fields the implementation may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvCare = tvCare;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable NoticitionCareEntity item);

  @Nullable
  public NoticitionCareEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageForwardBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the row is added to root at
    // once, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object. Pass null,
   * DataBindingUtil.getDefaultComponent() or a custom DataBindingComponent instance.
   */
  @NonNull
  @Deprecated
  public static ItemMessageForwardBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemMessageForwardBindLayoutBinding>inflateInternal(inflater, R.layout.item_message_forward_bind_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageForwardBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object. Pass null,
   * DataBindingUtil.getDefaultComponent() or a custom DataBindingComponent instance.
   */
  @NonNull
  @Deprecated
  public static ItemMessageForwardBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ItemMessageForwardBindLayoutBinding>inflateInternal(inflater, R.layout.item_message_forward_bind_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMessageForwardBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object. Pass null,
   * DataBindingUtil.getDefaultComponent() or a custom DataBindingComponent instance.
   */
  @NonNull
  @Deprecated
  public static ItemMessageForwardBindLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this layout.
    return (ItemMessageForwardBindLayoutBinding)bind(bindingComponent, view, R.layout.item_message_forward_bind_layout);
  }
}
