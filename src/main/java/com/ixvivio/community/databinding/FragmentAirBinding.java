/*
 * Declares the binding type for the fragment_air layout. It exposes four ImageViews and an
 * MZBannerView as final fields, plus one bindable variable holding the AirFragment. The subclass
 * supplies the views in constructor order and implements setFg; getFg returns mFg, which is null
 * until set. The static inflate and bind overloads route through ViewDataBinding with the layout
 * id, and use DataBindingUtil's default component when none is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.fragment.AirFragment;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentAirBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAir1;

  @NonNull
  public final ImageView ivAir2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MZBannerView mybanner;

  /**
   * Typed as an ImageView, even though its name suggests a text view.
   */
  @NonNull
  public final ImageView tvAirEnter;

  @Bindable
  protected AirFragment mFg;

  /**
   * The views arrive already cast, in a fixed order. Swapping two ImageView arguments would
   * compile but would assign the wrong fields.
   */
  protected FragmentAirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAir1, ImageView ivAir2, ImageView ivLogo, MZBannerView mybanner,
      ImageView tvAirEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAir1 = ivAir1;
    this.ivAir2 = ivAir2;
    this.ivLogo = ivLogo;
    this.mybanner = mybanner;
    this.tvAirEnter = tvAirEnter;
  }

  /**
   * Abstract, so the concrete binding controls how fg is stored.
   */
  public abstract void setFg(@Nullable AirFragment fg);

  @Nullable
  public AirFragment getFg() {
    // Returns null until a fragment has been set.
    return mFg;
  }

  @NonNull
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAirBinding>inflateInternal(inflater, R.layout.fragment_air, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached.
    return ViewDataBinding.<FragmentAirBinding>inflateInternal(inflater, R.layout.fragment_air, null, false, component);
  }

  public static FragmentAirBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of a fragment_air layout.
    return (FragmentAirBinding)bind(component, view, R.layout.fragment_air);
  }
}
