/*
 * Binds a StarViewInfoModel to a two-line layout: desStr becomes the text of the first TextView,
 * and the integer loadStrStatus decides the second one's text, color and visibility. setVm and the
 * two observable listeners set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, re-reads and re-registers the observables whose bits are set, and writes only
 * the views those bits cover. Bit 0x1 is desStr, 0x2 loadStrStatus, 0x4 the model and 0x8 a full
 * invalidation.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.newstartmap.BR;

public class ItemStarInfoPop2BindingImpl extends ItemStarInfoPop2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows desStr.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows the load-status message; its color and visibility also follow loadStrStatus.
     */
    @NonNull
    private final TextView mboundView2;

    public ItemStarInfoPop2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: the root and the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStarInfoPop2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: desStr at 0 and loadStrStatus at 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both read masks (0xd and 0xe), so the next pass refreshes both
                // TextViews.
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
            setVm((com.ixvivio.newstartmap.viewmodel.StarViewInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewInfoModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model causes both observables to be re-read and
            // re-registered against it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Slot 0 sets bit 0x1 and slot 1 sets 0x2; only BR._all, which the observables send on a value
     * change, counts.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDesStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoadStrStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDesStr(androidx.databinding.ObservableField<java.lang.String> VmDesStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadStrStatus(androidx.databinding.ObservableInt VmLoadStrStatus, int fieldId) {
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
        // mVm is read once so the pass uses a single model even if setVm runs meanwhile.
        com.ixvivio.newstartmap.viewmodel.StarViewInfoModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDesStr = null;
        java.lang.String vmDesStrGetValue = null;
        androidx.databinding.ObservableInt vmLoadStrStatus = null;
        int vmLoadStrStatusGet = 0;
        boolean vmLoadStrStatusIntValue0 = false;
        boolean vmLoadStrStatusIntValueMinus2 = false;
        boolean vmLoadStrStatusIntValue1 = false;
        boolean vmLoadStrStatusIntValue2 = false;
        int vmLoadStrStatusTextColor = 0;
        int vmLoadStrStatusViewGONEViewVISIBLE = 0;
        java.lang.String vmLoadStrStatusText = null;

        // Flags are taken and zeroed under the setters' lock, so a change arriving mid-pass lands
        // in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = desStr 0x1 | model 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.desStr
                        vmDesStr = vm.getDesStr();
                    }
                    updateRegistration(0, vmDesStr);


                    if (vmDesStr != null) {
                        // read vm.desStr.get()
                        vmDesStrGetValue = vmDesStr.get();
                    }
            }
            // 0xe = status 0x2 | model 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.loadStrStatus
                        vmLoadStrStatus = vm.getLoadStrStatus();
                    }
                    // Called even when the field is null so slot 1 follows the current model; it
                    // must match case 1 in onFieldChange.
                    updateRegistration(1, vmLoadStrStatus);


                    // A null model or field leaves the status at 0, which shows the loading text
                    // in a visible view.
                    if (vmLoadStrStatus != null) {
                        // read vm.loadStrStatus.get()
                        vmLoadStrStatusGet = vmLoadStrStatus.get();
                    }


                    // read vm.loadStrStatus.get() == 0
                    vmLoadStrStatusIntValue0 = (vmLoadStrStatusGet) == (0);
                    // read vm.loadStrStatus.get() == -2
                    vmLoadStrStatusIntValueMinus2 = (vmLoadStrStatusGet) == (-2);
                    // read vm.loadStrStatus.get() == 1
                    vmLoadStrStatusIntValue1 = (vmLoadStrStatusGet) == (1);
                    // Local bit 0x10 marks a nonzero status; the text choice below reads it.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmLoadStrStatusIntValue0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmLoadStrStatusIntValueMinus2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmLoadStrStatusIntValue1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read vm.loadStrStatus.get() == -2 ? @color/c88 : @color/color_text_999999
                    vmLoadStrStatusTextColor = getColorFromResource(this.mboundView2, ((vmLoadStrStatusIntValueMinus2) ? (com.ixvivio.newstartmap.R.color.c88) : (com.ixvivio.newstartmap.R.color.color_text_999999)));
                    // read vm.loadStrStatus.get() == 1 ? View.GONE : View.VISIBLE
                    vmLoadStrStatusViewGONEViewVISIBLE = ((vmLoadStrStatusIntValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Reached only when this pass read a nonzero status: 2 selects map_tab_article_empty and
        // any other nonzero value photo_get_fail_no_network, e.g. -2 gives that text in color c88.
        if ((dirtyFlags & 0x10L) != 0) {

                // read vm.loadStrStatus.get() == 2
                vmLoadStrStatusIntValue2 = (vmLoadStrStatusGet) == (2);
                if((dirtyFlags & 0x10L) != 0) {
                    if(vmLoadStrStatusIntValue2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read vm.loadStrStatus.get() == 2 ? @string/map_tab_article_empty : @string/photo_get_fail_no_network
                vmLoadStrStatusText = this.mboundView2.getResources().getString(((vmLoadStrStatusIntValue2) ? (com.ixvivio.newstartmap.R.string.map_tab_article_empty) : (com.ixvivio.newstartmap.R.string.photo_get_fail_no_network)));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Status 0 takes photo_loading; because exactly one of 0x20 and 0x10 was set
                // above, the text is always assigned whenever 0xe matched.
                if (vmLoadStrStatusIntValue0) {
                        // read vm.loadStrStatus.get() == 0 ? @string/photo_loading
                        vmLoadStrStatusText = this.mboundView2.getResources().getString(com.ixvivio.newstartmap.R.string.photo_loading);
                }
        }
        // desStr is written only when its own bit, the model bit or the full bit was set.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDesStrGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Color, visibility and text come from one status read; status 1 hides the view
            // (GONE), though its text is still set to the photo_get_fail_no_network string.
            this.mboundView2.setTextColor(vmLoadStrStatusTextColor);
            this.mboundView2.setVisibility(vmLoadStrStatusViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLoadStrStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
