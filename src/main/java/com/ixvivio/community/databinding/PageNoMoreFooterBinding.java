/*
 * Abstract binding for the page_no_more_footer layout. It holds one BaseListModel variable and
 * exposes the layout's TextView as tvCommentNum. The static inflate and bind overloads all pass
 * this layout id to ViewDataBinding, defaulting the component to DataBindingUtil's.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class PageNoMoreFooterBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back unchanged by getVm.
   */
  @Bindable
  protected com.ixvivio.community.vm.base.BaseListModel mVm;

  /**
   * The single bound child of the layout, whose text the subclass sets.
   */
  public final TextView tvCommentNum;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected PageNoMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommentNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentNum = tvCommentNum;
  }

  public abstract void setVm(@Nullable com.ixvivio.community.vm.base.BaseListModel vm);

  public com.ixvivio.community.vm.base.BaseListModel getVm() {
    return mVm;
  }

  @NonNull
  public static PageNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageNoMoreFooterBinding>inflateInternal(inflater, R.layout.page_no_more_footer, root, attachToRoot, component);
  }

  @NonNull
  public static PageNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach; the caller places the returned root.
    return ViewDataBinding.<PageNoMoreFooterBinding>inflateInternal(inflater, R.layout.page_no_more_footer, null, false, component);
  }

  public static PageNoMoreFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageNoMoreFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the layout id picks the binding class.
    return (PageNoMoreFooterBinding)bind(component, view, R.layout.page_no_more_footer);
  }
}
