package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.viewmodel.StarViewModel;
import com.drabenix.baselibrary.widget.DecimalScaleRulerView;

/**
 * Base binding for the tab_img_simulation layout. It holds the ruler, root and value views and the
 * bound vm, and the generated implementation does the binding.
 */
public abstract class TabImgSimulationBinding extends ViewDataBinding {
  @NonNull
  public final DecimalScaleRulerView dsrv;

  @NonNull
  public final ConstraintLayout tab1Root;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected StarViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the implementation registers.
   */
  protected TabImgSimulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecimalScaleRulerView dsrv, ConstraintLayout tab1Root, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsrv = dsrv;
    this.tab1Root = tab1Root;
    this.tvValue = tvValue;
  }

  /**
   * Implementations must mark vm dirty and request a rebind, not just store the field.
   */
  public abstract void setVm(@Nullable StarViewModel Vm);

  @Nullable
  public StarViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TabImgSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and binds it using the given binding component
   * instead of the default one.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout and child views.
   * @param root An optional view to be the parent of the generated hierarchy.
   * @param attachToRoot true to attach and inflate the binding layout into the given parent, false to optionally attach root, but return the inflated hierarchy separately.
   * @param component The binding component to use
   * @return The binding implementation of the <code>layout/tab_img_simulation</code> layout file.
   */
  @Deprecated
  @Nullable
  public static TabImgSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // The cast holds only while R.layout.tab_img_simulation is a data binding layout generating
    // this class.
    return ((TabImgSimulationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_img_simulation, root, attachToRoot, component));
  }

  @NonNull
  public static TabImgSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent and binds it using the given binding
   * component instead of the default one.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout and child views.
   * @param component The binding component to use
   * @return The binding implementation of the <code>layout/tab_img_simulation</code> layout file.
   */
  @Deprecated
  @Nullable
  public static TabImgSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflates with no parent and never attaches.
    return ((TabImgSimulationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tab_img_simulation, null, false, component));
  }

  public static TabImgSimulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component
   * instead of the default one.
   *
   * @param view The view to bind.
   * @param component The binding component to use
   * @return The binding implementation of the <code>layout/tab_img_simulation</code> layout file.
   */
  @Deprecated
  public static TabImgSimulationBinding bind(@NonNull View view, @NonNull Object component) {
    // The view must be the root of an already inflated tab_img_simulation layout.
    return (TabImgSimulationBinding)bind(component, view, R.layout.tab_img_simulation);
  }
}
