/*
 * Declares the typed binding for the fragment_person_like layout, holding an optional PersonLikeVm
 * and offering static factories. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts then go
 * through ViewDataBinding.inflateInternal or bind with R.layout.fragment_person_like.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.PersonLikeVm;

public abstract class FragmentPersonLikeBinding extends ViewDataBinding {
  @Bindable
  protected PersonLikeVm mVm;

  protected FragmentPersonLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether storing vm also marks the binding dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable PersonLikeVm vm);

  @Nullable
  public PersonLikeVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPersonLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
  return ViewDataBinding.<FragmentPersonLikeBinding>inflateInternal(inflater, R.layout.fragment_person_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPersonLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
  // A null parent means the view is inflated unattached and its layout parameters are not built
  // from any container.
  return ViewDataBinding.<FragmentPersonLikeBinding>inflateInternal(inflater, R.layout.fragment_person_like, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPersonLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonLikeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
  // The cast fails with ClassCastException if the binding found for the view is not a
  // FragmentPersonLikeBinding.
  return (FragmentPersonLikeBinding)bind(bindingComponent, view, R.layout.fragment_person_like);
  }
}
