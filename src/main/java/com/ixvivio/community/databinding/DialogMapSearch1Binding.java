/*
 * Declares the data-binding type for the dialog_map_search1 layout: seven view fields plus static
 * inflate and bind entry points. The class is abstract and has no variables; its subclass
 * DialogMapSearch1BindingImpl pulls the views out of the inflated tree and passes them to the
 * constructor. Every inflate overload goes to ViewDataBinding.inflateInternal with this layout's
 * ID, and both bind overloads cast what ViewDataBinding.bind returns to this type. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.drabenix.astronet.util.yyUtil.ClearableEditText;

public abstract class DialogMapSearch1Binding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText edPoiSearch;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView homeIvSearch;

  @NonNull
  public final LinearLayout ko;

  @NonNull
  public final TextView noLoginOne;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDismissPop;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogMapSearch1BindingImpl passes 0 because this layout has no expressions.
   */
  protected DialogMapSearch1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText edPoiSearch, LinearLayout emptyLayout, ImageView homeIvSearch,
      LinearLayout ko, TextView noLoginOne, RecyclerView rvList, TextView tvDismissPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPoiSearch = edPoiSearch;
    this.emptyLayout = emptyLayout;
    this.homeIvSearch = homeIvSearch;
    this.ko = ko;
    this.noLoginOne = noLoginOne;
    this.rvList = rvList;
    this.tvDismissPop = tvDismissPop;
  }

  @NonNull
  public static DialogMapSearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component, so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapSearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given the layout ID, so data binding can pick the concrete binding class
    // that belongs to dialog_map_search1.
    return ViewDataBinding.<DialogMapSearch1Binding>inflateInternal(inflater, R.layout.dialog_map_search1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMapSearch1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapSearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the inflated view has no parent and no layout
    // params from one; the caller must add it somewhere.
    return ViewDataBinding.<DialogMapSearch1Binding>inflateInternal(inflater, R.layout.dialog_map_search1, null, false, component);
  }

  public static DialogMapSearch1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapSearch1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_map_search1, since bind looks up
    // the binding class by this layout ID.
    return (DialogMapSearch1Binding)bind(component, view, R.layout.dialog_map_search1);
  }
}
