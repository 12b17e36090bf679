/*
 * Keeps the like-list screen's views in step with a DetailLikesCm and a BaseListModel. Setters and
 * observable callbacks OR bits into mDirtyFlags, and requestRebind schedules executeBindings,
 * which snapshots those bits and updates only the views whose inputs changed. The low bits record
 * sources (0x1 include, 0x2 vm.status, 0x4 vmdata.statusMore, 0x8 vmdata.status, 0x10 vm.list,
 * 0x20 vm, 0x40 vmdata, 0x80 full invalidate); bits from 0x100 up live only in the local copy and
 * record which branch of a condition was taken. The included error layout is a child binding that
 * is invalidated, queried, given the lifecycle owner and executed together with this one, and its
 * click calls back into vm.firstLoading(false).
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityDetailLikeListBindingImpl extends ActivityDetailLikeListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five mapped slots, and the all_list_nobar_err layout is included at slot 3
        // inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {R.layout.all_list_nobar_err});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no expression, so it is found by id and put at slot 4.
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback276;

    public ActivityDetailLikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots as 0 root, 1 swipeRefreshLayout, 2 rvList, 3 include and 4
        // toolBar, which matches the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailLikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Registers the include as a child binding so its changes arrive through slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Built after the views are assigned and before invalidateAll, so the first pass can
        // already hand it to the include.
        mCallback276 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with 0x80 alone. Every
                // mask tested in executeBindings contains 0x80, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the include also counts, because executeBindingsOn(include) runs that
        // work at the end of this binding's pass.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm and vmdata, so the caller can tell that
        // the id does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.DetailLikesCm) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.DetailLikesCm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 lies in masks 0xb2 and 0xa2, so a new vm re-reads its status and list,
            // which recomputes the include's visibility and the shimmer state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Bit 0x40 lies in masks 0xcc, 0xc0, 0xc4 and 0xc8, so a new vmdata re-reads both
            // refresh states and passes vmdata to the include again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is a separate binding, so it needs the same owner passed to it.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 1 vm.status, 2
        // vmdata.statusMore, 3 vmdata.status, 4 vm.list, with 0 for the include.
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only a change reported for BR._all marks the slot dirty. Returning true tells the caller
        // that a rebind is needed, while any other field id returns false.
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
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> VmList, int fieldId) {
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
            // Copying and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.DetailLikesCm vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        int includeVisibility = android.view.View.VISIBLE;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        boolean vmStatusInt0 = false;
        boolean vmStatusInt8 = false;
        int vmdataStatusMoreGet = 0;
        int vmdataStatusGet = 0;
        boolean vmListSizeInt0 = false;
        boolean vmStatusInt7 = false;

        // Mask 0xb2 covers full invalidate, vm, vm.list and vm.status, the inputs of the shimmer
        // and include-visibility decisions below.
        if ((dirtyFlags & 0xb2L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                // Moves slot 1's observation to the current status object so a replaced vm is no
                // longer watched; with a null vm, null is registered.
                updateRegistration(1, vmStatus);

                if (vmStatus != null) {
                    // read vm.status.get()
                    vmStatusGet = vmStatus.get();
                }

                // read vm.status.get() == 0
                vmStatusInt0 = (dirtyFlags & 0xa2L) != 0 && vmStatusGet == 0;
                // read vm.status.get() == 8
                vmStatusInt8 = vmStatusGet == 8;
                // Example: status 8 sets 0x2000 and skips the list. Any other status sets 0x1000,
                // which lets the list check and the status 7 check below run.
                if (vmStatusInt8) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // Masks 0xc4 and 0xc8 split the vmdata work, so a statusMore change does not re-read
            // status, and the other way round.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableInt vmdataStatusMore = null;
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
                androidx.databinding.ObservableInt vmdataStatus = null;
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
        if ((dirtyFlags & 0x1000L) != 0) {
                androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> vmList = null;

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);

                // read vm.list.size() == 0
                vmListSizeInt0 = (vmList != null ? vmList.size() : 0) == 0;
                if (vmListSizeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                updateRegistration(1, vmStatus);

                // read vm.status.get() == 7
                vmStatusInt7 = (vmStatus != null ? vmStatus.get() : vmStatusGet) == 7;
        }

        // the include is shown for status 8, or for status 7 with an empty list
        boolean showInclude = vmStatusInt7;
        // Example: status 7 with an empty list keeps showInclude true. Status 7 with three items
        // sets 0x400 instead, so showInclude becomes false and the include is set to GONE.
        if ((dirtyFlags & 0x1000L) == 0 || !vmListSizeInt0) {
                showInclude = false;
        }
        if ((dirtyFlags & 0xb2L) != 0) {
                if (vmStatusInt8) {
                        showInclude = true;
                }
                dirtyFlags |= showInclude ? 0x200L : 0x100L;
                if (!showInclude) {
                        includeVisibility = android.view.View.GONE;
                }
        }

        if ((dirtyFlags & 0xb2L) != 0) {
                // Visibility is written only when an input of the decision changed, and otherwise
                // the include keeps its previous visibility.
                this.include.getRoot().setVisibility(includeVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These three calls run only on a full invalidate because their arguments never
            // change.
            this.include.setOnclick(mCallback276);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Whenever vmdata is replaced, the include receives the whole object, which may be
            // null.
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusInt0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        // Runs the include's own pending bindings after this pass has set values on it, such as
        // the status and the click listener.
        executeBindingsOn(include);
    }
    /**
     * sourceId is not checked because mCallback276, id 1, is the only listener. If no vm is set,
     * the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        com.ixvivio.community.vm.DetailLikesCm vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.firstLoading(false);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
