/*
 * Binds a list-item layout with a ConstraintLayout root to thirteen child views found by id, and
 * takes two variables, item and presenter. The constructor runs mapBindings over the view tree,
 * hands the found views to the base class in slot order, and marks the binding dirty through
 * invalidateAll. setVariable routes BR ids to the two setters, which keep the references.
 * executeBindings only takes and clears the dirty flags under the instance lock, so no view is
 * written from the variables here.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemStarspotListType1BindingImpl extends ItemStarspotListType1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the ids run from
        // 1 to 13, which gives 14 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tips, 1);
        sViewsWithIds.put(R.id.iv_url0, 2);
        sViewsWithIds.put(R.id.iv_url1, 3);
        sViewsWithIds.put(R.id.iv_url2, 4);
        sViewsWithIds.put(R.id.layout_2, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.shapeableImageView2, 8);
        sViewsWithIds.put(R.id.textView44, 9);
        sViewsWithIds.put(R.id.text_view46, 10);
        sViewsWithIds.put(R.id.textView47, 11);
        sViewsWithIds.put(R.id.textView51, 12);
        sViewsWithIds.put(R.id.tv_detail, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemStarspotListType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object array of 14 entries: the root at index 0,
        // plus one entry for each id registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemStarspotListType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched; this matches
        // onFieldChange returning false. Each cast must match the view class in the layout: slot
        // 1, for example, must hold an ImageView or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 holds the layout root that mapBindings was given.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root, which mapBindings reads to recognise bound views; the
        // binding itself is attached to root just below.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When called from the constructor, the field still holds all ones from its initializer,
        // which runs after the super call. This narrows it to 0x1, the only flag defined.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; it schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the value is 0x1, so this returns
            // true until executeBindings has reset it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids are compared in turn, and an id that matches neither item nor presenter returns
        // false. A value of the wrong type for a matched id fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.MarkPointViewTypesEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference in the field held by the base class and accepts null. No dirty flag is
     * set and no rebind is requested here.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewTypesEntity Item) {
        this.mItem = Item;
    }

    /**
     * Keeps the presenter reference the same way setItem keeps the item: null is allowed and no
     * rebind is scheduled.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the super call passed a count of 0, so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading the flags and zeroing them happen in one locked step, so an invalidateAll from
        // another thread either lands before the copy or sets a fresh bit after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
