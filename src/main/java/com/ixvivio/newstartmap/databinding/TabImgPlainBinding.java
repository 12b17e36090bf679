/*
 * Holds direct references to the eleven views of the tab_img_plain layout, among them three
 * RangeSeekBars each paired with a left label and a value TextView for overlap, X and Y, together
 * with the StarViewModel it shows. Every inflate overload ends in inflateInternal with
 * tab_img_plain, and bind looks the binding up for a view inflated from that layout. Forms without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.viewmodel.StarViewModel;

/**
 * Abstract base whose concrete subclass decides how a new view model is applied to these views.
 */
public abstract class TabImgPlainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabClose;

  @NonNull
  public final RangeSeekBar rsbOverlap;

  @NonNull
  public final RangeSeekBar rsbX;

  @NonNull
  public final RangeSeekBar rsbY;

  /**
   * Root LinearLayout of the tab, exposed like the other views so callers can reach it directly.
   */
  @NonNull
  public final LinearLayout tabRoot;

  @NonNull
  public final TextView tvOverlapLeft;

  @NonNull
  public final TextView tvOverlapValue;

  @NonNull
  public final TextView tvXLeft;

  @NonNull
  public final TextView tvXValue;

  @NonNull
  public final TextView tvYLeft;

  @NonNull
  public final TextView tvYValue;

  @Bindable
  protected StarViewModel mVm;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it in; the order of
   * these parameters must match the fields it fills.
   */
  protected TabImgPlainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabClose, RangeSeekBar rsbOverlap, RangeSeekBar rsbX, RangeSeekBar rsbY,
      LinearLayout tabRoot, TextView tvOverlapLeft, TextView tvOverlapValue, TextView tvXLeft,
      TextView tvXValue, TextView tvYLeft, TextView tvYValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabClose = ivTabClose;
    this.rsbOverlap = rsbOverlap;
    this.rsbX = rsbX;
    this.rsbY = rsbY;
    this.tabRoot = tabRoot;
    this.tvOverlapLeft = tvOverlapLeft;
    this.tvOverlapValue = tvOverlapValue;
    this.tvXLeft = tvXLeft;
    this.tvXValue = tvXValue;
    this.tvYLeft = tvYLeft;
    this.tvYValue = tvYValue;
  }

  /**
   * Abstract so the subclass can mark its dirty state and schedule a rebind when the view model is
   * replaced.
   */
  public abstract void setVm(@Nullable StarViewModel vm);

  @Nullable
  public StarViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TabImgPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabImgPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the new hierarchy is
    // not added to it.
    return ViewDataBinding.<TabImgPlainBinding>inflateInternal(inflater, R.layout.tab_img_plain, root, attachToRoot, component);
  }

  @NonNull
  public static TabImgPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabImgPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<TabImgPlainBinding>inflateInternal(inflater, R.layout.tab_img_plain, null, false, component);
  }

  @NonNull
  public static TabImgPlainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabImgPlainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from tab_img_plain.
    return (TabImgPlainBinding)bind(component, view, R.layout.tab_img_plain);
  }
}
