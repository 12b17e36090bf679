/*
 * Binds the at-me list screen. It maps the inflated layout's views into slots and records each
 * change to an observed value as a bit in mDirtyFlags. Each rebind then reads only the values
 * whose bits are set and pushes them to the views. Setting vm or vmdata, or a change in any
 * registered ObservableInt or list, sets a bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock, so each batch of changes is applied once. The included error
 * layout is shown when vm.status is 8, or when vm.list is empty and vm.status is 7, and a click on
 * it calls vm.firstLoading(false).
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

public class ActivityAtMeListBindingImpl extends ActivityAtMeListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in total, and slot 3 under the root (index 0) holds the
        // all_list_nobar_err include, which is bound as a nested binding rather than as a plain
        // view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        // The tool bar and the view have ids but no bound expressions, so they are only mapped
        // into slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.tool_bar, 4);
        sViewsWithIds.put(com.ixvivio.community.R.id.view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityAtMeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-slot array whose indexes match the
        // numbers given in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAtMeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, ids 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Registers the nested binding so that the lifecycle owner and the pending-binding checks
        // reach it.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x80 alone, so the first rebind runs every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask tested in executeBindings, so this one bit forces a full
                // rebind. The include is invalidated separately because its flags live in its own
                // binding.
                mDirtyFlags = 0x80L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any bit set or the nested include has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.AtMeCm) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.AtMeCm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 lies in masks 0xb2 and 0xa2, so a new vm redoes the include visibility and
            // shimmer bindings and re-registers vm.status and vm.list.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // 0x40 lies in masks 0xc0, 0xc4 and 0xc8, so a new vmdata refreshes the include status
            // and both refresh states.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested include observes LiveData with the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler casts to the type
        // registered in that slot.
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.NoticitionType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt VmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.NoticitionType> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is inside mask 0xb2, so a change to the list reruns the status checks
                    // as well as the size check.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits under the lock means changes that arrive during the
            // rebind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.NoticitionType> vmList = null;
        com.ixvivio.community.vm.AtMeCm vm = mVm;
        androidx.databinding.ObservableInt vmStatus = null;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        int vmStatusValue = 0;
        int vmdataStatusMoreValue = 0;
        int vmdataStatusValue = 0;
        boolean vmStatusValue0 = false;
        boolean vmStatusValue8 = false;
        boolean vmStatusValue7 = false;
        int vmListSize = 0;
        boolean vmListSize0 = false;
        // Stays VISIBLE unless the visibility branch below decides that the include should hide.
        int includeVisibility = android.view.View.VISIBLE;

        // 0xb2 covers a full rebind, vm, vm.list and vm.status, which are all the inputs that can
        // change the include's visibility.
        if ((dirtyFlags & 0xb2L) != 0) {


                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
            // Registers slot 1 again on every pass, so swapping vm moves the listener to the new
            // status object, and null unregisters it.
            updateRegistration(1, vmStatus);


            if (vmStatus != null) {
                // read vm.status.get()
                vmStatusValue = vmStatus.get();
            }


                // read vm.status == 0, only needed for the shimmer binding
                vmStatusValue0 = (dirtyFlags & 0xa2L) != 0 && vmStatusValue == 0;
                // read vm.status == 8
                vmStatusValue8 = vmStatusValue == 8;
                // The local bits 0x2000 and 0x1000 record which side of status == 8 was taken.
                // Only the false side needs vm.list, because status 8 alone already shows the
                // include.
                if((dirtyFlags & 0xb2L) != 0) {
                    if(vmStatusValue8) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // 0xcc covers a full rebind, vmdata and both vmdata observables, and each inner block
        // reads only the value whose own mask is hit.
        if ((dirtyFlags & 0xccL) != 0) {

            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableInt vmdataStatusMore = null;

                if (vmdata != null) {
                    // read vmdata.statusMore
                    vmdataStatusMore = vmdata.getStatusMore();
                }
                updateRegistration(2, vmdataStatusMore);


                if (vmdataStatusMore != null) {
                    // read vmdata.statusMore.get()
                    vmdataStatusMoreValue = vmdataStatusMore.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableInt vmdataStatus = null;

                if (vmdata != null) {
                    // read vmdata.status
                    vmdataStatus = vmdata.getStatus();
                }
                updateRegistration(3, vmdataStatus);


                if (vmdataStatus != null) {
                    // read vmdata.status.get()
                    vmdataStatusValue = vmdataStatus.get();
                }
            }
        }
        // Reached only when vm.status != 8, for example status 7, in which case the list is read
        // and registered in slot 4.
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
                vmListSize0 = (vmListSize) == (0);
                if((dirtyFlags & 0x1000L) != 0) {
                    if(vmListSize0) {
                            // 0x800 marks an empty list, the only case where status 7 still
                            // matters.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // Status is read again here. When vm or its status is null, the fallback
                // vmStatusValue is still 0, so vmStatusValue7 ends up false.
                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
            updateRegistration(1, vmStatus);

                // read vm.status == 7
                vmStatusValue7 = (vmStatus != null ? vmStatus.get() : vmStatusValue) == 7;
        }
        // an empty list in status 7 only counts when vm.status != 8
        boolean includeShown = (dirtyFlags & 0x1000L) != 0 && vmListSize0 && vmStatusValue7;
        // For example, status 8 shows the include whatever the list holds, and status 7 with an
        // empty list also shows it. Status 7 with items, or any other status, sets it to GONE.
        if ((dirtyFlags & 0xb2L) != 0) {
            if (vmStatusValue8) {
                includeShown = true;
            }
            if ((dirtyFlags & 0xb2L) != 0) {
                if (includeShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if (!includeShown) {
                includeVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            this.include.getRoot().setVisibility(includeVisibility);
        }
        // Setup that runs only on a full rebind: the click listener, set_v on the list and
        // setHeaderAndFooter on the refresh layout never depend on vm or vmdata.
        if ((dirtyFlags & 0x80L) != 0) {

            this.include.setOnclick(mCallback9);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The include receives the whole vmdata, which may be null, on a full rebind or when
            // vmdata is replaced.
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Shimmer is on only while status reads 0, and a null vm or null status also reads as
            // 0 and enables it.
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, Boolean.valueOf(vmStatusValue0));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null vmdata or null status passes 0 here.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreValue);
        }
        // Runs the nested include's pending bindings in this same pass, after its inputs were set
        // above.
        executeBindingsOn(include);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvivio.community.vm.AtMeCm vm = mVm;
        // vm != null
        boolean vmNotNull = false;
        // A click does nothing when no vm is set, and sourceId is not checked because this binding
        // has only one callback.
        vmNotNull = (vm) != (null);
        if (vmNotNull) {


            vm.firstLoading((boolean) (false));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vmdata.statusMore
        flag 3 (0x8L): vmdata.status
        flag 4 (0x10L): vm.list
        flag 5 (0x20L): vm
        flag 6 (0x40L): vmdata
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.status == 8 || (vm.list.size() == 0 && vm.status == 7) is false
        flag 9 (0x200L): vm.status == 8 || (vm.list.size() == 0 && vm.status == 7) is true
        flag 10 (0x400L): vm.list.size() == 0 is false
        flag 11 (0x800L): vm.list.size() == 0 is true
        flag 12 (0x1000L): vm.status == 8 is false
        flag 13 (0x2000L): vm.status == 8 is true
    */
}
