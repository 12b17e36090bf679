/*
 * Provides a typed handle on the item_tag_content_type2 layout: the clickable container, a
 * shapeable image, a plain image and a text view. It also holds the bindable presenter and item,
 * which a concrete subclass stores and uses for click handling. All static inflate and bind
 * methods pass this layout's id to ViewDataBinding and return the binding created for it. The
 * getters return only the values last given to the subclass setters.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.FollowAndThreadEntity;

public abstract class ItemTagContentType2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final ShapeableImageView shapeableImageView2;
    @NonNull
    public final TextView textView60;
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected FollowAndThreadEntity mItem;
    protected ItemTagContentType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView20, ConstraintLayout layout_2, ShapeableImageView shapeableImageView2,
        TextView textView60) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView20 = imageView20;
        this.layout_2 = layout_2;
        this.shapeableImageView2 = shapeableImageView2;
        this.textView60 = textView60;
    }

    /**
     * Abstract so the subclass can also record a dirty bit and schedule a rebind. Null is
     * accepted.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable FollowAndThreadEntity item);

    @Nullable
    public FollowAndThreadEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTagContentType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagContentType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated view.
        return ViewDataBinding.<ItemTagContentType2Binding>inflateInternal(inflater, R.layout.item_tag_content_type2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagContentType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagContentType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout parameters.
        return ViewDataBinding.<ItemTagContentType2Binding>inflateInternal(inflater, R.layout.item_tag_content_type2, null, false, component);
    }

    public static ItemTagContentType2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagContentType2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_tag_content_type2.
        return (ItemTagContentType2Binding)bind(component, view, R.layout.item_tag_content_type2);
    }
}
