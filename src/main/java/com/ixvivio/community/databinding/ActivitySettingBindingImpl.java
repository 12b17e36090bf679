/*
 * Fills ActivitySettingBinding's twenty-three view fields and accepts two variables, vm and logic.
 * The id table maps each view to an index 1 to 23 in a 24-slot array, mapBindings fills it, and
 * the private constructor casts each slot in parameter order. setVariable routes by BR id to setVm
 * or setLogic, which only store the value. No view reads either variable, so executeBindings just
 * clears the single dirty bit that invalidateAll sets.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, so these ids use 1 through 23, and the constructor below reads them
        // back in this order.
        sViewsWithIds.put(R.id.cachetv, 1);
        sViewsWithIds.put(R.id.dark_model_tv, 2);
        sViewsWithIds.put(R.id.imgd, 3);
        sViewsWithIds.put(R.id.imgd2, 4);
        sViewsWithIds.put(R.id.imgl, 5);
        sViewsWithIds.put(R.id.langetv, 6);
        sViewsWithIds.put(R.id.lay_about_us, 7);
        sViewsWithIds.put(R.id.lay_account_pb, 8);
        sViewsWithIds.put(R.id.lay_account_security, 9);
        sViewsWithIds.put(R.id.lay_block_list_setting, 10);
        sViewsWithIds.put(R.id.lay_clear_cache, 11);
        sViewsWithIds.put(R.id.lay_dark_model, 12);
        sViewsWithIds.put(R.id.lay_edit_personal_info, 13);
        sViewsWithIds.put(R.id.lay_edit_personal_trans, 14);
        sViewsWithIds.put(R.id.lay_help_and_feedback, 15);
        sViewsWithIds.put(R.id.lay_help_and_langer, 16);
        sViewsWithIds.put(R.id.lay_logout, 17);
        sViewsWithIds.put(R.id.lay_message_setting, 18);
        sViewsWithIds.put(R.id.lay_privacy_setting, 19);
        sViewsWithIds.put(R.id.login_tv, 20);
        sViewsWithIds.put(R.id.tool_bar, 21);
        sViewsWithIds.put(R.id.tv_level1, 22);
        sViewsWithIds.put(R.id.tv_level8, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 mapped ids plus the root at index 0; a new id needs a new index and a
        // larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen of these slots, 7 to 19, are cast to ConstraintLayout, so those ids must stay
        // ConstraintLayouts in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag so setRootTag can tie the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, so every new binding starts with bit 0 set and a
                // rebind requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is set false only when the id is neither BR.vm nor BR.logic. For
        // example, BR.vm stores the view model and returns true, while any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Casts without a type check, so a value of the wrong class throws ClassCastException
            // instead of returning false.
            setVm((com.ixvivio.community.vm.SettingAcVM) variable);
        }
        else if (BR.logic == variableId) {
            setLogic((com.ixvivio.community.all.StatusLogic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.SettingAcVM Vm) {
        // Only stores the value; no dirty bit is set and no rebind is requested, since no view
        // reads it.
        this.mVm = Vm;
    }

    public void setLogic(@Nullable com.ixvivio.community.all.StatusLogic Logic) {
        // Stored like setVm; a null argument just clears the reference.
        this.mLogic = Logic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under lock; the copied value is not used because the bindings apply
            // nothing to views.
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
