/*
 * Base binding for activity_map_mark that holds one ImageView and two TextViews as public final
 * fields, set once by the protected constructor. It declares no variables. All static inflate and
 * bind overloads target the activity_map_mark layout id and use DataBindingUtil's default
 * component when none is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityMapMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView redNum;

  @NonNull
  public final TextView redNumBig;

  /**
   * The subclass passes the views in this parameter order, taken from its array slots 1 to 3.
   */
  protected ActivityMapMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView redNum, TextView redNumBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.redNum = redNum;
    this.redNumBig = redNumBig;
  }

  @NonNull
  public static ActivityMapMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload with an explicit component; the three-argument form forwards here
    // with the default one.
    return ViewDataBinding.<ActivityMapMarkBinding>inflateInternal(inflater, R.layout.activity_map_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root element's layout_ attributes are not
    // resolved against a container.
    return ViewDataBinding.<ActivityMapMarkBinding>inflateInternal(inflater, R.layout.activity_map_mark, null, false, component);
  }

  public static ActivityMapMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_map_mark layout for this cast to match.
    return (ActivityMapMarkBinding)bind(component, view, R.layout.activity_map_mark);
  }
}
