/*
 * Declares the view handles for R.layout.activity_search_hisitem_bindingnew plus three bindable
 * variables: an ItemClickPresenter, a SearchNewVM and a SearchHistoryType item. Callers set them
 * through the abstract setters. ActivitySearchHisitemBindingnewBindingImpl implements these by
 * flagging the change and scheduling a rebind, while the getters just return the stored field. The
 * static inflate and bind overloads go to ViewDataBinding.inflateInternal or bind with this layout
 * id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType;
import com.ixvivio.community.vm.SearchNewVM;

public abstract class ActivitySearchHisitemBindingnewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Checked for null on each click; until it is set, taps on the row or on imgClose do nothing.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The binding reads vm.isDelete() from it to decide whether imgClose is shown; a null vm leaves
   * imgClose invisible.
   */
  @Bindable
  protected SearchNewVM mVm;

  /**
   * Its name fills tvTitle, and it is passed to the presenter on every click.
   */
  @Bindable
  protected SearchHistoryType mItem;

  protected ActivitySearchHisitemBindingnewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, ConstraintLayout itemRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.itemRoot = itemRoot;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SearchNewVM vm);

  @Nullable
  public SearchNewVM getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable SearchHistoryType item);

  @Nullable
  public SearchHistoryType getItem() {
    return mItem;
  }

  @NonNull
  public static ActivitySearchHisitemBindingnewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHisitemBindingnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row takes its layout parameters from root without being added
    // to it, and the caller adds it later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hisitem_bindingnew, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHisitemBindingnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHisitemBindingnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hisitem_bindingnew, null, false, component);
  }

  public static ActivitySearchHisitemBindingnewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchHisitemBindingnewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from
    // R.layout.activity_search_hisitem_bindingnew.
    return (ActivitySearchHisitemBindingnewBinding)bind(component, view, R.layout.activity_search_hisitem_bindingnew);
  }
}
