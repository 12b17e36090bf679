/*
 * Binds the thumbs-up screen, which has no variables and one included empty_list_layout. Its only
 * expression is a DatabindKt.com_srl_color call on the swipe refresh layout, applied after each
 * full invalidation. The rest forwards to the included netLin binding. Its invalidation, pending
 * state, lifecycle owner and each binding pass follow this binding's own, so parent and include
 * always update together.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

public class ActivityThumbsUpBindingImpl extends ActivityThumbsUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 9 slots. The view at index 2 holds an include of empty_list_layout,
        // and that include's binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"empty_list_layout"},
            new int[] {3},
            new int[] {com.ixvivio.community.R.layout.empty_list_layout});
        // Views with an id but no binding tag are found by id and placed at indexes 4 to 8. Index
        // 1, the swipe refresh layout, is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.tool_bar, 4);
        sViewsWithIds.put(com.ixvivio.community.R.id.title_tv, 5);
        sViewsWithIds.put(com.ixvivio.community.R.id.rv_list, 6);
        sViewsWithIds.put(com.ixvivio.community.R.id.empty_lin, 7);
        sViewsWithIds.put(com.ixvivio.community.R.id.no_login_one, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityThumbsUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityThumbsUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, which setContainedBinding fills with netLin.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixvivio.community.databinding.EmptyListLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registering netLin as contained routes its change reports to onFieldChange through slot
        // 0 and ties its rebinding to this binding.
        setContainedBinding(this.netLin);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for expressions with no variable, so the next pass reapplies
                // com_srl_color. netLin is invalidated as well, so the included views rebind too.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included binding counts as pending here.
        if (netLin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        netLin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetLin((com.ixvivio.community.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and asks for a rebind. The included views then update through
     * executeBindingsOn, which runs on every pass.
     */
    private boolean onChangeNetLin(com.ixvivio.community.databinding.EmptyListLayoutBinding NetLin, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x2, so com_srl_color runs once after construction and
        // once after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_srl_color(this.swipeRefreshLayout, true);
        }
        // Runs netLin's own pending bindings within this pass, so the include updates together
        // with its parent.
        executeBindingsOn(netLin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netLin
        flag 1 (0x2L): null
    flag mapping end*/
}
