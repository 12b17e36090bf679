/*
 * Declares the view handles for R.layout.activity_search_hisitem_binding and two bindable
 * variables, an ItemClickPresenter and a SearchHistoryType item. The getters return the stored
 * fields directly. The setters are abstract so that ActivitySearchHisitemBindingBindingImpl can
 * flag each change and schedule a rebind; writing mPresenter or mItem directly from a subclass
 * would skip that step. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType;

public abstract class ActivitySearchHisitemBindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView tvDelBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read when a click arrives, not when bindings run. It stays null until setPresenter is called,
   * and until then clicks do nothing.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Supplies the title text through its name; a null item leaves the title text null.
   */
  @Bindable
  protected SearchHistoryType mItem;

  protected ActivitySearchHisitemBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemRoot, ShapeableImageView ivHeadPortrait,
      ImageView tvDelBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvDelBtn = tvDelBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the presenter, mark it dirty and request a rebind, in that order.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable SearchHistoryType item);

  @Nullable
  public SearchHistoryType getItem() {
    return mItem;
  }

  @NonNull
  public static ActivitySearchHisitemBindingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySearchHisitemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root straight away or only takes
    // its layout parameters from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hisitem_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHisitemBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHisitemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hisitem_binding, null, false, component);
  }

  public static ActivitySearchHisitemBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchHisitemBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from R.layout.activity_search_hisitem_binding.
    return (ActivitySearchHisitemBindingBinding)bind(component, view, R.layout.activity_search_hisitem_binding);
  }
}
