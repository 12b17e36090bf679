/*
 * Binds a StarViewInfoModel to a scrolling star-info panel: its observable strings become the text
 * of eight TextViews, its three observable booleans set the visibility of four layouts, and the
 * model itself becomes the click listener of tvMagTip. setVm and the observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under a lock, re-reads and re-registers just the observables whose bits are set, then writes
 * only the matching views. Bits 0x1 through 0x400 stand for observable slots 0 to 10, 0x800 for
 * the model and 0x1000 for a full invalidation, so every mask tested in the pass includes 0x1800.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.newstartmap.BR;

public class ItemStarInfoPop1BindingImpl extends ItemStarInfoPop1Binding {

    /**
     * Both null: the layout has no included layouts and no extra id-to-slot table, so mapBindings
     * fills the bindings array from the layout's own binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root NestedScrollView from slot 0; it is held here only so the constructor can clear its
     * tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks root and collects 14 views into slots 0 to 13, which the private
     * constructor then hands out.
     */
    public ItemStarInfoPop1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemStarInfoPop1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldId 0 to 10 in onFieldChange and
        // the updateRegistration calls in executeBindings; the casts pass slots 1 to 13 in the
        // order the superclass constructor expects, which is not slot order.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it, so the binding markers do
        // not stay on the views.
        this.magLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.riseLayout.setTag(null);
        this.setLayout.setTag(null);
        this.tvAlt.setTag(null);
        this.tvAz.setTag(null);
        this.tvDec.setTag(null);
        this.tvMag.setTag(null);
        this.tvMagTip.setTag(null);
        this.tvRa.setTag(null);
        this.tvRise.setTag(null);
        this.tvSet.setTag(null);
        this.tvVisibility.setTag(null);
        this.visibilityLayout.setTag(null);
        // Tags root with this binding, then invalidateAll schedules the first full pass; without
        // that call the views would stay unbound until something else requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit 0x1000; because every mask in executeBindings contains
     * it, the next pass re-reads all observables and rewrites every view, so any bits this
     * assignment overwrites are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, which includes the span between a change and the
        // executeBindings call that clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false and changes nothing, while a value of
        // the wrong type fails in the cast.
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
        // The model is stored before bit 0x800 is set so the scheduled pass reads the new one;
        // since 0x800 is in every mask, all eleven observables are re-read and re-registered
        // against it, and a null model leaves every text null, every layout GONE and the click
        // listener cleared.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding hear about the vm change before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a listener was registered on by updateRegistration in
        // executeBindings, and slot n sets dirty bit 1 << n, e.g. slot 4 (raStr) sets 0x10; true
        // reports that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAzStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowToNight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmMagnitiudeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmRaStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDecStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmToNightStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmRiseStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmSetStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMagnitudeShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmAltStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: text of tvAz. Observable fields report a value change with BR._all, so any
     * other field id is ignored and returns false.
     */
    private boolean onChangeVmAzStr(androidx.databinding.ObservableField<java.lang.String> VmAzStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: visibility of visibilityLayout.
     */
    private boolean onChangeVmShowToNight(androidx.databinding.ObservableBoolean VmShowToNight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: visibility of both riseLayout and setLayout.
     */
    private boolean onChangeVmShowVis(androidx.databinding.ObservableBoolean VmShowVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: text of tvMag.
     */
    private boolean onChangeVmMagnitiudeStr(androidx.databinding.ObservableField<java.lang.String> VmMagnitiudeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: text of tvRa.
     */
    private boolean onChangeVmRaStr(androidx.databinding.ObservableField<java.lang.String> VmRaStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: text of tvDec.
     */
    private boolean onChangeVmDecStr(androidx.databinding.ObservableField<java.lang.String> VmDecStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: text of tvVisibility.
     */
    private boolean onChangeVmToNightStr(androidx.databinding.ObservableField<java.lang.String> VmToNightStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: text of tvRise.
     */
    private boolean onChangeVmRiseStr(androidx.databinding.ObservableField<java.lang.String> VmRiseStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: text of tvSet.
     */
    private boolean onChangeVmSetStr(androidx.databinding.ObservableField<java.lang.String> VmSetStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: visibility of magLayout.
     */
    private boolean onChangeVmMagnitudeShow(androidx.databinding.ObservableBoolean VmMagnitudeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: text of tvAlt.
     */
    private boolean onChangeVmAltStr(androidx.databinding.ObservableField<java.lang.String> VmAltStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: read the observables whose bits are set, then write the views tied to
     * those same bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String vmRiseStrGetValue = null;
        java.lang.String vmAltStrGetValue = null;
        java.lang.String vmMagnitiudeStrGetValue = null;
        // mVm is read once so the whole pass uses one model even if setVm runs meanwhile; that
        // call sets 0x800 again and schedules another pass.
        com.ixvivio.newstartmap.viewmodel.StarViewInfoModel vm = mVm;
        java.lang.String vmSetStrGetValue = null;
        java.lang.String vmToNightStrGetValue = null;
        java.lang.String vmAzStrGetValue = null;
        java.lang.String vmRaStrGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmMagnitiudeStr = null;
        androidx.databinding.ObservableField<java.lang.String> vmRaStr = null;
        androidx.databinding.ObservableField<java.lang.String> vmAltStr = null;
        androidx.databinding.ObservableBoolean vmMagnitudeShow = null;
        java.lang.String vmDecStrGetValue = null;
        androidx.databinding.ObservableBoolean vmShowToNight = null;
        androidx.databinding.ObservableField<java.lang.String> vmToNightStr = null;
        int vmMagnitudeShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmSetStr = null;
        androidx.databinding.ObservableField<java.lang.String> vmDecStr = null;
        int vmShowVisViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmAzStr = null;
        int vmShowToNightViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmShowVis = null;
        androidx.databinding.ObservableField<java.lang.String> vmRiseStr = null;
        boolean vmShowToNightGet = false;
        boolean vmShowVisGet = false;
        boolean vmMagnitudeShowGet = false;

        // Taking and zeroing the flags under the same lock the setters use means a change landing
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1fff covers the eleven slot bits plus 0x800 and 0x1000; with none of them set there is
        // nothing to read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 = slot bit 0x1 | model 0x800 | full 0x1000, so azStr is re-read when it
            // changes, when the model changes or on invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.azStr
                        vmAzStr = vm.getAzStr();
                    }
                    // Called even when vmAzStr is null so slot 0 follows the current model's
                    // field; the slot number must match case 0 in onFieldChange.
                    updateRegistration(0, vmAzStr);


                    // A null field leaves vmAzStrGetValue null for the write phase.
                    if (vmAzStr != null) {
                        // read vm.azStr.get()
                        vmAzStrGetValue = vmAzStr.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.showToNight
                        vmShowToNight = vm.getShowToNight();
                    }
                    updateRegistration(1, vmShowToNight);


                    if (vmShowToNight != null) {
                        // read vm.showToNight.get()
                        vmShowToNightGet = vmShowToNight.get();
                    }
                    if((dirtyFlags & 0x1802L) != 0) {
                        if(vmShowToNightGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read vm.showToNight.get() ? View.VISIBLE : View.GONE
                    vmShowToNightViewVISIBLEViewGONE = ((vmShowToNightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1804 drives both riseLayout and setLayout from the single showVis value.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.showVis
                        vmShowVis = vm.getShowVis();
                    }
                    updateRegistration(2, vmShowVis);


                    if (vmShowVis != null) {
                        // read vm.showVis.get()
                        vmShowVisGet = vmShowVis.get();
                    }
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(vmShowVisGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read vm.showVis.get() ? View.VISIBLE : View.GONE
                    vmShowVisViewVISIBLEViewGONE = ((vmShowVisGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.magnitiudeStr
                        vmMagnitiudeStr = vm.getMagnitiudeStr();
                    }
                    updateRegistration(3, vmMagnitiudeStr);


                    if (vmMagnitiudeStr != null) {
                        // read vm.magnitiudeStr.get()
                        vmMagnitiudeStrGetValue = vmMagnitiudeStr.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.raStr
                        vmRaStr = vm.getRaStr();
                    }
                    updateRegistration(4, vmRaStr);


                    if (vmRaStr != null) {
                        // read vm.raStr.get()
                        vmRaStrGetValue = vmRaStr.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.decStr
                        vmDecStr = vm.getDecStr();
                    }
                    updateRegistration(5, vmDecStr);


                    if (vmDecStr != null) {
                        // read vm.decStr.get()
                        vmDecStrGetValue = vmDecStr.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.toNightStr
                        vmToNightStr = vm.getToNightStr();
                    }
                    updateRegistration(6, vmToNightStr);


                    if (vmToNightStr != null) {
                        // read vm.toNightStr.get()
                        vmToNightStrGetValue = vmToNightStr.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.riseStr
                        vmRiseStr = vm.getRiseStr();
                    }
                    updateRegistration(7, vmRiseStr);


                    if (vmRiseStr != null) {
                        // read vm.riseStr.get()
                        vmRiseStrGetValue = vmRiseStr.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.setStr
                        vmSetStr = vm.getSetStr();
                    }
                    updateRegistration(8, vmSetStr);


                    if (vmSetStr != null) {
                        // read vm.setStr.get()
                        vmSetStrGetValue = vmSetStr.get();
                    }
            }
            // 0x1a00 = slot bit 0x200 | model 0x800 | full 0x1000, for magnitudeShow.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.magnitudeShow
                        vmMagnitudeShow = vm.getMagnitudeShow();
                    }
                    updateRegistration(9, vmMagnitudeShow);


                    if (vmMagnitudeShow != null) {
                        // read vm.magnitudeShow.get()
                        vmMagnitudeShowGet = vmMagnitudeShow.get();
                    }
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(vmMagnitudeShowGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read vm.magnitudeShow.get() ? View.VISIBLE : View.GONE
                    vmMagnitudeShowViewVISIBLEViewGONE = ((vmMagnitudeShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c00 = slot bit 0x400 | model 0x800 | full 0x1000, for altStr.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (vm != null) {
                        // read vm.altStr
                        vmAltStr = vm.getAltStr();
                    }
                    updateRegistration(10, vmAltStr);


                    if (vmAltStr != null) {
                        // read vm.altStr.get()
                        vmAltStrGetValue = vmAltStr.get();
                    }
            }
        }
        // Write phase: each view is touched only when its own mask matched in the read phase, so
        // values left at their defaults by skipped branches are never written; e.g. a raStr change
        // alone (0x10) rewrites only tvRa.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.magLayout.setVisibility(vmMagnitudeShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.riseLayout.setVisibility(vmShowVisViewVISIBLEViewGONE);
            this.setLayout.setVisibility(vmShowVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlt, vmAltStrGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAz, vmAzStrGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDec, vmDecStrGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMag, vmMagnitiudeStrGetValue);
        }
        // Depends only on the model bits 0x800 and 0x1000; the model itself is the listener, so a
        // null vm removes tvMagTip's click handling.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.tvMagTip.setOnClickListener(vm);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRa, vmRaStrGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRise, vmRiseStrGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSet, vmSetStrGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // tvVisibility shows the toNightStr text, separate from the showToNight flag that
            // hides visibilityLayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisibility, vmToNightStrGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.visibilityLayout.setVisibility(vmShowToNightViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
