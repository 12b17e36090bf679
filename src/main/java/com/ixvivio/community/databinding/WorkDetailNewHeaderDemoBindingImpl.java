/*
 * Builds the demo header binding from a tree whose root is a SkeletonLinearLayout. It looks up
 * seven views by id into an 8-slot array and hands them to the parent class. It binds no data:
 * setVariable accepts every id without storing anything, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag. The only state is mDirtyFlags, so hasPendingBindings
 * is true from invalidateAll until the next executeBindings.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.R;

public class WorkDetailNewHeaderDemoBindingImpl extends WorkDetailNewHeaderDemoBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Each id gets its own slot in the bindings array, from 1 to 7; slot 0 is left for the
            // root.
            sViewsWithIds.put(R.id.iv_head_portrait, 1);
            sViewsWithIds.put(R.id.tv_user_name, 2);
            sViewsWithIds.put(R.id.tv_content_take_photo_date, 3);
            sViewsWithIds.put(R.id.change_two, 4);
            sViewsWithIds.put(R.id.tv_title, 5);
            sViewsWithIds.put(R.id.tv_num_of_view, 6);
            sViewsWithIds.put(R.id.tv_photo_type, 7);
        }
        // views
        @NonNull
    private final github.hotstu.autoskeleton.SkeletonLinearLayout mboundView0;

        public WorkDetailNewHeaderDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The 8 covers the root in slot 0 plus the seven id slots above.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
        private WorkDetailNewHeaderDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 means no local fields are observed. Slots are passed in the order the parent
            // constructor declares its views, not in slot order: changeTwo comes from slot 4 and
            // ivHeadPortrait from slot 1.
            super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                );
            this.mboundView0 = (github.hotstu.autoskeleton.SkeletonLinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // Sets the single flag so hasPendingBindings reports a pass even though that pass
            // writes nothing.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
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
                // Returns true for any variable id even though nothing is stored or bound.
                return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // No view is written; clearing the flag is what makes hasPendingBindings return
                // false afterwards.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
