/*
 * Declares the binding for the picture-tag item layout. It exposes the container and the tag text
 * view, holds the bindable item and presenter, and provides static inflate and bind entry points
 * that go through the data binding library. The library returns the concrete subclass, whose
 * setters record changes and schedule a rebind.
 */
package com.ixvivio.community.databinding;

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

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.TagNewAddEntity;

public abstract class ItemPicTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLinearLayout;

  @NonNull
  public final TextView tvTag;

  /**
   * The subclass's executeBindings reads these fields; the getters return the same references
   * without copying them.
   */
  @Bindable
  protected TagNewAddEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and it is passed
   * straight to ViewDataBinding.
   */
  protected ItemPicTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLinearLayout, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinearLayout = bottomLinearLayout;
    this.tvTag = tvTag;
  }

  public abstract void setItem(@Nullable TagNewAddEntity item);

  @Nullable
  public TagNewAddEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemPicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so no component has to be passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_pic_type and binds it, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPicTypeBinding>inflateInternal(inflater, R.layout.item_pic_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemPicTypeBinding>inflateInternal(inflater, R.layout.item_pic_type, null, false, component);
  }

  @NonNull
  public static ItemPicTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_pic_type; the result is cast to this type.
    return (ItemPicTypeBinding)bind(component, view, R.layout.item_pic_type);
  }
}
