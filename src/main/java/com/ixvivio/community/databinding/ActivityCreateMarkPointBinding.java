/*
 * Declares the abstract binding for the activity_create_mark_point layout. It holds public, final
 * references to thirteen views: a save button, a content editor, four ConstraintLayouts, a scroll
 * view, a RecyclerView, a toolbar and four text views. It also holds one CreateMarkPointAcVm
 * variable. Callers get an instance through the inflate or bind factories, which resolve the
 * layout resource and return the subclass that the data binding library registers for it. Writing
 * the variable is left to that subclass through setVm, while getVm reads the shared mVm field.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.mark.CreateMarkPointAcVm;

public abstract class ActivityCreateMarkPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final NestedScrollView netedEdit;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTypeTitle;

  @Bindable
  protected CreateMarkPointAcVm mVm;

  protected ActivityCreateMarkPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, EditText etContent, ConstraintLayout layout0,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      NestedScrollView netedEdit, RecyclerView rec, TextView textView42, TextView textView52,
      TextView textView56, Toolbar toolBar, TextView tvTypeTitle) {
    // _localFieldCount tells the base class how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etContent = etContent;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.netedEdit = netedEdit;
    this.rec = rec;
    this.textView42 = textView42;
    this.textView52 = textView52;
    this.textView56 = textView56;
    this.toolBar = toolBar;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * The concrete binding implements this. Callers go through it rather than writing mVm directly,
   * so that the subclass handles the change.
   */
  public abstract void setVm(@Nullable CreateMarkPointAcVm vm);

  @Nullable
  public CreateMarkPointAcVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateMarkPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMarkPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // casts the resulting binding to this type.
    return ViewDataBinding.<ActivityCreateMarkPointBinding>inflateInternal(inflater, R.layout.activity_create_mark_point, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateMarkPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMarkPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root view.
    return ViewDataBinding.<ActivityCreateMarkPointBinding>inflateInternal(inflater, R.layout.activity_create_mark_point, null, false, component);
  }

  public static ActivityCreateMarkPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateMarkPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by using the layout id, so the view must have been inflated from
    // activity_create_mark_point for the cast to hold.
    return (ActivityCreateMarkPointBinding)bind(component, view, R.layout.activity_create_mark_point);
  }
}
