/*
 * Connects the chat message layout to ActivityChatMsgBinding. A static table gives each of twelve
 * view ids an index, and the constructor has mapBindings walk the inflated root into an array.
 * Every index, cast to its view type, is then passed to the parent constructor. One dirty-flag
 * word, used under this object's lock, links invalidateAll (which sets it), hasPendingBindings
 * (which tests it) and executeBindings (which takes and clears it). The single variable is only
 * stored.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityChatMsgBindingImpl extends ActivityChatMsgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array. Index 0 is kept for the root, so the ids
        // take 1 to 12. Each index must match the cast at the same position in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_send, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.edt_send_msg, 3);
        sViewsWithIds.put(R.id.lay_send_msg, 4);
        sViewsWithIds.put(R.id.layout_edit, 5);
        sViewsWithIds.put(R.id.panel_container, 6);
        sViewsWithIds.put(R.id.panel_emotion, 7);
        sViewsWithIds.put(R.id.panel_switch_layout, 8);
        sViewsWithIds.put(R.id.rec, 9);
        sViewsWithIds.put(R.id.smart_refresh, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.v_face, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChatMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root at index 0 plus the twelve ids in sViewsWithIds. A new
        // view id needs a higher count and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChatMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.effective.android.panel.view.content.RelativeContentContainer) bindings[2]
            , (com.ixvivio.community.view.mention.edit.MentionEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.effective.android.panel.view.panel.PanelContainer) bindings[6]
            , (com.effective.android.panel.view.panel.PanelView) bindings[7]
            , (com.effective.android.panel.view.PanelSwitchLayout) bindings[8]
            , (com.ixvivio.community.view.AutoHidePanelRecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // bindings[0] is the root layout. Its plain tag is cleared after mapping, and setRootTag
        // then associates this binding with root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with every bit set, so the binding counts as pending even before this
        // narrows it to 0x1, the only flag defined.
        synchronized(this) {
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
        // Only BR.vm is accepted, and any other id returns false. A wrong type fails the cast with
        // ClassCastException, while null is stored as is.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.chat.ChatMsgVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no flag is set and no rebind is requested.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.chat.ChatMsgVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so hasPendingBindings is false afterwards.
        // No expression is bound here, so no view is written.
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
