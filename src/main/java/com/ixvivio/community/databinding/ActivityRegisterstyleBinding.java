/*
 * Holds a final, typed reference to each view of the activity_registerstyle layout, plus one
 * bindable variable of type RegisterStyleActivity. You get an instance from the static inflate
 * methods or from bind on an already inflated tree; both go through ViewDataBinding with the
 * default binding component. The variable is written only through the abstract setAc and read back
 * with getAc.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.RegisterStyleActivity;

public abstract class ActivityRegisterstyleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnEmilalogin;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final TextView loginBtnOne;

  @NonNull
  public final ConstraintLayout topbackLin;

  @NonNull
  public final TextView tvtvOne;

  @NonNull
  public final TextView tvtvTwo;

  /**
   * getAc returns this field directly, so a setAc implementation must write it for the getter to
   * see the new value; it is null until then.
   */
  @Bindable
  protected RegisterStyleActivity mAc;

  /**
   * Stores each view as passed. btnClose and btnSetting are both Buttons, and several TextViews
   * follow one another, so a swapped argument compiles but binds the wrong field.
   */
  protected ActivityRegisterstyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, TextView btnEmilalogin, Button btnSetting,
      TextView createAccount, TextView loginBtnOne, ConstraintLayout topbackLin, TextView tvtvOne,
      TextView tvtvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEmilalogin = btnEmilalogin;
    this.btnSetting = btnSetting;
    this.createAccount = createAccount;
    this.loginBtnOne = loginBtnOne;
    this.topbackLin = topbackLin;
    this.tvtvOne = tvtvOne;
    this.tvtvTwo = tvtvTwo;
  }

  /**
   * Abstract: storing the value and refreshing views are left to the concrete subclass. Null is
   * accepted.
   */
  public abstract void setAc(@Nullable RegisterStyleActivity ac);

  @Nullable
  public RegisterStyleActivity getAc() {
    return mAc;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityRegisterstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterstyleBinding>inflateInternal(inflater, R.layout.activity_registerstyle, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRegisterstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterstyleBinding>inflateInternal(inflater, R.layout.activity_registerstyle, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_registerstyle tree for the cast in the
   * overload below to hold.
   */
  public static ActivityRegisterstyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @Deprecated
  public static ActivityRegisterstyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterstyleBinding)bind(component, view, R.layout.activity_registerstyle);
  }
}
