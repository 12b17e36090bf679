/*
 * Binds the activity_mark_map-adjacent list screen's layout, here an activity layout with a
 * refresh list and an included error/empty view, to a MarkAwalysVM and a BaseListModel. Setters
 * and observable-field callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits and updates only the views whose inputs changed. The
 * included error view's visibility comes from vm.status and vm.list, and the refresh layout's
 * states come from vmdata. Clicks on the included view come back through _internalCallbackOnClick
 * and restart loading on the vm.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMarkAwalysBindingImpl extends ActivityMarkAwalysBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Declares 7 binding slots in total; the root layout (slot 0) includes all_list_nobar_err,
     * whose binding lands in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        // Views that have ids but no binding expressions, mapped to slots 4 to 6 so mapBindings
        // can hand them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback254;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMarkAwalysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMarkAwalysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that onFieldChange handles. The casts must
        // follow the slot numbers that sIncludes and sViewsWithIds assign.
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Ties the included binding to this one so it is treated as part of this layout.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback254 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to write every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still pending if only the included layout has changes.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than vm and vmdata leave variableSet false and store nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.mark.MarkAwalysVM) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.mark.MarkAwalysVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of masks 0xb2 and 0xa2, so only the status, list, shimmer and
            // include-visibility work is redone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Bit 0x40 is part of masks 0xcc and 0xc0, so only the refresh-state and
            // include.setStatus work is redone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only BR._all, the id an ObservableInt or list change reports here, marks the slot dirty.
        // Other field ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt vmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt vmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt vmdataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity> vmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.mark.MarkAwalysVM vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmdataStatusGet = 0;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        int vmdataStatusMoreGet = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity> vmList = null;
        int vmListSize = 0;
        boolean vmListIsEmpty = false;
        boolean vmStatusGetInt0 = false;
        boolean vmStatusGetInt7 = false;
        boolean vmStatusGetInt8 = false;
        boolean vmListIsEmptyVmStatusGetInt7 = false;
        boolean includeShown = false;
        int includeVisibility = 0;

        // updateRegistration(1, ...) moves the slot-1 listener onto whichever status object vm
        // holds now. If vm is null, status is read as 0.
        if ((dirtyFlags & 0xb2L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                updateRegistration(1, vmStatus);

                if (vmStatus != null) {
                    // read vm.status.get()
                    vmStatusGet = vmStatus.get();
                }
            // The status==0 result feeds only the shimmer, which depends on the same inputs, 0xa2.
            if ((dirtyFlags & 0xa2L) != 0) {
                // read vm.status.get() == 0
                vmStatusGetInt0 = (vmStatusGet) == (0);
            }
                // read vm.status.get() == 8
                vmStatusGetInt8 = (vmStatusGet) == (8);
            // Status 8 records bit 0x2000. Any other status records 0x1000, and only then is the
            // list read below.
            if ((dirtyFlags & 0xb2L) != 0) {
                if(vmStatusGetInt8) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The vmdata fields are read only when vmdata, one of its two observables or the whole
        // binding changed.
        if ((dirtyFlags & 0xccL) != 0) {

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.statusMore
                        vmdataStatusMore = vmdata.getStatusMore();
                    }
                    updateRegistration(2, vmdataStatusMore);

                    if (vmdataStatusMore != null) {
                        // read vmdata.statusMore.get()
                        vmdataStatusMoreGet = vmdataStatusMore.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.status
                        vmdataStatus = vmdata.getStatus();
                    }
                    updateRegistration(3, vmdataStatus);

                    if (vmdataStatus != null) {
                        // read vmdata.status.get()
                        vmdataStatusGet = vmdataStatus.get();
                    }
            }
        }
        // With status 8 the include is already shown, so the list is not read or observed at all.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);

                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize = vmList.size();
                }
                // read vm.list.size() == 0
                vmListIsEmpty = (vmListSize) == (0);
            // Bit 0x800 marks an empty list, and only then is status compared with 7.
            if ((dirtyFlags & 0x1000L) != 0) {
                if(vmListIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Re-reads vm.status and re-registers slot 1. Within this pass it yields the same value
        // read earlier, because 0x800 is only set inside the 0xb2 block.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                updateRegistration(1, vmStatus);

                if (vmStatus != null) {
                    // read vm.status.get()
                    vmStatusGet = vmStatus.get();
                }
                // read vm.status.get() == 7
                vmStatusGetInt7 = (vmStatusGet) == (7);
        }

        if ((dirtyFlags & 0x1000L) != 0) {
                // read vm.list.size() == 0 ? vm.status.get() == 7 : false
                vmListIsEmptyVmStatusGetInt7 = ((vmListIsEmpty) ? (vmStatusGetInt7) : (false));
        }
        // The include is shown when status is 8, or when the list is empty and status is 7. For
        // example, status 7 with 3 items gives false and GONE, while status 7 with 0 items gives
        // true and VISIBLE.
        if ((dirtyFlags & 0xb2L) != 0) {
                // read vm.status.get() == 8 ? true : (vm.list.size() == 0 ? vm.status.get() == 7 : false)
                includeShown = ((vmStatusGetInt8) ? (true) : (vmListIsEmptyVmStatusGetInt7));
            if ((dirtyFlags & 0xb2L) != 0) {
                if(includeShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                includeVisibility = ((includeShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xb2L) != 0) {

            this.include.getRoot().setVisibility(includeVisibility);
        }
        // These listeners and adapters depend on no variable, so they are applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.include.setOnclick(mCallback254);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        // The included layout receives the whole vmdata object, not one field.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The shimmer is on exactly while vm.status is 0 (or while vm is null).
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusGetInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        // Runs the included binding's own pending updates after this layout's values have been
        // pushed into it.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impl #1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.mark.MarkAwalysVM vm = mVm;


        // vm is read once into a local, so the null check and the call use the same instance.
        // sourceId is not checked because 1 is the only callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.firstLoading(false);
        }
    }
}
