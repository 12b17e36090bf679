/*
 * Holds typed references to the activity_star_info_pop views, plus one bindable StarViewInfoModel.
 * The views are a Banner with a DrawableWssIndicator, a LoadingView, a TabLayoutNoScroll with a
 * ViewPager2, a back ImageView and several TextViews. The static inflate and bind methods pass
 * R.layout.activity_star_info_pop to ViewDataBinding with the default or a given binding
 * component. The constructor stores each view once in a final field; the view model is written
 * through the abstract setVm and read through getVm.
 */
package com.ixvivio.newstartmap.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.lxj.xpopup.widget.LoadingView;
import com.youth.banner.Banner;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.view.DrawableWssIndicator;
import com.ixvivio.newstartmap.viewmodel.StarViewInfoModel;

public abstract class ActivityStarInfoPopBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner2;

  @NonNull
  public final DrawableWssIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final TabLayoutNoScroll tablayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backing field for getVm; it is protected so a subclass's setVm can assign it, and it is null
   * until then.
   */
  @Bindable
  protected StarViewInfoModel mVm;

  /**
   * The view parameters follow the alphabetical order of the fields. The four TextView parameters
   * textView13, tvAdd, tvName and tvType share a type, so passing them in the wrong order would
   * swap them silently.
   */
  protected ActivityStarInfoPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner2, DrawableWssIndicator indicator, ImageView ivBack, LoadingView lv,
      TabLayoutNoScroll tablayout, TextView textView13, TextView tvAdd, TextView tvName,
      TextView tvType, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner2 = banner2;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.lv = lv;
    this.tablayout = tablayout;
    this.textView13 = textView13;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  /**
   * Whether setting the view model schedules a rebind is up to the subclass; getVm only returns
   * mVm.
   */
  public abstract void setVm(@Nullable StarViewInfoModel vm);

  @Nullable
  public StarViewInfoModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStarInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless the app has set one; the root is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStarInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it.
    return ViewDataBinding.<ActivityStarInfoPopBinding>inflateInternal(inflater, R.layout.activity_star_info_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStarInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivityStarInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStarInfoPopBinding>inflateInternal(inflater, R.layout.activity_star_info_pop, null, false, component);
  }

  public static ActivityStarInfoPopBinding bind(@NonNull View view) {
    // Expects the root of a view already inflated from activity_star_info_pop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @Deprecated
  public static ActivityStarInfoPopBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (ActivityStarInfoPopBinding)bind(component, view, R.layout.activity_star_info_pop);
  }
}
