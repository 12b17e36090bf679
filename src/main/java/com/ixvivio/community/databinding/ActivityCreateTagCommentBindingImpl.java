/*
 * Builds the concrete binding for the tag-comment layout, whose ConstraintLayout root holds 26
 * mapped views: progress bars, a MentionEditText, five images, layouts, two lists, a toolbar, text
 * views and a LoadingAnimView. The constructor lets mapBindings fill a 27-slot array and passes
 * each slot to the parent constructor with a cast to the type that parent expects. A single dirty
 * flag, guarded by this object's lock, tracks whether a rebind is pending. The vm variable, a
 * CreateTagCommentVm, is only stored.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityCreateTagCommentBindingImpl extends ActivityCreateTagCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 26, and slot 0 is the root. Adding a view to the
        // layout means adding an id here, raising the array size and adding a constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_compat_progress_bar, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.content_loading_progress_bar, 3);
        sViewsWithIds.put(R.id.edt_title, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.img2, 6);
        sViewsWithIds.put(R.id.img3, 7);
        sViewsWithIds.put(R.id.img4, 8);
        sViewsWithIds.put(R.id.img5, 9);
        sViewsWithIds.put(R.id.layout2, 10);
        sViewsWithIds.put(R.id.layout_at, 11);
        sViewsWithIds.put(R.id.layout_motion, 12);
        sViewsWithIds.put(R.id.layout_rs, 13);
        sViewsWithIds.put(R.id.rec, 14);
        sViewsWithIds.put(R.id.rec_at, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.text_view28, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.toggle, 19);
        sViewsWithIds.put(R.id.tool_bar, 20);
        sViewsWithIds.put(R.id.tv_bg_edit, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_rating, 23);
        sViewsWithIds.put(R.id.tv_rating_num, 24);
        sViewsWithIds.put(R.id.view, 25);
        // name_load takes the last slot, 26, even though the parent constructor places it between
        // layout_rs and rec.
        sViewsWithIds.put(R.id.name_load, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCreateTagCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root slot plus the 26 mapped ids. If this count were too small, the highest
        // slots could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCreateTagCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot numbers. For example,
        // slot 26 (name_load) is passed right after slot 13 (layout_rs) and before slot 14 (rec).
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (com.ixvivio.community.view.mention.edit.MentionEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ixvivio.community.view.widget.RSoftInputLayout2) bindings[13]
            , (com.ixvivio.community.view.widget.LoadingAnimView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the inflation tag from the root before setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole binding, because no expressions are bound.
                mDirtyFlags = 0x1L;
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
        // Only BR.vm is recognised, and its value must be a CreateTagCommentVm or null. Other ids
        // return false.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.tag.CreateTagCommentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.tag.CreateTagCommentVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, which leaves hasPendingBindings
            // false once this pass has run.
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
