/*
 * Declares the view fields and bindable DelAccountVm and NavAction variables for the
 * fragment_del_account_sub layout, and leaves setVm and setAction to the subclass that tracks
 * changes. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, uses DataBindingUtil's default component when none is given, and casts the
 * result to this type.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.view.NavAction;
import com.ixvivio.community.vm.DelAccountVm;

/**
 * Holds the views passed in by the subclass constructor and the last vm and action given to its
 * setters.
 */
public abstract class FragmentDelAccountSubBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnUserProtocol;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbUserProtocol;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final LinearLayout yueduLin;

    /**
     * Written by the subclass setVm; getVm only returns it.
     */
    @Bindable
    protected DelAccountVm mVm;
    @Bindable
    protected NavAction mAction;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The five views
     * are stored exactly as given.
     */
    protected FragmentDelAccountSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , TextView btnUserProtocol
        , androidx.appcompat.widget.AppCompatCheckBox cbUserProtocol
        , TextView textView22
        , LinearLayout yueduLin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnUserProtocol = btnUserProtocol;
        this.cbUserProtocol = cbUserProtocol;
        this.textView22 = textView22;
        this.yueduLin = yueduLin;
    }

    /**
     * The implementation stores the value in mVm, marks its dirty bit and requests a rebind.
     */
    public abstract void setVm(@Nullable DelAccountVm vm);
    @Nullable
    public DelAccountVm getVm() {
        return mVm;
    }
    public abstract void setAction(@Nullable NavAction action);
    @Nullable
    public NavAction getAction() {
        return mAction;
    }

    @NonNull
    public static FragmentDelAccountSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDelAccountSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root, and root may be null.
        return (FragmentDelAccountSubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_del_account_sub, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentDelAccountSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDelAccountSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDelAccountSubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_del_account_sub, null, false, component);
    }
    @NonNull
    public static FragmentDelAccountSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDelAccountSubBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_del_account_sub layout.
        return (FragmentDelAccountSubBinding)bind(component, view, R.layout.fragment_del_account_sub);
    }
}
