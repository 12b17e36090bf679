/*
 * Holds typed references to the views of the activity_map layout and three bindable variables: an
 * SkMapActivity, a StarViewModel and a Presenter. A caller gets an instance from one of the static
 * inflate or bind methods. Each inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_map, and each bind goes through ViewDataBinding.bind; both use the default
 * binding component unless one is passed in. The constructor only stores the views it is handed,
 * so every view field stays the same for the life of the binding. The variables are written
 * through the abstract setters and read back through the getters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.LessonSixGLSurfaceView;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.SkMapActivity;
import com.ixvivio.newstartmap.base.Presenter;
import com.ixvivio.newstartmap.viewmodel.StarViewModel;

/**
 * Abstract: the three setters are left to a subclass, while every view field is final and assigned
 * exactly once in the constructor.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LessonSixGLSurfaceView glView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMapPlanmosaic;

  @NonNull
  public final ImageView ivMapRation;

  @NonNull
  public final ImageView ivMapSimulationImg;

  @NonNull
  public final ImageView ivNorthMap;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  /**
   * Backing field for getAc and setAc; it is protected so a subclass setter can assign it, and it
   * is null until one does.
   */
  @Bindable
  protected SkMapActivity mAc;

  @Nullable
  public final ImageRoationImgLayoutBinding layout_2;

  /**
   * Backing field for getPresenter; it stays null until a subclass's setPresenter assigns it.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Backing field for getVm; it stays null until a subclass's setVm assigns it.
   */
  @Bindable
  protected StarViewModel mVm;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final View rightView;

  @NonNull
  public final View rightView2;

  @NonNull
  public final LayoutMultiChooseAndDelObjectBinding tabPlan;

  @NonNull
  public final TabImgPlainBinding tabPlanImg;

  @NonNull
  public final TabImgSimulationBinding tabSimulationImg;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final ConstraintLayout topPostion;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvAlign;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGotoStop;

  @NonNull
  public final TextView tvMapSimulation;

  @NonNull
  public final TextView tvNorthMap;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  /**
   * The view parameters follow the alphabetical order of the fields, not their order in the
   * layout. A subclass must pass each view in the matching position, because views of the same
   * type, such as the many TextView or ImageView parameters, would be swapped without any error if
   * misordered. _localFieldCount is the number of observable fields the base class tracks for this
   * binding.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      LessonSixGLSurfaceView glView, Guideline guidelineTop, ImageView imageView2,
      ImageView imageView4, ImageView imageView42, ImageView ivBack, ImageView ivInfo,
      ImageView ivMapPlanmosaic, ImageView ivMapRation, ImageView ivMapSimulationImg,
      ImageView ivNorthMap, ImageView ivSearch, ImageView ivSetting, ImageView ivZoomIn,
      ImageView ivZoomOut, ImageRoationImgLayoutBinding layout, LinearLayout llZoom, View rightView,
      View rightView2, LayoutMultiChooseAndDelObjectBinding tabPlan, TabImgPlainBinding tabPlanImg,
      TabImgSimulationBinding tabSimulationImg, TextView textView3, TextView textView4,
      TextView textView5, TextView textView52, TextView textView6, TextView textView62,
      TextView textView7, TextView textView72, ConstraintLayout topPostion, TextView tvAddPlan,
      TextView tvAlign, TextView tvApply, TextView tvCancel, TextView tvEdit, TextView tvGotoStop,
      TextView tvMapSimulation, TextView tvNorthMap, TextView tvTime, TextView tvTop1,
      TextView tvTop2) {
    // Java requires this call first; ViewDataBinding keeps the root view and component and sizes
    // its table of field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.glView = glView;
    this.guidelineTop = guidelineTop;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView42 = imageView42;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivMapPlanmosaic = ivMapPlanmosaic;
    this.ivMapRation = ivMapRation;
    this.ivMapSimulationImg = ivMapSimulationImg;
    this.ivNorthMap = ivNorthMap;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    // The field name differs from the parameter name, so code that refers to the included layout
    // must use layout_2.
    this.layout_2 = layout;
    this.llZoom = llZoom;
    this.rightView = rightView;
    this.rightView2 = rightView2;
    this.tabPlan = tabPlan;
    this.tabPlanImg = tabPlanImg;
    this.tabSimulationImg = tabSimulationImg;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView52 = textView52;
    this.textView6 = textView6;
    this.textView62 = textView62;
    this.textView7 = textView7;
    this.textView72 = textView72;
    this.topPostion = topPostion;
    this.tvAddPlan = tvAddPlan;
    this.tvAlign = tvAlign;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvGotoStop = tvGotoStop;
    this.tvMapSimulation = tvMapSimulation;
    this.tvNorthMap = tvNorthMap;
    this.tvTime = tvTime;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
  }

  /**
   * The subclass decides whether setting the activity schedules a rebind; getAc returns the
   * protected field as it stands.
   */
  public abstract void setAc(@Nullable SkMapActivity ac);

  @Nullable
  public SkMapActivity getAc() {
    return mAc;
  }

  /**
   * As with setAc, any rebinding is up to the subclass; getVm simply returns mVm.
   */
  public abstract void setVm(@Nullable StarViewModel vm);

  @Nullable
  public StarViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass decides what storing the presenter triggers; getPresenter returns mPresenter,
   * which is null until set.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has registered a
   * default component; when attachToRoot is true, the inflated root is added to root.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_map through DataBindingUtil and returns the
    // binding created for it; component may be null.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached and the layout_ attributes on its root
   * element have no parent to resolve against.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the three-argument overload with no parent and no
    // attach.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_map, and wraps it using the default component.
   */
  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a plain ViewDataBinding, hence the cast to this
    // type.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
