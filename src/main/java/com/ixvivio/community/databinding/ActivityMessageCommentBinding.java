/*
 * Exposes the views of the activity_message_comment layout as typed final fields, and offers
 * static entry points that either inflate that layout or attach to a view that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_message_comment, so the object returned is the subclass mapped to that layout.
 * The shorter overloads only add DataBindingUtil's default component. The fields are set once in
 * the constructor and never reassigned.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixvivio.community.R;

/**
 * Abstract so that callers depend only on the view fields and factories, while dirty tracking and
 * rebinding live in the concrete subclass.
 */
public abstract class ActivityMessageCommentBinding extends ViewDataBinding {
    @NonNull public final LinearLayout emptyLin;
    /**
     * A nested binding for the included empty_list_layout, not a plain view, so the views inside
     * it are reached through this object.
     */
    @NonNull public final EmptyListLayoutBinding netLin;
    @NonNull public final TextView noLoginOne;
    @NonNull public final ShimmerRecyclerView rvList;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final Toolbar toolBar;

    protected ActivityMessageCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout emptyLin, EmptyListLayoutBinding netLin, TextView noLoginOne, ShimmerRecyclerView rvList,
                                            SwipeRefreshLayout swipeRefreshLayout, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLin = emptyLin;
        this.netLin = netLin;
        this.noLoginOne = noLoginOne;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the new hierarchy is added to root; with
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id is mapped to a subclass of this abstract type.
        return (ActivityMessageCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (ActivityMessageCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_comment, null, false, component);
    }

    public static ActivityMessageCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing hierarchy instead of inflating one; the view passed in must be the
        // root of this layout.
        return (ActivityMessageCommentBinding)bind(component, view, R.layout.activity_message_comment);
    }
}
