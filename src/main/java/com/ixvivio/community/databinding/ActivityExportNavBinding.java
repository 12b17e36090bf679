/*
 * Declares the abstract binding for the activity_export_nav layout. It exposes a toolbar and an
 * ExportInfoVM variable. The concrete subclass is supplied through the inflate and bind factories
 * and implements setVm, while getVm reads the shared mVm field that the subclass writes.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.ExportInfoVM;

public abstract class ActivityExportNavBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected ExportInfoVM mVm;

  protected ActivityExportNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar) {
    // The base class stores the root and the count of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  /**
   * Subclasses implement this to store the view model.
   */
  public abstract void setVm(@Nullable ExportInfoVM vm);

  @Nullable
  public ExportInfoVM getVm() {
    // Returns null until setVm has been called with a value.
    return mVm;
  }

  @NonNull
  public static ActivityExportNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_export_nav, attaching it to root only when attachToRoot is true, and
    // returns the binding as this type.
    return ViewDataBinding.<ActivityExportNavBinding>inflateInternal(inflater, R.layout.activity_export_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for adding the returned root view.
    return ViewDataBinding.<ActivityExportNavBinding>inflateInternal(inflater, R.layout.activity_export_nav, null, false, component);
  }

  public static ActivityExportNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout and casts the binding to this class.
    return (ActivityExportNavBinding)bind(component, view, R.layout.activity_export_nav);
  }
}
