/*
 * Holds non-null references to a RecyclerView, a SwipeRefreshLayout and a Toolbar from the
 * myshield layout, and supplies the inflate and bind entry points for it. The non-deprecated
 * overloads add the default component and delegate to the deprecated ones. Those call
 * inflateInternal or bind with R.layout.activity_myshield.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvivio.community.R;

public abstract class ActivityMyshieldBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A subclass passes rvList, swipeRefreshLayout and toolBar in this order, and each is stored
   * without checks.
   */
  protected ActivityMyshieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMyshieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyshieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyshieldBinding>inflateInternal(inflater, R.layout.activity_myshield, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyshieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyshieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityMyshieldBinding>inflateInternal(inflater, R.layout.activity_myshield, null, false, component);
  }

  public static ActivityMyshieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyshieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view through the base class and casts it; view is expected to be the
    // activity_myshield root.
    return (ActivityMyshieldBinding)bind(component, view, R.layout.activity_myshield);
  }
}
