/*
 * Declares the typed view handles and two bindable variables, a BaseListModel and a click
 * listener, for the all_list_nobar_err layout, plus static entry points that inflate or bind it.
 * The overloads without a component fill in DataBindingUtil's default component and delegate to
 * the component-taking forms, which pass the layout id to ViewDataBinding. The setters are
 * abstract: the subclass stores the value and schedules a rebind, and the getters read the stored
 * fields back.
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

public abstract class AllListNobarErrBinding extends ViewDataBinding {

  /**
   * Root ConstraintLayout of the layout; the subclass takes it from bindings index 0.
   */
  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final ImageView imageView2;

  /**
   * Text view that receives the click listener; it is shown only when the list is empty and
   * status.status is 8.
   */
  @NonNull
  public final TextView noLoginThree;

  /**
   * Shows the model's error string and is visible whenever status.status is nonzero.
   */
  @NonNull
  public final TextView textView13;

  /**
   * Model the views read; when it is null the text is null, the bound text views are hidden and
   * the image falls back to the no-image drawable.
   */
  @Bindable
  protected BaseListModel mStatus;

  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners in; the
   * view arguments arrive already located.
   */
  protected AllListNobarErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLin, ImageView imageView2, TextView noLoginThree, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.imageView2 = imageView2;
    this.noLoginThree = noLoginThree;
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
  public static AllListNobarErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static AllListNobarErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AllListNobarErrBinding>inflateInternal(inflater, R.layout.all_list_nobar_err, root,
        attachToRoot, component);
  }

  @NonNull
  public static AllListNobarErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static AllListNobarErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<AllListNobarErrBinding>inflateInternal(inflater, R.layout.all_list_nobar_err, null, false, component);
  }

  public static AllListNobarErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as a plain Object.
   */
  @Deprecated
  public static AllListNobarErrBinding bind(@NonNull View view, @Nullable Object component) {
    return (AllListNobarErrBinding)bind(component, view, R.layout.all_list_nobar_err);
  }
}
