/*
 * Abstract binding for the item_star_info_pop1 layout that holds its rise, set, magnitude and
 * visibility rows, the coordinate and time TextViews, and a bindable StarViewInfoModel. The static
 * inflate and bind methods build instances through ViewDataBinding, and a concrete subclass
 * implements setVm to store the model and refresh the views.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.viewmodel.StarViewInfoModel;

public abstract class ItemStarInfoPop1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout magLayout;

  @NonNull
  public final RelativeLayout riseLayout;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvAz;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvMag;

  @NonNull
  public final TextView tvMagTip;

  @NonNull
  public final TextView tvRa;

  @NonNull
  public final TextView tvRise;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final RelativeLayout visibilityLayout;

  /**
   * Stored by the subclass's setVm; getVm returns null until a model is set.
   */
  @Bindable
  protected StarViewInfoModel mVm;

  protected ItemStarInfoPop1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout magLayout, RelativeLayout riseLayout, RelativeLayout setLayout,
      TextView tvAlt, TextView tvAz, TextView tvDec, TextView tvMag, TextView tvMagTip,
      TextView tvRa, TextView tvRise, TextView tvSet, TextView tvVisibility,
      RelativeLayout visibilityLayout) {
    // _localFieldCount is the number of observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.magLayout = magLayout;
    this.riseLayout = riseLayout;
    this.setLayout = setLayout;
    this.tvAlt = tvAlt;
    this.tvAz = tvAz;
    this.tvDec = tvDec;
    this.tvMag = tvMag;
    this.tvMagTip = tvMagTip;
    this.tvRa = tvRa;
    this.tvRise = tvRise;
    this.tvSet = tvSet;
    this.tvVisibility = tvVisibility;
    this.visibilityLayout = visibilityLayout;
  }

  public abstract void setVm(@Nullable StarViewInfoModel vm);

  @Nullable
  public StarViewInfoModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemStarInfoPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component passes DataBindingUtil's default component to the matching
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarInfoPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null only when it is
    // false.
    return ViewDataBinding.<ItemStarInfoPop1Binding>inflateInternal(inflater, R.layout.item_star_info_pop1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarInfoPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarInfoPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left unattached.
    return ViewDataBinding.<ItemStarInfoPop1Binding>inflateInternal(inflater, R.layout.item_star_info_pop1, null, false, component);
  }

  public static ItemStarInfoPop1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarInfoPop1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_star_info_pop1 for this cast to hold.
    return (ItemStarInfoPop1Binding)bind(component, view, R.layout.item_star_info_pop1);
  }
}
