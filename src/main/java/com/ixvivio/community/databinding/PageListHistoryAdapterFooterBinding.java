/*
 * Binding for the page_list_history_adapter_footer layout. It exposes an included history-error
 * binding, a RecyclerView, a text view and an image view, plus two bindable variables, vm and vm1.
 * The static inflate and bind methods create or attach an instance for the layout. The setters are
 * abstract, so each concrete binding decides how a new value marks its views for rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.CreateThreadSearchVm;
import com.ixvivio.community.vm.base.BaseListHisModel;

public abstract class PageListHistoryAdapterFooterBinding extends ViewDataBinding {

  /**
   * This is the binding object of an included layout, not a plain view.
   */
  @NonNull
  public final PageListHistoryErrBinding include;
  @NonNull
  public final RecyclerView recFooter;
  @NonNull
  public final TextView textView53;
  @NonNull
  public final ImageView tvCommentNum;

  /**
   * Both variables can be read through the getters but are written only through the abstract
   * setters.
   */
  @Bindable
  protected BaseListHisModel mVm;
  @Bindable
  protected CreateThreadSearchVm mVm1;

  /**
   * _localFieldCount is the number of observable slots this binding may register.
   */
  protected PageListHistoryAdapterFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageListHistoryErrBinding include, RecyclerView recFooter, TextView textView53, ImageView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recFooter = recFooter;
    this.textView53 = textView53;
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(@Nullable BaseListHisModel vm);

  @Nullable
  public BaseListHisModel getVm() {
    return mVm;
  }

  public abstract void setVm1(@Nullable CreateThreadSearchVm vm1);

  @Nullable
  public CreateThreadSearchVm getVm1() {
    return mVm1;
  }

  @NonNull
  public static PageListHistoryAdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryAdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated root is added to parent. parent may be null.
    return ViewDataBinding.<PageListHistoryAdapterFooterBinding>inflateInternal(inflater, R.layout.page_list_history_adapter_footer, parent, attachToParent, component);
  }

  @NonNull
  public static PageListHistoryAdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryAdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is never attached anywhere.
    return ViewDataBinding.<PageListHistoryAdapterFooterBinding>inflateInternal(inflater, R.layout.page_list_history_adapter_footer, null, false, component);
  }

  public static PageListHistoryAdapterFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListHistoryAdapterFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of page_list_history_adapter_footer for the cast to hold.
    return (PageListHistoryAdapterFooterBinding)bind(component, view, R.layout.page_list_history_adapter_footer);
  }
}
