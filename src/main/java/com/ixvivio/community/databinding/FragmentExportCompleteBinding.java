/*
 * Declares the view fields and bindable ExportInfoVM and NavAction variables for the
 * fragment_export_complete layout, and leaves the setters abstract for the subclass that tracks
 * changes. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, uses DataBindingUtil's default component when none is passed, and casts the
 * result to this type.
 */
package com.ixvivio.community.databinding;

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

import com.ixvivio.community.R;
import com.ixvivio.community.view.NavAction;
import com.ixvivio.community.vm.ExportInfoVM;

/**
 * Stores the views passed by the subclass constructor; they are final and never reassigned.
 */
public abstract class FragmentExportCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;

    /**
     * These fields hold the vm and action last given to the subclass setters; the getters only
     * read them.
     */
    @Bindable
    protected ExportInfoVM mVm;
    @Bindable
    protected NavAction mAction;

    /**
     * _localFieldCount goes to ViewDataBinding and is the number of observable slots the subclass
     * registers.
     */
    protected FragmentExportCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , ImageView imageView14
        , TextView textView19
        , TextView textView20
        , TextView textView21
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imageView14 = imageView14;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
    }

    public abstract void setVm(@Nullable ExportInfoVM vm);
    @Nullable
    public ExportInfoVM getVm() {
        return mVm;
    }
    public abstract void setAction(@Nullable NavAction action);
    @Nullable
    public NavAction getAction() {
        return mAction;
    }

    @NonNull
    public static FragmentExportCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the inflated layout joins root, and root may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentExportCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentExportCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_export_complete, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentExportCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExportCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentExportCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_export_complete, null, false, component);
    }
    /**
     * Supplies DataBindingUtil's default component to the deprecated overload.
     */
    @NonNull
    public static FragmentExportCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExportCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_export_complete.
        return (FragmentExportCompleteBinding)bind(component, view, R.layout.fragment_export_complete);
    }
}
