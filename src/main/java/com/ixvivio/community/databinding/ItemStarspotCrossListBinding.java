/*
 * Declares the view fields and bindable variables of the item_starspot_cross_list row layout,
 * along with the static ways to obtain a binding for it. The inflate overloads inflate
 * R.layout.item_starspot_cross_list through ViewDataBinding.inflateInternal, while bind attaches
 * to a view that already exists. ItemStarspotCrossListBindingImpl supplies setItem and
 * setPresenter, which fill mItem and mPresenter; the getters here only return those fields. Forms
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;

public abstract class ItemStarspotCrossListBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor. line receives no bound value
     * and is only held for access.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layout_2;
    public final android.view.View line;
    public final android.widget.TextView point;
    public final com.google.android.material.imageview.ShapeableImageView shapeableImageView2;
    public final android.widget.TextView textView44;
    public final android.widget.TextView textView45;
    public final android.widget.TextView textView46;
    public final android.widget.TextView textView47;
    public final android.widget.TextView textView51;
    /**
     * Holds whatever the last setItem stored, including null. getItem returns it without copying.
     */
    @Bindable
    protected com.ixvivio.community.model.entity.MarkPointViewEntity mItem;
    @Bindable
    protected ItemClickPresenter mPresenter;
    /**
     * _localFieldCount sizes the observable registrations the subclass may use;
     * ItemStarspotCrossListBindingImpl passes 6.
     */
    protected ItemStarspotCrossListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layout_2, android.view.View line, android.widget.TextView point, com.google.android.material.imageview.ShapeableImageView shapeableImageView2, android.widget.TextView textView44, android.widget.TextView textView45, android.widget.TextView textView46, android.widget.TextView textView47, android.widget.TextView textView51) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout_2 = layout_2;
        this.line = line;
        this.point = point;
        this.shapeableImageView2 = shapeableImageView2;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView51 = textView51;
    }
    public abstract void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewEntity Item);
    @Nullable
    public com.ixvivio.community.model.entity.MarkPointViewEntity getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ItemStarspotCrossListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStarspotCrossListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload produces a binding for
        // item_starspot_cross_list.
        return (ItemStarspotCrossListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_starspot_cross_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStarspotCrossListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStarspotCrossListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the row anywhere.
        return (ItemStarspotCrossListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_starspot_cross_list, null, false, component);
    }
    public static ItemStarspotCrossListBinding bind(@NonNull android.view.View view) {
        // Binds to a view that was already inflated instead of inflating a new one, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStarspotCrossListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base bind result to this type, looked up by the same fixed layout id.
        return (ItemStarspotCrossListBinding)bind(component, view, R.layout.item_starspot_cross_list);
    }
}
