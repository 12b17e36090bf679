/*
 * Declares the typed holder for the fragment_user_not_found_work_new layout. It exposes the three
 * views found in that layout and one Integer variable, vmdata. Every static inflate or bind
 * overload funnels to ViewDataBinding with the same layout id, so the concrete subclass picked for
 * that id does the view mapping and applies vmdata. Callers inflate or bind first and then call
 * setVmdata. The getter only returns the stored field.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class FragmentUserNotFoundWorkNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView13;

  /**
   * Holds the last value passed to setVmdata. Subclasses write it, and getVmdata returns it
   * without recomputing anything.
   */
  @Bindable
  protected Integer mVmdata;

  /**
   * Only subclasses call this, passing views already looked up from the inflated tree.
   * _localFieldCount tells the base class how many observable fields it may need to track.
   */
  protected FragmentUserNotFoundWorkNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyLin, ImageView imageView2, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.imageView2 = imageView2;
    this.textView13 = textView13;
  }

  /**
   * Abstract so the implementation can store the value, mark it dirty and schedule a rebind.
   * Setting it changes nothing on screen until bindings execute.
   */
  public abstract void setVmdata(@Nullable Integer vmdata);

  @Nullable
  public Integer getVmdata() {
    return mVmdata;
  }

  @NonNull
  public static FragmentUserNotFoundWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot behave as in
    // LayoutInflater.inflate, so with a null root the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserNotFoundWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserNotFoundWorkNewBinding>inflateInternal(inflater, R.layout.fragment_user_not_found_work_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserNotFoundWorkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserNotFoundWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentUserNotFoundWorkNewBinding>inflateInternal(inflater, R.layout.fragment_user_not_found_work_new, null, false, component);
  }

  public static FragmentUserNotFoundWorkNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserNotFoundWorkNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout. The cast is
    // needed because the base bind returns ViewDataBinding.
    return (FragmentUserNotFoundWorkNewBinding)bind(component, view, R.layout.fragment_user_not_found_work_new);
  }
}
