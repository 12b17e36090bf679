/*
 * Declares the binding for the starspot always-list type item layout. It exposes nine views, holds
 * the bindable item and presenter, and offers static inflate and bind entry points. Those entry
 * points route through the data binding library, which returns the concrete subclass for this
 * layout. That subclass implements the two abstract setters and decides which views react to which
 * variable.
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
import com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity;

public abstract class ItemStarspotAlwaysListTypeBinding extends ViewDataBinding {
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
   * Subclass bindings read this field, and getItem returns the same reference without copying it.
   */
  @Bindable
  protected MarkAlwaysLocationTypesEntity mItem;

  /**
   * Stored for the subclass, which can pass it to click handling; getPresenter returns it
   * unchanged.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable slots that subclass registers.
   */
  protected ItemStarspotAlwaysListTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layout_2, View line, TextView point,
      ShapeableImageView shapeableImageView2, TextView textView44, TextView textView45,
      TextView textView46, TextView textView47, TextView textView51) {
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
   * Abstract so the concrete binding can mark its own dirty bits and schedule a rebind when the
   * item changes.
   */
  public abstract void setItem(@Nullable MarkAlwaysLocationTypesEntity item);

  @Nullable
  public MarkAlwaysLocationTypesEntity getItem() {
    return mItem;
  }

  /**
   * Abstract because the concrete binding decides whether a presenter change needs a rebind.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemStarspotAlwaysListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotAlwaysListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_starspot_always_list_type and binds it; the view is attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemStarspotAlwaysListTypeBinding>inflateInternal(inflater, R.layout.item_starspot_always_list_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarspotAlwaysListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotAlwaysListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent and supply its layout params.
    return ViewDataBinding.<ItemStarspotAlwaysListTypeBinding>inflateInternal(inflater, R.layout.item_starspot_always_list_type, null, false, component);
  }

  @NonNull
  public static ItemStarspotAlwaysListTypeBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarspotAlwaysListTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library's bind is cast to this type, so the view must come from
    // item_starspot_always_list_type.
    return (ItemStarspotAlwaysListTypeBinding)bind(component, view, R.layout.item_starspot_always_list_type);
  }
}
