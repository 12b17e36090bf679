/*
 * Pushes three variables into the fragment_today_highlight views. A ListDataVm's status decides
 * whether the error include or the list is shown and whether shimmer is on, a TodayHighlightVM's
 * status and statusMore drive the refresh layout, and a click listener goes to the included
 * item_list_err binding. Setters and observable callbacks OR bits into mDirtyFlags, and
 * requestRebind later runs executeBindings. That pass takes and clears the flags, reads the
 * values, re-registers observers and touches only the views whose bits are set. The included
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentTodayHighlightBindingImpl extends FragmentTodayHighlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 refreshView, 1 FrameLayout, 2 rvList and 3 the item_list_err binding,
        // which setIncludes places inside the FrameLayout at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_list_err"},
            new int[] {3},
            new int[] {R.layout.item_list_err});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.ixvivio.community.databinding.ItemListErrBinding mboundView11;

    public FragmentTodayHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTodayHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange: 0 Vm.statusMore, 1 Vm.status and 2
        // status.status.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ixvivio.community.databinding.ItemListErrBinding) bindings[3];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView11);
        this.refreshView.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x40 is part of every update mask in executeBindings (0x4c, 0x63, 0x50,
                // 0x48), so this one bit recomputes every expression.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so its own variables are bound again in the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also counts, because the parent's pass executes the
        // child.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for any id this layout does not declare.
        if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.ListDataVm) variable);
        }
        else if (BR.clickLis == variableId) {
            setClickLis((android.view.View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.ixvivio.community.vm.ListDataVm Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Flag 0x8 reruns the status.status block and the include's status binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.status);
        // Only schedules a pass, so several setter calls before it runs are combined into one
        // executeBindings.
        super.requestRebind();
    }
    public void setClickLis(@Nullable android.view.View.OnClickListener ClickLis) {
        this.mClickLis = ClickLis;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickLis);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeStatusStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusMore(androidx.databinding.ObservableInt VmStatusMore, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag, which is what ObservableInt reports
        // on set; returning true makes the base request a rebind.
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
    private boolean onChangeStatusStatus(androidx.databinding.ObservableInt StatusStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter running mid-pass cannot change a value between
        // two reads.
        com.ixvivio.community.vm.ListDataVm status = mStatus;
        android.view.View.OnClickListener clickLis = mClickLis;
        com.ixvivio.community.vm.TodayHighlightVM Vm = mVm;
        androidx.databinding.ObservableInt statusStatus = null;
        androidx.databinding.ObservableInt vmStatus = null;
        androidx.databinding.ObservableInt vmStatusMore = null;
        int statusStatusInt = 0;
        boolean statusStatusInt8 = false;
        boolean statusStatusInt0 = false;
        int errVisibility = 0;
        int rvListVisibility = 0;
        int vmStatusInt = 0;
        int vmStatusMoreInt = 0;

        // Mask 0x4c covers status (0x8), status.status (0x4) and full invalidation (0x40); for
        // example, setStatus sets 0x8, so this block runs.
        if ((dirtyFlags & 0x4cL) != 0) {

                if (status != null) {
                    // read status.status
                    statusStatus = status.getStatus();
                }
            // Moves the slot-2 listener to the current ObservableInt, or drops it when status is
            // null, so an old object stops triggering rebinds.
            updateRegistration(2, statusStatus);

            // With no status the value stays 0, which turns shimmer on and keeps the list visible.
            if (statusStatus != null) {
                // read status.status.get()
                statusStatusInt = statusStatus.get();
            }

            // read status.status == 8
            statusStatusInt8 = (statusStatusInt) == (8);
            if(statusStatusInt8) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }

            // read status.status == 0
            statusStatusInt0 = (statusStatusInt) == (0);
            // read status.status == 8 ? View.VISIBLE : View.GONE
            errVisibility = statusStatusInt8 ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read status.status == 8 ? View.INVISIBLE : View.VISIBLE
            rvListVisibility = statusStatusInt8 ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        // Mask 0x63 covers Vm, Vm.status, Vm.statusMore and invalidation; the inner masks split
        // the work, so a change to statusMore alone (0x1) rereads only statusMore.
        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Vm != null) {
                        // read Vm.statusMore
                        vmStatusMore = Vm.getStatusMore();
                    }
                // Slot 0 watches the statusMore observable, and onChangeVmStatusMore turns its
                // changes into bit 0x1.
                updateRegistration(0, vmStatusMore);

                if (vmStatusMore != null) {
                    // read Vm.statusMore.get()
                    vmStatusMoreInt = vmStatusMore.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Vm != null) {
                        // read Vm.status
                        vmStatus = Vm.getStatus();
                    }
                // Slot 1 watches Vm.status; with a null Vm the registration is dropped and the
                // value stays 0.
                updateRegistration(1, vmStatus);

                if (vmStatus != null) {
                    // read Vm.status.get()
                    vmStatusInt = vmStatus.get();
                }
            }
        }
        // For example, a status value of 8 shows the error include and makes rvList INVISIBLE; any
        // other value hides the include (GONE) and shows the list.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.mboundView11.getRoot().setVisibility(errVisibility);
            // Shimmer is on only when the status value is exactly 0.
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, statusStatusInt0);
            this.rvList.setVisibility(rvListVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Mask 0x50 means clickLis changed (0x10) or the binding was fully invalidated.
            this.mboundView11.setOnclick(clickLis);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The whole ListDataVm becomes the include's status variable, so the include reads its
            // fields itself.
            this.mboundView11.setStatus(status);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs only when Vm, Vm.status or invalidation is dirty (0x62), so a change to
            // statusMore alone leaves the refresh state alone.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.refreshView, vmStatusInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.refreshView, vmStatusMoreInt);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on full invalidation, that is in the constructor and on an explicit
            // invalidateAll.
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.refreshView, true);
        }
        // The child runs after the parent has given it new variables, so it binds those values in
        // the same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.statusMore
        flag 1 (0x2L): Vm.status
        flag 2 (0x4L): status.status
        flag 3 (0x8L): status
        flag 4 (0x10L): clickLis
        flag 5 (0x20L): Vm
        flag 6 (0x40L): null
        flag 7 (0x80L), flag 9 (0x200L): status.status != 8
        flag 8 (0x100L), flag 10 (0x400L): status.status == 8
    flag mapping end*/
}
