/*
 * Abstract binding for the item_chat_right layout: it exposes the row's four views as public
 * fields and holds the vm, item and presenter variables that a subclass's setters must store and
 * bind. The static inflate and bind methods all end in ViewDataBinding, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

/**
 * The view fields are final and set once by the constructor; the variables are protected so the
 * implementation writes them directly before marking its dirty bits.
 */
public abstract class ItemChatRightBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imageView12;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView tvShield;
    // variables
    @Bindable
    protected com.ixvivio.community.vm.chat.ChatMsgVm mVm;
    @Bindable
    protected com.ixvivio.community.model.entity.DialogMessageEntity mItem;
    @Bindable
    protected com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter mPresenter;

    /**
     * _localFieldCount tells ViewDataBinding how many observable ids a subclass may register; the
     * four views arrive already found in the inflated tree.
     */
    protected ItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView12
        , android.widget.TextView textView11
        , android.widget.TextView textView12
        , android.widget.TextView tvShield
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView12 = imageView12;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.tvShield = tvShield;
    }
    /**
     * Setters are abstract so the implementation decides which dirty bits each one raises; the
     * getters just return the last value stored, null until a setter runs.
     */
    public abstract void setVm(@Nullable com.ixvivio.community.vm.chat.ChatMsgVm Vm);
    @Nullable
    public com.ixvivio.community.vm.chat.ChatMsgVm getVm() {
        return mVm;
    }
    public abstract void setItem(@Nullable com.ixvivio.community.model.entity.DialogMessageEntity Item);
    @Nullable
    public com.ixvivio.community.model.entity.DialogMessageEntity getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter);
    @Nullable
    public com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters and the
     * caller adds the view itself.
     */
    @NonNull
    public static ItemChatRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component overloads pass any object through unchecked; the two-argument forms use the
     * default component instead.
     */
    @NonNull
    @Deprecated
    public static ItemChatRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatRightBinding>inflateInternal(inflater, R.layout.item_chat_right, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ItemChatRightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChatRightBinding>inflateInternal(inflater, R.layout.item_chat_right, null, false, component);
    }
    /**
     * Wraps a view that was already inflated; the cast assumes the view came from item_chat_right.
     */
    public static ItemChatRightBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatRightBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemChatRightBinding)bind(component, view, R.layout.item_chat_right);
    }
}
