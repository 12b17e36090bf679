/*
 * Holds the typed view references and the item and presenter variables for the type-1 starspot
 * list row, and offers static factories that inflate or attach item_starspot_list_type1 and return
 * the binding. A concrete subclass supplies setItem and setPresenter and does the view updates.
 * This class only stores the views passed to its constructor and exposes the two variables through
 * getters. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts, which call into ViewDataBinding with the layout id.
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
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;

/**
 * Data binding for the layout {@code res/layout/item_starspot_list_type1.xml}.
 */
public abstract class ItemStarspotListType1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivUrl0;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivUrl1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivUrl2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout_2;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeableImageView2;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView51;
    @NonNull
    public final TextView tvDetail;

    /**
     * Protected so the subclass can store the item here; getItem returns whatever was last stored,
     * or null before any set.
     */
    @Bindable
    protected com.ixvivio.community.model.entity.MarkPointViewTypesEntity mItem;
    @Bindable
    protected ItemClickPresenter mPresenter;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it goes straight to
     * ViewDataBinding, which sizes its listener slots from it.
     */
    protected ItemStarspotListType1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView ivTips
        , @NonNull com.google.android.material.imageview.ShapeableImageView ivUrl0
        , @NonNull com.google.android.material.imageview.ShapeableImageView ivUrl1
        , @NonNull com.google.android.material.imageview.ShapeableImageView ivUrl2
        , @NonNull ConstraintLayout layout_2
        , @NonNull View line
        , @NonNull View line2
        , @NonNull com.google.android.material.imageview.ShapeableImageView shapeableImageView2
        , @NonNull TextView textView44
        , @NonNull TextView textView46
        , @NonNull TextView textView47
        , @NonNull TextView textView51
        , @NonNull TextView tvDetail
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.ivTips = ivTips;
        this.ivUrl0 = ivUrl0;
        this.ivUrl1 = ivUrl1;
        this.ivUrl2 = ivUrl2;
        this.layout_2 = layout_2;
        this.line = line;
        this.line2 = line2;
        this.shapeableImageView2 = shapeableImageView2;
        this.textView44 = textView44;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView51 = textView51;
        this.tvDetail = tvDetail;
    }
    /**
     * The subclass stores the value and schedules a rebind, so callers set variables here rather
     * than writing mItem directly.
     */
    public abstract void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewTypesEntity Item);
    @Nullable
    public com.ixvivio.community.model.entity.MarkPointViewTypesEntity getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates the layout with the default DataBindingComponent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The view group that will eventually act as the binding layout's parent.
     * @param attachToParent Whether the inflated view will be attached to the supplied {@code container}.
     */
    @NonNull
    public static ItemStarspotListType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Routes through the deprecated overload with the default component, so both overloads
        // share one inflate path.
        return inflate( inflater,  container,  attachToParent,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given DataBindingComponent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The view group that will eventually act as the binding layout's parent.
     * @param attachToParent Whether the inflated view will be attached to the supplied {@code container}.
     * @param component The DataBindingComponent to bind.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ItemStarspotListType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Inflates item_starspot_list_type1 into or beside container; the cast holds only if that
        // layout maps to this binding class, and otherwise throws ClassCastException.
        return (ItemStarspotListType1Binding)ViewDataBinding.inflateInternal( inflater, com.ixvivio.community.R.layout.item_starspot_list_type1, container,  attachToParent,  component);
    }

    /**
     * Inflates the layout without a parent, using the default DataBindingComponent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static ItemStarspotListType1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component routing as the three-argument overload, but with no parent.
        return inflate( inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the given DataBindingComponent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param component The DataBindingComponent to bind.
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ItemStarspotListType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with false creates a detached view, so no parent layout params are
        // applied during inflation.
        return (ItemStarspotListType1Binding)ViewDataBinding.inflateInternal( inflater, com.ixvivio.community.R.layout.item_starspot_list_type1, null, false,  component);
    }

    /**
     * Binds an already inflated view with the default DataBindingComponent.
     * @param view The UI widgets to bind.
     * @return The ViewDataBinding instance.
     */
    public static ItemStarspotListType1Binding bind(@NonNull View view) {
        // Works only on a view inflated from this layout; other views give a different binding or
        // fail at the cast.
        return bind( view,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view with the given DataBindingComponent.
     * @param view The UI widgets to bind.
     * @param component The DataBindingComponent to bind.
     * @return The ViewDataBinding instance.
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static ItemStarspotListType1Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding find or create the binding that matches this view;
        // the result is cast to this type.
        return (ItemStarspotListType1Binding)bind( component,  view, com.ixvivio.community.R.layout.item_starspot_list_type1);
    }
}
