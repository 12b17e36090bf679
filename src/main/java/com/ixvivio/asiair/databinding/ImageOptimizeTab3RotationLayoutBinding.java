/*
 * Ties the rotation controls of an image-optimize layout to a StackImageViewModel. The static
 * inflate and bind methods build an instance from the image_optimize_tab3_rotation_layout
 * resource. They hand it back typed as this class, exposing the reset button, the 90-degree
 * button, the row container, the rotation label and the wheel as final fields. Subclasses keep the
 * view model in mVm and decide through setVm how its values reach those views.
 */
package com.ixvivio.asiair.databinding;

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

import com.yalantis.ucrop.view.widget.VerticalProgressWheelView;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.vm.StackImageViewModel;

public abstract class ImageOptimizeTab3RotationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResetRotation;

  @NonNull
  public final ImageView ivRotation90;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewRotate;

  @NonNull
  public final VerticalProgressWheelView wheelView;

  /**
   * Holds the view model last passed to setVm; it stays null until a caller sets it, and getVm
   * returns it unchanged.
   */
  @Bindable
  protected StackImageViewModel mVm;

  /**
   * Views arrive already resolved and cast by the subclass; _localFieldCount tells the base class
   * how many observable fields it may watch.
   */
  protected ImageOptimizeTab3RotationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivResetRotation, ImageView ivRotation90,
      LinearLayout linearLayout, TextView textViewRotate, VerticalProgressWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResetRotation = ivResetRotation;
    this.ivRotation90 = ivRotation90;
    this.linearLayout = linearLayout;
    this.textViewRotate = textViewRotate;
    this.wheelView = wheelView;
  }

  /**
   * Implementations must store the model and schedule a rebind, so views refresh only after this
   * call.
   */
  public abstract void setVm(@Nullable StackImageViewModel vm);

  @Nullable
  public StackImageViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the library's default binding component; the view is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ImageOptimizeTab3RotationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageOptimizeTab3RotationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding it creates, cast
    // to this type.
    return ViewDataBinding.<ImageOptimizeTab3RotationLayoutBinding>inflateInternal(inflater, R.layout.image_optimize_tab3_rotation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ImageOptimizeTab3RotationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageOptimizeTab3RotationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, layout parameters from a parent are not applied to the root
    // view.
    return ViewDataBinding.<ImageOptimizeTab3RotationLayoutBinding>inflateInternal(inflater, R.layout.image_optimize_tab3_rotation_layout, null, false, component);
  }

  public static ImageOptimizeTab3RotationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageOptimizeTab3RotationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree that must come from this same layout; the cast fails for any
    // other binding type.
    return (ImageOptimizeTab3RotationLayoutBinding)bind(component, view, R.layout.image_optimize_tab3_rotation_layout);
  }
}
