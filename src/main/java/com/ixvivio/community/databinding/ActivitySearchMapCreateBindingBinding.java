/*
 * Declares the typed view holder for the activity_search_map_create_binding layout: the root, an
 * image, a delete icon and a title, plus three bindable variables, a CreateThreadSearchVm, a
 * MarkPointData item and an ItemClickPresenter. All static factories funnel into
 * ViewDataBinding.inflateInternal or bind with that single layout id, so instances come from the
 * library, not a direct constructor call. Setters are abstract so the subclass can track changes;
 * getters just return the fields.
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
import com.ixvivio.community.data.MarkPointData;
import com.ixvivio.community.vm.CreateThreadSearchVm;

public abstract class ActivitySearchMapCreateBindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView tvDelBtn;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CreateThreadSearchVm mVm;

  @Bindable
  protected MarkPointData mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the views arrive already
   * located in the inflated tree and are fixed here once.
   */
  protected ActivitySearchMapCreateBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemRoot, ShapeableImageView ivHeadPortrait,
      ImageView tvDelBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvDelBtn = tvDelBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass both stores the value and schedules the views that depend on it
   * for rebinding.
   */
  public abstract void setVm(@Nullable CreateThreadSearchVm vm);

  @Nullable
  public CreateThreadSearchVm getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable MarkPointData item);

  @Nullable
  public MarkPointData getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySearchMapCreateBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the component DataBindingUtil currently holds as its default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapCreateBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the returned root is detached and must be placed in a
    // container by the caller.
    return ViewDataBinding.<ActivitySearchMapCreateBindingBinding>inflateInternal(inflater, R.layout.activity_search_map_create_binding, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySearchMapCreateBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapCreateBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivitySearchMapCreateBindingBinding>inflateInternal(inflater, R.layout.activity_search_map_create_binding, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchMapCreateBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapCreateBindingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects the root view of this layout, since the lookup is keyed by this layout id, and casts
    // the result.
    return (ActivitySearchMapCreateBindingBinding)bind(bindingComponent, view, R.layout.activity_search_map_create_binding);
  }
}
