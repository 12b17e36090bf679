/*
 * Declares the typed binding for the activity_big_img_edit layout. It holds the five view
 * references found in that layout and the two bindable variables, ac and vm, whose setters are
 * left abstract for a concrete subclass to implement. Every static inflate overload routes to
 * inflateInternal with that layout id, and bind looks up the binding for an existing view, so
 * callers get this type back without casting.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drabenix.baselibrary.widget.MyIndicatorView;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.BigImgEditActivity;
import com.drabenix.astronet.view.subImgView.ComSubsamplingScaleImageView;
import com.ixvivio.community.vm.ImageEditVm;

public abstract class ActivityBigImgEditBinding extends ViewDataBinding {

  @NonNull
  public final ComSubsamplingScaleImageView imgBig;

  @NonNull
  public final MyIndicatorView indicator;

  @NonNull
  public final LinearLayout llFunAction;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager2 vp2;

  @Bindable
  protected BigImgEditActivity mAc;

  @Bindable
  protected ImageEditVm mVm;

  /**
   * The views arrive already resolved from the subclass and are stored in final fields, so they
   * stay fixed for the life of the binding.
   */
  protected ActivityBigImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComSubsamplingScaleImageView imgBig, MyIndicatorView indicator, LinearLayout llFunAction,
      Toolbar toolBar, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBig = imgBig;
    this.indicator = indicator;
    this.llFunAction = llFunAction;
    this.toolBar = toolBar;
    this.vp2 = vp2;
  }

  public abstract void setAc(@Nullable BigImgEditActivity ac);

  @Nullable
  public BigImgEditActivity getAc() {
    // Returns the value last stored by the subclass's setter, or null if none was set.
    return mAc;
  }

  public abstract void setVm(@Nullable ImageEditVm vm);

  @Nullable
  public ImageEditVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBigImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, while the deprecated overloads let a caller supply its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBigImgEditBinding>inflateInternal(inflater, R.layout.activity_big_img_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, without parent layout
    // params.
    return ViewDataBinding.<ActivityBigImgEditBinding>inflateInternal(inflater, R.layout.activity_big_img_edit, null, false, component);
  }

  public static ActivityBigImgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImgEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so view is expected to be the root of an inflated
    // activity_big_img_edit layout.
    return (ActivityBigImgEditBinding)bind(component, view, R.layout.activity_big_img_edit);
  }
}
