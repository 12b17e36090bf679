/*
 * Declares the binding for the item_optimize_type1 layout. It holds two bindable variables, an
 * OptimizeEntity item and an ItemClickPresenter, and offers static factories that either inflate
 * that layout or bind a view already built from it. The subclass supplies the setters, which store
 * a variable, mark it dirty and schedule a rebind. The getters here return the stored fields.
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
import com.ixvivio.asiair.vm.entity.OptimizeEntity;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;

public abstract class ItemOptimizeType1Binding extends ViewDataBinding {

    /**
     * Entity whose observable and plain properties drive the row's views; null until setItem runs.
     */
    @Bindable
    protected OptimizeEntity mItem;
    /**
     * Receives the row's clicks; it is read at click time, so it can be set before or after the
     * item.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;

    protected ItemOptimizeType1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass implements this and flags the variable dirty, so the next rebind applies it.
     */
    public abstract void setItem(@Nullable OptimizeEntity Item);

    public OptimizeEntity getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated view is added to
     * root.
     */
    @NonNull
    public static ItemOptimizeType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOptimizeType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOptimizeType1Binding>inflateInternal(inflater, R.layout.item_optimize_type1, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOptimizeType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static ItemOptimizeType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOptimizeType1Binding>inflateInternal(inflater, R.layout.item_optimize_type1, null, false, component);
    }
    public static ItemOptimizeType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of binding the view against the item_optimize_type1 layout id, so the view
     * should have been inflated from that layout.
     */
    @Deprecated
    public static ItemOptimizeType1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOptimizeType1Binding)bind(component, view, R.layout.item_optimize_type1);
    }
}
