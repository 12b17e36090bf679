/*
 * Binds the country list screen to its vm. vm.getCountryStatus() drives the refresh layout's
 * state, and vm.getCountryName() is appended to a string resource in the header. Two observables
 * are tracked: slot 0 is the status (dirty bit 0x1) and slot 1 is the name (0x2). setVm sets 0x4
 * and invalidateAll sets 0x8. executeBindings recomputes each value under its own mask, so a name
 * change leaves the refresh state alone, and the reverse also holds.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentCountySelectedListBindingImpl extends FragmentCountySelectedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rec and sidebar have ids but no expressions; mapping them to slots 2 and 3 lets the base
        // constructor receive them.
        sViewsWithIds.put(R.id.rec, 2);
        sViewsWithIds.put(R.id.sidebar, 3);
    }

    private long mDirtyFlags = -1L;
    public FragmentCountySelectedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCountySelectedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the status and name observables, registered in slots 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lzj.sidebar.SideBarLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        this.tvTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0xd and 0xe masks, and it alone runs setHeaderAndFooter.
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
            setVm((com.ixvivio.community.vm.PersonalInfoNewVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.PersonalInfoNewVm Vm) {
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
                // Slot 0 holds the ObservableInt status and slot 1 the name field. The indices
                // match the updateRegistration calls.
                return onChangeVmCountryStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCountryStatus(androidx.databinding.ObservableInt VmCountryStatus, int fieldId) {
        // ObservableInt reports its changes as BR._all. Only that id sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryName(androidx.databinding.ObservableField<java.lang.String> VmCountryName, int fieldId) {
        // Only BR._all sets bit 0x2, so only the header is recomputed.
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
            // Snapshot and clear under the lock, so changes made during binding trigger another
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmCountryStatus = null;
        java.lang.String vmCountryNameGet = null;
        com.ixvivio.community.vm.PersonalInfoNewVm vm = mVm;
        int vmCountryStatusGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmCountryName = null;
        java.lang.String $vm$getCountryName$android$content$res$Resources$getViewSystemGetString1 = null;



        // 0xf is any dirty bit; a presenter-free vm change still lands here through 0x4.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is status, vm or full (0x1 | 0x4 | 0x8). A name-only change skips this
                // block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.getCountryStatus()
                            vmCountryStatus = vm.getCountryStatus();
                        }
                        // Re-points slot 0 at the current vm's status, or unregisters it when the
                        // vm is null.
                        updateRegistration(0, vmCountryStatus);


                        // A null vm or status leaves the value at 0, and that 0 is what reaches
                        // the refresh layout.
                        if (vmCountryStatus != null) {
                            // read vm.getCountryStatus().get()
                            vmCountryStatusGet = vmCountryStatus.get();
                        }
                }
                // 0xe is name, vm or full (0x2 | 0x4 | 0x8). A status-only change skips this
                // block.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.getCountryName()
                            vmCountryName = vm.getCountryName();
                        }
                        // Re-points slot 1 at the current vm's name field, or unregisters it.
                        updateRegistration(1, vmCountryName);


                        if (vmCountryName != null) {
                            // read vm.getCountryName().get()
                            vmCountryNameGet = vmCountryName.get();
                        }


                        // read view.getResources().getString(R.string.com_country_current) + vm.getCountryName().get()
                        $vm$getCountryName$android$content$res$Resources$getViewSystemGetString1 = com.valsanor.basemode.utils.StringUtils.INSTANCE.plus(this.tvTop.getResources().getString(R.string.com_country_current), vmCountryNameGet);
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the raw status int; how each value maps to a refresh state is decided
            // inside com_refresh_state.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmCountryStatusGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Passed true once, on full invalidation only.
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The header is the com_country_current string joined with the name through
            // StringUtils.plus; the result for a null name depends on that helper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTop, $vm$getCountryName$android$content$res$Resources$getViewSystemGetString1);
        }
    }
}
