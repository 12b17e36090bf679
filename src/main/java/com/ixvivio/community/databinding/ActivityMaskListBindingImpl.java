/*
 * Binds the mask list screen: a root ConstraintLayout holding a SmartRefreshLayout, a
 * ShimmerRecyclerView, a Toolbar and an included all_list_nobar_err layout. Setters and observable
 * callbacks only record bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes fresh values to the views. Whether the included
 * layout is visible depends on the MaskListVm's status and list, while the refresh states and the
 * include's status come from the BaseListModel. A click in the include reaches
 * _internalCallbackOnClick, which calls firstLoading(false) on the current MaskListVm.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMaskListBindingImpl extends ActivityMaskListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. At the root (index 0), the include tagged all_list_nobar_err goes
        // into slot 3, which the constructor casts to AllListNobarErrBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {R.layout.all_list_nobar_err});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is filled by looking up R.id.tool_bar. The other views reach their slots through
        // mapBindings.
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback164;

    public ActivityMaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, which matches the ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Registered as contained, and invalidateAll, hasPendingBindings and setLifecycleOwner all
        // forward to it.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Called last so the first pass sees every view and the click listener. It sets bit 0x80,
        // which is part of every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x80 replaces the all-ones start value and on
                // its own forces every branch of executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, because its own pass runs inside executeBindingsOn.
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
        // Work is pending if any own bit is set or the include still has bindings to run.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable is not part of this layout. A
        // value of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MaskListVm) variable);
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
    public void setVm(@Nullable com.ixvivio.community.vm.MaskListVm Vm) {
        // Bit 0x20 reruns the vm.status and vm.list branches and the shimmer toggle. The rebind is
        // only requested here, not run.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        // Bit 0x40 reruns the statusMore and status reads and the include's setStatus.
        this.mVmdata = Vmdata;
        synchronized(this) {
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
        // localFieldId is the id given to updateRegistration, and each case maps one observable to
        // its dirty bit. A true return makes the base class schedule a rebind.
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.UserTypeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only BR._all counts; any other field id leaves the flags as they are. No mask in
        // executeBindings tests bit 0x1, so it only keeps hasPendingBindings true until the next
        // pass.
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
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.UserTypeEntity> VmList, int fieldId) {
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
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmStatus = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.UserTypeEntity> vmList = null;
        androidx.databinding.ObservableInt vmStatus1 = null;
        boolean vmStatusIsZero = false;
        boolean vmStatusIsEight = false;
        boolean vmStatusIsSeven = false;
        com.ixvivio.community.vm.MaskListVm vm = mVm;
        androidx.databinding.ObservableInt vmdataStatus1 = null;
        androidx.databinding.ObservableInt vmdataStatus = null;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        int vmdataStatuses = 0;
        int vmdataStatusMore = 0;
        int includeVisibility = 0;
        boolean vmListEmpty = false;

        // 0xb2 covers full invalidation, a new vm, a list change and a status change. With a null
        // vm the status stays 0, and updateRegistration(1, null) drops the old status listener.
        if ((dirtyFlags & 0xb2L) != 0) {


                if (vm != null) {
                    // read vm.status
                    vmStatus1 = vm.getStatus();
                }
                updateRegistration(1, vmStatus1);
                if (vmStatus1 != null) {
                    // read vm.status.get()
                    vmStatus = vmStatus1.get();
                }
            // Only the 0xa2 bits, which leave out the list bit, may set the shimmer flag, so a
            // list change alone never touches shimmer. For example, status 0 after setVm gives
            // true.
            vmStatusIsZero = ((dirtyFlags & 0xa2L) != 0) && (vmStatus == 0);
            vmStatusIsEight = (vmStatus == 8);
            if ((dirtyFlags & 0xb2L) != 0) {
                // Bit 0x2000 marks status 8 and 0x1000 any other status. Only the 0x1000 path
                // reads the list.
                if (vmStatusIsEight) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0xcc covers full invalidation, a new vmdata and its two observed ints. Each int is read
        // and re-registered only when its own bit, or a wider one, is set.
        if (((dirtyFlags & 0xccL) != 0)) {
            if (((dirtyFlags & 0xc4L) != 0)) {

                if (vmdata != null) {
                    // read vmdata.statusMore
                    vmdataStatus1 = vmdata.getStatusMore();
                }
                updateRegistration(2, vmdataStatus1);
                if (vmdataStatus1 != null) {
                    // read vmdata.statusMore.get()
                    vmdataStatusMore = vmdataStatus1.get();
                }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                if (vmdata != null) {
                    // read vmdata.status
                    vmdataStatus = vmdata.getStatus();
                }
                updateRegistration(3, vmdataStatus);
                if (vmdataStatus != null) {
                    // read vmdata.status.get()
                    vmdataStatuses = vmdataStatus.get();
                }
            }
        }
        // At status 8 the include is shown whatever the list holds, so the list is neither read
        // nor re-registered.
        if ((dirtyFlags & 0x1000L) != 0) {


                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);


                // read vm.list.size()
                vmListEmpty = ((vmList!=null? vmList.size():0)) == 0;
            if ((dirtyFlags & 0x1000L) != 0) {
                // 0x800 marks an empty list, with a null list counted as empty. 0x400 marks a
                // non-empty one.
                if (vmListEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // This branch runs only for an empty list, so status is read again here. The earlier value
        // is used if vm has no status object.
        if ((dirtyFlags & 0x800L) != 0) {
                if (vm != null) {
                    // read vm.status
                    vmStatus1 = vm.getStatus();
                }
                updateRegistration(1, vmStatus1);
                vmStatusIsSeven = ((vmStatus1 != null ? vmStatus1.get() : vmStatus)) == 7;
        }
        // Status 7 counts only on this pass's not-8, empty-list path. For example, status 7 with
        // three items gives false.
        if ((dirtyFlags & 0x1000L) == 0 || !vmListEmpty) {
            vmStatusIsSeven = false;
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            // the error layout shows for status 8, or for status 7 with an empty list
            boolean showError = vmStatusIsEight || vmStatusIsSeven;
            if ((dirtyFlags & 0xb2L) != 0) {
                dirtyFlags |= showError ? 0x200L : 0x100L;
            }
            includeVisibility = showError ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            // Status 8 gives VISIBLE, status 7 with an empty list gives VISIBLE, and status 0 with
            // an empty list gives GONE.
            this.include.getRoot().setVisibility(includeVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These calls take constant arguments, so they run only on full invalidation.
            this.include.setOnclick(mCallback164);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The include gets the whole BaseListModel, and it is set again only when vmdata is
            // replaced or everything is invalidated.
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusIsZero);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The two refresh states follow status and statusMore separately, so a change in one
            // does not resend the other.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatuses);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMore);
        }
        // Runs the include's pending bindings after this pass, so the listener and status set
        // above take effect in the same pass.
        executeBindingsOn(include);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ixvivio.community.vm.MaskListVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read at click time, so a vm set after inflation is the one used; with none set,
        // the click does nothing. sourceId is not checked because only listener 1 exists.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.firstLoading(false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
