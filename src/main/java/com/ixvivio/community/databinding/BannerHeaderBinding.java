/*
 * Abstract data binding for the banner_header layout that exposes its single MyBanner view and
 * declares no variables. The inflate and bind overloads all reach ViewDataBinding, and
 * DataBindingUtil's default component is filled in when a caller gives none.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.widget.MyBanner;

public abstract class BannerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MyBanner banner;

  protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyBanner banner) {
    // BannerHeaderBindingImpl passes 0 here, so no observer slots exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given, so with a non-null root the view can be
    // attached to it.
    return ViewDataBinding.<BannerHeaderBinding>inflateInternal(inflater, R.layout.banner_header, root, attachToRoot, component);
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is never attached to a container.
    return ViewDataBinding.<BannerHeaderBinding>inflateInternal(inflater, R.layout.banner_header, null, false, component);
  }

  public static BannerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, so the view must come from banner_header.
    return (BannerHeaderBinding)bind(component, view, R.layout.banner_header);
  }
}
