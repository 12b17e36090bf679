/*
 * Declares the data-binding side of the item_message_comment_detail_level1_layout row: nine child
 * views plus three bindable variables, a TodayHighlightNewVM, an ItemClickPresenter and a
 * CommunityEntity item. The setters are abstract, so a concrete subclass decides how each variable
 * reaches the views, while the getters return the stored field. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout's id, the shorter forms
 * supplying DataBindingUtil.getDefaultComponent().
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.CommunityEntity;
import com.ixvivio.community.vm.TodayHighlightNewVM;

public abstract class ItemMessageCommentDetailLevel1LayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivHeadPortrait;

    @NonNull
    public final View line;

    @NonNull
    public final MyCheckBox myCheckBox;

    @NonNull
    public final TextView replyYtv;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvThumbsUpNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * mVm, mPresenter and mItem are written by the subclass setters; each getter returns the last
     * stored value, or null before any set.
     */
    @Bindable
    protected TodayHighlightNewVM mVm;

    @Bindable
    protected ItemClickPresenter mPresenter;

    @Bindable
    protected CommunityEntity mItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observables the
     * subclass can register; the views arrive already located and are only stored.
     */
    protected ItemMessageCommentDetailLevel1LayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView ivHeadPortrait, View line,
        MyCheckBox myCheckBox, TextView replyYtv, TextView tvCommentContent, TextView tvMore,
        TextView tvThumbsUpNum, TextView tvTime, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPortrait = ivHeadPortrait;
        this.line = line;
        this.myCheckBox = myCheckBox;
        this.replyYtv = replyYtv;
        this.tvCommentContent = tvCommentContent;
        this.tvMore = tvMore;
        this.tvThumbsUpNum = tvThumbsUpNum;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    public abstract void setVm(@Nullable TodayHighlightNewVM vm);

    @Nullable
    public TodayHighlightNewVM getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable CommunityEntity item);

    @Nullable
    public CommunityEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMessageCommentDetailLevel1LayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes whatever default component DataBindingUtil holds at call time and forwards to the
        // component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageCommentDetailLevel1LayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMessageCommentDetailLevel1LayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_level1_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageCommentDetailLevel1LayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageCommentDetailLevel1LayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is not attached and its layout params are not resolved against a
        // container.
        return ViewDataBinding.<ItemMessageCommentDetailLevel1LayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_level1_layout, null, false, component);
    }

    public static ItemMessageCommentDetailLevel1LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageCommentDetailLevel1LayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; the layout id tells the lookup
        // which binding class to produce.
        return (ItemMessageCommentDetailLevel1LayoutBinding)bind(component, view, R.layout.item_message_comment_detail_level1_layout);
    }
}
