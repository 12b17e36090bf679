/*
 * Keeps a plan tab's views in step with the tabPlain entity of a StarViewModel: three seek bars
 * with value labels for y, x and overlap, an open/close icon, and a panel that is shown or hidden.
 * setVm or a change in one of the entity's observables ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * observables, re-registers listeners on them and writes the views. Observable callbacks come back
 * through onFieldChange, keyed by the registration id (0 to 3) each observable was given in
 * executeBindings. Clicks on the icon reach _internalCallbackOnClick, which calls changeTab on the
 * entity.
 */
package com.ixvivio.newstartmap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.generated.callback.OnClickListener;

/**
 * Implements the listener interface so the OnClickListener wrappers built in the constructor can
 * route clicks back here by source id.
 */
public class TabImgPlainBindingImpl extends TabImgPlainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id rather than by binding tag, and mapBindings places
        // them at indices 9, 10 and 11 of the bindings array; none of them receives a bound value.
        sViewsWithIds.put(R.id.tv_x_left, 9);
        sViewsWithIds.put(R.id.tv_y_left, 10);
        sViewsWithIds.put(R.id.tv_overlap_left, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // dirty bits: 0x1 valuey, 0x2 valuex, 0x4 valueOverLab, 0x8 open, 0x10 vm, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public TabImgPlainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total number of views mapBindings collects, tagged and id-based together, so
        // the array has slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TabImgPlainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registration ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (com.jaygoo.widget.RangeSeekBar) bindings[5]
            , (com.jaygoo.widget.RangeSeekBar) bindings[3]
            , (com.jaygoo.widget.RangeSeekBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.ivTabClose.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rsbOverlap.setTag(null);
        this.rsbX.setTag(null);
        this.rsbY.setTag(null);
        this.tabRoot.setTag(null);
        this.tvOverlapValue.setTag(null);
        this.tvXValue.setTag(null);
        this.tvYValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches the listeners and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: 0x20 alone falls inside every mask executeBindings
            // tests (0x3f, 0x31, 0x32, 0x34, 0x38 and 0x20), so every view is rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts at.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.newstartmap.viewmodel.StarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewModel Vm) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model; 0x10 lies in every value mask, so all four groups are refreshed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; an unknown id returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabPlainValuey((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmTabPlainValuex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmTabPlainValueOverLab((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmTabPlainOpen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabPlainValuey(androidx.databinding.ObservableInt VmTabPlainValuey, int fieldId) {
        // Observable primitives notify with BR._all when their value is set; only then is the y
        // bit marked and true returned, which makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as valuey, for bit 0x2.
     */
    private boolean onChangeVmTabPlainValuex(androidx.databinding.ObservableInt VmTabPlainValuex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x4.
     */
    private boolean onChangeVmTabPlainValueOverLab(androidx.databinding.ObservableInt VmTabPlainValueOverLab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the boolean, bit 0x8.
     */
    private boolean onChangeVmTabPlainOpen(androidx.databinding.ObservableBoolean VmTabPlainOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change raised while the views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; a null vm leaves every value at its default: null text, 0 for
        // the seek bars and a closed tab.
        com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
        com.ixvivio.newstartmap.entity.StarPlanEntity vmTabPlain = null;
        androidx.databinding.ObservableInt vmTabPlainValuey = null;
        androidx.databinding.ObservableInt vmTabPlainValuex = null;
        androidx.databinding.ObservableInt vmTabPlainValueOverLab = null;
        androidx.databinding.ObservableBoolean vmTabPlainOpen = null;
        int vmTabPlainValueyVmTabPlainValueyGet = 0;
        int vmTabPlainValuexVmTabPlainValuexGet = 0;
        int vmTabPlainValueOverLabVmTabPlainValueOverLabGet = 0;
        boolean vmTabPlainOpenBoolean = false;
        java.lang.String vmTabPlainStrY = null;
        java.lang.String vmTabPlainStrX = null;
        java.lang.String vmTabPlainStrOverLab = null;
        android.graphics.drawable.Drawable vmTabPlainOpenBooleanIvTabCloseAndroidDrawableIcMapRoundCloseVmTabPlainOpenBooleanIvTabCloseAndroidDrawableIcMapRoundOpen = null;
        int vmTabPlainOpenViewGONE = 0;

        // 0x3f covers all six defined bits; a pass with none of them set computes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (vm != null) {
                // read vm.tabPlain
                vmTabPlain = vm.getTabPlain();
            }

            // Mask 0x31 is valuey 0x1 plus vm 0x10 plus full rebind 0x20, so y is recomputed when
            // its own observable fires or when the whole model changes, but not when only x
            // changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vmTabPlain != null) {
                        // read vm.tabPlain.valuey
                        vmTabPlainValuey = vmTabPlain.getValuey();
                    }
                // Listens to the current valuey under id 0 and drops any earlier observable at
                // that id; null just unregisters.
                updateRegistration(0, vmTabPlainValuey);


                if (vmTabPlainValuey != null) {
                    // read vm.tabPlain.valuey.get()
                    vmTabPlainValueyVmTabPlainValueyGet = vmTabPlainValuey.get();
                }


                    // The label text comes from the entity, using the same int that drives the
                    // seek bar.
                    if (vmTabPlain != null) {
                        // read vm.tabPlain.getStr(vm.tabPlain.valuey.get())
                        vmTabPlainStrY = vmTabPlain.getStr(vmTabPlainValueyVmTabPlainValueyGet);
                    }
            }
            // 0x32 is the x bit 0x2 plus vm and full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vmTabPlain != null) {
                        // read vm.tabPlain.valuex
                        vmTabPlainValuex = vmTabPlain.getValuex();
                    }
                updateRegistration(1, vmTabPlainValuex);


                if (vmTabPlainValuex != null) {
                    // read vm.tabPlain.valuex.get()
                    vmTabPlainValuexVmTabPlainValuexGet = vmTabPlainValuex.get();
                }


                    if (vmTabPlain != null) {
                        // read vm.tabPlain.getStr(vm.tabPlain.valuex.get())
                        vmTabPlainStrX = vmTabPlain.getStr(vmTabPlainValuexVmTabPlainValuexGet);
                    }
            }
            // 0x34 is the overlap bit 0x4 plus vm and full rebind.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vmTabPlain != null) {
                        // read vm.tabPlain.valueOverLab
                        vmTabPlainValueOverLab = vmTabPlain.getValueOverLab();
                    }
                updateRegistration(2, vmTabPlainValueOverLab);


                if (vmTabPlainValueOverLab != null) {
                    // read vm.tabPlain.valueOverLab.get()
                    vmTabPlainValueOverLabVmTabPlainValueOverLabGet = vmTabPlainValueOverLab.get();
                }


                    if (vmTabPlain != null) {
                        // read vm.tabPlain.getStr(vm.tabPlain.valueOverLab.get())
                        vmTabPlainStrOverLab = vmTabPlain.getStr(vmTabPlainValueOverLabVmTabPlainValueOverLabGet);
                    }
            }
            // 0x38 is the open bit 0x8 plus vm and full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vmTabPlain != null) {
                        // read vm.tabPlain.open
                        vmTabPlainOpen = vmTabPlain.getOpen();
                    }
                updateRegistration(3, vmTabPlainOpen);


                // A missing vm, tabPlain or open leaves this false, which selects
                // ic_map_round_open and View.GONE below.
                if (vmTabPlainOpen != null) {
                    // read vm.tabPlain.open.get()
                    vmTabPlainOpenBoolean = vmTabPlainOpen.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmTabPlainOpenBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.tabPlain.open.get() ? @drawable/ic_map_round_close : @drawable/ic_map_round_open
                    vmTabPlainOpenBooleanIvTabCloseAndroidDrawableIcMapRoundCloseVmTabPlainOpenBooleanIvTabCloseAndroidDrawableIcMapRoundOpen = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivTabClose.getContext(), ((vmTabPlainOpenBoolean) ? (R.drawable.ic_map_round_close) : (R.drawable.ic_map_round_open)));


                    // read vm.tabPlain.open.get() ? View.VISIBLE : View.GONE
                    vmTabPlainOpenViewGONE = ((vmTabPlainOpenBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Listeners are attached only on a full rebind and are not touched by later passes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The icon gets source 2, which _internalCallbackOnClick acts on; tabRoot gets source
            // 1.
            this.ivTabClose.setOnClickListener(mCallback4);
            this.tabRoot.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Example: when open is true the icon is ic_map_round_close and mboundView2 is
            // VISIBLE; when it is false the icon is ic_map_round_open and the panel is GONE, so it
            // takes no space.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabClose, vmTabPlainOpenBooleanIvTabCloseAndroidDrawableIcMapRoundCloseVmTabPlainOpenBooleanIvTabCloseAndroidDrawableIcMapRoundOpen);
            this.mboundView2.setVisibility(vmTabPlainOpenViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each seek bar gets the raw int through map_seeker, and its label gets the string
            // from getStr, both computed in the matching block above.
            com.ixvivio.newstartmap.bind.BindUtilsKt.map_seeker(this.rsbOverlap, vmTabPlainValueOverLabVmTabPlainValueOverLabGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverlapValue, vmTabPlainStrOverLab);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.ixvivio.newstartmap.bind.BindUtilsKt.map_seeker(this.rsbX, vmTabPlainValuexVmTabPlainValuexGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXValue, vmTabPlainStrX);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ixvivio.newstartmap.bind.BindUtilsKt.map_seeker(this.rsbY, vmTabPlainValueyVmTabPlainValueyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYValue, vmTabPlainStrY);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the close/open icon (source 2) has a handler
        if (sourceId == 2) {
            // localize variables for thread safety
            // vm
            com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.tabPlain != null
            boolean vmTabPlainJavaLangObjectNull = false;
            // vm.tabPlain
            com.ixvivio.newstartmap.entity.StarPlanEntity vmTabPlain = null;

            // Reads mVm once into a local and checks each link, so a click with no model or no
            // tabPlain does nothing.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmTabPlain = vm.getTabPlain();

                vmTabPlainJavaLangObjectNull = (vmTabPlain) != (null);
                if (vmTabPlainJavaLangObjectNull) {

                    // Any change changeTab makes to open reaches the views through registration id
                    // 3 and bit 0x8.
                    vmTabPlain.changeTab();
                }
            }
        }
    }
}
