/*
 * Declares the typed handle for the activity_mark_point_list layout. It holds one final field per
 * view that has an id, including two nested bindings for the included error pages, plus four
 * observable variables that layout expressions read. Callers get an instance through inflate,
 * which builds the view tree, or bind, which wraps a view tree already inflated from the same
 * layout. Both paths go through ViewDataBinding, which picks the concrete subclass. That subclass
 * implements the four abstract setters, and each getter returns whatever its setter last stored,
 * possibly null.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListHisModel;
import com.ixvivio.community.vm.base.BaseListModel;
import com.ixvivio.community.vm.mark.MarkPointListVm;
import com.ixvivio.community.vm.mark.MarkPointSearchVm;

public abstract class ActivityMarkPointListBinding extends ViewDataBinding {

    @Bindable
    protected BaseListModel mVmdata;
    @Bindable
    protected BaseListHisModel mVmdata2;
    @Bindable
    protected MarkPointListVm mVm;
    @Bindable
    protected MarkPointSearchVm mVm2;
    public final TextView cannelTv;
    public final ConstraintLayout conDelete;
    public final ImageView homeIvSearch;
    public final ImageView imgDelete;
    public final PageListHistoryErrBinding include;
    public final PageListErrBinding include1;
    public final ImageView ivBack;
    public final LinearLayout linEt;
    public final RecyclerView rvList;
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvList2;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout2;
    public final ConstraintLayout toolBar;
    public final LinearLayout tvCreate;
    public final TextView tvDeviceFinish;
    public final TextView tvHistory;
    public final TextView tvHistoryDeleteAll;
    public final com.drabenix.astronet.util.yyUtil.ClearableEditText tvSearch;
    /**
     * Receives views already located by the subclass, and _localFieldCount tells ViewDataBinding
     * how many observable slots to reserve for change listeners. Every view argument is
     * positional, so two ImageView or TextView arguments passed in swapped order would still
     * compile but bind the wrong views.
     */
    protected ActivityMarkPointListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cannelTv,
                                           ConstraintLayout conDelete, ImageView homeIvSearch, ImageView imgDelete, PageListHistoryErrBinding include,
                                           PageListErrBinding include1, ImageView ivBack, LinearLayout linEt, RecyclerView rvList,
                                           com.cooltechworks.views.shimmer.ShimmerRecyclerView rvList2, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout2,
                                           ConstraintLayout toolBar, LinearLayout tvCreate, TextView tvDeviceFinish, TextView tvHistory,
                                           TextView tvHistoryDeleteAll, com.drabenix.astronet.util.yyUtil.ClearableEditText tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cannelTv = cannelTv;
        this.conDelete = conDelete;
        this.homeIvSearch = homeIvSearch;
        this.imgDelete = imgDelete;
        this.include = include;
        this.include1 = include1;
        this.ivBack = ivBack;
        this.linEt = linEt;
        this.rvList = rvList;
        this.rvList2 = rvList2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshLayout2 = swipeRefreshLayout2;
        this.toolBar = toolBar;
        this.tvCreate = tvCreate;
        this.tvDeviceFinish = tvDeviceFinish;
        this.tvHistory = tvHistory;
        this.tvHistoryDeleteAll = tvHistoryDeleteAll;
        this.tvSearch = tvSearch;
    }

    public abstract void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata);

    @Nullable
    public BaseListModel getVmdata() {
        return mVmdata;
    }

    public abstract void setVmdata2(@Nullable BaseListHisModel Vmdata2);

    @Nullable
    public BaseListHisModel getVmdata2() {
        return mVmdata2;
    }

    public abstract void setVm(@Nullable MarkPointListVm Vm);

    @Nullable
    public MarkPointListVm getVm() {
        return mVm;
    }

    public abstract void setVm2(@Nullable MarkPointSearchVm Vm2);

    @Nullable
    public MarkPointSearchVm getVm2() {
        return mVm2;
    }

    /**
     * Delegates with the default binding component; with attachToRoot false the returned root is
     * only sized against root and is not added to it.
     */
    @NonNull
    public static ActivityMarkPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarkPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_mark_point_list and returns it typed as this
        // class, so the layout must bind to this class.
        return ViewDataBinding.<ActivityMarkPointListBinding>inflateInternal(inflater, R.layout.activity_mark_point_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root is returned detached.
     */
    @NonNull
    public static ActivityMarkPointListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarkPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMarkPointListBinding>inflateInternal(inflater, R.layout.activity_mark_point_list, null, false, component);
    }

    /**
     * The layout id passed on is fixed, so the view must come from activity_mark_point_list.
     */
    public static ActivityMarkPointListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMarkPointListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMarkPointListBinding)bind(component, view, R.layout.activity_mark_point_list);
    }
}
