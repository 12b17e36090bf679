/*
 * Declares the typed handle for the activity_mask_list layout. It exposes four views with ids,
 * including the nested binding of the included error page, and two observable variables: a list
 * model and a MaskListVm. inflate builds the tree from the fixed layout id, and bind wraps an
 * existing one. The subclass that ViewDataBinding selects implements both setters and the
 * rebinding.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.MaskListVm;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityMaskListBinding extends ViewDataBinding {

    /**
     * Null until the matching setter runs; layout expressions read these on each rebind.
     */
    @Bindable
    protected BaseListModel mVmdata;
    @Bindable
    protected MaskListVm mVm;
    public final AllListNobarErrBinding include;
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvList;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;
    public final Toolbar toolBar;
    /**
     * Takes views positionally, so callers must pass them in this order; _localFieldCount sizes
     * the table of observable listeners.
     */
    protected ActivityMaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, AllListNobarErrBinding include,
                                      com.cooltechworks.views.shimmer.ShimmerRecyclerView rvList, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout,
                                      Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
    }

    public abstract void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata);

    @Nullable
    public BaseListModel getVmdata() {
        return mVmdata;
    }

    public abstract void setVm(@Nullable MaskListVm Vm);

    @Nullable
    public MaskListVm getVm() {
        return mVm;
    }

    /**
     * Delegates with the default binding component; attachToRoot decides whether the root view is
     * added to root or only sized against it.
     */
    @NonNull
    public static ActivityMaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ActivityMaskListBinding>inflateInternal(inflater, R.layout.activity_mask_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and returns a detached root.
     */
    @NonNull
    public static ActivityMaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMaskListBinding>inflateInternal(inflater, R.layout.activity_mask_list, null, false, component);
    }

    public static ActivityMaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed, so the view must come from activity_mask_list.
     */
    @Deprecated
    public static ActivityMaskListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMaskListBinding)bind(component, view, R.layout.activity_mask_list);
    }
}
