/*
 * Binds the video feature-pick layout to its view model. It locates the views, records which
 * inputs changed as bits in mDirtyFlags, and on each rebind writes model values into the views.
 * setVm sets 0x4, setClick sets 0x8, the process and state observers set 0x1 and 0x2, and
 * invalidateAll sets 0x10; executeBindings then takes and clears the mask under the object lock
 * and updates only the views whose inputs are marked. The model's fileTopEntity supplies two
 * ObservableInt values: state picks whether the progress bar or the complete controls show, and
 * process sets the bar's progress.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

public class ActivityVideoFeaturePickBindingImpl extends ActivityVideoFeaturePickBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id: connect_container, layout_top, tv_title and
        // iv_video fill slots 5 to 8 of the bindings array. No included layouts need mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connect_container, 5);
        sViewsWithIds.put(R.id.layout_top, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_video, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings returns nine slots: slot 0 is the root FrameLayout, slots 1 to 4 are the views
     * with expressions, found by their binding tags, and slots 5 to 8 come from sViewsWithIds.
     */
    public ActivityVideoFeaturePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoFeaturePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's field order, not slot order; 2 reserves
        // the two observable registrations, slot 0 for process and slot 1 for state.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixvivio.asiair.view.QMUINotchConsumeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags these views carried for lookup, so getTag on them returns null
        // afterwards.
        this.backBtnRuihua.setTag(null);
        this.chooseBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvComplete.setTag(null);
        // setRootTag records this binding on the root so a later bind on the same view finds it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x15, 0x16, 0x17, 0x18) includes 0x10, so
                // the next pass updates every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set from another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.asiair.vm.VideoFeaturePickViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.asiair.vm.VideoFeaturePickViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Masks 0x15 and 0x16 both include 0x4, so a new model re-reads both process and state
            // and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the 0x18 mask includes 0x8, so a new listener reattaches clicks without
            // touching visibility or progress.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for process, 1 for state.
        // Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFileTopEntityProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmFileTopEntityState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFileTopEntityProcess(androidx.databinding.ObservableInt VmFileTopEntityProcess, int fieldId) {
        // ObservableInt reports its changes with BR._all, so only that id marks process dirty
        // (0x1); any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFileTopEntityState(androidx.databinding.ObservableInt VmFileTopEntityState, int fieldId) {
        // Same rule as for process, but marks state dirty with 0x2.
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
            // Copying and zeroing the mask in one locked step means a change that arrives during
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.asiair.vm.VideoFeaturePickViewModel vm = mVm;
        com.ixvivio.asiair.vm.filetop.FileTopEntity vmFileTopEntity = null;
        android.view.View.OnClickListener click = mClick;
        int vmFileTopEntityProcessGet = 0;
        boolean vmFileTopEntityStateIsOne = false;
        boolean vmFileTopEntityStateIsZero = false;
        int completeVisibility = 0;
        int progressVisibility = 0;
        androidx.databinding.ObservableInt vmFileTopEntityProcess = null;
        androidx.databinding.ObservableInt vmFileTopEntityState = null;
        int vmFileTopEntityStateGet = 0;

        // 0x17 covers process, state, model and full refresh; only then is the model's
        // fileTopEntity read. If the model or entity is null, every value below keeps its default
        // of 0.
        if ((dirtyFlags & 0x17L) != 0) {



                if (vm != null) {
                    // read vm.fileTopEntity
                    vmFileTopEntity = vm.getFileTopEntity();
                }


                if ((dirtyFlags & 0x15L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.process
                            vmFileTopEntityProcess = vmFileTopEntity.getProcess();
                        }
                        // Registering with the current observable, or with null, keeps slot 0 tied
                        // to the present entity, so updates from a replaced entity no longer reach
                        // this binding.
                        updateRegistration(0, vmFileTopEntityProcess);


                        if (vmFileTopEntityProcess != null) {
                            // read vm.fileTopEntity.process.get()
                            vmFileTopEntityProcessGet = vmFileTopEntityProcess.get();
                        }
                }
                // State chooses the visibility pair: 1 shows the complete controls and hides the
                // bar, 0 shows the bar and hides them, and any other value, such as 2, hides both.
                // A null model reads as state 0, so the bar shows.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vmFileTopEntity != null) {
                            // read vm.fileTopEntity.state
                            vmFileTopEntityState = vmFileTopEntity.getState();
                        }
                        // Slot 1 follows the current state observable the same way slot 0 follows
                        // process.
                        updateRegistration(1, vmFileTopEntityState);


                        if (vmFileTopEntityState != null) {
                            // read vm.fileTopEntity.state.get()
                            vmFileTopEntityStateGet = vmFileTopEntityState.get();
                        }


                        // read vm.fileTopEntity.state.get() == 1
                        vmFileTopEntityStateIsOne = (vmFileTopEntityStateGet) == (1);
                        // read vm.fileTopEntity.state.get() == 0
                        vmFileTopEntityStateIsZero = (vmFileTopEntityStateGet) == (0);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmFileTopEntityStateIsOne) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmFileTopEntityStateIsZero) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read vm.fileTopEntity.state.get() == 1 ? View.VISIBLE : View.GONE
                        completeVisibility = ((vmFileTopEntityStateIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.fileTopEntity.state.get() == 0 ? View.VISIBLE : View.GONE
                        progressVisibility = ((vmFileTopEntityStateIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are reapplied only when the click or full-refresh bit is set; a null listener
        // removes them from both views.
        if ((dirtyFlags & 0x18L) != 0) {

            this.backBtnRuihua.setOnClickListener(click);
            this.tvComplete.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // chooseBox and tvComplete share completeVisibility, so they appear and disappear
            // together.
            this.chooseBox.setVisibility(completeVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.tvComplete.setVisibility(completeVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Progress is written whenever process, model or full refresh is dirty, even while the
            // bar is hidden, so it already holds the latest value when state returns to 0.
            this.progressBar.setProgress(vmFileTopEntityProcessGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
