/*
 * Finds the login screen's views by resource id and hands them to the base class. With no
 * variables and no observed fields, binding never updates a view. The constructor maps the tree
 * once, tags the root and schedules a pass, and executeBindings only clears the dirty bits.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The root is slot 0, and each of the nineteen ids below maps to its
        // own slot from 1 to 19, twenty slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_close, 1);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_setting, 2);
        sViewsWithIds.put(com.ixvivio.community.R.id.iv_logo, 3);
        sViewsWithIds.put(com.ixvivio.community.R.id.lay_phone_input, 4);
        sViewsWithIds.put(com.ixvivio.community.R.id.tv_phone, 5);
        sViewsWithIds.put(com.ixvivio.community.R.id.edt_phone, 6);
        sViewsWithIds.put(com.ixvivio.community.R.id.lay_email_input, 7);
        sViewsWithIds.put(com.ixvivio.community.R.id.edt_email, 8);
        sViewsWithIds.put(com.ixvivio.community.R.id.constraintLayout, 9);
        sViewsWithIds.put(com.ixvivio.community.R.id.toggleButton, 10);
        sViewsWithIds.put(com.ixvivio.community.R.id.edt_password, 11);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_clear, 12);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_login, 13);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_create_account, 14);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_email_login, 15);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_forgot_password, 16);
        sViewsWithIds.put(com.ixvivio.community.R.id.linearLayout, 17);
        sViewsWithIds.put(com.ixvivio.community.R.id.cb_user_protocol, 18);
        sViewsWithIds.put(com.ixvivio.community.R.id.btn_user_protocol, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a twenty-slot array, and the private constructor reorders it into the
        // base constructor's parameter order; for example, slot 12 (btn_clear) becomes btnClear,
        // the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never called with a local field id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The other views were found by id, so only the root's binding tag is reset here before
        // setRootTag links it to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag and nothing tests it, so an invalidation just marks the binding
     * pending until the next pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * With no variables declared, nothing is stored and every variable id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The empty switch ignores every change notification and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock so hasPendingBindings turns false; no view is
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
