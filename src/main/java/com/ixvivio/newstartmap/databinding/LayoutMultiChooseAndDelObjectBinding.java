/*
 * Holds direct references to the four views of the multi-choose-and-delete layout and the
 * StarViewModel it shows, and gives static factories that create or attach the binding. Every
 * inflate overload ends in inflateInternal with layout_multi_choose_and_del_object, and bind looks
 * the binding up for a view inflated from that layout; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.viewmodel.StarViewModel;

/**
 * Abstract base: the concrete subclass decides how a new view model reaches the views, while
 * callers only use the fields and factories declared here.
 */
public abstract class LayoutMultiChooseAndDelObjectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chooseRecyclerView;

  @NonNull
  public final LinearLayout layoutNumLeft;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final ImageView tvDel;

  @Bindable
  protected StarViewModel mVm;

  /**
   * The view arguments come from the subclass, which resolves them out of the inflated hierarchy;
   * _localFieldCount is how many observables the subclass tracks.
   */
  protected LayoutMultiChooseAndDelObjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chooseRecyclerView, LinearLayout layoutNumLeft,
      TextView tvChooseCount, ImageView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseRecyclerView = chooseRecyclerView;
    this.layoutNumLeft = layoutNumLeft;
    this.tvChooseCount = tvChooseCount;
    this.tvDel = tvDel;
  }

  /**
   * Left abstract so the subclass can mark its own dirty state and schedule a rebind when the view
   * model changes.
   */
  public abstract void setVm(@Nullable StarViewModel vm);

  @Nullable
  public StarViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutMultiChooseAndDelObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMultiChooseAndDelObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; the new hierarchy is not
    // added to it.
    return ViewDataBinding.<LayoutMultiChooseAndDelObjectBinding>inflateInternal(inflater, R.layout.layout_multi_choose_and_del_object, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMultiChooseAndDelObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMultiChooseAndDelObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMultiChooseAndDelObjectBinding>inflateInternal(inflater, R.layout.layout_multi_choose_and_del_object, null, false, component);
  }

  @NonNull
  public static LayoutMultiChooseAndDelObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMultiChooseAndDelObjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from layout_multi_choose_and_del_object.
    return (LayoutMultiChooseAndDelObjectBinding)bind(component, view, R.layout.layout_multi_choose_and_del_object);
  }
}
