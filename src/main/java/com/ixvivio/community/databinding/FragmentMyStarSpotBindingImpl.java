/*
 * Binds MyStarSpotVM and BaseListModel to the star-spot list screen: it tracks seven observables
 * reached through the two variables, records each change as a bit in mDirtyFlags, and on the next
 * executeBindings pass recomputes only the views whose inputs are marked. The vm drives the top
 * button's text and visibility and the visibility of the two included error layouts; vmdata drives
 * the shimmer and refresh states and is handed to both includes. Setters, observers and
 * invalidateAll only set bits and request a rebind; all view work happens in executeBindings, and
 * clicks come back through _internalCallbackOnClick into the current vm.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentMyStarSpotBindingImpl extends FragmentMyStarSpotBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Six binding slots; under slot 0, the root ConstraintLayout, the all_list_nobar_err_new and
     * page_list_err layouts are included and land in slots 4 and 5 as their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err_new", "page_list_err"},
            new int[] {4, 5},
            new int[] {R.layout.all_list_nobar_err_new,
                R.layout.page_list_err});
        // No view is looked up by id; every entry in the bindings array is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The page_list_err include, driven only from this class: it shares vmdata with errorLayout
     * and is shown only while vm.error is true.
     */
    @NonNull
    private final com.ixvivio.community.databinding.PageListErrBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each listener is built with a source id that _internalCallbackOnClick switches on:
     * mCallback33 (id 1) goes to errorLayout, mCallback34 (id 2) to the page_list_err include,
     * mCallback35 (id 3) to btTop.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the inflated tree into a six-element array whose indices match the casts
     * in the private constructor.
     */
    public FragmentMyStarSpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyStarSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, ids 0 to 6 as dispatched in onFieldChange; array
        // slot 3 is btTop, 4 errorLayout, 2 rvList and 1 swipeRefreshLayout.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (com.ixvivio.community.databinding.AllListNobarErrNewBinding) bindings[4]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Each captured view has its mapping tag cleared once it is held in a field.
        this.btTop.setTag(null);
        // Marks errorLayout as contained in this binding, as is done for the page_list_err include
        // below.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixvivio.community.databinding.PageListErrBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The field starts as all ones but this call replaces it with 0x200, the bit every mask in
        // executeBindings contains, so the first pass evaluates every expression and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x200 alone already selects every branch, so any
                // pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too because each holds its own dirty state.
        errorLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either include counts, since executeBindings runs them as part of
            // this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller setting variables by id can tell this layout lacks
        // them.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MyStarSpotVM) variable);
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
    public void setVm(@Nullable com.ixvivio.community.vm.MyStarSpotVM Vm) {
        // Bit 0x80 is in every vm-derived mask (0x282, 0x2cc, 0x288, 0x2c4), so a new vm re-reads
        // buttonStr, status, error and list and re-registers the observers against the new vm's
        // fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged informs observers of this binding's vm property; requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        // Bit 0x100 feeds masks 0x310, 0x320 and 0x300, covering statusMore, status and the value
        // handed to both includes.
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both includes observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case maps it to one dirty
        // bit: 0 errorLayout 0x1, 1 vm.buttonStr 0x2, 2 vm.status 0x4, 3 vm.error 0x8, 4
        // vmdata.statusMore 0x10, 5 vmdata.status 0x20, 6 vm.list 0x40. An unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.ixvivio.community.databinding.AllListNobarErrNewBinding) object, fieldId);
            case 1 :
                return onChangeVmButtonStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MarkPointViewTypesEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.ixvivio.community.databinding.AllListNobarErrNewBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and reports true; any other fieldId
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmButtonStr(androidx.databinding.ObservableField<java.lang.String> VmButtonStr, int fieldId) {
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
    private boolean onChangeVmError(androidx.databinding.ObservableBoolean VmError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt VmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MarkPointViewTypesEntity> VmList, int fieldId) {
        // A list change sets 0x40, which lies in masks 0x2c4 and 0x2cc, so adding or removing
        // items re-evaluates both visibility rules that depend on list size.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmButtonStrGet = null;
        boolean vmStatusInt7 = false;
        boolean vmErrorGet = false;
        androidx.databinding.ObservableInt vmdataStatus = null;
        androidx.databinding.ObservableField<java.lang.String> vmButtonStr = null;
        com.ixvivio.community.vm.MyStarSpotVM vm = mVm;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MarkPointViewTypesEntity> vmList = null;
        int vmStatusGet = 0;
        int vmdataStatusGet = 0;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatus = null;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        int vmdataStatusMoreGet = 0;
        boolean vmdataStatusInt0 = false;
        int vmErrorGetViewVISIBLEViewGONE = 0;
        boolean vmErrorGetNot = false;
        int vmListSize = 0;
        boolean vmListSizeInt0 = false;
        boolean vmStatusInt7VmListSizeInt0BooleanFalse = false;
        int errorLayoutVisibility = 0;
        boolean vmStatusInt7VmErrorGetNotBooleanFalse = false;
        boolean vmListSizeInt01 = false;
        boolean btTopShown = false;
        int btTopVisibility = 0;
        androidx.databinding.ObservableBoolean vmError = null;

        // 0x2ce is the union of all vm-derived bits plus 0x200; inside it each input is read only
        // when its own narrower mask is dirty.
        if ((dirtyFlags & 0x2ceL) != 0) {


            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        // read vm.buttonStr
                        vmButtonStr = vm.getButtonStr();
                    }
                    // Points observable slot 1 at the current buttonStr, which is null when vm is
                    // null; later changes to it arrive through onFieldChange slot 1.
                    updateRegistration(1, vmButtonStr);


                    if (vmButtonStr != null) {
                        // read vm.buttonStr.get()
                        vmButtonStrGet = vmButtonStr.get();
                    }
            }
            if ((dirtyFlags & 0x2ccL) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    updateRegistration(2, vmStatus);


                    // A null vm or status leaves vmStatusGet at 0, so vmStatusInt7 is false and
                    // both the error layout and btTop end up GONE.
                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }
                    // read vm.status.get() == 7
                    vmStatusInt7 = (vmStatusGet) == (7);
                // These high bits record which branch later conditionals take: 0x800 asks for
                // vm.list to be read for the error-layout rule and 0x80000 asks for vm.error to be
                // read for the button rule, so both are read only when status equals 7.
                if((dirtyFlags & 0x2c4L) != 0) {
                    if(vmStatusInt7) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x2ccL) != 0) {
                    if(vmStatusInt7) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        // read vm.error
                        vmError = vm.getError();
                    }
                    updateRegistration(3, vmError);


                    // page_list_err visibility follows vm.error alone: true gives VISIBLE, false
                    // or a null vm gives GONE.
                    if (vmError != null) {
                        // read vm.error.get()
                        vmErrorGet = vmError.get();
                    }
                if((dirtyFlags & 0x288L) != 0) {
                    if(vmErrorGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.error.get() ? View.VISIBLE : View.GONE
                    vmErrorGetViewVISIBLEViewGONE = ((vmErrorGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x330 is the union of vmdata-derived bits plus 0x200.
        if ((dirtyFlags & 0x330L) != 0) {


            if ((dirtyFlags & 0x310L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.statusMore
                        vmdataStatusMore = vmdata.getStatusMore();
                    }
                    updateRegistration(4, vmdataStatusMore);


                    if (vmdataStatusMore != null) {
                        // read vmdata.statusMore.get()
                        vmdataStatusMoreGet = vmdataStatusMore.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.status
                        vmdataStatus = vmdata.getStatus();
                    }
                    updateRegistration(5, vmdataStatus);


                    // A null vmdata or status yields 0, which makes vmdataStatusInt0 true, so the
                    // shimmer is enabled and the refresh layout receives state 0.
                    if (vmdataStatus != null) {
                        // read vmdata.status.get()
                        vmdataStatusGet = vmdataStatus.get();
                    }
                    // read vmdata.status.get() == 0
                    vmdataStatusInt0 = (vmdataStatusGet) == (0);
            }
        }

        // Reached only when vm.status equals 7, which is the only case where !vm.error affects the
        // button rule.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (vm != null) {
                    // read vm.error
                    vmError = vm.getError();
                }
                updateRegistration(3, vmError);


                if (vmError != null) {
                    // read vm.error.get()
                    vmErrorGet = vmError.get();
                }
            if((dirtyFlags & 0x288L) != 0) {
                if(vmErrorGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read !vm.error.get()
                vmErrorGetNot = !vmErrorGet;
        }
        // Reached only when vm.status equals 7; a null vm or list counts as size 0.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(6, vmList);


                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize = vmList.size();
                }

                // read vm.list.size() == 0
                vmListSizeInt0 = (vmListSize) == (0);
        }
        // Example: status 7 with an empty list gives true and VISIBLE; status 7 with three items,
        // or any other status, gives GONE.
        if ((dirtyFlags & 0x2c4L) != 0) {


                // read (vm.status.get() == 7) ? (vm.list.size() == 0) : false
                vmStatusInt7VmListSizeInt0BooleanFalse = ((vmStatusInt7) ? (vmListSizeInt0) : (false));
            if((dirtyFlags & 0x2c4L) != 0) {
                if(vmStatusInt7VmListSizeInt0BooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ((vm.status.get() == 7) ? (vm.list.size() == 0) : false) ? View.VISIBLE : View.GONE
                errorLayoutVisibility = ((vmStatusInt7VmListSizeInt0BooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }

        // Combines status equals 7 with !vm.error; only when both hold is bit 0x8000 set so the
        // list size is read for the button.
        if ((dirtyFlags & 0x2ccL) != 0) {


                // read (vm.status.get() == 7) ? !vm.error.get() : false
                vmStatusInt7VmErrorGetNotBooleanFalse = ((vmStatusInt7) ? (vmErrorGetNot) : (false));
            if((dirtyFlags & 0x2ccL) != 0) {
                if(vmStatusInt7VmErrorGetNotBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Needed separately because a pass triggered only by vm.error (bit 0x8) lies outside mask
        // 0x2c4, so the earlier list read is skipped.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(6, vmList);


                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize = vmList.size();
                }

                // read vm.list.size() == 0
                vmListSizeInt01 = (vmListSize) == (0);

        }
        // Example: status 7, error false and an empty list make btTop VISIBLE; error true, a
        // non-empty list or a status other than 7 make it GONE.
        if ((dirtyFlags & 0x2ccL) != 0) {


                // read ((vm.status.get() == 7) ? !vm.error.get() : false) ? (vm.list.size() == 0) : false
                btTopShown = ((vmStatusInt7VmErrorGetNotBooleanFalse) ? (vmListSizeInt01) : (false));
            if((dirtyFlags & 0x2ccL) != 0) {
                if(btTopShown) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read (...) ? View.VISIBLE : View.GONE
                btTopVisibility = ((btTopShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Done only on a full invalidation: the listeners and the fixed DatabindKt settings on
        // rvList and swipeRefreshLayout depend on no variable.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btTop.setOnClickListener(mCallback35);
            this.errorLayout.setOnclick(mCallback33);
            this.mboundView01.setOnclick(mCallback34);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        // A null vm or buttonStr sets null text.
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btTop, vmButtonStrGet);
        }
        if ((dirtyFlags & 0x2ccL) != 0) {

            this.btTop.setVisibility(btTopVisibility);
        }
        if ((dirtyFlags & 0x2c4L) != 0) {

            this.errorLayout.getRoot().setVisibility(errorLayoutVisibility);
        }
        // Both includes receive the same vmdata as their status variable whenever vmdata is
        // replaced.
        if ((dirtyFlags & 0x300L) != 0) {

            this.errorLayout.setStatus(vmdata);
            this.mboundView01.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView01.getRoot().setVisibility(vmErrorGetViewVISIBLEViewGONE);
        }
        // shimmerEnable gets true only when vmdata.status is 0; com_refresh_state receives the raw
        // status value.
        if ((dirtyFlags & 0x320L) != 0) {

            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, java.lang.Boolean.valueOf(vmdataStatusInt0));
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        // statusMore changes reach the refresh layout on their own bit, without touching the
        // status-driven views.
        if ((dirtyFlags & 0x310L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        // Runs the includes after their variables and listeners were set above, so they reflect
        // this pass's values.
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the two includes and both reload through firstLoading(false); id 3
        // comes from btTop and calls toStar. A null vm makes every click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.ixvivio.community.vm.MyStarSpotVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.firstLoading(false)
                    vm.firstLoading(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.ixvivio.community.vm.MyStarSpotVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.firstLoading(false)
                    vm.firstLoading(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.ixvivio.community.vm.MyStarSpotVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.toStar()
                    vm.toStar();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
