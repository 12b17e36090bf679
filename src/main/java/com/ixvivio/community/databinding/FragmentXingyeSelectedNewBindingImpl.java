/*
 * Binds a XingYeVM and a BaseListModel to a refreshable list with an included error view. Slot 0
 * tracks the included errorLayout, and slots 1 to 3 track three observables taken from vm:
 * statusMore, status and list. Each change sets a dirty bit, and executeBindings recomputes only
 * the pieces whose bits are set. status and statusMore go to refresh-state adapters on
 * smartRefresh, an empty or missing list makes the error layout visible, and vmdata goes to
 * errorLayout.setStatus. A click in the error layout calls vm.firstLoading(false). The included
 * binding is invalidated, checked, executed and given a lifecycle owner together with this one.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentXingyeSelectedNewBindingImpl extends FragmentXingyeSelectedNewBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds one include, all_list_nobar_err_new, whose binding is stored at
        // index 2 of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err_new"},
            new int[] {2},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_img is found by id at slot 3; it receives a field reference but no bound values.
        sViewsWithIds.put(R.id.rv_img, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentXingyeSelectedNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentXingyeSelectedNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 is errorLayout, 1 is statusMore, 2 is status and 3 is list,
        // matching onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixvivio.community.databinding.AllListNobarErrNewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Registers the included binding in slot 0 so its changes reach onChangeErrorLayout.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-update mask below includes 0x40, so this forces a full refresh on the
                // next pass.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here too.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is checked before vmdata. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.XingYeVM) variable);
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
     * 0x10 is part of the 0x52, 0x54 and 0x58 masks, so a new vm causes all three observables to
     * be re-read and re-registered against the new object.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.XingYeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * 0x20 only feeds the 0x60 mask, so a new vmdata only reaches errorLayout.setStatus.
     */
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both bindings follow one lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones used in setContainedBinding and updateRegistration. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.ixvivio.community.databinding.AllListNobarErrNewBinding) object, fieldId);
            case 1 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.ixvivio.community.databinding.AllListNobarErrNewBinding ErrorLayout, int fieldId) {
        // Each handler sets its slot's bit only for a whole-object change (BR._all). Any other
        // field id is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusMore(androidx.databinding.ObservableInt VmStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmStatusMoreInt0 = 0;
        int vmStatusInt0 = 0;
        int vmListSize0 = 0;
        boolean vmListSizeIsZero = false;
        int vmListSize0ViewVISIBLEViewGONE = 0;
        com.ixvivio.community.vm.XingYeVM vm = mVm;
        androidx.databinding.ObservableInt vmStatusMore = null;
        androidx.databinding.ObservableInt vmStatus1 = null;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> vmList = null;

        // 0x5e is the union of the three vm-dependent masks, so vm is only read when vm, the
        // initial bit or one of its observables changed.
        if ((dirtyFlags & 0x5eL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.statusMore
                        vmStatusMore = vm.getStatusMore();
                    }
                    // Registering on every pass moves the listener from an old vm's observable to
                    // the current one. A null value leaves slot 1 unregistered.
                    updateRegistration(1, vmStatusMore);


                // A null vm or a null statusMore leaves 0, and 0 is still pushed to the adapter.
                if (vmStatusMore != null) {
                    // read vm.statusMore.get()
                    vmStatusMoreInt0 = vmStatusMore.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus1 = vm.getStatus();
                    }
                    // Same re-registration as above, for slot 2.
                    updateRegistration(2, vmStatus1);


                if (vmStatus1 != null) {
                    // read vm.status.get()
                    vmStatusInt0 = vmStatus1.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getList();
                    }
                    updateRegistration(3, vmList);


                // A null vm or list counts as empty. Size 0 makes the error layout VISIBLE; for
                // example, a list of 5 items gives GONE.
                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize0 = vmList.size();
                }


                    // read vm.list.size() == 0
                    vmListSizeIsZero = (vmListSize0) == (0);
                // Bits 0x80 and 0x100 only record the branch taken; nothing below reads them.
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmListSizeIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.list.size() == 0 ? View.VISIBLE : View.GONE
                    vmListSize0ViewVISIBLEViewGONE = ((vmListSizeIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x58L) != 0) {

            // Under the 0x58 mask, visibility updates on the first pass, on a vm swap, or on any
            // list change.
            this.errorLayout.getRoot().setVisibility(vmListSize0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Under the 0x40 mask, the click listener and setHeaderAndFooter are applied only on
            // the first pass or after invalidateAll.
            this.errorLayout.setOnclick(mCallback1);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.smartRefresh, true);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // vmdata is passed through unchanged, even when null.
            this.errorLayout.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // status and statusMore are pushed independently; only the one whose observable or vm
            // changed is resent.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.smartRefresh, vmStatusInt0);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.smartRefresh, vmStatusMoreInt0);
        }
        // Runs after the include's variables and visibility were set above, so its pending
        // bindings apply the new values in this same pass.
        executeBindingsOn(errorLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ixvivio.community.vm.XingYeVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local, so the check and the call use the same object. With a
        // null vm the click is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.firstLoading(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): vm.statusMore
        flag 2 (0x4L): vm.status
        flag 3 (0x8L): vm.list
        flag 4 (0x10L): vm
        flag 5 (0x20L): vmdata
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.list.size() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.list.size() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
