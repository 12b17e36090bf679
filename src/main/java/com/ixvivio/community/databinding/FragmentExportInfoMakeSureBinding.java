/*
 * Abstract binding for fragment_export_info_make_sure with two bindable variables: an ExportInfoVM
 * and an ExportInfoMakeSureFragment as the action. It declares no view fields. Subclasses
 * implement setVm and setAction, and the getters return the stored fields. The inflate and bind
 * overloads without a component substitute DataBindingUtil's default component and reach
 * ViewDataBinding with R.layout.fragment_export_info_make_sure.
 */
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
import com.ixvivio.community.fragment.export.ExportInfoMakeSureFragment;
import com.ixvivio.community.vm.ExportInfoVM;

public abstract class FragmentExportInfoMakeSureBinding extends ViewDataBinding {
  @Bindable
  protected ExportInfoVM mVm;

  /**
   * The action is typed as the concrete fragment class, so anything passed to setAction must be
   * that class or a subclass of it.
   */
  @Bindable
  protected ExportInfoMakeSureFragment mAction;

  protected FragmentExportInfoMakeSureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ExportInfoVM vm);

  @Nullable
  public ExportInfoVM getVm() {
    return mVm;
  }

  public abstract void setAction(@Nullable ExportInfoMakeSureFragment action);

  @Nullable
  public ExportInfoMakeSureFragment getAction() {
    return mAction;
  }

  @NonNull
  public static FragmentExportInfoMakeSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportInfoMakeSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportInfoMakeSureBinding>inflateInternal(inflater, R.layout.fragment_export_info_make_sure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExportInfoMakeSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportInfoMakeSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is detached on return.
    return ViewDataBinding.<FragmentExportInfoMakeSureBinding>inflateInternal(inflater, R.layout.fragment_export_info_make_sure, null, false, component);
  }

  public static FragmentExportInfoMakeSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportInfoMakeSureBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding on a view inflated from fragment_export_info_make_sure and
    // casts it to this type.
    return (FragmentExportInfoMakeSureBinding)bind(component, view, R.layout.fragment_export_info_make_sure);
  }
}
