/*
 * Declares the binding for the layout_dc_output_device_item layout. It exposes the layout's text
 * view, background view and divider, and it holds three variables: a DcDeviceBean, a position and
 * a click listener from DcOutputDeviceAdapter. A subclass implements the setters, while the
 * getters here return what was stored. inflate builds the layout and bind wraps an existing view,
 * and both resolve the binding through R.layout.layout_dc_output_device_item.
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
import com.ixvivio.asiair.entity.DcDeviceBean;
import com.ixvivio.asiair.view.adapter.DcOutputDeviceAdapter;

public abstract class LayoutDcOutputDeviceItemBinding extends ViewDataBinding {

    public final TextView tvText;
    public final View vBg;
    public final View vDivider;

    @Bindable
    protected DcDeviceBean mBean;
    /**
     * A boxed Integer, so the position can be null until it is set.
     */
    @Bindable
    protected Integer mPos;
    @Bindable
    protected DcOutputDeviceAdapter.OnDcDeviceClickListener mClick;

    /**
     * The views arrive already resolved from the layout, and the local field count sizes the base
     * class's listener slots.
     */
    protected LayoutDcOutputDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText, View vBg, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.vBg = vBg;
        this.vDivider = vDivider;
    }

    public abstract void setBean(@Nullable DcDeviceBean bean);

    @Nullable
    public DcDeviceBean getBean() {
        return mBean;
    }

    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    /**
     * @return the mClick
     */
    public DcOutputDeviceAdapter.OnDcDeviceClickListener getClick() {
        return mClick;
    }

    /**
     * Declared nullable, so a caller may clear the listener by passing null.
     */
    public abstract void setClick(@Nullable DcOutputDeviceAdapter.OnDcDeviceClickListener click);
    @NonNull
    public static LayoutDcOutputDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so the overload below does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDcOutputDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dc_output_device_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDcOutputDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDcOutputDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDcOutputDeviceItemBinding>inflateInternal(inflater, R.layout.layout_dc_output_device_item, null, false, component);
    }

    @NonNull
    public static LayoutDcOutputDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDcOutputDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view that was inflated from layout_dc_output_device_item.
        return (LayoutDcOutputDeviceItemBinding)bind(component, view, R.layout.layout_dc_output_device_item);
    }
}
