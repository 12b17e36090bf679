/*
 * Turns the root LinearLayout of item_add_img into a click target that forwards to the presenter.
 * The setters store the presenter or item, set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock. Only the 0x4 bit, set by invalidateAll, attaches the
 * click listener, so that happens once after construction or a full invalidate. On a click,
 * mCallback264 calls _internalCallbackOnClick, which reads mPresenter and mItem at that moment.
 * Later setter calls therefore take effect on the next click without any view update.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ItemAddImgBindingImpl extends ItemAddImgBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback264;

    public ItemAddImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a single slot, index 0 for the root, because sIncludes and
        // sViewsWithIds are both null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAddImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback264 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the next executeBindings sees exactly 0x4 and
                // reattaches the listener. This also replaces the all-ones start value of
                // mDirtyFlags.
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
        if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.ImgAddEntity) variable);
        }
        else {
            // A false result tells the caller the id names no variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ixvivio.community.model.entity.ImgAddEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
        com.ixvivio.community.model.entity.ImgAddEntity Item = mItem;

        // Example: after setPresenter alone, dirtyFlags is 0x1, and 0x1 & 0x4 is 0, so nothing
        // here runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback264);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // item
        com.ixvivio.community.model.entity.ImgAddEntity Item = mItem;

        PresenterJavaLangObjectNull = (Presenter) != (null);
        // With no presenter the click is dropped; a null item is still passed on as is.
        if (PresenterJavaLangObjectNull) {
            Presenter.onItemClick(callbackArg_0, Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
