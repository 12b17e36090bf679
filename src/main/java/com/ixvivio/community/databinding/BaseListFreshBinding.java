/*
 * Exposes the views and the three bindable variables of the base_list_fresh layout, and offers
 * static inflate and bind entry points that all reach ViewDataBinding with that layout id. The
 * constructor sets the view fields once, from a subclass. The variables are only read here; the
 * abstract setters leave storing them and scheduling a rebind to the subclass. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so both forms of each entry
 * point end in the same call.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.view.widget.MyBanner;
import com.ixvivio.community.vm.ListDataVm;
import com.ixvivio.community.vm.TodayHighlightNewVM;

public abstract class BaseListFreshBinding extends ViewDataBinding {
  @NonNull
  public final MyBanner mzBannerView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Protected so the subclass setter can store it; getVm returns whatever was last set, and null
   * before any setVm call.
   */
  @Bindable
  protected TodayHighlightNewVM mVm;

  @Bindable
  protected View.OnClickListener mClickLis;

  @Bindable
  protected ListDataVm mStatus;

  protected BaseListFreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyBanner mzBannerView, ClassicsFooter refreshFooter, ClassicsHeader refreshHeader,
      SmartRefreshLayout refreshView, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mzBannerView = mzBannerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshView = refreshView;
    this.rvList = rvList;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind; the
   * views change on the next binding pass, not inside this call.
   */
  public abstract void setVm(@Nullable TodayHighlightNewVM vm);

  @Nullable
  public TodayHighlightNewVM getVm() {
    return mVm;
  }

  public abstract void setClickLis(@Nullable View.OnClickListener clickLis);

  @Nullable
  public View.OnClickListener getClickLis() {
    return mClickLis;
  }

  public abstract void setStatus(@Nullable ListDataVm status);

  @Nullable
  public ListDataVm getStatus() {
    return mStatus;
  }

  @NonNull
  public static BaseListFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here with the fixed layout id; with attachToRoot
    // false the returned root is not added to root.
    return ViewDataBinding.<BaseListFreshBinding>inflateInternal(inflater, R.layout.base_list_fresh, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListFreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<BaseListFreshBinding>inflateInternal(inflater, R.layout.base_list_fresh, null, false, component);
  }

  @NonNull
  public static BaseListFreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListFreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a base_list_fresh layout.
    return (BaseListFreshBinding)bind(component, view, R.layout.base_list_fresh);
  }
}
