/*
 * Exposes the seven views of the device selection screen as non-null fields, including a
 * RecyclerView, a SwipeRefreshLayout and a Toolbar. It also provides the inflate and bind entry
 * points for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_my_device_select, and the concrete subclass supplies the views through the
 * protected constructor.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvivio.community.R;

public abstract class ActivityMyDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final TextView noLoginTwo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The seven views must arrive in this parameter order, and _localFieldCount goes straight to the
   * base class.
   */
  protected ActivityMyDeviceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnMenu, ConstraintLayout emptyLin, TextView noLoginOne,
      TextView noLoginTwo, RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.emptyLin = emptyLin;
    this.noLoginOne = noLoginOne;
    this.noLoginTwo = noLoginTwo;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This shortcut picks the default component, and the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_device_select using root for layout params when one is given, and
    // attaches it only if attachToRoot is true.
    return ViewDataBinding.<ActivityMyDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_my_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityMyDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_my_device_select, null, false, component);
  }

  public static ActivityMyDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for
    // activity_my_device_select.
    return (ActivityMyDeviceSelectBinding)bind(component, view, R.layout.activity_my_device_select);
  }
}
