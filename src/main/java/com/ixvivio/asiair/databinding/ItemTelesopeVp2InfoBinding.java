/*
 * Declares the binding for the item_telesope_vp2_info layout, exposing a MountInfoEntity item and
 * a TelescopeSettingViewModel as bindable variables. The static inflate and bind methods create
 * the binding either by inflating that layout or by attaching to a view already built from it. The
 * abstract setters are left to the subclass, which stores each value and schedules a rebind, while
 * the getters return the stored fields.
 */
package com.ixvivio.asiair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.vm.TelescopeSettingViewModel;
import com.ixvivio.asiair.vm.entity.MountInfoEntity;

public abstract class ItemTelesopeVp2InfoBinding extends ViewDataBinding {

    /**
     * Row data; null until setItem runs.
     */
    @Bindable
    protected MountInfoEntity mItem;
    /**
     * Null until setVm runs; getVm returns whatever was last set, including null.
     */
    @Bindable
    protected TelescopeSettingViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected ItemTelesopeVp2InfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable MountInfoEntity Item);

    public MountInfoEntity getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable TelescopeSettingViewModel Vm);

    public TelescopeSettingViewModel getVm() {
        return mVm;
    }

    /**
     * Default-component form; when attachToRoot is true the inflated view is added to root.
     */
    @NonNull
    public static ItemTelesopeVp2InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTelesopeVp2InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTelesopeVp2InfoBinding>inflateInternal(inflater, R.layout.item_telesope_vp2_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTelesopeVp2InfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static ItemTelesopeVp2InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTelesopeVp2InfoBinding>inflateInternal(inflater, R.layout.item_telesope_vp2_info, null, false, component);
    }
    public static ItemTelesopeVp2InfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an already inflated view; the cast assumes it was inflated from
     * item_telesope_vp2_info.
     */
    @Deprecated
    public static ItemTelesopeVp2InfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTelesopeVp2InfoBinding)bind(component, view, R.layout.item_telesope_vp2_info);
    }
}
