/*
 * Concrete binding for the mark-point list screen. It maps 19 slots: the root at 0, two included
 * layouts (page_list_history_err at 1 and page_list_err at 2), and sixteen id-mapped views at 3 to
 * 18. It accepts four variables, vmdata, vmdata2, vm and vm2, and stores each one, but
 * executeBindings reads none of them. Three dirty bits are used: 0x1 for include, 0x2 for
 * include1, and 0x4 for a full refresh of this binding. Invalidation, pending checks, the
 * lifecycle owner and each binding pass all fan out to both included bindings, in the order
 * include then include1.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMarkPointListBindingImpl extends ActivityMarkPointListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots cover the root, the two includes and sixteen ids. Both includes sit directly
        // under root slot 0, and mapBindings places them in slots 1 and 2 by their layout-name
        // tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"page_list_history_err", "page_list_err"},
            new int[] {1, 2},
            new int[] {R.layout.page_list_history_err, R.layout.page_list_err});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor. That constructor
        // passes them in the parent's parameter order, not slot order; for example, slot 1, the
        // history include, is the fifth argument after the local field count.
        sViewsWithIds.put(R.id.cannel_tv, 3);
        sViewsWithIds.put(R.id.con_delete, 4);
        sViewsWithIds.put(R.id.home_iv_search, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.lin_et, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.rv_list2, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.swipe_refresh_layout2, 12);
        sViewsWithIds.put(R.id.tool_bar, 13);
        sViewsWithIds.put(R.id.tv_create, 14);
        sViewsWithIds.put(R.id.tv_device_finish, 15);
        sViewsWithIds.put(R.id.tv_history, 16);
        sViewsWithIds.put(R.id.tv_history_delete_all, 17);
        sViewsWithIds.put(R.id.tv_search, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMarkPointListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests the same 19 slots that IncludedLayouts was sized for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMarkPointListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 declares two local fields: id 0 is include and id 1 is include1, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ixvivio.community.databinding.PageListHistoryErrBinding) bindings[1]
            , (com.ixvivio.community.databinding.PageListErrBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.drabenix.astronet.util.yyUtil.ClearableEditText) bindings[18]
            );
        // Both nested bindings are registered so that their passes are driven from this object's
        // pass.
        setContainedBinding(this.include);
        setContainedBinding(this.include1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag used during mapping; setRootTag then stores this binding on the
        // root so that a later bind() can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit. Bits 0x1 and 0x2 stay clear because both included
                // bindings are invalidated directly below. The value also replaces the
                // all-bits-set start value.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        include1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This object is checked first, then include, then include1; the first one with work makes
        // the result true.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are tested in the order vmdata, vmdata2, vm, vm2. The first match casts and stores
        // the value; an unrecognised id leaves variableSet false.
        if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else if (BR.vmdata2 == variableId) {
            // Each cast throws ClassCastException for a value of the wrong class; null is accepted
            // for all four variables.
            setVmdata2((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.mark.MarkPointListVm) variable);
        }
        else if (BR.vm2 == variableId) {
            setVm2((com.ixvivio.community.vm.mark.MarkPointSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        // Each of the four setters only stores its reference; none sets a dirty bit or requests a
        // rebind.
        this.mVmdata = Vmdata;
    }

    public void setVmdata2(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vmdata2) {
        this.mVmdata2 = Vmdata2;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.mark.MarkPointListVm Vm) {
        this.mVm = Vm;
    }

    public void setVm2(@Nullable com.ixvivio.community.vm.mark.MarkPointSearchVm Vm2) {
        this.mVm2 = Vm2;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner, so any LiveData they observe follows this
        // binding's lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 carries a PageListHistoryErrBinding and field 1 a PageListErrBinding;
                // swapping the cases would make these casts throw.
                return onChangeInclude((com.ixvivio.community.databinding.PageListHistoryErrBinding) object, fieldId);
            case 1 :
                return onChangeInclude1((com.ixvivio.community.databinding.PageListErrBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.PageListHistoryErrBinding Include, int fieldId) {
        // Only BR._all sets bit 0x1; a specific property id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude1(com.ixvivio.community.databinding.PageListErrBinding Include1, int fieldId) {
        // The same rule applies to the second include, which sets bit 0x2.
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
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs include before include1; each one executes only if it has pending work.
        executeBindingsOn(include);
        executeBindingsOn(include1);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): include1
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
