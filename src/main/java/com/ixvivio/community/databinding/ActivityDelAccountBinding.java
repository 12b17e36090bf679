/*
 * Declares the abstract binding for the activity_del_account layout. It exposes only its toolbar
 * and has no data variable. The inflate overloads and the bind methods resolve
 * R.layout.activity_del_account and return the subclass the data binding library maps to it. The
 * one-argument and three-argument forms pass on the default component.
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

import com.ixvivio.community.R;

public abstract class ActivityDelAccountBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  protected ActivityDelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar) {
    // The base class records the root view and how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityDelAccountBinding>inflateInternal(inflater, R.layout.activity_del_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityDelAccountBinding>inflateInternal(inflater, R.layout.activity_del_account, null, false, component);
  }

  public static ActivityDelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_del_account and casts the result to
    // this class.
    return (ActivityDelAccountBinding)bind(component, view, R.layout.activity_del_account);
  }
}
