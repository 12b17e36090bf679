/*
 * Binding for activity_sm_jump with no view fields and no variables. It only supplies the static
 * inflate and bind entry points, each of which passes R.layout.activity_sm_jump to ViewDataBinding
 * with the default or a given binding component.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.R;

public abstract class ActivitySmJumpBinding extends ViewDataBinding {
  /**
   * Passes the root, component and field count to ViewDataBinding unchanged; there are no fields
   * to store.
   */
  protected ActivitySmJumpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySmJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one; the root is attached when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySmJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmJumpBinding>inflateInternal(inflater, R.layout.activity_sm_jump, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySmJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmJumpBinding>inflateInternal(inflater, R.layout.activity_sm_jump, null, false, component);
  }

  public static ActivitySmJumpBinding bind(@NonNull View view) {
    // The view is expected to be an already inflated activity_sm_jump root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the version in DataBindingUtil instead.
   */
  @Deprecated
  public static ActivitySmJumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by bind.
    return (ActivitySmJumpBinding)bind(component, view, R.layout.activity_sm_jump);
  }
}
