/*
 * Declares the abstract binding for the activity_darkmode layout. It exposes ten view references:
 * a menu text, images, three LinearLayout rows, mode labels, a Switch and a toolbar. It has no
 * data variable. The static inflate and bind factories resolve R.layout.activity_darkmode and
 * return whatever subclass the data binding library maps to it, and that subclass fills these
 * fields through the protected constructor.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivityDarkmodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenul;

  @NonNull
  public final ImageView imgXt;

  @NonNull
  public final LinearLayout linmos;

  @NonNull
  public final LinearLayout ptline;

  @NonNull
  public final TextView ptms;

  @NonNull
  public final TextView ssms;

  @NonNull
  public final ImageView ssmsImg;

  @NonNull
  public final LinearLayout ssmsline;

  @NonNull
  public final Switch switchMsMe;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The subclass supplies the views in this exact parameter order, which must line up with the
   * casts it applies to its bindings array.
   */
  protected ActivityDarkmodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMenul, ImageView imgXt, LinearLayout linmos, LinearLayout ptline, TextView ptms,
      TextView ssms, ImageView ssmsImg, LinearLayout ssmsline, Switch switchMsMe, Toolbar toolBar) {
    // The base class keeps the root view and the number of observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenul = btnMenul;
    this.imgXt = imgXt;
    this.linmos = linmos;
    this.ptline = ptline;
    this.ptms = ptms;
    this.ssms = ssms;
    this.ssmsImg = ssmsImg;
    this.ssmsline = ssmsline;
    this.switchMsMe = switchMsMe;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityDarkmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default DataBindingComponent, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarkmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_darkmode into root, attaching only if attachToRoot is true, and returns
    // the binding typed as this class.
    return ViewDataBinding.<ActivityDarkmodeBinding>inflateInternal(inflater, R.layout.activity_darkmode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDarkmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarkmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityDarkmodeBinding>inflateInternal(inflater, R.layout.activity_darkmode, null, false, component);
  }

  public static ActivityDarkmodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDarkmodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view tree by layout id and casts it to this
    // class.
    return (ActivityDarkmodeBinding)bind(component, view, R.layout.activity_darkmode);
  }
}
