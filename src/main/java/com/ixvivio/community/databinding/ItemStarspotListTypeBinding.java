/*
 * Abstract binding for the item_starspot_list_type layout. It holds nine child views as public
 * final fields and two bindable variables: an MpSearchTypesEntity item and an ItemClickPresenter.
 * The protected constructor receives the views in a fixed order from a subclass. Concrete
 * subclasses implement setItem and setPresenter, while the getters here return the stored fields.
 * The static inflate and bind overloads all resolve to the same layout id and cast the result to
 * this type.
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
import com.ixvivio.community.model.entity.MpSearchTypesEntity;

public abstract class ItemStarspotListTypeBinding extends ViewDataBinding {
  /**
   * Each view field below is filled once in the constructor; it is final and marked non-null.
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

  @Bindable
  protected MpSearchTypesEntity mItem;

  /**
   * The presenter reference is read back through getPresenter. It stays null until a subclass's
   * setPresenter stores a value.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Parameter order must match the order in which a subclass passes its cast views, because
   * layout_2 through textView51 are assigned by position.
   */
  protected ItemStarspotListTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout_2, View line, TextView point, ShapeableImageView shapeableImageView2,
      TextView textView44, TextView textView45, TextView textView46, TextView textView47,
      TextView textView51) {
    // The superclass receives the component, the root and the count of observed local fields
    // before any view field is set.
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

  /**
   * Subclasses decide whether storing a new item also schedules a rebind.
   */
  public abstract void setItem(@Nullable MpSearchTypesEntity item);

  @Nullable
  public MpSearchTypesEntity getItem() {
    return mItem;
  }

  /**
   * Declared abstract like setItem; the concrete binding provides the storage logic.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemStarspotListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_starspot_list_type under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemStarspotListTypeBinding>inflateInternal(inflater, R.layout.item_starspot_list_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarspotListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree, with no layout params taken from a parent.
    return ViewDataBinding.<ItemStarspotListTypeBinding>inflateInternal(inflater, R.layout.item_starspot_list_type, null, false, component);
  }

  public static ItemStarspotListTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarspotListTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should come from item_starspot_list_type, because the binding built for that layout id
    // is cast to this type.
    return (ItemStarspotListTypeBinding)bind(component, view, R.layout.item_starspot_list_type);
  }
}
