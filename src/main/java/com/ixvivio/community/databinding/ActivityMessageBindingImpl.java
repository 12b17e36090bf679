/*
 * Concrete binding for activity_message: a ConstraintLayout root with a refresh layout, a shimmer
 * list, a toolbar and an included all_list_nobar_err layout held privately in mboundView01. It
 * observes the BaseListModel's status and statusMore, and executeBindings turns them into the
 * include's visibility, the shimmer state and the two refresh states. The MessageActivity is read
 * only when the include is clicked, at which point getSysMsg is called. The UsetInfoMessageModel
 * is stored without affecting any view.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 holds the include and slot 4 the toolbar, which is found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {3},
            new int[] {R.layout.all_list_nobar_err});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixvivio.community.databinding.AllListNobarErrBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is vmdata.statusMore and 1 is vmdata.status.
        super(bindingComponent, root, 2
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[3];
        // Kept private rather than exposed. invalidateAll, hasPendingBindings and
        // setLifecycleOwner forward to it.
        setContainedBinding(this.mboundView01);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback190 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // 0x20 is part of every mask below, so the first pass sets all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is statusMore, 0x2 is status, 0x8 is vmdata, 0x10 is ac and 0x20 is
                // everything. 0x40 and 0x80 are derived in executeBindings.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.UsetInfoMessageModel) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.MessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.UsetInfoMessageModel Vm) {
        // Only stored: there is no dirty bit, notification or rebind, and executeBindings never
        // reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        // Bit 0x8 reruns both int reads and the include's setStatus.
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.MessageActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // None of the masks in executeBindings contains bit 0x10. The activity matters only
            // when the click handler reads mAc.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls, and only BR._all changes set a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt VmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change made during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmdataStatusIsZero = false;
        com.ixvivio.community.activity.MessageActivity ac = mAc;
        boolean vmdataStatusIsEight = false;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        int errorVisibility = 0;
        int vmdataStatusMore = 0;
        androidx.databinding.ObservableInt vmdataStatus1 = null;
        androidx.databinding.ObservableInt vmdataStatusMore1 = null;
        int vmdataStatuses = 0;

        // 0x2b is the union of the statusMore mask 0x29 and the status mask 0x2a.
        if ((dirtyFlags & 0x2bL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                        if (vmdata != null) {
                            // read vmdata.statusMore
                            vmdataStatusMore1 = vmdata.getStatusMore();
                        }
                        // Moves the listener to the current statusMore. A null vmdata drops it and
                        // leaves the value at 0.
                        updateRegistration(0, vmdataStatusMore1);
                        if (vmdataStatusMore1 != null) {
                            // read vmdata.statusMore.get()
                            vmdataStatusMore = vmdataStatusMore1.get();
                        }
                }

                if ((dirtyFlags & 0x2aL) != 0) {

                        if (vmdata != null) {
                            // read vmdata.status
                            vmdataStatus1 = vmdata.getStatus();
                        }
                        updateRegistration(1, vmdataStatus1);
                        if (vmdataStatus1 != null) {
                            // read vmdata.status.get()
                            vmdataStatuses = vmdataStatus1.get();
                        }
                    // For example, a newly set vmdata with status 0 gives dirty 0x8, which matches
                    // 0x2a, so shimmer turns on and the include stays GONE. Status 8 turns shimmer
                    // off and shows the include.
                    vmdataStatusIsZero = (vmdataStatuses) == (0);
                    vmdataStatusIsEight = (vmdataStatuses) == (8);
                    if ((dirtyFlags & 0x2aL) != 0) {
                        // 0x80 marks status 8 and 0x40 any other status.
                        if (vmdataStatusIsEight) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // the error layout shows only for status 8
                    errorVisibility = vmdataStatusIsEight ? View.VISIBLE : View.GONE;
                }
        }
        // All three follow vmdata.status alone, whereas the mask list binding takes shimmer and
        // visibility from its MaskListVm.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView01.getRoot().setVisibility(errorVisibility);
            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList, vmdataStatusIsZero);
            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdataStatuses);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These calls take constant arguments, so they run only on full invalidation.
            this.mboundView01.setOnclick(mCallback190);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Set again only when vmdata is replaced or everything is invalidated, not when its
            // ints change.
            this.mboundView01.setStatus(vmdata);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdataStatusMore);
        }
        // Runs the include's pending bindings within this pass.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ac
        com.ixvivio.community.activity.MessageActivity ac = mAc;
        // ac != null
        boolean acJavaLangObjectNull = false;

        // mAc is read at click time, so with no activity set the click is ignored. sourceId is
        // unused because 1 is the only listener.
        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {
            ac.getSysMsg();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
