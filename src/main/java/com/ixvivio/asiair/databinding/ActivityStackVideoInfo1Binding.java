/*
 * Declares the typed handle for the activity_stack_video_info1 layout. Each final field holds one
 * view from that layout, and mVm and mClick hold the two variables the layout binds against.
 * Callers get an instance through inflate or bind, which all resolve the layout through
 * ViewDataBinding. They then supply the model and click listener through setVm and setClick. Those
 * setters are abstract here: ActivityStackVideoInfo1BindingImpl implements them, records what
 * changed and writes new values into these view fields on the next binding pass.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.QMUINotchConsumeLayout;
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView;
import com.ixvivio.asiair.vm.StackVideoInfoModel;

public abstract class ActivityStackVideoInfo1Binding extends ViewDataBinding {
  /**
   * Gets mClick through a direct setOnClickListener in the subclass, while the three LinearLayout
   * buttons get it through bind_clickDelay.
   */
  @NonNull
  public final ImageView backBtnRuihua;

  @NonNull
  public final AirSubsamplingScaleImageView cameraImg;

  @NonNull
  public final QMUINotchConsumeLayout connectContainer;

  @NonNull
  public final Guideline glTitleCenterHorizontal;

  @NonNull
  public final ImageView ivImageDownloadV;

  @NonNull
  public final ImageView ivImageRename;

  @NonNull
  public final LinearLayout ivImageStackMore;

  @NonNull
  public final LinearLayout linearLayoutSave;

  @NonNull
  public final LinearLayout linearLayoutStack;

  /**
   * Visible only while vm.state holds 1; any other value, or a null model, which reads as 0, sets
   * it to GONE.
   */
  @NonNull
  public final LinearLayout llImageOperate;

  /**
   * Progress follows fileTopEntity.process. The bar is visible only while fileTopEntity.state is
   * 0, so a missing entity, which leaves both reads at 0, shows an empty bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Shows the string StrUtils.INSTANCE.onePlusTwo builds from fileTopEntity width and height;
   * tvFileSize and tvTitle show size and nameStr.
   */
  @NonNull
  public final TextView tvFileResolution;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvImageDownloadV;

  @NonNull
  public final TextView tvImageRename;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setters, so both stay null until setVm or setClick runs; the
   * getters just return them.
   */
  @Bindable
  protected StackVideoInfoModel mVm;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Stores views the subclass has already located and cast; _localFieldCount tells the base class
   * how many observable slots to track, and the subclass passes 7.
   */
  protected ActivityStackVideoInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtnRuihua, AirSubsamplingScaleImageView cameraImg,
      QMUINotchConsumeLayout connectContainer, Guideline glTitleCenterHorizontal,
      ImageView ivImageDownloadV, ImageView ivImageRename, LinearLayout ivImageStackMore,
      LinearLayout linearLayoutSave, LinearLayout linearLayoutStack, LinearLayout llImageOperate,
      ProgressBar progressBar, View splitLine, RelativeLayout titleLayout, TextView tvFileResolution,
      TextView tvFileSize, TextView tvImageDownloadV, TextView tvImageRename, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnRuihua = backBtnRuihua;
    this.cameraImg = cameraImg;
    this.connectContainer = connectContainer;
    this.glTitleCenterHorizontal = glTitleCenterHorizontal;
    this.ivImageDownloadV = ivImageDownloadV;
    this.ivImageRename = ivImageRename;
    this.ivImageStackMore = ivImageStackMore;
    this.linearLayoutSave = linearLayoutSave;
    this.linearLayoutStack = linearLayoutStack;
    this.llImageOperate = llImageOperate;
    this.progressBar = progressBar;
    this.splitLine = splitLine;
    this.titleLayout = titleLayout;
    this.tvFileResolution = tvFileResolution;
    this.tvFileSize = tvFileSize;
    this.tvImageDownloadV = tvImageDownloadV;
    this.tvImageRename = tvImageRename;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable StackVideoInfoModel vm);

  @Nullable
  public StackVideoInfoModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * root supplies layout params and, with attachToRoot, the parent to attach to; the default
   * binding component is used.
   */
  @NonNull
  public static ActivityStackVideoInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take an explicit binding component; the plain overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityStackVideoInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStackVideoInfo1Binding>inflateInternal(inflater, R.layout.activity_stack_video_info1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ActivityStackVideoInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStackVideoInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStackVideoInfo1Binding>inflateInternal(inflater, R.layout.activity_stack_video_info1, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_stack_video_info1 instead of inflating a new one.
   */
  @NonNull
  public static ActivityStackVideoInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStackVideoInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStackVideoInfo1Binding)bind(component, view, R.layout.activity_stack_video_info1);
  }
}
