/*
 * Holds typed references to the views of the item_starspot_list_type0 layout, with a
 * MarkPointViewTypesEntity item and a click presenter as its bindable values. Its view fields
 * match ItemStarspotListBinding, but it is tied to a different layout and item type, so the two
 * cannot stand in for each other. inflate and bind obtain an instance through the default binding
 * component. A subclass implements the setters, storing item and presenter and applying them to
 * the views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.MarkPointViewTypesEntity;

public abstract class ItemStarspotListType0Binding extends ViewDataBinding {
  /**
   * Root of the row. All view fields are non-null once the binding exists.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView point;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView51;

  /**
   * Row data read when bindings run. The setter accepts null.
   */
  @Bindable
  protected MarkPointViewTypesEntity mItem;

  /**
   * Click handler for the row. It may be null.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * A subclass must pass the views in parameter order. _localFieldCount is how many observables it
   * watches.
   */
  protected ItemStarspotListType0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout_2, View line, TextView point, ShapeableImageView shapeableImageView2,
      TextView textView44, TextView textView45, TextView textView46, TextView textView47,
      TextView textView51) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.line = line;
    this.point = point;
    this.shapeableImageView2 = shapeableImageView2;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView51 = textView51;
  }

  public abstract void setItem(@Nullable MarkPointViewTypesEntity item);

  @Nullable
  public MarkPointViewTypesEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * root still supplies layout params. With attachToRoot false, the parent adds the view itself.
   */
  @NonNull
  public static ItemStarspotListType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStarspotListType0Binding>inflateInternal(inflater, R.layout.item_starspot_list_type0, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params of the layout's root element are dropped.
   */
  @NonNull
  public static ItemStarspotListType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStarspotListType0Binding>inflateInternal(inflater, R.layout.item_starspot_list_type0, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_starspot_list_type0. The result is cast to
   * this type.
   */
  public static ItemStarspotListType0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarspotListType0Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStarspotListType0Binding)bind(component, view, R.layout.item_starspot_list_type0);
  }
}
