/*
 * Concrete binding that maps five views: the SmartRefreshLayout root, content, appBar and the
 * roots of two included layouts. Each included root is wrapped by its own binding's bind when
 * present. There are no variables or observables. The first executeBindings, driven by flag 0x1
 * from invalidateAll, turns on the refresh layout's header and footer option once.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTestPageContextBindingImpl extends ActivityTestPageContextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all five slots come from the layout's own tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @Nullable
    private final com.ixvivio.community.databinding.ContentScrollingBinding mboundView1;
    @Nullable
    private final com.ixvivio.community.databinding.Motion09CoordinatorlayoutHeaderBinding mboundView11;

    public ActivityTestPageContextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 root, 1 content, 2 appBar, and 3 and 4 the roots of the
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTestPageContextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            );
        this.appBar.setTag(null);
        this.content.setTag(null);
        this.smartRefreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        this.smartRefreshLayout.setTag(null);
        // The included roots arrive as plain views. Each is wrapped with its own bind only when
        // its slot is non-null; otherwise the field stays null.
        this.mboundView1 = bindings[4] != null ? com.ixvivio.community.databinding.ContentScrollingBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView11 = bindings[3] != null ? com.ixvivio.community.databinding.Motion09CoordinatorlayoutHeaderBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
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
        boolean variableSet = true;
            // Reports every id as accepted without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so that a concurrent invalidateAll
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x1, so this call runs on the first pass after
        // construction and again only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.smartRefreshLayout, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
