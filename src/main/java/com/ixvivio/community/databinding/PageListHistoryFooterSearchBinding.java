/*
 * Abstract binding for the page_list_history_footer_search layout. It holds a BaseListHisModel and
 * a MarkPointSelectSearchVm as variables and exposes the layout's ImageView as tvCommentNum. Every
 * inflate and bind overload funnels into ViewDataBinding with this layout id, using the default
 * component when none is given.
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

public abstract class PageListHistoryFooterSearchBinding extends ViewDataBinding {
  /**
   * Subclasses write these two fields in their setters; the getters below just return them.
   */
  @Bindable
  protected com.ixvivio.community.vm.base.BaseListHisModel mVm;

  @Bindable
  protected com.ixvivio.community.vm.mark.MarkPointSelectSearchVm mVm1;

  /**
   * Despite its name, this is an ImageView, the one child the layout binds besides its root.
   */
  public final ImageView tvCommentNum;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, handed straight to
   * ViewDataBinding.
   */
  protected PageListHistoryFooterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(
      @Nullable com.ixvivio.community.vm.base.BaseListHisModel vm);

  public com.ixvivio.community.vm.base.BaseListHisModel getVm() {
    return mVm;
  }

  public abstract void setVm1(
      @Nullable com.ixvivio.community.vm.mark.MarkPointSelectSearchVm vm1);

  public com.ixvivio.community.vm.mark.MarkPointSelectSearchVm getVm1() {
    return mVm1;
  }

  @NonNull
  public static PageListHistoryFooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryFooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches
    // page_list_history_footer_search.
    return ViewDataBinding.<PageListHistoryFooterSearchBinding>inflateInternal(inflater, R.layout.page_list_history_footer_search, root, attachToRoot, component);
  }

  @NonNull
  public static PageListHistoryFooterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListHistoryFooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<PageListHistoryFooterSearchBinding>inflateInternal(inflater, R.layout.page_list_history_footer_search, null, false, component);
  }

  public static PageListHistoryFooterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListHistoryFooterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, using the layout id to choose the binding
    // class.
    return (PageListHistoryFooterSearchBinding)bind(component, view, R.layout.page_list_history_footer_search);
  }
}
