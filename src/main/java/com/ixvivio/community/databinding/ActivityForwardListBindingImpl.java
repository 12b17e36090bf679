/*
 * Binds a list screen to two variables, a ForwardListVM (vm) and a BaseListModel (vmdata). The
 * screen has a toolbar, a SmartRefreshLayout around a ShimmerRecyclerView, and an included
 * all_list_nobar_err layout. Setters and observable-field callbacks only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later copies and clears those bits and pushes only the
 * affected values to the views. vm.status and vm.list decide whether the included layout is shown,
 * vmdata's status fields drive the refresh layout, and a click on the included layout calls
 * vm.firstLoading(false); every flag access goes through synchronized(this), so setters and the
 * rebind pass never lose bits.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ActivityForwardListBindingImpl extends ActivityForwardListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * The root view (binding slot 0) includes the all_list_nobar_err layout, whose binding lands
     * in slot 3 of the six-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached by resource id rather than by a binding tag: the toolbar goes to slot 4 and
     * the view with id "view" to slot 5, and mapBindings uses this table to fill those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.tool_bar, 4);
        sViewsWithIds.put(com.ixvivio.community.R.id.view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback306;

    /**
     * Entry point after inflation. mapBindings walks the view tree once and returns a six-slot
     * array indexed as declared in sIncludes and sViewsWithIds, which the private constructor then
     * unpacks.
     */
    public ActivityForwardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForwardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching local field ids 0 to 4 in
        // onFieldChange. The casts hand the base class the include binding (3), the list (2), the
        // refresh layout (1), the toolbar (4) and the view (5).
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Marks the included binding as contained by this one, so it is treated as a child rather
        // than a standalone binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, and setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback306 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80. That bit is part of every mask that reads a variable (0xb2, 0xa2, 0xcc,
     * 0xc4, 0xc8, 0xc0), so the next pass recomputes everything. The include is invalidated
     * separately because its flags live in its own binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any local bit is set or if the included binding still has bits of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.ForwardListVM) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies in the 0xb2 and 0xa2 masks, so the next pass re-reads vm.status and vm.list,
     * re-registers listeners on them and recomputes shimmer and include visibility.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.ForwardListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 lies in the 0xcc and 0xc0 masks, so the next pass re-reads vmdata.status and
     * vmdata.statusMore and hands the new model to the included layout.
     */
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included layout observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 the include, 1 vm.status, 2
     * vmdata.statusMore, 3 vmdata.status, 4 vm.list. A handler sets its dirty bit and returns true
     * to ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.NoticitionCareEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) count here and in the four handlers below; any
     * other field id returns false and requests nothing.
     */
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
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
    /**
     * Bit 0x10 lies in the 0xb2 mask, so adding or removing list items re-evaluates include
     * visibility.
     */
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.NoticitionCareEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a change arriving during the pass sets
     * fresh bits and triggers another pass instead of being lost. Bits 0x100 to 0x2000 are added
     * to the local copy only, to record which branch a condition took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.ForwardListVM vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        boolean vmStatusInt0 = false;
        boolean vmStatusInt8 = false;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        int vmdataStatusMoreGet = 0;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmdataStatusGet = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.NoticitionCareEntity> vmList = null;
        boolean vmListSizeInt0 = false;
        boolean vmStatusInt7 = false;
        boolean includeVisible = false;
        int includeVisibility = 0;

        // Mask 0xb2 covers the full-invalidate bit, vm, vm.list and vm.status.
        // updateRegistration(1, …) moves the listener to the current status object, or drops it
        // when vm or its status is null. A missing status reads as 0.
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
            // 0xa2 leaves out vm.list, so a list change alone does not recompute the shimmer
            // condition.
            if((dirtyFlags & 0xa2L) != 0) {
                    // read vm.status.get() == 0
                    vmStatusInt0 = (vmStatusGet) == (0);
            }
            // read vm.status.get() == 8
            vmStatusInt8 = (vmStatusGet) == (8);
            // Records which side of status == 8 was taken. Only the not-8 side (0x1000) makes the
            // list get read below, mirroring the short-circuit in the visibility expression.
            if(vmStatusInt8) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // vmdata's two observable ints are read separately under 0xc4 and 0xc8, so a change in one
        // does not re-read or re-register the other; a null vmdata or field reads as 0.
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

        // Reached only when status is not 8. A null vm or list counts as size 0; for example, a
        // null list with status 7 makes the include visible.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);

                // read vm.list.size() == 0
                vmListSizeInt0 = ((vmList == null) ? 0 : vmList.size()) == (0);
            // Bit 0x800 gates the status == 7 check just below, which matters only when the list
            // is empty.
            if(vmListSizeInt0) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

        // Re-reads vm.status and re-registers slot 1 with it; when the status object is null, the
        // earlier vmStatusGet (0) is used, so the test is false.
        if ((dirtyFlags & 0x800L) != 0) {
                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                updateRegistration(1, vmStatus);

                // read vm.status.get() == 7
                vmStatusInt7 = ((vmStatus == null) ? vmStatusGet : vmStatus.get()) == (7);
        }

        // Example: status 8 gives VISIBLE whatever the list holds, and status 7 with an empty list
        // gives VISIBLE. Status 7 with two items, or status 0 with an empty list, gives GONE.
        // Conditions that were skipped stay false.
        if ((dirtyFlags & 0xb2L) != 0) {
                // read vm.status.get() == 8 || (vm.list.size() == 0 && vm.status.get() == 7)
                includeVisible = (vmStatusInt8) || ((vmListSizeInt0) && (vmStatusInt7));
                dirtyFlags |= includeVisible ? 0x200L : 0x100L;
                // read includeVisible ? View.VISIBLE : View.GONE
                includeVisibility = (includeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            this.include.getRoot().setVisibility(includeVisibility);
        }
        // Bit 0x80 comes only from invalidateAll, so the click callback and the fixed true
        // arguments for rvList and swipeRefreshLayout are applied once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.include.setOnclick(mCallback306);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        // The included layout gets the whole vmdata model when vmdata is replaced or on full
        // invalidation; changes inside vmdata's fields do not reach this call.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.include.setStatus(vmdata);
        }
        // Shimmer is on exactly when vm.status is 0, including when vm or its status is null.
        if ((dirtyFlags & 0xa2L) != 0) {
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusInt0);
        }
        // com_refresh_state and com_refresh_statemore receive the raw ints, and a null model gives
        // 0.
        if ((dirtyFlags & 0xc8L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        // Runs the included binding's pending pass now, after its visibility, model and click
        // handler were set above.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.ForwardListVM vm = mVm;


        // Reads mVm once into a local so a concurrent setVm cannot null it between the check and
        // the call; with no vm, a click does nothing. sourceId is not checked because only
        // callback id 1 exists.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.firstLoading(false);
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
        flag 8 (0x100L): include visibility GONE
        flag 9 (0x200L): include visibility VISIBLE
        flag 10 (0x400L): vm.list.size() != 0
        flag 11 (0x800L): vm.list.size() == 0
        flag 12 (0x1000L): vm.status.get() != 8
        flag 13 (0x2000L): vm.status.get() == 8
    flag mapping end*/
}
