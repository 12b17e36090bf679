/*
 * Declares the image view and the presenter and item variables of the banner_image layout, plus
 * static factories that inflate the layout or wrap an already inflated view in a binding of this
 * type. The setters are abstract, so a subclass decides how a change reaches the views; the
 * getters return the stored values, which are null until set.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BannerImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    protected com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter mPresenter;
    @Bindable
    protected com.ixvivio.newstartmap.entity.PopUrlsEntity mItem;

    /**
     * The image is the only view exposed as a field; _localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter);
    @Nullable
    public com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable com.ixvivio.newstartmap.entity.PopUrlsEntity Item);
    @Nullable
    public com.ixvivio.newstartmap.entity.PopUrlsEntity getItem() {
        return mItem;
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit component, and the cast assumes that the banner_image layout
     * id maps to this binding type.
     */
    @NonNull
    @Deprecated
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (BannerImageBinding)ViewDataBinding.inflateInternal(inflater, com.ixvivio.newstartmap.R.layout.banner_image, root, attachToRoot, component);
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so nothing is attached and no parent layout params are applied.
     */
    @NonNull
    @Deprecated
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BannerImageBinding)ViewDataBinding.inflateInternal(inflater, com.ixvivio.newstartmap.R.layout.banner_image, null, false, component);
    }

    public static BannerImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from banner_image, using the given component.
     */
    @Deprecated
    public static BannerImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerImageBinding)bind(component, view, com.ixvivio.newstartmap.R.layout.banner_image);
    }
}
