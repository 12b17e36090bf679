/*
 * Declares the typed binding for flag_new_adapter: a bottomLinearLayout view plus presenter and
 * item variables whose setters a subclass must supply. The static inflate and bind helpers all go
 * through ViewDataBinding, which picks the concrete class from the layout id. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.TagNewAddEntity;

public abstract class FlagNewAdapterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLinearLayout;
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected TagNewAddEntity mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and
     * bottomLinearLayout is the view the subclass has already located.
     */
    protected FlagNewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLinearLayout = bottomLinearLayout;
    }

    /**
     * Implementations store the presenter and schedule a rebind. The getter below returns the
     * stored field as is, so it is null until a presenter is set.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implementations store the item and schedule a rebind, so the row's views change on the next
     * pass rather than at once.
     */
    public abstract void setItem(@Nullable TagNewAddEntity Item);

    @Nullable
    public TagNewAddEntity getItem() {
        return mItem;
    }

    @NonNull
    public static FlagNewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlagNewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight through, so with attachToRoot true the row is
        // added to root as it is inflated.
        return ViewDataBinding.<FlagNewAdapterBinding>inflateInternal(inflater, R.layout.flag_new_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static FlagNewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlagNewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FlagNewAdapterBinding>inflateInternal(inflater, R.layout.flag_new_adapter, null, false, component);
    }

    public static FlagNewAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlagNewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the base class select the binding class for flag_new_adapter;
        // the result is then cast to this type.
        return (FlagNewAdapterBinding)bind(component, view, R.layout.flag_new_adapter);
    }
}
