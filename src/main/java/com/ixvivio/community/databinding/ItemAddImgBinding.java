/*
 * Typed binding for the item_add_img layout. It holds an ImgAddEntity item and an
 * ItemClickPresenter as bindable state. Their setters are abstract, so ItemAddImgBindingImpl can
 * mark them dirty and schedule a rebind. Every static inflate and bind entry ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by R.layout.item_add_img, and
 * uses DataBindingUtil's default component when the caller gives none.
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
import com.ixvivio.community.model.entity.ImgAddEntity;

public abstract class ItemAddImgBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time rather than in executeBindings, so a new value affects
   * the next click.
   */
  @Bindable
  protected ImgAddEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected ItemAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ImgAddEntity item);

  @Nullable
  public ImgAddEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so the inflater adds the view to root only when it
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddImgBinding>inflateInternal(inflater, R.layout.item_add_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is left unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemAddImgBinding>inflateInternal(inflater, R.layout.item_add_img, null, false, component);
  }

  public static ItemAddImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, and the cast to this type depends on view
    // coming from item_add_img.
    return (ItemAddImgBinding)bind(component, view, R.layout.item_add_img);
  }
}
