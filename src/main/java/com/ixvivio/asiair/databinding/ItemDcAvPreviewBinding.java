/*
 * Declares the typed handle for the item_dc_av_preview layout. It holds three text views,
 * tvPowerPortAv, tvPowerPortName and tvPowerPortState, plus the bindable item, ac and pos
 * variables. inflate and bind resolve that layout through ViewDataBinding. The abstract setters
 * leave storing the variables and refreshing the views to a subclass, and the getters only return
 * the stored fields.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.activity.AirActivity;
import com.ixvivio.asiair.model.api.entity.DcOutput;

public abstract class ItemDcAvPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPowerPortAv;

  @NonNull
  public final TextView tvPowerPortName;

  @NonNull
  public final TextView tvPowerPortState;

  /**
   * The item, activity and position fields are written only by subclass setters and stay null
   * until those run.
   */
  @Bindable
  protected DcOutput mItem;

  @Bindable
  protected AirActivity mAc;

  /**
   * Boxed, so a position may be absent; getPos returns null until setPos supplies one.
   */
  @Bindable
  protected Integer mPos;

  /**
   * Receives the three text views already located by the subclass, plus the number of observable
   * slots the base class must track.
   */
  protected ItemDcAvPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPowerPortAv, TextView tvPowerPortName, TextView tvPowerPortState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPowerPortAv = tvPowerPortAv;
    this.tvPowerPortName = tvPowerPortName;
    this.tvPowerPortState = tvPowerPortState;
  }

  public abstract void setItem(@Nullable DcOutput item);

  @Nullable
  public DcOutput getItem() {
    return mItem;
  }

  public abstract void setAc(@Nullable AirActivity ac);

  @Nullable
  public AirActivity getAc() {
    return mAc;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ItemDcAvPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take an explicit binding component; the plain overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ItemDcAvPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDcAvPreviewBinding>inflateInternal(inflater, R.layout.item_dc_av_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ItemDcAvPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcAvPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDcAvPreviewBinding>inflateInternal(inflater, R.layout.item_dc_av_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_dc_av_preview instead of inflating a new one.
   */
  @NonNull
  public static ItemDcAvPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDcAvPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDcAvPreviewBinding)bind(component, view, R.layout.item_dc_av_preview);
  }
}
