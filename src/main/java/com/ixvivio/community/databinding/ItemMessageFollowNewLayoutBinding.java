/*
 * Declares the view references and bindable variables for the follow message row: a follow-button
 * text, an avatar, the root ConstraintLayout and two title texts, plus a Context, an
 * ItemClickPresenter and a FllowTypeEntity. The static inflate and bind methods return a concrete
 * subclass for R.layout.item_message_follow_new_layout. Data arrives through the three abstract
 * setters, and the getters return what those setters stored.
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
import com.ixvivio.community.model.entity.FllowTypeEntity;

public abstract class ItemMessageFollowNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView followBtnInList;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * This layout takes a Context as a bindable variable, set through setAc and read back through
   * getAc.
   */
  @Bindable
  protected Context mAc;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected FllowTypeEntity mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The five views are
   * final and are assigned once here.
   */
  protected ItemMessageFollowNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView followBtnInList, ShapeableImageView ivHeadPortrait,
      ConstraintLayout rootView, TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtnInList = followBtnInList;
    this.ivHeadPortrait = ivHeadPortrait;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Implementations must assign mAc, because getAc only returns that field; the same holds for
   * mPresenter and mItem.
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

  public abstract void setItem(@Nullable FllowTypeEntity item);

  @Nullable
  public FllowTypeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageFollowNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageFollowNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemMessageFollowNewLayoutBinding>inflateInternal(inflater, R.layout.item_message_follow_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageFollowNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageFollowNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemMessageFollowNewLayoutBinding>inflateInternal(inflater, R.layout.item_message_follow_new_layout, null, false, component);
  }

  public static ItemMessageFollowNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageFollowNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from this layout and casts the result to this type, which relies on
    // the layout id matching this class.
    return (ItemMessageFollowNewLayoutBinding)bind(component, view, R.layout.item_message_follow_new_layout);
  }
}
