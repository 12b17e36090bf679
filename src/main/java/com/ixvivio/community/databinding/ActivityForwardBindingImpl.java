/*
 * Supplies the concrete binding for activity_forward, a layout with no variables of its own. It
 * owns the included empty_list_layout binding netLin, observes it as local field 0, and passes
 * invalidation, pending-work checks, lifecycle owner and binding passes down to it. Its own pass
 * applies com_srl_color to the swipe-refresh layout, and only after invalidateAll.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityForwardBindingImpl extends ActivityForwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 is the slot count; index 2 is the parent LinearLayout, into which
        // empty_list_layout is included at binding slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
                        new String[]{"empty_list_layout"},
                        new int[]{3},
                        new int[]{com.ixvivio.community.R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views with no expressions, placed at slots 4 to 7.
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

    private long mDirtyFlags = -1L;

    public ActivityForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the netLin child binding in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (com.ixvivio.community.databinding.EmptyListLayoutBinding) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // assign fields to views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers netLin as a child so that its changes report back through onFieldChange with
        // slot 0.
        setContainedBinding(this.netLin);
        this.swipeRefreshLayout.setTag(null);
        // set super root
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is needed: it is the one executeBindings checks before reapplying the
            // refresh-layout colour.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also rewrites the included layout.
        netLin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (netLin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so no id is matched and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetLin((com.ixvivio.community.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetLin(com.ixvivio.community.databinding.EmptyListLayoutBinding NetLin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 only schedules a pass; the child is rebound at the end of every pass
                    // regardless of this bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe lifecycle-aware data as well.
        netLin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on passes after invalidateAll, which in practice means the first pass and
            // explicit full refreshes.
            com.ixvivio.community.bind.DatabindKt.com_srl_color(this.swipeRefreshLayout, true);
        }
        // Runs on every pass so the child's pending changes are flushed together with this layout.
        com.ixvivio.community.databinding.EmptyListLayoutBinding.executeBindingsOn(netLin);
    }
    /* flag mapping
        flag 0 (0x1L): netLin
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
