/*
 * Defines the typed binding for the item_plan_del layout. It holds a CardView and an ImageView
 * supplied by the constructor, plus two bindable variables: a TargetEntity item and an
 * ItemClickPresenter. Every inflate and bind path passes R.layout.item_plan_del to
 * ViewDataBinding, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, and the getters just return the
 * stored field, which is null until set.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.entity.TargetEntity;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;

public abstract class ItemPlanDelBinding extends ViewDataBinding {
  @NonNull
  public final CardView coverLl;

  @NonNull
  public final ImageView imageView3;

  /**
   * Set this through setItem so the concrete subclass can mark the binding dirty, since a direct
   * write schedules no rebind.
   */
  @Bindable
  protected TargetEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The views are stored as given. _localFieldCount sizes the observable slots the base class
   * keeps for this layout.
   */
  protected ItemPlanDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView coverLl, ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverLl = coverLl;
    this.imageView3 = imageView3;
  }

  public abstract void setItem(@Nullable TargetEntity item);

  @Nullable
  public TargetEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemPlanDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanDelBinding>inflateInternal(inflater, R.layout.item_plan_del, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the card comes back detached and without
    // container layout params.
    return ViewDataBinding.<ItemPlanDelBinding>inflateInternal(inflater, R.layout.item_plan_del, null, false, component);
  }

  public static ItemPlanDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanDelBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for a view already inflated from item_plan_del instead of inflating a new
    // one, then casts the result to this type.
    return (ItemPlanDelBinding)bind(component, view, R.layout.item_plan_del);
  }
}
