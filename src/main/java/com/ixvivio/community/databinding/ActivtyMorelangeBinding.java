/*
 * Abstract binding holder for the activty_morelange layout that only exposes its views: a Toolbar,
 * two TextViews, three LinearLayouts and three ImageViews. It declares no bindable variables, so
 * callers set up and update these views directly through the fields. The inflate overloads build a
 * new tree from the layout, and bind wraps an existing one. Non-deprecated overloads forward
 * through DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ActivtyMorelangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMenul;

  @NonNull
  public final LinearLayout english;

  @NonNull
  public final LinearLayout followXt;

  @NonNull
  public final TextView follwxttv;

  @NonNull
  public final ImageView imgCn;

  @NonNull
  public final ImageView imgEn;

  @NonNull
  public final ImageView imgXt;

  @NonNull
  public final LinearLayout jtchina;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The subclass passes in the views it found, and each field is assigned once here;
   * _localFieldCount passes through to the base for observable tracking.
   */
  protected ActivtyMorelangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMenul, LinearLayout english, LinearLayout followXt, TextView follwxttv,
      ImageView imgCn, ImageView imgEn, ImageView imgXt, LinearLayout jtchina, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenul = btnMenul;
    this.english = english;
    this.followXt = followXt;
    this.follwxttv = follwxttv;
    this.imgCn = imgCn;
    this.imgEn = imgEn;
    this.imgXt = imgXt;
    this.jtchina = jtchina;
    this.toolBar = toolBar;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivtyMorelangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivtyMorelangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivtyMorelangeBinding>inflateInternal(inflater, R.layout.activty_morelange, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivtyMorelangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivtyMorelangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivtyMorelangeBinding>inflateInternal(inflater, R.layout.activty_morelange, null, false, component);
  }

  /**
   * The view must be the root of an activty_morelange tree, because the result is cast to this
   * binding type.
   */
  public static ActivtyMorelangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyMorelangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivtyMorelangeBinding)bind(component, view, R.layout.activty_morelange);
  }
}
