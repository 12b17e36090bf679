/*
 * Declares the views and bindable variables of the banner_image_add layout, together with static
 * factories that create or attach a binding for it. The three views are fixed at construction.
 * mVm, mPresenter and mItem are set through abstract setters that a subclass implements, and are
 * read back through plain getters that return null until set. inflate builds a new view tree,
 * while bind wraps a tree already inflated from this layout.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BannerImageAddBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvInstallHad;
    @Bindable
    protected com.ixvivio.newstartmap.viewmodel.StarViewInfoModel mVm;
    @Bindable
    protected com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter mPresenter;
    @Bindable
    protected com.ixvivio.newstartmap.entity.PopUrlsEntity mItem;

    /**
     * _localFieldCount is the number of observables the subclass will watch; it is passed straight
     * to ViewDataBinding.
     */
    protected BannerImageAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView9, TextView tvAdd, TextView tvInstallHad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView9 = imageView9;
        this.tvAdd = tvAdd;
        this.tvInstallHad = tvInstallHad;
    }

    public abstract void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewInfoModel Vm);
    @Nullable
    public com.ixvivio.newstartmap.viewmodel.StarViewInfoModel getVm() {
        return mVm;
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

    /**
     * Delegates to the deprecated overload with whatever default component DataBindingUtil
     * currently holds.
     */
    @NonNull
    public static BannerImageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerImageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view tree is added to root. The cast assumes that the
        // layout id maps to this binding type.
        return (BannerImageAddBinding)ViewDataBinding.inflateInternal(inflater, com.ixvivio.newstartmap.R.layout.banner_image_add, root, attachToRoot, component);
    }

    @NonNull
    public static BannerImageAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerImageAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is not attached and gets no layout params from a parent.
        return (BannerImageAddBinding)ViewDataBinding.inflateInternal(inflater, com.ixvivio.newstartmap.R.layout.banner_image_add, null, false, component);
    }

    /**
     * Wraps a view that was inflated from banner_image_add without data binding, using the default
     * component.
     */
    public static BannerImageAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerImageAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerImageAddBinding)bind(component, view, com.ixvivio.newstartmap.R.layout.banner_image_add);
    }
}
