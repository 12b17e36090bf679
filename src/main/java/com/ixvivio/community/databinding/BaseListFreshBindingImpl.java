/*
 * Binds base_list_fresh to its three variables by keeping one bit per variable and per watched
 * observable in mDirtyFlags. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later takes a snapshot of the flags and clears them under the lock. It then
 * reads the variables, re-registers the observables found on them, and writes visibility, text and
 * refresh state. The included item_list_err binding is kept in step: its invalidation, pending
 * state, lifecycle owner and execution are forwarded, and it receives status and the click
 * listener.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class BaseListFreshBindingImpl extends BaseListFreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 to 3 are the root and the three views found by their binding tags,
        // slot 4 is the item_list_err include placed inside the view at slot 1, and slots 5 to 8
        // hold the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_list_err"},
            new int[] {4},
            new int[] {R.layout.item_list_err});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 5);
        sViewsWithIds.put(R.id.mz_banner_view, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.refresh_footer, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final ItemListErrBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BaseListFreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array using sIncludes and sViewsWithIds; the private
        // constructor then picks each view out by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseListFreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids, 0 to 3, matching the observables registered in executeBindings and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixvivio.community.view.widget.MyBanner) bindings[6]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[8]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.mboundView11 = (ItemListErrBinding) bindings[4];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        // Starts with every expression pending, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests (0xc7, 0x98, 0xa0, 0x90, 0xc4,
                // 0xc1, 0xc2), so the next pass recomputes and rewrites everything. Assigning
                // instead of OR-ing drops other pending bits, but those are covered anyway.
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because its bindings run from this object's
        // executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.ListDataVm) variable);
        }
        else if (BR.clickLis == variableId) {
            setClickLis((android.view.View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightNewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.ixvivio.community.vm.ListDataVm Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x10 triggers the status.status block (mask 0x98) and the hand-off of status to
            // the include (mask 0x90).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setClickLis(@Nullable android.view.View.OnClickListener ClickLis) {
        this.mClickLis = ClickLis;
        synchronized(this) {
            // Bit 0x20 only matches mask 0xa0, so a new listener just re-sets the include's
            // onclick.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickLis);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 appears in 0xc1, 0xc2 and 0xc4, so a new vm re-reads statusMore, status and
            // list and re-registers all three.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this binding's lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is vm.statusMore, 1 is vm.status,
        // 2 is vm.list and 3 is status.status; each case sets the matching low bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.CommunityEntity>) object, fieldId);
            case 3 :
                return onChangeStatusStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusMore(androidx.databinding.ObservableInt VmStatusMore, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty and returns true; any
        // other property id is ignored.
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
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.CommunityEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusStatus(androidx.databinding.ObservableInt StatusStatus, int fieldId) {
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
            // The snapshot and clear happen under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.ListDataVm status = mStatus;
        android.view.View.OnClickListener clickLis = mClickLis;
        com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;
        androidx.databinding.ObservableInt vmStatusMore = null;
        int vmStatusMoreGet = 0;
        boolean vmStatusMoreGet11 = false;
        int vmStatusMoreVisibility = 0;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.CommunityEntity> vmList = null;
        int vmListSize = 0;
        boolean vmListSize0 = false;
        java.lang.String vmListSize0MboundView3ComEmptyTextMboundView3ComNoMoreContent = null;
        androidx.databinding.ObservableInt statusStatus = null;
        int statusStatusGet = 0;
        boolean statusStatusGet8 = false;
        int statusStatusGet800 = 0;
        int statusStatusGet880 = 0;

        // 0xc7 covers the vm-derived bits (0x1, 0x2, 0x4), vm itself (0x40) and full invalidation
        // (0x80).
        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.statusMore
                        vmStatusMore = vm.getStatusMore();
                    }
                    // Ties field 0 to whatever observable is now current, null included, so later
                    // changes to it arrive in onFieldChange as localFieldId 0.
                    updateRegistration(0, vmStatusMore);


                    if (vmStatusMore != null) {
                        // read vm.statusMore.get()
                        vmStatusMoreGet = vmStatusMore.get();
                    }


                    // read vm.statusMore.get() == 11
                    vmStatusMoreGet11 = (vmStatusMoreGet) == (11);
                // Example: statusMore holding 11 makes the text view VISIBLE. Any other value, or
                // a null vm or statusMore (read as 0), makes it GONE.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmStatusMoreGet11) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.statusMore.get() == 11 ? View.VISIBLE : View.GONE
                    vmStatusMoreVisibility = ((vmStatusMoreGet11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    // A null vm or status leaves vmStatusGet at 0, and that 0 is still passed to
                    // com_refresh_state below.
                    updateRegistration(1, vmStatus);


                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getList();
                    }
                    updateRegistration(2, vmList);


                    if (vmList != null) {
                        // read vm.list.size()
                        vmListSize = vmList.size();
                    }


                    // read vm.list.size() == 0
                    vmListSize0 = (vmListSize) == (0);
                // Example: a null vm or list counts as size 0 and shows com_empty_text, while a
                // list of 3 entries shows com_no_more_content.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmListSize0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.list.size() == 0 ? @string/com_empty_text : @string/com_no_more_content
                    vmListSize0MboundView3ComEmptyTextMboundView3ComNoMoreContent = ((vmListSize0) ? (mboundView3.getResources().getString(R.string.com_empty_text)) : (mboundView3.getResources().getString(R.string.com_no_more_content)));
            }
        }
        // 0x98 covers status.status (0x8), status (0x10) and full invalidation (0x80); this block
        // does not depend on vm.
        if ((dirtyFlags & 0x98L) != 0) {

                    if (status != null) {
                        // read status.status
                        statusStatus = status.getStatus();
                    }
                    updateRegistration(3, statusStatus);


                    if (statusStatus != null) {
                        // read status.status.get()
                        statusStatusGet = statusStatus.get();
                    }


                    // read status.status.get() == 8
                    statusStatusGet8 = (statusStatusGet) == (8);
                // Example: status.status at 8 gives statusStatusGet880 = 8 (View.GONE) for the
                // LinearLayout and statusStatusGet800 = 0 (View.VISIBLE) for the error include.
                // Any other value, or a null status, swaps them.
                if((dirtyFlags & 0x98L) != 0) {
                    if(statusStatusGet8) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read status.status.get() == 8 ? 8 : 0
                    statusStatusGet880 = statusStatusGet8 ? 8 : 0;
                    // read status.status.get() == 8 ? 0 : 8
                    statusStatusGet800 = statusStatusGet8 ? 0 : 8;
        }

        if ((dirtyFlags & 0x98L) != 0) {

            // The two visibilities are always opposite, so exactly one of the error include and
            // the LinearLayout is shown.
            this.mboundView11.getRoot().setVisibility(statusStatusGet800);
            this.mboundView2.setVisibility(statusStatusGet880);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView11.setOnclick(clickLis);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The include gets the same ListDataVm object, so it can read its own fields from it.
            this.mboundView11.setStatus(status);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmListSize0MboundView3ComEmptyTextMboundView3ComNoMoreContent);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setVisibility(vmStatusMoreVisibility);
            // com_refresh_statemore receives the raw statusMore value, or 0 when vm or statusMore
            // is null, in the same step as the text view's visibility.
            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.refreshView, vmStatusMoreGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.refreshView, vmStatusGet);
        }
        // Runs the include's pending bindings after its onclick and status were set above, so it
        // applies them in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.statusMore
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vm.list
        flag 3 (0x8L): status.status
        flag 4 (0x10L): status
        flag 5 (0x20L): clickLis
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.statusMore.get() == 11 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.statusMore.get() == 11 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.list.size() == 0 ? @string/com_empty_text : @string/com_no_more_content
        flag 11 (0x800L): vm.list.size() == 0 ? @string/com_empty_text : @string/com_no_more_content
        flag 12 (0x1000L): status.status.get() == 8 ? 0 : 8
        flag 13 (0x2000L): status.status.get() == 8 ? 0 : 8
        flag 14 (0x4000L): status.status.get() == 8 ? 8 : 0
        flag 15 (0x8000L): status.status.get() == 8 ? 8 : 0
    flag mapping end*/
}
