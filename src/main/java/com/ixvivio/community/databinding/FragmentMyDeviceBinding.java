/*
 * Gives typed access to the addlin, emptyLin and rvList views of the fragment_my_device layout and
 * supplies static ways to obtain a binding. Overloads without a component fetch DataBindingUtil's
 * default one and forward to the deprecated overloads, which inflate R.layout.fragment_my_device
 * via inflateInternal; bind wraps an existing view of that layout.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;

public abstract class FragmentMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addlin;

  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The three views are passed in by the subclass in slot order and kept as final references.
   */
  protected FragmentMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addlin, ConstraintLayout emptyLin, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addlin = addlin;
    this.emptyLin = emptyLin;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root as well as returned through
    // the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDeviceBinding>inflateInternal(inflater, R.layout.fragment_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDeviceBinding>inflateInternal(inflater, R.layout.fragment_my_device, null, false, component);
  }

  public static FragmentMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which class to build, and the result is cast to this
    // type.
    return (FragmentMyDeviceBinding)bind(component, view, R.layout.fragment_my_device);
  }
}
