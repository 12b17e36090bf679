/*
 * Exposes seven views of the work_detail_new_header_demo layout, one ShapeableImageView and six
 * TextViews, as final fields. Unlike the other headers it declares no bindable variable, so it has
 * no setter or getter. Callers get an instance from the inflate overloads or from bind, which
 * forward this layout id to ViewDataBinding, with the default component when none is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;

public abstract class WorkDetailNewHeaderDemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeTwo;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final TextView tvContentTakePhotoDate;

  @NonNull
  public final TextView tvNumOfView;

  @NonNull
  public final TextView tvPhotoType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores each view once; no observable field is declared, so the subclass passes 0 for
   * _localFieldCount.
   */
  protected WorkDetailNewHeaderDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeTwo, ShapeableImageView ivHeadPortrait,
      TextView tvContentTakePhotoDate, TextView tvNumOfView, TextView tvPhotoType, TextView tvTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTwo = changeTwo;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvContentTakePhotoDate = tvContentTakePhotoDate;
    this.tvNumOfView = tvNumOfView;
    this.tvPhotoType = tvPhotoType;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static WorkDetailNewHeaderDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with the default component; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkDetailNewHeaderDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewHeaderDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind below, so both paths produce bindings for the same tree.
    return ViewDataBinding.<WorkDetailNewHeaderDemoBinding>inflateInternal(inflater, R.layout.work_detail_new_header_demo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewHeaderDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkDetailNewHeaderDemoBinding>inflateInternal(inflater, R.layout.work_detail_new_header_demo, null, false, component);
  }

  @NonNull
  public static WorkDetailNewHeaderDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewHeaderDemoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view that was already inflated from work_detail_new_header_demo.
    return (WorkDetailNewHeaderDemoBinding)bind(component, view, R.layout.work_detail_new_header_demo);
  }
}
