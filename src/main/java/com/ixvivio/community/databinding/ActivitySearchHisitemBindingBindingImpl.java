/*
 * Connects a search-history row to its item and presenter: the title shows the item's name, and
 * taps on the row and on the delete icon both go to the presenter's onItemClick. Setters store a
 * value, OR a bit into mDirtyFlags and call requestRebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose bits are set. Click listeners are made
 * once in the constructor and attached on the first full rebind. They read mPresenter and mItem at
 * click time through _internalCallbackOnClick, so a new presenter needs no rebind.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;

public class ActivitySearchHisitemBindingBindingImpl extends ActivitySearchHisitemBindingBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the head portrait is found by id, at slot 3. Slots 0 to 2 are filled by mapBindings
        // from the views' binding tags, which is why those three views get setTag(null) in the
        // constructor.
        sViewsWithIds.put(R.id.iv_head_portrait, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback146;
    /**
     * Each OnClickListener carries a source id, 1 for the row and 2 for the delete icon, and hands
     * it back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback145;

    public ActivitySearchHisitemBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchHisitemBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemRoot.setTag(null);
        this.tvDelBtn.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback145 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It passes both the 0x6 title mask and the 0x4
                // listener mask, so every view is set on the next executeBindings.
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
        // Reports false for ids other than presenter or item. A value of the wrong type for a
        // matched id makes the cast throw ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so changing the presenter updates no
            // view; the new value is only seen at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the next executeBindings resets the title from the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String tvTitle1 = null;
        com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType item = mItem;

        // Example: after setItem alone, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero, the name is
        // read; since 0x2 & 0x4 is zero, the listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            // read item != null ? item.name : null
            tvTitle1 = ((item) != null) ? item.getName() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemRoot.setOnClickListener(mCallback145);
            // The delete icon gets its listener through DatabindKt.bind_clickDelay, while the row
            // uses a plain setOnClickListener.
            DatabindKt.bind_clickDelay(this.tvDelBtn, mCallback146);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitle1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both branches make the same call, presenter.onItemClick(view, item), so the presenter
        // tells the row from the delete icon only by the View it receives. A null presenter makes
        // the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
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
