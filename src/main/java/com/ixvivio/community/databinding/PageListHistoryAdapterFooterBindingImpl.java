/*
 * Binds a footer layout to two models: vm, a BaseListHisModel, and vm1, a CreateThreadSearchVm.
 * Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits, reads the current observables, re-registers them and turns them into
 * visibilities and a drawable. It then applies them to the footer views and the included error
 * layout, and passes that layout the same vm. A click on tvCommentNum calls vm1.moreLines().
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

public class PageListHistoryAdapterFooterBindingImpl extends PageListHistoryAdapterFooterBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. The page_list_history_err layout is included inside the
        // view at slot 1, and its binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"page_list_history_err"},
            new int[] {4},
            new int[] {com.ixvivio.community.R.layout.page_list_history_err});
        // Views that have ids but no expressions get fixed slots 5 and 6, which the constructor
        // casts to the TextView and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.textView53, 5);
        sViewsWithIds.put(com.ixvivio.community.R.id.rec_footer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback210;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PageListHistoryAdapterFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-element array indexed by these
        // slot numbers; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageListHistoryAdapterFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of observed fields, matching localFieldId 0 to 5 in
        // onFieldChange and the updateRegistration slots in executeBindings.
        super(bindingComponent, root, 6
            , (com.ixvivio.community.databinding.PageListHistoryErrBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Marks the included binding as contained by this one, so its rebinds are driven through
        // this parent instead of being scheduled on their own.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find this view, now that the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x100 means a full rebind, and every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the included binding also counts, so a caller waiting for a settled view
        // waits for both bindings.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else if (BR.vm1 == variableId) {
            setVm1((com.ixvivio.community.vm.CreateThreadSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vm) {
        // The field is stored before the flag is set so the next pass reads the new model. Bit
        // 0x40 reruns every vm expression (masks 0x142, 0x164, 0x140).
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row collapse into one pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVm1(@Nullable com.ixvivio.community.vm.CreateThreadSearchVm Vm1) {
        // Bit 0x80 reruns both vm1 expressions: arrow visibility (mask 0x188) and arrow drawable
        // (mask 0x190).
        this.mVm1 = Vm1;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it follows the same lifecycle as this
        // footer.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 footerAdapter, 2 status, 3
        // showArrow, 4 hasMore, 5 pageEmpty, and 0 for the include. Each handler sets the bit 1 <<
        // localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvivio.community.databinding.PageListHistoryErrBinding) object, fieldId);
            case 1 :
                return onChangeVmFooterAdapter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVm1ShowArrow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVm1HasMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmPageEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.PageListHistoryErrBinding Include, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty and returns true, which asks
        // for a rebind; any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFooterAdapter(androidx.databinding.ObservableBoolean VmFooterAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        // A status change sets 0x4, which falls under mask 0x164 and so reruns the include
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm1ShowArrow(androidx.databinding.ObservableBoolean Vm1ShowArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm1HasMore(androidx.databinding.ObservableBoolean Vm1HasMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageEmpty(androidx.databinding.ObservableBoolean VmPageEmpty, int fieldId) {
        // A pageEmpty change sets 0x20, which also falls under mask 0x164.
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
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.base.BaseListHisModel vm = mVm;
        com.ixvivio.community.vm.CreateThreadSearchVm vm1 = mVm1;
        int vmFooterAdapterViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        boolean vmStatusInt8 = false;
        boolean vm1ShowArrowGet = false;
        android.graphics.drawable.Drawable vm1HasMoreDrawable = null;
        boolean vmPageEmptyGet = false;
        boolean vm1AdapterItemCountInt0 = false;
        int vm1ShowArrowViewVISIBLEViewGONE = 0;
        boolean vmStatusInt7 = false;
        int includeViewVISIBLEViewGONE = 0;

        // 0x166 is the union of the footerAdapter mask 0x142 and the status mask 0x164.
        if ((dirtyFlags & 0x166L) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {

                    // read vm.footerAdapter
                    androidx.databinding.ObservableBoolean vmFooterAdapter = vm != null ? vm.getFooterAdapter() : null;
                    // Registering slot 1 swaps the observed ObservableBoolean for the current one,
                    // or for none when vm is null, so later changes reach onChangeVmFooterAdapter.
                    updateRegistration(1, vmFooterAdapter);

                    boolean vmFooterAdapterGet = false;
                    // A null vm or a null observable reads as false, which makes mboundView3 GONE.
                    if (vmFooterAdapter != null) {
                        // read vm.footerAdapter.get()
                        vmFooterAdapterGet = vmFooterAdapter.get();
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(vmFooterAdapterGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read vm.footerAdapter.get() ? View.VISIBLE : View.GONE
                    vmFooterAdapterViewVISIBLEViewGONE = ((vmFooterAdapterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x164L) != 0) {


                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    updateRegistration(2, vmStatus);


                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }
                    // read vm.status.get() == 8
                    vmStatusInt8 = (vmStatusGet) == (8);
                // Status 8 sets 0x400. Any other status sets 0x200, and 0x200 is the only path by
                // which pageEmpty is read further down.
                if((dirtyFlags & 0x164L) != 0) {
                    if(vmStatusInt8) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x198L) != 0) {


            if ((dirtyFlags & 0x188L) != 0) {


                    // With no vm1, the slot-3 registration is dropped and vm1ShowArrowGet stays
                    // false, which hides the arrow.
                    if (vm1 != null) {
                        // read vm1.showArrow
                        androidx.databinding.ObservableBoolean vm1ShowArrow = vm1.getShowArrow();
                        updateRegistration(3, vm1ShowArrow);

                        if (vm1ShowArrow != null) {
                            // read vm1.showArrow.get()
                            vm1ShowArrowGet = vm1ShowArrow.get();
                        }
                    }
                    else {
                        updateRegistration(3, (androidx.databinding.Observable) null);
                    }
                // 0x10000 is set only when showArrow is true, and it alone allows the adapter item
                // count to be read below.
                if((dirtyFlags & 0x188L) != 0) {
                    if(vm1ShowArrowGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    androidx.databinding.ObservableBoolean vm1HasMore = null;
                    if (vm1 != null) {
                        // read vm1.hasMore
                        vm1HasMore = vm1.getHasMore();
                    }
                    updateRegistration(4, vm1HasMore);


                    // A null vm1 or hasMore reads as false, so !hasMore is true and the ImageView
                    // gets com_svg_morelines_up; hasMore true gives com_svg_morelines.
                    boolean vm1HasMoreGet = false;
                    if (vm1HasMore != null) {
                        // read vm1.hasMore.get()
                        vm1HasMoreGet = vm1HasMore.get();
                    }
                    // read !vm1.hasMore.get()
                    boolean vm1HasMoreNot = !vm1HasMoreGet;
                if((dirtyFlags & 0x190L) != 0) {
                    if(vm1HasMoreNot) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read !vm1.hasMore.get() ? R.drawable.com_svg_morelines_up : R.drawable.com_svg_morelines
                    vm1HasMoreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvCommentNum.getContext(), ((vm1HasMoreNot) ? (com.ixvivio.community.R.drawable.com_svg_morelines_up) : (com.ixvivio.community.R.drawable.com_svg_morelines)));
            }
        }
        // pageEmpty is read and observed only when status is not 8; at status 8 the include is
        // shown whatever pageEmpty holds.
        if ((dirtyFlags & 0x200L) != 0) {


                androidx.databinding.ObservableBoolean vmPageEmpty = null;
                if (vm != null) {
                    // read vm.pageEmpty
                    vmPageEmpty = vm.getPageEmpty();
                }
                updateRegistration(5, vmPageEmpty);


                if (vmPageEmpty != null) {
                    // read vm.pageEmpty.get()
                    vmPageEmptyGet = vmPageEmpty.get();
                }
            // pageEmpty true sets 0x100000, which enables the status == 7 check below.
            if((dirtyFlags & 0x200L) != 0) {
                if(vmPageEmptyGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // The adapter is read only while showArrow is true, and its item count is not observed. A
        // change in item count alone therefore leaves the arrow as it is until vm1 or showArrow
        // changes.
        if ((dirtyFlags & 0x10000L) != 0) {

                com.ixvivio.community.util.SingleTypePageAdaper<com.ixvivio.community.data.MarkPointData> vm1Adapter = null;
                if (vm1 != null) {
                    // read vm1.adapter
                    vm1Adapter = vm1.getAdapter();
                }
                // read vm1.adapter.getItemCount() != 0
                vm1AdapterItemCountInt0 = ((vm1Adapter != null) ? (vm1Adapter.getItemCount()) : (0)) != (0);
        }
        // For example, showArrow true with 3 items gives VISIBLE. showArrow true with 0 items, a
        // null adapter, or showArrow false all give GONE.
        if ((dirtyFlags & 0x188L) != 0) {

                // read vm1.showArrow.get() ? vm1.adapter.getItemCount() != 0 : false
                boolean vm1ShowArrowAndItems = ((vm1ShowArrowGet) ? (vm1AdapterItemCountInt0) : (false));
            if((dirtyFlags & 0x188L) != 0) {
                if(vm1ShowArrowAndItems) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read (vm1.showArrow.get() && vm1.adapter.getItemCount() != 0) ? View.VISIBLE : View.GONE
                vm1ShowArrowViewVISIBLEViewGONE = ((vm1ShowArrowAndItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This branch is reached only when status is not 8 and pageEmpty is true. It compares
        // status with 7, using the value already read when vm has no status object.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                updateRegistration(2, vmStatus);
                // read vm.status.get() == 7
                vmStatusInt7 = ((vmStatus != null) ? (vmStatus.get()) : (vmStatusGet)) == (7);
        }
        // read vm.pageEmpty.get() ? vm.status.get() == 7 : false
        boolean vmPageEmptyAndStatus7 = ((dirtyFlags & 0x200L) != 0) && vmPageEmptyGet && vmStatusInt7;
        // Worked cases: status 8 gives VISIBLE, and status 7 with pageEmpty true gives VISIBLE.
        // Status 7 with pageEmpty false, or any other status, gives GONE.
        if ((dirtyFlags & 0x164L) != 0) {

                // read vm.status.get() == 8 ? true : (vm.pageEmpty.get() ? vm.status.get() == 7 : false)
                boolean includeVisible = ((vmStatusInt8) ? (true) : (vmPageEmptyAndStatus7));
            if((dirtyFlags & 0x164L) != 0) {
                if(includeVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                includeViewVISIBLEViewGONE = ((includeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x164L) != 0) {
            // The visibility goes on the included layout's root, so the whole error block appears
            // or collapses together.
            this.include.getRoot().setVisibility(includeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The include receives the same vm, so its empty-page text follows the same model.
            this.include.setVm(vm);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.mboundView3.setVisibility(vmFooterAdapterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is attached only on a full rebind (0x100), which the constructor
            // triggers, so it is set once.
            this.tvCommentNum.setOnClickListener(mCallback210);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.tvCommentNum.setVisibility(vm1ShowArrowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvCommentNum, vm1HasMoreDrawable);
        }
        // Runs the included binding's pending work after this one, so it already has the vm passed
        // above.
        executeBindingsOn(include);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm1 != null
        boolean vmJavaLangObjectNull = false;
        // A click while vm1 is unset does nothing; otherwise it is forwarded to vm1.moreLines().
        com.ixvivio.community.vm.CreateThreadSearchVm vm1 = mVm1;

        // vm1 != null
        vmJavaLangObjectNull = (vm1) != (null);
        // vm1 != null
        if (vmJavaLangObjectNull) {



            vm1.moreLines();
        }
    }
}
