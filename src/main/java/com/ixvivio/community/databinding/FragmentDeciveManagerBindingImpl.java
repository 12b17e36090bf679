/*
 * Binds the device manager layout across eight slots: the root, an included all_list_nobar_err_new
 * layout exposed as errorLayout, and six views found by id, all handed to the parent constructor.
 * The included binding is kept in step with this one: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to errorLayout, and its whole-object changes
 * set dirty flag 0. setVariable accepts BR.vmdata as a BaseListModel and BR.vm as a
 * DevicemanagerVM, and the setters only store the reference.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentDeciveManagerBindingImpl extends FragmentDeciveManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight matches the slot count given to mapBindings. Include index 0 places the include
        // directly under the root, and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err_new"},
            new int[] {1},
            new int[] {R.layout.all_list_nobar_err_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, bottom_rec1 at 2 through tv_type at 7,
        // matching the casts in the private constructor.
        sViewsWithIds.put(R.id.bottom_rec1, 2);
        sViewsWithIds.put(R.id.bt_top, 3);
        sViewsWithIds.put(R.id.img_delete, 4);
        sViewsWithIds.put(R.id.tv_device_delete_all, 5);
        sViewsWithIds.put(R.id.tv_device_finish, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDeciveManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeciveManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for errorLayout, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixvivio.community.databinding.AllListNobarErrNewBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Registers errorLayout as a child of this binding, so its rebinds are driven through this
        // one.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1; errorLayout's own flags are reset by the call that follows.
                mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller waiting on this
        // binding also waits on errorLayout.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmdata == variableId) {
            // A variable of the wrong type throws ClassCastException at the cast; ids other than
            // vmdata and vm return false.
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.DevicemanagerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.DevicemanagerVM Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.ixvivio.community.databinding.AllListNobarErrNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.ixvivio.community.databinding.AllListNobarErrNewBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0 and returns true; a single-property
        // change returns false and leaves the flags alone.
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
        // Runs the included layout's pending bindings after this binding's flags are cleared.
        executeBindingsOn(errorLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
