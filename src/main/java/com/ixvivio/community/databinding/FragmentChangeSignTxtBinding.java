/*
 * Binds the signature-editing layout to a PersonalInfoNewVm. It holds the signature edit box, the
 * text view the implementation uses as a remaining-characters counter, and a plain view. setVm is
 * abstract, and the concrete binding uses it to push values. The static inflate overloads inflate
 * R.layout.fragment_change_sign_txt, and bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component.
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
import com.ixvivio.community.vm.PersonalInfoNewVm;

public abstract class FragmentChangeSignTxtBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSignature;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final View view5;

  @Bindable
  protected PersonalInfoNewVm mVm;

  /**
   * _localFieldCount is the number of observables the subclass watches; the implementation passes
   * 1, for the signature field.
   */
  protected FragmentChangeSignTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSignature, TextView textView25, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSignature = edtSignature;
    this.textView25 = textView25;
    this.view5 = view5;
  }

  public abstract void setVm(@Nullable PersonalInfoNewVm vm);

  @Nullable
  public PersonalInfoNewVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChangeSignTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSignTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root still supplies layout
    // params when it is false.
    return ViewDataBinding.<FragmentChangeSignTxtBinding>inflateInternal(inflater, R.layout.fragment_change_sign_txt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeSignTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSignTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentChangeSignTxtBinding>inflateInternal(inflater, R.layout.fragment_change_sign_txt, null, false, component);
  }

  public static FragmentChangeSignTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeSignTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, then narrows
    // the result to this type.
    return (FragmentChangeSignTxtBinding)bind(component, view, R.layout.fragment_change_sign_txt);
  }
}
