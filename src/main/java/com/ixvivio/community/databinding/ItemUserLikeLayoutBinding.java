/*
 * Holds typed references to the five views of the item_user_like_layout layout, plus three
 * bindable variables: a Context, an ItemClickPresenter and a UserType item. Each variable has an
 * abstract setter that a concrete subclass implements, and a getter that reads the matching
 * protected field. Instances come from the inflate overloads, which inflate this layout through
 * ViewDataBinding.inflateInternal, or from bind for an existing tree. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.content.Context;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;

public abstract class ItemUserLikeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView followBtnInList;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Read directly by getAc; it is null until a concrete setAc assigns it.
   */
  @Bindable
  protected Context mAc;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Holds the UserType last stored by a concrete setItem; it is null before that.
   */
  @Bindable
  protected UserType mItem;

  /**
   * Stores the five views without checks after passing the binding component, root and observable
   * field count to super.
   */
  protected ItemUserLikeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView followBtnInList, ShapeableImageView ivHeadPortrait, ConstraintLayout rootView,
      TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtnInList = followBtnInList;
    this.ivHeadPortrait = ivHeadPortrait;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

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

  public abstract void setItem(@Nullable UserType item);

  /**
   * Returns mItem as is, so it is null until setItem has stored an item.
   */
  @Nullable
  public UserType getItem() {
    return mItem;
  }

  /**
   * If attachToRoot is true, the tree is added to root; if it is false, the tree stays detached
   * but a non-null root still supplies layout params.
   */
  @NonNull
  public static ItemUserLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserLikeLayoutBinding>inflateInternal(inflater, R.layout.item_user_like_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is always detached.
   */
  @NonNull
  public static ItemUserLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserLikeLayoutBinding>inflateInternal(inflater, R.layout.item_user_like_layout, null, false, component);
  }

  /**
   * Wraps a tree already inflated from item_user_like_layout, using the default component.
   */
  public static ItemUserLikeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserLikeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding class tied to this layout id.
    return (ItemUserLikeLayoutBinding)bind(component, view, R.layout.item_user_like_layout);
  }
}
