/*
 * Holds typed references to the views of the item_starspot_list layout and to the two bindable
 * values that drive them, item and presenter. Callers get an instance through inflate, which
 * builds the view tree, or through bind, which wraps a view already inflated from that layout.
 * Both paths use the default binding component. Setting item or presenter is left to the concrete
 * subclass, which stores the value in these fields and schedules a rebind that pushes it into the
 * views.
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
import com.ixvivio.community.model.entity.MarkPointViewEntity;

public abstract class ItemStarspotListBinding extends ViewDataBinding {
  /**
   * Root of the row. Every view field here is non-null once the binding has been built.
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
   * Current row data, read by the subclass each time bindings run. It may be null, in which case
   * the bound texts become null.
   */
  @Bindable
  protected MarkPointViewEntity mItem;

  /**
   * Receives row clicks. It is read only at click time, so it can be replaced whenever needed.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Views arrive in a fixed order. A subclass that passes them in a different order would leave
   * fields pointing at the wrong views. _localFieldCount is the number of observables the subclass
   * watches.
   */
  protected ItemStarspotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setItem(@Nullable MarkPointViewEntity item);

  @Nullable
  public MarkPointViewEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies layout params. Pass attachToRoot false when the parent adds the view itself, as
   * a RecyclerView does.
   */
  @NonNull
  public static ItemStarspotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStarspotListBinding>inflateInternal(inflater, R.layout.item_starspot_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params of the layout's root element are not applied.
   */
  @NonNull
  public static ItemStarspotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStarspotListBinding>inflateInternal(inflater, R.layout.item_starspot_list, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_starspot_list. The result is cast to this
   * type.
   */
  public static ItemStarspotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarspotListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStarspotListBinding)bind(component, view, R.layout.item_starspot_list);
  }
}
