/*
 * Abstract binding holder for the all_list_err1 layout that exposes a ConstraintLayout, two
 * ImageViews and two TextViews. It declares three bindable variables: an AppCompatActivity, a
 * TodayHighlightNewDetailsVM called status, and a View.OnClickListener. Each variable has a getter
 * here and an abstract setter, which a subclass implements to store the value and schedule any
 * rebind. The inflate overloads create a new tree from the layout, and bind wraps an existing one.
 * Both go through DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM;

public abstract class AllListErr1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView noLoginThree;

  @NonNull
  public final TextView textView13;

  /**
   * Typed as AppCompatActivity, so any activity of that type can be bound, not one specific
   * screen.
   */
  @Bindable
  protected AppCompatActivity mAc;

  /**
   * Stored under the name status although its type is TodayHighlightNewDetailsVM; getStatus
   * returns it, or null until set.
   */
  @Bindable
  protected TodayHighlightNewDetailsVM mStatus;

  /**
   * A listener object supplied by the caller; getOnclick returns the last one the subclass setter
   * stored.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * Each view field is assigned once from views the subclass found; _localFieldCount passes
   * through for observable tracking.
   */
  protected AllListErr1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLin, ImageView imageView16, ImageView imageView2, TextView noLoginThree,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.imageView16 = imageView16;
    this.imageView2 = imageView2;
    this.noLoginThree = noLoginThree;
    this.textView13 = textView13;
  }

  public abstract void setAc(@Nullable AppCompatActivity ac);

  @Nullable
  public AppCompatActivity getAc() {
    return mAc;
  }

  public abstract void setStatus(@Nullable TodayHighlightNewDetailsVM status);

  @Nullable
  public TodayHighlightNewDetailsVM getStatus() {
    return mStatus;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AllListErr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllListErr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllListErr1Binding>inflateInternal(inflater, R.layout.all_list_err1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and gets no parent layout parameters.
   */
  @NonNull
  public static AllListErr1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllListErr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllListErr1Binding>inflateInternal(inflater, R.layout.all_list_err1, null, false, component);
  }

  /**
   * The view must be the root of an all_list_err1 tree, because the result is cast to this binding
   * type.
   */
  public static AllListErr1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllListErr1Binding bind(@NonNull View view, @Nullable Object component) {
    return (AllListErr1Binding)bind(component, view, R.layout.all_list_err1);
  }
}
