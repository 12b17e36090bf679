/*
 * Holds the views and bound variables for the fragment_decive_manager layout, built on the
 * AndroidX data binding base class. It keeps the RecyclerView, the top bar and the included error
 * layout as final references, plus two bindable variables: a list model and a device manager view
 * model. The static inflate and bind methods create an instance either by inflating the layout or
 * by wrapping a view that already exists.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.DevicemanagerVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class FragmentDeciveManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomRec1;

  @NonNull
  public final LinearLayout btTop;

  /**
   * A nested binding for an included layout, so the views inside it are reached through this
   * object.
   */
  @NonNull
  public final AllListNobarErrNewBinding errorLayout;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvDeviceDeleteAll;

  @NonNull
  public final TextView tvDeviceFinish;

  @NonNull
  public final TextView tvType;

  /**
   * Written only through the abstract setter, so it stays null until setVmdata is called.
   */
  @Bindable
  protected BaseListModel mVmdata;

  @Bindable
  protected DevicemanagerVM mVm;

  protected FragmentDeciveManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomRec1, LinearLayout btTop, AllListNobarErrNewBinding errorLayout,
      ImageView imgDelete, TextView tvDeviceDeleteAll, TextView tvDeviceFinish, TextView tvType) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRec1 = bottomRec1;
    this.btTop = btTop;
    this.errorLayout = errorLayout;
    this.imgDelete = imgDelete;
    this.tvDeviceDeleteAll = tvDeviceDeleteAll;
    this.tvDeviceFinish = tvDeviceFinish;
    this.tvType = tvType;
  }

  public abstract void setVmdata(@Nullable BaseListModel vmdata);

  @Nullable
  public BaseListModel getVmdata() {
    return mVmdata;
  }

  public abstract void setVm(@Nullable DevicemanagerVM vm);

  @Nullable
  public DevicemanagerVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDeciveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and leaves the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeciveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is false, the root only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<FragmentDeciveManagerBinding>inflateInternal(inflater, R.layout.fragment_decive_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeciveManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeciveManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view has no layout params from a container until it is
    // attached.
    return ViewDataBinding.<FragmentDeciveManagerBinding>inflateInternal(inflater, R.layout.fragment_decive_manager, null, false, component);
  }

  public static FragmentDeciveManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeciveManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (FragmentDeciveManagerBinding)bind(component, view, R.layout.fragment_decive_manager);
  }
}
