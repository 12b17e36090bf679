/*
 * Abstract binding for the item_com_img layout: it holds two ShapeableImageViews, the ImageView
 * ivDel and a CircularProgressView as public fields, plus the ImgAddEntity item and presenter
 * variables an implementation must store and bind. The static inflate and bind overloads all end
 * in ViewDataBinding, and the shorter ones supply DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

/**
 * The view fields are final and assigned once from the inflated tree; the variables are protected
 * so the implementation writes them before raising its dirty bits.
 */
public abstract class ItemComImgBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final com.drabenix.baselibrary.widget.CircularProgressView progressBar;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView tvRetryImage;
    // variables
    @Bindable
    protected com.ixvivio.community.model.entity.ImgAddEntity mItem;
    @Bindable
    protected com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter mPresenter;

    /**
     * _localFieldCount tells ViewDataBinding how many observable ids the implementation may
     * register.
     */
    protected ItemComImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView imageView
        , android.widget.ImageView ivDel
        , com.drabenix.baselibrary.widget.CircularProgressView progressBar
        , com.google.android.material.imageview.ShapeableImageView tvRetryImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivDel = ivDel;
        this.progressBar = progressBar;
        this.tvRetryImage = tvRetryImage;
    }
    /**
     * The setter is abstract so the implementation decides what to rebind; getItem returns the
     * last value stored, null until set.
     */
    public abstract void setItem(@Nullable com.ixvivio.community.model.entity.ImgAddEntity Item);
    @Nullable
    public com.ixvivio.community.model.entity.ImgAddEntity getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter);
    @Nullable
    public com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters and the
     * caller adds the view.
     */
    @NonNull
    public static ItemComImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemComImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemComImgBinding>inflateInternal(inflater, R.layout.item_com_img, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ItemComImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemComImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemComImgBinding>inflateInternal(inflater, R.layout.item_com_img, null, false, component);
    }
    /**
     * Wraps a view that was already inflated; the cast in the component overload assumes it came
     * from item_com_img.
     */
    public static ItemComImgBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemComImgBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemComImgBinding)bind(component, view, R.layout.item_com_img);
    }
}
