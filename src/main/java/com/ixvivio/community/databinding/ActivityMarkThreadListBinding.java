/*
 * Declares the typed handle for the activity_mark_thread_list layout. It exposes the views that
 * have ids, the nested binding of the included error page, and two observable variables: a list
 * model and a MarkThreadListVM. inflate creates the view tree and bind wraps one already inflated,
 * and both hand the fixed layout id to ViewDataBinding. ActivityMarkThreadListBindingImpl supplies
 * the setters, which store a variable and schedule a rebind.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.MarkThreadListVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityMarkThreadListBinding extends ViewDataBinding {

    /**
     * Read by layout expressions on every rebind; the getters below return these values as last
     * set, which is null before the first set.
     */
    @Bindable
    protected BaseListModel mVmdata;
    @Bindable
    protected MarkThreadListVM mVm;
    public final LinearLayout fb;
    public final AllListNobarErrBinding include;
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvList;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;
    public final TextView title;
    public final Toolbar toolBar;
    public final TextView tvLocation;
    /**
     * Views arrive positionally from the Impl's bindings array, so the order here must match the
     * casts made there.
     */
    protected ActivityMarkThreadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout fb, AllListNobarErrBinding include, com.cooltechworks.views.shimmer.ShimmerRecyclerView rvList,
                                            com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout, TextView title,
                                            Toolbar toolBar, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fb = fb;
        this.include = include;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.toolBar = toolBar;
        this.tvLocation = tvLocation;
    }

    /**
     * Implemented in ActivityMarkThreadListBindingImpl, where it also marks the vmdata dirty bit
     * so that the refresh layout and the error page update.
     */
    public abstract void setVmdata(@Nullable BaseListModel Vmdata);

    @Nullable
    public BaseListModel getVmdata() {
        return mVmdata;
    }

    public abstract void setVm(@Nullable MarkThreadListVM Vm);

    @Nullable
    public MarkThreadListVM getVm() {
        return mVm;
    }

    /**
     * Delegates with the default binding component, which keeps the deprecated component overload
     * out of caller code.
     */
    @NonNull
    public static ActivityMarkThreadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarkThreadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ActivityMarkThreadListBinding>inflateInternal(inflater, R.layout.activity_mark_thread_list, root, attachToRoot, component);
    }

    /**
     * No parent, so the root view is returned detached.
     */
    @NonNull
    public static ActivityMarkThreadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarkThreadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMarkThreadListBinding>inflateInternal(inflater, R.layout.activity_mark_thread_list, null, false, component);
    }

    public static ActivityMarkThreadListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed on is fixed, so the view must come from activity_mark_thread_list.
     */
    @Deprecated
    public static ActivityMarkThreadListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMarkThreadListBinding)bind(component, view, R.layout.activity_mark_thread_list);
    }
}
