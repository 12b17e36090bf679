/*
 * Ties three text views of an image-optimize layout to a StackImageViewModel. The static inflate
 * methods build an instance from the image_optimize_tab_bin_layout resource, and the bind methods
 * wrap an existing view from it. Each method returns the instance typed as this class. Subclasses
 * keep the model in mVm and implement setVm to push it to the views.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.vm.StackImageViewModel;

public abstract class ImageOptimizeTabBinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  /**
   * Model last given to setVm; null until one is set, and getVm returns it as stored.
   */
  @Bindable
  protected StackImageViewModel mVm;

  /**
   * The subclass supplies the three text views already cast, along with how many observables it
   * watches.
   */
  protected ImageOptimizeTabBinLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView12, TextView textView13, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView3 = textView3;
  }

  public abstract void setVm(@Nullable StackImageViewModel vm);

  @Nullable
  public StackImageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ImageOptimizeTabBinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageOptimizeTabBinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed bin layout resource; when attachToRoot is true the new view is added to
    // root.
    return ViewDataBinding.<ImageOptimizeTabBinLayoutBinding>inflateInternal(inflater, R.layout.image_optimize_tab_bin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ImageOptimizeTabBinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageOptimizeTabBinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<ImageOptimizeTabBinLayoutBinding>inflateInternal(inflater, R.layout.image_optimize_tab_bin_layout, null, false, component);
  }

  public static ImageOptimizeTabBinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageOptimizeTabBinLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this layout, or the cast to this binding type fails.
    return (ImageOptimizeTabBinLayoutBinding)bind(component, view, R.layout.image_optimize_tab_bin_layout);
  }
}
