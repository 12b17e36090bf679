/*
 * Keeps a footer ImageView in step with a MarkPointSearchVm. It picks the image from vm1's hasMore
 * flag, shows the view only when showArrow is true and vm1's adapter has items, and forwards
 * clicks to vm1.moreLines(). Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and recomputes just the expressions
 * they touch. Bit 0x1 means hasMore changed, 0x2 means showArrow changed, 0x8 means vm1 was
 * replaced and 0x10 means a full refresh; 0x19 gates the image and 0x1a gates visibility.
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
 * Implementing the click Listener lets the single OnClickListener built in the constructor hand
 * clicks back to _internalCallbackOnClick.
 */
public class PageListHistoryFooterBindingImpl extends PageListHistoryFooterBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the tagged views.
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

    public PageListHistoryFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 given to mapBindings is the number of bound views: index 0 is the ConstraintLayout
        // root and index 1 is the ImageView tvCommentNum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageListHistoryFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 is a different count: the observable fields tracked. hasMore is local id 0 and
        // showArrow is local id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to find these views, then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Queues the first pass even if setVm1 is never called. With vm1 null, hasMore reads
        // false, so the image becomes com_svg_morelines_up and visibility becomes 8 (GONE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings (0x1b, 0x19, 0x1a, 0x10) contains it, so one pass redoes the
                // image, visibility and listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else if (BR.vm1 == variableId) {
            setVm1((com.ixvivio.community.vm.mark.MarkPointSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vm) {
        // Only stores the reference: no expression in executeBindings reads mVm, so no bit is set
        // and no rebind is asked for.
        this.mVm = Vm;
    }
    @Override
    public void setVm1(@Nullable com.ixvivio.community.vm.mark.MarkPointSearchVm Vm1) {
        this.mVm1 = Vm1;
        // Bit 0x8 lies in both 0x19 and 0x1a, so a new vm1 re-reads hasMore and showArrow and
        // moves both observers to the new model's fields.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for hasMore and 1 for showArrow.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm1HasMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm1ShowArrow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm1HasMore(androidx.databinding.ObservableBoolean Vm1HasMore, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableBoolean.set sends) marks bit
        // 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm1ShowArrow(androidx.databinding.ObservableBoolean Vm1ShowArrow, int fieldId) {
        // The same rule for showArrow, marking bit 0x2.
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
        // Copies and zeroes the flags under the lock. A change that lands while views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm1 once so the whole pass works on one model even if setVm1 runs meanwhile.
        com.ixvivio.community.vm.mark.MarkPointSearchVm vm1 = mVm1;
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

        // 0x1b is the union of the image mask 0x19 and the visibility mask 0x1a.
        if (((dirtyFlags & 0x1bL) != 0L)) {


            if (((dirtyFlags & 0x19L) != 0L)) {
                    if (vm1 != null) {
                        // read vm1.hasMore
                        vm1HasMore = vm1.getHasMore();
                    }
                // Points observer slot 0 at the current hasMore object, so its later set() calls
                // reach onChangeVm1HasMore. When vm1 is null, the slot gets null.
                updateRegistration(0, vm1HasMore);


                if (vm1HasMore != null) {
                    // read vm1.hasMore.get()
                    vm1HasMoreGet = vm1HasMore.get();
                }


                // read !vm1.hasMore.get()
                vm1HasMoreGetTrueVm1HasMoreGetFalse = !vm1HasMoreGet;
            if((dirtyFlags & 0x19L) != 0) {
                // Bits 0x40 and 0x20 only record which branch was taken; nothing later tests them.
                if(vm1HasMoreGetTrueVm1HasMoreGetFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // hasMore false, or a null vm1 or hasMore (the default stays false), selects
                // com_svg_morelines_up; hasMore true selects com_svg_morelines.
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
                // The same registration for showArrow on slot 1, routed to onChangeVm1ShowArrow.
                updateRegistration(1, vm1ShowArrow);


                if (vm1ShowArrow != null) {
                    // read vm1.showArrow.get()
                    vm1ShowArrowGet = vm1ShowArrow.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm1.showArrow.get())
                androidxDatabindingViewDataBindingSafeUnboxVm1ShowArrow = androidx.databinding.ViewDataBinding.safeUnbox(vm1ShowArrowGet);
            if((dirtyFlags & 0x1aL) != 0) {
                // Bit 0x400 records that showArrow is true and is what allows the adapter read
                // below; 0x200 records false.
                if(androidxDatabindingViewDataBindingSafeUnboxVm1ShowArrow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            }
        }
        // The adapter is consulted only when showArrow is true. Otherwise the count stays 0, which
        // the visibility expression would ignore anyway.
        if (((dirtyFlags & 0x400L) != 0L)) {


                if (vm1 != null) {
                    // read vm1.adapter
                    vm1Adapter = vm1.getAdapter();
                }


                // A null adapter leaves the count at 0, which hides the view.
                if (vm1Adapter != null) {
                    // read vm1.adapter.getItemCount()
                    vm1AdapterGetItemCount = vm1Adapter.getItemCount();
                }
        }
        // Example: showArrow true with 3 items gives true and visibility 0 (VISIBLE). showArrow
        // true with 0 items, or showArrow false, gives 8 (GONE).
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

            // Needed only on a full refresh, because mCallback17 never changes after construction.
            this.tvCommentNum.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvCommentNum.setVisibility(tvCommentNumAndroidVisibilityVISIBLETvCommentNumAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The drawable was loaded through AppCompatResources and is applied only when a
            // hasMore input (mask 0x19) changed.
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
        com.ixvivio.community.vm.mark.MarkPointSearchVm vm1 = mVm1;


        // Works on the local copy, so a setVm1(null) racing with the click cannot make moreLines()
        // throw. A click with no model does nothing, and sourceId is ignored because there is only
        // one callback.
        vm1JavaLangObjectNull = (vm1) != (null);
        if (vm1JavaLangObjectNull) {



            vm1.moreLines();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
