/*
 * Binds the activity_search_new layout. It holds a final reference to each identified view, a
 * nested binding for an included error layout, and three bindable variables: an activity, a view
 * model and a list model. Instances come from the static inflate methods, which inflate the
 * layout, or from bind, which attaches to a view already inflated from it; every path ends in
 * ViewDataBinding with R.layout.activity_search_new. The variable setters are abstract, so only a
 * concrete subclass decides how a value is stored and rebound, while the getters here read the
 * protected fields.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.SearchNewActivity;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;
import com.ixvivio.community.vm.SearchNewVM;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivitySearchNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView cannelTv;
    @NonNull
    public final ImageView homeIvSearch;
    @NonNull
    public final ClearableEditText idUsermgoupSearch;
    @NonNull
    public final TextView imageTv;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgNodata;
    /**
     * Binding of the included error layout rather than a plain view; the views inside that layout
     * are reached through this object, not through fields of this class.
     */
    @NonNull
    public final AllListNobarErrBinding include;
    @NonNull
    public final LinearLayout ko;
    @NonNull
    public final ShimmerRecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView totalTv;
    @NonNull
    public final TextView tvDeviceFinish;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvHistoryDeleteAll;
    @NonNull
    public final ConstraintLayout typeLin;
    @NonNull
    public final TextView userTv;
    @NonNull
    public final View view1;
    @NonNull
    public final RecyclerView vrvHistory;
    /**
     * Backing fields for the three variables: getAc, getVm and getVmdata return them directly, so
     * each stays null until the subclass's setter stores something.
     */
    @Bindable
    protected SearchNewActivity mAc;
    @Bindable
    protected SearchNewVM mVm;
    @Bindable
    protected BaseListModel mVmdata;

    protected ActivitySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView cannelTv, ImageView homeIvSearch, ClearableEditText idUsermgoupSearch, TextView imageTv,
                                       ImageView imgDelete, ImageView imgNodata, AllListNobarErrBinding include, LinearLayout ko,
                                       ShimmerRecyclerView rvList, SmartRefreshLayout swipeRefreshLayout, TextView totalTv,
                                       TextView tvDeviceFinish, TextView tvHistory, TextView tvHistoryDeleteAll, ConstraintLayout typeLin,
                                       TextView userTv, View view1, RecyclerView vrvHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cannelTv = cannelTv;
        this.homeIvSearch = homeIvSearch;
        this.idUsermgoupSearch = idUsermgoupSearch;
        this.imageTv = imageTv;
        this.imgDelete = imgDelete;
        this.imgNodata = imgNodata;
        this.include = include;
        this.ko = ko;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalTv = totalTv;
        this.tvDeviceFinish = tvDeviceFinish;
        this.tvHistory = tvHistory;
        this.tvHistoryDeleteAll = tvHistoryDeleteAll;
        this.typeLin = typeLin;
        this.userTv = userTv;
        this.view1 = view1;
        this.vrvHistory = vrvHistory;
    }

    /**
     * Abstract: the concrete subclass decides how the list model is stored and rebound. getVmdata
     * only reflects what that subclass writes into mVmdata.
     */
    public abstract void setVmdata(@Nullable BaseListModel vmdata);

    @Nullable
    public BaseListModel getVmdata() {
        return mVmdata;
    }

    /**
     * Same contract as setVmdata, for the activity held in mAc.
     */
    public abstract void setAc(@Nullable SearchNewActivity ac);

    @Nullable
    public SearchNewActivity getAc() {
        return mAc;
    }

    /**
     * Same contract as setVmdata, for the view model held in mVm.
     */
    public abstract void setVm(@Nullable SearchNewVM vm);

    @Nullable
    public SearchNewVM getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is
     * added to root; with a null root, pass false.
     */
    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; both parent-aware inflate paths end here in
     * inflateInternal with this class's layout id.
     */
    @NonNull
    @Deprecated
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchNewBinding>inflateInternal(inflater, R.layout.activity_search_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No-parent variant with an explicit component: it passes null and false to inflateInternal,
     * so the result is never attached anywhere.
     */
    @NonNull
    @Deprecated
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchNewBinding>inflateInternal(inflater, R.layout.activity_search_new, null, false, component);
    }

    /**
     * For a view that was already inflated from activity_search_new; uses the default component.
     */
    public static ActivitySearchNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind producing a binding for R.layout.activity_search_new,
        // so the view must come from that layout.
        return (ActivitySearchNewBinding)bind(component, view, R.layout.activity_search_new);
    }
}
