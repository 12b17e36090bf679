/*
 * Declares the binding type for R.layout.activity_test_page_context, exposes its AppBarLayout and
 * the CoordinatorLayout named content, and offers static inflate and bind factories. Every
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id; the shorter forms
 * pass DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvivio.community.R;

public abstract class ActivityTestPageContextBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers.
   */
  protected ActivityTestPageContextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CoordinatorLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.content = content;
  }

  @NonNull
  public static ActivityTestPageContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestPageContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivityTestPageContextBinding>inflateInternal(inflater, R.layout.activity_test_page_context, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestPageContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestPageContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityTestPageContextBinding>inflateInternal(inflater, R.layout.activity_test_page_context, null, false, component);
  }

  public static ActivityTestPageContextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestPageContextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the view is expected to be the root of an
    // activity_test_page_context layout.
    return (ActivityTestPageContextBinding)bind(component, view, R.layout.activity_test_page_context);
  }
}
