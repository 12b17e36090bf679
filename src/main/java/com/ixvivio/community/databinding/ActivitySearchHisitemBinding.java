/*
 * Declares the typed view handles for R.layout.activity_search_hisitem and the static factories
 * that inflate or wrap that layout; ActivitySearchHisitemBindingImpl supplies the concrete views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind ends in ViewDataBinding.bind. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. The layout has no variables, so a caller
 * only reads the three view fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;

public abstract class ActivitySearchHisitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flollowBtn;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observables the subclass will watch; the views arrive
   * already cast from the mapped bindings array.
   */
  protected ActivitySearchHisitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flollowBtn, ShapeableImageView ivHeadPortrait, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flollowBtn = flollowBtn;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySearchHisitemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySearchHisitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true it is added to root at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hisitem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHisitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchHisitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent until it
    // is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hisitem, null, false, component);
  }

  public static ActivitySearchHisitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchHisitemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from R.layout.activity_search_hisitem for this
    // lookup and cast to hold.
    return (ActivitySearchHisitemBinding)bind(component, view, R.layout.activity_search_hisitem);
  }
}
