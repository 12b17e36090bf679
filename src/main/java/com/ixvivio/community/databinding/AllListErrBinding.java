/*
 * Declares the view references and bindable variables for layout all_list_err and the factories
 * that inflate or bind it. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those hand
 * R.layout.all_list_err to ViewDataBinding. The setters are abstract, and AllListErrBindingImpl
 * fills them in by storing the value and scheduling a rebind.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.TodayHighlightNewVM;

public abstract class AllListErrBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout emptyLin;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView noLoginThree;
    @NonNull
    public final TextView textView13;

    @Bindable
    protected AppCompatActivity mAc;
    @Bindable
    protected TodayHighlightNewVM mStatus;
    @Bindable
    protected View.OnClickListener mOnclick;

    /**
     * _localFieldCount sizes the base class's observable listener slots. AllListErrBindingImpl
     * passes 5, one per observable view-model property it watches.
     */
    protected AllListErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout emptyLin, ImageView imageView16, ImageView imageView2,
            TextView noLoginThree, TextView textView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLin = emptyLin;
        this.imageView16 = imageView16;
        this.imageView2 = imageView2;
        this.noLoginThree = noLoginThree;
        this.textView13 = textView13;
    }

    /**
     * Getters return the stored field right away. View changes from a setter appear only after the
     * scheduled rebind runs.
     */
    public abstract void setAc(@Nullable AppCompatActivity ac);
    @Nullable
    public AppCompatActivity getAc() {
        return mAc;
    }

    public abstract void setStatus(@Nullable TodayHighlightNewVM status);
    @Nullable
    public TodayHighlightNewVM getStatus() {
        return mStatus;
    }

    public abstract void setOnclick(@Nullable View.OnClickListener onclick);
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @NonNull
    public static AllListErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Layout and component are passed through unchanged. attachToRoot decides whether the inflated
     * view is added to root.
     */
    @NonNull
    @Deprecated
    public static AllListErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AllListErrBinding>inflateInternal(inflater, R.layout.all_list_err, root, attachToRoot, component);
    }
    @NonNull
    public static AllListErrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllListErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the root view itself.
        return ViewDataBinding.<AllListErrBinding>inflateInternal(inflater, R.layout.all_list_err, null, false, component);
    }
    public static AllListErrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from all_list_err, and casts the result to this type.
     */
    @Deprecated
    public static AllListErrBinding bind(@NonNull View view, @Nullable Object component) {
        return (AllListErrBinding)bind(component, view, R.layout.all_list_err);
    }
}
