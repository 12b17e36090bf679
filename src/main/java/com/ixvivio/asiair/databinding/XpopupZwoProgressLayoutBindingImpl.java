/*
 * Drives a NumberProgressBar from the integer progress of a ZwoStackPrcessPopupView item. setItem
 * sets bit 0x2, a change to the item's process observable sets 0x1, and invalidateAll sets 0x4;
 * each then requests a rebind. executeBindings clears the bits under the lock, re-reads and
 * re-registers the observable, and passes its value to BindUtilsKt.setNumProcess. The title,
 * divider and cancel views are only located by id and carry no bound values.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

public class XpopupZwoProgressLayoutBindingImpl extends XpopupZwoProgressLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 of the 5-slot array hold views found by id. numberProgress at slot 1 is
        // found by its tag instead, which is why its tag is cleared below.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.xpopup_divider1, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XpopupZwoProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private XpopupZwoProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, for item.process.
        super(bindingComponent, root, 1
            , (com.ixvivio.asiair.view.NumberProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, caught by the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.item returns false, so the caller knows this layout did not take
        // the variable.
        if (BR.item == variableId) {
            setItem((com.ixvivio.asiair.view.pop.ZwoStackPrcessPopupView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.asiair.view.pop.ZwoStackPrcessPopupView Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 means the item was replaced, so its observable must be read and registered
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemProcess((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemProcess(androidx.databinding.ObservableInt ItemProcess, int fieldId) {
        // Only BR._all, the id a set on an ObservableInt reports, counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a change that arrives during binding
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemProcessGet = 0;
        androidx.databinding.ObservableInt item1Process = null;
        com.ixvivio.asiair.view.pop.ZwoStackPrcessPopupView item = mItem;

        // Every bit uses the same 0x7 mask, so any change repeats the whole read and update.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.process
                        item1Process = item.getProcess();
                    }
                    // Slot 0 routes later progress changes to onChangeItemProcess; a null
                    // observable drops the earlier registration.
                    updateRegistration(0, item1Process);


                    if (item1Process != null) {
                        // read item.process.get()
                        itemProcessGet = item1Process.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no item or no process observable, itemProcessGet keeps its initial value and 0
            // is passed.
            com.ixvivio.asiair.bind.BindUtilsKt.setNumProcess(this.numberProgress, itemProcessGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
