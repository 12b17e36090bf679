/*
 * Connects the all-demo highlight layout to its fields without binding any data. The constructor
 * finds the root LinearLayout by tag and the fifteen children by id, passes the children to the
 * parent constructor and marks the binding dirty once. With no variables and no observed fields,
 * setVariable, onFieldChange and executeBindings do nothing beyond flag bookkeeping. The views
 * show whatever the layout and the caller put there.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public class ItemTodayHighlightBindLayoutAllDemoBindingImpl extends ItemTodayHighlightBindLayoutAllDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 15 of the bindings array, leaving slot 0 for the root. For
        // example, R.id.cb_my_favorite goes to slot 14, which the constructor passes on as
        // cbMyFavorite.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_portrait1, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.tv_title_2, 3);
        sViewsWithIds.put(R.id.follow_btn_in_list, 4);
        sViewsWithIds.put(R.id.iv_head_portrait, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_num_of_view, 7);
        sViewsWithIds.put(R.id.tv_create_time, 8);
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.tv_share_num, 11);
        sViewsWithIds.put(R.id.iv_comment, 12);
        sViewsWithIds.put(R.id.tv_comment_num, 13);
        sViewsWithIds.put(R.id.cb_my_favorite, 14);
        sViewsWithIds.put(R.id.tv_my_favorite_num, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemTodayHighlightBindLayoutAllDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemTodayHighlightBindLayoutAllDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The slot indices below follow the parent's
        // alphabetical parameter order, not the id map's order.
        super(bindingComponent, root, 0
            , (View) bindings[14]
            , (View) bindings[4]
            , (ImageView) bindings[9]
            , (View) bindings[12]
            , (View) bindings[5]
            , (View) bindings[1]
            , (View) bindings[10]
            , (View) bindings[13]
            , (View) bindings[8]
            , (View) bindings[15]
            , (View) bindings[7]
            , (View) bindings[11]
            , (View) bindings[6]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        // The root has no field in the parent class, so it is kept here. Only its tag is cleared
        // because the children were found by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single null flag. executeBindings only clears it.
                mDirtyFlags = 1L;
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
        // Reports success for every id while storing nothing, since this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
