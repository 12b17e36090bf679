/*
 * Abstract binding for the activity_people_report layout, which exposes no views and no variables,
 * so it only provides ways to obtain an instance. The inflate overloads build the view tree from
 * the layout resource through ViewDataBinding.inflateInternal, optionally attaching it to a
 * parent. The bind overloads wrap a tree that already exists.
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

public abstract class ActivityPeopleReportBinding extends ViewDataBinding {
  protected ActivityPeopleReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are kept, so the constructor only passes its arguments on to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPeopleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, or null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPeopleReportBinding>inflateInternal(inflater, R.layout.activity_people_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeopleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the root view itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityPeopleReportBinding>inflateInternal(inflater, R.layout.activity_people_report, null, false, component);
  }

  public static ActivityPeopleReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeopleReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_people_report.
    return (ActivityPeopleReportBinding)bind(component, view, R.layout.activity_people_report);
  }
}
