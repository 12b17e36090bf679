/*
 * Keeps the mark-thread list screen in step with its two observable variables. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the vm and vmdata properties whose bits
 * are set, re-registers listeners on the observables it read, and writes the views. Derived
 * results, such as the error page's visibility, are computed from vm.status and vm.list together.
 * Clicks inside the included error page come back through _internalCallbackOnClick, which asks the
 * vm to load again.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ActivityMarkThreadListBindingImpl extends ActivityMarkThreadListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes says slot 1 (the ConstraintLayout) holds an included all_list_nobar_err layout
     * whose binding goes in slot 5. sViewsWithIds puts the views found only by id into slots 6 to
     * 8. Together with the tagged views in slots 0 to 4, these fill the 9 slots that mapBindings
     * allocates.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"all_list_nobar_err"},
            new int[] {5},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.tool_bar, 6);
        sViewsWithIds.put(com.ixvivio.community.R.id.title, 7);
        sViewsWithIds.put(com.ixvivio.community.R.id.fb, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback142;

    public ActivityMarkThreadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMarkThreadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5, one per id handled in onFieldChange. The casts
        // pick views by the slot numbers fixed in the static block; for example, slot 8 is the fb
        // LinearLayout and slot 5 is the included binding.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[5]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Registers include as a child binding of this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag markers that mapBindings matched on when it located these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Invalidate all.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x100 rather than ORing them in. Every mask in
     * executeBindings includes 0x100, so one pass rewrites all views. The included binding is
     * invalidated too, so its own views also refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports work still pending in the included binding, since its views are rebound inside
     * this binding's executeBindings.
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
     * Routes the layout's variable ids to the typed setters; any other id leaves state alone and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MarkThreadListVM) variable);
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
     * Bit 0x40 marks everything derived from vm, so status, list and location name are all re-read
     * on the next pass even if the new vm shares the same observables.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.MarkThreadListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x80 covers vmdata.status, vmdata.statusMore and the model handed to the included page.
     */
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration: 1 is vm.status, 2 is vmdata.statusMore, 3 is vmdata.status, 4 is vm.list
     * and 5 is vm.locationName. Returning true asks for a rebind.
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity>) object, fieldId);
            case 5 :
                return onChangeVmLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all and sets a single dirty bit, which here is 0x1 for
     * the included binding.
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
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocationName(androidx.databinding.ObservableField<java.lang.String> VmLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending bits and zeroes them under the lock first, so a change that arrives
     * during the pass schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLocationNameGet = null;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatus = null;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> vmList = null;
        androidx.databinding.ObservableInt vmdataStatus = null;
        androidx.databinding.ObservableField<java.lang.String> vmLocationName = null;
        com.ixvivio.community.vm.MarkThreadListVM vm = mVm;
        int vmStatusGet = 0;
        boolean vmStatusZero = false;
        boolean vmStatusEight = false;
        boolean vmLocationNameEmpty = false;
        int vmLocationNameVisibility = 0;
        int vmdataStatusMoreGet = 0;
        int vmdataStatusGet = 0;
        boolean vmListSizeZero = false;
        boolean vmStatusSeven = false;
        boolean vmStatusSevenVmListSizeZero = false;
        boolean vmStatusEightVmStatusSevenVmListSizeZero = false;
        int includeVisibility = 0;

        // 0x172 matches any bit that affects vm.status or vm.locationName: 0x2, 0x20, 0x40 (new
        // vm) or 0x100 (full refresh).
        if ((dirtyFlags & 0x172L) != 0) {

            if ((dirtyFlags & 0x152L) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    // Re-registering slot 1 moves the listener to the current status observable,
                    // or drops it when vm or its status is null.
                    updateRegistration(1, vmStatus);

                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }

                    // read vm.status.get() == 0
                    vmStatusZero = ((dirtyFlags & 0x142L) != 0) && vmStatusGet == 0;
                    // read vm.status.get() == 8
                    vmStatusEight = vmStatusGet == 8;
                // 0x8000 records that status is not 8, which makes the list size matter further
                // down.
                if (vmStatusEight) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.locationName
                        vmLocationName = vm.getLocationName();
                    }
                    updateRegistration(5, vmLocationName);

                    if (vmLocationName != null) {
                        // read vm.locationName.get()
                        vmLocationNameGet = vmLocationName.get();
                    }

                    // a null name counts as empty
                    vmLocationNameEmpty = (vmLocationNameGet != null ? vmLocationNameGet.length() : 0) == 0;
                // A null ObservableField or null text counts as empty. For example, an empty name
                // gives 8 (View.GONE) for the location view, while "x" gives 0 (View.VISIBLE).
                if (vmLocationNameEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                    // read vm.locationName is empty ? 8 : 0
                    vmLocationNameVisibility = vmLocationNameEmpty ? 8 : 0;
            }
        }
        // 0x18c matches any bit touching vmdata's two status observables: 0x4, 0x8, 0x80 or 0x100.
        if ((dirtyFlags & 0x18cL) != 0) {

            if ((dirtyFlags & 0x184L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.statusMore
                        vmdataStatusMore = vmdata.getStatusMore();
                    }
                    // Slot 2. Without a vmdata, both status values stay 0, and that 0 is still
                    // written to the refresh layout.
                    updateRegistration(2, vmdataStatusMore);

                    if (vmdataStatusMore != null) {
                        // read vmdata.statusMore.get()
                        vmdataStatusMoreGet = vmdataStatusMore.get();
                    }
            }

            if ((dirtyFlags & 0x188L) != 0) {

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
        // The list is read only when status is not 8, because status 8 shows the error page
        // whatever the list holds.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);

                // read vm.list.size() == 0
                vmListSizeZero = (vmList != null ? vmList.size() : 0) == 0;
            if (vmListSizeZero) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Re-reads vm.status to test for 7; this branch runs only after the list was found empty
        // in this same pass.
        if ((dirtyFlags & 0x4000L) != 0) {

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
                vmStatusSeven = vmStatusGet == 7;
        }

        if ((dirtyFlags & 0x8000L) != 0) {
                // read vm.list.size() == 0 && vm.status.get() == 7
                vmStatusSevenVmListSizeZero = vmListSizeZero ? vmStatusSeven : false;
        }
        // Status 8 shows the error page; otherwise it shows only when the list is empty and status
        // is 7. For example, status 7 with 3 items gives GONE, status 7 with no items gives
        // VISIBLE, and status 0 gives GONE.
        if ((dirtyFlags & 0x152L) != 0) {
                // read vm.status.get() == 8 ? true : (vm.list.size() == 0 && vm.status.get() == 7)
                vmStatusEightVmStatusSevenVmListSizeZero = vmStatusEight ? true : vmStatusSevenVmListSizeZero;
            if (vmStatusEightVmStatusSevenVmListSizeZero) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
                includeVisibility = vmStatusEightVmStatusSevenVmListSizeZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x152L) != 0) {
            this.include.getRoot().setVisibility(includeVisibility);
        }
        // One-time setup on a full refresh. The retry listener and the set_v and
        // setHeaderAndFooter calls depend on no variable, so only 0x100 triggers them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.include.setOnclick(mCallback142);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The whole list model goes to the included page, which reads its own fields from it;
            // a null vmdata is passed through as is.
            this.include.setStatus(vmdata);
        }
        // Shimmer is on only while vm.status is 0. vmStatusZero also folds in the 0x142 check, so
        // it stays false on passes that skip this write.
        if ((dirtyFlags & 0x142L) != 0) {
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusZero);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vmLocationNameGet);
            this.tvLocation.setVisibility(vmLocationNameVisibility);
        }
        // Runs the included binding's pending work last, after this pass has set its status,
        // listener and visibility.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.MarkThreadListVM vm = mVm;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Every click routed from the included page calls firstLoading(false); with no vm set,
            // the click does nothing.
            vm.firstLoading(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
