/*
 * Binds the page_list_history_err layout to a BaseListHisModel: the text view is VISIBLE while the
 * model's pageEmpty flag is true and INVISIBLE otherwise. setVm and changes to the observed
 * pageEmpty only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, re-registers the current pageEmpty observable and applies the visibility. The
 * bits are 0x1 for pageEmpty, 0x2 for vm and 0x4 for a full rebind.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

public class PageListHistoryErrBindingImpl extends PageListHistoryErrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts. Only img_nodata has an id without expressions and takes
        // slot 2; slots 0 and 1 come from the tagged root and text view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.img_nodata, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PageListHistoryErrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the text view and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageListHistoryErrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the pageEmpty observable registered at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the only mask tested in executeBindings, 0x7,
                // includes it.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read vm.pageEmpty and re-register it, which drops the
            // observable of any previous model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPageEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPageEmpty(androidx.databinding.ObservableBoolean VmPageEmpty, int fieldId) {
        // Only whole-value changes count; any other field id returns false and requests nothing.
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
        // Flags are taken and cleared under the lock, so changes during the pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.base.BaseListHisModel vm = mVm;
        androidx.databinding.ObservableBoolean vmPageEmpty = null;
        int vmPageEmptyViewVISIBLEViewINVISIBLE = 0;
        boolean vmPageEmptyGet = false;

        // Any of the three bits reruns the same single expression.
        if ((dirtyFlags & 0x7L) != 0) {



                // read vm.pageEmpty
                vmPageEmpty = (vm) != null ? vm.getPageEmpty() : null;
                // With a null vm, slot 0 is unregistered and pageEmpty reads as false.
                updateRegistration(0, vmPageEmpty);


                // Example: pageEmpty true gives VISIBLE. False, or no vm, gives INVISIBLE, which
                // hides the text but keeps its space in the layout, unlike GONE.
                if (vmPageEmpty != null) {
                    // read vm.pageEmpty.get()
                    vmPageEmptyGet = vmPageEmpty.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmPageEmptyGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.pageEmpty.get() ? View.VISIBLE : View.INVISIBLE
                vmPageEmptyViewVISIBLEViewINVISIBLE = ((vmPageEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(vmPageEmptyViewVISIBLEViewINVISIBLE);
        }
    }
}
