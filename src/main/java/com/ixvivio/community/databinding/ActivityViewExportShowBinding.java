/*
 * Binds the activity_view_export_show layout. It holds final references to a ShapeableImageView, a
 * ConstraintLayout, a Toolbar and two TextViews, plus one bindable UserType variable. The subclass
 * implements setData and decides how the value reaches the views. This class keeps the last value
 * for getData and offers static inflate and bind entry points that end in the library's
 * inflateInternal or bind with R.layout.activity_view_export_show.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;

public abstract class ActivityViewExportShowBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ConstraintLayout layAboutUs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvSub;

  /**
   * Null until setData runs; getData returns it unchanged.
   */
  @Bindable
  protected UserType mData;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityViewExportShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivHeadPortrait, ConstraintLayout layAboutUs,
      Toolbar toolBar, TextView tvAppVersion, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.layAboutUs = layAboutUs;
    this.toolBar = toolBar;
    this.tvAppVersion = tvAppVersion;
    this.tvSub = tvSub;
  }

  /**
   * The implementation decides when and how the new value is pushed into the views.
   */
  public abstract void setData(@Nullable UserType data);

  @Nullable
  public UserType getData() {
    return mData;
  }

  @NonNull
  public static ActivityViewExportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityViewExportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewExportShowBinding>inflateInternal(inflater, R.layout.activity_view_export_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewExportShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewExportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns an unattached root.
    return ViewDataBinding.<ActivityViewExportShowBinding>inflateInternal(inflater, R.layout.activity_view_export_show, null, false, component);
  }

  public static ActivityViewExportShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewExportShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for an already inflated view through the layout id, and casts
    // the result to this type.
    return (ActivityViewExportShowBinding)bind(component, view, R.layout.activity_view_export_show);
  }
}
