/*
 * Declares the binding type for the page_list_history_footer layout. It holds the tvCommentNum
 * ImageView and two bindable models: vm, a BaseListHisModel, and vm1, a MarkPointSearchVm. Its
 * static helpers inflate or bind that layout. The short forms pass DataBindingUtil's default
 * component on to deprecated overloads, which hand the layout id to ViewDataBinding. Both setters
 * are abstract, so a concrete subclass decides how each model is stored and rebound; the getters
 * just return the protected fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListHisModel;
import com.ixvivio.community.vm.mark.MarkPointSearchVm;

public abstract class PageListHistoryFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvCommentNum;

  /**
   * Both models are null until their setters run; getVm and getVm1 return whatever was last
   * stored.
   */
  @Bindable
  protected BaseListHisModel mVm;

  @Bindable
  protected MarkPointSearchVm mVm1;

  /**
   * _localFieldCount sizes the base class's table of observed fields for the subclass.
   */
  protected PageListHistoryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(@Nullable BaseListHisModel vm);

  @Nullable
  public BaseListHisModel getVm() {
    return mVm;
  }

  /**
   * The subclass must store vm1 in mVm1 for getVm1 to return it.
   */
  public abstract void setVm1(@Nullable MarkPointSearchVm vm1);

  @Nullable
  public MarkPointSearchVm getVm1() {
    return mVm1;
  }

  @NonNull
  public static PageListHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<PageListHistoryFooterBinding>inflateInternal(inflater, R.layout.page_list_history_footer, root, attachToRoot, component);
  }

  @NonNull
  public static PageListHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageListHistoryFooterBinding>inflateInternal(inflater, R.layout.page_list_history_footer, null, false, component);
  }

  @NonNull
  public static PageListHistoryFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated page_list_history_footer layout.
    return (PageListHistoryFooterBinding)bind(component, view, R.layout.page_list_history_footer);
  }
}
