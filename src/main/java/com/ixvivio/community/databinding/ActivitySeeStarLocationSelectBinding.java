/*
 * Binds the activity_see_star_location_select layout, exposing a toolbar, a menu button, a list
 * and the androidx SwipeRefreshLayout wrapped around it as final fields. There are no bindable
 * variables. The static inflate methods create the view tree, and bind attaches to an existing
 * one; both go through ViewDataBinding with R.layout.activity_see_star_location_select.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvivio.community.R;

public abstract class ActivitySeeStarLocationSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnMenu;
    @NonNull
    public final RecyclerView rvList;
    /**
     * This is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by the search
     * screen, so refresh calls differ between the two screens.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolBar;

    /**
     * Views are stored exactly as passed; _localFieldCount is forwarded for the base class's field
     * tracking.
     */
    protected ActivitySeeStarLocationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView btnMenu, RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout,
                                                   Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
    }

    /**
     * Delegates with the default component; attachToRoot controls whether the result joins root.
     */
    @NonNull
    public static ActivitySeeStarLocationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component path; the parent-aware inflates end here in inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivitySeeStarLocationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeeStarLocationSelectBinding>inflateInternal(inflater, R.layout.activity_see_star_location_select,
                root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attaching, using the default component.
     */
    @NonNull
    public static ActivitySeeStarLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, giving a standalone view.
     */
    @NonNull
    @Deprecated
    public static ActivitySeeStarLocationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeeStarLocationSelectBinding>inflateInternal(inflater, R.layout.activity_see_star_location_select,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_see_star_location_select, using the default
     * component.
     */
    public static ActivitySeeStarLocationSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeeStarLocationSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view comes from activity_see_star_location_select.
        return (ActivitySeeStarLocationSelectBinding)bind(component, view, R.layout.activity_see_star_location_select);
    }
}
