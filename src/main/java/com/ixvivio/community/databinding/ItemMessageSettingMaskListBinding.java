/*
 * Declares the typed holder for item_message_setting_mask_list: an avatar, a title and a remove
 * button, plus two bindable variables, a presenter and a UserTypeEntity item. The setters are
 * abstract, so the subclass decides which views to refresh, while the getters just return the last
 * value stored. Every static factory funnels into ViewDataBinding, which inflates or binds the
 * layout and returns the binding for that layout id.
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
import com.ixvivio.community.model.entity.UserTypeEntity;

public abstract class ItemMessageSettingMaskListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final TextView removeBtnInList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setters can store the value themselves before requesting a rebind.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected UserTypeEntity mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the subclass
   * passes 2.
   */
  protected ItemMessageSettingMaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivHeadPortrait, TextView removeBtnInList,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.removeBtnInList = removeBtnInList;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable UserTypeEntity item);

  @Nullable
  public UserTypeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageSettingMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMessageSettingMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root, and the layout id selects which
    // binding is built.
    return ViewDataBinding.<ItemMessageSettingMaskListBinding>inflateInternal(inflater, R.layout.item_message_setting_mask_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSettingMaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMessageSettingMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSettingMaskListBinding>inflateInternal(inflater, R.layout.item_message_setting_mask_list, null, false, component);
  }

  @NonNull
  public static ItemMessageSettingMaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMessageSettingMaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks the binding up by
    // that layout id.
    return (ItemMessageSettingMaskListBinding)bind(component, view, R.layout.item_message_setting_mask_list);
  }
}
