/*
 * Keeps a search-history row in step with its item, a SearchNewVM and a presenter: the title shows
 * the item's name, imgClose is visible only while the view model's isDelete flag is true, and taps
 * on the row or on imgClose go to presenter.onItemClick. Setters and the observed isDelete flag OR
 * bits into mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * and recomputes only the views whose masks match. The ObservableBoolean from vm.isDelete() is
 * watched in local field slot 0, so a later change to it reaches onFieldChange without any setter
 * call.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ActivitySearchHisitemBindingnewBindingImpl extends ActivitySearchHisitemBindingnewBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. mapBindings fills all three slots from the views' binding tags,
        // so every mapped view has its tag cleared below.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public ActivitySearchHisitemBindingnewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySearchHisitemBindingnewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables; slot 0 of that set is vm.isDelete.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.imgClose.setTag(null);
        this.itemRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of every mask in executeBindings (0x12,
                // 0x15 and 0x10), so the next pass sets all views and listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.SearchNewVM) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered by updateRegistration in executeBindings, so object is the
                // vm.isDelete() value current at the last pass.
                return onChangeVmIsDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDelete(androidx.databinding.ObservableBoolean VmIsDelete, int fieldId) {
        // Only a whole-value change (BR._all), which is what an ObservableBoolean reports from
        // set, marks bit 0x1. Returning true makes the caller schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.SearchNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls in the 0x15 mask, so a new vm makes the next pass re-read isDelete and
            // move the slot-0 watch to that vm's flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no mask, so a new presenter changes no view and is only read when a
            // click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType item = mItem;
        com.ixvivio.community.vm.SearchNewVM vm = mVm;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String tvTitle1 = null;
        androidx.databinding.ObservableBoolean vmIsDelete = null;
        boolean vmIsDeleteGet = false;

        // Example: setItem alone leaves dirtyFlags at 0x2. Since 0x2 & 0x12 is nonzero, the title
        // is recomputed; since 0x2 & 0x15 and 0x2 & 0x10 are zero, visibility and listeners are
        // left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            // read item != null ? item.name : null
            tvTitle1 = ((item) != null) ? item.getName() : null;
        }
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.isDelete
                    vmIsDelete = vm.isDelete();
                }
                // Called even when vmIsDelete is null, so a removed vm, or one whose isDelete()
                // returns null, drops the watch on the old observable instead of leaving it
                // registered.
                updateRegistration(0, vmIsDelete);


                // A null vm or a null flag leaves vmIsDeleteGet false, which hides imgClose.
                if (vmIsDelete != null) {
                    // read vm.isDelete.get()
                    vmIsDeleteGet = vmIsDelete.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(vmIsDeleteGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgClose.setOnClickListener(mCallback11);
            this.itemRoot.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden imgClose still takes up its
            // space in the row.
            this.imgClose.setVisibility(((vmIsDeleteGet) ? (0) : (4)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitle1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from the row (mCallback10) and 2 from imgClose (mCallback11). Both
        // call onItemClick with the same item, so the presenter must tell them apart by the View
        // argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isDelete
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): vmIsDelete.get() ? VISIBLE : INVISIBLE
        flag 6 (0x40L): vmIsDelete.get() ? VISIBLE : INVISIBLE
    flag mapping end*/
}
