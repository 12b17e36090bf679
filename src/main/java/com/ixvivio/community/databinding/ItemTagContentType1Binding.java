/*
 * Provides a typed handle on the item_tag_content_type1 layout: an avatar image, the clickable
 * container, a second image and a title text. It also holds the bindable item and presenter, which
 * a concrete subclass turns into view updates and click handling. Every static inflate and bind
 * method passes the layout id to ViewDataBinding's inflateInternal or bind, and returns the
 * binding the library creates for that layout. Callers inflate first and then set the item and
 * presenter. The getters only return the last values stored and do no work of their own.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemTagContentType1Binding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivHeadPortrait;
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final ShapeableImageView shapeableImageView2;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected FollowAndThreadEntity mItem;
    @Bindable
    protected ItemClickPresenter mPresenter;
    protected ItemTagContentType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView ivHeadPortrait, ConstraintLayout layout_2,
        ShapeableImageView shapeableImageView2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPortrait = ivHeadPortrait;
        this.layout_2 = layout_2;
        this.shapeableImageView2 = shapeableImageView2;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so the subclass can also mark the item dirty and schedule a rebind. Null is
     * accepted.
     */
    public abstract void setItem(@Nullable FollowAndThreadEntity item);

    @Nullable
    public FollowAndThreadEntity getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemTagContentType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagContentType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ItemTagContentType1Binding>inflateInternal(inflater, R.layout.item_tag_content_type1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagContentType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagContentType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attaching, the inflated root gets no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemTagContentType1Binding>inflateInternal(inflater, R.layout.item_tag_content_type1, null, false, component);
    }

    public static ItemTagContentType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagContentType1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_tag_content_type1. A view from another
        // layout gives a different binding type.
        return (ItemTagContentType1Binding)bind(component, view, R.layout.item_tag_content_type1);
    }
}
