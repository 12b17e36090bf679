/*
 * Abstract binding holder for the activity_work_details_main layout: it exposes the layout's
 * ImageView, TextDragActionButton, TextView and MyViewpager as final fields and keeps two bindable
 * variables, an activity and a view model. The setters for those variables are abstract, so a
 * subclass decides whether setting one triggers a rebind. The static inflate overloads build a new
 * view tree from the layout and return its binding, while bind wraps a tree that is already
 * inflated. Every non-deprecated overload forwards to a deprecated one, passing DataBindingUtil's
 * default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.nextpage.MyViewpager;
import com.ixvivio.community.nextpage.WorkDetailsMainActivity;
import com.ixvivio.community.view.TextDragActionButton;
import com.ixvivio.community.vm.WorkDetailsMainVm;

public abstract class ActivityWorkDetailsMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextDragActionButton trackView;

  @NonNull
  public final TextView tvNextText;

  @NonNull
  public final MyViewpager vvp;

  /**
   * Only the subclass setter writes mAc; getAc returns it, and it is null until that setter runs.
   */
  @Bindable
  protected WorkDetailsMainActivity mAc;

  @Bindable
  protected WorkDetailsMainVm mVm;

  /**
   * The subclass locates these views in the inflated tree and passes them in, so the fields stay
   * fixed for the binding's lifetime; _localFieldCount tells the ViewDataBinding base how many
   * observable fields it may track.
   */
  protected ActivityWorkDetailsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextDragActionButton trackView, TextView tvNextText,
      MyViewpager vvp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.trackView = trackView;
    this.tvNextText = tvNextText;
    this.vvp = vvp;
  }

  public abstract void setAc(@Nullable WorkDetailsMainActivity ac);

  @Nullable
  public WorkDetailsMainActivity getAc() {
    return mAc;
  }

  public abstract void setVm(@Nullable WorkDetailsMainVm vm);

  @Nullable
  public WorkDetailsMainVm getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityWorkDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailsMainBinding>inflateInternal(inflater, R.layout.activity_work_details_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is inflated detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityWorkDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailsMainBinding>inflateInternal(inflater, R.layout.activity_work_details_main, null, false, component);
  }

  /**
   * The view must be the root of an activity_work_details_main tree, because the result is cast to
   * this binding type.
   */
  public static ActivityWorkDetailsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkDetailsMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkDetailsMainBinding)bind(component, view, R.layout.activity_work_details_main);
  }
}
