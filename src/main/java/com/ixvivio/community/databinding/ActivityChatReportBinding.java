/*
 * Declares the view handles and the one bindable variable for the chat report layout, and provides
 * static factories that inflate or bind that layout. Every public view field is final and is set
 * once by the constructor from views a concrete subclass locates. The variable is written by the
 * subclass's setVm and read through getVm. Each non-deprecated inflate or bind overload supplies
 * DataBindingUtil's default component to its deprecated counterpart, and that counterpart does the
 * work against R.layout.activity_chat_report.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.chat.ChatReportVm;

public abstract class ActivityChatReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenul;

  @NonNull
  public final ImageView checkboxAdult;

  @NonNull
  public final ImageView checkboxFarud;

  @NonNull
  public final ImageView checkboxHarassment;

  @NonNull
  public final ImageView checkboxImpersonate;

  @NonNull
  public final ImageView checkboxRubbit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutCheckboxAdult;

  @NonNull
  public final LinearLayout layoutCheckboxFarud;

  @NonNull
  public final LinearLayout layoutCheckboxImpersonate;

  @NonNull
  public final LinearLayout layoutHarassment;

  @NonNull
  public final LinearLayout layoutRubbit;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected ChatReportVm mVm;

  /**
   * Several parameters share a type: five ImageView and five LinearLayout in a row. Because of
   * that, the compiler cannot catch arguments passed to this constructor in the wrong order.
   */
  protected ActivityChatReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMenul, ImageView checkboxAdult, ImageView checkboxFarud,
      ImageView checkboxHarassment, ImageView checkboxImpersonate, ImageView checkboxRubbit,
      EditText etContent, LinearLayout layoutCheckboxAdult, LinearLayout layoutCheckboxFarud,
      LinearLayout layoutCheckboxImpersonate, LinearLayout layoutHarassment,
      LinearLayout layoutRubbit, RecyclerView rec, Toolbar toolBar) {
    // _localFieldCount tells the base class how many observable fields it may track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenul = btnMenul;
    this.checkboxAdult = checkboxAdult;
    this.checkboxFarud = checkboxFarud;
    this.checkboxHarassment = checkboxHarassment;
    this.checkboxImpersonate = checkboxImpersonate;
    this.checkboxRubbit = checkboxRubbit;
    this.etContent = etContent;
    this.layoutCheckboxAdult = layoutCheckboxAdult;
    this.layoutCheckboxFarud = layoutCheckboxFarud;
    this.layoutCheckboxImpersonate = layoutCheckboxImpersonate;
    this.layoutHarassment = layoutHarassment;
    this.layoutRubbit = layoutRubbit;
    this.rec = rec;
    this.toolBar = toolBar;
  }

  /**
   * The concrete binding implements this and decides whether storing a new value requests a
   * rebind.
   */
  public abstract void setVm(@Nullable ChatReportVm vm);

  @Nullable
  public ChatReportVm getVm() {
    // May be null until setVm or setVariable has stored a value.
    return mVm;
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat_report under root, attaching it only when attachToRoot is
    // true, and returns the binding the layout produces.
    return ViewDataBinding.<ActivityChatReportBinding>inflateInternal(inflater, R.layout.activity_chat_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is unattached.
    return ViewDataBinding.<ActivityChatReportBinding>inflateInternal(inflater, R.layout.activity_chat_report, null, false, component);
  }

  public static ActivityChatReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on that view coming from
    // R.layout.activity_chat_report.
    return (ActivityChatReportBinding)bind(component, view, R.layout.activity_chat_report);
  }
}
