/*
 * Drives the included all_list_nobar_err layout from a BaseListModel. The model's status and list
 * decide whether the include is visible, the model is passed as the include's status, and a click
 * on the include calls firstLoading(false) on the model. setVmdata and the observable callbacks
 * set dirty bits, and executeBindings takes them, reads only the affected values, re-registers
 * observers and then executes the child.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentTodayTypesHightBindingImpl extends FragmentTodayTypesHightBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root FrameLayout, 1 include, and 2 and 3 tablayout and vp, which
        // sViewsWithIds maps by id because they have ids but no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {1},
            new int[] {R.layout.all_list_nobar_err});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public FragmentTodayTypesHightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTodayTypesHightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slots: 0 vmdata.list, 1 include and 2 vmdata.status.
        super(bindingComponent, root, 3
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[1]
            , (com.cy.tablayoutniubility.TabLayoutScroll) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback147 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is inside masks 0x1d and 0x18, so this single bit recomputes every
                // expression.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Flag 0x8 recomputes visibility and passes the new model to the include.
            mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeVmdataList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeInclude((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 2 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmdataList(androidx.databinding.ObservableArrayList VmdataList, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag; returning true makes the base
        // request a rebind.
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
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a change that arrives mid-pass schedules another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList vmdataList = null;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmdataStatusInt = 0;
        boolean vmdataStatusInt8 = false;
        boolean vmdataStatusInt7 = false;
        boolean vmdataListSizeInt0 = false;
        boolean includeVisible = false;
        int includeVisibility = 0;

        // Mask 0x1d covers list (0x1), status (0x4), vmdata (0x8) and invalidation (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {

                if (vmdata != null) {
                    // read vmdata.status
                    vmdataStatus = vmdata.getStatus();
                }
            // Slot 2 follows the current status observable, or drops it when vmdata is null.
            updateRegistration(2, vmdataStatus);

            if (vmdataStatus != null) {
                // read vmdata.status.get()
                vmdataStatusInt = vmdataStatus.get();
            }

            // read vmdata.status == 8
            vmdataStatusInt8 = (vmdataStatusInt) == (8);
            // Bit 0x80 means the status is not 8, and only then is the test for 7 made, matching
            // the short-circuit of the visibility expression.
            if(vmdataStatusInt8) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read vmdata.status == 7
            vmdataStatusInt7 = (vmdataStatusInt) == (7);
            if(vmdataStatusInt7) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // The list is read and observed in this pass only when the status is 7.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vmdata != null) {
                    // read vmdata.list
                    vmdataList = vmdata.getList();
                }
            // A null list counts as size 0, so it is treated as empty.
            updateRegistration(0, vmdataList);

            // read vmdata.list.size() == 0
            vmdataListSizeInt0 = ((vmdataList != null ? vmdataList.size() : 0) == (0));
        }
        // For example, status 8 gives VISIBLE, status 7 with an empty list gives VISIBLE, status 7
        // with three items gives GONE, and status 0 gives GONE.
        if ((dirtyFlags & 0x1dL) != 0) {
            // read vmdata.status == 8 ? true : (vmdata.status == 7 ? vmdata.list.size() == 0 : false)
            includeVisible = vmdataStatusInt8 ? (true) : (vmdataStatusInt7 ? vmdataListSizeInt0 : false);
            if(includeVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            includeVisibility = includeVisible ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.include.getRoot().setVisibility(includeVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on full invalidation, since the listener object never changes.
            this.include.setOnclick(mCallback147);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means vmdata was set or everything was invalidated; changes to the list or
            // status alone are not passed on again, because the include already holds the same
            // model.
            this.include.setStatus(vmdata);
        }
        // The child runs after receiving its variables, so it binds them in this pass.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        // vmdata != null
        boolean vmdataJavaLangObjectNull = false;



        // sourceId is not checked, since only source id 1 exists; the model is read once into a
        // local, so a concurrent setVmdata cannot null it between the check and the call, and
        // nothing happens without a model.
        vmdataJavaLangObjectNull = (vmdata) != (null);
        if (vmdataJavaLangObjectNull) {



            vmdata.firstLoading(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmdata.list
        flag 1 (0x2L): include
        flag 2 (0x4L): vmdata.status
        flag 3 (0x8L): vmdata
        flag 4 (0x10L): null
        flag 5 (0x20L): include hidden
        flag 6 (0x40L): include visible
        flag 7 (0x80L): vmdata.status != 8
        flag 8 (0x100L): vmdata.status == 8
        flag 9 (0x200L): vmdata.status != 7
        flag 10 (0x400L): vmdata.status == 7
    flag mapping end*/
}
