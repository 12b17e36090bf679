/*
 * Shows a FollowAndThreadEntity's strCount text in a single TextView inside the root layout.
 * setItem and the strCount field's change callback OR bits into mDirtyFlags and request a rebind.
 * executeBindings then clears the bits, re-reads the field, moves the listener to it and sets the
 * text. Bit 0x1 means strCount changed, 0x2 means item set and 0x4 means everything. Every path
 * leads to the same single view, so all three bits trigger the same work under mask 0x7.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

public class ItemMessageFollowNewMulCountBindingImpl extends ItemMessageFollowNewMulCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits on, and the constructor narrows it to 0x4 through invalidateAll. It is
     * accessed only under the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView strCountView;

    public ItemMessageFollowNewMulCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views, the root layout at slot 0 and the count TextView at slot 1, with
        // no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMessageFollowNewMulCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one watched field, slot 0, which holds the item's strCount.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.strCountView = (android.widget.TextView) bindings[1];
        // Clears the tags that were used to find these two views.
        this.strCountView.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable other than item is rejected with false.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.FollowAndThreadEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.FollowAndThreadEntity Item) {
        // For example, setting a new item sets 0x2. The next pass falls inside 0x7, reads
        // item.getStrCount(), re-registers slot 0 to that field and shows its current value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemStrCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStrCount(androidx.databinding.ObservableField<java.lang.String> ItemStrCount, int fieldId) {
        // Only a whole-object change marks the bit, and returning true makes the base class
        // schedule a rebind.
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
        // Takes the snapshot and clears the flags together under the lock, so a change during the
        // pass sets new bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStrCountGet = null;
        com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemStrCount = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.strCount
                    itemStrCount = item.getStrCount();
                }
                // With a null item this receives null and stops listening to the old item's field.
                updateRegistration(0, itemStrCount);


                if (itemStrCount != null) {
                    // read item.strCount.get()
                    itemStrCountGet = itemStrCount.get();
                }
        }
        // A null item or a null field sets null text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strCountView, itemStrCountGet);
        }
    }
}
