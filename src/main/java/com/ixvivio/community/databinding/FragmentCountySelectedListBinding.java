/*
 * Binding base for the country selection list screen. It exposes the RecyclerView, the
 * SideBarLayout, the SmartRefreshLayout that serves as the root, and a header text view. It holds
 * one bindable PersonalInfoNewVm, whose setter is abstract; the implementation binds the vm's
 * country status to the refresh layout and its country name to the header. The static inflate
 * overloads inflate R.layout.fragment_county_selected_list, and bind wraps an existing view. The
 * overloads without a component use DataBindingUtil's default.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lzj.sidebar.SideBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.PersonalInfoNewVm;

public abstract class FragmentCountySelectedListBinding extends ViewDataBinding {
  /**
   * Has no binding expression in the layout; it is reached through its id so callers can attach an
   * adapter.
   */
  @NonNull
  public final RecyclerView rec;

  /**
   * Like rec, it is mapped through its id and carries no bound values.
   */
  @NonNull
  public final SideBarLayout sidebar;

  /**
   * This is the layout's root view, slot 0 of the bindings array.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * The implementation shows the com_country_current string followed by the vm's country name
   * here.
   */
  @NonNull
  public final TextView tvTop;

  /**
   * Null until setVm runs. The implementation re-reads both observed vm fields when it changes.
   */
  @Bindable
  protected PersonalInfoNewVm mVm;

  /**
   * The implementation passes a local field count of 2, for the country status and the country
   * name observables.
   */
  protected FragmentCountySelectedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rec, SideBarLayout sidebar,
      SmartRefreshLayout swipeRefreshLayout, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rec = rec;
    this.sidebar = sidebar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTop = tvTop;
  }

  public abstract void setVm(@Nullable PersonalInfoNewVm vm);

  @Nullable
  public PersonalInfoNewVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCountySelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountySelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the screen is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentCountySelectedListBinding>inflateInternal(inflater, R.layout.fragment_county_selected_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountySelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountySelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<FragmentCountySelectedListBinding>inflateInternal(inflater, R.layout.fragment_county_selected_list, null, false, component);
  }

  public static FragmentCountySelectedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountySelectedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and narrows it to this
    // type.
    return (FragmentCountySelectedListBinding)bind(component, view, R.layout.fragment_county_selected_list);
  }
}
