/*
 * Connects the chat person settings layout to ActivityChatpersonBinding. Three view ids are given
 * indexes, mapBindings fills an array from the inflated root, and each entry is cast and passed to
 * the parent constructor. setVariable sends each of four variable ids to its own setter, and every
 * setter just stores its value. A dirty-flag word under this object's lock links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityChatpersonBindingImpl extends ActivityChatpersonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 belongs to the root, so these ids take 1 to 3, matching the cast order in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_thumbs_up, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChatpersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChatpersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // bindings[0] is the root layout. Its plain tag is cleared, then setRootTag associates
        // this binding with root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to 0x1, the only flag, while keeping the
                // binding pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are tested in order, and the first match picks the setter and cast. An unknown
        // id returns false. A wrong type throws ClassCastException, while null is stored.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.base.BaseSetVm) variable);
        }
        else if (BR.vmChat == variableId) {
            setVmChat((com.ixvivio.community.vm.chat.ChatPersonAcVM) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixvivio.community.activity.chat.ChatPersonSettingActivity) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.UserTypeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.base.BaseSetVm Vm) {
        // Each setter only stores its value, with no flag set and no rebind requested.
        this.mVm = Vm;
    }

    public void setVmChat(@Nullable com.ixvivio.community.vm.chat.ChatPersonAcVM VmChat) {
        this.mVmChat = VmChat;
    }

    public void setView(@Nullable com.ixvivio.community.activity.chat.ChatPersonSettingActivity View) {
        this.mView = View;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.UserTypeEntity Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pending state. No expression is bound, so no
        // view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
