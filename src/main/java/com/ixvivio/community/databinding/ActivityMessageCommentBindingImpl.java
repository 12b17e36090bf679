/*
 * Binds the comment-message layout: it finds every view once through mapBindings, registers the
 * nested empty-list binding as a child, and on a full pass applies one fixed setting to the
 * refresh layout. A bit mask records pending work. invalidateAll sets 0x2 for the whole-layout
 * pass, and a change reported by netLin sets 0x1. executeBindings takes that mask and clears it
 * under the lock. It applies the colour binding only when 0x2 was set, then always hands over to
 * netLin so the included layout rebinds itself.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMessageCommentBindingImpl extends ActivityMessageCommentBinding {

    /**
     * Eight view slots in all: slot 2, the inner LinearLayout, hosts the empty_list_layout
     * include, whose binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"empty_list_layout"},
            new int[] {3},
            new int[] {R.layout.empty_list_layout});
        // Views that need only an id lookup are given fixed slots 4 to 7, so mapBindings can place
        // them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.empty_lin, 6);
        sViewsWithIds.put(R.id.no_login_one, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Guarded by synchronized(this) wherever it is read or written; the start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array whose indices match the static tables: 0 is the
        // root, 1 the refresh layout, 2 the include host, 3 netLin, and 4 to 7 the views that need
        // only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means one observed slot, slot 0, which onFieldChange maps to
        // netLin.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixvivio.community.databinding.EmptyListLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers netLin as a child so its change notifications reach onFieldChange with slot 0.
        setContainedBinding(this.netLin);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit; netLin is invalidated directly on the next line, so
                // 0x1 is not needed here.
                mDirtyFlags = 0x2L;
        }
        netLin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit of this binding is set, otherwise defers to the
            // child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (netLin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true and stores nothing, because this binding holds no variables to
        // assign.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that observers inside the included layout follow the same lifecycle.
        netLin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, netLin, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNetLin((com.ixvivio.community.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetLin(com.ixvivio.community.databinding.EmptyListLayoutBinding NetLin, int fieldId) {
        // Only a BR._all notification, meaning the child's whole state changed, marks bit 0x1.
        // Notifications about single fields are left to the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full pass; a child change alone gives 0x1 & 0x2 = 0 and skips it.
            com.ixvivio.community.bind.DatabindKt.com_srl_color(this.swipeRefreshLayout, true);
        }
        // Always called, whatever the mask, so the included layout applies any bindings it still
        // has pending.
        executeBindingsOn(netLin);
    }
    /* flag mapping
        flag 0 (0x1L): netLin
    flag mapping end*/
}
