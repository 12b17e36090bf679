/*
 * Concrete binding for a work-detail layout. A static table gives each of twenty view ids a slot
 * from 1 to 20. mapBindings walks the inflated tree and fills a 21-slot array, with slot 0 holding
 * the root ConstraintLayout, and the private constructor casts each slot to its view type for the
 * superclass. Three variables, vm, ac and context, can be set by BR id through setVariable or
 * through their typed setters. One dirty bit tracks pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it under the same
 * lock.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityWorkDetailNew1BindingImpl extends ActivityWorkDetailNew1Binding {

    /**
     * No included layouts are listed, so mapBindings looks only at views declared directly in this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the bindings[] index cast in the private constructor. For
        // example, R.id.bar goes to slot 2, which is read back as a ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.bar, 2);
        sViewsWithIds.put(R.id.btn_menu, 3);
        sViewsWithIds.put(R.id.cb_my_favorite, 4);
        sViewsWithIds.put(R.id.cb_my_wanted, 5);
        sViewsWithIds.put(R.id.change_two_bar, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.iv_head_portrait_bar, 10);
        sViewsWithIds.put(R.id.lay_send_msg, 11);
        sViewsWithIds.put(R.id.mlyout, 12);
        sViewsWithIds.put(R.id.rec_view, 13);
        sViewsWithIds.put(R.id.refresh_view, 14);
        sViewsWithIds.put(R.id.textView38, 15);
        sViewsWithIds.put(R.id.toggle, 16);
        sViewsWithIds.put(R.id.tv_comment_num, 17);
        sViewsWithIds.put(R.id.tv_my_favorite_num, 18);
        sViewsWithIds.put(R.id.tv_my_wanted_num, 19);
        sViewsWithIds.put(R.id.tv_user_name_bar, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWorkDetailNew1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is one root slot plus the twenty id slots in sViewsWithIds. A smaller count would
        // leave indexes up to 20 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWorkDetailNew1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, so onFieldChange never receives
        // anything to react to.
        super(bindingComponent, root, 0
            , (com.ixvivio.community.view.skin.ImageFilterCopyView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixvivio.community.view.skin.ImageFilterCopyView) bindings[3]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[4]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ixvivio.community.view.MyClickImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.ixvivio.community.view.MyMotionLayout) bindings[12]
            , (com.ixvivio.community.nextpage.MyShimmerRecy) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clearing the root's tag removes the marker used while mapping. setRootTag then records
        // this binding on root so the view can be looked up later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with 0x1, the only flag this class defines.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. That includes the initial all-ones value until
            // the constructor's invalidateAll narrows it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id is matched to one typed setter, and the cast throws ClassCastException if the
        // object has another type. An unknown id leaves variableSet false, so the caller can tell
        // the variable was not accepted.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightNewDetailsVM) variable);
        }
        else if (BR.ac == variableId) {
            // Both ac and context take a WorkDetailNewActivity, so the same activity instance may
            // be passed for each.
            setAc((com.ixvivio.community.activity.WorkDetailNewActivity) variable);
        }
        else if (BR.context == variableId) {
            setContext((com.ixvivio.community.activity.WorkDetailNewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm) {
        // Only stores the reference in the field declared by the superclass.
        this.mVm = Vm;
    }

    public void setAc(@Nullable com.ixvivio.community.activity.WorkDetailNewActivity Ac) {
        this.mAc = Ac;
    }

    public void setContext(@Nullable com.ixvivio.community.activity.WorkDetailNewActivity Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observed field can report a change, so every call
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under one lock ensures that an invalidateAll running on
        // another thread is not lost between the read and the clear.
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
