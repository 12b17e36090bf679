/*
 * Implements the device_brand_select_layout binding by mapping thirteen view ids to fixed slots in
 * an array, casting those slots into the parent's view fields, and tracking a dirty flag. The
 * layout declares no variables or expressions, so the rebind cycle only moves that flag:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it. Every access
 * to the flag happens under the instance lock.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public class DeviceBrandSelectLayoutBindingImpl extends DeviceBrandSelectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is left for the root, which is
        // why mapBindings below is asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.linearLayout3, 4);
        sViewsWithIds.put(R.id.lay_brand, 5);
        sViewsWithIds.put(R.id.firstimg, 6);
        sViewsWithIds.put(R.id.tv_brand, 7);
        sViewsWithIds.put(R.id.lay_series, 8);
        sViewsWithIds.put(R.id.iv_series, 9);
        sViewsWithIds.put(R.id.tv_series, 10);
        sViewsWithIds.put(R.id.lay_model, 11);
        sViewsWithIds.put(R.id.tv_model, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceBrandSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the array, storing each view whose id
        // appears in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceBrandSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must line up with the parent constructor's parameter order. For example,
        // btnClose comes from slot 3 because R.id.btn_close maps to 3, and tvTitle comes from slot
        // 2. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs; until this runs, the field initializer
        // leaves every flag bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing to bind beyond one rebind
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, so every call reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false after one
            // pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; because field initializers run after super returns, this value
     * replaces anything the parent constructor might have set, until invalidateAll overwrites it
     * with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
