/*
 * Declares the binding type for R.layout.activity_test_page, exposes its ViewPager2 as vp2, and
 * offers static inflate and bind factories. Each overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id; the shorter forms pass DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvivio.community.R;

public abstract class ActivityTestPageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vp2;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers.
   */
  protected ActivityTestPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestPageBinding>inflateInternal(inflater, R.layout.activity_test_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params reach the root.
    return ViewDataBinding.<ActivityTestPageBinding>inflateInternal(inflater, R.layout.activity_test_page, null, false, component);
  }

  public static ActivityTestPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the view is expected to be the root of an
    // activity_test_page layout.
    return (ActivityTestPageBinding)bind(component, view, R.layout.activity_test_page);
  }
}
