/*
 * Implements the binding for the search-type row, whose two text views show the address and title
 * of the PoiBean nested in an MpSearchTypesEntity. Setters record dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then applies only the updates
 * those bits select. A single click listener on rlItem routes back through
 * _internalCallbackOnClick, which hands the clicked view and the whole entity, not its PoiBean, to
 * the presenter.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemMapPoiSelectBindTypeLayoutBindingImpl extends ItemMapPoiSelectBindTypeLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are placed at slots 3 and 4 of the bindings array the
        // constructor reads; slots 0 to 2 are the expression views.
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
    }
    /**
     * Created once with source id 1 and reused whenever a full refresh reattaches it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMapPoiSelectBindTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers every slot from 0 to 4 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMapPoiSelectBindTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rlItem.setTag(null);
        this.tvLocationDetail.setTag(null);
        this.tvLocationName.setTag(null);
        // Records this binding on root so that a later bind of the same view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with 0x4. Because 0x4 lies in both the 0x6
                // and 0x4 tests, one pass sets both texts and the listener.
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
            setItem((com.ixvivio.community.model.entity.MpSearchTypesEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view depends on bit 0x1, so the rebind requested here changes nothing visible;
            // the new presenter takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ixvivio.community.model.entity.MpSearchTypesEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is caught by the 0x6 test, so both texts are recomputed from the new entity.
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
            // Reading and clearing together under the lock means bits set by setters on another
            // thread during this pass survive for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.ixvivio.community.model.entity.MpSearchTypesEntity item = mItem;
        // Example: mask 0x2 after setItem gives 0x2 & 0x6 = 0x2, so the texts update; mask 0x1
        // after setPresenter gives 0, so they stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // read item.getPoiBean()
                com.ixvivio.community.model.entity.PoiBean itemPoiBean = null;
                // read item.getPoiBean()!=null
                boolean ItemPoiBeanNull = false;
                // read item.poiBean.address
                java.lang.String itemPoiBeanAddress = null;
                // read item.poiBean.title
                java.lang.String itemPoiBeanTitle = null;
                // read item
                if (item != null) {
                    // read item.getPoiBean()
                    itemPoiBean = item.getPoiBean();
                }
                // read item.getPoiBean()!=null
                ItemPoiBeanNull = (itemPoiBean)!=(null);
                // Both strings stay null unless the entity and its PoiBean are present. For
                // example, an entity whose getPoiBean() returns null blanks both text views.
                if (ItemPoiBeanNull) {
                    // read item.poiBean.address
                    itemPoiBeanAddress = itemPoiBean.getAddress();
                    // read item.poiBean.title
                    itemPoiBeanTitle = itemPoiBean.getTitle();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationDetail, itemPoiBeanAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, itemPoiBeanTitle);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Reached only on a full refresh; the callback looks up mPresenter on each click, so
            // presenter changes need no new listener.
            this.rlItem.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // The whole entity is passed on, and it is read at click time rather than at bind time.
        com.ixvivio.community.model.entity.MpSearchTypesEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // A click with no presenter set does nothing; sourceId is ignored because this binding has
        // one callback.
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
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
