/*
 * Keeps the translation list screen's views in step with a TranlantionVm and a BaseListModel
 * through a bit mask of dirty flags. Setters and observable callbacks set bits under the object's
 * lock and request a rebind. executeBindings later takes and clears the mask, re-reads only the
 * values whose bits are set, and decides from vm.status and the size of vm.list whether the
 * included error layout is visible. The included binding is invalidated, rebound and given the
 * lifecycle owner together with this one, and its click callback routes back to
 * vm.firstLoading(false).
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityTranlantionBindingImpl extends ActivityTranlantionBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * The root at slot 0 holds the all_list_nobar_err include, whose binding sits in slot 3 of the
     * eight-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {R.layout.all_list_nobar_err});
        // Maps view ids to slots 4 to 7. Slots 1 and 2 are not listed here, and their tags are
        // cleared in the constructor instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.btn_menul, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.switch_ms_me, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener, created once with callback id 1; the included layout receives it
     * on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback317;

    public ActivityTranlantionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTranlantionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the cases in onFieldChange: 0 is include, 1 is
        // vm.statusMore, 2 is vm.status and 3 is vm.list.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.Switch) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Links the included binding to this one, so rebind requests from the include are routed
        // through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views found by tag get their tags cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.rec.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root, so a later bind call on that view finds it.
        setRootTag(root);
        mCallback317 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. Assigning it replaces any earlier bits instead of OR-ing them.
                mDirtyFlags = 0x40L;
        }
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
        // Pending work in the included binding counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id. For ids this layout does not declare it returns false, so the caller
     * can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TranlantionVm) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.TranlantionVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of every vm-derived mask (0x52, 0x5c, 0x54), so a new vm re-reads
            // statusMore, status and, when needed, the list on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Bit 0x20 only appears in mask 0x60, so a new vmdata triggers nothing but
            // include.setStatus(vmdata).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner as this
        // one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 1 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType.DataDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only whole-object notifications (BR._all) set the bit. Any other field id is ignored and
        // returns false, and the three handlers below follow the same rule.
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
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType.DataDTO> VmList, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmStatus = null;
        boolean vmListSizeI0 = false;
        com.ixvivio.community.vm.TranlantionVm vm = mVm;
        androidx.databinding.ObservableInt vmStatusMore = null;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        int vmListSize = 0;
        int vmStatusMoreInt = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType.DataDTO> vmList = null;
        int vmStatusInt = 0;
        boolean vmStatusInt8 = false;
        boolean includeShown = false;
        int includeVisibility = 0;

        if ((dirtyFlags & 0x5eL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    // read vm.statusMore
                    vmStatusMore = (vm != null) ? vm.getStatusMore() : null;
                    // Registering again at each read moves the listener onto whichever
                    // ObservableInt the current vm returns, and passes null when there is no vm.
                    updateRegistration(1, vmStatusMore);


                    if (vmStatusMore != null) {
                        // read vm.statusMore.get()
                        vmStatusMoreInt = vmStatusMore.get();
                    }
            }
            if ((dirtyFlags & 0x5cL) != 0) {

                    // read vm.status
                    vmStatus = (vm != null) ? vm.getStatus() : null;
                    updateRegistration(2, vmStatus);


                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusInt = vmStatus.get();
                    }


                    // read vm.status.get() == 8
                    vmStatusInt8 = vmStatusInt == 8;
                    // Internal bits split the status test: 0x1000 for status 8 and 0x800
                    // otherwise. Only the 0x800 path reads the list.
                    if(vmStatusInt8) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {

                // read vm.list
                vmList = (vm != null) ? vm.getList() : null;
                updateRegistration(3, vmList);


                // read vm.list.size()
                vmListSize = (vmList != null) ? vmList.size() : 0;


                // read vm.list.size() == 0
                vmListSizeI0 = vmListSize == 0;
                // 0x400 marks an empty list and 0x200 a non-empty one. A null vm or a null list
                // counts as size 0.
                if(vmListSizeI0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }

        // Worked cases: status 8 shows the error layout without reading the list. Status 7 with an
        // empty list shows it. Status 7 with three items, or any other status, leaves it
        // View.GONE.
        if ((dirtyFlags & 0x400L) != 0) {

                // read vm.status again for the empty-list case
                vmStatus = (vm != null) ? vm.getStatus() : null;
                updateRegistration(2, vmStatus);


                if (vmStatus != null) {
                    vmStatusInt = vmStatus.get();
                }


                // read vm.status.get() == 7
                includeShown = vmStatusInt == 7;
        }
        // Leaves includeShown true only when status was not 8 and the list was found empty on this
        // pass.
        if ((dirtyFlags & 0x800L) == 0 || !vmListSizeI0) {
            includeShown = false;
        }

        if ((dirtyFlags & 0x5cL) != 0) {
            // status 8, or status 7 with an empty list, shows the included error layout
            if (vmStatusInt8) {
                includeShown = true;
            }
            dirtyFlags |= includeShown ? 0x100L : 0x80L;
            includeVisibility = includeShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Visibility is applied only when status, list, vm or the full-rebind bit changed, the
        // same mask that computed includeVisibility.
        if ((dirtyFlags & 0x5cL) != 0) {
            this.include.getRoot().setVisibility(includeVisibility);
        }
        // Setup that runs only on the full-rebind bit: the click callback and the two fixed calls
        // on rec and swipeRefreshLayout run once per invalidateAll, not on data changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.include.setOnclick(mCallback317);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rec, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, (vmStatusInt));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, (vmStatusMoreInt));
        }
        // Runs the included binding's own pending work after this pass has handed it onclick and
        // status.
        executeBindingsOn(include);
    }
    /**
     * sourceId is not checked because this binding creates only one callback, id 1. mVm is read
     * once into a local, so the null check and the call see the same object; with no vm the click
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmJavaLangObjectNull = false;
        com.ixvivio.community.vm.TranlantionVm vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.firstLoading(false);
        }
    }

    /**
     * Starts as all ones, then the constructor's invalidateAll replaces it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
