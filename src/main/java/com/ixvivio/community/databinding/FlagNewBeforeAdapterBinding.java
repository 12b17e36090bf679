/*
 * Declares the typed binding for flag_new_before_adapter, shaped like the flag_new_adapter
 * binding. It exposes a bottomLinearLayout field and presenter and item variables, and a subclass
 * must supply the setters. The inflate and bind helpers resolve the concrete class through
 * ViewDataBinding by layout id. Each deprecated overload takes an explicit component, while its
 * counterpart passes DataBindingUtil's default.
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

public abstract class FlagNewBeforeAdapterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLinearLayout;
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected TagNewAddEntity mItem;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * bottomLinearLayout arrives already located.
     */
    protected FlagNewBeforeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLinearLayout = bottomLinearLayout;
    }

    /**
     * Implementations store the presenter and schedule a rebind. The getter below returns the
     * stored field unchanged and may return null.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implementations store the item and schedule a rebind, so dependent views update on the next
     * pass.
     */
    public abstract void setItem(@Nullable TagNewAddEntity Item);

    @Nullable
    public TagNewAddEntity getItem() {
        return mItem;
    }

    @NonNull
    public static FlagNewBeforeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlagNewBeforeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attach flag go straight to inflateInternal, so attaching happens during
        // inflation, not afterwards.
        return ViewDataBinding.<FlagNewBeforeAdapterBinding>inflateInternal(inflater, R.layout.flag_new_before_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static FlagNewBeforeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlagNewBeforeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FlagNewBeforeAdapterBinding>inflateInternal(inflater, R.layout.flag_new_before_adapter, null, false, component);
    }

    public static FlagNewBeforeAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlagNewBeforeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class select the binding class for flag_new_before_adapter
        // before the result is cast to this type.
        return (FlagNewBeforeAdapterBinding)bind(component, view, R.layout.flag_new_before_adapter);
    }
}
