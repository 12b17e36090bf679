/*
 * Declares the binding for the tag detail layout. It holds public final references to the layout's
 * views, including the nested AllListNobarErrBinding under include, and two bindable variables: a
 * BaseListModel and a TagDetailNewVM. A subclass implements the setters for those variables.
 * Callers get an instance from an inflate overload, which inflates R.layout.activity_tag_detail,
 * or from bind on a root that is already inflated. Every overload without a component argument
 * passes DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListModel;
import com.ixvivio.community.vm.tag.TagDetailNewVM;

public abstract class ActivityTagDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final AllListNobarErrBinding include;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout tvAddComment;

  /**
   * Readable through the getters but written only by the abstract setters, so the implementation
   * can mark itself dirty on each change.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected TagDetailNewVM mVm;

  /**
   * The views are assigned once here and never replaced; _localFieldCount is handed to
   * ViewDataBinding to size its table of observable listeners.
   */
  protected ActivityTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView25, AllListNobarErrBinding include, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout, TextView textView65, TextView title, Toolbar toolBar,
      ConstraintLayout tvAddComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView25 = imageView25;
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView65 = textView65;
    this.title = title;
    this.toolBar = toolBar;
    this.tvAddComment = tvAddComment;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable TagDetailNewVM vm);

  @Nullable
  public TagDetailNewVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTagDetailBinding>inflateInternal(inflater, R.layout.activity_tag_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<ActivityTagDetailBinding>inflateInternal(inflater, R.layout.activity_tag_detail, null, false, component);
  }

  public static ActivityTagDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTagDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_tag_detail layout.
    return (ActivityTagDetailBinding)bind(component, view, R.layout.activity_tag_detail);
  }
}
