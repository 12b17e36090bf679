/*
 * Declares the data-binding type for device_brand_select_layout, exposing thirteen child views as
 * final fields on top of ViewDataBinding. The class is abstract, so a subclass supplies the views
 * to the protected constructor. The static inflate and bind overloads pick the binding component,
 * with the plain overloads filling in DataBindingUtil's default component and passing everything
 * to ViewDataBinding for this layout id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;

/**
 * Abstract because the concrete subclass supplies the views and the rebinding logic; callers hold
 * this type, not the subclass.
 */
public abstract class DeviceBrandSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView firstimg;

  @NonNull
  public final ImageView ivSeries;

  @NonNull
  public final LinearLayout layBrand;

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final LinearLayout laySeries;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks and is passed through unchanged.
   */
  protected DeviceBrandSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView firstimg, ImageView ivSeries, LinearLayout layBrand,
      LinearLayout layModel, LinearLayout laySeries, ConstraintLayout layTitle,
      LinearLayout linearLayout3, RecyclerView rvList, TextView tvBrand, TextView tvModel,
      TextView tvSeries, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.firstimg = firstimg;
    this.ivSeries = ivSeries;
    this.layBrand = layBrand;
    this.layModel = layModel;
    this.laySeries = laySeries;
    this.layTitle = layTitle;
    this.linearLayout3 = linearLayout3;
    this.rvList = rvList;
    this.tvBrand = tvBrand;
    this.tvModel = tvModel;
    this.tvSeries = tvSeries;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DeviceBrandSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBrandSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates layout inflation and subclass selection to ViewDataBinding for this layout id;
    // root and attachToRoot behave as for LayoutInflater.
    return ViewDataBinding.<DeviceBrandSelectLayoutBinding>inflateInternal(inflater, R.layout.device_brand_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceBrandSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, again using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBrandSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceBrandSelectLayoutBinding>inflateInternal(inflater, R.layout.device_brand_select_layout, null, false, component);
  }

  @NonNull
  public static DeviceBrandSelectLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from device_brand_select_layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBrandSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a
    // DeviceBrandSelectLayoutBinding; it throws ClassCastException if it is not.
    return (DeviceBrandSelectLayoutBinding)bind(component, view, R.layout.device_brand_select_layout);
  }
}
