/*
 * Binds the stack-image screen's views to a StackImageViewModel and a shared click listener,
 * turning observable view-model values into visibility, tint, text, alpha and drawable updates on
 * the views and on three included tab bindings. Each observable the view model exposes is
 * registered under a local field id, and a change sets the matching bit of a dirty word; setVm,
 * setClick and invalidateAll set bits 23, 24 and 25. executeBindings snapshots and clears the
 * dirty words under the object lock and computes only values whose input bits are set. It reads
 * some observables only when a combined condition needs them, writes the views, and finally runs
 * the included bindings. Four of the click callbacks reach _internalCallbackOnClick and switch the
 * view model's mode.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

/**
 * Implements the callback Listener so each click wrapper created in the constructor can report its
 * source id back here, where the id selects the mode to switch to.
 */
public class ActivityStackImageBindingImpl extends ActivityStackImageBinding  implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three included tab layouts that sit inside binding slot 1 (the inner
     * ConstraintLayout) and are placed at slots 26, 27 and 28 of the 30-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by a binding tag; the slot numbers set here are the
     * indices the private constructor reads when it casts them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The three arrays are parallel: the first name, first slot and first layout id describe
        // the same include, so reordering one array without the others mismatches the binding
        // types cast in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"image_optimize_tab_three_layout", "image_optimize_tab3_rotation_layout", "image_optimize_tab_bin_layout"},
            new int[] {26, 27, 28},
            new int[] {com.ixvivio.asiair.R.layout.image_optimize_tab_three_layout,
                com.ixvivio.asiair.R.layout.image_optimize_tab3_rotation_layout,
                com.ixvivio.asiair.R.layout.image_optimize_tab_bin_layout});
        // tab2 goes to slot 25 and connect_container to slot 29, the last slot of the 30 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.asiair.R.id.tab2, 25);
        sViewsWithIds.put(com.ixvivio.asiair.R.id.connect_container, 29);
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor ends with invalidateAll, which replaces
     * them with only bit 25 and zero. In mDirtyFlags, bit n for n from 0 to 22 means the
     * observable registered under local field id n changed, bit 23 the view model, bit 24 the
     * click listener and bit 25 a full rebind. The higher bits of both words are set only on the
     * local copies inside executeBindings, where they record which side of a condition was taken.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views have no public field in the base class because only this class writes to them:
     * slot 13 is the process spinner, slot 22 the tab2 hint text and slot 24 the title size text.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.wang.avi.AVLoadingIndicatorView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each wrapper carries this binding and a source id fixed in the constructor. The id, not the
     * field name, picks the branch in _internalCallbackOnClick: mCallback8 carries id 6, which
     * switches to mode 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree and fills a 30-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view or binding type.
     */
    public ActivityStackImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityStackImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of local observable field ids, 0 to 22, that updateRegistration and
        // onFieldChange use. The slot indices passed here must match the slots mapBindings filled,
        // or the casts fail at runtime.
        super(bindingComponent, root, 23
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[11]
            , (com.ixvivio.asiair.view.QMUINotchConsumeLayout) bindings[29]
            , (com.ixvivio.asiair.view.widget.PreviewHistNewView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[25]
            , (com.ixvivio.asiair.databinding.ImageOptimizeTabThreeLayoutBinding) bindings[26]
            , (com.ixvivio.asiair.databinding.ImageOptimizeTab3RotationLayoutBinding) bindings[27]
            , (com.ixvivio.asiair.databinding.ImageOptimizeTabBinLayoutBinding) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.yalantis.ucrop.view.UCropView) bindings[12]
            );
        // Clearing each tag removes the binding marker the processed layout placed on the view so
        // mapBindings could find it, leaving the tag free once binding has started.
        this.AVLoadingIndicatorView.setTag(null);
        this.backBtn.setTag(null);
        this.cameraImg.setTag(null);
        this.histLayout.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView9.setTag(null);
        this.ivMirror.setTag(null);
        this.ivRotation.setTag(null);
        this.ivShare.setTag(null);
        this.leftBarLl.setTag(null);
        // The private views are assigned from their slots here because the base class only
        // receives the slots that have public fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (com.wang.avi.AVLoadingIndicatorView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.progressBar.setTag(null);
        // Links each included binding to this one as its container; from then on this binding
        // drives them through invalidateAll, hasPendingBindings, setLifecycleOwner and
        // executeBindingsOn.
        setContainedBinding(this.tab3);
        setContainedBinding(this.tab3Rotation);
        setContainedBinding(this.tab4);
        this.titleLayout.setTag(null);
        this.tvBin.setTag(null);
        this.tvComplete.setTag(null);
        this.tvMenuTip.setTag(null);
        this.tvProcessShow.setTag(null);
        this.tvReset.setTag(null);
        this.tvSavepic.setTag(null);
        this.ucrop.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 9);
        mCallback6 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 8);
        mCallback3 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings pass sees bit 25 and computes and writes every
        // value.
        invalidateAll();
    }

    /**
     * Setting bit 25 alone is enough because every mask in executeBindings that gates a computed
     * value or a view write includes 0x2000000. mDirtyFlags_1 is cleared because none of the shown
     * methods ever sets a bit in the field; its bits are only set on the local copy during a pass.
     * The included bindings are invalidated outside the lock, then requestRebind schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
                mDirtyFlags_1 = 0x0L;
        }
        tab3.invalidateAll();
        tab3Rotation.invalidateAll();
        tab4.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either of this binding's own dirty words is nonzero or any included
     * binding still has pending work. Only the own flags are read under the lock; the included
     * bindings are asked afterwards.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (tab3.hasPendingBindings()) {
            return true;
        }
        if (tab3Rotation.hasPendingBindings()) {
            return true;
        }
        if (tab4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.vm and BR.click are accepted. Any other id returns false so the caller can tell the
     * variable does not belong to this layout. A value of the wrong type fails in the cast inside
     * the matching branch.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.asiair.vm.StackImageViewModel) variable);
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
     * Sets bit 23, which nearly every mask includes, so the next pass re-reads every observable
     * from the new model and calls updateRegistration for each one. That call moves each listener
     * from the old model's observable to the new one.
     */
    public void setVm(@Nullable com.ixvivio.asiair.vm.StackImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 24 is outside the 0x2f7dfdf gate and appears only in the 0x3000000 mask, so swapping the
     * listener rebinds the seven click-delay views without recomputing any view-model value.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to the three included bindings so their LiveData observation
     * follows this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tab3.setLifecycleOwner(lifecycleOwner);
        tab3Rotation.setLifecycleOwner(lifecycleOwner);
        tab4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable to the handler for its local field id; each
     * handler sets bit 1 << id. Ids 5, 13 and 19 are the included bindings rather than view-model
     * values. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProcess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmState((com.ixvivio.asiair.architecture.AirLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTitleSizeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShowHistText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmModeTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTab4((com.ixvivio.asiair.databinding.ImageOptimizeTabBinLayoutBinding) object, fieldId);
            case 6 :
                return onChangeVmMode((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmBinStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmFileTopEntityProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmCanRestore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmTabCropMirrorState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmTabCropRotationState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmShowAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeTab3((com.ixvivio.asiair.databinding.ImageOptimizeTabThreeLayoutBinding) object, fieldId);
            case 14 :
                return onChangeVmNeedHistShowEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeVmHistText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmTab2DataShowTextHit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeVmCanBin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeVmTab2DataTextHit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeTab3Rotation((com.ixvivio.asiair.databinding.ImageOptimizeTab3RotationLayoutBinding) object, fieldId);
            case 20 :
                return onChangeVmHistData((com.ixvivio.asiair.architecture.AirLiveData<int[][]>) object, fieldId);
            case 21 :
                return onChangeVmBitmapLv((com.ixvivio.asiair.architecture.AirLiveData<com.ixvivio.asiair.logic.StackSharpImageEntity>) object, fieldId);
            case 22 :
                return onChangeVmFileTopEntityState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change notification (BR._all) marks id 0 dirty with 0x1; any other
     * fieldId returns false and leaves the flags untouched. Every handler below follows the same
     * rule.
     */
    private boolean onChangeVmProcess(androidx.databinding.ObservableBoolean VmProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is the state LiveData; its bit 0x2 feeds the placeholder visibility, the tvComplete
     * color and, through the busy-and-show-all condition, the left bar.
     */
    private boolean onChangeVmState(com.ixvivio.asiair.architecture.AirLiveData<java.lang.Integer> VmState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, which only drives the title size text shown in mboundView24.
     */
    private boolean onChangeVmTitleSizeStr(androidx.databinding.ObservableField<java.lang.String> VmTitleSizeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8; the showAll block's mask includes this bit so the tvProcessShow visibility is
     * recomputed when showHistText changes.
     */
    private boolean onChangeVmShowHistText(androidx.databinding.ObservableBoolean VmShowHistText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10, which drives tvMenuTip's text and its visibility, which is GONE when the
     * text is empty.
     */
    private boolean onChangeVmModeTip(androidx.databinding.ObservableField<java.lang.String> VmModeTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is the included bin-tab binding. Bit 0x20 is in no mask of executeBindings, so it only
     * makes this binding report pending work; the pass it triggers writes no view here and just
     * runs executeBindingsOn for the includes.
     */
    private boolean onChangeTab4(com.ixvivio.asiair.databinding.ImageOptimizeTabBinLayoutBinding Tab4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is the mode. Its bit 0x40 reaches the most outputs: the icon tints, the crop tools,
     * ucrop, cameraImg, the tab2, tab3 and tab4 visibility, the histogram layout, the hint text
     * and tvProcessShow.
     */
    private boolean onChangeVmMode(androidx.databinding.ObservableInt VmMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80, which drives tvBin's text through vm.getBinStr.
     */
    private boolean onChangeVmBinStatus(androidx.databinding.ObservableInt VmBinStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100, which only drives progressBar's progress value.
     */
    private boolean onChangeVmFileTopEntityProcess(androidx.databinding.ObservableInt VmFileTopEntityProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets 0x200, which only drives tvReset's text color.
     */
    private boolean onChangeVmCanRestore(androidx.databinding.ObservableBoolean VmCanRestore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400, which drives ivMirror's tint.
     */
    private boolean onChangeVmTabCropMirrorState(androidx.databinding.ObservableBoolean VmTabCropMirrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, which drives ivRotation's drawable and the choice between the tab3 and
     * tab3Rotation layouts.
     */
    private boolean onChangeVmTabCropRotationState(androidx.databinding.ObservableBoolean VmTabCropRotationState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000, which drives the title, the tab2, tab3 and tab4 visibility, the left bar,
     * the histogram layout and tvProcessShow.
     */
    private boolean onChangeVmShowAll(androidx.databinding.ObservableBoolean VmShowAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is the included three-tab binding; like id 5, bit 0x2000 is in no mask here and only
     * causes the included bindings to be run.
     */
    private boolean onChangeTab3(com.ixvivio.asiair.databinding.ImageOptimizeTabThreeLayoutBinding Tab3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, which only reaches hist_enable on histLayout.
     */
    private boolean onChangeVmNeedHistShowEnable(androidx.databinding.ObservableBoolean VmNeedHistShowEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets 0x8000, which drives tvProcessShow's text.
     */
    private boolean onChangeVmHistText(androidx.databinding.ObservableField<java.lang.String> VmHistText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets 0x10000. The mode block's mask includes this bit, so modeIs2 is recomputed and
     * the hint's visibility follows showTextHit.
     */
    private boolean onChangeVmTab2DataShowTextHit(androidx.databinding.ObservableBoolean VmTab2DataShowTextHit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 sets 0x20000, which drives tvBin's visibility.
     */
    private boolean onChangeVmCanBin(androidx.databinding.ObservableBoolean VmCanBin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 sets 0x40000, which drives the hint text in mboundView22.
     */
    private boolean onChangeVmTab2DataTextHit(androidx.databinding.ObservableField<java.lang.String> VmTab2DataTextHit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 is the included rotation-tab binding; bit 0x80000 is in no mask here and only causes
     * the included bindings to be run.
     */
    private boolean onChangeTab3Rotation(com.ixvivio.asiair.databinding.ImageOptimizeTab3RotationLayoutBinding Tab3Rotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000, which passes new histogram data to histLayout through hists.
     */
    private boolean onChangeVmHistData(com.ixvivio.asiair.architecture.AirLiveData<int[][]> VmHistData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 sets 0x200000, which passes the new image entity to cameraImg through bitmap_bind.
     */
    private boolean onChangeVmBitmapLv(com.ixvivio.asiair.architecture.AirLiveData<com.ixvivio.asiair.logic.StackSharpImageEntity> VmBitmapLv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 sets 0x400000, which drives the action alpha, progressBar's visibility and the
     * busy-and-show-all condition behind the left bar and the histogram layout.
     */
    private boolean onChangeVmFileTopEntityState(androidx.databinding.ObservableInt VmFileTopEntityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: compute the values whose input bits are dirty, resolve combined
     * conditions with extra reads that happen only when a recorded branch needs them, then write
     * every view whose mask matches. The higher bits set on the local words during the pass record
     * branch outcomes so later steps know which deferred reads to perform.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
        android.view.View.OnClickListener click = mClick;
        // Bit 29 of the local word, set later as the mode-is-3 branch marker when mode-3 is
        // re-checked for the tab3 layouts.
        long modeIs3Flag = 536870912L;
        androidx.databinding.ObservableBoolean tab2DataShowTextHit = null;
        float fileTopAlpha = 0.0F;
        int fileTopStateNotIdle;
        int stateIsOne;
        int imageView2Color;
        int modeIs2;
        androidx.databinding.ObservableBoolean showAll;
        boolean showAllValue;
        boolean needHistShowEnableValue;
        androidx.databinding.ObservableBoolean rotationState;
        boolean rotationStateValue;
        int fileTopProcessValue;
        int modeTipVisibility;
        int cropToolVisibility;
        java.lang.Integer stateValue;
        java.lang.String modeTipText;
        int imageView9Color;
        java.lang.String histTextValue;
        int modeIs4;
        java.lang.String binStr;
        int modeIs3;
        com.ixvivio.asiair.architecture.AirLiveData<java.lang.Integer> state;
        com.ixvivio.asiair.vm.entity.ImgCropEntity tabCrop;
        int ivMirrorColor;
        int imageView3Color;
        int processVisibility;
        java.lang.String titleSizeText;
        int ucropVisibility;
        java.lang.String textHitValue;
        int tvBinVisibility;
        com.ixvivio.asiair.logic.StackSharpImageEntity bitmapValue;
        android.graphics.drawable.Drawable placeholderDrawable;
        int cameraImgVisibility;
        int tvResetColor;
        int progressBarVisibility;
        int tvCompleteColor;
        int placeholderVisibility;
        int tvBinColor;
        int modeIs1;
        com.ixvivio.asiair.vm.entity.ImageOptimizeEntity tab2Data;
        android.graphics.drawable.Drawable rotationDrawable;
        int[][] histDataValue;
        int modeValue;
        androidx.databinding.ObservableInt mode;
        int titleVisibility;

        // 0x2f7dfdf covers the full-rebind bit, the view-model bit and every view-model observable
        // bit, but not 5, 13, 19 (the includes) or 24 (the click listener). When none of them is
        // set, every derived value takes the defaults in the final else branch.
        if ((0x2f7dfdfL & dirtyFlags) != 0L) {
            // Most blocks use the mask 0x2800000 plus their own observable's bit, so a full
            // rebind, a new view model or that one observable recomputes the value; here the
            // observable is id 0.
            long processDirty = dirtyFlags & 0x2800001L;
            if (processDirty != 0L) {
                androidx.databinding.ObservableBoolean process;
                if (vm != null) {
                    // read vm.process
                    process = vm.getProcess();
                } else {
                    process = null;
                }
                // Registering on every computing pass keeps listener id 0 on whichever observable
                // the current view model returns, and a null argument drops the registration.
                updateRegistration(0, process);
                boolean processValue;
                if (process != null) {
                    processValue = process.get();
                } else {
                    processValue = false;
                }
                if (processDirty != 0L) {
                    // These markers record which side of the condition was taken; only some are
                    // read again in this pass, such as bit 3 of the second word, which triggers
                    // the deferred showAll read.
                    dirtyFlags_1 |= processValue ? 33554432L : 16777216L;
                }
                // 8 is View.GONE, 0 View.VISIBLE and 4 View.INVISIBLE; the spinner in mboundView13
                // is removed from layout while process is false or missing.
                if (!processValue) {
                    processVisibility = 8;
                } else {
                    processVisibility = 0;
                }
            } else {
                processVisibility = 0;
            }
            long stateDirty = dirtyFlags & 0x2800002L;
            if (stateDirty != 0L) {
                if (vm != null) {
                    // read vm.state
                    state = vm.getState();
                } else {
                    state = null;
                }
                updateLiveDataRegistration(1, state);
                if (state != null) {
                    stateValue = state.getValue();
                } else {
                    stateValue = null;
                }
                // safeUnbox turns a null Integer into 0, so a state LiveData with no value yet
                // counts as state 0: the placeholder is shown and tvComplete gets color_dcdcdc.
                int stateInt = androidx.databinding.ViewDataBinding.safeUnbox(stateValue);
                int stateIsZero;
                if (stateInt == 0) {
                    stateIsZero = 1;
                } else {
                    stateIsZero = 0;
                }
                if (stateInt == 1) {
                    stateIsOne = 1;
                } else {
                    stateIsOne = 0;
                }
                if (stateDirty != 0L) {
                    dirtyFlags |= stateIsZero != 0 ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x2800002L) != 0L) {
                    dirtyFlags |= stateIsOne != 0 ? 36028797018963968L : 18014398509481984L;
                }
                // Visible only for state 0; any other state, for example 2, hides the placeholder
                // but keeps its space (INVISIBLE).
                if (stateIsZero != 0) {
                    placeholderVisibility = 0;
                } else {
                    placeholderVisibility = 4;
                }
                // State 1 gives color_15_button_enable; every other value, including a missing
                // one, gives color_dcdcdc.
                tvCompleteColor = getColorFromResource(tvComplete,
                        stateIsOne != 0 ? R.color.color_15_button_enable : R.color.color_dcdcdc);
            } else {
                // When state is not dirty, stateIsOne stays 0 here; if the left bar still needs it
                // because showAll or the file-top state changed, the deferred state read further
                // down fills it in.
                state = null;
                stateValue = null;
                stateIsOne = 0;
                tvCompleteColor = 0;
                placeholderVisibility = 0;
            }
            // A null view model or null observable leaves the text null, which clears
            // mboundView24's text.
            if ((dirtyFlags & 0x2800004L) != 0L) {
                androidx.databinding.ObservableField<java.lang.String> titleSizeStr;
                if (vm != null) {
                    // read vm.titleSizeStr
                    titleSizeStr = vm.getTitleSizeStr();
                } else {
                    titleSizeStr = null;
                }
                updateRegistration(2, titleSizeStr);
                if (titleSizeStr != null) {
                    titleSizeText = titleSizeStr.get();
                } else {
                    titleSizeText = null;
                }
            } else {
                titleSizeText = null;
            }
            // The mask 0x2c01142 adds the state, mode, file-top process, showAll and file-top
            // state bits. FileTopEntity comes from a plain getter, so a replaced entity is only
            // picked up when one of these bits is set.
            if ((dirtyFlags & 0x2c01142L) != 0L) {
                com.ixvivio.asiair.vm.filetop.FileTopEntity fileTopEntity;
                if (vm != null) {
                    // read vm.fileTopEntity
                    fileTopEntity = vm.getFileTopEntity();
                } else {
                    fileTopEntity = null;
                }
                // A missing entity or observable gives progress 0.
                if ((dirtyFlags & 0x2800100L) != 0L) {
                    androidx.databinding.ObservableInt fileTopProcess;
                    if (fileTopEntity != null) {
                        fileTopProcess = fileTopEntity.getProcess();
                    } else {
                        fileTopProcess = null;
                    }
                    updateRegistration(8, fileTopProcess);
                    if (fileTopProcess != null) {
                        fileTopProcessValue = fileTopProcess.get();
                    } else {
                        fileTopProcessValue = 0;
                    }
                } else {
                    fileTopProcessValue = 0;
                }
                // The file-top state is needed both for the alpha and progress-bar visibility and
                // for the busy-and-show-all condition, which is why its mask also carries the
                // state, mode and showAll bits.
                long fileTopStateDirty = dirtyFlags & 0x2c01042L;
                if (fileTopStateDirty != 0L) {
                    androidx.databinding.ObservableInt fileTopState;
                    if (fileTopEntity != null) {
                        fileTopState = fileTopEntity.getState();
                    } else {
                        fileTopState = null;
                    }
                    updateRegistration(22, fileTopState);
                    int fileTopStateValue;
                    if (fileTopState != null) {
                        fileTopStateValue = fileTopState.get();
                    } else {
                        fileTopStateValue = 0;
                    }
                    // Only a full rebind, a new view model or the file-top state itself recomputes
                    // alpha. State 0 gives alpha 0.5 on ivShare, tvComplete, tvReset and tvSavepic
                    // and a VISIBLE progressBar; state 2, for example, gives alpha 1.0 and a GONE
                    // progressBar.
                    long fileTopAlphaDirty = dirtyFlags & 0x2c00000L;
                    if (fileTopAlphaDirty != 0L) {
                        int fileTopStateIsZero;
                        if (fileTopStateValue == 0) {
                            fileTopStateIsZero = 1;
                        } else {
                            fileTopStateIsZero = 0;
                        }
                        if (fileTopAlphaDirty != 0L) {
                            dirtyFlags_1 |= fileTopStateIsZero != 0 ? 8589934720L : 4294967360L;
                        }
                        fileTopAlpha = fileTopStateIsZero != 0 ? 0.5F : 1.0F;
                        progressBarVisibility = fileTopStateIsZero != 0 ? 0 : 8;
                    } else {
                        progressBarVisibility = 0;
                    }
                    // Any nonzero file-top state counts. The marker bit 3 of the second word,
                    // value 8, is set when it is nonzero so the showAll value can be fetched even
                    // if showAll was not dirty.
                    if (fileTopStateValue != 0) {
                        fileTopStateNotIdle = 1;
                    } else {
                        fileTopStateNotIdle = 0;
                    }
                    if (fileTopStateDirty != 0L) {
                        dirtyFlags_1 |= fileTopStateNotIdle != 0 ? 8L : 4L;
                    }
                } else {
                    fileTopStateNotIdle = 0;
                    progressBarVisibility = 0;
                }
            } else {
                fileTopStateNotIdle = 0;
                progressBarVisibility = 0;
                fileTopProcessValue = 0;
            }
            // A null or empty tip, for example "", has length 0 and makes tvMenuTip GONE; any
            // non-empty tip makes it VISIBLE.
            long modeTipDirty = dirtyFlags & 0x2800010L;
            if (modeTipDirty != 0L) {
                androidx.databinding.ObservableField<java.lang.String> modeTip;
                if (vm != null) {
                    // read vm.modeTip
                    modeTip = vm.getModeTip();
                } else {
                    modeTip = null;
                }
                updateRegistration(4, modeTip);
                if (modeTip != null) {
                    modeTipText = modeTip.get();
                } else {
                    modeTipText = null;
                }
                int modeTipEmpty;
                if ((modeTipText != null ? modeTipText.length() : 0) == 0) {
                    modeTipEmpty = 1;
                } else {
                    modeTipEmpty = 0;
                }
                if (modeTipDirty != 0L) {
                    dirtyFlags_1 |= modeTipEmpty != 0 ? 512L : 256L;
                }
                if (modeTipEmpty != 0) {
                    modeTipVisibility = 8;
                } else {
                    modeTipVisibility = 0;
                }
            } else {
                modeTipText = null;
                modeTipVisibility = 0;
            }
            // tab2Data comes from a plain getter; only its textHit observable, id 18, is
            // registered here, and the showTextHit observable is read separately when mode 2 needs
            // it.
            if ((dirtyFlags & 0x2840000L) != 0L) {
                if (vm != null) {
                    // read vm.tab2Data
                    tab2Data = vm.getTab2Data();
                } else {
                    tab2Data = null;
                }
                androidx.databinding.ObservableField<java.lang.String> textHit;
                if (tab2Data != null) {
                    textHit = tab2Data.getTextHit();
                } else {
                    textHit = null;
                }
                updateRegistration(18, textHit);
                if (textHit != null) {
                    textHitValue = textHit.get();
                } else {
                    textHitValue = null;
                }
            } else {
                textHitValue = null;
                tab2Data = null;
            }
            // The mask includes bit 16 as well as the mode bit because the hint visibility
            // combines mode 2 with showTextHit, so a showTextHit change alone must still produce
            // modeIs2.
            if ((dirtyFlags & 0x2810040L) != 0L) {
                if (vm != null) {
                    // read vm.mode
                    mode = vm.getMode();
                } else {
                    mode = null;
                }
                updateRegistration(6, mode);
                if (mode != null) {
                    modeValue = mode.get();
                } else {
                    modeValue = 0;
                }
                // The tints, crop tools, ucrop and cameraImg are computed only when the mode, the
                // view model or everything changed, not on a showTextHit-only change. Mode 3, for
                // example, shows ivMirror, ivRotation and ucrop, hides cameraImg (INVISIBLE) and
                // tints imageView9 as checked.
                long modeDirty = dirtyFlags & 0x2800040L;
                if (modeDirty != 0L) {
                    if (modeValue == 3) {
                        modeIs3 = 1;
                    } else {
                        modeIs3 = 0;
                    }
                    int modeNot3;
                    if (modeValue != 3) {
                        modeNot3 = 1;
                    } else {
                        modeNot3 = 0;
                    }
                    if (modeValue == 1) {
                        modeIs1 = 1;
                    } else {
                        modeIs1 = 0;
                    }
                    if (modeValue == 4) {
                        modeIs4 = 1;
                    } else {
                        modeIs4 = 0;
                    }
                    if (modeDirty != 0L) {
                        long modeIs3Flags_1;
                        // Records the mode-3 branch in both words; the bit values differ because
                        // each word keeps its own layout of markers.
                        if (modeIs3 != 0) {
                            dirtyFlags |= 0x20000000L;
                            modeIs3Flags_1 = 2147483650L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                            modeIs3Flags_1 = 1073741825L;
                        }
                        dirtyFlags_1 |= modeIs3Flags_1;
                    }
                    long modeDirtyAfterFlags = dirtyFlags & 0x2800040L;
                    if (modeDirtyAfterFlags != 0L) {
                        dirtyFlags_1 |= modeNot3 != 0 ? 32768L : 16384L;
                    }
                    if (modeDirtyAfterFlags != 0L) {
                        dirtyFlags_1 |= modeIs1 != 0 ? 524288L : 262144L;
                    }
                    if (modeDirtyAfterFlags != 0L) {
                        dirtyFlags |= modeIs4 != 0 ? 576460752303423488L : 288230376151711744L;
                    }
                    cropToolVisibility = modeIs3 != 0 ? 0 : 8;
                    imageView9Color = getColorFromResource(imageView9,
                            modeIs3 != 0 ? R.color.color_15_light_ele_checked : R.color.color_15_input_text);
                    if (modeIs3 != 0) {
                        ucropVisibility = 0;
                    } else {
                        ucropVisibility = 4;
                    }
                    // cameraImg stays visible for every mode except 3, including mode 0, which a
                    // null mode observable produces.
                    cameraImgVisibility = modeNot3 != 0 ? 0 : 4;
                    android.widget.ImageView imageView3Target;
                    int imageView3ColorRes;
                    if (modeIs1 != 0) {
                        imageView3Target = this.imageView3;
                        imageView3ColorRes = R.color.color_15_light_ele_checked;
                    } else {
                        imageView3Target = this.imageView3;
                        imageView3ColorRes = R.color.color_15_input_text;
                    }
                    // Mode 1 tints imageView3 as checked; mode 2 does the same for imageView2 and
                    // mode 4 colors tvBin's text, each using color_15_light_ele_checked against
                    // color_15_input_text.
                    imageView3Color = getColorFromResource(imageView3Target, imageView3ColorRes);
                    if (modeIs4 != 0) {
                        tvBinColor = getColorFromResource(tvBin, R.color.color_15_light_ele_checked);
                    } else {
                        tvBinColor = getColorFromResource(tvBin, R.color.color_15_input_text);
                    }
                } else {
                    cameraImgVisibility = 0;
                    modeIs1 = 0;
                    modeIs4 = 0;
                    cropToolVisibility = 0;
                    modeIs3 = 0;
                    tvBinColor = 0;
                    imageView9Color = 0;
                    ucropVisibility = 0;
                    imageView3Color = 0;
                }
                // modeIs2 is computed whenever the mode block runs, even for a showTextHit-only
                // change. The marker bit 53 (9007199254740992) set when it is true is what allows
                // the showTextHit read further down.
                if (modeValue == 2) {
                    modeIs2 = 1;
                } else {
                    modeIs2 = 0;
                }
                if ((dirtyFlags & 0x2800040L) != 0L) {
                    dirtyFlags |= modeIs2 != 0 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x2810040L) != 0L) {
                    dirtyFlags |= modeIs2 != 0 ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x2800040L) != 0L) {
                    imageView2Color = getColorFromResource(imageView2,
                            modeIs2 != 0 ? R.color.color_15_light_ele_checked : R.color.color_15_input_text);
                } else {
                    imageView2Color = 0;
                }
            } else {
                mode = null;
                imageView2Color = 0;
                modeValue = 0;
                modeIs2 = 0;
                cameraImgVisibility = 0;
                modeIs1 = 0;
                modeIs4 = 0;
                cropToolVisibility = 0;
                tvBinColor = 0;
                modeIs3 = 0;
                imageView9Color = 0;
                ucropVisibility = 0;
                imageView3Color = 0;
            }
            // getBinStr receives the current int value, or 0 when the observable is missing; with
            // no view model the text stays null.
            if ((dirtyFlags & 0x2800080L) != 0L) {
                androidx.databinding.ObservableInt binStatus;
                if (vm != null) {
                    // read vm.binStatus
                    binStatus = vm.getBinStatus();
                } else {
                    binStatus = null;
                }
                updateRegistration(7, binStatus);
                int binStatusValue = binStatus != null ? binStatus.get() : 0;
                if (vm != null) {
                    // read vm.getBinStr(vm.binStatus.get())
                    binStr = vm.getBinStr(binStatusValue);
                } else {
                    binStr = null;
                }
            } else {
                binStr = null;
            }
            // true colors tvReset with ceddc44 and false or missing with color_text_888888.
            long canRestoreDirty = dirtyFlags & 0x2800200L;
            if (canRestoreDirty != 0L) {
                androidx.databinding.ObservableBoolean canRestore;
                if (vm != null) {
                    // read vm.canRestore
                    canRestore = vm.getCanRestore();
                } else {
                    canRestore = null;
                }
                updateRegistration(9, canRestore);
                boolean canRestoreValue;
                if (canRestore != null) {
                    canRestoreValue = canRestore.get();
                } else {
                    canRestoreValue = false;
                }
                if (canRestoreDirty != 0L) {
                    dirtyFlags_1 |= canRestoreValue ? 34359738368L : 17179869184L;
                }
                android.widget.TextView tvResetTarget;
                int tvResetColorRes;
                if (canRestoreValue) {
                    tvResetTarget = this.tvReset;
                    tvResetColorRes = R.color.ceddc44;
                } else {
                    tvResetTarget = this.tvReset;
                    tvResetColorRes = R.color.color_text_888888;
                }
                tvResetColor = getColorFromResource(tvResetTarget, tvResetColorRes);
            } else {
                tvResetColor = 0;
            }
            // The mask 0x2801848 covers showHistText, mode, rotation state and showAll because
            // each output that uses showAll combines it with one of these.
            if ((0x2801848L & dirtyFlags) != 0L) {
                if (vm != null) {
                    // read vm.showAll
                    showAll = vm.getShowAll();
                } else {
                    showAll = null;
                }
                updateRegistration(12, showAll);
                if (showAll != null) {
                    showAllValue = showAll.get();
                } else {
                    showAllValue = false;
                }
                // When showAll is true, markers are set that allow the later reads of the rotation
                // state and of mode 1, 2 and 4; when it is false, the sibling bits are set instead
                // and those reads are not performed.
                if ((dirtyFlags & 0x2801840L) != 0L) {
                    if (showAllValue) {
                        dirtyFlags |= 0x8000008000000L;
                    } else {
                        dirtyFlags |= 0x4000004000000L;
                    }
                }
                if ((dirtyFlags & 0x2801040L) != 0L) {
                    dirtyFlags |= showAllValue ? -9223372034707292160L : 4611686019501129728L;
                }
                if ((dirtyFlags & 0x2801000L) != 0L) {
                    dirtyFlags |= showAllValue ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x2801048L) != 0L) {
                    if (showAllValue) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // INVISIBLE only when showAll is false and its block's own bits are dirty; the
                // value is applied to both mboundView24 and titleLayout.
                if ((dirtyFlags & 0x2801000L) != 0L && !showAllValue) {
                    titleVisibility = 4;
                } else {
                    titleVisibility = 0;
                }
            } else {
                showAll = null;
                showAllValue = false;
                titleVisibility = 0;
            }
            // Passed to hist_enable on histLayout; a missing observable counts as false.
            if ((dirtyFlags & 0x2804000L) != 0L) {
                androidx.databinding.ObservableBoolean needHistShowEnable;
                if (vm != null) {
                    // read vm.needHistShowEnable
                    needHistShowEnable = vm.getNeedHistShowEnable();
                } else {
                    needHistShowEnable = null;
                }
                updateRegistration(14, needHistShowEnable);
                if (needHistShowEnable != null) {
                    needHistShowEnableValue = needHistShowEnable.get();
                } else {
                    needHistShowEnableValue = false;
                }
            } else {
                needHistShowEnableValue = false;
            }
            // tabCrop comes from a plain getter, and its mirror and rotation observables are
            // registered under ids 10 and 11.
            if ((dirtyFlags & 0x2800c00L) != 0L) {
                if (vm != null) {
                    // read vm.tabCrop
                    tabCrop = vm.getTabCrop();
                } else {
                    tabCrop = null;
                }
                long mirrorDirty = dirtyFlags & 0x2800400L;
                if (mirrorDirty != 0L) {
                    androidx.databinding.ObservableBoolean mirrorState;
                    if (tabCrop != null) {
                        mirrorState = tabCrop.getMirrorState();
                    } else {
                        mirrorState = null;
                    }
                    updateRegistration(10, mirrorState);
                    boolean mirrorStateValue;
                    if (mirrorState != null) {
                        mirrorStateValue = mirrorState.get();
                    } else {
                        mirrorStateValue = false;
                    }
                    if (mirrorDirty != 0L) {
                        dirtyFlags_1 |= mirrorStateValue ? 2097152L : 1048576L;
                    }
                    android.widget.ImageView ivMirrorTarget;
                    int ivMirrorColorRes;
                    // Mirror on tints ivMirror with color_15_light_ele_checked; off or missing
                    // uses color_15_input_text.
                    if (mirrorStateValue) {
                        ivMirrorTarget = this.ivMirror;
                        ivMirrorColorRes = R.color.color_15_light_ele_checked;
                    } else {
                        ivMirrorTarget = this.ivMirror;
                        ivMirrorColorRes = R.color.color_15_input_text;
                    }
                    ivMirrorColor = getColorFromResource(ivMirrorTarget, ivMirrorColorRes);
                } else {
                    ivMirrorColor = 0;
                }
                long rotationDirty = dirtyFlags & 0x2800800L;
                if (rotationDirty != 0L) {
                    if (tabCrop != null) {
                        rotationState = tabCrop.getRotationState();
                    } else {
                        rotationState = null;
                    }
                    updateRegistration(11, rotationState);
                    if (rotationState != null) {
                        rotationStateValue = rotationState.get();
                    } else {
                        rotationStateValue = false;
                    }
                    if (rotationDirty != 0L) {
                        dirtyFlags_1 |= rotationStateValue ? 8388608L : 4194304L;
                    }
                    // Rotation on shows air_ic_crop_top and off or missing shows air_ic_rotation,
                    // both loaded through AppCompatResources so vector drawables resolve on older
                    // platforms.
                    if (rotationStateValue) {
                        rotationDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRotation.getContext(), R.drawable.air_ic_crop_top);
                    } else {
                        rotationDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRotation.getContext(), R.drawable.air_ic_rotation);
                    }
                } else {
                    rotationState = null;
                    rotationDrawable = null;
                    rotationStateValue = false;
                }
            } else {
                rotationState = null;
                rotationDrawable = null;
                tabCrop = null;
                rotationStateValue = false;
                ivMirrorColor = 0;
            }
            // A null text clears tvProcessShow; its visibility is decided separately from showAll,
            // mode and showHistText.
            if ((dirtyFlags & 0x2808000L) != 0L) {
                androidx.databinding.ObservableField<java.lang.String> histText;
                if (vm != null) {
                    // read vm.histText
                    histText = vm.getHistText();
                } else {
                    histText = null;
                }
                updateRegistration(15, histText);
                if (histText != null) {
                    histTextValue = histText.get();
                } else {
                    histTextValue = null;
                }
            } else {
                histTextValue = null;
            }
            // canBin false or missing makes tvBin GONE, so its space collapses rather than staying
            // reserved.
            long canBinDirty = dirtyFlags & 0x2820000L;
            if (canBinDirty != 0L) {
                androidx.databinding.ObservableBoolean canBin;
                if (vm != null) {
                    // read vm.canBin
                    canBin = vm.getCanBin();
                } else {
                    canBin = null;
                }
                updateRegistration(17, canBin);
                boolean canBinValue;
                if (canBin != null) {
                    canBinValue = canBin.get();
                } else {
                    canBinValue = false;
                }
                if (canBinDirty != 0L) {
                    dirtyFlags |= canBinValue ? 35184372088832L : 17592186044416L;
                }
                if (!canBinValue) {
                    tvBinVisibility = 8;
                } else {
                    tvBinVisibility = 0;
                }
            } else {
                tvBinVisibility = 0;
            }
            // getIschinese is a plain boolean, read only on a new view model or a full rebind;
            // changing it on the same model leaves the placeholder drawable unchanged until setVm
            // or invalidateAll runs.
            long ischineseDirty = 0x2800000L & dirtyFlags;
            if (ischineseDirty != 0L) {
                boolean ischinese;
                if (vm != null) {
                    // read vm.ischinese
                    ischinese = vm.getIschinese();
                } else {
                    ischinese = false;
                }
                if (ischineseDirty != 0L) {
                    dirtyFlags |= ischinese ? 2305843009213693952L : 1152921504606846976L;
                }
                placeholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.AVLoadingIndicatorView.getContext(),
                        ischinese ? R.drawable.img_file_mgn_preview_placeholder_zh
                        : R.drawable.img_file_mgn_preview_placeholder_en);
            } else {
                placeholderDrawable = null;
            }
            // The raw AirLiveData is registered under id 20 and its value is cast to int[][]
            // before going to hists.
            if ((dirtyFlags & 0x2900000L) != 0L) {
                com.ixvivio.asiair.architecture.AirLiveData histData;
                if (vm != null) {
                    // read vm.histData
                    histData = vm.getHistData();
                } else {
                    histData = null;
                }
                updateLiveDataRegistration(20, histData);
                if (histData != null) {
                    histDataValue = (int[][]) histData.getValue();
                } else {
                    histDataValue = null;
                }
            } else {
                histDataValue = null;
            }
            // Registered under id 21; a null value still reaches bitmap_bind, which decides what
            // cameraImg shows.
            if ((dirtyFlags & 0x2a00000L) != 0L) {
                com.ixvivio.asiair.architecture.AirLiveData<com.ixvivio.asiair.logic.StackSharpImageEntity> bitmapLv;
                if (vm != null) {
                    // read vm.bitmapLv
                    bitmapLv = vm.getBitmapLv();
                } else {
                    bitmapLv = null;
                }
                updateLiveDataRegistration(21, bitmapLv);
                if (bitmapLv != null) {
                    bitmapValue = bitmapLv.getValue();
                } else {
                    bitmapValue = null;
                }
            } else {
                bitmapValue = null;
            }
        } else {
            // With nothing relevant dirty, every value gets a default; each view write below is
            // gated by a mask that is also clear, so these defaults are not written.
            bitmapValue = null;
            histDataValue = null;
            placeholderDrawable = null;
            rotationDrawable = null;
            histTextValue = null;
            modeTipText = null;
            tab2Data = null;
            state = null;
            binStr = null;
            titleSizeText = null;
            stateValue = null;
            mode = null;
            textHitValue = null;
            showAll = null;
            rotationState = null;
            tabCrop = null;
            fileTopAlpha = 0.0F;
            cropToolVisibility = 0;
            placeholderVisibility = 0;
            tvCompleteColor = 0;
            cameraImgVisibility = 0;
            tvBinColor = 0;
            ucropVisibility = 0;
            tvResetColor = 0;
            modeTipVisibility = 0;
            fileTopStateNotIdle = 0;
            tvBinVisibility = 0;
            stateIsOne = 0;
            modeIs1 = 0;
            modeIs4 = 0;
            processVisibility = 0;
            imageView2Color = 0;
            modeValue = 0;
            modeIs3 = 0;
            modeIs2 = 0;
            imageView9Color = 0;
            progressBarVisibility = 0;
            imageView3Color = 0;
            needHistShowEnableValue = false;
            showAllValue = false;
            ivMirrorColor = 0;
            rotationStateValue = false;
            fileTopProcessValue = 0;
            titleVisibility = 0;
        }
        // Runs when the file-top state is nonzero, because busyAndShowAll needs showAll even when
        // showAll itself was not dirty. If only the file-top state changes from 0 to 1, for
        // example, the showAll block was skipped, and showAll is read here and its markers
        // repeated for the steps below.
        if ((dirtyFlags_1 & 8L) != 0L) {
            androidx.databinding.ObservableBoolean showAllObservable = vm != null ? vm.getShowAll() : showAll;
            updateRegistration(12, showAllObservable);
            if (showAllObservable != null) {
                showAllValue = showAllObservable.get();
            }
            if ((dirtyFlags & 0x2801840L) != 0L) {
                if (showAllValue) {
                    dirtyFlags |= 0x8000008000000L;
                } else {
                    dirtyFlags |= 0x4000004000000L;
                }
            }
            if ((dirtyFlags & 0x2801040L) != 0L) {
                dirtyFlags |= showAllValue ? -9223372034707292160L : 4611686019501129728L;
            }
            if ((dirtyFlags & 0x2801000L) != 0L) {
                dirtyFlags |= showAllValue ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x2801048L) != 0L) {
                if (showAllValue) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // file transfer running and everything shown
        boolean busyAndShowAll;
        // busyAndShowAll is true only for a nonzero file-top state together with showAll. Its
        // markers allow the deferred state read used by the left bar and the deferred mode read
        // used by the histogram layout.
        if ((dirtyFlags & 0x2c01042L) != 0L) {
            if (fileTopStateNotIdle != 0) {
                busyAndShowAll = showAllValue;
            } else {
                busyAndShowAll = false;
            }
            if ((dirtyFlags & 0x2c01002L) != 0L) {
                dirtyFlags |= busyAndShowAll ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0x2c01040L) != 0L) {
                if (busyAndShowAll) {
                    dirtyFlags_1 |= 0x20000000L;
                } else {
                    dirtyFlags_1 |= 0x10000000L;
                }
            }
        } else {
            busyAndShowAll = false;
        }
        // Re-reads state only when busyAndShowAll holds, so the left bar can test state 1 when
        // state itself was not dirty; a missing value unboxes to 0.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            com.ixvivio.asiair.architecture.AirLiveData<java.lang.Integer> stateData = vm != null ? vm.getState() : state;
            updateLiveDataRegistration(1, stateData);
            if (androidx.databinding.ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : stateValue) == 1) {
                stateIsOne = 1;
            } else {
                stateIsOne = 0;
            }
            if ((dirtyFlags & 0x2800002L) != 0L) {
                dirtyFlags |= stateIsOne != 0 ? 36028797018963968L : 18014398509481984L;
            }
        }
        // Fetches mode when showAll is true (bits 31, 47, 63) or busyAndShowAll holds, and each
        // inner block recomputes only the test its marker asks for. If only showAll turns true
        // while mode is 4, the mode block was skipped and left modeIs4 0; bit 63 recomputes it to
        // 1, so tab4 becomes visible.
        if ((dirtyFlags & 0x8000800080000000L) != 0L || (dirtyFlags_1 & 0x20000000L) != 0L) {
            if (vm != null) {
                mode = vm.getMode();
            }
            updateRegistration(6, mode);
            if (mode != null) {
                modeValue = mode.get();
            }
            if ((dirtyFlags & 0x800000000000L) != 0L || (dirtyFlags_1 & 0x20000000L) != 0L) {
                if (modeValue == 1) {
                    modeIs1 = 1;
                } else {
                    modeIs1 = 0;
                }
                if ((dirtyFlags & 0x2800040L) != 0L) {
                    dirtyFlags_1 |= modeIs1 != 0 ? 524288L : 262144L;
                }
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0L) {
                if (modeValue == 4) {
                    modeIs4 = 1;
                } else {
                    modeIs4 = 0;
                }
                if ((dirtyFlags & 0x2800040L) != 0L) {
                    dirtyFlags |= modeIs4 != 0 ? 576460752303423488L : 288230376151711744L;
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (modeValue == 2) {
                    modeIs2 = 1;
                } else {
                    modeIs2 = 0;
                }
                if ((dirtyFlags & 0x2800040L) != 0L) {
                    dirtyFlags |= modeIs2 != 0 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x2810040L) != 0L) {
                    dirtyFlags |= modeIs2 != 0 ? 9007199254740992L : 4503599627370496L;
                }
            }
        }
        boolean rotationOff;
        // Fetches the rotation state when showAll is true. rotationOff means showAll is on and
        // rotation is off, and it selects the tab3 layout over tab3Rotation.
        if ((dirtyFlags & 0x8000008000000L) != 0L) {
            if (vm != null) {
                tabCrop = vm.getTabCrop();
            }
            androidx.databinding.ObservableBoolean rotationObservable = tabCrop != null ? tabCrop.getRotationState() : rotationState;
            updateRegistration(11, rotationObservable);
            if (rotationObservable != null) {
                rotationStateValue = rotationObservable.get();
            }
            if ((dirtyFlags & 0x2800800L) != 0L) {
                dirtyFlags_1 |= rotationStateValue ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                rotationOff = !rotationStateValue;
            } else {
                rotationOff = false;
            }
        } else {
            rotationOff = false;
        }
        // Without showAll both rotation flags are forced false, so tab3 and tab3Rotation both end
        // up INVISIBLE whatever the mode.
        long cropTabsDirty = dirtyFlags & 0x2801840L;
        if (cropTabsDirty != 0L) {
            if (!showAllValue) {
                rotationOff = false;
            }
            if (!showAllValue) {
                rotationStateValue = false;
            }
            if (cropTabsDirty != 0L) {
                dirtyFlags |= rotationOff ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x2801840L) != 0L) {
                dirtyFlags_1 |= rotationStateValue ? 8192L : 4096L;
            }
        } else {
            rotationOff = false;
            rotationStateValue = false;
        }
        long tab2Tab4Dirty = dirtyFlags & 0x2801040L;
        int tab4Visibility;
        int tab2Visibility;
        // tab2 is VISIBLE only for showAll with mode 2 and tab4 only for showAll with mode 4;
        // otherwise each is INVISIBLE and keeps its space.
        if (tab2Tab4Dirty != 0L) {
            int showAllModeIs2;
            if (showAllValue) {
                showAllModeIs2 = modeIs2;
            } else {
                showAllModeIs2 = 0;
            }
            if (!showAllValue) {
                modeIs4 = 0;
            }
            if (tab2Tab4Dirty != 0L) {
                dirtyFlags_1 |= showAllModeIs2 != 0 ? 549755813888L : 274877906944L;
            }
            if (tab2Tab4Dirty != 0L) {
                dirtyFlags_1 |= modeIs4 != 0 ? 134217728L : 67108864L;
            }
            if (showAllModeIs2 != 0) {
                tab2Visibility = 0;
            } else {
                tab2Visibility = 4;
            }
            tab4Visibility = modeIs4 != 0 ? 0 : 4;
        } else {
            tab2Visibility = 0;
            tab4Visibility = 0;
        }
        long leftBarDirty = dirtyFlags & 0x2c01002L;
        int leftBarVisibility;
        // The left bar is VISIBLE only when the file-top state is nonzero, showAll is on and state
        // is 1. For file-top state 1, showAll on and state 0, for example, it is INVISIBLE.
        if (leftBarDirty != 0L) {
            if (!busyAndShowAll) {
                stateIsOne = 0;
            }
            if (leftBarDirty != 0L) {
                dirtyFlags_1 |= stateIsOne != 0 ? 2048L : 1024L;
            }
            leftBarVisibility = stateIsOne != 0 ? 0 : 4;
        } else {
            leftBarVisibility = 0;
        }
        long showAllModeIs1Dirty = dirtyFlags & 0x2801048L;
        int showAllModeIs1;
        // showAllModeIs1 combines showAll with mode 1; its marker, bit 17 of the second word,
        // allows the showHistText read below.
        if (showAllModeIs1Dirty != 0L) {
            if (showAllValue) {
                showAllModeIs1 = modeIs1;
            } else {
                showAllModeIs1 = 0;
            }
            if (showAllModeIs1Dirty != 0L) {
                dirtyFlags_1 |= showAllModeIs1 != 0 ? 131072L : 65536L;
            }
        } else {
            showAllModeIs1 = 0;
        }
        long histLayoutDirty = dirtyFlags & 0x2c01040L;
        int histLayoutVisibility;
        // histLayout is VISIBLE only for busyAndShowAll with mode 1; otherwise it is GONE.
        if (histLayoutDirty != 0L) {
            if (!busyAndShowAll) {
                modeIs1 = 0;
            }
            if (histLayoutDirty != 0L) {
                dirtyFlags |= modeIs1 != 0 ? 2199023255552L : 1099511627776L;
            }
            if (modeIs1 == 0) {
                histLayoutVisibility = 8;
            } else {
                histLayoutVisibility = 0;
            }
        } else {
            histLayoutVisibility = 0;
        }
        boolean showHistTextValue;
        // showHistText is read only when showAll with mode 1 holds, the only case where it can
        // change tvProcessShow.
        if ((dirtyFlags_1 & 0x20000L) != 0L) {
            androidx.databinding.ObservableBoolean showHistText;
            if (vm != null) {
                // read vm.showHistText
                showHistText = vm.getShowHistText();
            } else {
                showHistText = null;
            }
            updateRegistration(3, showHistText);
            if (showHistText != null) {
                showHistTextValue = showHistText.get();
            } else {
                showHistTextValue = false;
            }
        } else {
            showHistTextValue = false;
        }
        boolean showTextHitValue;
        // showTextHit is read only when the mode-2 marker is set, since the hint stays GONE in
        // every other mode.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (vm != null) {
                tab2Data = vm.getTab2Data();
            }
            androidx.databinding.ObservableBoolean showTextHitObservable = tab2Data != null ? tab2Data.getShowTextHit() : tab2DataShowTextHit;
            updateRegistration(16, showTextHitObservable);
            if (showTextHitObservable != null) {
                showTextHitValue = showTextHitObservable.get();
            } else {
                showTextHitValue = false;
            }
        } else {
            showTextHitValue = false;
        }
        // Re-checks mode 3 when rotationOff (bit 37) or the rotation-on marker (bit 13 of the
        // second word) is set, because the tab3 layouts need modeIs3 even when mode was not dirty.
        if ((dirtyFlags & 0x2000000000L) != 0L || (dirtyFlags_1 & 0x2000L) != 0L) {
            androidx.databinding.ObservableInt modeObservable = vm != null ? vm.getMode() : mode;
            updateRegistration(6, modeObservable);
            if ((modeObservable != null ? modeObservable.get() : modeValue) == 3) {
                modeIs3 = 1;
            } else {
                modeIs3 = 0;
            }
            if ((dirtyFlags & 0x2800040L) != 0L) {
                dirtyFlags |= modeIs3 == 0 ? 268435456L : modeIs3Flag;
            }
        }
        int tab3Visibility;
        int tab3RotationVisibility;
        // At most one of the two layouts is VISIBLE: tab3 for showAll, rotation off and mode 3,
        // and tab3Rotation for showAll, rotation on and mode 3.
        if ((dirtyFlags & 0x2801840L) != 0L) {
            tab3Visibility = (rotationOff ? modeIs3 : 0) != 0 ? 0 : 4;
            tab3RotationVisibility = (!rotationStateValue ? 0 : modeIs3) != 0 ? 0 : 4;
        } else {
            tab3Visibility = 0;
            tab3RotationVisibility = 0;
        }
        long textHitDirty = dirtyFlags & 0x2810040L;
        int textHitVisibility;
        // mboundView22 is VISIBLE only for mode 2 with showTextHit true; unlike the tabs, this
        // check does not involve showAll.
        if (textHitDirty != 0L) {
            if (modeIs2 == 0) {
                showTextHitValue = false;
            }
            if (textHitDirty != 0L) {
                dirtyFlags |= showTextHitValue ? 144115188075855872L : 72057594037927936L;
            }
            if (!showTextHitValue) {
                textHitVisibility = 8;
            } else {
                textHitVisibility = 0;
            }
        } else {
            textHitVisibility = 0;
        }
        long processShowDirty = dirtyFlags & 0x2801048L;
        int processShowVisibility;
        // tvProcessShow is VISIBLE only for showAll, mode 1 and showHistText together; otherwise
        // it is GONE.
        if (processShowDirty != 0L) {
            if (showAllModeIs1 == 0) {
                showHistTextValue = false;
            }
            if (processShowDirty != 0L) {
                dirtyFlags |= showHistTextValue ? 562949953421312L : 281474976710656L;
            }
            processShowVisibility = showHistTextValue ? 0 : 8;
        } else {
            processShowVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2800000L) != 0L) {
            // Each write uses the same mask as the value it applies, so a view is touched only
            // when its inputs changed. The current view model is handed to the three included
            // bindings here, before they are run at the end.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.AVLoadingIndicatorView, placeholderDrawable);
            this.tab3.setVm(vm);
            this.tab3Rotation.setVm(vm);
            this.tab4.setVm(vm);
        }
        // The placeholder and tvComplete both depend only on state, so they share the state mask.
        if ((dirtyFlags & 0x2800002L) != 0L) {
            this.AVLoadingIndicatorView.setVisibility(placeholderVisibility);
            this.tvComplete.setTextColor(tvCompleteColor);
        }
        // The same listener goes through bind_clickDelay to back, mirror, rotation, share,
        // complete, reset and save-picture, and is rebound only when the listener or everything
        // changed.
        if ((0x3000000L & dirtyFlags) != 0L) {
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.backBtn, click);
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.ivMirror, click);
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.ivRotation, click);
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.ivShare, click);
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.tvComplete, click);
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.tvReset, click);
            com.ixvivio.asiair.bind.BindUtilsKt.bind_clickDelay(this.tvSavepic, click);
        }
        if ((0x2a00000L & dirtyFlags) != 0L) {
            com.ixvivio.asiair.bind.BindUtilsKt.bitmap_bind(this.cameraImg, bitmapValue);
        }
        // Every mode-derived value is written together under the mode mask.
        if ((dirtyFlags & 0x2800040L) != 0L) {
            this.cameraImg.setVisibility(cameraImgVisibility);
            this.ivMirror.setVisibility(cropToolVisibility);
            this.ivRotation.setVisibility(cropToolVisibility);
            this.tvBin.setTextColor(tvBinColor);
            this.ucrop.setVisibility(ucropVisibility);
            // setImageTintList exists from API 21, so older platforms skip tinting and keep the
            // drawables' own colors.
            if (getBuildSdkInt() >= 21) {
                this.imageView2.setImageTintList(Converters.convertColorToColorStateList(imageView2Color));
                this.imageView3.setImageTintList(Converters.convertColorToColorStateList(imageView3Color));
                this.imageView9.setImageTintList(Converters.convertColorToColorStateList(imageView9Color));
            }
        }
        if ((0x2804000L & dirtyFlags) != 0L) {
            com.ixvivio.asiair.bind.BindUtilsKt.hist_enable(this.histLayout, needHistShowEnableValue);
        }
        if ((0x2900000L & dirtyFlags) != 0L) {
            com.ixvivio.asiair.bind.BindUtilsKt.hists(this.histLayout, histDataValue);
        }
        if ((dirtyFlags & 0x2c01040L) != 0L) {
            this.histLayout.setVisibility(histLayoutVisibility);
        }
        // The callbacks are created once in the constructor, so they are attached only on a full
        // rebind (bit 25). The included roots receive them too, and their ids have no case in the
        // click switch.
        if ((0x2000000L & dirtyFlags) != 0L) {
            this.imageView2.setOnClickListener(mCallback7);
            this.imageView3.setOnClickListener(mCallback6);
            this.imageView9.setOnClickListener(mCallback9);
            this.leftBarLl.setOnClickListener(mCallback5);
            this.tab3.getRoot().setOnClickListener(mCallback10);
            this.tab3Rotation.getRoot().setOnClickListener(mCallback11);
            this.titleLayout.setOnClickListener(mCallback3);
            this.tvBin.setOnClickListener(mCallback8);
            this.ucrop.setOnClickListener(mCallback4);
        }
        // Like the other tints, the mirror tint is applied only from API 21.
        if ((0x2800400L & dirtyFlags) != 0L && getBuildSdkInt() >= 21) {
            this.ivMirror.setImageTintList(Converters.convertColorToColorStateList(ivMirrorColor));
        }
        if ((0x2800800L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRotation, rotationDrawable);
        }
        if ((0x2c00000L & dirtyFlags) != 0L) {
            // setAlpha is called only from API 11; the progress bar's visibility is set on every
            // platform.
            if (getBuildSdkInt() >= 11) {
                this.ivShare.setAlpha(fileTopAlpha);
                this.tvComplete.setAlpha(fileTopAlpha);
                this.tvReset.setAlpha(fileTopAlpha);
                this.tvSavepic.setAlpha(fileTopAlpha);
            }
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x2c01002L) != 0L) {
            this.leftBarLl.setVisibility(leftBarVisibility);
        }
        if ((0x2800001L & dirtyFlags) != 0L) {
            this.mboundView13.setVisibility(processVisibility);
        }
        if ((0x2840000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, textHitValue);
        }
        if ((dirtyFlags & 0x2810040L) != 0L) {
            this.mboundView22.setVisibility(textHitVisibility);
        }
        if ((0x2800004L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, titleSizeText);
        }
        // The title text view and titleLayout share one visibility, so both hide together when
        // showAll is off.
        if ((dirtyFlags & 0x2801000L) != 0L) {
            this.mboundView24.setVisibility(titleVisibility);
            this.titleLayout.setVisibility(titleVisibility);
        }
        if ((0x2800100L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(fileTopProcessValue);
        }
        // tab2 is a plain view while tab4 is an included binding, so tab4's visibility is applied
        // to its root.
        if ((dirtyFlags & 0x2801040L) != 0L) {
            this.tab2.setVisibility(tab2Visibility);
            this.tab4.getRoot().setVisibility(tab4Visibility);
        }
        if ((dirtyFlags & 0x2801840L) != 0L) {
            this.tab3.getRoot().setVisibility(tab3Visibility);
            this.tab3Rotation.getRoot().setVisibility(tab3RotationVisibility);
        }
        if ((0x2800080L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBin, binStr);
        }
        if ((0x2820000L & dirtyFlags) != 0L) {
            this.tvBin.setVisibility(tvBinVisibility);
        }
        if ((0x2800010L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenuTip, modeTipText);
            this.tvMenuTip.setVisibility(modeTipVisibility);
        }
        if ((0x2808000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProcessShow, histTextValue);
        }
        if ((dirtyFlags & 0x2801048L) != 0L) {
            this.tvProcessShow.setVisibility(processShowVisibility);
        }
        if ((dirtyFlags & 0x2800200L) != 0L) {
            this.tvReset.setTextColor(tvResetColor);
        }
        // The included bindings run last so that in the same pass they see the view model handed
        // to them above.
        executeBindingsOn(tab3);
        executeBindingsOn(tab3Rotation);
        executeBindingsOn(tab4);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 4, 5, 6 and 7 switch to modes 1, 2, 4 and 3, matching the icons that mode
        // tints: imageView3, imageView2, tvBin and imageView9. Ids 1, 2, 3, 8 and 9 have no case,
        // so those clicks end here.
        switch(sourceId) {
            case 4: {
                // mVm is read once into a local so the null check and the call use the same
                // reference even if setVm runs meanwhile.
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vm1 = false;

                // vm != null
                vm1 = (vm) != (null);

                // With no view model set, the click is ignored.
                if (vm1) {
                    vm.changeMode(1);
                }
                break;
            }
            case 5: {
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vm1 = false;

                // vm != null
                vm1 = (vm) != (null);

                if (vm1) {
                    vm.changeMode(2);
                }
                break;
            }
            case 6: {
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vm1 = false;

                // vm != null
                vm1 = (vm) != (null);

                if (vm1) {
                    vm.changeMode(4);
                }
                break;
            }
            case 7: {
                com.ixvivio.asiair.vm.StackImageViewModel vm = mVm;
                // vm != null
                boolean vm1 = false;

                // vm != null
                vm1 = (vm) != (null);

                if (vm1) {
                    vm.changeMode(3);
                }
                break;
            }
        }
    }
}
