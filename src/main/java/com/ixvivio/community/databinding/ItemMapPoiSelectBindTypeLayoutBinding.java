/*
 * Gives typed access to the views of the item_map_poi_select_bind_type_layout row and holds two
 * bindable variables: a click presenter and an MpSearchTypesEntity item. Both static inflate paths
 * and both bind paths end in ViewDataBinding with this layout's resource id and return a concrete
 * subclass. The subclass supplies the setters, which store the value and schedule a rebind. The
 * getters return the protected fields unchanged, including null when nothing has been set.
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
import com.ixvivio.community.model.entity.MpSearchTypesEntity;

public abstract class ItemMapPoiSelectBindTypeLayoutBinding extends ViewDataBinding {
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
   * Clicks are forwarded to this presenter only when it is non-null.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Its nested PoiBean, not the entity itself, provides the row texts; a null entity or a null
   * PoiBean clears them.
   */
  @Bindable
  protected MpSearchTypesEntity mItem;

  /**
   * The subclass passes 0 for _localFieldCount since it observes no fields.
   */
  protected ItemMapPoiSelectBindTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout linearLayout4,
      ConstraintLayout rlItem, TextView tvLocationDetail, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout4 = linearLayout4;
    this.rlItem = rlItem;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationName = tvLocationName;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Subclass implementations mark the item bit dirty so the next rebind rewrites both text views.
   */
  public abstract void setItem(@Nullable MpSearchTypesEntity item);

  @Nullable
  public MpSearchTypesEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMapPoiSelectBindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapPoiSelectBindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMapPoiSelectBindTypeLayoutBinding>inflateInternal(inflater, R.layout.item_map_poi_select_bind_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapPoiSelectBindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapPoiSelectBindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and has no parent layout params.
    return ViewDataBinding.<ItemMapPoiSelectBindTypeLayoutBinding>inflateInternal(inflater, R.layout.item_map_poi_select_bind_type_layout, null, false, component);
  }

  public static ItemMapPoiSelectBindTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapPoiSelectBindTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base lookup's result; pass a root view inflated from this layout.
    return (ItemMapPoiSelectBindTypeLayoutBinding)bind(component, view, R.layout.item_map_poi_select_bind_type_layout);
  }
}
