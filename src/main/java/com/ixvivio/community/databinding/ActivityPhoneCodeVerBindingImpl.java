/*
 * Concrete binding for the phone-code layout. It maps the root and four views with ids into five
 * slots, passes the four views to the superclass and starts with a full invalidation. Its
 * variables are the view model and the click handler, set directly or by id through setVariable.
 * The dirty-flag field, guarded by this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which binds no expressions.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityPhoneCodeVerBindingImpl extends ActivityPhoneCodeVerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids here: 1 and 2 are the buttons, 3 the code
        // input, 4 the text view.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_setting, 2);
        sViewsWithIds.put(R.id.verificationcodeview2, 3);
        sViewsWithIds.put(R.id.tvtv_one, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPhoneCodeVerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneCodeVerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvtvOne comes from slot 4 and the code view from slot 3, matching the table rather than
        // the constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.wynsbin.vciv.VerificationCodeInputView) bindings[3]
            );
        // The root ConstraintLayout is the only view held privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind; requestRebind then schedules the binding pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the invalidation from construction has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on BR ids; unknown ids return false, and a mistyped value throws
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.PhoneLoginViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ixvivio.community.activity.PhoneCodeVerAc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.PhoneLoginViewModel Vm) {
        // Assigns the protected field that getVm reads.
        this.mVm = Vm;
    }

    public void setClick(@Nullable com.ixvivio.community.activity.PhoneCodeVerAc Click) {
        // Assigns mClick, which getClick returns.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock so other writers cannot interleave with the
        // reset.
        synchronized(this) {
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
