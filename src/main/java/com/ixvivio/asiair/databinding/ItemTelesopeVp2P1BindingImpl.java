/*
 * Fills one item view from an ItemTelescopeEntity: its observable top text goes to tv1, its
 * observable image value goes to iv2 through bind_src, and its observable bottom text goes to a
 * second text view. setItem and the field callbacks only set dirty bits and request a rebind.
 * executeBindings takes the bits, rereads just the affected fields, re-registers their listeners
 * and updates only those views.
 */
package com.ixvivio.asiair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.bind.BindUtilsKt;
import com.ixvivio.asiair.vm.entity.ItemTelescopeEntity;

public class ItemTelesopeVp2P1BindingImpl extends ItemTelesopeVp2P1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 top text, 0x2 src and 0x4 bottom text (listener slots 0 to 2), 0x8 item, 0x10
     * everything. The initial -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemTelesopeVp2P1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: index 0 is the root, 1 is tv1, 2 is iv2 and 3 is the
        // bottom text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTelesopeVp2P1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, matching the cases in onFieldChange and the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.iv2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so setting it alone forces a full
                // pass.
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
            setItem((ItemTelescopeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemTelescopeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 sits in all three masks, so a new item rereads every field and moves every
            // listener to the new item's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the dirty bit: slot 0 is top text 0x1, slot 1 is the image 0x2
        // and slot 2 is bottom text 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemBottomText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTopText(androidx.databinding.ObservableField<java.lang.String> ItemTopText, int fieldId) {
        // Only whole-object notifications count. Other property ids leave the bits untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSrc(androidx.databinding.ObservableInt ItemSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBottomText(androidx.databinding.ObservableField<java.lang.String> ItemBottomText, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String itemTopTextGet = null;
        int itemSrcGet = 0;
        androidx.databinding.ObservableField<java.lang.String> itemBottomText = null;
        androidx.databinding.ObservableInt itemSrc = null;
        java.lang.String itemBottomTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTopText = null;
        ItemTelescopeEntity item = mItem;

        // 0x1f matches any bit. Each inner mask adds item (0x8) and full (0x10) to one field bit,
        // so 0x19 is top text, 0x1a is the image and 0x1c is bottom text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read Item.topText
                        itemTopText = item.getTopText();
                    }
                    updateRegistration(0, itemTopText);


                    if (itemTopText != null) {
                        // read Item.topText.get()
                        itemTopTextGet = itemTopText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read Item.src
                        itemSrc = item.getSrc();
                    }
                    // With a null item or a null src, slot 1 is given null and itemSrcGet stays 0,
                    // which is what bind_src receives.
                    updateRegistration(1, itemSrc);


                    if (itemSrc != null) {
                        // read Item.src.get()
                        itemSrcGet = itemSrc.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read Item.bottomText
                        itemBottomText = item.getBottomText();
                    }
                    updateRegistration(2, itemBottomText);


                    if (itemBottomText != null) {
                        // read Item.bottomText.get()
                        itemBottomTextGet = itemBottomText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: if only src fires, dirtyFlags is 0x2. That matches 0x1a but neither 0x19
            // nor 0x1c, so only iv2 is updated.
            BindUtilsKt.bind_src(this.iv2, itemSrcGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBottomTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, itemTopTextGet);
        }
    }
}
