/*
 * Binds the new comment-message screen, wiring the list, the refresh header and footer, a keyboard
 * spacer view and the included error layout to state held by the vm and vmdata variables. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes that mask, reads only the observables whose bits are set, moves listeners onto them
 * and pushes the derived values to the views. Bit 0x100 marks a full pass. A click in the included
 * layout comes back through _internalCallbackOnClick and reaches vm.firstLoading(false).
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMessageCommnetNewBindingImpl extends ActivityMessageCommnetNewBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 1, the inner ConstraintLayout, hosts the all_list_nobar_err include,
        // whose binding is stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"all_list_nobar_err"},
            new int[] {5},
            new int[] {R.layout.all_list_nobar_err});
        // The toolbar and title need only an id lookup, so they take fixed slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Built once with source id 1. The OnClickListener helper calls _internalCallbackOnClick on
     * this object with that id.
     */
    private final android.view.View.OnClickListener mCallback32;

    /**
     * Replaced by invalidateAll before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageCommnetNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCommnetNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, matching onFieldChange cases 0 to 5 and the updateRegistration ids
        // used in executeBindings.
        super(bindingComponent, root, 6
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[5]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the click callback and the fixed list and
        // refresh settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every test in executeBindings includes it (0x166, 0x198,
                // 0x8000 is reached through 0x162). A full pass therefore re-reads every value.
                mDirtyFlags = 0x100L;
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm and vmdata are the only variables; any other id leaves everything unchanged and
        // returns false.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MessageCommnetNewVm) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.MessageCommnetNewVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of masks 0x162, 0x144 and 0x142, so a new vm re-reads its status,
            // keyboard and list.
            mDirtyFlags |= 0x40L;
        }
        // Lets listeners on this binding see the new variable; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // 0x80 is part of masks 0x188, 0x190 and 0x180, so a new vmdata re-reads statusMore
            // and status and is passed on to the include.
            mDirtyFlags |= 0x80L;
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
        // Slot bits: 0 to 0x1 include, 1 to 0x2 vm.status, 2 to 0x4 vm.keyboard, 3 to 0x8
        // vmdata.statusMore, 4 to 0x10 vmdata.status, 5 to 0x20 vm.list. Each handler marks its
        // bit only on BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmKeyboard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.NoticitionCommentEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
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
    private boolean onChangeVmKeyboard(androidx.databinding.ObservableBoolean VmKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt Vmdata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt Vmdata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.NoticitionCommentEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and clearing it under the lock keeps changes that arrive mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.MessageCommnetNewVm vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusIntValue = 0;
        boolean vmStatusIntValueEq0 = false;
        boolean vmStatusIntValueEq8 = false;
        androidx.databinding.ObservableBoolean vmKeyboard = null;
        boolean vmKeyboardGet = false;
        int vmKeyboardVisibility = 0;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        int vmStatusMoreIntValue = 0;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmdataStatusIntValue = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.NoticitionCommentEntity> vmList = null;
        int vmListSize = 0;
        boolean vmListIsEmpty = false;
        boolean vmStatusIntValueEq7 = false;
        boolean includeVisible = false;
        int includeVisibility = 0;

        // 0x166 is 0x100 | 0x40 | 0x20 | 0x4 | 0x2: a full pass, a new vm, or a change to its
        // list, keyboard or status.
        if ((dirtyFlags & 0x166L) != 0) {


            // The list bit 0x20 is included because the include's visibility depends on both the
            // list size and vm.status.
            if ((dirtyFlags & 0x162L) != 0) {
                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                // Moves the slot-1 listener to the current status observable. A null value leaves
                // the slot without a listener.
                updateRegistration(1, vmStatus);


                if (vmStatus != null) {
                    // read vm.status.get()
                    vmStatusIntValue = vmStatus.get();
                }
                // read vm.status.get() == 0
                vmStatusIntValueEq0 = (((dirtyFlags & 0x142L) != 0)) ? (vmStatusIntValue) == (0) : false;
                // read vm.status.get() == 8
                vmStatusIntValueEq8 = vmStatusIntValue == 8;
                // Records the branch: status 8 sets 0x10000, anything else sets 0x8000, which
                // makes the list read below. For example, status 7 sets 0x8000.
                if ((dirtyFlags & 0x162L) != 0) {
                    if (vmStatusIntValueEq8) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
                // Keyboard state controls mboundView4: false gives INVISIBLE, true gives VISIBLE,
                // so the view keeps its space either way.
                if ((dirtyFlags & 0x144L) != 0) {
                        if (vm != null) {
                            // read vm.keyboard
                            vmKeyboard = vm.getKeyboard();
                        }
                    updateRegistration(2, vmKeyboard);


                    if (vmKeyboard != null) {
                        // read vm.keyboard.get()
                        vmKeyboardGet = vmKeyboard.get();
                    }
                    if ((dirtyFlags & 0x144L) != 0) {
                        if (vmKeyboardGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read !vm.keyboard.get() ? View.INVISIBLE : View.VISIBLE
                    vmKeyboardVisibility = !vmKeyboardGet ? View.INVISIBLE : View.VISIBLE;
                }
        }
        // 0x198 covers a full pass, a new vmdata, or a change to either of its two observables.
        if ((dirtyFlags & 0x198L) != 0) {


            if ((dirtyFlags & 0x188L) != 0) {
                if (vmdata != null) {
                    // read vmdata.statusMore
                    vmdataStatusMore = vmdata.getStatusMore();
                }
                // Slot 3 listener; with vmdata or statusMore null, 0 is passed to the refresh
                // layout.
                updateRegistration(3, vmdataStatusMore);

                if (vmdataStatusMore != null) {
                    // read vmdata.statusMore.get()
                    vmStatusMoreIntValue = vmdataStatusMore.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (vmdata != null) {
                    // read vmdata.status
                    vmdataStatus = vmdata.getStatus();
                }
                // Slot 4 listener; with vmdata or its status null, 0 is passed to the refresh
                // layout.
                updateRegistration(4, vmdataStatus);

                if (vmdataStatus != null) {
                    // read vmdata.status.get()
                    vmdataStatusIntValue = vmdataStatus.get();
                }
            }
        }
        // The list is read only when status is not 8; at 8 the include is shown whatever the list
        // holds.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
            // Slot 5 follows the current list, so adding or removing items sets 0x20 and
            // re-evaluates the include.
            updateRegistration(5, vmList);


                if (vmList != null) {
                    // read vm.list.size()
                    vmListSize = vmList.size();
                }
                // read vm.list.size() == 0
                vmListIsEmpty = vmListSize == 0;
                // An empty list sets 0x4000, which leads to the status-7 check; a non-empty list
                // sets 0x2000.
                if((dirtyFlags & 0x8000L) != 0) {
                    if(vmListIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // Re-reads vm.status and falls back to the value already read if the observable is null.
        // For example, an empty list with status 7 gives true.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
            updateRegistration(1, vmStatus);

                // read vm.status.get() == 7
                vmStatusIntValueEq7 = ((vmStatus != null) ? vmStatus.get() : vmStatusIntValue) == 7;
        }
        // the error state only counts while the list is empty
        if ((dirtyFlags & 0x8000L) == 0 || !vmListIsEmpty) {
            // For example, status 7 with three items never sets 0x4000, so the value here ends
            // false and the include stays hidden.
            vmStatusIntValueEq7 = false;
        }

        // The include is shown for status 8, or for status 7 with an empty list; otherwise it is
        // GONE. Status 0 gives GONE.
        if ((dirtyFlags & 0x162L) != 0) {

                // read vm.status.get() == 8 ? true : vm.list.size() == 0 && vm.status.get() == 7
                includeVisible = vmStatusIntValueEq8 ? true : vmStatusIntValueEq7;
                if ((dirtyFlags & 0x162L) != 0) {
                    if (includeVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                includeVisibility = includeVisible ? View.VISIBLE : View.GONE;
        }

        // Applied only on a full pass: the click callback, set_v on the list and
        // setHeaderAndFooter on the refresh layout do not depend on any variable.
        if ((dirtyFlags & 0x100L) != 0) {
            this.include.setOnclick(this.mCallback32);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x162L) != 0) {
            // Sets visibility on the included layout's root, so the whole error view shows or
            // hides at once.
            this.include.getRoot().setVisibility(includeVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Hands the whole vmdata object to the include as its status variable; the include
            // rebinds when executeBindingsOn runs below.
            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.mboundView4.setVisibility(vmKeyboardVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Shimmer is on only while vm.status is 0. Any other value, or a missing vm, turns it
            // off.
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusIntValueEq0);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Pushes vmdata.status to the refresh layout's main refresh state.
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusIntValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Pushes vmdata.statusMore, the load-more state, to the same refresh layout.
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmStatusMoreIntValue);
        }
        // Runs after the include's variables and visibility are set above, so its own pass sees
        // the new values.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvivio.community.vm.MessageCommnetNewVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback32 is the only callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // With no vm set, the click does nothing.
            vm.firstLoading(false);
        }
    }
}
