/*
 * Declares the fields and bound variables for the page_list_err layout: an image, two text views,
 * a BaseListModel status and a click listener. Inflation and binding go through ViewDataBinding,
 * which creates the concrete subclass registered for R.layout.page_list_err. That subclass
 * implements setStatus and setOnclick and applies those values to the views during its binding
 * pass. The getters return whatever the last setter stored.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class PageListErrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView noLoginThree;

  @NonNull
  public final TextView textView13;

  /**
   * Null until setStatus is called; the getter returns the field as it is, so callers must allow
   * for null.
   */
  @Bindable
  protected BaseListModel mStatus;

  /**
   * Listener passed to the views by the concrete binding; null means none has been set.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  protected PageListErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView noLoginThree, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.noLoginThree = noLoginThree;
    this.textView13 = textView13;
  }

  public abstract void setStatus(@Nullable BaseListModel status);

  @Nullable
  public BaseListModel getStatus() {
    return mStatus;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static PageListErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers do not have to supply a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageListErrBinding>inflateInternal(inflater, R.layout.page_list_err, root, attachToRoot, component);
  }

  @NonNull
  public static PageListErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<PageListErrBinding>inflateInternal(inflater, R.layout.page_list_err, null, false, component);
  }

  public static PageListErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListErrBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the mapper builds the binding for page_list_err, then casts the
    // generic result to this type.
    return (PageListErrBinding)bind(component, view, R.layout.page_list_err);
  }
}
