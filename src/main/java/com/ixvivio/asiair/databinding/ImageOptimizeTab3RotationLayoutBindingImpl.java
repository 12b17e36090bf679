/*
 * Keeps a rotation label and a 90-degree button in step with the rotation text and 90-degree flag
 * held in the view model's tabCrop entity. Each change marks a bit in mDirtyFlags: setVm,
 * invalidateAll or a change callback from either watched observable can set one. A rebind is then
 * requested, and executeBindings later snapshots and clears those bits. It updates only the views
 * whose inputs changed: the label text, and the button's image tint. The tint takes one of two
 * color resources depending on the flag.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

public class ImageOptimizeTab3RotationLayoutBindingImpl extends ImageOptimizeTab3RotationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; views without an entry here are
        // found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.iv_reset_rotation, 4);
        sViewsWithIds.put(R.id.wheel_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageOptimizeTab3RotationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slot 0 for the root plus slots 1 to 5 for the five bound child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageOptimizeTab3RotationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two observables watched, rotationStr in slot 0 and rotation90 in
        // slot 1; the array indices must match the slots used by mapBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.yalantis.ucrop.view.widget.VerticalProgressWheelView) bindings[5]
            );
        // Clears the tags used to locate these views so they do not linger on the inflated views.
        this.ivRotation90.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewRotate.setTag(null);
        setRootTag(root);
        // Forces a full first binding, so views show model values even before any change event.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x8 alone drives every update block, because the
                // masks 0xd, 0xe and 0xf all include it.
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

    /**
     * Sets bit 0x4 so both the text and the tint are recomputed, since each mask includes the vm
     * bit.
     */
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
                return onChangeVmTabCropRotationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTabCropRotation90((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabCropRotationStr(androidx.databinding.ObservableField<java.lang.String> VmTabCropRotationStr, int fieldId) {
        // Only a whole-object change (BR._all) marks the view dirty; changes reported under any
        // other field id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabCropRotation90(androidx.databinding.ObservableBoolean VmTabCropRotation90, int fieldId) {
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
            // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTabCropRotationStrGet = null;
        com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
        boolean vmTabCropRotation90Get = false;
        androidx.databinding.ObservableField<java.lang.String> vmTabCropRotationStr = null;
        com.ixvivio.asiair.vm.entity.ImgCropEntity vmTabCrop = null;
        androidx.databinding.ObservableBoolean vmTabCropRotation90 = null;
        int vmTabCropRotation90ColorR0ColorColor_15_light_ele_checkedColorColor_dcdcdc = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // A null vm leaves tabCrop null, so the label gets null text and the tint falls to
                // color_dcdcdc.
                if (vm != null) {
                    // read vm.tabCrop
                    vmTabCrop = vm.getTabCrop();
                }


                // Mask 0xd is rotationStr, vm and full invalidation; a change only to rotation90
                // (0x2) skips this block and leaves the label text untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vmTabCrop != null) {
                            // read vm.tabCrop.rotationStr
                            vmTabCropRotationStr = vmTabCrop.getRotationStr();
                        }
                        // Re-registers slot 0 each pass so the binding follows the current
                        // rotationStr object; passing null drops the listener on the previous one.
                        updateRegistration(0, vmTabCropRotationStr);


                        if (vmTabCropRotationStr != null) {
                            // read vm.tabCrop.rotationStr.get()
                            vmTabCropRotationStrGet = vmTabCropRotationStr.get();
                        }
                }
                // Mask 0xe is rotation90, vm and full invalidation; for example, toggling
                // rotation90 sets 0x2, so only the tint is recomputed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vmTabCrop != null) {
                            // read vm.tabCrop.rotation90
                            vmTabCropRotation90 = vmTabCrop.getRotation90();
                        }
                        updateRegistration(1, vmTabCropRotation90);


                        if (vmTabCropRotation90 != null) {
                            // read vm.tabCrop.rotation90.get()
                            vmTabCropRotation90Get = vmTabCropRotation90.get();
                        }
                    // Bit 0x20 marks a true flag and 0x10 a false one in the local copy only.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmTabCropRotation90Get) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read vm.tabCrop.rotation90.get() ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                        vmTabCropRotation90ColorR0ColorColor_15_light_ele_checkedColorColor_dcdcdc = ((vmTabCropRotation90Get) ? (getColorFromResource(ivRotation90, R.color.color_15_light_ele_checked)) : (getColorFromResource(ivRotation90, R.color.color_dcdcdc)));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // setImageTintList exists only from API 21, so on older devices the tint is not
                // applied at all.
                if (getBuildSdkInt() >= 21) {
            this.ivRotation90.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmTabCropRotation90ColorR0ColorColor_15_light_ele_checkedColorColor_dcdcdc));
                }
        }
        // Applies the text through the binding adapter, using the value read in the 0xd block
        // above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRotate, vmTabCropRotationStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tabCrop.rotationStr
        flag 1 (0x2L): vm.tabCrop.rotation90
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.tabCrop.rotation90.get() ? @color/color_15_light_ele_checked : @color/color_dcdcdc
        flag 5 (0x20L): vm.tabCrop.rotation90.get() ? @color/color_15_light_ele_checked : @color/color_dcdcdc
    flag mapping end*/
}
