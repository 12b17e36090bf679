/*
 * Declares the typed view fields and the two bindable variables, vm and vmdata, of the
 * activity_message_commnet_new layout, together with static inflate and bind entry points. The
 * setters are abstract: the subclass stores the value, marks it dirty and schedules a rebind. The
 * getters here only return the protected fields. Each factory overload ends in ViewDataBinding
 * with this layout id, and the shorter ones pass DataBindingUtil's default component.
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
import com.ixvivio.community.vm.MessageCommnetNewVm;
import com.ixvivio.community.vm.base.BaseListModel;

public abstract class ActivityMessageCommnetNewBinding extends ViewDataBinding {
    /**
     * A nested binding for the included all_list_nobar_err layout; the parent drives its
     * visibility, its click listener and its status variable.
     */
    @NonNull public final AllListNobarErrBinding include;

    @NonNull public final ShimmerRecyclerView rvList;
    /**
     * Despite the name, this is a SmartRefreshLayout, not the SwipeRefreshLayout used by the
     * comment-screen binding.
     */
    @NonNull public final SmartRefreshLayout swipeRefreshLayout;
    @NonNull public final TextView title;
    @NonNull public final Toolbar toolBar;
    /**
     * Read by the subclass in executeBindings. Assigning the field directly skips the dirty bits,
     * so changes must go through setVmdata.
     */
    @Bindable
    protected BaseListModel mVmdata;
    @Bindable protected MessageCommnetNewVm mVm;

    protected ActivityMessageCommnetNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AllListNobarErrBinding include, ShimmerRecyclerView rvList, SmartRefreshLayout swipeRefreshLayout,
                                               TextView title, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.toolBar = toolBar;
    }

    /**
     * Null is accepted; the observables read from vmdata are then treated as absent and their
     * values default to 0.
     */
    public abstract void setVmdata(@Nullable BaseListModel vmdata);

    public BaseListModel getVmdata() {
        return mVmdata;
    }

    public abstract void setVm(@Nullable MessageCommnetNewVm vm);

    /**
     * Returns the last value passed to setVm, or null before any call.
     */
    public MessageCommnetNewVm getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMessageCommnetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageCommnetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id is mapped to a subclass of this abstract type.
        return (ActivityMessageCommnetNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_commnet_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageCommnetNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageCommnetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
        return (ActivityMessageCommnetNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_commnet_new, null, false, component);
    }

    public static ActivityMessageCommnetNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageCommnetNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating; the view must be the root of this
        // layout.
        return (ActivityMessageCommnetNewBinding)bind(component, view, R.layout.activity_message_commnet_new);
    }
}
