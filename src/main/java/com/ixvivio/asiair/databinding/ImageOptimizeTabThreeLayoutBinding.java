/*
 * Gives typed access to five text views of the image_optimize_tab_three_layout resource and to a
 * StackImageViewModel. The static inflate methods create an instance from that resource; the bind
 * methods wrap a view already inflated from it. Both return this type, with the views exposed as
 * final fields. Subclasses hold the model in mVm and, through setVm, decide how its values reach
 * the views.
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

public abstract class ImageOptimizeTabThreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView3;

  /**
   * Last model passed to setVm; null before any call, and getVm returns it as stored.
   */
  @Bindable
  protected StackImageViewModel mVm;

  /**
   * The five text views come already resolved by the subclass; _localFieldCount sets how many
   * observables the base class tracks.
   */
  protected ImageOptimizeTabThreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView3 = textView3;
  }

  public abstract void setVm(@Nullable StackImageViewModel vm);

  @Nullable
  public StackImageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ImageOptimizeTabThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageOptimizeTabThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout resource, attaching the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ImageOptimizeTabThreeLayoutBinding>inflateInternal(inflater, R.layout.image_optimize_tab_three_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ImageOptimizeTabThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageOptimizeTabThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root receives no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ImageOptimizeTabThreeLayoutBinding>inflateInternal(inflater, R.layout.image_optimize_tab_three_layout, null, false, component);
  }

  public static ImageOptimizeTabThreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageOptimizeTabThreeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, otherwise the cast to this binding type fails.
    return (ImageOptimizeTabThreeLayoutBinding)bind(component, view, R.layout.image_optimize_tab_three_layout);
  }
}
