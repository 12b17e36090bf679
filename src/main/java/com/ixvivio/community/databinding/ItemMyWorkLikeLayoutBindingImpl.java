/*
 * Concrete binding for item_my_work_like_layout that pushes item's image URL into imgBig. Setters
 * and observable changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock. If any bit is set, it reads item.getImageUrl(),
 * moves its listener to that ObservableField and hands the current string to
 * DatabindKt.com_image_url. The bits are 0x1 for a change of the URL field, 0x2 for a new item and
 * 0x4 for invalidateAll.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvivio.community.BR;

public class ItemMyWorkLikeLayoutBindingImpl extends ItemMyWorkLikeLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMyWorkLikeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views mapped from the layout: index 0 is the root and index 1 is
        // imgBig.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyWorkLikeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed-field slots, and slot 0 tracks item's imageUrl field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.imgBig.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds imgBig even before an item is set and
        // gives it a null URL.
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
        // Only the item variable is accepted. Any other id returns false, so the caller knows the
        // variable was not consumed.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.ThreadTypeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.ThreadTypeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, setItem on a clean binding leaves 0x2, and 0x2 & 0x7 is non-zero, so
            // the next pass rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemImageUrl, int fieldId) {
        // Only a whole-object notification marks the URL dirty. Any other field id returns false
        // and triggers no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change that lands during this pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemImageUrl = null;
        com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
                // Moves slot 0's listener to the current item's field, or drops it when item or
                // its field is null, so later set() calls reach onFieldChange.
                updateRegistration(0, itemImageUrl);


                if (itemImageUrl != null) {
                    // read item.imageUrl.get()
                    itemImageUrlGet = itemImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null whenever item or its imageUrl field is null.
            com.ixvivio.community.bind.DatabindKt.com_image_url(this.imgBig, itemImageUrlGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
