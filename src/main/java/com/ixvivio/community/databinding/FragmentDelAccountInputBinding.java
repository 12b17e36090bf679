/*
 * Abstract binding for fragment_del_account_input. It exposes seven views as final fields and two
 * bindable variables, a DelAccountVm and a NavAction. The subclass finds the views in the layout
 * and passes them to the constructor, which stores them in parameter order. setVm and setAction
 * are left to the subclass, while getVm and getAction read the protected fields. Static inflate
 * and bind overloads create or attach the binding for R.layout.fragment_del_account_input, and
 * those without a component pass DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.NavAction;
import com.ixvivio.community.vm.DelAccountVm;

public abstract class FragmentDelAccountInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * etCode and etEmail are the two text-entry views; like every view field here, each is assigned
   * once in the constructor.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  /**
   * view3 and view4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Both variables start null and change only through the subclass setters.
   */
  @Bindable
  protected DelAccountVm mVm;

  @Bindable
  protected NavAction mAction;

  protected FragmentDelAccountInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, EditText etCode, EditText etEmail,
      TextView textView14, TextView textView15, View view3, View view4) {
    // The parent constructor runs first; the view fields are then assigned in the same order as
    // the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.view3 = view3;
    this.view4 = view4;
  }

  public abstract void setVm(@Nullable DelAccountVm vm);

  @Nullable
  public DelAccountVm getVm() {
    return mVm;
  }

  public abstract void setAction(@Nullable NavAction action);

  @Nullable
  public NavAction getAction() {
    return mAction;
  }

  @NonNull
  public static FragmentDelAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the view to root, false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDelAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDelAccountInputBinding>inflateInternal(inflater, R.layout.fragment_del_account_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDelAccountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDelAccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated tree is returned detached.
    return ViewDataBinding.<FragmentDelAccountInputBinding>inflateInternal(inflater, R.layout.fragment_del_account_input, null, false, component);
  }

  public static FragmentDelAccountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDelAccountInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_del_account_input and
    // casts it to this type.
    return (FragmentDelAccountInputBinding)bind(component, view, R.layout.fragment_del_account_input);
  }
}
