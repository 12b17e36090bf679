/*
 * Declares the typed binding for the item_dc_12v_ouput_new_bind row layout. It exposes the row's
 * views as public final fields and four bindable variables: a DcOutput model, a child-click
 * listener, a pick listener and a position. A concrete subclass implements the abstract setters
 * and decides which views react to each variable. The static inflate and bind factories create or
 * attach that subclass through ViewDataBinding.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.DcOutput;
import com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter;
import com.ixvivio.asiair.view.widget.MySwitch;

public abstract class ItemDc12vOuputNewBindBinding extends ViewDataBinding {
  /**
   * The views are fixed at construction and stay the same for the life of the binding, so holders
   * can cache them.
   */
  @NonNull
  public final TextView devicePicker;

  @NonNull
  public final RecyclerView deviceRecycle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPort;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MySwitch switchDcOutput;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPowerPortAv;

  @NonNull
  public final TextView tvProgress;

  @Bindable
  protected DcOutput mVm;

  @Bindable
  protected NewPowerDcOutputBindAdapter.OnItemChildClickListener mClick;

  @Bindable
  protected NewPowerDcOutputBindAdapter.OnItemPickClickListener mPick;

  /**
   * A boxed Integer, so the position can be null before the adapter sets it.
   */
  @Bindable
  protected Integer mPos;

  /**
   * View arguments are passed in the same order as the fields and assigned one to one.
   */
  protected ItemDc12vOuputNewBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView devicePicker, RecyclerView deviceRecycle, ImageView ivAdd, ImageView ivPort,
      ImageView ivReduce, LinearLayout llPort, LinearLayout llSeekBar, SeekBar seekBar,
      MySwitch switchDcOutput, TextView tvIndex, TextView tvPowerPortAv, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicePicker = devicePicker;
    this.deviceRecycle = deviceRecycle;
    this.ivAdd = ivAdd;
    this.ivPort = ivPort;
    this.ivReduce = ivReduce;
    this.llPort = llPort;
    this.llSeekBar = llSeekBar;
    this.seekBar = seekBar;
    this.switchDcOutput = switchDcOutput;
    this.tvIndex = tvIndex;
    this.tvPowerPortAv = tvPowerPortAv;
    this.tvProgress = tvProgress;
  }

  /**
   * Subclasses are expected to store the value and schedule a rebind so the views reflect it.
   */
  public abstract void setVm(@Nullable DcOutput Vm);

  public abstract void setClick(@Nullable NewPowerDcOutputBindAdapter.OnItemChildClickListener Click);

  public abstract void setPick(@Nullable NewPowerDcOutputBindAdapter.OnItemPickClickListener Pick);

  public abstract void setPos(@Nullable Integer Pos);

  @Nullable
  public DcOutput getVm() {
    return mVm;
  }

  @Nullable
  public NewPowerDcOutputBindAdapter.OnItemChildClickListener getClick() {
    return mClick;
  }

  @Nullable
  public NewPowerDcOutputBindAdapter.OnItemPickClickListener getPick() {
    return mPick;
  }

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemDc12vOuputNewBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component before delegating to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDc12vOuputNewBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDc12vOuputNewBindBinding>inflateInternal(inflater, R.layout.item_dc_12v_ouput_new_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDc12vOuputNewBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDc12vOuputNewBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ItemDc12vOuputNewBindBinding>inflateInternal(inflater, R.layout.item_dc_12v_ouput_new_bind, null, false, component);
  }

  public static ItemDc12vOuputNewBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDc12vOuputNewBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold this layout for the cast to the binding type to succeed.
    return (ItemDc12vOuputNewBindBinding)bind(component, view, R.layout.item_dc_12v_ouput_new_bind);
  }
}
