/*
 * Declares the typed binding for the item_block_list_layout row. It holds the row's image view,
 * two text views, the unblockBtnInList view and its root ConstraintLayout as final fields, plus
 * the bindable variables ac, presenter and item. Subclasses implement the setters so they can
 * record which inputs changed; the getters only return the stored values. Every static inflate and
 * bind helper ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_block_list_layout. The forms without a component pass DataBindingUtil's default
 * component.
 */
package com.ixvivio.community.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.UserTypeEntity;

public abstract class ItemBlockListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView unblockBtnInList;

  @Bindable
  protected Context mAc;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected UserTypeEntity mItem;

  /**
   * The views arrive already found by the subclass from its mapped bindings array.
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ItemBlockListLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ShapeableImageView ivHeadPortrait,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView unblockBtnInList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.unblockBtnInList = unblockBtnInList;
  }

  /**
   * Abstract so the subclass can decide whether a new value marks views dirty; the matching getter
   * only reads the protected field.
   */
  public abstract void setAc(@Nullable Context ac);

  @Nullable
  public Context getAc() {
    return mAc;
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
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the result matches the deprecated overload called with that
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ItemBlockListLayoutBinding>inflateInternal(inflater, R.layout.item_block_list_layout, null, false, component);
  }

  @NonNull
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root as well as returned through the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockListLayoutBinding>inflateInternal(inflater, R.layout.item_block_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockListLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from item_block_list_layout; bind looks up the
    // binding by that layout id.
    return (ItemBlockListLayoutBinding)bind(component, view, R.layout.item_block_list_layout);
  }
}
