/*
 * Typed data binding for item_big_img_page_2. It holds an EditBigImgEntity item and an
 * ItemClickPresenter as bindable state and exposes the layout's HistImageView as hist. The setters
 * are abstract and left to a concrete subclass, and the getters return the stored fields. Static
 * inflate and bind calls go through ViewDataBinding with R.layout.item_big_img_page_2, supplying
 * DataBindingUtil's default component when the caller passes none.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.EditBigImgEntity;
import com.drabenix.astronet.view.hist.HistImageView;

public abstract class ItemBigImgPage2Binding extends ViewDataBinding {
  @Bindable
  protected EditBigImgEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Set once in the constructor from the view the subclass resolves in the layout; it is never
   * reassigned.
   */
  @NonNull
  public final HistImageView hist;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for listener
   * registrations.
   */
  protected ItemBigImgPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HistImageView hist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hist = hist;
  }

  public abstract void setItem(@Nullable EditBigImgEntity item);

  @Nullable
  public EditBigImgEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemBigImgPage2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigImgPage2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, while root still supplies
    // layout params.
    return ViewDataBinding.<ItemBigImgPage2Binding>inflateInternal(inflater, R.layout.item_big_img_page_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigImgPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigImgPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached.
    return ViewDataBinding.<ItemBigImgPage2Binding>inflateInternal(inflater, R.layout.item_big_img_page_2, null, false, component);
  }

  public static ItemBigImgPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigImgPage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view inflated from item_big_img_page_2.
    return (ItemBigImgPage2Binding)bind(component, view, R.layout.item_big_img_page_2);
  }
}
