/*
 * Binds a five-option crop-type selector to a StackImageViewModel. Each of five TextViews gets a
 * click callback and a text colour that depends on the model's observable cropType. A click calls
 * vm.changeCropType with that view's value. The cropType observable then notifies this binding,
 * onChangeVmCropType marks it dirty, and the next executeBindings pass recolours all five views.
 * Dirty state lives in mDirtyFlags and is always read and written under the instance lock. The
 * flag table at the bottom lists what each bit means.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

/**
 * Implements the click-callback listener so that one _internalCallbackOnClick method can route all
 * five view clicks by source id.
 */
public class ImageOptimizeTabThreeLayoutBindingImpl extends ImageOptimizeTabThreeLayoutBinding implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects views only by their binding tags and not by ids or
     * included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id from 1 to 5 that tells _internalCallbackOnClick which crop
     * type to request, for example mCallback17 is id 1, which maps to crop type 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ImageOptimizeTabThreeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views: index 0 is the root layout and indices 1 to 5 are the option TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageOptimizeTabThreeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings fills with
        // vm.cropType. The binding array order does not follow the view names: index 2 is
        // textView3 and index 1 is textView12.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags stops these views from being matched again as bound views.
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flag value with 0x4 so the first pass attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and bit 0x4 lies inside the 0x7 mask, so one call
                // triggers both listener attachment and a full colour recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including branch bits only ever set on the local copy
            // in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.asiair.vm.StackImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.asiair.vm.StackImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 forces the next pass to reread cropType from the new model and move the
            // slot-0 registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCropType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCropType(androidx.databinding.ObservableInt VmCropType, int fieldId) {
        // Only a whole-object change notice (BR._all) marks cropType dirty; notices carrying any
        // other field id are ignored and return false.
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
            // Taking a snapshot and clearing the flags under the lock means any change made during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmCropType = null;
        boolean vmCropTypeIntValueIs4 = false;
        boolean vmCropTypeIntValueIs3 = false;
        int textView1515575858 = 0;
        int textView1313575858 = 0;
        int textView1212575858 = 0;
        boolean vmCropTypeIntValueIs1 = false;
        boolean vmCropTypeIntValueIs2 = false;
        boolean vmCropTypeIntValueIs0 = false;
        int textView33575858 = 0;
        int textView1414575858 = 0;
        com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
        int vmCropTypeIntValue = 0;

        // Any of the vm, cropType or full-invalidate bits requires a recompute of every colour,
        // because all five depend on the same value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.cropType
                    vmCropType = vm.getCropType();
                }
                // Re-registers slot 0 on the current observable; when vm is null this passes null
                // and the previous observable stops notifying.
                updateRegistration(0, vmCropType);


                // A null vm or a null cropType leaves the value at 0, so textView3 shows as
                // checked.
                if (vmCropType != null) {
                    // read vm.cropType.intValue()
                    vmCropTypeIntValue = vmCropType.get();
                }
                // read vm.cropType.intValue() == 3
                vmCropTypeIntValueIs3 = (vmCropTypeIntValue) == (3);
                // read vm.cropType.intValue() == 1
                vmCropTypeIntValueIs1 = (vmCropTypeIntValue) == (1);
                // read vm.cropType.intValue() == 4
                vmCropTypeIntValueIs4 = (vmCropTypeIntValue) == (4);
                // read vm.cropType.intValue() == 0
                vmCropTypeIntValueIs0 = (vmCropTypeIntValue) == (0);
                // read vm.cropType.intValue() == 2
                vmCropTypeIntValueIs2 = (vmCropTypeIntValue) == (2);
            // Records each comparison outcome in the local flag copy using the bit pairs from the
            // flag mapping, for example cropType 3 sets 0x400 here.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCropTypeIntValueIs3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCropTypeIntValueIs1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCropTypeIntValueIs4) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCropTypeIntValueIs0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCropTypeIntValueIs2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read vm.cropType.intValue() == 3 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                textView1515575858 = ((vmCropTypeIntValueIs3) ? (getColorFromResource(this.textView15, R.color.color_15_light_ele_checked)) : (getColorFromResource(this.textView15, R.color.color_dcdcdc)));
                // read vm.cropType.intValue() == 1 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                textView1313575858 = ((vmCropTypeIntValueIs1) ? (getColorFromResource(this.textView13, R.color.color_15_light_ele_checked)) : (getColorFromResource(this.textView13, R.color.color_dcdcdc)));
                // read vm.cropType.intValue() == 4 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                textView1212575858 = ((vmCropTypeIntValueIs4) ? (getColorFromResource(this.textView12, R.color.color_15_light_ele_checked)) : (getColorFromResource(this.textView12, R.color.color_dcdcdc)));
                // read vm.cropType.intValue() == 0 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                textView33575858 = ((vmCropTypeIntValueIs0) ? (getColorFromResource(this.textView3, R.color.color_15_light_ele_checked)) : (getColorFromResource(this.textView3, R.color.color_dcdcdc)));
                // read vm.cropType.intValue() == 2 ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                textView1414575858 = ((vmCropTypeIntValueIs2) ? (getColorFromResource(this.textView14, R.color.color_15_light_ele_checked)) : (getColorFromResource(this.textView14, R.color.color_dcdcdc)));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidate (bit 0x4); a change to vm or
            // cropType alone only recolours. Each view's callback requests the same value that
            // highlights it: textView12 requests 4, textView3 0, textView13 1, textView14 2 and
            // textView15 3.
            this.textView12.setOnClickListener(mCallback17);
            this.textView13.setOnClickListener(mCallback19);
            this.textView14.setOnClickListener(mCallback20);
            this.textView15.setOnClickListener(mCallback21);
            this.textView3.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textView12.setTextColor(textView1212575858);
            this.textView13.setTextColor(textView1313575858);
            this.textView14.setTextColor(textView1414575858);
            this.textView15.setTextColor(textView1515575858);
            this.textView3.setTextColor(textView33575858);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 5 request crop types 4, 0, 1, 2 and 3 respectively, always with false as
        // the second argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // With no model bound the click is ignored.
                if (vmJavaLangObjectNull) {




                    vm.changeCropType(4, false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.changeCropType(0, false);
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




                    vm.changeCropType(1, false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.changeCropType(2, false);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.changeCropType(3, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.cropType
        0x2L: vm
        0x4L: null
        0x8L / 0x10L: vm.cropType.intValue() == 0 false / true
        0x20L / 0x40L: vm.cropType.intValue() == 1 false / true
        0x80L / 0x100L: vm.cropType.intValue() == 2 false / true
        0x200L / 0x400L: vm.cropType.intValue() == 3 false / true
        0x800L / 0x1000L: vm.cropType.intValue() == 4 false / true
    flag mapping end*/
}
