/*
 * Describes the views of R.layout.activity_video_feature_pick as one typed holder. It exposes
 * eight public final view fields, a bindable VideoFeaturePickViewModel and click listener, and
 * static inflate and bind entry points. ActivityVideoFeaturePickBindingImpl fills the fields
 * through the constructor and implements setVm and setClick, which store into mVm and mClick and
 * request a rebind; the getters here only return those fields.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.QMUINotchConsumeLayout;
import com.ixvivio.asiair.vm.VideoFeaturePickViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityVideoFeaturePickBinding extends ViewDataBinding {
  /**
   * Each view is assigned once in the constructor and never replaced.
   */
  @NonNull
  public final ImageButton backBtnRuihua;

  @NonNull
  public final ImageView chooseBox;

  @NonNull
  public final QMUINotchConsumeLayout connectContainer;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setVm; null until it is called.
   */
  @Bindable
  protected VideoFeaturePickViewModel mVm;

  /**
   * Read by the concrete binding on each rebind and attached to the back and complete buttons.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views are passed in field-name order; the concrete subclass reorders its lookup slots to
   * match.
   */
  protected ActivityVideoFeaturePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backBtnRuihua, ImageView chooseBox,
      QMUINotchConsumeLayout connectContainer, ImageView ivVideo, ConstraintLayout layoutTop,
      ProgressBar progressBar, TextView tvComplete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnRuihua = backBtnRuihua;
    this.chooseBox = chooseBox;
    this.connectContainer = connectContainer;
    this.ivVideo = ivVideo;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable VideoFeaturePickViewModel vm);

  @Nullable
  public VideoFeaturePickViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityVideoFeaturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the root is added to root, whose layout
    // parameters a non-null root also supplies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFeaturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoFeaturePickBinding)ViewDataBinding.<ActivityVideoFeaturePickBinding>inflateInternal(inflater, R.layout.activity_video_feature_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoFeaturePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFeaturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give a detached root with no container layout
    // parameters.
    return (ActivityVideoFeaturePickBinding)ViewDataBinding.<ActivityVideoFeaturePickBinding>inflateInternal(inflater, R.layout.activity_video_feature_pick, null, false, component);
  }

  @NonNull
  public static ActivityVideoFeaturePickBinding bind(@NonNull View view) {
    // Binds a root that was already inflated from R.layout.activity_video_feature_pick rather than
    // creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFeaturePickBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoFeaturePickBinding)bind(component, view, R.layout.activity_video_feature_pick);
  }
}
