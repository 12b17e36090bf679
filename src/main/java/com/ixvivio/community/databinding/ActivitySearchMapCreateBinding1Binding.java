/*
 * Declares the typed view holder for the activity_search_map_create_binding1 layout: four public
 * view references and three bindable variables, a MarkPointSearchVm, a MarkPointData item and an
 * ItemClickPresenter. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with that one layout id, so callers get an instance from the library rather than from a
 * constructor. The abstract setters leave change tracking to the subclass, while the getters only
 * return the stored fields.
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
import com.ixvivio.community.vm.mark.MarkPointSearchVm;

public abstract class ActivitySearchMapCreateBinding1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView tvDelBtn;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MarkPointSearchVm mVm;

  @Bindable
  protected MarkPointData mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and the four views
   * are passed in already found in the inflated hierarchy, so the final fields are set exactly
   * once here.
   */
  protected ActivitySearchMapCreateBinding1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemRoot, ShapeableImageView ivHeadPortrait,
      ImageView tvDelBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvDelBtn = tvDelBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark the affected views dirty and request a rebind; assigning mVm
   * directly would skip that refresh.
   */
  public abstract void setVm(@Nullable MarkPointSearchVm vm);

  @Nullable
  public MarkPointSearchVm getVm() {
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
  public static ActivitySearchMapCreateBinding1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapCreateBinding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivitySearchMapCreateBinding1Binding>inflateInternal(inflater, R.layout.activity_search_map_create_binding1, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySearchMapCreateBinding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapCreateBinding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySearchMapCreateBinding1Binding>inflateInternal(inflater, R.layout.activity_search_map_create_binding1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchMapCreateBinding1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapCreateBinding1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root inflated from this layout id, since bind looks the
    // binding up by that id.
    return (ActivitySearchMapCreateBinding1Binding)bind(bindingComponent, view, R.layout.activity_search_map_create_binding1);
  }
}
