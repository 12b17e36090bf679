/*
 * Exposes the fifteen child views of item_today_highlight_bind_layout_all_demo as final fields.
 * Only imageView is typed more narrowly than View. It declares no bindable variables, so it
 * carries views but no data. Callers inflate or bind through the static methods, which pass the
 * layout id to ViewDataBinding and return the binding created for it. Any text, images or click
 * handling must be applied by the caller through these fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public abstract class ItemTodayHighlightBindLayoutAllDemoBinding extends ViewDataBinding {
    /**
     * Typed as plain View. Callers must cast before using widget-specific methods, and a wrong
     * cast fails at run time.
     */
    @NonNull
    public final View cbMyFavorite;
    @NonNull
    public final View followBtnInList;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View ivComment;
    @NonNull
    public final View ivHeadPortrait;
    @NonNull
    public final View ivHeadPortrait1;
    @NonNull
    public final View ivShare;
    @NonNull
    public final View tvCommentNum;
    @NonNull
    public final View tvCreateTime;
    @NonNull
    public final View tvMyFavoriteNum;
    @NonNull
    public final View tvNumOfView;
    @NonNull
    public final View tvShareNum;
    @NonNull
    public final View tvTitle;
    @NonNull
    public final View tvTitle1;
    @NonNull
    public final View tvTitle2;
    /**
     * Arguments come in alphabetical order of field name, not layout order. A subclass must pass
     * each view to the matching position.
     */
    protected ItemTodayHighlightBindLayoutAllDemoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View cbMyFavorite, View followBtnInList, ImageView imageView,
        View ivComment, View ivHeadPortrait, View ivHeadPortrait1, View ivShare, View tvCommentNum,
        View tvCreateTime, View tvMyFavoriteNum, View tvNumOfView, View tvShareNum, View tvTitle,
        View tvTitle1, View tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbMyFavorite = cbMyFavorite;
        this.followBtnInList = followBtnInList;
        this.imageView = imageView;
        this.ivComment = ivComment;
        this.ivHeadPortrait = ivHeadPortrait;
        this.ivHeadPortrait1 = ivHeadPortrait1;
        this.ivShare = ivShare;
        this.tvCommentNum = tvCommentNum;
        this.tvCreateTime = tvCreateTime;
        this.tvMyFavoriteNum = tvMyFavoriteNum;
        this.tvNumOfView = tvNumOfView;
        this.tvShareNum = tvShareNum;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @NonNull
    public static ItemTodayHighlightBindLayoutAllDemoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTodayHighlightBindLayoutAllDemoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemTodayHighlightBindLayoutAllDemoBinding>inflateInternal(inflater, R.layout.item_today_highlight_bind_layout_all_demo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTodayHighlightBindLayoutAllDemoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTodayHighlightBindLayoutAllDemoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root is neither attached to a parent nor given parent layout parameters.
        return ViewDataBinding.<ItemTodayHighlightBindLayoutAllDemoBinding>inflateInternal(inflater, R.layout.item_today_highlight_bind_layout_all_demo, null, false, component);
    }

    public static ItemTodayHighlightBindLayoutAllDemoBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTodayHighlightBindLayoutAllDemoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects a view inflated from item_today_highlight_bind_layout_all_demo.
        return (ItemTodayHighlightBindLayoutAllDemoBinding)bind(component, view, R.layout.item_today_highlight_bind_layout_all_demo);
    }
}
