/*
 * Declares the binding for the fragment_my_see_star_location layout, which exposes one
 * RecyclerView as rvList, together with the static factories that inflate or bind that layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the layout id to inflateInternal or to the superclass bind.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;

public abstract class FragmentMySeeStarLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * The concrete class passes 0 for _localFieldCount and the RecyclerView from its mapped slot 1.
   */
  protected FragmentMySeeStarLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root right away or only takes its
    // layout params from it.
    return ViewDataBinding.<FragmentMySeeStarLocationBinding>inflateInternal(inflater, R.layout.fragment_my_see_star_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySeeStarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentMySeeStarLocationBinding>inflateInternal(inflater, R.layout.fragment_my_see_star_location, null, false, component);
  }

  public static FragmentMySeeStarLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySeeStarLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMySeeStarLocationBinding)bind(component, view, R.layout.fragment_my_see_star_location);
  }
}
