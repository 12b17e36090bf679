/*
 * Declares the typed binding for the fragment_person_info layout. Four views found by the subclass
 * become final fields, and two bindable variables, the PersonInfoFragment fg and the
 * PersonalInfoNewVm vm, are held for the concrete implementation. Static inflate and bind
 * factories go through ViewDataBinding and DataBindingUtil and use the default component unless
 * one is passed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.community.fragment.user.PersonInfoFragment;
import com.ixvivio.community.vm.PersonalInfoNewVm;

public abstract class FragmentPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  /**
   * Holds the fragment itself as a binding variable; only the subclass setter assigns it, and the
   * getter returns null before that.
   */
  @Bindable
  protected PersonInfoFragment mFg;

  @Bindable
  protected PersonalInfoNewVm mVm;

  /**
   * Assigns views that the subclass has already found in the inflated layout; all four are
   * annotated non-null.
   */
  protected FragmentPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView15, ShapeableImageView ivHeadPortrait, TextView textView23,
      TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView15 = imageView15;
    this.ivHeadPortrait = ivHeadPortrait;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  public abstract void setFg(@Nullable PersonInfoFragment fg);

  @Nullable
  public PersonInfoFragment getFg() {
    return mFg;
  }

  public abstract void setVm(@Nullable PersonalInfoNewVm vm);

  @Nullable
  public PersonalInfoNewVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root view itself.
    return ViewDataBinding.<FragmentPersonInfoBinding>inflateInternal(inflater, R.layout.fragment_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // the view is added to a container.
    return ViewDataBinding.<FragmentPersonInfoBinding>inflateInternal(inflater, R.layout.fragment_person_info, null, false, component);
  }

  public static FragmentPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_person_info and casts the result to this binding type.
    return (FragmentPersonInfoBinding)bind(component, view, R.layout.fragment_person_info);
  }
}
