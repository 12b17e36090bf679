/*
 * Holds typed references to the views of the activity_setpassword layout and provides static
 * factories that either inflate that layout or attach to an already inflated view. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.activity_setpassword. The concrete subclass registered for that layout then fills the
 * final fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers usually need only an inflater or a view.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivitySetpasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnEMConfirm;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ConstraintLayout layPasswordInput;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final ConstraintLayout topbackLin;

  @NonNull
  public final TextView tvtvOne;

  @NonNull
  public final TextView tvtvTwo;

  /**
   * Each view is assigned exactly once and the fields are final, so the references stay fixed for
   * the life of the binding. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * tracking of observable fields.
   */
  protected ActivitySetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, TextView btnEMConfirm, Button btnSetting, EditText edtPassword,
      ConstraintLayout layPasswordInput, ToggleButton toggleButton, ConstraintLayout topbackLin,
      TextView tvtvOne, TextView tvtvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEMConfirm = btnEMConfirm;
    this.btnSetting = btnSetting;
    this.edtPassword = edtPassword;
    this.layPasswordInput = layPasswordInput;
    this.toggleButton = toggleButton;
    this.topbackLin = topbackLin;
    this.tvtvOne = tvtvOne;
    this.tvtvTwo = tvtvTwo;
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetpasswordBinding>inflateInternal(inflater, R.layout.activity_setpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the returned root gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivitySetpasswordBinding>inflateInternal(inflater, R.layout.activity_setpassword, null, false, component);
  }

  public static ActivitySetpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an inflated activity_setpassword layout, so
    // the inherited bind resolves to this binding type.
    return (ActivitySetpasswordBinding)bind(component, view, R.layout.activity_setpassword);
  }
}
