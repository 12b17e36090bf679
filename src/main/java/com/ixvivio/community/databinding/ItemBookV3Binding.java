/*
 * Declares the typed binding for the item_book_v3 row: a LinearLayout root (layoutEmpty) holding
 * the tvBook text view. It carries three bindable variables: a BookListShadowV3PopupView as vm, an
 * ItemClickPresenter, and a String item. Subclasses implement the setters so that changes are
 * tracked; the getters only return the stored fields. The static inflate and bind helpers resolve
 * R.layout.item_book_v3 through ViewDataBinding, and the forms without a component use
 * DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.view.pop.BookListShadowV3PopupView;

public abstract class ItemBookV3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvBook;

  @Bindable
  protected BookListShadowV3PopupView mVm;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected String mItem;

  /**
   * layoutEmpty is also the root view; the subclass passes the same view from bindings index 0 as
   * this field.
   */
  protected ItemBookV3Binding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout layoutEmpty, @NonNull TextView tvBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.tvBook = tvBook;
  }

  /**
   * vm is typed as the popup view class itself and not as a separate model, so the row reads its
   * state straight from that view.
   */
  public abstract void setVm(@Nullable BookListShadowV3PopupView vm);

  @Nullable
  public BookListShadowV3PopupView getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBookV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemBookV3Binding>inflateInternal(inflater, R.layout.item_book_v3, null, false, component);
  }

  @NonNull
  public static ItemBookV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<ItemBookV3Binding>inflateInternal(inflater, R.layout.item_book_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_book_v3, or the lookup by layout id will not
    // return this binding type.
    return (ItemBookV3Binding)bind(component, view, R.layout.item_book_v3);
  }
}
