/*
 * Gives typed access to the 18 views of the city select dialog: two image views and two text views
 * acting as buttons, three image and text pairs, three linear layouts, three recycler views and
 * two plain views. A subclass locates the views and passes them in a fixed order. The static
 * inflate and bind methods create or recover the binding for the dialog_city_select layout, and
 * the deprecated overloads that take a component do the work.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;

public abstract class DialogCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnForeign;

  @NonNull
  public final TextView btnInland;

  @NonNull
  public final ImageView ivResCity;

  @NonNull
  public final ImageView ivResCountry;

  @NonNull
  public final ImageView ivResProvince;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final LinearLayout layProvince;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvForeign;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * Declared as plain View, so only View methods such as setVisibility can be used without a cast.
   */
  @NonNull
  public final View tagForeign;

  @NonNull
  public final View tagInland;

  @NonNull
  public final TextView tvResCity;

  @NonNull
  public final TextView tvResCountry;

  @NonNull
  public final TextView tvResProvince;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameter order must match the order in which the subclass passes slots 1 to 18. Swapping
   * two views of the same type, such as two TextViews, would still compile but would wire the
   * wrong view to a field.
   */
  protected DialogCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnForeign, TextView btnInland, ImageView ivResCity,
      ImageView ivResCountry, ImageView ivResProvince, LinearLayout layCity,
      LinearLayout layCountry, LinearLayout layProvince, RecyclerView rvCity,
      RecyclerView rvForeign, RecyclerView rvProvince, View tagForeign, View tagInland,
      TextView tvResCity, TextView tvResCountry, TextView tvResProvince, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnForeign = btnForeign;
    this.btnInland = btnInland;
    this.ivResCity = ivResCity;
    this.ivResCountry = ivResCountry;
    this.ivResProvince = ivResProvince;
    this.layCity = layCity;
    this.layCountry = layCountry;
    this.layProvince = layProvince;
    this.rvCity = rvCity;
    this.rvForeign = rvForeign;
    this.rvProvince = rvProvince;
    this.tagForeign = tagForeign;
    this.tagInland = tagInland;
    this.tvResCity = tvResCity;
    this.tvResCountry = tvResCountry;
    this.tvResProvince = tvResProvince;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCitySelectBinding>inflateInternal(inflater, R.layout.dialog_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the result stands alone until the caller adds it
    // to a hierarchy.
    return ViewDataBinding.<DialogCitySelectBinding>inflateInternal(inflater, R.layout.dialog_city_select, null, false, component);
  }

  public static DialogCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was bound through another layout's binding.
    return (DialogCitySelectBinding)bind(component, view, R.layout.dialog_city_select);
  }
}
