/*
 * Abstract handle for the multi-follow row. It holds the follow button, head portrait, two title
 * texts and root layout. It also holds three bindable variables: a Context, a click presenter and
 * a FollowAndThreadEntity item. The getters return whatever the concrete setters last stored, and
 * the setters are abstract and defined by the concrete binding. The inflate and bind factories
 * build or wrap item_message_follow_new_mul_layout, filling in the default component when none is
 * given and casting the result to this type.
 */
package com.ixvivio.community.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.FollowAndThreadEntity;

public abstract class ItemMessageFollowNewMulLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView followBtnInList;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivHeadPortrait;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    /**
     * All three variables are null until their setter runs, and the getters return them without
     * any check.
     */
    @Bindable
    protected Context mAc;
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected FollowAndThreadEntity mItem;

    /**
     * Only stores the five views; nothing here reads the variables.
     */
    protected ItemMessageFollowNewMulLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView followBtnInList, com.google.android.material.imageview.ShapeableImageView ivHeadPortrait
        , androidx.constraintlayout.widget.ConstraintLayout rootView, TextView tvTitle
        , TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followBtnInList = followBtnInList;
        this.ivHeadPortrait = ivHeadPortrait;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Nullable
    public Context getAc() {
        return mAc;
    }
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    @Nullable
    public FollowAndThreadEntity getItem() {
        return mItem;
    }

    /**
     * Provides one setter per bindable variable, each defined by the concrete binding.
     */
    public abstract void setAc(@Nullable android.content.Context Ac);
    public abstract void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter);
    public abstract void setItem(@Nullable com.ixvivio.community.model.entity.FollowAndThreadEntity Item);


    @NonNull
    public static ItemMessageFollowNewMulLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFollowNewMulLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageFollowNewMulLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_follow_new_mul_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageFollowNewMulLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFollowNewMulLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemMessageFollowNewMulLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_follow_new_mul_layout, null, false, component);
    }
    @NonNull
    public static ItemMessageFollowNewMulLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageFollowNewMulLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemMessageFollowNewMulLayoutBinding)bind(component, view, R.layout.item_message_follow_new_mul_layout);
    }

}
