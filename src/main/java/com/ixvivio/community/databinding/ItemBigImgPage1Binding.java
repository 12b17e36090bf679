/*
 * Typed data binding for item_big_img_page_1. It holds an EditBigImgEntity item, an
 * ItemClickPresenter and the layout's views. The tvRes fields take text from the item's observable
 * data fields, while the tvTitle fields and guideline5 are exposed only as views. The constructor
 * receives every view from the subclass's mapped bindings array, and ItemBigImgPage1BindingImpl
 * implements the abstract setters. The static inflate and bind routes resolve to this type by the
 * item_big_img_page_1 layout id, using DataBindingUtil's default component when none is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.EditBigImgEntity;

public abstract class ItemBigImgPage1Binding extends ViewDataBinding {
  /**
   * Setting it makes the subclass re-read all six observable text fields and move its listener
   * registrations to them.
   */
  @Bindable
  protected EditBigImgEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @NonNull
  public final Guideline guideline5;

  /**
   * tvRes1, tvRes2 and tvRes3 show item data00, data01 and data02. tvRes21, tvRes22 and tvRes23
   * show data10, data11 and data12.
   */
  @NonNull
  public final TextView tvRes1;

  @NonNull
  public final TextView tvRes2;

  @NonNull
  public final TextView tvRes21;

  @NonNull
  public final TextView tvRes22;

  @NonNull
  public final TextView tvRes23;

  @NonNull
  public final TextView tvRes3;

  /**
   * The title views have ids but no expressions, so executeBindings never writes to them.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle21;

  @NonNull
  public final TextView tvTitle22;

  @NonNull
  public final TextView tvTitle23;

  @NonNull
  public final TextView tvTitle3;

  /**
   * _localFieldCount is the number of observable slots the subclass may register: six here, one
   * per data field.
   */
  protected ItemBigImgPage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline5, TextView tvRes1, TextView tvRes2, TextView tvRes21, TextView tvRes22,
      TextView tvRes23, TextView tvRes3, TextView tvTitle1, TextView tvTitle2, TextView tvTitle21,
      TextView tvTitle22, TextView tvTitle23, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.tvRes1 = tvRes1;
    this.tvRes2 = tvRes2;
    this.tvRes21 = tvRes21;
    this.tvRes22 = tvRes22;
    this.tvRes23 = tvRes23;
    this.tvRes3 = tvRes3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle21 = tvTitle21;
    this.tvTitle22 = tvTitle22;
    this.tvTitle23 = tvTitle23;
    this.tvTitle3 = tvTitle3;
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
  public static ItemBigImgPage1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigImgPage1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root when attachToRoot is true. The result is cast to this type
    // because the layout id selects the binding class.
    return ViewDataBinding.<ItemBigImgPage1Binding>inflateInternal(inflater, R.layout.item_big_img_page_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigImgPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigImgPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBigImgPage1Binding>inflateInternal(inflater, R.layout.item_big_img_page_1, null, false, component);
  }

  public static ItemBigImgPage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigImgPage1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBigImgPage1Binding)bind(component, view, R.layout.item_big_img_page_1);
  }
}
