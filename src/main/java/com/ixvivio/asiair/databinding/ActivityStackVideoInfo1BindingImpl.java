/*
 * Implements the binding for activity_stack_video_info1 with one dirty-flag word, so that each
 * change refreshes only the views it affects. setVm and setClick set bits for the whole model or
 * listener. Seven observables inside the model (vm.state and fileTopEntity width, height, size,
 * nameStr, process and state) report through onFieldChange and set one bit each. executeBindings
 * snapshots and clears the word under the lock and reads the needed values, re-registering each
 * observable it reads. It then pushes text, visibility, progress and click handlers into the
 * views. The flag mapping comment at the end of the class names each bit.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

public class ActivityStackVideoInfo1BindingImpl extends ActivityStackVideoInfo1Binding  {

    /**
     * The layout has no included layouts, so mapBindings receives a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots in the bindings array;
        // slots 0 to 9 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connect_container, 10);
        sViewsWithIds.put(R.id.camera_img, 11);
        sViewsWithIds.put(R.id.title_layout, 12);
        sViewsWithIds.put(R.id.gl_title_center_horizontal, 13);
        sViewsWithIds.put(R.id.split_line, 14);
        sViewsWithIds.put(R.id.iv_image_download_v, 15);
        sViewsWithIds.put(R.id.tv_image_download_v, 16);
        sViewsWithIds.put(R.id.iv_image_rename, 17);
        sViewsWithIds.put(R.id.tv_image_rename, 18);
    }
    /**
     * The FrameLayout root in slot 0; the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityStackVideoInfo1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots (the ten tagged views plus the nine ids in sViewsWithIds) and
        // passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityStackVideoInfo1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one slot per observable handled in onFieldChange. Each
        // slot index must match sViewsWithIds or the layout tag for the cast to hit the right
        // view.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView) bindings[11]
            , (com.ixvivio.asiair.view.QMUINotchConsumeLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the bound views now that each one is held in a field.
        this.backBtnRuihua.setTag(null);
        this.ivImageStackMore.setTag(null);
        this.linearLayoutSave.setTag(null);
        this.linearLayoutStack.setTag(null);
        this.llImageOperate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvFileResolution.setTag(null);
        this.tvFileSize.setTag(null);
        this.tvTitle.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules a first pass with everything dirty, so the views get values even before setVm
        // or setClick is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The field starts with every bit set, and this leaves
                // bit 9 alone. Bit 9 appears in every mask executeBindings tests, so every branch
                // runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings zeroes the word when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.asiair.vm.StackVideoInfoModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 7 (0x80) is part of every model mask. The next pass therefore rereads vm.state and every
     * fileTopEntity field, and moves the observable registrations to the new model.
     */
    public void setVm(@Nullable com.ixvivio.asiair.vm.StackVideoInfoModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) only appears in mask 0x300, so a new listener reassigns the click handlers
     * without rereading the model.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFileTopEntityWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmFileTopEntitySize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmFileTopEntityNameStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmState((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmFileTopEntityHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmFileTopEntityProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmFileTopEntityState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id ObservableInt and ObservableField report on set;
     * any other field id returns false and marks nothing.
     */
    private boolean onChangeVmFileTopEntityWidth(androidx.databinding.ObservableInt VmFileTopEntityWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reaches only the size text through mask 0x282.
     */
    private boolean onChangeVmFileTopEntitySize(androidx.databinding.ObservableField<java.lang.String> VmFileTopEntitySize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reaches only the title text through mask 0x284.
     */
    private boolean onChangeVmFileTopEntityNameStr(androidx.databinding.ObservableField<java.lang.String> VmFileTopEntityNameStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is the one model bit outside 0x2f7. A state change therefore skips every
     * fileTopEntity read and only recomputes llImageOperate visibility.
     */
    private boolean onChangeVmState(androidx.databinding.ObservableInt VmState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Height shares mask 0x291 with width, because both feed the single resolution string.
     */
    private boolean onChangeVmFileTopEntityHeight(androidx.databinding.ObservableInt VmFileTopEntityHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) only updates the progress value.
     */
    private boolean onChangeVmFileTopEntityProcess(androidx.databinding.ObservableInt VmFileTopEntityProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) only recomputes the progress bar visibility.
     */
    private boolean onChangeVmFileTopEntityState(androidx.databinding.ObservableInt VmFileTopEntityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or 0, which is what views receive when vm or a nested
        // observable is missing.
        java.lang.String vmFileTopEntitySize = null;
        java.lang.String stringOnePlusTwoVmFileTopEntityWidthVmFileTopEntityHeight = null;
        java.lang.String vmFileTopEntityNameStr = null;
        com.ixvivio.asiair.vm.StackVideoInfoModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmFileTopEntitySizeInt0 = null;
        int vmFileTopEntityWidthInt0 = 0;
        com.ixvivio.asiair.vm.filetop.FileTopEntity vmFileTopEntity = null;
        androidx.databinding.ObservableField<java.lang.String> vmFileTopEntityNameStrInt0 = null;
        int vmFileTopEntityHeightInt0 = 0;
        androidx.databinding.ObservableInt vmFileTopEntityProcess = null;
        androidx.databinding.ObservableInt vmState = null;
        androidx.databinding.ObservableInt vmFileTopEntityState = null;
        boolean javaLangIntegerZeroBoolean = false;
        int vmState0 = 0;
        androidx.databinding.ObservableInt vmFileTopEntityHeight1 = null;
        android.view.View.OnClickListener click = mClick;
        int javaLangIntegerZeroVISIBLEInVGONE = 0;
        int vmStateInt1 = 0;
        boolean vmStateJavaLangInteger1 = false;
        int vmFileTopEntityStateInt0 = 0;
        androidx.databinding.ObservableInt vmFileTopEntityWidth1 = null;
        int vmFileTopEntityProcessInt0 = 0;

        // 0x2ff covers bits 0 to 7 and 9, meaning any data change; a pass caused only by a new
        // click listener skips all model reads.
        if ((dirtyFlags & 0x2ffL) != 0) {


            if ((dirtyFlags & 0x288L) != 0) {

                    // A null vm leaves vmState null, which drops the slot 3 registration and
                    // leaves the state value at 0.
                    if (vm != null) {
                        // read vm.state
                        vmState = vm.getState();
                    }
                    // Registering after each read moves the listener to the current observable, so
                    // replacing vm or its state object stops watching the old one.
                    updateRegistration(3, vmState);


                    if (vmState != null) {
                        // read vm.state.get()
                        vmState0 = vmState.get();
                    }


                    // read vm.state.get() == 1
                    vmStateJavaLangInteger1 = (vmState0) == (1);
                if((dirtyFlags & 0x288L) != 0) {
                    if(vmStateJavaLangInteger1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.state.get() == 1 ? View.VISIBLE : View.GONE
                    vmStateInt1 = ((vmStateJavaLangInteger1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // fileTopEntity is fetched only when one of its fields, the model itself or everything
            // changed.
            if ((dirtyFlags & 0x2f7L) != 0) {

                    if (vm != null) {
                        // read vm.fileTopEntity
                        vmFileTopEntity = vm.getFileTopEntity();
                    }

                // Width and height are reread together because both feed one string. For example,
                // 1920 and 1080 give onePlusTwo(1920, 1080). A null entity leaves both at 0, and
                // onePlusTwo still runs with (0, 0).
                if ((dirtyFlags & 0x291L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.width
                            vmFileTopEntityWidth1 = vmFileTopEntity.getWidth();
                            // read vm.fileTopEntity.height
                            vmFileTopEntityHeight1 = vmFileTopEntity.getHeight();
                        }
                        updateRegistration(0, vmFileTopEntityWidth1);
                        updateRegistration(4, vmFileTopEntityHeight1);


                        if (vmFileTopEntityWidth1 != null) {
                            // read vm.fileTopEntity.width.get()
                            vmFileTopEntityWidthInt0 = vmFileTopEntityWidth1.get();
                        }
                        if (vmFileTopEntityHeight1 != null) {
                            // read vm.fileTopEntity.height.get()
                            vmFileTopEntityHeightInt0 = vmFileTopEntityHeight1.get();
                        }


                        // read StrUtils.INSTANCE.onePlusTwo(vm.fileTopEntity.width.get(), vm.fileTopEntity.height.get())
                        stringOnePlusTwoVmFileTopEntityWidthVmFileTopEntityHeight = com.ixvivio.asiair.bind.StrUtils.INSTANCE.onePlusTwo(vmFileTopEntityWidthInt0, vmFileTopEntityHeightInt0);
                }
                // A null entity or size observable leaves the size text null.
                if ((dirtyFlags & 0x282L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.size
                            vmFileTopEntitySizeInt0 = vmFileTopEntity.getSize();
                        }
                        updateRegistration(1, vmFileTopEntitySizeInt0);


                        if (vmFileTopEntitySizeInt0 != null) {
                            // read vm.fileTopEntity.size.get()
                            vmFileTopEntitySize = vmFileTopEntitySizeInt0.get();
                        }
                }
                // A null entity or nameStr observable leaves the title text null.
                if ((dirtyFlags & 0x284L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.nameStr
                            vmFileTopEntityNameStrInt0 = vmFileTopEntity.getNameStr();
                        }
                        updateRegistration(2, vmFileTopEntityNameStrInt0);


                        if (vmFileTopEntityNameStrInt0 != null) {
                            // read vm.fileTopEntity.nameStr.get()
                            vmFileTopEntityNameStr = vmFileTopEntityNameStrInt0.get();
                        }
                }
                // Progress stays 0 when the entity or its process observable is missing.
                if ((dirtyFlags & 0x2a0L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.process
                            vmFileTopEntityProcess = vmFileTopEntity.getProcess();
                        }
                        updateRegistration(5, vmFileTopEntityProcess);


                        if (vmFileTopEntityProcess != null) {
                            // read vm.fileTopEntity.process.get()
                            vmFileTopEntityProcessInt0 = vmFileTopEntityProcess.get();
                        }
                }
                // A state of 0 gives VISIBLE and any other value, say 2, gives GONE; a missing
                // entity also reads as 0, so the bar stays visible.
                if ((dirtyFlags & 0x2c0L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.state
                            vmFileTopEntityState = vmFileTopEntity.getState();
                        }
                        updateRegistration(6, vmFileTopEntityState);


                        if (vmFileTopEntityState != null) {
                            // read vm.fileTopEntity.state.get()
                            vmFileTopEntityStateInt0 = vmFileTopEntityState.get();
                        }


                        // read vm.fileTopEntity.state.get() == 0
                        javaLangIntegerZeroBoolean = (vmFileTopEntityStateInt0) == (0);
                    if((dirtyFlags & 0x2c0L) != 0) {
                        if(javaLangIntegerZeroBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read vm.fileTopEntity.state.get() == 0 ? View.VISIBLE : View.GONE
                        javaLangIntegerZeroVISIBLEInVGONE = ((javaLangIntegerZeroBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // Views are written only after all reads, so every value comes from the same dirty
        // snapshot; 0x3ff adds bit 8 for the listener.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x300L) != 0) {

                    // All four views share the one listener object. The back button receives it
                    // directly, and the other three go through bind_clickDelay.
                    this.backBtnRuihua.setOnClickListener(click);
                    com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.ivImageStackMore, click);
                    com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.linearLayoutSave, click);
                    com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.linearLayoutStack, click);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    // For example, vm.state set to 1 shows the row, while 0 or 2 gives GONE.
                    this.llImageOperate.setVisibility(vmStateInt1);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    this.progressBar.setProgress(vmFileTopEntityProcessInt0);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    this.progressBar.setVisibility(javaLangIntegerZeroVISIBLEInVGONE);
            }
            if ((dirtyFlags & 0x291L) != 0) {

                    // The resolution text is rewritten only when width, height, the model or
                    // everything changed.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileResolution, stringOnePlusTwoVmFileTopEntityWidthVmFileTopEntityHeight);
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, vmFileTopEntitySize);
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmFileTopEntityNameStr);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.fileTopEntity.width
        flag 1 (0x2L): vm.fileTopEntity.size
        flag 2 (0x4L): vm.fileTopEntity.nameStr
        flag 3 (0x8L): vm.state
        flag 4 (0x10L): vm.fileTopEntity.height
        flag 5 (0x20L): vm.fileTopEntity.process
        flag 6 (0x40L): vm.fileTopEntity.state
        flag 7 (0x80L): vm
        flag 8 (0x100L): click
        flag 9 (0x200L): all bindings invalidated
        flag 10 (0x400L): vm.fileTopEntity.state.get() == 0 is false
        flag 11 (0x800L): vm.fileTopEntity.state.get() == 0 is true
        flag 12 (0x1000L): vm.state.get() == 1 is false
        flag 13 (0x2000L): vm.state.get() == 1 is true
    flag mapping end*/
}
