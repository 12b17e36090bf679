/*
 * Binds three tappable text views to two observable integers of the view model, binStatus and
 * binStatusCan. Taps pass through the shared click listener into _internalCallbackOnClick, which
 * calls changeBinType with 0, 1 or 3 depending on the view. Each view's text color comes from
 * whether binStatus equals the value that view sends. For example, binStatus 1 gives textView3
 * color_15_light_ele_checked and the other two color_dcdcdc. When binStatusCan exceeds 1,
 * textView3 instead gets color_text_888888. Changes set bits in mDirtyFlags and request a rebind;
 * executeBindings recomputes only the colors whose inputs changed.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

public class ImageOptimizeTabBinLayoutBindingImpl extends ImageOptimizeTabBinLayoutBinding implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Three listeners share this class as their target, told apart by the ids 2, 3 and 1 passed
     * when they are created.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public ImageOptimizeTabBinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 gives slot 0 to the root and slots 1 to 3 to the text views; with no id map, all
        // are found through layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageOptimizeTabBinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the two watched observables, binStatusCan in slot 0 and binStatus in slot
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Listeners are built before invalidateAll so the first bind, run under bit 0x8, has them
        // ready to attach.
        mCallback13 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which every update mask includes, so the first pass also
                // attaches the click listeners.
                mDirtyFlags = 0x8L;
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
            setVm((com.ixvivio.asiair.vm.StackImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.asiair.vm.StackImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number comes from updateRegistration; both observables are
                // ObservableInt, so only the slot tells them apart.
                return onChangeVmBinStatusCan((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmBinStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBinStatusCan(androidx.databinding.ObservableInt VmBinStatusCan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBinStatus(androidx.databinding.ObservableInt VmBinStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
        int vmBinStatusCanGet = 0;
        boolean vmBinStatusCanGetInt1 = false;
        androidx.databinding.ObservableInt vmBinStatusCan = null;
        int vmBinStatusGetInt0ColorColor_15_light_ele_checkedColorColor_dcdcdc = 0;
        int vmBinStatusGet = 0;
        boolean vmBinStatusGetInt3 = false;
        int vmBinStatusGetInt3ColorColor_15_light_ele_checkedColorColor_dcdcdc = 0;
        int vmBinStatusGetInt1ColorColor_15_light_ele_checkedColorColor_dcdcdc = 0;
        androidx.databinding.ObservableInt vmBinStatus = null;
        int vmBinStatusCanGetInt1ColorColor_text_888888 = 0;
        boolean vmBinStatusGetInt0 = false;
        boolean vmBinStatusGetInt1 = false;

        // Mask 0xf runs on any change, because textView3's color depends on both observables.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.binStatusCan
                    vmBinStatusCan = vm.getBinStatusCan();
                }
                updateRegistration(0, vmBinStatusCan);


                if (vmBinStatusCan != null) {
                    // read vm.binStatusCan.get()
                    vmBinStatusCanGet = vmBinStatusCan.get();
                }


                // read vm.binStatusCan.get() > 1
                vmBinStatusCanGetInt1 = (vmBinStatusCanGet) > (1);
                if((dirtyFlags & 0xfL) != 0) {
                    if(vmBinStatusCanGetInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Mask 0xe skips a change only to binStatusCan (0x1), since textView12 and textView13
        // depend only on binStatus.
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.binStatus
                    vmBinStatus = vm.getBinStatus();
                }
                updateRegistration(1, vmBinStatus);


                if (vmBinStatus != null) {
                    // read vm.binStatus.get()
                    vmBinStatusGet = vmBinStatus.get();
                }


                // read vm.binStatus.get() == 0
                vmBinStatusGetInt0 = (vmBinStatusGet) == (0);
                // read vm.binStatus.get() == 3
                vmBinStatusGetInt3 = (vmBinStatusGet) == (3);
                // These branch bits are set on the local copy only and do not feed later checks in
                // this pass.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmBinStatusGetInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmBinStatusGetInt3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read vm.binStatus.get() == 0 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                vmBinStatusGetInt0ColorColor_15_light_ele_checkedColorColor_dcdcdc = ((vmBinStatusGetInt0) ? (getColorFromResource(textView12, R.color.color_15_light_ele_checked)) : (getColorFromResource(textView12, R.color.color_dcdcdc)));
                // read vm.binStatus.get() == 3 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                vmBinStatusGetInt3ColorColor_15_light_ele_checkedColorColor_dcdcdc = ((vmBinStatusGetInt3) ? (getColorFromResource(textView13, R.color.color_15_light_ele_checked)) : (getColorFromResource(textView13, R.color.color_dcdcdc)));
        }
        // Bit 0x10 is set above only when binStatusCan is 1 or less, so binStatus is read for
        // textView3 only when its color can depend on it.
        if ((dirtyFlags & 0x10L) != 0) {


                if (vm != null) {
                    // read vm.binStatus
                    vmBinStatus = vm.getBinStatus();
                }
                // Re-registering slot 1 here keeps binStatus watched even when the 0xe block did
                // not run, as when only binStatusCan changed.
                updateRegistration(1, vmBinStatus);


                if (vmBinStatus != null) {
                    // read vm.binStatus.get()
                    vmBinStatusGet = vmBinStatus.get();
                }


                // read vm.binStatus.get() == 1
                vmBinStatusGetInt1 = (vmBinStatusGet) == (1);
                if((dirtyFlags & 0x10L) != 0) {
                    if(vmBinStatusGetInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read vm.binStatus.get() == 1 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                vmBinStatusGetInt1ColorColor_15_light_ele_checkedColorColor_dcdcdc = ((vmBinStatusGetInt1) ? (getColorFromResource(textView3, R.color.color_15_light_ele_checked)) : (getColorFromResource(textView3, R.color.color_dcdcdc)));
        }
        // Example: binStatusCan 2 gives color_text_888888 whatever binStatus holds; binStatusCan 1
        // with binStatus 1 gives color_15_light_ele_checked.
        if ((dirtyFlags & 0xfL) != 0) {

            // read vm.binStatusCan.get() > 1 ? @color/color_text_888888 : vm.binStatus.get() == 1 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
            vmBinStatusCanGetInt1ColorColor_text_888888 = ((vmBinStatusCanGetInt1) ? (getColorFromResource(textView3, R.color.color_text_888888)) : (vmBinStatusGetInt1ColorColor_15_light_ele_checkedColorColor_dcdcdc));
        }
        // Listeners depend on no model value, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textView12.setOnClickListener(mCallback12);
            // textView13 gets the id-3 listener and textView3 the id-2 one; the ids, not the field
            // names, decide which value changeBinType receives.
            this.textView13.setOnClickListener(mCallback14);
            this.textView3.setOnClickListener(mCallback13);
        }
        // Both colors were computed in the 0xe block, so this mask must match that one or stale
        // zero colors would be set.
        if ((dirtyFlags & 0xeL) != 0) {

            this.textView12.setTextColor(vmBinStatusGetInt0ColorColor_15_light_ele_checkedColorColor_dcdcdc);
            this.textView13.setTextColor(vmBinStatusGetInt3ColorColor_15_light_ele_checkedColorColor_dcdcdc);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.textView3.setTextColor(vmBinStatusCanGetInt1ColorColor_text_888888);
        }
    }
    /**
     * Receives the listener id given at construction; each case reads mVm once into a local so a
     * concurrent setVm cannot swap it between the check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Id 2 is textView3's listener, and value 1 matches the binStatus that
                    // highlights textView3.
                    vm.changeBinType(1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Id 1 is textView12's listener; value 0 matches the binStatus == 0 test for
                    // its color.
                    vm.changeBinType(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 3 is textView13's listener; value 3 matches the binStatus == 3 test for
                    // its color. A tap with no vm set does nothing.
                    vm.changeBinType(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.binStatusCan
        flag 1 (0x2L): vm.binStatus
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.binStatusCan.get() > 1
        flag 5 (0x20L): vm.binStatusCan.get() > 1
        flag 6 (0x40L): vm.binStatus.get() == 0
        flag 7 (0x80L): vm.binStatus.get() == 0
        flag 8 (0x100L): vm.binStatus.get() == 1
        flag 9 (0x200L): vm.binStatus.get() == 1
        flag 10 (0x400L): vm.binStatus.get() == 3
        flag 11 (0x800L): vm.binStatus.get() == 3
    flag mapping end*/
}
