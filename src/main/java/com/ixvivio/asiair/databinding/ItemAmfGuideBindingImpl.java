/*
 * Fills a scrolling guide item with three title-and-content sections read from an
 * ItemAmfGuideEntity. setItem or invalidateAll marks the binding dirty, and executeBindings then
 * reads each section's title, content and visibility by position 1 to 3. The values go onto six
 * TextViews in title/content pairs. No observable fields are tracked, so only a new item or a full
 * invalidate causes a rebind.
 */
package com.ixvivio.asiair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;

public class ItemAmfGuideBindingImpl extends ItemAmfGuideBinding  {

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
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * Seven bound views: the ScrollView root plus six TextViews.
     */
    public ItemAmfGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAmfGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so a change inside the item entity does not refresh the views on
        // its own; a caller must set the item again.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixvivio.asiair.vm.entity.ItemAmfGuideEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.asiair.vm.entity.ItemAmfGuideEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item changed; the mask test in executeBindings then rereads all
            // three sections.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every field change
        // is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock keeps flags set during the pass
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.asiair.vm.entity.ItemAmfGuideEntity item = mItem;
        java.lang.String itemGetContentByPos2 = null;
        int itemGetVisibilityByPos3 = 0;
        int itemGetVisibilityByPos1 = 0;
        java.lang.String itemGetTitleByPos2 = null;
        java.lang.String itemGetContentByPos3 = null;
        java.lang.String itemGetContentByPos1 = null;
        int itemGetVisibilityByPos2 = 0;
        java.lang.String itemGetTitleByPos1 = null;
        java.lang.String itemGetTitleByPos3 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all texts stay null and all visibilities stay 0, which is
                // View.VISIBLE, so the six views show empty but visible.
                if (item != null) {
                    // read item.getContentByPos(2)
                    itemGetContentByPos2 = item.getContentByPos(2);
                    // read item.getVisibilityByPos(3)
                    itemGetVisibilityByPos3 = item.getVisibilityByPos(3);
                    // read item.getVisibilityByPos(1)
                    itemGetVisibilityByPos1 = item.getVisibilityByPos(1);
                    // read item.getTitleByPos(2)
                    itemGetTitleByPos2 = item.getTitleByPos(2);
                    // read item.getContentByPos(3)
                    itemGetContentByPos3 = item.getContentByPos(3);
                    // read item.getContentByPos(1)
                    itemGetContentByPos1 = item.getContentByPos(1);
                    // read item.getVisibilityByPos(2)
                    itemGetVisibilityByPos2 = item.getVisibilityByPos(2);
                    // read item.getTitleByPos(1)
                    itemGetTitleByPos1 = item.getTitleByPos(1);
                    // read item.getTitleByPos(3)
                    itemGetTitleByPos3 = item.getTitleByPos(3);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views 1 and 2 form section 1, views 3 and 4 section 2, and views 5 and 6 section 3.
            // Both the title and the content view of a section share that section's visibility, so
            // they are shown or hidden together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetTitleByPos1);
            this.mboundView1.setVisibility(itemGetVisibilityByPos1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetContentByPos1);
            this.mboundView2.setVisibility(itemGetVisibilityByPos1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetTitleByPos2);
            this.mboundView3.setVisibility(itemGetVisibilityByPos2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGetContentByPos2);
            this.mboundView4.setVisibility(itemGetVisibilityByPos2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetTitleByPos3);
            this.mboundView5.setVisibility(itemGetVisibilityByPos3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemGetContentByPos3);
            this.mboundView6.setVisibility(itemGetVisibilityByPos3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
