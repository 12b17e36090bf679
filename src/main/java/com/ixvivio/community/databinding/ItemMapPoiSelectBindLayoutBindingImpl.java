/*
 * Implements the PoiBean row binding by mapping the inflated views, tracking changed variables in
 * a bit mask, and on each rebind copying the item's title and address into the two text views.
 * setPresenter and setItem store the value, set a dirty bit, notify property listeners and request
 * a rebind. executeBindings later takes and clears the mask under the instance lock and updates
 * only the views whose inputs changed. Row clicks go through one shared listener that calls
 * _internalCallbackOnClick, which forwards the clicked view and the current item to the presenter.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemMapPoiSelectBindLayoutBindingImpl extends ItemMapPoiSelectBindLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * image_view goes to slot 3 and linearLayout4 to slot 4 of the array the constructor unpacks;
     * slots 0 to 2 hold the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
    }
    /**
     * One listener with source id 1, built in the constructor and attached again on every full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMapPoiSelectBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, matching slots 0 to 4 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMapPoiSelectBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Stores this binding on the root view so that a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones start value. 0x4 matches both
                // the 0x6 text test and the 0x4 listener test, so the next pass refreshes every
                // view.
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
        // Dispatches by BR id. An unknown id returns false and changes nothing, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.PoiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so no view changes; the
            // presenter is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ixvivio.community.model.entity.PoiBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites both text views.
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
            // Copies and clears under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.ixvivio.community.model.entity.PoiBean item = mItem;
        // Example: calling both setters gives mask 0x3, and 0x3 & 0x6 = 0x2, so the texts refresh.
        // Calling only setPresenter gives 0x1 & 0x6 = 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // read item.title
                java.lang.String itemTitle = null;
                // read item.address
                java.lang.String itemAddress = null;
                // read item
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.address
                    itemAddress = item.getAddress();
                }
                // read [item != null ? item.address : null, item != null ? item.title : null]
                boolean ItemNull3 = (item) != (null);
                // read item != null ? item.address : null
                java.lang.String ItemAddressItemNull3 = null;
                // read item != null ? item.title : null
                java.lang.String ItemTitleItemNull3 = null;
                // A null item leaves both strings null, which empties the two text views.
                if (ItemNull3) {
                    ItemAddressItemNull3 = itemAddress;
                    ItemTitleItemNull3 = itemTitle;
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationDetail, ItemAddressItemNull3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, ItemTitleItemNull3);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh attaches the listener. A new presenter needs no reattachment
            // because the callback reads mPresenter at click time.
            this.rlItem.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // Read at click time, so the presenter gets the item currently set even before the next
        // rebind runs.
        com.ixvivio.community.model.entity.PoiBean item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the click is dropped; sourceId is not checked because only callback
        // 1 exists.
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
