/*
 * Declares the view handles and the single bindable ac variable for the activity_loginstyle
 * layout, plus static inflate and bind entry points. Each entry point passes
 * R.layout.activity_loginstyle to ViewDataBinding, which builds the concrete subclass and hands
 * the views it located to the protected constructor in declared order. Callers then supply the
 * LoginStyleActivity through setAc, which a subclass must implement. getAc only returns the stored
 * field.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.activity.LoginStyleActivity;

public abstract class ActivityLoginstyleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnEmilalogin;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final ImageView fackbookImg;

  @NonNull
  public final TextView loginBtnOne;

  @NonNull
  public final TextView ortherTv;

  @NonNull
  public final ConstraintLayout topbackLin;

  @NonNull
  public final TextView tvtvOne;

  @NonNull
  public final TextView tvtvTwo;

  @NonNull
  public final ImageView wxImg;

  @Bindable
  protected LoginStyleActivity mAc;

  /**
   * The views are matched to fields by parameter position only, so the subclass must pass them in
   * exactly this order.
   */
  protected ActivityLoginstyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, TextView btnEmilalogin, Button btnSetting, TextView createAccount,
      ImageView fackbookImg, TextView loginBtnOne, TextView ortherTv,
      ConstraintLayout topbackLin, TextView tvtvOne, TextView tvtvTwo, ImageView wxImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEmilalogin = btnEmilalogin;
    this.btnSetting = btnSetting;
    this.createAccount = createAccount;
    this.fackbookImg = fackbookImg;
    this.loginBtnOne = loginBtnOne;
    this.ortherTv = ortherTv;
    this.topbackLin = topbackLin;
    this.tvtvOne = tvtvOne;
    this.tvtvTwo = tvtvTwo;
    this.wxImg = wxImg;
  }

  /**
   * Null is allowed by the annotation, so the binding can be cleared of its activity.
   */
  public abstract void setAc(@Nullable LoginStyleActivity ac);

  @Nullable
  public LoginStyleActivity getAc() {
    return mAc;
  }

  /**
   * Uses the app's default DataBindingComponent, and attachToRoot follows the usual LayoutInflater
   * rule. The deprecated overloads do the same inflation with an explicit component.
   */
  @NonNull
  public static ActivityLoginstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginstyleBinding>inflateInternal(inflater, R.layout.activity_loginstyle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginstyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginstyleBinding>inflateInternal(inflater, R.layout.activity_loginstyle, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_loginstyle; the layout id passed on selects
   * which binding is built.
   */
  @NonNull
  public static ActivityLoginstyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginstyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginstyleBinding)bind(component, view, R.layout.activity_loginstyle);
  }
}
