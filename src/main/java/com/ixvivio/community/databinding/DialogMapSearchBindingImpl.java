/*
 * Binds a search dialog layout to two models: a list model that supplies refresh status codes, and
 * a search view model that supplies observable flags for searching, deleting and empty pages.
 * Setters and observable change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the values each set bit depends
 * on, and pushes visibility, refresh states and click listeners into the views. Each observable is
 * registered under a fixed local id from 0 to 4, which onFieldChange uses to pick the matching
 * bit. Both clickable views route through _internalCallbackOnClick to the view model's delete().
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class DialogMapSearchBindingImpl extends DialogMapSearchBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so null goes straight through to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots, 7 to 14. Slots 0 to 6
     * hold the views that carry expressions, so the two ranges never overlap and together fill the
     * 15 slots requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ko, 7);
        sViewsWithIds.put(R.id.home_iv_search, 8);
        sViewsWithIds.put(R.id.ed_poi_search, 9);
        sViewsWithIds.put(R.id.tv_dismiss_pop, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
        sViewsWithIds.put(R.id.empty_layout, 12);
        sViewsWithIds.put(R.id.no_login_one, 13);
        sViewsWithIds.put(R.id.tv_history, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This container has no public field, so only this class changes it; its visibility follows
     * vm.isSearch.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    /**
     * mCallback97 carries source id 1 and is installed on imgDelete; mCallback98 above carries id
     * 2 and goes on tvDeviceFinish. Both are built once and reused across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    /**
     * mapBindings walks the root view and fills a 15-slot array, which the private constructor
     * then unpacks by index.
     */
    public DialogMapSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogMapSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (status, statusMore, pageEmpty, isSearch,
        // isDelete), matching the local ids used by updateRegistration and onFieldChange. Each
        // index must match the slot given to that view, or the cast fails during construction.
        super(bindingComponent, root, 5
            , (com.drabenix.astronet.util.yyUtil.ClearableEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the bound views are cleared after lookup, and setRootTag then links the root
        // view back to this binding.
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvList2.setTag(null);
        this.swipeRefreshLayout2.setTag(null);
        this.tvDeviceFinish.setTag(null);
        this.tvHistoryDeleteAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The source ids passed here are the values _internalCallbackOnClick switches on.
        mCallback97 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // This must run after the listeners exist, because the first executeBindings installs
        // them. It also replaces the all-ones starting value of mDirtyFlags with the single
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone forces a full pass, because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id changes nothing and returns false. A null value
        // passes the cast, but a value of the wrong type for a known id throws ClassCastException.
        if (BR.vmdata2 == variableId) {
            setVmdata2((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else if (BR.vm2 == variableId) {
            setVm2((com.ixvivio.community.vm.CreateThreadSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmdata2(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vmdata2) {
        // Bit 0x20 makes the next pass re-read status and statusMore from the new model.
        // updateRegistration then moves the change listeners from the old model's observables to
        // the new ones.
        this.mVmdata2 = Vmdata2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vmdata2);
        super.requestRebind();
    }
    @Override
    public void setVm2(@Nullable com.ixvivio.community.vm.CreateThreadSearchVm Vm2) {
        // Bit 0x40 makes isSearch, isDelete and pageEmpty be re-read. With a null view model they
        // all read as false, which hides mboundView1, tvDeviceFinish and tvHistoryDeleteAll and
        // shows imgDelete.
        this.mVm2 = Vm2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 status, 1 statusMore, 2
        // pageEmpty, 3 isSearch, 4 isDelete. Any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmdata2Status((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmdata2StatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVm2PageEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVm2IsSearch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVm2IsDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmdata2Status(androidx.databinding.ObservableInt Vmdata2Status, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableInt and ObservableBoolean
        // send when set, marks the bit. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1 << 0);
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdata2StatusMore(androidx.databinding.ObservableInt Vmdata2StatusMore, int fieldId) {
        // Same rule, applied to statusMore under bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1 << 1);
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm2PageEmpty(androidx.databinding.ObservableBoolean Vm2PageEmpty, int fieldId) {
        // Same rule, applied to pageEmpty under bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1 << 2);
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm2IsSearch(androidx.databinding.ObservableBoolean Vm2IsSearch, int fieldId) {
        // Same rule, applied to isSearch under bit 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1 << 3);
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm2IsDelete(androidx.databinding.ObservableBoolean Vm2IsDelete, int fieldId) {
        // Same rule, applied to isDelete under bit 4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1 << 4);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass and is not lost. The local
            // copy is then widened with bits 0x100 and above to record which branch each condition
            // took; those bits never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when a model or observable is null: 0 for the status ints and
        // false for the flags.
        int vmdata2StatusGet = 0;
        androidx.databinding.ObservableInt Vmdata2Status = null;
        int vmdata2StatusMoreGet = 0;
        androidx.databinding.ObservableInt Vmdata2StatusMore = null;
        com.ixvivio.community.vm.base.BaseListHisModel vmdata2 = mVmdata2;
        boolean vmVm2IsDelete = false;
        boolean vmVm2PageEmpty = false;
        int vmVm2IsSearchViewVISIBLEViewGONE = 0;
        boolean vmVm2IsSearch = false;
        boolean vmVm2PageEmptyBooleanFalse = false;
        com.ixvivio.community.vm.CreateThreadSearchVm vm2 = mVm2;
        boolean vmVm2IsDeleteBooleanTrueVm2PageEmpty = false;
        boolean vmVm2IsDeleteVm2PageEmptyBooleanFalse = false;
        int vmVm2IsDeleteOrPageEmptyViewGONEViewVISIBLE = 0;
        int vmVm2IsDeleteAndNotPageEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean Vm2IsDelete = null;
        androidx.databinding.ObservableBoolean Vm2PageEmpty = null;
        androidx.databinding.ObservableBoolean Vm2IsSearch = null;

        // 0xa3 covers status, statusMore, the list model itself and full refresh. The inner masks
        // 0xa1 and 0xa2 split it, so a change to status alone does not re-read statusMore.
        if ((dirtyFlags & 0xa3L) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {

                        if (vmdata2 != null) {
                            // read vmdata2.status
                            Vmdata2Status = vmdata2.getStatus();
                        }
                        // This call runs even when the observable is null, which drops a listener
                        // left on an earlier model's observable. A non-null observable reports
                        // back under local id 0.
                        updateRegistration(0, Vmdata2Status);

                        if (Vmdata2Status != null) {
                            // read vmdata2.status.get()
                            vmdata2StatusGet = Vmdata2Status.get();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (vmdata2 != null) {
                            // read vmdata2.statusMore
                            Vmdata2StatusMore = vmdata2.getStatusMore();
                        }
                        updateRegistration(1, Vmdata2StatusMore);

                        if (Vmdata2StatusMore != null) {
                            // read vmdata2.statusMore.get()
                            vmdata2StatusMoreGet = Vmdata2StatusMore.get();
                        }
                }
        }
        // 0xdc covers the view model, its three flags and full refresh.
        if ((dirtyFlags & 0xdcL) != 0) {


                // The mask includes the view model bit 0x40, so a new view model makes isSearch be
                // re-read even when the flag itself did not change.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (vm2 != null) {
                            // read vm.isSearch
                            Vm2IsSearch = vm2.isSearch();
                        }
                        updateRegistration(3, Vm2IsSearch);

                        if (Vm2IsSearch != null) {
                            // read vm.isSearch.get()
                            vmVm2IsSearch = Vm2IsSearch.get();
                        }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(vmVm2IsSearch) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read vm.isSearch.get() ? View.VISIBLE : View.GONE
                        vmVm2IsSearchViewVISIBLEViewGONE = ((vmVm2IsSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd4 also holds pageEmpty's bit 0x4, so a pageEmpty change alone re-reads
                // isDelete too, because both visibility results combine the two flags.
                if ((dirtyFlags & 0xd4L) != 0) {

                        if (vm2 != null) {
                            // read vm.isDelete
                            Vm2IsDelete = vm2.isDelete();
                        }
                        updateRegistration(4, Vm2IsDelete);

                        if (Vm2IsDelete != null) {
                            // read vm.isDelete.get()
                            vmVm2IsDelete = Vm2IsDelete.get();
                        }
                    if((dirtyFlags & 0xd4L) != 0) {
                        // Exactly one of 0x400 (isDelete false) or 0x8000 (isDelete true) gets set
                        // here. Either one satisfies the 0x8400 test below, so pageEmpty is read
                        // whenever this block ran.
                        if(vmVm2IsDelete) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
        }
        // pageEmpty is needed on both branches: when isDelete is false it decides "delete or
        // empty", and when isDelete is true its negation decides "delete and not empty".
        if ((dirtyFlags & 0x8400L) != 0) {

                if (vm2 != null) {
                    // read vm.pageEmpty
                    Vm2PageEmpty = vm2.getPageEmpty();
                }
                // pageEmpty listens under local id 2.
                updateRegistration(2, Vm2PageEmpty);

                if (Vm2PageEmpty != null) {
                    // read vm.pageEmpty.get()
                    vmVm2PageEmpty = Vm2PageEmpty.get();
                }

                // The negation is computed only when isDelete is true, the one case where it is
                // used.
                if ((dirtyFlags & 0x8000L) != 0) {
                        // read !vm.pageEmpty.get()
                        vmVm2PageEmptyBooleanFalse = !vmVm2PageEmpty;
                }
        }
        // Worked cases: isDelete false and pageEmpty false shows imgDelete and hides
        // tvDeviceFinish and tvHistoryDeleteAll. isDelete true and pageEmpty false flips all
        // three. When pageEmpty is true, all three are hidden, whatever the value of isDelete.
        if ((dirtyFlags & 0xd4L) != 0) {

                // read vm.isDelete.get() ? true : vm.pageEmpty.get()
                vmVm2IsDeleteBooleanTrueVm2PageEmpty = ((vmVm2IsDelete) ? (true) : (vmVm2PageEmpty));
                // read vm.isDelete.get() ? !vm.pageEmpty.get() : false
                vmVm2IsDeleteVm2PageEmptyBooleanFalse = ((vmVm2IsDelete) ? (vmVm2PageEmptyBooleanFalse) : (false));
            if((dirtyFlags & 0xd4L) != 0) {
                if(vmVm2IsDeleteBooleanTrueVm2PageEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xd4L) != 0) {
                if(vmVm2IsDeleteVm2PageEmptyBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (vm.isDelete.get() ? true : vm.pageEmpty.get()) ? View.GONE : View.VISIBLE
                vmVm2IsDeleteOrPageEmptyViewGONEViewVISIBLE = ((vmVm2IsDeleteBooleanTrueVm2PageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (vm.isDelete.get() ? !vm.pageEmpty.get() : false) ? View.VISIBLE : View.GONE
                vmVm2IsDeleteAndNotPageEmptyViewVISIBLEViewGONE = ((vmVm2IsDeleteVm2PageEmptyBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x80, so the listeners and the two fixed-argument adapter calls
        // run on a full refresh and not on each variable change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgDelete.setOnClickListener(mCallback97);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList2, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout2, true);
            this.tvDeviceFinish.setOnClickListener(mCallback98);
        }
        // tvDeviceFinish and tvHistoryDeleteAll share one computed visibility, so they always show
        // and hide together, and never while imgDelete is shown.
        if ((dirtyFlags & 0xd4L) != 0) {

            this.imgDelete.setVisibility(vmVm2IsDeleteOrPageEmptyViewGONEViewVISIBLE);
            this.tvDeviceFinish.setVisibility(vmVm2IsDeleteAndNotPageEmptyViewVISIBLEViewGONE);
            this.tvHistoryDeleteAll.setVisibility(vmVm2IsDeleteAndNotPageEmptyViewVISIBLEViewGONE);
        }
        // mboundView1 is shown only while isSearch is true. A null view model or a null flag hides
        // it.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView1.setVisibility(vmVm2IsSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // If vmdata2 or its status observable is null, 0 is passed.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout2, vmdata2StatusGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // As above, 0 is passed when statusMore cannot be read.
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout2, vmdata2StatusMoreGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.CreateThreadSearchVm vm = mVm2;



        // mVm2 is copied into a local first, so the null check and delete() act on the same object
        // even if setVm2 runs at the same time. Source 1 (imgDelete) and source 2 (tvDeviceFinish)
        // both call delete(). A click with no view model set, or with any other id, does nothing.
        switch(sourceId) {
            case 2: {
                // vm.delete()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.delete();
                }
                break;
            }
            case 1: {
                // vm.delete()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.delete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmdata2.status
        flag 1 (0x2L): vmdata2.statusMore
        flag 2 (0x4L): vm.pageEmpty
        flag 3 (0x8L): vm.isSearch
        flag 4 (0x10L): vm.isDelete
        flag 5 (0x20L): vmdata2
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
