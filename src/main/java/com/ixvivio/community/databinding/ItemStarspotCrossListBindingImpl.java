/*
 * Binds one list row directly to a MarkPointViewEntity, pushing its six ObservableField<String>
 * values into an image, five text views and a marker's visibility, and forwards row clicks to an
 * ItemClickPresenter. Setters, field callbacks and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings snapshots and clears those bits, reads only
 * the dirty fields, re-registers each under local ids 0 to 5, then updates the matching views. The
 * local id order differs from the nested-entity binding: title takes id 1 and distance takes id 4.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.generated.callback.OnClickListener;

public class ItemStarspotCrossListBindingImpl extends ItemStarspotCrossListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with R.id.line into slot 8 of the bindings array. It has no bound
        // expression and is only passed to the base constructor.
        sViewsWithIds.put(R.id.line, 8);
    }
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll overwrites the mask with
     * 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ItemStarspotCrossListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers nine views, slots 0 to 8, into an array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStarspotCrossListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the six local observable ids (0 to 5) registered in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each bound view's tag once it is stored in a field.
        this.layout_2.setTag(null);
        this.point.setTag(null);
        this.shapeableImageView2.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.textView46.setTag(null);
        this.textView47.setTag(null);
        this.textView51.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Queues the first full pass, which also attaches mCallback48.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 outright. Every read and write mask below contains 0x100, so a
                // full pass refreshes every view and reattaches the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any change until executeBindings zeroes the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than item and presenter, so callers can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.MarkPointViewEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every field mask (0x141 to 0x160). A new item therefore causes all six
     * fields to be read from it and listened to in place of the old ones.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no mask below, so changing the presenter rewrites no view. The click
     * path reads mPresenter fresh on each click.
     */
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids passed to updateRegistration. They do not follow the
        // view order, for example id 1 is title and id 4 is distance.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemWantNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemWorkNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemImageUrl, int fieldId) {
        // Only BR._all, the whole-value change, marks bit 0x1 and returns true so that a rebind is
        // requested. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * title: bit 0x2, shown in textView51.
     */
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * wantNoTxt: bit 0x4, shown in textView44.
     */
    private boolean onChangeItemWantNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemWantNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * workNoTxt: bit 0x8, shown in textView45.
     */
    private boolean onChangeItemWorkNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemWorkNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * distance: bit 0x10. It drives textView47's text and the visibility of point and textView47.
     */
    private boolean onChangeItemDistance(androidx.databinding.ObservableField<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * locationStr: bit 0x20, shown in textView46.
     */
    private boolean onChangeItemLocationStr(androidx.databinding.ObservableField<java.lang.String> ItemLocationStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads all dirty values into locals first and writes views afterwards. Each write is guarded
     * by the same mask as the read that produced its value, so clean views are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock. Bits set by a change during this pass survive
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 equals View.VISIBLE. The value is only used when mask 0x150 is set, and that is also
        // when it is computed.
        int ItemDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        com.ixvivio.community.model.entity.MarkPointViewEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemWantNoTxt = null;
        java.lang.String javaLangStringItemImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        androidx.databinding.ObservableField<java.lang.String> itemLocationStr = null;
        java.lang.String javaLangStringItemWorkNoTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemWorkNoTxt = null;
        androidx.databinding.ObservableField<java.lang.String> itemImageUrl = null;
        java.lang.String javaLangStringItemLocationStrGet = null;
        java.lang.String javaLangStringItemTitleGet = null;
        ItemClickPresenter presenter = mPresenter;
        java.lang.String javaLangStringItemDistanceGet = null;
        java.lang.String javaLangStringItemWantNoTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemDistance = null;

        // 0x17f is bits 0 to 6 plus 0x100, which leaves out presenter (0x80). A presenter-only
        // change goes straight to the write phase and matches no view.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 = imageUrl (0x1) | item (0x40) | full pass (0x100). For example, a set() on
            // imageUrl gives 0x1 and reloads only the image.
            if ((dirtyFlags & 0x141L) != 0) {

                    // A null item leaves every field, and so every string, null; null is then
                    // written to the views.
                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                    }
                    // Points the id-0 listener at the current imageUrl field, or removes it when
                    // that field is null.
                    updateRegistration(0, itemImageUrl);


                    if (itemImageUrl != null) {
                        // read item.imageUrl.get()
                        javaLangStringItemImageUrlGet = itemImageUrl.get();
                    }
            }
            // title uses id 1 and mask 0x142.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        javaLangStringItemTitleGet = itemTitle.get();
                    }
            }
            // wantNoTxt uses id 2 and mask 0x144.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (item != null) {
                        // read item.wantNoTxt
                        itemWantNoTxt = item.getWantNoTxt();
                    }
                    updateRegistration(2, itemWantNoTxt);


                    if (itemWantNoTxt != null) {
                        // read item.wantNoTxt.get()
                        javaLangStringItemWantNoTxtGet = itemWantNoTxt.get();
                    }
            }
            // workNoTxt uses id 3 and mask 0x148.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (item != null) {
                        // read item.workNoTxt
                        itemWorkNoTxt = item.getWorkNoTxt();
                    }
                    updateRegistration(3, itemWorkNoTxt);


                    if (itemWorkNoTxt != null) {
                        // read item.workNoTxt.get()
                        javaLangStringItemWorkNoTxtGet = itemWorkNoTxt.get();
                    }
            }
            // distance uses id 4 and mask 0x150. A null field, a null string and "" all count as
            // length 0 and hide the views, while for example "5" has length 1 and shows them.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (item != null) {
                        // read item.distance
                        itemDistance = item.getDistance();
                    }
                    updateRegistration(4, itemDistance);


                    if (itemDistance != null) {
                        // read item.distance.get()
                        javaLangStringItemDistanceGet = itemDistance.get();
                    }


                    // read item.distance.get().length()
                    java.lang.Integer javaLangStringItemDistanceLength = (javaLangStringItemDistanceGet != null) ? javaLangStringItemDistanceGet.length() : 0;


                    // read item.distance.get().length() == 0
                    boolean ItemDistanceJavaLangStringIsEmpty = (javaLangStringItemDistanceLength) == (0);
                // Adds 0x400 for empty or 0x200 for non-empty to the local snapshot only.
                if((dirtyFlags & 0x150L) != 0) {
                    if(ItemDistanceJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.distance.get().length() == 0 ? View.GONE : View.VISIBLE
                    ItemDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE = (ItemDistanceJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // locationStr uses id 5 and mask 0x160.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (item != null) {
                        // read item.locationStr
                        itemLocationStr = item.getLocationStr();
                    }
                    updateRegistration(5, itemLocationStr);


                    if (itemLocationStr != null) {
                        // read item.locationStr.get()
                        javaLangStringItemLocationStrGet = itemLocationStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Set only on passes that carry 0x100. The listener object never changes, and it reads
            // the current item when clicked.
            this.layout_2.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // point and textView47 share one visibility value, so both are hidden or shown
            // together according to distance.
            this.point.setVisibility(ItemDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, javaLangStringItemDistanceGet);
            this.textView47.setVisibility(ItemDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Passes the possibly null URL string to DatabindKt.com_image_url_crop_default_spot
            // for shapeableImageView2.
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.shapeableImageView2, javaLangStringItemImageUrlGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, javaLangStringItemWantNoTxtGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, javaLangStringItemWorkNoTxtGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, javaLangStringItemLocationStrGet);
        }
        // textView51 shows title under 0x142, which is the mask of local id 1 and not the 0x150
        // used by the nested-entity binding.
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, javaLangStringItemTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.entity.MarkPointViewEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. Presenter and item are read
        // once into locals; with no presenter the click does nothing, and a null item is passed on
        // as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.imageUrl
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.wantNoTxt
        flag 3 (0x8L): item.workNoTxt
        flag 4 (0x10L): item.distance
        flag 5 (0x20L): item.locationStr
        flag 6 (0x40L): item
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): item.distance not empty
        flag 10 (0x400L): item.distance empty
    flag mapping end*/
}
