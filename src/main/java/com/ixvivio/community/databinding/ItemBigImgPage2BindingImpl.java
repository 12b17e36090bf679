/*
 * Binds one list row whose root ConstraintLayout holds a HistImageView, feeding that view the
 * int[][] held in the item's observable bean2Obs field. The setters store a variable, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads item.bean2Obs again, re-registers it as observed slot 0 and passes its value to
 * DatabindKt.com_hist. A change inside bean2Obs arrives through onFieldChange and sets bit 0x1, so
 * the view refreshes even when no new item is set.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ItemBigImgPage2BindingImpl extends ItemBigImgPage2Binding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemBigImgPage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View 
            root) {
        // The 2 is the number of views collected into the bindings array: index 0 is the root
        // layout and index 1 is the HistImageView. The null tables mean the layout has no included
        // layouts and no views that are only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, 
            sViewsWithIds));
    }
    private ItemBigImgPage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, 
            View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is item.bean2Obs.
        super(bindingComponent, root, 1
            , (com.drabenix.astronet.view.hist.HistImageView) bindings[1]
            );
        // Clears the marker tag the layout put on each bound view, now that the view has been
        // mapped to its field.
        this.hist.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so a later bind() on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is part of the 0xd mask in executeBindings,
                // so the first pass after construction reads and applies everything.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell that it was ignored.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.EditBigImgEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and executeBindings never reads a presenter,
     * so calling it triggers no view update.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setItem(@Nullable com.ixvivio.community.model.entity.EditBigImgEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 marks a new item, which makes the next pass read its bean2Obs field again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the field registered by updateRegistration(0, ...) in executeBindings; any
        // other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBean2Obs((androidx.databinding.ObservableField<int[][]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBean2Obs(androidx.databinding.ObservableField<int[][]> ItemBean2Obs, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty; other property ids
        // return false and are ignored.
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
        synchronized(this) {
            // Takes and clears the bits inside one lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.EditBigImgEntity item = mItem;
        androidx.databinding.ObservableField<int[][]> itemBean2Obs = null;
        int[][] itemBean2ObsGet = null;

        // 0xd is 0x1 (field changed) | 0x4 (new item) | 0x8 (full refresh). For example, setItem
        // leaves 0x4, and 0x4 & 0xd = 0x4, so the field is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read item.bean2Obs
                    itemBean2Obs = null;
                if (item != null) {
                    itemBean2Obs = item.getBean2Obs();
                }
                // Moves the listener from the previously observed field to this one; with a null
                // item or field it only drops the old listener.
                updateRegistration(0, itemBean2Obs);
                if (itemBean2Obs != null) {
                    // read item.bean2Obs.get()
                    itemBean2ObsGet = itemBean2Obs.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null item or null field, itemBean2ObsGet stays null and com_hist receives
            // null.
            com.ixvivio.community.bind.DatabindKt.com_hist(this.hist, itemBean2ObsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
