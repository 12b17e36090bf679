/*
 * Gives typed access to the report screen's views: a menu TextView, five checkbox ImageViews, five
 * matching LinearLayouts, an EditText for content and a Toolbar. No bindable variables are
 * declared, so the class holds only view references and the static factories. The inflate
 * overloads create a fresh activity_report tree and its binding, while bind attaches a binding to
 * a tree that is already inflated. Overloads without a component use DataBindingUtil's default.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenul;

  @NonNull
  public final ImageView checkboxCf;

  @NonNull
  public final ImageView checkboxEy;

  @NonNull
  public final ImageView checkboxGg;

  @NonNull
  public final ImageView checkboxQt;

  @NonNull
  public final ImageView checkboxWg;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutCheckboxCf;

  @NonNull
  public final LinearLayout layoutCheckboxEy;

  @NonNull
  public final LinearLayout layoutCheckboxGg;

  @NonNull
  public final LinearLayout layoutCheckboxQt;

  @NonNull
  public final LinearLayout layoutCheckboxWg;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Every view parameter is assigned to its field in parameter order, and the fields are final, so
   * a subclass must pass all thirteen views at construction.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMenul, ImageView checkboxCf, ImageView checkboxEy, ImageView checkboxGg,
      ImageView checkboxQt, ImageView checkboxWg, EditText etContent, LinearLayout layoutCheckboxCf,
      LinearLayout layoutCheckboxEy, LinearLayout layoutCheckboxGg, LinearLayout layoutCheckboxQt,
      LinearLayout layoutCheckboxWg, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenul = btnMenul;
    this.checkboxCf = checkboxCf;
    this.checkboxEy = checkboxEy;
    this.checkboxGg = checkboxGg;
    this.checkboxQt = checkboxQt;
    this.checkboxWg = checkboxWg;
    this.etContent = etContent;
    this.layoutCheckboxCf = layoutCheckboxCf;
    this.layoutCheckboxEy = layoutCheckboxEy;
    this.layoutCheckboxGg = layoutCheckboxGg;
    this.layoutCheckboxQt = layoutCheckboxQt;
    this.layoutCheckboxWg = layoutCheckboxWg;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the new tree root's layout parameters without
    // adding it to root.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_report tree for the cast to this type to hold.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
