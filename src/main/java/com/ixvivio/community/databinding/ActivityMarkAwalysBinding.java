/*
 * Base binding class for the `activity_mark_awalys` layout. It exposes the toolbar, title, refresh
 * layout, shimmer list, a plain view and a nested binding for an included error layout. It also
 * holds two bindable variables, a `BaseListModel` and a `MarkAwalysVM`, whose setters subclasses
 * implement so they can mark views dirty. The static `inflate` and `bind` factories let the
 * data-binding runtime build the concrete instance for this layout id.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListModel;
import com.ixvivio.community.vm.mark.MarkAwalysVM;

public abstract class ActivityMarkAwalysBinding extends ViewDataBinding {

    /**
     * Binding of an included layout, reached through this field instead of looking up its views
     * again.
     */
    @NonNull
    public final AllListNobarErrBinding include;

    @NonNull
    public final ShimmerRecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final View view;

    @Bindable
    protected BaseListModel mVmdata;

    /**
     * Last view model given to `setVm`; this is the value `getVm` returns.
     */
    @Bindable
    protected MarkAwalysVM mVm;

    /**
     * The concrete binding passes views it has already located, including the binding it built for
     * the included layout.
     */
    protected ActivityMarkAwalysBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AllListNobarErrBinding include, ShimmerRecyclerView rvList,
        SmartRefreshLayout swipeRefreshLayout, TextView title, Toolbar toolBar, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.toolBar = toolBar;
        this.view = view;
    }

    /**
     * Implementations store the value and schedule a rebind of the expressions that use it.
     */
    public abstract void setVmdata(@Nullable BaseListModel vmdata);

    @Nullable
    public BaseListModel getVmdata() {
        // Returns whatever was last set, or null before any call.
        return mVmdata;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setVm(@Nullable MarkAwalysVM vm);

    @Nullable
    public MarkAwalysVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMarkAwalysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the global default component; `attachToRoot` decides whether the new tree
        // is added to `root`.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMarkAwalysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates `R.layout.activity_mark_awalys` and returns the binding registered
        // for it.
        return ViewDataBinding.<ActivityMarkAwalysBinding>inflateInternal(inflater, R.layout.activity_mark_awalys, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMarkAwalysBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMarkAwalysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMarkAwalysBinding>inflateInternal(inflater, R.layout.activity_mark_awalys, null, false, component);
    }
    @NonNull
    public static ActivityMarkAwalysBinding bind(@NonNull View view) {
        // Wraps an already inflated view from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMarkAwalysBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The runtime matches the view against `R.layout.activity_mark_awalys` before the result
        // is cast.
        return (ActivityMarkAwalysBinding)bind(component, view, R.layout.activity_mark_awalys);
    }
}
