/*
 * Binds a TargetEntity and an ItemClickPresenter to a list row made of an image view, a name
 * TextView, a background View and a clickable ConstraintLayout root. Setters and observable change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, reads only the observables whose groups are dirty, re-registers listeners on them
 * and updates just the matching views. A click on the root passes through mCallback5 to
 * _internalCallbackOnClick, which hands the view and the current item to the presenter.
 * mDirtyFlags is shared state, guarded by synchronizing on this instance.
 */
package com.ixvivio.newstartmap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;

public class ItemPlanDelBindingImpl extends ItemPlanDelBinding implements com.ixvivio.newstartmap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 4 makes mapBindings place cover_ll at bindings[4], which the constructor passes to
        // the superclass as the CardView.
        sViewsWithIds.put(R.id.cover_ll, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemPlanDelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the tagged views at indices 0–3 plus cover_ll at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlanDelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, matching ids 0–3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once each view has been taken from the bindings array.
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is enough to refresh everything because every mask in executeBindings
                // (0x5f, 0x59, 0x52, 0x54) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this binding does not hold that
        // variable.
        if (BR.item == variableId) {
            setItem((com.ixvivio.newstartmap.entity.TargetEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.newstartmap.entity.TargetEntity Item) {
        // The field is assigned before flagging so the next executeBindings reads the new item;
        // 0x10 lies in the 0x59, 0x52 and 0x54 masks, so a new item refreshes the image,
        // background and name.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x20 is in none of the executeBindings masks, so a new presenter updates no view;
        // the click handler reads mPresenter when the click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 imageUrl, 1 select, 2 name, 3
        // imageType; returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemImageType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemImageUrl, int fieldId) {
        // Only a whole-object change marks the field dirty; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelect(androidx.databinding.ObservableBoolean ItemSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImageType(androidx.databinding.ObservableField<java.lang.String> ItemImageType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrlGet = null;
        boolean itemSelectGet = false;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        androidx.databinding.ObservableBoolean itemSelect = null;
        java.lang.String itemNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemImageUrl = null;
        java.lang.String itemImageTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemImageType = null;
        com.ixvivio.newstartmap.entity.TargetEntity item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        int itemSelectViewAndroidDrawableSelectItemDrawableUnselectItem = 0;
        android.graphics.drawable.Drawable itemSelectViewAndroidDrawableBoxCardSelectViewAndroidDrawableBoxCardUnselect = null;

        // 0x5f covers flags 0–4 and 6, so a change to the presenter alone skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // URL and type share one group because both feed map_url, so a change to either
            // rereads both.
            if ((dirtyFlags & 0x59L) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                        // read item.imageType
                        itemImageType = item.getImageType();
                    }
                    // Re-registering on each pass moves the listeners onto the current item's
                    // observables after the item is replaced.
                    updateRegistration(0, itemImageUrl);
                    updateRegistration(3, itemImageType);


                    if (itemImageUrl != null) {
                        // read item.imageUrl.get()
                        itemImageUrlGet = itemImageUrl.get();
                    }
                    if (itemImageType != null) {
                        // read item.imageType.get()
                        itemImageTypeGet = itemImageType.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.select
                        itemSelect = item.getSelect();
                    }
                    // Registration id 1 routes later select changes to onChangeItemSelect.
                    updateRegistration(1, itemSelect);


                    if (itemSelect != null) {
                        // read item.select.get()
                        itemSelectGet = itemSelect.get();
                    }
                // Bits 0x80 and 0x100 record which drawable branch was taken; they are set only on
                // the local copy.
                if((dirtyFlags & 0x52L) != 0) {
                    // For example, select true sets 0x100 and picks bg_box_card_select; false or a
                    // missing item sets 0x80 and picks bg_box_card_unselect.
                    if(itemSelectGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.select.get() ? @drawable/bg_box_card_select : @drawable/bg_box_card_unselect
                    itemSelectViewAndroidDrawableSelectItemDrawableUnselectItem = ((itemSelectGet) ? (R.drawable.bg_box_card_select) : (R.drawable.bg_box_card_unselect));
                    // load the chosen background drawable
                    itemSelectViewAndroidDrawableBoxCardSelectViewAndroidDrawableBoxCardUnselect = AppCompatResources.getDrawable(mboundView3.getContext(), itemSelectViewAndroidDrawableSelectItemDrawableUnselectItem);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    // Registration id 2 routes later name changes to onChangeItemName.
                    updateRegistration(2, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameGet = itemName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x59L) != 0) {

            // Either string may be null when the item or its field is null, and map_url receives
            // it as is.
            com.ixvivio.newstartmap.bind.BindUtilsKt.map_url(this.imageView3, itemImageUrlGet, itemImageTypeGet);
        }
        // The listener is attached only on a full invalidation, since mCallback5 never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // A null name is passed through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The background is replaced only when the select group or the item is dirty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, itemSelectViewAndroidDrawableBoxCardSelectViewAndroidDrawableBoxCardUnselect);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.newstartmap.entity.TargetEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is ignored; the item may still be null when it is forwarded.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.imageUrl
        flag 1 (0x2L): item.select
        flag 2 (0x4L): item.name
        flag 3 (0x8L): item.imageType
        flag 4 (0x10L): item
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): item.select.get() ? @drawable/bg_box_card_select : @drawable/bg_box_card_unselect
        flag 8 (0x100L): item.select.get() ? @drawable/bg_box_card_select : @drawable/bg_box_card_unselect
    flag mapping end*/
}
