/*
 * Declares the handle for the demo follow-row layout: five public view references and no bound
 * variables. The inflate and bind factories fill in the default component where none is given.
 * They go through the base class with this layout's id and cast the result to this type. The
 * concrete subclass locates the views and supplies them to the constructor.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ItemMessageFollowNewLayoutDemoBinding extends ViewDataBinding {

    /**
     * These are typed as plain View, so callers get no TextView or image view methods through
     * these fields.
     */
    @NonNull
    public final View followBtnInList;
    @NonNull
    public final View ivHeadPortrait;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final View tvTitle;
    @NonNull
    public final View tvTitle2;

    /**
     * Only stores the views; the local field count is handed to the base class.
     */
    protected ItemMessageFollowNewLayoutDemoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View followBtnInList, View ivHeadPortrait, androidx.constraintlayout.widget.ConstraintLayout rootView
        , View tvTitle, View tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followBtnInList = followBtnInList;
        this.ivHeadPortrait = ivHeadPortrait;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }


    @NonNull
    public static ItemMessageFollowNewLayoutDemoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFollowNewLayoutDemoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageFollowNewLayoutDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_follow_new_layout_demo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageFollowNewLayoutDemoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFollowNewLayoutDemoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemMessageFollowNewLayoutDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_follow_new_layout_demo, null, false, component);
    }
    @NonNull
    public static ItemMessageFollowNewLayoutDemoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageFollowNewLayoutDemoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemMessageFollowNewLayoutDemoBinding)bind(component, view, R.layout.item_message_follow_new_layout_demo);
    }

}
