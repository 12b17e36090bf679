/*
 * Declares the view fields, bindable variables and factory methods for the
 * activity_mark_map_select layout, with a concrete subclass doing the actual binding. inflate
 * builds the view tree from the layout and returns its binding, while bind attaches a binding to a
 * tree that is already inflated. Six variables (the activity, two list models and three view
 * models) are kept in protected fields that the getters return and the abstract setters are meant
 * to fill. include and include1 are bindings of included layouts, and their views are reached
 * through them.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.mark.MarkMapSelectActivity;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;
import com.ixvivio.community.vm.base.BaseListHisModel;
import com.ixvivio.community.vm.base.BaseListModel;
import com.ixvivio.community.vm.mark.MarkMapSelectAcVm;
import com.ixvivio.community.vm.mark.MarkPointSelectListVm;
import com.ixvivio.community.vm.mark.MarkPointSelectSearchVm;

public abstract class ActivityMarkMapSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backlocation;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final TextView cannelTv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView homeIvSearch;

  /**
   * Nested binding for an included layout; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final PageListHistoryErrBinding include;

  @NonNull
  public final AllListNobarErrBinding include1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView point;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShimmerRecyclerView rvList2;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout2;

  @NonNull
  public final LinearLayout textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvCanCreate;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final ClearableEditText tvSearch;

  /**
   * All six variables are nullable, and each getter returns its field directly, which is null
   * until something stores a value.
   */
  @Bindable
  protected MarkMapSelectActivity mAc;

  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected BaseListHisModel mVmdata2;

  @Bindable
  protected MarkMapSelectAcVm mVmBase;

  @Bindable
  protected MarkPointSelectListVm mVm;

  @Bindable
  protected MarkPointSelectSearchVm mVm2;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register. The
   * arguments are stored one to one, so passing them in another order would silently swap views of
   * the same type, such as the TextViews.
   */
  protected ActivityMarkMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backlocation, NestedScrollView bottomSheet, TextView cannelTv,
      CoordinatorLayout coordinatorLayout, ImageView homeIvSearch, PageListHistoryErrBinding include,
      AllListNobarErrBinding include1, ImageView ivBack, View line, MapView mapView, TextView point,
      RecyclerView rvList, ShimmerRecyclerView rvList2, ShapeableImageView shapeableImageView,
      SmartRefreshLayout swipeRefreshLayout, SmartRefreshLayout swipeRefreshLayout2,
      LinearLayout textView41, TextView textView43, TextView textView44, TextView textView45,
      TextView textView46, TextView textView47, LinearLayout toolBar, TextView tvCanCreate,
      TextView tvCreate, ClearableEditText tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlocation = backlocation;
    this.bottomSheet = bottomSheet;
    this.cannelTv = cannelTv;
    this.coordinatorLayout = coordinatorLayout;
    this.homeIvSearch = homeIvSearch;
    this.include = include;
    this.include1 = include1;
    this.ivBack = ivBack;
    this.line = line;
    this.mapView = mapView;
    this.point = point;
    this.rvList = rvList;
    this.rvList2 = rvList2;
    this.shapeableImageView = shapeableImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayout2 = swipeRefreshLayout2;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.toolBar = toolBar;
    this.tvCanCreate = tvCanCreate;
    this.tvCreate = tvCreate;
    this.tvSearch = tvSearch;
  }

  /**
   * The setters are abstract, leaving the subclass to decide how a new value is stored and bound;
   * each getter only reads its own field.
   */
  public abstract void setAc(@Nullable MarkMapSelectActivity ac);

  @Nullable
  public MarkMapSelectActivity getAc() {
    return mAc;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVmdata2(@Nullable BaseListHisModel vmdata2);

  @Nullable
  public BaseListHisModel getVmdata2() {
    return mVmdata2;
  }

  public abstract void setVmBase(@Nullable MarkMapSelectAcVm vmBase);

  @Nullable
  public MarkMapSelectAcVm getVmBase() {
    return mVmBase;
  }

  public abstract void setVm(@Nullable MarkPointSelectListVm vm);

  @Nullable
  public MarkPointSelectListVm getVm() {
    return mVm;
  }

  public abstract void setVm2(@Nullable MarkPointSelectSearchVm vm2);

  @Nullable
  public MarkPointSelectSearchVm getVm2() {
    return mVm2;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the new tree is added
   * to root or only sized against it.
   */
  @NonNull
  public static ActivityMarkMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An explicit component is passed through to inflateInternal, which inflates
   * R.layout.activity_mark_map_select and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityMarkMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarkMapSelectBinding>inflateInternal(inflater, R.layout.activity_mark_map_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityMarkMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarkMapSelectBinding>inflateInternal(inflater, R.layout.activity_mark_map_select, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_mark_map_select, using the default component.
   */
  public static ActivityMarkMapSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarkMapSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is cast to this abstract type.
    return (ActivityMarkMapSelectBinding)bind(component, view, R.layout.activity_mark_map_select);
  }
}
