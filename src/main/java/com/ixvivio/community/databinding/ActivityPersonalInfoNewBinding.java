/*
 * Abstract binding for activity_personal_info_new that exposes the toolbar and two bindable
 * variables, a PersonalInfoNewVm and the PersonalInfoNewActivity. The static inflate and bind
 * overloads create or attach an instance for that layout. The subclass implements setVm and setAc,
 * and the getters return the last stored values, null until set.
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
import com.ixvivio.community.activity.PersonalInfoNewActivity;
import com.ixvivio.community.vm.PersonalInfoNewVm;

public abstract class ActivityPersonalInfoNewBinding extends ViewDataBinding {
  /**
   * Toolbar found by id in the layout; final, so it is assigned once in the constructor.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Read by getVm and written by the subclass's setVm.
   */
  @Bindable
  protected PersonalInfoNewVm mVm;

  /**
   * Activity reference reachable from layout expressions; read by getAc.
   */
  @Bindable
  protected PersonalInfoNewActivity mAc;

  /**
   * The subclass passes in the toolbar it takes from the mapped view array.
   */
  protected ActivityPersonalInfoNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  /**
   * Abstract so the subclass stores the value; callers can also reach it by id through
   * setVariable.
   */
  public abstract void setVm(@Nullable PersonalInfoNewVm vm);

  @Nullable
  public PersonalInfoNewVm getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable PersonalInfoNewActivity ac);

  @Nullable
  public PersonalInfoNewActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityPersonalInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout resource and, when attachToRoot is true, adds the result to root.
    return ViewDataBinding.<ActivityPersonalInfoNewBinding>inflateInternal(inflater, R.layout.activity_personal_info_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<ActivityPersonalInfoNewBinding>inflateInternal(inflater, R.layout.activity_personal_info_new, null, false, component);
  }

  public static ActivityPersonalInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view came from activity_personal_info_new.
    return (ActivityPersonalInfoNewBinding)bind(component, view, R.layout.activity_personal_info_new);
  }
}
