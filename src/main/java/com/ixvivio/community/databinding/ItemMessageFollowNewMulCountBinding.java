/*
 * Abstract handle for the follow count row: a root ConstraintLayout and one bindable
 * FollowAndThreadEntity item. The item is stored here but changed only through the subclass's
 * setItem, which marks it dirty and asks for a rebind. The inflate and bind factories fill in the
 * default component when none is given, use this layout's id, and cast the result to this type.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.FollowAndThreadEntity;

public abstract class ItemMessageFollowNewMulCountBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Marked bindable so that setItem can notify BR.item listeners, and getItem returns it
     * unchanged.
     */
    @Bindable
    protected FollowAndThreadEntity mItem;

    /**
     * Stores the root view; the watched-field count goes to the base class.
     */
    protected ItemMessageFollowNewMulCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    @Nullable
    public FollowAndThreadEntity getItem() {
        return mItem;
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind so the count text
     * follows the new item.
     */
    public abstract void setItem(@Nullable com.ixvivio.community.model.entity.FollowAndThreadEntity Item);


    @NonNull
    public static ItemMessageFollowNewMulCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFollowNewMulCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageFollowNewMulCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_follow_new_mul_count, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageFollowNewMulCountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFollowNewMulCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemMessageFollowNewMulCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_follow_new_mul_count, null, false, component);
    }
    @NonNull
    public static ItemMessageFollowNewMulCountBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageFollowNewMulCountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemMessageFollowNewMulCountBinding)bind(component, view, R.layout.item_message_follow_new_mul_count);
    }

}
