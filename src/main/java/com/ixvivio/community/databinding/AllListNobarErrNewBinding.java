/*
 * Declares the typed view handles and two bindable variables, a BaseListModel and a click
 * listener, for the all_list_nobar_err_new layout, plus static entry points that inflate or bind
 * it. The overloads without a component use DataBindingUtil's default component and delegate to
 * the component-taking forms, which pass the layout id to ViewDataBinding. The setters are
 * abstract and implemented by the subclass, and the getters return the stored fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class AllListNobarErrNewBinding extends ViewDataBinding {

  /**
   * Root ConstraintLayout, taken by the subclass from bindings index 0.
   */
  @NonNull
  public final ConstraintLayout emptyLin;

  /**
   * Image view whose content the subclass sets from status.errImg for the model's typeImage.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Shows status.errString and is visible only while status.status is nonzero.
   */
  @NonNull
  public final TextView textView13;

  /**
   * Model the views read; when it is null the image gets a null value and the text is null and
   * hidden.
   */
  @Bindable
  protected BaseListModel mStatus;

  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the views arrive
   * already located.
   */
  protected AllListNobarErrNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLin, ImageView imageView2, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.imageView2 = imageView2;
    this.textView13 = textView13;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  public abstract void setStatus(@Nullable BaseListModel status);

  /**
   * Gets the state.
   */
  @Nullable
  public BaseListModel getStatus() {
    return mStatus;
  }

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static AllListNobarErrNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static AllListNobarErrNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AllListNobarErrNewBinding>inflateInternal(inflater, R.layout.all_list_nobar_err_new, root,
        attachToRoot, component);
  }

  @NonNull
  public static AllListNobarErrNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static AllListNobarErrNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<AllListNobarErrNewBinding>inflateInternal(inflater, R.layout.all_list_nobar_err_new, null, false, component);
  }

  public static AllListNobarErrNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as a plain Object.
   */
  @Deprecated
  public static AllListNobarErrNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding build or reuse the binding for this view before the cast.
    return (AllListNobarErrNewBinding)bind(component, view, R.layout.all_list_nobar_err_new);
  }
}
