/*
 * Binds a layout's views to a TagThreadListVM (vm) and a BaseListModel (vmdata). The setters and
 * the observable-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values the bits
 * cover, and pushes them into the title, the shimmer list, the refresh layout and the included
 * error layout. vm.status and vm.list together decide whether the error layout is shown, and a
 * click on it calls vm.firstLoading(false).
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

/**
 * Implements the click Listener so that mCallback1, created with this binding and id 1, routes
 * clicks on the included layout to _internalCallbackOnClick.
 */
public class ActivityTagThreadListBindingImpl extends ActivityTagThreadListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 7 slots. The included all_list_nobar_err layout sits inside view
        // slot 1 (the ConstraintLayout), and its binding lands in slot 5. tool_bar carries no
        // expressions, so it is found by id and placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"all_list_nobar_err"},
            new int[] {5},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.tool_bar, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityTagThreadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 7-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTagThreadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable slots, 0 to 5, matching the cases in
        // onFieldChange. Array slots 5, 4, 3, 2 and 6 become the parent's include, rvList,
        // swipeRefreshLayout, title and toolbar fields.
        super(bindingComponent, root, 6
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[5]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Marks include as contained by this binding, so its pending work is run through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.include);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once mapping is done, tags are cleared on every view that takes expressions, here and in
        // the lines below.
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so that a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings sees flag 0x100 and runs every branch,
        // including the one-time listener and list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs the flags. 0x100 alone is enough because every mask
        // tested in executeBindings includes it. The include is invalidated too, so both layouts
        // rebind together.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when either this binding or the contained include still has
            // dirty flags.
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
        // Returns false for any id other than vm and vmdata, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TagThreadListVM) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.TagThreadListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every vm-derived mask (status, list, locationName), so a new vm makes
            // all of those branches re-read their values and re-register their observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules a pass rather than binding now, so several setter calls in a row share one
        // executeBindings.
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Bit 0x80 reruns the vmdata.status, vmdata.statusMore and include.setStatus branches.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case marks bit 1 << id;
        // slot 3, for example, sets 0x8. Only a whole-object change (BR._all) counts. Any other
        // fieldId returns false and triggers no rebind.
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
        // Slots outside 0 to 5 are ignored.
        return false;
    }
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.TagThreadListVM vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        boolean vmStatusIsZero = false;
        boolean vmStatusIs8 = false;
        androidx.databinding.ObservableField<java.lang.String> vmLocationName = null;
        java.lang.String vmLocationNameGet = null;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        int vmdataStatusMoreGet = 0;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmdataStatusGet = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> vmList = null;
        boolean vmListIsEmpty = false;
        boolean vmStatusIs7 = false;
        boolean includeVisible = false;
        int includeVisibility = 0;

        // 0x172 covers full invalidation, vm, vm.status, vm.list and vm.locationName.
        if ((dirtyFlags & 0x172L) != 0) {


            // vm.status is read when status, the list or vm itself changes, because the include's
            // visibility depends on status and list together.
            if ((dirtyFlags & 0x152L) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    // Registration runs even when vmStatus is null, which drops the listener held
                    // on a previous vm's status.
                    updateRegistration(1, vmStatus);


                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }

                // With no vm, vmStatusGet stays 0, so vmStatusIsZero is true and the shimmer is
                // switched on.
                if ((dirtyFlags & 0x142L) != 0) {
                    // read vm.status.get() == 0
                    vmStatusIsZero = vmStatusGet == 0;
                }
                    // read vm.status.get() == 8
                    vmStatusIs8 = vmStatusGet == 8;
                // Branch bits 0x4000 and 0x2000 record which side of the status == 8 test was
                // taken, so the list is read only when status is not 8.
                if(vmStatusIs8) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
            }
            // If vm or locationName is null, the title gets null text.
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
            }
        }
        // 0x18c covers full invalidation, vmdata, vmdata.status and vmdata.statusMore. A null
        // vmdata leaves both integers at 0.
        if ((dirtyFlags & 0x18cL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {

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
        // Reached only when status is not 8. A null list counts as empty (size 0).
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);


                // read vm.list.size() == 0
                vmListIsEmpty = (vmList != null ? vmList.size() : 0) == 0;
            // An empty list sets 0x1000, which triggers the status == 7 check below. A non-empty
            // list sets 0x800, and the include stays hidden.
            if(vmListIsEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
        }
        // vm.status is fetched again here and re-registered on slot 1. vmStatusGet is used only
        // when that fetch gives null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                updateRegistration(1, vmStatus);


                // read vm.status.get() == 7
                vmStatusIs7 = (vmStatus != null ? vmStatus.get() : vmStatusGet) == 7;
        }
        // Status 7 with 3 items: not 8 and not empty, so includeVisible is false and the include
        // is GONE. Status 7 with 0 items gives VISIBLE. Status 8 gives VISIBLE without the list
        // being read.
        if ((dirtyFlags & 0x152L) != 0) {

                // the error layout shows for status 8, or for status 7 on an empty list
                includeVisible = vmStatusIs8 ? true : (((dirtyFlags & 0x2000L) != 0 && vmListIsEmpty) ? vmStatusIs7 : false);
            if(includeVisible) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }

                // GONE rather than INVISIBLE, so the hidden error layout takes no space.
                includeVisibility = includeVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x152L) != 0) {

            this.include.getRoot().setVisibility(includeVisibility);
        }
        // Only a full invalidation runs this block. The click listener and the fixed true options
        // on rvList and swipeRefreshLayout are therefore applied after construction or
        // invalidateAll, not on data changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.include.setOnclick(mCallback1);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        // include receives the whole vmdata object whenever vmdata is replaced. Changes inside
        // vmdata's observables do not rerun this line.
        if ((dirtyFlags & 0x180L) != 0) {

            this.include.setStatus(vmdata);
        }
        // The shimmer is enabled only while vm.status is 0.
        if ((dirtyFlags & 0x142L) != 0) {

            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusIsZero);
        }
        // The refresh layout gets the raw integer of vmdata.status here and of vmdata.statusMore
        // below. The binding helpers decide what each value means.
        if ((dirtyFlags & 0x188L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmLocationNameGet);
        }
        // Runs the include's pending bindings after this layout's own, so the visibility, listener
        // and status just set on it take effect.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.TagThreadListVM vm = mVm;
        // vm.firstLoading(false)
        boolean vmFirstLoadingFalse = false;



        // sourceId is not checked because mCallback1 is the only callback. A click with no vm set
        // does nothing; otherwise vm.firstLoading(false) is called.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // evaluate expression when callback invoked.
            vm.firstLoading(vmFirstLoadingFalse);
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
        flag 5 (0x20L): vm.locationName
        flag 6 (0x40L): vm
        flag 7 (0x80L): vmdata
        flag 8 (0x100L): null
        flag 9 (0x200L): include hidden
        flag 10 (0x400L): include visible
        flag 11 (0x800L): vm.list not empty
        flag 12 (0x1000L): vm.list empty
        flag 13 (0x2000L): vm.status != 8
        flag 14 (0x4000L): vm.status == 8
    flag mapping end*/
}
