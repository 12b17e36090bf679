/*
 * Abstract data binding class for the activity_air_splash layout. Its static inflate and bind
 * overloads fill in the library's default binding component when none is given, and let
 * ViewDataBinding create the binding for the layout id.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenix.astronet.R;

public abstract class ActivityAirSplashBinding extends ViewDataBinding {
  protected ActivityAirSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAirSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_air_splash and turns it into a binding through the library's
    // registered mapper.
    return ViewDataBinding.<ActivityAirSplashBinding>inflateInternal(inflater, R.layout.activity_air_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the root is left unattached.
    return ViewDataBinding.<ActivityAirSplashBinding>inflateInternal(inflater, R.layout.activity_air_splash, null, false, component);
  }

  public static ActivityAirSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks the layout id up in the library's mapper, and the result is
    // cast to this type.
    return (ActivityAirSplashBinding)bind(component, view, R.layout.activity_air_splash);
  }
}
