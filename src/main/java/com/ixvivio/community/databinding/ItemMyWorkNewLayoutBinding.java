/*
 * Abstract data-binding base for item_my_work_new_layout, exposing seven typed child views plus
 * two bindable variables: a click presenter and a ThreadTypeEntity item. A subclass implements
 * setPresenter and setItem, and the getters read the protected fields as they stand. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id. The
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.ThreadTypeEntity;
import com.ixvivio.community.view.EllipsizingTextView;

public abstract class ItemMyWorkNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckBox cbMyFavorite;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ShapeableImageView ivHeadPortraitSmall;

  @NonNull
  public final RelativeLayout layoutAudit;

  @NonNull
  public final TextView rvUserNameSmall;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final EllipsizingTextView tvTitle;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Also bindable, and getItem returns it as stored, which is null before an item is set.
   */
  @Bindable
  protected ThreadTypeEntity mItem;

  /**
   * The child views arrive already resolved. This constructor only stores them and passes the
   * observed-field count on to ViewDataBinding.
   */
  protected ItemMyWorkNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCheckBox cbMyFavorite, ImageView imgBig,
      ShapeableImageView ivHeadPortraitSmall, RelativeLayout layoutAudit, TextView rvUserNameSmall,
      TextView textView31, EllipsizingTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMyFavorite = cbMyFavorite;
    this.imgBig = imgBig;
    this.ivHeadPortraitSmall = ivHeadPortraitSmall;
    this.layoutAudit = layoutAudit;
    this.rvUserNameSmall = rvUserNameSmall;
    this.textView31 = textView31;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable ThreadTypeEntity item);

  @Nullable
  public ThreadTypeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyWorkNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWorkNewLayoutBinding>inflateInternal(inflater, R.layout.item_my_work_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWorkNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is detached.
    return ViewDataBinding.<ItemMyWorkNewLayoutBinding>inflateInternal(inflater, R.layout.item_my_work_new_layout, null, false, component);
  }

  public static ItemMyWorkNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWorkNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_my_work_new_layout.
    return (ItemMyWorkNewLayoutBinding)bind(component, view, R.layout.item_my_work_new_layout);
  }
}
