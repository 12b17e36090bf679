/*
 * Picks the empty-state message shown in textView13 from the Integer vmdata. setVmdata stores the
 * value, sets a dirty bit and requests a rebind. Later, executeBindings clears the bits under the
 * lock and recomputes the text whenever vmdata or the initial bit is set. It chooses the context0
 * string when vmdata is zero or null and the context1 string otherwise. The constructor finishes
 * view mapping and then calls invalidateAll, so the first pass runs even if vmdata is never set.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentUserNotFoundWorkNewBindingImpl extends FragmentUserNotFoundWorkNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imageView2 is located by id, landing at slot 2 to match the cast in the private
        // constructor. Slots 0 and 1 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 2);
    }

    public FragmentUserNotFoundWorkNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 3-slot array indexed by tag or id, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserNotFoundWorkNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because vmdata is a plain Integer, not an observable, so
        // nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The views were located by their binding tags; those tags are cleared once the references
        // are held.
        this.emptyLin.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. The 0x3 mask in executeBindings treats it like a vmdata
                // change, which forces the text to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so a caller setting variables by id can tell this
        // layout ignores it.
        if (BR.vmdata == variableId) {
            setVmdata((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Whatever value was set last before the next pass is the one executeBindings reads.
     */
    public void setVmdata(@Nullable Integer Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVmdata racing with this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmdataText = null;
        java.lang.Integer vmdata = mVmdata;
        int vmdataInt0 = 0;
        boolean vmdataIsZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null value is read as 0, so null picks the context0 string just like an
                // explicit 0. For example, vmdata 3 gives vmdataIsZero false and the context1
                // string.
                if (vmdata != null) {
                    // read vmdata.toInt()
                    vmdataInt0 = vmdata.intValue();
                }


                // read (vmdata.toInt()) == (0)
                vmdataIsZero = (vmdataInt0) == (0);
            // Bits 0x4 and 0x8 only record which branch was taken; nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmdataIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (vmdata.toInt()) == (0) ? @string/com_work_user_not_found_context0 : @string/com_work_user_not_found_context1
                vmdataText = ((vmdataIsZero) ? (textView13.getResources().getString(R.string.com_work_user_not_found_context0)) : (textView13.getResources().getString(R.string.com_work_user_not_found_context1)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the first pass and on every vmdata change, always with the text computed
            // under the same mask above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, vmdataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmdata
        flag 1 (0x2L): null
        flag 2 (0x4L): (vmdata.toInt()) == (0) ? @string/com_work_user_not_found_context0 : @string/com_work_user_not_found_context1
        flag 3 (0x8L): (vmdata.toInt()) == (0) ? @string/com_work_user_not_found_context0 : @string/com_work_user_not_found_context1
    flag mapping end*/
}
