/*
 * Looks up every view of the dso stack layout by id and hands them to DsoStackLayoutBinding. The
 * layout has no expressions, so its rebind pass only clears the dirty mask. Callers set view
 * content directly through the inherited fields.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.R;

public class DsoStackLayoutBindingImpl extends DsoStackLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the 17 child views is found by id and placed in slots 1 to 17; slot 0 is left
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_stack_title, 1);
        sViewsWithIds.put(R.id.tv_lapse_time, 2);
        sViewsWithIds.put(R.id.stack_process_bar_in_pop, 3);
        sViewsWithIds.put(R.id.tv_stack_percent, 4);
        sViewsWithIds.put(R.id.result_layout, 5);
        sViewsWithIds.put(R.id.tv_left, 6);
        sViewsWithIds.put(R.id.tv_success_count, 7);
        sViewsWithIds.put(R.id.tv_fail_count, 8);
        sViewsWithIds.put(R.id.tv_invalid_count, 9);
        sViewsWithIds.put(R.id.tv_stack_result, 10);
        sViewsWithIds.put(R.id.del_his_cb, 11);
        sViewsWithIds.put(R.id.xpopup_divider1, 12);
        sViewsWithIds.put(R.id.tv_dialog_cancel_stack, 13);
        sViewsWithIds.put(R.id.ll_dialog_dismiss, 14);
        sViewsWithIds.put(R.id.tv_dialog_dismiss, 15);
        sViewsWithIds.put(R.id.ll_dialog_edit, 16);
        sViewsWithIds.put(R.id.tv_dialog_edit, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DsoStackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the 17 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DsoStackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's field order; 0 means no observable
        // slots are reserved.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // The root LinearLayout is the only view found by its binding tag, and that tag is cleared
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it marks that a pass is pending, and that pass has
                // nothing to update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask, so hasPendingBindings reports false once the scheduled pass has
        // run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
