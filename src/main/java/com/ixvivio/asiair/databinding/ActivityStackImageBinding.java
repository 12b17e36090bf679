/*
 * Describes the views of R.layout.activity_stack_image as one typed holder. Each public final
 * field refers to one view or included-layout binding found in that layout, and the static inflate
 * and bind helpers build an instance either from the layout or from a root that is already
 * inflated. A concrete subclass supplies the views through the constructor and implements setVm
 * and setClick, which write mVm and mClick; the getters here only read those fields back. Callers
 * inflate or bind first, then set the view model and click listener so the layout's expressions
 * can read them.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yalantis.ucrop.view.UCropView;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.QMUINotchConsumeLayout;
import com.ixvivio.asiair.view.widget.PreviewHistNewView;
import com.ixvivio.asiair.vm.StackImageViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityStackImageBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a reference taken from a binding
   * points to the same view for the binding's whole life.
   */
  @NonNull
  public final ImageView AVLoadingIndicatorView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final SubsamplingScaleImageView cameraImg;

  @NonNull
  public final QMUINotchConsumeLayout connectContainer;

  @NonNull
  public final PreviewHistNewView histLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivRotation;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout leftBarLl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * tab2 is held only as a plain View, while tab3, tab3Rotation and tab4 below are bindings of
   * included layouts whose own fields reach the views inside those includes.
   */
  @NonNull
  public final View tab2;

  @NonNull
  public final ImageOptimizeTabThreeLayoutBinding tab3;

  @NonNull
  public final ImageOptimizeTab3RotationLayoutBinding tab3Rotation;

  @NonNull
  public final ImageOptimizeTabBinLayoutBinding tab4;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvBin;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMenuTip;

  @NonNull
  public final TextView tvProcessShow;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ImageView tvSavepic;

  @NonNull
  public final UCropView ucrop;

  /**
   * Written only by the subclass implementation of setVm; it stays null until that setter runs,
   * and getVm returns whatever was stored last.
   */
  @Bindable
  protected StackImageViewModel mVm;

  /**
   * Holds the listener passed to setClick, null until it is called.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register; the
   * views arrive in field-name order and are stored one to one.
   */
  protected ActivityStackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView AVLoadingIndicatorView, TextView backBtn, SubsamplingScaleImageView cameraImg,
      QMUINotchConsumeLayout connectContainer, PreviewHistNewView histLayout, ImageView imageView2,
      ImageView imageView3, ImageView imageView9, ImageView ivMirror, ImageView ivRotation,
      ImageView ivShare, ConstraintLayout leftBarLl, ProgressBar progressBar, View tab2,
      ImageOptimizeTabThreeLayoutBinding tab3, ImageOptimizeTab3RotationLayoutBinding tab3Rotation,
      ImageOptimizeTabBinLayoutBinding tab4, ConstraintLayout titleLayout, TextView tvBin,
      TextView tvComplete, TextView tvMenuTip, TextView tvProcessShow, TextView tvReset,
      ImageView tvSavepic, UCropView ucrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AVLoadingIndicatorView = AVLoadingIndicatorView;
    this.backBtn = backBtn;
    this.cameraImg = cameraImg;
    this.connectContainer = connectContainer;
    this.histLayout = histLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView9 = imageView9;
    this.ivMirror = ivMirror;
    this.ivRotation = ivRotation;
    this.ivShare = ivShare;
    this.leftBarLl = leftBarLl;
    this.progressBar = progressBar;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab3Rotation = tab3Rotation;
    this.tab4 = tab4;
    this.titleLayout = titleLayout;
    this.tvBin = tvBin;
    this.tvComplete = tvComplete;
    this.tvMenuTip = tvMenuTip;
    this.tvProcessShow = tvProcessShow;
    this.tvReset = tvReset;
    this.tvSavepic = tvSavepic;
    this.ucrop = ucrop;
  }

  /**
   * The concrete binding implements this so that it both stores the model in mVm and schedules a
   * rebind; null is accepted.
   */
  public abstract void setVm(@Nullable StackImageViewModel vm);

  @Nullable
  public StackImageViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new root is added to root,
   * and a non-null root also supplies layout parameters.
   */
  @NonNull
  public static ActivityStackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads let a caller pass its own binding component in place of the default
   * one; every inflate path ends in inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityStackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStackImageBinding)ViewDataBinding.<ActivityStackImageBinding>inflateInternal(inflater, R.layout.activity_stack_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityStackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStackImageBinding)ViewDataBinding.<ActivityStackImageBinding>inflateInternal(inflater, R.layout.activity_stack_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_stack_image instead of inflating a new
   * one; the view passed must be that layout's root.
   */
  @NonNull
  public static ActivityStackImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStackImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStackImageBinding)bind(component, view, R.layout.activity_stack_image);
  }
}
