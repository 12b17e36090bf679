/*
 * Abstract data binding for item_user_search. It exposes the layout's LinearLayout as layout_2 and
 * holds a UserType item and an ItemClickPresenter, whose setters a subclass implements. The static
 * inflate and bind methods go through ViewDataBinding and DataBindingUtil and use the default
 * component when none is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;

public abstract class ItemUserSearchBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layout_2;

  @Bindable
  protected com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter mPresenter;

  @Bindable
  protected UserType mItem;

  /**
   * layout_2 is final and set only here, so each binding stays tied to the view hierarchy it was
   * created with.
   */
  protected ItemUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);

    this.layout_2 = layout_2;
  }

  public abstract void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter);

  @Nullable
  public com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass setter stores mItem; getItem returns the last value stored, or null before any
   * set.
   */
  public abstract void setItem(@Nullable UserType item);

  @Nullable
  public UserType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the binding class for R.layout.item_user_search and returns it
    // typed; the deprecated overloads differ only in taking an explicit component.
    return ViewDataBinding.<ItemUserSearchBinding>inflateInternal(inflater, R.layout.item_user_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSearchBinding>inflateInternal(inflater, R.layout.item_user_search, null, false, component);
  }

  public static ItemUserSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_user_search, since the base bind looks up the
    // binding by this layout id before the cast.
    return (ItemUserSearchBinding)bind(component, view, R.layout.item_user_search);
  }
}
