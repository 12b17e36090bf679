/*
 * Fills the city select dialog's view fields from its inflated layout. The constructor asks
 * mapBindings to place the root and 18 id-bearing views into an array, casts each slot to the type
 * that the parent constructor expects, and then tags the root with this binding. The layout has no
 * variables or observables, so invalidateAll and executeBindings only set and clear one dirty
 * flag.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.R;

public class DialogCitySelectBindingImpl extends DialogCitySelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of this table. For example, R.id.tv_tip maps to slot 18, which is
        // cast to TextView in the last super argument and becomes tvTip.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_foreign, 2);
        sViewsWithIds.put(R.id.btn_inland, 3);
        sViewsWithIds.put(R.id.iv_res_city, 4);
        sViewsWithIds.put(R.id.iv_res_country, 5);
        sViewsWithIds.put(R.id.iv_res_province, 6);
        sViewsWithIds.put(R.id.lay_city, 7);
        sViewsWithIds.put(R.id.lay_country, 8);
        sViewsWithIds.put(R.id.lay_province, 9);
        sViewsWithIds.put(R.id.rv_city, 10);
        sViewsWithIds.put(R.id.rv_foreign, 11);
        sViewsWithIds.put(R.id.rv_province, 12);
        sViewsWithIds.put(R.id.tag_foreign, 13);
        sViewsWithIds.put(R.id.tag_inland, 14);
        sViewsWithIds.put(R.id.tv_res_city, 15);
        sViewsWithIds.put(R.id.tv_res_country, 16);
        sViewsWithIds.put(R.id.tv_res_province, 17);
        sViewsWithIds.put(R.id.tv_tip, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogCitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the root plus the 18 mapped ids. Adding a view id to the table also
        // requires raising this count and adding a matching argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view's real class in the layout. For example, slot 13 is
        // cast only to View, while slot 10 must be a RecyclerView, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding, so later lookups on the
        // root return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Raises the single flag under the lock and requests a rebind, which runs executeBindings
        // later.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because the constructor's
        // invalidateAll leaves 0x1 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock. No view depends on a flag, so nothing else needs
        // updating.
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
