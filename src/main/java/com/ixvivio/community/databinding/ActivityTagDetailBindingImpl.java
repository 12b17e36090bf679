/*
 * Binds the tag detail screen to a TagDetailNewVM and a BaseListModel and watches six observable
 * values, so the title, loading state, status bar spacer and refresh states follow them. The
 * setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits, re-reads just the affected values, moves its
 * listeners to whatever observables the variables now hold, and updates the views. Bit 0x100 marks
 * the first pass, which also applies fixed settings and installs the click callbacks. The nested
 * error layout under include is invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityTagDetailBindingImpl extends ActivityTagDetailBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the all_list_nobar_err layout is included inside the view in slot
        // 1, and its binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"all_list_nobar_err"},
            new int[] {7},
            new int[] {R.layout.all_list_nobar_err});
        // These three views have ids but no expressions, so they are found by id into slots 8 to
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.imageView25, 9);
        sViewsWithIds.put(R.id.textView65, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.view.View statusBarSpace;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public ActivityTagDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTagDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the listener slots 0 to 5 that onFieldChange switches on.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[9]
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[7]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Links include to this binding, so rebind requests from the included layout are routed
        // through here.
        setContainedBinding(this.include);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.statusBarSpace = (android.view.View) bindings[6];
        this.statusBarSpace.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.title.setTag(null);
        this.tvAddComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-pass bit is set, and every block in executeBindings tests 0x100,
                // so the whole screen is bound. include keeps its own flags, so it is invalidated
                // separately.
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
        // Pending work in the included layout also counts, so a caller waiting on this binding
        // waits for include too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws at the cast.
        if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.tag.TagDetailNewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Bit 0x80 reruns the vmdata status, statusMore and include.setStatus blocks.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.tag.TagDetailNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 forces the title, status and keyboard to be read again from the new vm and
            // their listeners moved to its observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so that any LiveData it observes updates with
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 2 the vm status, 3
        // the keyboard, 4 statusMore and 5 the vmdata status. Each handler ORs one bit and returns
        // true so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInclude((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 2 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmKeyboard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Changing an Observable's value reports BR._all, so only a whole-value change marks the
        // bit; any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the whole status block: the error view, shimmer, list and add-comment
     * visibility.
     */
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes only the statusBarSpace visibility.
     */
    private boolean onChangeVmKeyboard(androidx.databinding.ObservableBoolean VmKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only com_refresh_statemore.
     */
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt VmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only com_refresh_state.
     */
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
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
            // A setter or observable change that happens during this pass sets new bits and causes
            // a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.tag.TagDetailNewVM vm = mVm;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        // The locals start at null, 0 or false, and those defaults are what the views receive
        // whenever vm, vmdata or an observable inside them is null.
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        int xpopupUtilsStatusBarHeight = 0;
        int vmdataStatusGet = 0;
        java.lang.String vmTitleGet = null;
        int vmStatusInt8ViewGoneViewVisible = 0;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmStatusInt8ViewVisibleViewGone = 0;
        boolean vmStatusInt8 = false;
        androidx.databinding.ObservableInt vmdataStatusMore = null;
        boolean vmKeyboardGetTrue = false;
        boolean vmKeyboardGet = false;
        int vmdataStatusMoreInt0 = 0;
        boolean vmStatusInt00 = false;
        int vmStatusInt0 = 0;
        androidx.databinding.ObservableBoolean vmKeyboard = null;
        int vmKeyboardGetTrueInt04 = 0;
        androidx.databinding.ObservableInt vmStatus = null;

        // 0x14d joins the title (0x1), status (0x4), keyboard (0x8), vm (0x40) and first-pass
        // (0x100) bits. Each inner block pairs its own observable bit with the vm and first-pass
        // bits.
        if ((dirtyFlags & 0x14dL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Called even when vmTitle is null, which drops the listener on the old title
                    // so that a replaced vm no longer drives this view.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    updateRegistration(2, vmStatus);


                    // If vm or its status is null the value stays 0, which turns shimmer on and
                    // leaves the status-8 views hidden.
                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusInt0 = vmStatus.get();
                    }


                    // read vm.status.get() == 0
                    vmStatusInt00 = (vmStatusInt0) == (0);


                    // read vm.status.get() == 8
                    vmStatusInt8 = (vmStatusInt0) == (8);
                if((dirtyFlags & 0x144L) != 0) {
                    if(vmStatusInt8) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.status.get() == 8 ? View.VISIBLE : View.GONE
                    vmStatusInt8ViewVisibleViewGone = ((vmStatusInt8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.status.get() == 8 ? View.GONE : View.VISIBLE
                    vmStatusInt8ViewGoneViewVisible = ((vmStatusInt8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // true gives 0 (View.VISIBLE); false or a missing keyboard gives 4 (View.INVISIBLE),
            // which hides statusBarSpace but keeps its space.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.keyboard
                        vmKeyboard = vm.getKeyboard();
                    }
                    updateRegistration(3, vmKeyboard);


                    if (vmKeyboard != null) {
                        // read vm.keyboard.get()
                        vmKeyboardGet = vmKeyboard.get();
                    }


                    // read vm.keyboard.get() == true
                    vmKeyboardGetTrue = (vmKeyboardGet) == (true);
                if((dirtyFlags & 0x148L) != 0) {
                    if(vmKeyboardGetTrue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.keyboard.get() == true ? 0 : 4
                    vmKeyboardGetTrueInt04 = ((vmKeyboardGetTrue) ? (0) : (4));
            }
        }
        // 0x1b0 joins statusMore (0x10), vmdata status (0x20), vmdata (0x80) and the first pass.
        if ((dirtyFlags & 0x1b0L) != 0) {


            if ((dirtyFlags & 0x190L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.statusMore
                        vmdataStatusMore = vmdata.getStatusMore();
                    }
                    updateRegistration(4, vmdataStatusMore);


                    // A null vmdata or statusMore leaves 0, and that 0 is still passed to
                    // com_refresh_statemore.
                    if (vmdataStatusMore != null) {
                        // read vmdata.statusMore.get()
                        vmdataStatusMoreInt0 = vmdataStatusMore.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vmdata != null) {
                        // read vmdata.status
                        vmdataStatus = vmdata.getStatus();
                    }
                    // Registering null for slot 5 removes the listener from the previous vmdata's
                    // status.
                    updateRegistration(5, vmdataStatus);


                    if (vmdataStatus != null) {
                        // read vmdata.status.get()
                        vmdataStatusGet = vmdataStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {

            // Example: status 8 shows the included error view and hides the refresh layout and the
            // add-comment button. Status 0 hides the error view, shows both and turns shimmer on
            // for rvList. Any other value, such as 3, behaves like 0 but with shimmer off.
            this.include.getRoot().setVisibility(vmStatusInt8ViewVisibleViewGone);
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmStatusInt00);
            this.swipeRefreshLayout.setVisibility(vmStatusInt8ViewGoneViewVisible);
            this.tvAddComment.setVisibility(vmStatusInt8ViewGoneViewVisible);
        }
        // First pass only, because none of these values depends on a variable. The status bar
        // height is read once, so a later change to it is not applied.
        if ((dirtyFlags & 0x100L) != 0) {

            this.include.setOnclick(mCallback10);
            xpopupUtilsStatusBarHeight = com.lxj.xpopup.util.XPopupUtils.getStatusBarHeight();
            com.ixvivio.community.bind.DatabindKt.layout_height(this.statusBarSpace, xpopupUtilsStatusBarHeight);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.tvAddComment, mCallback9);
        }
        // 0x180 means vmdata changed or this is the first pass; include receives the whole
        // BaseListModel, not a single field.
        if ((dirtyFlags & 0x180L) != 0) {

            this.include.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.statusBarSpace.setVisibility(vmKeyboardGetTrueInt04);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatusGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMoreInt0);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitleGet);
        }
        // Runs include's pending bindings after this binding's own, so the vmdata just handed to
        // it shows in the same pass.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ixvivio.community.vm.tag.TagDetailNewVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull1 = false;



        // Both branches read vm at click time and skip a null one, so a click before setVm does
        // nothing.
        switch(sourceId) {
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.firstLoading(false);
                }
                break;
            }
            case 1: {
                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {




                    // Passes the vm's own id back into createTagComment.
                    vm.createTagComment(vm.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): include
        flag 2 (0x4L): vm.status
        flag 3 (0x8L): vm.keyboard
        flag 4 (0x10L): vmdata.statusMore
        flag 5 (0x20L): vmdata.status
        flag 6 (0x40L): vm
        flag 7 (0x80L): vmdata
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.keyboard.get() == true ? 0 : 4
        flag 10 (0x400L): vm.keyboard.get() == true ? 0 : 4
        flag 11 (0x800L): vm.status.get() == 8 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): vm.status.get() == 8 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): vm.status.get() == 8 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.status.get() == 8 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
