/*
 * Exposes the views of the item_map_poi_select_bind_layout row as final fields and carries two
 * bindable variables, a click presenter and a PoiBean item, for layout expressions. Callers get an
 * instance through inflate or bind, which pass the layout resource to ViewDataBinding and receive
 * a concrete subclass. That subclass implements the setters, while the getters here just return
 * the last stored value. The view fields are fixed by the constructor, and only the two variables
 * change afterwards.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.PoiBean;

public abstract class ItemMapPoiSelectBindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Holds the click handler; while it is null, row clicks are ignored by the subclass callback.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Supplies the title and address texts; a null item empties both text views on the next rebind.
   */
  @Bindable
  protected PoiBean mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because no variable
   * is observed for field changes.
   */
  protected ItemMapPoiSelectBindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout linearLayout4,
      ConstraintLayout rlItem, TextView tvLocationDetail, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout4 = linearLayout4;
    this.rlItem = rlItem;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
  }

  /**
   * Abstract so the subclass can store the value and also mark it dirty and request a rebind.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable PoiBean item);

  @Nullable
  public PoiBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMapPoiSelectBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapPoiSelectBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<ItemMapPoiSelectBindLayoutBinding>inflateInternal(inflater, R.layout.item_map_poi_select_bind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapPoiSelectBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapPoiSelectBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemMapPoiSelectBindLayoutBinding>inflateInternal(inflater, R.layout.item_map_poi_select_bind_layout, null, false, component);
  }

  public static ItemMapPoiSelectBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapPoiSelectBindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from this layout, because the result of the base lookup
    // is cast to this type.
    return (ItemMapPoiSelectBindLayoutBinding)bind(component, view, R.layout.item_map_poi_select_bind_layout);
  }
}
