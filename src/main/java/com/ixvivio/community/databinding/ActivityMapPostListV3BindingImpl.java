/*
 * Keeps the map post list screen's views in step with a MapPostListV3VM (vm) and a BaseListModel
 * (vmdata). Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and recomputes only the view values whose
 * inputs changed. The included error layout is shown when vm.status is 8, or when vm.list is empty
 * and vmdata.statusMore is 11; vmdata's two status values drive the list shimmer and the refresh
 * layout, and vm.locationName fills or hides tvLocation. Clicks on the include come back through
 * _internalCallbackOnClick, which calls vm.firstLoading(false).
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the callback Listener so the click wrapper built in the constructor can route clicks
 * back into _internalCallbackOnClick along with its source id.
 */
public class ActivityMapPostListV3BindingImpl extends ActivityMapPostListV3Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 to 3 are the views the constructor untags, 4 is the
        // included all_list_nobar_err layout, and 5 and 6 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the root layout (slot 0) and its binding is placed into slot 4
        // of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {4},
            new int[] {R.layout.all_list_nobar_err});
        // Toolbar and title have ids but no bound expressions, so they map to slots 5 and 6 and
        // are never touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click wrapper handed to the include on full rebinds; its id 1 is what
     * _internalCallbackOnClick receives as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public ActivityMapPostListV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills the seven-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMapPostListV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching ids 0 to 5 in onFieldChange; each
        // cast relies on the slot order set up in the static block.
        super(bindingComponent, root, 6
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[4]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Ties the include to this binding as a child; onFieldChange treats it as local field 0.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views while mapping, so they are cleared once the
        // fields hold the references.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvLocation.setTag(null);
        // Stores this binding on the root view so a later lookup for that view finds the same
        // binding.
        setRootTag(root);
        // listeners
        mCallback70 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x100 so the first pass computes every expression; this also replaces the -1
        // start value of mDirtyFlags, because field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x100 is inside every mask in
                // executeBindings, so any bits already pending are covered.
                mDirtyFlags = 0x100L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the include is checked afterwards, so a change only
            // inside it still reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false; a wrong object type for a known id fails at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MapPostListV3VM) variable);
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
    public void setVm(@Nullable com.ixvivio.community.vm.MapPostListV3VM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x40 is in masks 0x1d6 and 0x160, so a new vm makes the next pass re-read its
            // status, list and locationName and recompute the include's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Flag 0x80 is in masks 0x1d6, 0x184, 0x188 and 0x180, so a new vmdata refreshes both
            // status values, the include's status and its visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes values of its own, so it is given the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 1 vm.status, 2
        // vmdata.statusMore, 3 vmdata.status, 4 vm.list, 5 vm.locationName, and 0 is the include.
        // Any other id returns false.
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
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity>) object, fieldId);
            case 5 :
                return onChangeVmLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other field id is left unhandled and
        // returns false. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt VmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Sets 0x10 so the next pass counts the list again; it is in mask 0x1d6, so
                    // the include's visibility is recomputed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocationName(androidx.databinding.ObservableField<java.lang.String> VmLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated raise fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmVisibility = 0;
        com.ixvivio.community.vm.MapPostListV3VM vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        int vmListSize = 0;
        androidx.databinding.ObservableInt vmStatus = null;
        androidx.databinding.ObservableField<java.lang.String> vmLocationName = null;
        java.lang.String vmLocationNameGet = null;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.ThreadTypeEntity> vmList = null;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmLocationNameLength = 0;
        boolean vmLocationNameEmpty = false;
        boolean vmListSizeEq0 = false;
        int vmStatusGet = 0;
        boolean vmStatusEq8 = false;
        boolean vmdataStatusMore11 = false;
        boolean vmListSizeEq0AndStatusMore11 = false;
        boolean includeShown = false;
        int includeVisibility = 0;
        int vmdataStatusGet = 0;
        int vmdataStatusMoreGet = 0;
        boolean vmdataStatusEq0 = false;

        // 0x1f6 covers the full-rebind bit, vm and every vm-based input, plus vmdata and
        // statusMore, on which the include's visibility also depends.
        if ((dirtyFlags & 0x1f6L) != 0) {


            // 0x1d6 is full rebind, vm, vmdata, vm.status, vm.list or vmdata.statusMore: anything
            // that can change whether the include is shown.
            if ((dirtyFlags & 0x1d6L) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    // Registering on every pass keeps the observer on whichever status object the
                    // current vm returns.
                    updateRegistration(1, vmStatus);


                    // A null vm or null status leaves vmStatusGet at 0, which is not 8.
                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }


                // read vm.status.get() == 8
                vmStatusEq8 = (vmStatusGet) == (8);
                // Records the branch taken. Only flag 0x8000 (status not 8) lets the list be read
                // further down, so with status 8 the list and statusMore are never read for
                // visibility.
                if ((dirtyFlags & 0x1d6L) != 0) {
                    if(vmStatusEq8) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // 0x160 means full rebind, a new vm or a locationName change.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.locationName
                        vmLocationName = vm.getLocationName();
                    }
                    updateRegistration(5, vmLocationName);


                    if (vmLocationName != null) {
                        // read vm.locationName.get()
                        vmLocationNameGet = vmLocationName.get();
                    }


                    // A null name keeps the length at 0, so null and "" both count as empty and
                    // hide tvLocation; "abc" gives 3, so the view is VISIBLE.
                    if (vmLocationNameGet != null) {
                        // read vm.locationName.get().length()
                        vmLocationNameLength = vmLocationNameGet.length();
                    }


                // read vm.locationName.get().length() == 0
                vmLocationNameEmpty = (vmLocationNameLength) == (0);
                if((dirtyFlags & 0x160L) != 0) {
                    if(vmLocationNameEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read vmLocationNameEmpty ? View.GONE : View.VISIBLE
                vmVisibility = ((vmLocationNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // vmdata values are read only on full rebind, a new vmdata, or a change to one of its two
        // status fields (0x18c).
        if ((dirtyFlags & 0x18cL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.statusMore
                        vmdataStatusMore = vmdata.getStatusMore();
                    }
                    // statusMore is registered as local field 2 here and again below when the list
                    // is empty; both paths read the same object.
                    updateRegistration(2, vmdataStatusMore);


                    if (vmdataStatusMore != null) {
                        // read vmdata.statusMore.get()
                        vmdataStatusMoreGet = vmdataStatusMore.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.status
                        vmdataStatus = vmdata.getStatus();
                    }
                    updateRegistration(3, vmdataStatus);


                    if (vmdataStatus != null) {
                        // read vmdata.status.get()
                        vmdataStatusGet = vmdataStatus.get();
                    }


                    // read (vmdata.status.get()) == (0)
                    vmdataStatusEq0 = (vmdataStatusGet) == (0);
            }
        }

        // Reached only when vm.status was not 8 in this pass, so the list is not counted
        // otherwise.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateRegistration(4, vmList);


                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize = vmList.size();
                }


            // read (vm.list.size()) == (0)
            vmListSizeEq0 = (vmListSize) == (0);
            if((dirtyFlags & 0x8000L) != 0) {
                if(vmListSizeEq0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Only an empty list needs statusMore compared with 11; a non-empty list leaves
        // vmdataStatusMore11 false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vmdata != null) {
                    // read vmdata.statusMore
                    vmdataStatusMore = vmdata.getStatusMore();
                }
                updateRegistration(2, vmdataStatusMore);


                if (vmdataStatusMore != null) {
                    // read vmdata.statusMore.get()
                    vmdataStatusMoreGet = vmdataStatusMore.get();
                }


                // read (vmdata.statusMore.get()) == (11)
                vmdataStatusMore11 = (vmdataStatusMoreGet) == (11);
        }

        // Without flag 0x8000 this stays false, but includeShown is then already true because
        // status was 8.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read ((vm.list.size()) == (0)) && ((vmdata.statusMore.get()) == (11))
                vmListSizeEq0AndStatusMore11 = (vmListSizeEq0) && (vmdataStatusMore11);
        }
        // Example: status 3, an empty list and statusMore 11 set 0x8000 and 0x1000, the AND is
        // true and the include is VISIBLE; status 3 with two items leaves it GONE; status 8 shows
        // it without counting the list.
        if ((dirtyFlags & 0x1d6L) != 0) {

                // read (vm.status.get() == 8) ? true : vmListSizeEq0AndStatusMore11
                includeShown = (vmStatusEq8) || (vmListSizeEq0AndStatusMore11);
                if((dirtyFlags & 0x1d6L) != 0) {
                    if(includeShown) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read includeShown ? View.VISIBLE : View.GONE
                includeVisibility = ((includeShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1d6L) != 0) {

            // Only the include's root visibility is set here; the include binds its own contents.
            this.include.getRoot().setVisibility(includeVisibility);
        }
        // Flag 0x100 comes only from invalidateAll, so the click wrapper and these fixed true
        // values are applied on full rebinds, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.include.setOnclick(mCallback70);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Passes the whole vmdata, possibly null, to the include whenever vmdata is replaced
            // or on a full rebind.
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Shimmer is on exactly when vmdata.status is 0; the refresh layout receives the raw
            // status value.
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, java.lang.Boolean.valueOf(vmdataStatusEq0));
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs on full rebind, a new vmdata or a statusMore change, passing the raw value,
            // which is 0 when vmdata is null.
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // A null name is passed to setText as is; the visibility comes from the empty check
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vmLocationNameGet);
            this.tvLocation.setVisibility(vmVisibility);
        }
        // Runs the include's own pending bindings after this pass has set its visibility, status
        // and click callback.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.MapPostListV3VM vm = mVm;



        // mVm was copied into a local so a concurrent setVm cannot make it null between this check
        // and the call. With no vm the click does nothing. sourceId is not checked because only
        // one callback, id 1, exists.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.firstLoading(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): include._all
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vmdata.statusMore
        flag 3 (0x8L): vmdata.status
        flag 4 (0x10L): vm.list
        flag 5 (0x20L): vm.locationName
        flag 6 (0x40L): vm
        flag 7 (0x80L): vmdata
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.locationName.get().length() != 0
        flag 10 (0x400L): vm.locationName.get().length() == 0
        flag 11 (0x800L): vm.list.size() != 0
        flag 12 (0x1000L): vm.list.size() == 0
        flag 13 (0x2000L): include hidden
        flag 14 (0x4000L): include shown
        flag 15 (0x8000L): vm.status.get() != 8
        flag 16 (0x10000L): vm.status.get() == 8
    flag mapping end*/
}
