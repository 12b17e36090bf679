/*
 * Declares the typed view handles and two bindable variables, a MyWorkNewVM and a click listener,
 * for the all_list_nobar_err_new_home layout, plus static entry points that inflate it or bind an
 * existing view. The overloads without a component supply DataBindingUtil's default component and
 * forward to the component-taking forms, which pass R.layout.all_list_nobar_err_new_home to
 * ViewDataBinding and cast the result to this type. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, and the getters return the protected fields.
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
import com.ixvivio.community.vm.MyWorkNewVM;

public abstract class AllListNobarErrNewHomeBinding extends ViewDataBinding {

  /**
   * Root ConstraintLayout of the layout, supplied to the constructor by the subclass.
   */
  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final TextView textView13;

  /**
   * Bound model, typed as MyWorkNewVM rather than BaseListModel, so only that view model can be
   * set here.
   */
  @Bindable
  protected MyWorkNewVM mStatus;

  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots; the four
   * views arrive already located.
   */
  protected AllListNobarErrNewHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyLin, ImageView img, TextView noLoginOne,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.img = img;
    this.noLoginOne = noLoginOne;
    this.textView13 = textView13;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  /**
   * Implemented by the subclass, which stores the model in mStatus.
   */
  public abstract void setStatus(@Nullable MyWorkNewVM status);

  /**
   * Gets the state.
   */
  @Nullable
  public MyWorkNewVM getStatus() {
    return mStatus;
  }

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static AllListNobarErrNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static AllListNobarErrNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AllListNobarErrNewHomeBinding>inflateInternal(inflater, R.layout.all_list_nobar_err_new_home, root,
        attachToRoot, component);
  }

  @NonNull
  public static AllListNobarErrNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static AllListNobarErrNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither parented nor attached, so the caller must add it to a view hierarchy.
    return ViewDataBinding.<AllListNobarErrNewHomeBinding>inflateInternal(inflater, R.layout.all_list_nobar_err_new_home, null, false, component);
  }

  public static AllListNobarErrNewHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as a plain Object.
   */
  @Deprecated
  public static AllListNobarErrNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view being bound for the cast to this type to hold.
    return (AllListNobarErrNewHomeBinding)bind(component, view, R.layout.all_list_nobar_err_new_home);
  }
}
