/*
 * Fills in the activity_searchhistorical binding by locating every view in one pass over the tree
 * and handing the views to the parent constructor in its argument order. The only observed object
 * is the nested empty-list binding: its changes set dirty bit 0x1, a full invalidation sets 0x2,
 * and executing bindings clears the bits and runs the nested binding. Because the layout has no
 * variables or expressions, no view values are written during a rebind.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivitySearchhistoricalBindingImpl extends ActivitySearchhistoricalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The entry for slot 0, the root LinearLayout, records that it
        // contains the empty_list_layout include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        // Maps view ids to slots 2 through 11; mapBindings uses this to place each view it finds
        // into the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ko, 2);
        sViewsWithIds.put(R.id.home_iv_search, 3);
        sViewsWithIds.put(R.id.id_usermgoup_search, 4);
        sViewsWithIds.put(R.id.cannel_tv, 5);
        sViewsWithIds.put(R.id.nist, 6);
        sViewsWithIds.put(R.id.rv_itelist, 7);
        sViewsWithIds.put(R.id.lintv, 8);
        sViewsWithIds.put(R.id.cleartv, 9);
        sViewsWithIds.put(R.id.allmesstv, 10);
        sViewsWithIds.put(R.id.momessagetv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchhistoricalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 12-element array indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchhistoricalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers netLin, which is localFieldId 0 in onFieldChange. Arguments
        // follow the parent's order, not slot order; for example allmesstv is slot 10 and is
        // passed first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.drabenix.astronet.util.yyUtil.ClearableEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.ixvivio.community.databinding.EmptyListLayoutBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which the layout used so that mapBindings could locate it.
        this.mboundView0.setTag(null);
        // Registers netLin as a contained binding so that its changes reach onFieldChange under id
        // 0.
        setContainedBinding(this.netLin);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2L), which stands for no variable, and drops bit 0. The nested
                // binding is invalidated next so that both rebind together.
                mDirtyFlags = 0x2L;
        }
        netLin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the nested binding reports
            // pending work of its own.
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
        // The layout declares no variables: nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the nested binding observes with the same lifecycle.
        netLin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is netLin; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNetLin((com.ixvivio.community.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetLin(com.ixvivio.community.databinding.EmptyListLayoutBinding NetLin, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and requests handling; changes to a
        // specific field are ignored.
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
        synchronized(this) {
            // Flags are cleared under the lock, and nothing here reads them afterwards; all
            // remaining work is running the nested binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(netLin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netLin
        flag 1 (0x2L): null
    flag mapping end*/
}
