/*
 * Connects the fragment_my_work_new views to a MyWorkNewVM (vm) and a BaseListModel (vmdata)
 * through androidx data binding. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads only values whose inputs
 * changed, and pushes them to the refresh layout, the shimmer list and the included error layout.
 * vm drives the include's visibility and click handling, while vmdata drives the shimmer and the
 * refresh states. The included binding is kept in step on invalidation, lifecycle changes and
 * every pass.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentMyWorkNewBindingImpl extends FragmentMyWorkNewBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots; the root view in slot 0 contains one include of
        // all_list_nobar_worke_err, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_worke_err"},
            new int[] {3},
            new int[] {R.layout.all_list_nobar_worke_err});
        // No view is looked up by id alone, so every slot is filled from binding tags and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final com.ixvivio.community.databinding.AllListNobarWorkeErrBinding mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMyWorkNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array indexed by slot: 0 is the root, 1 the
        // refresh layout, 2 the list, and 3 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyWorkNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching local field ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only to locate views during mapping, so they are cleared here.
        this.constraintLayout.setTag(null);
        this.mboundView3 = (com.ixvivio.community.databinding.AllListNobarWorkeErrBinding) bindings[3];
        // Makes this binding the container of the include, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.mboundView3);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every input mask tested in executeBindings
                // includes it, so it forces all reads and view updates.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because it is executed from this binding's
        // pass.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vm or vmdata, which tells the caller the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MyWorkNewVM) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.MyWorkNewVM Vm) {
        // vm itself is not observed, so replacing it only sets bit 0x20; the observable fields
        // inside it are re-registered on the next executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read both vmdata.status and vmdata.statusMore.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateRegistration calls in executeBindings; each
        // handler only sets the dirty bit for its own field.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusMore(androidx.databinding.ObservableInt VmStatusMore, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other field id returns false, so no
        // rebind is requested.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmStatusMoreGet = 0;
        int VmdataStatusMoreGet = 0;
        int VmdataStatusGet = 0;
        int VmStatusGet = 0;
        boolean vmStatusZero = false;
        boolean vmdataStatusZero = false;
        com.ixvivio.community.vm.MyWorkNewVM vm = mVm;
        androidx.databinding.ObservableInt vmStatusMore = null;
        boolean vmStatus11 = false;
        int vmListSize0 = 0;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        androidx.databinding.ObservableInt VmdataStatus = null;
        androidx.databinding.ObservableInt VmStatus = null;
        boolean vmList0 = false;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> vmList = null;

        // 0xb3 covers full refresh, vm, vm.list, vm.status and vm.statusMore; any of these can
        // change the include's visibility, so the list is re-read and re-registered.
        if ((dirtyFlags & 0xb3L) != 0) {
                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                // Moves the list listener to the current list; when vm is null it passes null and
                // the slot stops observing.
                updateRegistration(4, vmList);


                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize0 = vmList.size();
                }


                // read vm.list.size() == 0
                vmList0 = (vmListSize0) == (0);
            // Records the branch as bit 0x800 (empty) or 0x400 (not empty), and later steps test
            // that bit instead of re-evaluating the size.
            if((dirtyFlags & 0xb3L) != 0) {
                if(vmList0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0xcc covers full refresh, vmdata, vmdata.status and vmdata.statusMore; each inner block
        // re-reads only the field whose bits changed.
        if ((dirtyFlags & 0xccL) != 0) {


                if ((dirtyFlags & 0xc4L) != 0) {
                        if (vmdata != null) {
                            // read vmdata.statusMore
                            vmdataStatusMore = vmdata.getStatusMore();
                        }
                        updateRegistration(2, vmdataStatusMore);


                        if (vmdataStatusMore != null) {
                            // read vmdata.statusMore.get()
                            VmdataStatusMoreGet = vmdataStatusMore.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (vmdata != null) {
                            // read vmdata.status
                            VmdataStatus = vmdata.getStatus();
                        }
                        updateRegistration(3, VmdataStatus);


                        // A missing vmdata or status leaves VmdataStatusGet at 0, which makes
                        // vmdataStatusZero true.
                        if (VmdataStatus != null) {
                            // read vmdata.status.get()
                            VmdataStatusGet = VmdataStatus.get();
                        }


                        // read vmdata.status.get() == 0
                        vmdataStatusZero = (VmdataStatusGet) == (0);
                }
        }
        // vm.statusMore is read and observed only when the list is empty. With a non-empty list
        // the AND below is already false, and slot 0 keeps its previous registration.
        if((dirtyFlags & 0x800L) != 0) {


                if (vm != null) {
                    // read vm.statusMore
                    vmStatusMore = vm.getStatusMore();
                }
                updateRegistration(0, vmStatusMore);


                if (vmStatusMore != null) {
                    // read vm.statusMore.get()
                    vmStatusMoreGet = vmStatusMore.get();
                }


                // read vm.statusMore.get() == 11
                vmStatus11 = (vmStatusMoreGet) == (11);
        }
        // vmList0 is reused here to hold (list empty AND statusMore == 11). For example, an empty
        // list with statusMore 11 gives true and sets 0x2000, while a list of three items gives
        // false and sets 0x1000.
        if ((dirtyFlags & 0xb3L) != 0) {


                // read (vm.list.size() == 0) && (vm.statusMore.get() == 11)
                vmList0 = ((vmList0) && (vmStatus11)) ? true : false;
            if((dirtyFlags & 0xb3L) != 0) {
                if(vmList0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        int vmListVmStatus8ViewGone0x100View = 0;
        // vm.status is read only when the AND is false, matching the short-circuit of the OR
        // below. Otherwise vmStatusZero stays false and slot 1 is not re-registered; when it is
        // read, vmStatusZero is true exactly when vm.status is 8.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.status
                    VmStatus = vm.getStatus();
                }
                updateRegistration(1, VmStatus);


                if (VmStatus != null) {
                    // read vm.status.get()
                    VmStatusGet = VmStatus.get();
                }


                // read vm.status.get() == 8
                vmStatusZero = (VmStatusGet) == (8);
        }
        if ((dirtyFlags & 0xb3L) != 0) {
            // For example, three items with vm.status 8 give VISIBLE, and the same list with
            // status 0 gives GONE. Bits 0x200 and 0x100 record which branch was taken.
            if ((vmList0) || (vmStatusZero)) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }


                // read ((vm.list.size() == 0) && (vm.statusMore.get() == 11)) || (vm.status.get() == 8) ? 0 : 8
                vmListVmStatus8ViewGone0x100View = ((vmList0) ? android.view.View.VISIBLE : ((vmStatusZero) ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xb3L) != 0) {
            // The visibility is applied to the included layout's root view, not to the list.
            this.mboundView3.getRoot().setVisibility(vmListVmStatus8ViewGone0x100View);
        }
        // These run only on a full refresh, because the click callback and the header/footer call
        // depend on no variable.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView3.setOnclick(mCallback1);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The include receives the whole vm as its status variable whenever vm is replaced or
            // everything is invalidated.
            this.mboundView3.setStatus(vm);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Both calls depend on vmdata.status and share its mask 0xc8; shimmerEnable gets true
            // exactly when that status is 0.
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmdataStatusZero);
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, VmdataStatusGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, VmdataStatusMoreGet);
        }
        // Runs the include's own pending bindings after its variables were set above, so it is up
        // to date in this same pass.
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.MyWorkNewVM vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // sourceId is ignored because callback 1 is the only one; vm is read once into a
            // local, and the call is skipped while no vm is set.
            vm.firstLoading(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.statusMore
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vmdata.statusMore
        flag 3 (0x8L): vmdata.status
        flag 4 (0x10L): vm.list
        flag 5 (0x20L): vm
        flag 6 (0x40L): vmdata
        flag 7 (0x80L): null
        flag 8 (0x100L): ((vm.list.size() == 0) && (vm.statusMore.get() == 11)) || (vm.status.get() == 8) is false
        flag 9 (0x200L): ((vm.list.size() == 0) && (vm.statusMore.get() == 11)) || (vm.status.get() == 8) is true
        flag 10 (0x400L): vm.list.size() == 0 is false
        flag 11 (0x800L): vm.list.size() == 0 is true
        flag 12 (0x1000L): (vm.list.size() == 0) && (vm.statusMore.get() == 11) is false
        flag 13 (0x2000L): (vm.list.size() == 0) && (vm.statusMore.get() == 11) is true
    flag mapping end*/
}
