/*
 * Concrete binding for activity_follow_new that records what needs refreshing in the long bit mask
 * mDirtyFlags and later pushes values from vm and vmdata into the views. Setting a variable, or a
 * change in one of the registered observables, sets bits and asks for a rebind. executeBindings
 * then takes the mask and clears it under the object lock, reads only the values its bits select,
 * and re-registers listeners on the observables it reads. It shows or hides the included error
 * layout, switches the list shimmer, and passes refresh states to the refresh layout. A click
 * routed through the include calls vm.firstLoading(false). The constructor ends with
 * invalidateAll, so the first pass binds every view.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityFollowNewBindingImpl extends ActivityFollowNewBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots for bound views: root at 0, refresh layout at 1, list at 2, include at 3,
        // toolbar at 4 and title at 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root (index 0) contains the all_list_nobar_err include, which lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {R.layout.all_list_nobar_err});
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar and title get slots only so the abstract base can expose them; no binding ever
        // writes to them.
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback245;

    public ActivityFollowNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-entry array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFollowNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Makes this binding the container of the include binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough, because 0x80 is part of every mask tested in
                // executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated as well so its views are rebound in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the mask under the same lock that writers use avoids a stale value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings also runs
        // the include.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.FollowNewVM) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.FollowNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in the 0xb2 and 0xa2 masks, so a new vm re-reads vm.status and vm.list, but
            // not vmdata.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // 0x40 is in the 0xcc and 0xc0 masks, so a new vmdata re-reads its status values and
            // resets the include's status.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so its bindings follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; returning true
        // marks this binding dirty and triggers a rebind.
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.FllowTypeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 appears in no mask tested in executeBindings, so a pass caused only by
                    // it just runs executeBindingsOn(include).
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
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.FllowTypeEntity> VmList, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and clearing it in one locked step means a change made during the
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.FollowNewVM vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatusJavaLangObjectNull = null;
        int vmStatusValue = 0;
        boolean vmStatusEqualsIntZero = false;
        boolean vmStatusEqualsIntEight = false;
        androidx.databinding.ObservableInt vmdataStatusMoreJavaLangObjectNull = null;
        int vmdataStatusMoreValue = 0;
        androidx.databinding.ObservableInt vmdataStatusJavaLangObjectNull = null;
        int vmdataStatusValue = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.FllowTypeEntity> vmList = null;
        boolean vmListSizeIntZero = false;
        boolean vmStatusEqualsIntSeven = false;
        boolean includeShown = false;
        int includeVisibility = 0;

        // 0xb2 is the initial flag 0x80, vm 0x20, vm.list 0x10 and vm.status 0x2: any of these
        // re-evaluates the include's visibility.
        if ((dirtyFlags & 0xb2L) != 0) {
                if (vm != null) {
                    // read vm.status
                    vmStatusJavaLangObjectNull = vm.getStatus();
                }
                // Moves listener slot 1 to the current status object; a null value drops the
                // registration.
                updateRegistration(1, vmStatusJavaLangObjectNull);

                if (vmStatusJavaLangObjectNull != null) {
                    // read vm.status.get()
                    vmStatusValue = vmStatusJavaLangObjectNull.get();
                }
            // 0xa2 leaves out the list bit, so a list-only change does not recompute the shimmer
            // flag, and the shimmer block below is skipped for it.
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read vm.status == 0
                    vmStatusEqualsIntZero = (vmStatusValue) == (0);
            }
            // read vm.status == 8
            vmStatusEqualsIntEight = (vmStatusValue) == (8);
            // 0x2000 and 0x1000 are local to this pass and choose a branch; only 0x1000 (status
            // not 8) goes on to read the list.
            if (vmStatusEqualsIntEight) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // 0xcc is the initial flag, vmdata, vmdata.status and vmdata.statusMore; the inner masks
        // split it so each value is read only when it or vmdata changed.
        if ((dirtyFlags & 0xccL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vmdata != null) {
                        // read vmdata.statusMore
                        vmdataStatusMoreJavaLangObjectNull = vmdata.getStatusMore();
                    }
                    updateRegistration(2, vmdataStatusMoreJavaLangObjectNull);

                    if (vmdataStatusMoreJavaLangObjectNull != null) {
                        // read vmdata.statusMore.get()
                        vmdataStatusMoreValue = vmdataStatusMoreJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vmdata != null) {
                        // read vmdata.status
                        vmdataStatusJavaLangObjectNull = vmdata.getStatus();
                    }
                    updateRegistration(3, vmdataStatusJavaLangObjectNull);

                    if (vmdataStatusJavaLangObjectNull != null) {
                        // read vmdata.status.get()
                        vmdataStatusValue = vmdataStatusJavaLangObjectNull.get();
                    }
            }
        }

        // With status 8 the include is shown regardless of the list, so the list is read and
        // observed only otherwise.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);

                // read vm.list.size() == 0
                vmListSizeIntZero = ((vmList != null) ? vmList.size() : 0) == (0);
                if (vmListSizeIntZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // vm.status is checked for 7 only when the list is empty, since that is the only case
        // where its value matters.
        if ((dirtyFlags & 0x800L) != 0) {
                if (vm != null) {
                    // read vm.status
                    vmStatusJavaLangObjectNull = vm.getStatus();
                }
                updateRegistration(1, vmStatusJavaLangObjectNull);

                // read vm.status == 7
                vmStatusEqualsIntSeven = ((vmStatusJavaLangObjectNull != null) ? vmStatusJavaLangObjectNull.get() : vmStatusValue) == (7);
        }

        if ((dirtyFlags & 0xb2L) != 0) {
                // read vm.status == 8 ? true : (vm.list.size() == 0 && vm.status == 7)
                includeShown = vmStatusEqualsIntEight ? true : ((dirtyFlags & 0x1000L) != 0 && vmListSizeIntZero && vmStatusEqualsIntSeven);
                if (includeShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                includeVisibility = ((includeShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xb2L) != 0) {
            // Visibility is applied to the include's root view, not to a view inside this layout.
            this.include.getRoot().setVisibility(includeVisibility);
        }
        // Runs only on full invalidation: the click listener, set_v and setHeaderAndFooter are set
        // once with fixed values.
        if ((dirtyFlags & 0x80L) != 0) {
            this.include.setOnclick(mCallback245);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList,true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The include receives the whole vmdata object as its status variable, or null when
            // vmdata is unset.
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // shimmerEnable gets true only while vm.status is 0.
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, java.lang.Boolean.valueOf(vmStatusEqualsIntZero));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes the raw int, which is 0 when vmdata or its status is null.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Likewise 0 when vmdata or statusMore is null.
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreValue);
        }
        // Runs the include's pending bindings after this layout's own values are set.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.FollowNewVM vm = mVm;



        // Clicks do nothing until a vm is set. sourceId is not checked because 1 is the only
        // listener created.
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
        flag 8 (0x100L): include hidden
        flag 9 (0x200L): include shown
        flag 10 (0x400L): vm.list.size() != 0
        flag 11 (0x800L): vm.list.size() == 0
        flag 12 (0x1000L): vm.status != 8
        flag 13 (0x2000L): vm.status == 8
    flag mapping end*/
}
