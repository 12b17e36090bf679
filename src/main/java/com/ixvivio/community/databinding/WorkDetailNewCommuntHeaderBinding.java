/*
 * Abstract binding for the work_detail_new_communt_header layout that declares no views or
 * variables and serves only as the type returned by its static factories. Each inflate form
 * resolves to inflateInternal with this layout id, using DataBindingUtil's default component when
 * the caller gives none. bind builds the binding for a view already inflated from this layout and
 * casts it.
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

public abstract class WorkDetailNewCommuntHeaderBinding extends ViewDataBinding {
  protected WorkDetailNewCommuntHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WorkDetailNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new root joins the parent follows attachToRoot; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkDetailNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkDetailNewCommuntHeaderBinding>inflateInternal(inflater, R.layout.work_detail_new_communt_header, root, attachToRoot, component);
  }

  @NonNull
  public static WorkDetailNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkDetailNewCommuntHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkDetailNewCommuntHeaderBinding>inflateInternal(inflater, R.layout.work_detail_new_communt_header, null, false, component);
  }

  public static WorkDetailNewCommuntHeaderBinding bind(@NonNull View view) {
    // Delegates with the default component; the deprecated overload below does the lookup by
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkDetailNewCommuntHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkDetailNewCommuntHeaderBinding)bind(component, view, R.layout.work_detail_new_communt_header);
  }
}
