/*
 * Abstract binding for the all_list_nobar_worke_err layout. It holds the five views of that layout
 * and two bindable variables, status and onclick, whose setters come from the implementation
 * class. The static inflate and bind methods all end in ViewDataBinding, and DataBindingUtil's
 * default component is filled in when none is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.MyWorkNewVM;

public abstract class AllListNobarWorkeErrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final TextView noLoginThree;

  @NonNull
  public final TextView textView13;

  /**
   * executeBindings in the implementation reads this field. Change it only through setStatus, so
   * that the dirty bits are set and the rebind follows.
   */
  @Bindable
  protected MyWorkNewVM mStatus;

  /**
   * Set through setOnclick; the implementation binds it as the click listener of noLoginThree.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  protected AllListNobarWorkeErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLin, ImageView imageView2, TextView noLoginOne, TextView noLoginThree,
      TextView textView13) {
    // _localFieldCount is the number of observer slots the subclass may register, and the
    // implementation passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLin = emptyLin;
    this.imageView2 = imageView2;
    this.noLoginOne = noLoginOne;
    this.noLoginThree = noLoginThree;
    this.textView13 = textView13;
  }

  public abstract void setStatus(@Nullable MyWorkNewVM status);

  @Nullable
  public MyWorkNewVM getStatus() {
    return mStatus;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static AllListNobarWorkeErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload below lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllListNobarWorkeErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllListNobarWorkeErrBinding>inflateInternal(inflater, R.layout.all_list_nobar_worke_err, root, attachToRoot, component);
  }

  @NonNull
  public static AllListNobarWorkeErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllListNobarWorkeErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container's layout params are applied and the view is never
    // attached.
    return ViewDataBinding.<AllListNobarWorkeErrBinding>inflateInternal(inflater, R.layout.all_list_nobar_worke_err, null, false, component);
  }

  public static AllListNobarWorkeErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllListNobarWorkeErrBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the result is cast to this class, so the view must
    // come from this layout.
    return (AllListNobarWorkeErrBinding)bind(component, view, R.layout.all_list_nobar_worke_err);
  }
}
