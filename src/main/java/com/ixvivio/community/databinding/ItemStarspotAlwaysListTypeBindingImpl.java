/*
 * Binds one list row to a MarkAlwaysLocationTypesEntity. It reads the entity's nested
 * MarkPointViewEntity, pushes that entity's six ObservableField<String> values into the row's
 * image and text views, and forwards row clicks to an ItemClickPresenter. All state lives in one
 * bit mask, mDirtyFlags. Setters, field-change callbacks and invalidateAll set bits under the
 * object lock and request a rebind. executeBindings later takes and clears the mask and refreshes
 * only the views whose bits are set. During binding each observable field is re-registered under a
 * local id from 0 to 5, so a later set() on it comes back through onFieldChange and marks only its
 * own bit.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

public class ItemStarspotAlwaysListTypeBindingImpl extends ItemStarspotAlwaysListTypeBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings put the view with R.id.line into slot 8. That view receives no bound value
     * here and is only handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 8);
    }
    /**
     * -1L sets every bit, so nothing counts as clean before the first pass. The constructor's
     * invalidateAll then overwrites it with 0x100 instead of OR-ing into it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback328;

    public ItemStarspotAlwaysListTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects nine views, in slots 0 to 8, from the inflated root into an array. The private
        // constructor unpacks that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStarspotAlwaysListTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids, one for each ObservableField registered in
        // executeBindings (ids 0 to 5).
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
        // Clears each bound view's tag now that the view is held in a field.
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
        mCallback328 = new OnClickListener(this, 1);
        // Schedules the first full bind. That bind is also the pass that attaches mCallback328 to
        // layout_2.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 0x100. Every mask tested in executeBindings includes 0x100,
     * so the next pass re-reads all six fields and reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit remains set, that is, between a change and the executeBindings
     * pass that clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. Any id other than item or presenter returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity) variable);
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
     * Stores the new item and sets bit 0x40. Every field mask, from 0x141 through 0x160, contains
     * 0x40, so the next pass re-reads all six fields from the new item's entity and moves the
     * listeners to them.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, which no read or view update tests. The presenter is read only when a click
     * arrives, so a new presenter takes effect on the next click without any view being rewritten.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Routes a change notification by the local id that updateRegistration gave the observable in
     * executeBindings. An id outside 0 to 5 returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntityImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemEntityWantNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEntityWorkNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemEntityDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemEntityTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemEntityLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the notification carries BR._all, the id sent for a whole-value
     * change. Returning true makes the base class request a rebind; any other field id is ignored.
     */
    private boolean onChangeItemEntityImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemEntityImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for wantNoTxt: bit 0x2, which drives textView44.
     */
    private boolean onChangeItemEntityWantNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemEntityWantNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for workNoTxt: bit 0x4, which drives textView45.
     */
    private boolean onChangeItemEntityWorkNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemEntityWorkNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for distance: bit 0x8, which drives textView47's text and the visibility of
     * both point and textView47.
     */
    private boolean onChangeItemEntityDistance(androidx.databinding.ObservableField<java.lang.String> ItemEntityDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for title: bit 0x10, which drives textView51.
     */
    private boolean onChangeItemEntityTitle(androidx.databinding.ObservableField<java.lang.String> ItemEntityTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for locationStr: bit 0x20, which drives textView46.
     */
    private boolean onChangeItemEntityLocationStr(androidx.databinding.ObservableField<java.lang.String> ItemEntityLocationStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads and re-registers the dirty fields into locals, then
     * writes each view whose mask meets the snapshot. A view whose bits are clean keeps its
     * previous content.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the mask under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as 0, which is View.VISIBLE. It only reaches the views when the distance mask
        // 0x148 is set, and that is also the only case in which it is computed.
        int ItemEntityDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemEntityImageUrl = null;
        com.ixvivio.community.model.entity.MarkPointViewEntity itemEntity = null;
        java.lang.String javaLangStringItemEntityImageUrlGet = null;
        java.lang.String javaLangStringItemEntityWantNoTxtGet = null;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> itemEntityWantNoTxt = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityWorkNoTxt = null;
        java.lang.String javaLangStringItemEntityDistanceGet = null;
        java.lang.String javaLangStringItemEntityWorkNoTxtGet = null;
        java.lang.String javaLangStringItemEntityLocationStrGet = null;
        java.lang.String javaLangStringItemEntityTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityDistance = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityTitle = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityLocationStr = null;

        // 0x17f covers bits 0 to 6 plus 0x100. A presenter-only change (0x80) therefore skips
        // every field read.
        if ((dirtyFlags & 0x17fL) != 0) {


            // A null item leaves itemEntity null. Every field and string below then stays null,
            // and null is what reaches the views.
            if (item != null) {
                // read item.entity
                itemEntity = item.getEntity();
            }


            // 0x141 is imageUrl (0x1) | item (0x40) | full pass (0x100). For example, after
            // setItem the snapshot is 0x40, and 0x40 & 0x141 is nonzero, so the image is reloaded.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (itemEntity != null) {
                        // read item.entity.imageUrl
                        itemEntityImageUrl = itemEntity.getImageUrl();
                    }
                    // Moves the id-0 listener onto the current imageUrl field, or drops it when
                    // the field is null. This also stops listening to the field of a previously
                    // bound item.
                    updateRegistration(0, itemEntityImageUrl);


                    if (itemEntityImageUrl != null) {
                        // read item.entity.imageUrl.get()
                        javaLangStringItemEntityImageUrlGet = itemEntityImageUrl.get();
                    }
            }
            // Same shape for wantNoTxt under local id 1, with mask 0x142 = 0x2 | 0x40 | 0x100.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (itemEntity != null) {
                        // read item.entity.wantNoTxt
                        itemEntityWantNoTxt = itemEntity.getWantNoTxt();
                    }
                    updateRegistration(1, itemEntityWantNoTxt);


                    if (itemEntityWantNoTxt != null) {
                        // read item.entity.wantNoTxt.get()
                        javaLangStringItemEntityWantNoTxtGet = itemEntityWantNoTxt.get();
                    }
            }
            // Same shape for workNoTxt under local id 2, with mask 0x144.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (itemEntity != null) {
                        // read item.entity.workNoTxt
                        itemEntityWorkNoTxt = itemEntity.getWorkNoTxt();
                    }
                    updateRegistration(2, itemEntityWorkNoTxt);


                    if (itemEntityWorkNoTxt != null) {
                        // read item.entity.workNoTxt.get()
                        javaLangStringItemEntityWorkNoTxtGet = itemEntityWorkNoTxt.get();
                    }
            }
            // distance uses local id 3 and mask 0x148. Besides its text, it yields one visibility
            // value shared by two views.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (itemEntity != null) {
                        // read item.entity.distance
                        itemEntityDistance = itemEntity.getDistance();
                    }
                    updateRegistration(3, itemEntityDistance);


                    // A null field leaves the string null, and the length step treats null as 0.
                    // So null and "" both hide point and textView47; for example, "12" has length
                    // 2 and shows them.
                    if (itemEntityDistance != null) {
                        // read item.entity.distance.get()
                        javaLangStringItemEntityDistanceGet = itemEntityDistance.get();
                    }


                    // read item.entity.distance.get().length()
                    java.lang.Integer javaLangStringItemEntityDistanceLength = (javaLangStringItemEntityDistanceGet != null) ? javaLangStringItemEntityDistanceGet.length() : 0;


                    // read item.entity.distance.get().length() == 0
                    boolean ItemEntityDistanceJavaLangStringIsEmpty = (javaLangStringItemEntityDistanceLength) == (0);
                // Records the emptiness outcome in the local snapshot only: 0x400 when empty,
                // 0x200 otherwise. mDirtyFlags is not touched.
                if((dirtyFlags & 0x148L) != 0) {
                    if(ItemEntityDistanceJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.entity.distance.get().length() == 0 ? View.GONE : View.VISIBLE
                    ItemEntityDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE = (ItemEntityDistanceJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // title uses local id 4 and mask 0x150, and its value goes to textView51.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (itemEntity != null) {
                        // read item.entity.title
                        itemEntityTitle = itemEntity.getTitle();
                    }
                    updateRegistration(4, itemEntityTitle);


                    if (itemEntityTitle != null) {
                        // read item.entity.title.get()
                        javaLangStringItemEntityTitleGet = itemEntityTitle.get();
                    }
            }
            // locationStr uses local id 5 and mask 0x160, and its value goes to textView46.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (itemEntity != null) {
                        // read item.entity.locationStr
                        itemEntityLocationStr = itemEntity.getLocationStr();
                    }
                    updateRegistration(5, itemEntityLocationStr);


                    if (itemEntityLocationStr != null) {
                        // read item.entity.locationStr.get()
                        javaLangStringItemEntityLocationStrGet = itemEntityLocationStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on passes that carry 0x100. The same listener stays on the view across
            // later item changes, because the item is read at click time.
            this.layout_2.setOnClickListener(mCallback328);
        }
        // point and textView47 always receive the same visibility value, so the marker and the
        // distance text appear and disappear together.
        if ((dirtyFlags & 0x148L) != 0) {

            this.point.setVisibility(ItemEntityDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, javaLangStringItemEntityDistanceGet);
            this.textView47.setVisibility(ItemEntityDistanceJavaLangStringIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Hands the URL string, which may be null, to
            // DatabindKt.com_image_url_crop_default_spot for shapeableImageView2.
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.shapeableImageView2, javaLangStringItemEntityImageUrlGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // textView44 shows wantNoTxt, while textView45, textView46 and textView51 show
            // workNoTxt, locationStr and title. Each write is guarded by the same mask as the read
            // that produced its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, javaLangStringItemEntityWantNoTxtGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, javaLangStringItemEntityWorkNoTxtGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, javaLangStringItemEntityLocationStrGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, javaLangStringItemEntityTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.entity.MarkAlwaysLocationTypesEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is ignored because mCallback328 is the only callback. Presenter and item are
        // copied into locals once, so both come from the same moment. Without a presenter the
        // click is dropped; a null item is still passed to onItemClick.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.entity.imageUrl
        flag 1 (0x2L): item.entity.wantNoTxt
        flag 2 (0x4L): item.entity.workNoTxt
        flag 3 (0x8L): item.entity.distance
        flag 4 (0x10L): item.entity.title
        flag 5 (0x20L): item.entity.locationStr
        flag 6 (0x40L): item
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): item.entity.distance not empty
        flag 10 (0x400L): item.entity.distance empty
    flag mapping end*/
}
