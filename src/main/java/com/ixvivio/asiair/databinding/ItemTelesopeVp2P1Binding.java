/*
 * Declares the binding for the item_telesope_vp2_p1 layout. It exposes the image view iv2 and the
 * text view tv1 and holds the item that a subclass's setItem stores and getItem returns. The
 * static inflate methods build the layout and bind it, while bind attaches to a view that already
 * exists. The overloads that take no component pass the default component from DataBindingUtil.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.vm.entity.ItemTelescopeEntity;

public abstract class ItemTelesopeVp2P1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView iv2;

    @NonNull
    public final TextView tv1;

    @Bindable
    protected ItemTelescopeEntity mItem;

    /**
     * The local field count tells the base class how many observable fields the subclass may
     * listen to. The two views arrive already resolved from the layout.
     */
    protected ItemTelesopeVp2P1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv2, TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv2 = iv2;
        this.tv1 = tv1;
    }
    public abstract void setItem(@Nullable ItemTelescopeEntity Item);

    @Nullable
    public ItemTelescopeEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTelesopeVp2P1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTelesopeVp2P1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_telesope_vp2_p1, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTelesopeVp2P1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTelesopeVp2P1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTelesopeVp2P1Binding>inflateInternal(inflater, R.layout.item_telesope_vp2_p1, null, false, component);
    }
    @NonNull
    public static ItemTelesopeVp2P1Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTelesopeVp2P1Binding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast expects a view inflated from item_telesope_vp2_p1, because the base bind
        // resolves the binding through that layout id.
        return (ItemTelesopeVp2P1Binding)bind(component, view, R.layout.item_telesope_vp2_p1);
    }
}
