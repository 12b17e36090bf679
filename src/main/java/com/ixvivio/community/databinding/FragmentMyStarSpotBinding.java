/*
 * Declares the typed view handle for the fragment_my_star_spot layout: four views as final fields,
 * a BR.vm slot holding a MyStarSpotVM and a BR.vmdata slot holding a BaseListModel. Callers get an
 * instance through inflate or bind, then assign both variables with setVm and setVmdata; the
 * concrete subclass turns those assignments into view updates. The getters only read back what was
 * last set, so they return null until a setter has run.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.MyStarSpotVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class FragmentMyStarSpotBinding extends ViewDataBinding {
  @NonNull
  public final TextView btTop;

  @NonNull
  public final AllListNobarErrNewBinding errorLayout;

  @NonNull
  public final ShimmerRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Assigned only through the abstract setVmdata, whose implementation also marks the binding
   * dirty and schedules a rebind; writing the field directly would leave the views showing old
   * values.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected MyStarSpotVM mVm;

  /**
   * The views arrive already located by the subclass from the inflated hierarchy; _localFieldCount
   * is how many observable slots that subclass tracks.
   */
  protected FragmentMyStarSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btTop, AllListNobarErrNewBinding errorLayout, ShimmerRecyclerView rvList,
      SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTop = btTop;
    this.errorLayout = errorLayout;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable com.ixvivio.community.vm.MyStarSpotVM vm);

  @Nullable
  public com.ixvivio.community.vm.MyStarSpotVM getVm() {
    return mVm;
  }

  /**
   * Uses the process-wide default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentMyStarSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyStarSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyStarSpotBinding>inflateInternal(inflater, R.layout.fragment_my_star_spot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentMyStarSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyStarSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyStarSpotBinding>inflateInternal(inflater, R.layout.fragment_my_star_spot, null, false, component);
  }

  /**
   * view must be the root of a fragment_my_star_spot inflation, since the result is cast to this
   * binding type.
   */
  public static FragmentMyStarSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyStarSpotBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyStarSpotBinding)bind(component, view, R.layout.fragment_my_star_spot);
  }
}
