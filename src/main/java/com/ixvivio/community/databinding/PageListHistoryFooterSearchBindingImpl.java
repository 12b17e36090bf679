/*
 * Drives the search footer's ImageView from a MarkPointSelectSearchVm. The image tracks vm1's
 * hasMore, the view is visible only while showArrow is set and vm1's adapter is non-empty, and a
 * click calls vm1.moreLines(). Every change source only raises a bit in mDirtyFlags and asks for a
 * rebind. The next executeBindings consumes those bits and refreshes just the affected view
 * properties. Bits are 0x1 for hasMore, 0x2 for showArrow, 0x8 for a new vm1 and 0x10 for
 * everything; the image uses mask 0x19 and visibility uses 0x1a.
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
 * As the click Listener, it receives every click from mCallback17 in _internalCallbackOnClick.
 */
public class PageListHistoryFooterSearchBindingImpl extends PageListHistoryFooterSearchBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes and no views known only by id, so only the tagged root and ImageView
     * are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public PageListHistoryFooterSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-slot array of views: slot 0 holds the root ConstraintLayout
        // and slot 1 holds tvCommentNum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageListHistoryFooterSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This count of 2 is the number of observed fields: hasMore in slot 0 and showArrow in
        // slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags from the views and registers this object as the root's binding.
        this.mboundView0.setTag(null);
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Guarantees an initial pass. With no vm1 set, the image is com_svg_morelines_up and the
        // view is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but that bit lies in every mask executeBindings tests, so it
                // forces a complete refresh including the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. vm and vm1 values are cast to their declared types, so a
        // mismatched object throws.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else if (BR.vm1 == variableId) {
            setVm1((com.ixvivio.community.vm.mark.MarkPointSelectSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vm) {
        // Just keeps the reference: executeBindings never reads mVm, so nothing is marked dirty.
        this.mVm = Vm;
    }
    @Override
    public void setVm1(@Nullable com.ixvivio.community.vm.mark.MarkPointSelectSearchVm Vm1) {
        this.mVm1 = Vm1;
        // 0x8 is part of both 0x19 and 0x1a, so swapping vm1 re-reads both flags and re-points
        // both observers.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasMore and slot 1 is showArrow, as registered in executeBindings; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm1HasMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm1ShowArrow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm1HasMore(androidx.databinding.ObservableBoolean Vm1HasMore, int fieldId) {
        // Only a BR._all notification, the one ObservableBoolean.set sends, marks bit 0x1 and asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm1ShowArrow(androidx.databinding.ObservableBoolean Vm1ShowArrow, int fieldId) {
        // Same rule for showArrow, marking bit 0x2.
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
        // Snapshot and reset under the lock. Bits raised during the view updates stay set and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mVm1 keeps the pass consistent if the model is swapped concurrently.
        com.ixvivio.community.vm.mark.MarkPointSelectSearchVm vm1 = mVm1;
        androidx.databinding.ObservableBoolean vm1HasMore = null;
        boolean vm1ShowArrowGet = false;
        android.graphics.drawable.Drawable tvCommentNumAndroidDrawableNvMorelinesTvCommentNumAndroidDrawableNvMorelinesUp = null;
        com.ixvivio.community.util.SingleTypePageAdaper<com.ixvivio.community.data.MarkPointData> vm1Adapter = null;
        boolean vm1HasMoreGet = false;
        int vm1AdapterGetItemCount = 0;
        androidx.databinding.ObservableBoolean vm1ShowArrow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVm1ShowArrow = false;
        boolean vm1ShowArrowVm1AdapterGetItemCountInt0BooleanFalse = false;
        int tvCommentNumAndroidVisibilityVISIBLETvCommentNumAndroidVisibilityGONE = 0;
        boolean vm1HasMoreGetTrueVm1HasMoreGetFalse = false;

        // 0x1b covers every bit that affects either the image (0x19) or visibility (0x1a).
        if (((dirtyFlags & 0x1bL) != 0L)) {


            if (((dirtyFlags & 0x19L) != 0L)) {
                    if (vm1 != null) {
                        // read vm1.hasMore
                        vm1HasMore = vm1.getHasMore();
                    }
                // Moves observer slot 0 onto this model's hasMore, or clears it when vm1 is null.
                updateRegistration(0, vm1HasMore);


                if (vm1HasMore != null) {
                    // read vm1.hasMore.get()
                    vm1HasMoreGet = vm1HasMore.get();
                }


                // read !vm1.hasMore.get()
                vm1HasMoreGetTrueVm1HasMoreGetFalse = !vm1HasMoreGet;
            if((dirtyFlags & 0x19L) != 0) {
                // 0x40 and 0x20 are branch markers only; no later test uses them.
                if(vm1HasMoreGetTrueVm1HasMoreGetFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: hasMore false, or unreadable because vm1 is null, gives
                // com_svg_morelines_up; hasMore true gives com_svg_morelines.
                if(vm1HasMoreGetTrueVm1HasMoreGetFalse) {
                    tvCommentNumAndroidDrawableNvMorelinesTvCommentNumAndroidDrawableNvMorelinesUp = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCommentNum.getContext(), R.drawable.com_svg_morelines_up);
                }
                else {
                    tvCommentNumAndroidDrawableNvMorelinesTvCommentNumAndroidDrawableNvMorelinesUp = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCommentNum.getContext(), R.drawable.com_svg_morelines);
                }
            }

            if (((dirtyFlags & 0x1aL) != 0L)) {


                if (vm1 != null) {
                    // read vm1.showArrow
                    vm1ShowArrow = vm1.getShowArrow();
                }
                // Moves observer slot 1 onto this model's showArrow, or clears it when vm1 is
                // null.
                updateRegistration(1, vm1ShowArrow);


                if (vm1ShowArrow != null) {
                    // read vm1.showArrow.get()
                    vm1ShowArrowGet = vm1ShowArrow.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm1.showArrow.get())
                androidxDatabindingViewDataBindingSafeUnboxVm1ShowArrow = androidx.databinding.ViewDataBinding.safeUnbox(vm1ShowArrowGet);
            if((dirtyFlags & 0x1aL) != 0) {
                // 0x400 marks showArrow true and permits the adapter read; 0x200 marks false.
                if(androidxDatabindingViewDataBindingSafeUnboxVm1ShowArrow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            }
        }
        // Skipping the adapter when showArrow is false leaves the count at 0; the result is GONE
        // either way.
        if (((dirtyFlags & 0x400L) != 0L)) {


                if (vm1 != null) {
                    // read vm1.adapter
                    vm1Adapter = vm1.getAdapter();
                }


                // With no adapter, the count stays 0 and the view stays hidden.
                if (vm1Adapter != null) {
                    // read vm1.adapter.getItemCount()
                    vm1AdapterGetItemCount = vm1Adapter.getItemCount();
                }
        }
        // Example: showArrow true and 5 items gives 0 (VISIBLE); showArrow true and 0 items gives
        // 8 (GONE).
        if ((dirtyFlags & 0x1aL) != 0) {
                // read vm1.showArrow.get() ? vm1.adapter.getItemCount() != 0 : false
                vm1ShowArrowVm1AdapterGetItemCountInt0BooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxVm1ShowArrow) ? (vm1AdapterGetItemCount != 0) : (false));
            if((dirtyFlags & 0x1aL) != 0) {
                if(vm1ShowArrowVm1AdapterGetItemCountInt0BooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // read (vm1.showArrow.get() && vm1.adapter.getItemCount() != 0) ? 0 : 8
                    tvCommentNumAndroidVisibilityVISIBLETvCommentNumAndroidVisibilityGONE = ((vm1ShowArrowVm1AdapterGetItemCountInt0BooleanFalse) ? (0) : (8));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, since the listener object never changes.
            this.tvCommentNum.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvCommentNum.setVisibility(tvCommentNumAndroidVisibilityVISIBLETvCommentNumAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only when hasMore or vm1 changed, or on a full refresh.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvCommentNum, tvCommentNumAndroidDrawableNvMorelinesTvCommentNumAndroidDrawableNvMorelinesUp);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm1 != null
        boolean vm1JavaLangObjectNull = false;
        // vm1
        com.ixvivio.community.vm.mark.MarkPointSelectSearchVm vm1 = mVm1;


        // Uses the local copy so a concurrent setVm1(null) cannot cause a NullPointerException.
        // With no model, the click is ignored, as is sourceId, since only id 1 exists.
        vm1JavaLangObjectNull = (vm1) != (null);
        if (vm1JavaLangObjectNull) {



            vm1.moreLines();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
