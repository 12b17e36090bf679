/*
 * Declares the binding for the activity_mess_popwin layout, holding its LinearLayout mafanjiu and
 * TextView selectSmallMain. Its inflate and bind factories return a binding typed to this class.
 * The forms without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which do the actual inflating or binding.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityMessPopwinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mafanjiu;

  @NonNull
  public final TextView selectSmallMain;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views arrive already
   * mapped from the layout.
   */
  protected ActivityMessPopwinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mafanjiu, TextView selectSmallMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mafanjiu = mafanjiu;
    this.selectSmallMain = selectSmallMain;
  }

  @NonNull
  public static ActivityMessPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_mess_popwin under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMessPopwinBinding>inflateInternal(inflater, R.layout.activity_mess_popwin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the layout root is returned unattached.
    return ViewDataBinding.<ActivityMessPopwinBinding>inflateInternal(inflater, R.layout.activity_mess_popwin, null, false, component);
  }

  public static ActivityMessPopwinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessPopwinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_mess_popwin.
    return (ActivityMessPopwinBinding)bind(component, view, R.layout.activity_mess_popwin);
  }
}
