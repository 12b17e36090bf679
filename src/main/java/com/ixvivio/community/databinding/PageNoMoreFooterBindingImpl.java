/*
 * Sets the footer TextView's text from the model's pageEmpty flag: true shows com_empty_text, and
 * false or no model shows com_no_more_content. setVm and pageEmpty changes raise bits in
 * mDirtyFlags and request a rebind, and executeBindings then snapshots and clears them before
 * updating the text. Bit 0x1 means pageEmpty changed, 0x2 means a new vm and 0x4 means a full
 * refresh.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class PageNoMoreFooterBindingImpl extends PageNoMoreFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageNoMoreFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root ConstraintLayout at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageNoMoreFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, vm.pageEmpty, tracked in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the views' binding tags and attaches this binding to the root.
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        // Forces an initial pass. With no vm, the text becomes com_no_more_content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask used throughout executeBindings, so it alone redoes
                // everything.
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
        // Only BR.vm is accepted; other ids return false, and a non-BaseListModel value fails the
        // cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.base.BaseListModel Vm) {
        this.mVm = Vm;
        // Bit 0x2 makes the next pass re-read pageEmpty from the new model and re-point the
        // observer.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the pageEmpty observable registered in executeBindings.
                return onChangeVmPageEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPageEmpty(androidx.databinding.ObservableBoolean VmPageEmpty, int fieldId) {
        // A whole-object notification, as ObservableBoolean.set sends, marks bit 0x1 and asks for
        // a rebind.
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
        // Clearing the flags under the lock means changes arriving mid-pass schedule their own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.base.BaseListModel vm = mVm;
        androidx.databinding.ObservableBoolean vmPageEmpty = null;
        boolean vmPageEmptyGet = false;
        java.lang.String tvCommentNumAndroidStringVmPageEmptyBooleanTvCommentNumAndroidStringComNoMoreContent = null;

        if (((dirtyFlags & 0x7L) != 0L)) {



                if (vm != null) {
                    // read vm.pageEmpty
                    vmPageEmpty = vm.getPageEmpty();
                }
                // Moves observer slot 0 onto this vm's pageEmpty, or clears it when vm is null.
                updateRegistration(0, vmPageEmpty);


                if (vmPageEmpty != null) {
                    // read vm.pageEmpty.get()
                    vmPageEmptyGet = vmPageEmpty.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 and 0x8 only record the chosen branch; nothing reads them afterwards.
                if(vmPageEmptyGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read vm.pageEmpty.get() ? @string/com_empty_text : @string/com_no_more_content
                tvCommentNumAndroidStringVmPageEmptyBooleanTvCommentNumAndroidStringComNoMoreContent = ((vmPageEmptyGet) ? (tvCommentNum.getResources().getString(R.string.com_empty_text)) : (tvCommentNum.getResources().getString(R.string.com_no_more_content)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three change bits, since all of them can alter the string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, tvCommentNumAndroidStringVmPageEmptyBooleanTvCommentNumAndroidStringComNoMoreContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
