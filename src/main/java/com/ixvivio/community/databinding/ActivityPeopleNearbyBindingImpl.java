/*
 * Concrete binding for the people-nearby layout that wires an included empty_list_layout binding
 * into its own rebinding cycle. Construction maps seven views (the root, the include and five
 * views with ids) into an array, hands them to the superclass and marks everything dirty.
 * mDirtyFlags is shared under this object's lock. invalidateAll, onChangeErrLayout and
 * executeBindings all write it, and hasPendingBindings reads it together with the nested binding's
 * own state. The only variable accepted is the activity, which is stored in mAc.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityPeopleNearbyBindingImpl extends ActivityPeopleNearbyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count given to mapBindings; slot 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) contains one include tagged empty_list_layout; it lands at
        // bindings[1] and is inflated from R.layout.empty_list_layout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        // Views with ids fill slots 2 to 6, and the constructor casts each slot to a fixed view
        // type, so changing an index here requires the matching cast below to change too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_menu, 2);
        sViewsWithIds.put(R.id.img_clear, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.tv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPeopleNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns a 7-entry array indexed as set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPeopleNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for the included errLayout binding, the id
        // that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixvivio.community.databinding.EmptyListLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of errLayout, so a rebind requested by the include is
        // routed through this binding.
        setContainedBinding(this.errLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout file put on the root, since it only served to find the
        // view during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping lists as null, meaning a full rebind; the
                // errLayout bit 0x1 stays clear because the include is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        errLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so this check is consistent
            // with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts as pending for this binding too.
        if (errLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.ac returns false, so callers can tell the variable was not
        // recognised here; a value of the wrong type throws ClassCastException.
        if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.PeopleNearbyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAc(@Nullable com.ixvivio.community.activity.PeopleNearbyActivity Ac) {
        this.mAc = Ac;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the include observes lifecycle-aware data under the same
        // lifecycle as this binding.
        errLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrLayout((com.ixvivio.community.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrLayout(com.ixvivio.community.databinding.EmptyListLayoutBinding ErrLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; changes to single properties return
        // false.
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
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(errLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
