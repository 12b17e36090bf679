/*
 * Declares the binding for layout item_star_info_pop2 around a nullable StarViewInfoModel field
 * and leaves setVm to the concrete subclass. The static inflate and bind methods build or attach
 * an instance through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStarInfoPop2Binding extends ViewDataBinding {
    /**
     * Protected so the subclass's setVm can write it; getVm returns it unchanged, which is null
     * until a model is set.
     */
    @Bindable
    protected com.ixvivio.newstartmap.viewmodel.StarViewInfoModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass may register listeners on.
     */
    protected ItemStarInfoPop2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewInfoModel Vm);
    @Nullable
    public com.ixvivio.newstartmap.viewmodel.StarViewInfoModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemStarInfoPop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed straight to inflateInternal with the
        // item_star_info_pop2 layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStarInfoPop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStarInfoPop2Binding>inflateInternal(inflater, com.ixvivio.newstartmap.R.layout.item_star_info_pop2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStarInfoPop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStarInfoPop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<ItemStarInfoPop2Binding>inflateInternal(inflater, com.ixvivio.newstartmap.R.layout.item_star_info_pop2, null, false, component);
    }
    public static ItemStarInfoPop2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStarInfoPop2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view using the item_star_info_pop2 layout id and casts the
        // result to this type.
        return (ItemStarInfoPop2Binding)bind(component, view, com.ixvivio.newstartmap.R.layout.item_star_info_pop2);
    }
}
