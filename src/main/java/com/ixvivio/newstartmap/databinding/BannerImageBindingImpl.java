/*
 * Shows one PopUrlsEntity in a banner_image item by loading its url into the image through
 * map_image_url and writing its observable name to a text view. The bits in mDirtyFlags are 0x1
 * for item.name, 0x4 for the item and 0x8 for a full refresh. executeBindings takes and clears
 * them, re-reads item.name and re-registers slot 0 on it, and reloads the image only when the item
 * changed or everything did. A name change alone therefore updates just the text.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.BR;

public class BannerImageBindingImpl extends BannerImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup: the root, the image and the text view are all found through
        // their tags, filling the 3 slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BannerImageBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }
    private BannerImageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // One observable slot, used for item.name.
        super(
                bindingComponent,
                root,
                1,

                (ImageView) bindings[1]
        );
        this. image.setTag(null);

        this. mboundView0 = (RelativeLayout) bindings[0];
        this. mboundView0.setTag(null);

        this. mboundView2 = (TextView) bindings[2];
        this. mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
                // 0x8 is part of both masks, 0xd and 0xc, so a full pass sets both the image and
                // the text.
                mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.presenter == variableId) {
                setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
            }
            else if (BR.item == variableId) {
                setItem((com.ixvivio.newstartmap.entity.PopUrlsEntity) variable);
            }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference; no bit is set and no rebind is scheduled.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;

    }

    @Override
    public void setItem(@Nullable com.ixvivio.newstartmap.entity.PopUrlsEntity Item) {
        this.mItem = Item;

        // 0x4 makes the next pass re-read both the name and the url from the new item.
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }

        return false;
    }
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        // Only a whole-value change of item.name counts. Bit 0x1 then refreshes the text but not
        // the image.
        if (fieldId == BR._all) {
            synchronized (this) {
                            mDirtyFlags |= 0x1L;
            return true;
            }
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
            // Copying and clearing under the lock means a change arriving during a pass schedules
            // another pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        com.ixvivio.newstartmap.entity.PopUrlsEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        java.lang.String itemNameGet = null;
        java.lang.String itemUrl = null;

        // 0xd is the name, item or full-refresh bit. With a null item, itemName stays null and
        // updateRegistration drops the slot-0 listener, so the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                updateRegistration(0, itemName);

                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }

                // 0xc leaves out the name bit. For example, the dirty value 0x1 from a name change
                // gives 0x1 & 0xc = 0, so the url is not read and the image is not reloaded.
                if ((dirtyFlags & 0xcL) != 0 && item != null) {
                    // read item.url
                    itemUrl = item.getUrl();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // map_image_url receives a null url when the item is null.
                com.ixvivio.newstartmap.bind.BindUtilsKt.map_image_url(this.image, itemUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameGet);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
