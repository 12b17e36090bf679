/*
 * Keeps a block-list screen's views in step with two bound objects, a BlockListVM and a
 * BaseListModel, by recording each change as a bit in mDirtyFlags and applying the set bits in
 * executeBindings. Setters and the observable callbacks routed through onFieldChange only set bits
 * and ask for a rebind. executeBindings takes and clears the bits under the lock, re-reads the
 * observables, re-registers listeners on them and updates only the views whose bits are set. The
 * included error layout is shown or hidden from vm.status and the list size, and its click comes
 * back through _internalCallbackOnClick to the VM.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

/**
 * Implements the generated click-callback interface so that one listener object, tagged with a
 * source id, can forward clicks into _internalCallbackOnClick.
 */
public class ActivityBlockListBindingImpl extends ActivityBlockListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 is the root, 1 and 2 are the tagged refresh layout and
        // list, 3 is the included error layout, and 4 to 6 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0, the root, and is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.tool_bar, 4);
        sViewsWithIds.put(com.ixvivio.community.R.id.title, 5);
        sViewsWithIds.put(com.ixvivio.community.R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and handed to the include on every full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback130;

    public ActivityBlockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Registers the include as a child binding so that it takes part in this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags on the root and the two tagged views are cleared once mapping has used
        // them.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit, and every mask tested against the incoming bits
                // includes it, so this one bit re-evaluates every expression.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its dirty bits in its own binding, so it has to be invalidated
        // separately.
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
        // Pending work in the include also counts, so callers see the pair as one unit.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.block.BlockListVM) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            // Unknown ids return false so that the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.block.BlockListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 falls in masks 0xb2 and 0xa2, so vm.status is re-read and re-registered and the
            // include visibility and shimmer are re-evaluated.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // 0x40 falls in masks 0xcc and 0xc0, so both vmdata observables are re-read and the
            // include receives the new model.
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
        // The ids match the updateRegistration slots used in executeBindings: 1 is vm.status, 2 is
        // vmdata.statusMore, 3 is vmdata.status and 4 is vm.list, while 0 is the contained
        // include.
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
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding InclueErr, int fieldId) {
        // Only a change reported as BR._all marks the bit, and returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt Vmstatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt Vmdatastatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt Vmdatastatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.UserTypeEntity> VmList, int fieldId) {
        // A list change reported as BR._all sets 0x10, which is in mask 0xb2, so the list size and
        // the include visibility are checked again.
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
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.block.BlockListVM Vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel Vmdata = mVmdata;
        androidx.databinding.ObservableInt VmStatusObservable = null;
        int VmStatus = 0;
        boolean VmStatusEQ0 = false;
        boolean VmStatusEQ8 = false;
        int VmdataStatusMore = 0;
        int VmdataStatus = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.UserTypeEntity> VmList = null;
        int VmListSize = 0;
        boolean VmListSizeEQZero = false;
        boolean VmStatusEQ7 = false;
        boolean VmListEmptyAndStatusEQ7 = false;
        boolean IncludeVisible = false;
        int IncludeVisibility = 0;

        // 0xb2 covers the full rebind, vm, vm.list and vm.status.
        if ((dirtyFlags & 0xb2L) != 0) {
            if (Vm != null) {
                VmStatusObservable = Vm.getStatus();
            }
            // The registration is refreshed even when the observable is null, which stops
            // listening to the status of a VM that has been replaced.
            updateRegistration(1, VmStatusObservable);
            if (VmStatusObservable != null) {
                VmStatus = VmStatusObservable.get();
            }
            // The shimmer depends only on vm and vm.status (0xa2). When only the list changed,
            // this stays false, but the shimmer binding below is skipped in that case.
            VmStatusEQ0 = (dirtyFlags & 0xa2L) != 0 && VmStatus == 0;
            VmStatusEQ8 = VmStatus == 8;
            // The branch bits tell later blocks which side of the condition was taken, and 0x1000
            // means the list must be examined.
            if (VmStatusEQ8) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // 0xcc covers the full rebind, vmdata and its two status observables. The inner masks
        // narrow this so that only the observable that changed is re-read.
        if ((dirtyFlags & 0xccL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableInt VmdataStatusMoreObservable = null;
                if (Vmdata != null) {
                    VmdataStatusMoreObservable = Vmdata.getStatusMore();
                }
                updateRegistration(2, VmdataStatusMoreObservable);
                if (VmdataStatusMoreObservable != null) {
                    VmdataStatusMore = VmdataStatusMoreObservable.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableInt VmdataStatusObservable = null;
                if (Vmdata != null) {
                    VmdataStatusObservable = Vmdata.getStatus();
                }
                updateRegistration(3, VmdataStatusObservable);
                if (VmdataStatusObservable != null) {
                    VmdataStatus = VmdataStatusObservable.get();
                }
            }
        }
        // the list is only inspected when vm.status != 8
        if ((dirtyFlags & 0x1000L) != 0) {
            // With a null vm or a null list the size stays 0, so the list counts as empty.
            if (Vm != null) {
                VmList = Vm.getList();
            }
            updateRegistration(4, VmList);
            if (VmList != null) {
                VmListSize = VmList.size();
            }
            VmListSizeEQZero = VmListSize == 0;
            if (VmListSizeEQZero) {
                // 0x800 tells the next block to test vm.status against 7.
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (Vm != null) {
                // vm.status is read again here so that its value is available in this branch,
                // which depends only on the list being empty.
                VmStatusObservable = Vm.getStatus();
            }
            updateRegistration(1, VmStatusObservable);
            if (VmStatusObservable != null) {
                VmStatus = VmStatusObservable.get();
            }
            VmStatusEQ7 = VmStatus == 7;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: status 7 with an empty list gives true, while status 7 with three items
            // sets 0x400, skips the status check and gives false.
            VmListEmptyAndStatusEQ7 = VmListSizeEQZero ? VmStatusEQ7 : false;
        }
        // error layout shows when vm.status == 8, or when the list is empty and vm.status == 7
        if ((dirtyFlags & 0xb2L) != 0) {
            // Example: status 8 shows the layout without reading the list, while status 0 with an
            // empty list hides it and shimmerEnable below receives true.
            IncludeVisible = VmStatusEQ8 ? true : VmListEmptyAndStatusEQ7;
            if (IncludeVisible) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            IncludeVisibility = IncludeVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            this.include.getRoot().setVisibility(IncludeVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.include.setOnclick(mCallback130);
            // These calls take constant arguments, so they run only on a full rebind (0x80) and
            // not on later property changes.
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The include receives the whole model, both on a full rebind and whenever vmdata is
            // replaced.
            this.include.setStatus(Vmdata);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, VmStatusEQ0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The refresh state and the load-more state are pushed to the refresh layout
            // separately, each only when its own observable or vmdata changed.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, VmdataStatus);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, VmdataStatusMore);
        }
        // The include's own pending bindings run last, after its visibility, click listener and
        // model have been set above.
        executeBindingsOn(include);
    }
    /**
     * sourceId is not checked because only one callback, id 1, is created. With no VM set the
     * click does nothing; otherwise it calls firstLoading with false.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg1) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.block.BlockListVM vm = mVm;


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
        flag 9 (0x200L): include visible
        flag 10 (0x400L): vm.list.size() != 0
        flag 11 (0x800L): vm.list.size() == 0
        flag 12 (0x1000L): vm.status != 8
        flag 13 (0x2000L): vm.status == 8
    flag mapping end*/
}
