/*
 * Builds the concrete binding for the email login layout. A ConstraintLayout root holds 17 mapped
 * views: buttons, a protocol checkbox, email and password fields, a toggle, text views and nested
 * layouts. The constructor uses mapBindings to fill an 18-slot array and passes slots 1 to 17 to
 * the parent with the casts it expects. A dirty flag guarded by this object's lock drives
 * invalidateAll, hasPendingBindings and executeBindings. The single variable, vmPhone of type
 * UserPWVm, is stored and never read here.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityEmailloginBindingImpl extends ActivityEmailloginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the parent's parameter order, and slot 0 is the root. An id missing
        // from this map gets no slot, and its parent field is then filled with null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_clear, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_setting, 4);
        sViewsWithIds.put(R.id.btn_user_protocol, 5);
        sViewsWithIds.put(R.id.cb_user_protocol, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.create_account, 8);
        sViewsWithIds.put(R.id.edt_email, 9);
        sViewsWithIds.put(R.id.edt_password, 10);
        sViewsWithIds.put(R.id.lay_email_input, 11);
        sViewsWithIds.put(R.id.orther_tv, 12);
        sViewsWithIds.put(R.id.toggleButton, 13);
        sViewsWithIds.put(R.id.topback_lin, 14);
        sViewsWithIds.put(R.id.tvtv_one, 15);
        sViewsWithIds.put(R.id.tvtv_two, 16);
        sViewsWithIds.put(R.id.yuedu_lin, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEmailloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEmailloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's classes. For example, slot 6 (cb_user_protocol) must
        // be an AppCompatCheckBox and slot 13 must be a ToggleButton, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ToggleButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflation tag first, and then setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, because no expressions are bound.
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
        // The accepted id is BR.vmPhone, not BR.vm. Any other id returns false, and a value that
        // is not a UserPWVm fails at the cast.
        if (BR.vmPhone == variableId) {
            setVmPhone((com.ixvivio.community.vm.UserPWVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmPhone(@Nullable com.ixvivio.community.vm.UserPWVm VmPhone) {
        // Only stores the reference. No property change is raised and no rebind is requested.
        this.mVmPhone = VmPhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A later invalidateAll sets them again
            // and requests another pass.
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
