package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.map.MapActivity;

public abstract class ActivityMapEarthBinding extends ViewDataBinding {
  @Bindable
  protected MapActivity mAc;

  protected ActivityMapEarthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAc(@Nullable MapActivity ac);

  @Nullable
  public MapActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapEarthBinding>inflateInternal(inflater, R.layout.activity_map_earth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapEarthBinding>inflateInternal(inflater, R.layout.activity_map_earth, null, false, component);
  }

  public static ActivityMapEarthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapEarthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapEarthBinding)bind(component, view, R.layout.activity_map_earth);
  }
}
