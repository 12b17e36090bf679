/*
 * Keeps the starspot row's views in step with an item and a click presenter. Setters and
 * observable-field changes set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes those bits, reads only the parts of item whose bits are set, and re-registers listeners on
 * the observables it read. It then pushes text, visibility and the image url into the views. Row
 * clicks go through mCallback207 to _internalCallbackOnClick, which reads presenter and item at
 * click time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemStarspotListBindingImpl extends ItemStarspotListBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only line is found by view id, at slot 9. The other bound views are located by
        // mapBindings through their tags, which is why line is never reset with setTag below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created once and reused for every item, since the callback reads mItem only when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback207;

    public ItemStarspotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 10 covers indexes 0 to 9, the largest being line at 9. mapBindings fills
        // the array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStarspotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one per item field watched in onFieldChange. The
        // casts must follow the base constructor's parameter order: index 0 is layout_2, 9 is
        // line, 7 is point, 1 is shapeableImageView2, and so on.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared once its view has been located. line was found by id, so it is
        // skipped.
        this.layout_2.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.point.setTag(null);
        this.shapeableImageView2.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.textView46.setTag(null);
        this.textView47.setTag(null);
        this.textView51.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view returns it.
        setRootTag(root);
        // listeners
        mCallback207 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the click listener and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x200, so this
                // single bit makes all sections run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. executeBindings clears the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so generic code can try
        // setVariable on any binding.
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
     * Flag 0x80 is part of every item mask (0x281, 0x282 and so on). A new item therefore re-reads
     * all seven fields and moves every listener to the new observables. requestRebind schedules
     * executeBindings rather than running it here.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * 0x100 is in none of the masks in executeBindings, so a new presenter changes no view. The
     * click callback picks it up from mPresenter on the next click.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemTypex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemWantNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemWorkNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemImageUrl, int fieldId) {
        // ObservableField and ObservableInt report a new value with BR._all. Only that id marks
        // imageUrl dirty; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTypex(androidx.databinding.ObservableInt ItemTypex, int fieldId) {
        // Bit 0x4 drives both the typex read and the visibility of mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWantNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemWantNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWorkNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemWorkNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.databinding.ObservableField<java.lang.String> ItemDistance, int fieldId) {
        // Bit 0x20 makes the next pass recompute textView47's text and the visibility of both
        // point and textView47.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationStr(androidx.databinding.ObservableField<java.lang.String> ItemLocationStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        int itemTypexGet = 0;
        int itemTypexMboundView2Visi = 0;
        // Read once into locals, so every section in this pass uses the same objects.
        com.ixvivio.community.model.entity.MarkPointViewEntity item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        boolean itemDistanceLengthPoi = false;
        int pointAndroidxDatabindingViewGoneViewVISIBLE = 0;
        java.lang.String itemWordNoTxt = null;
        java.lang.String itemTitle = null;
        androidx.databinding.ObservableInt itemTypex = null;
        androidx.databinding.ObservableField<java.lang.String> itemWantNoTxt = null;
        boolean itemTypexInt2DynamicUtilTry = false;
        java.lang.String itemDistance = null;
        androidx.databinding.ObservableField<java.lang.String> itemImageUrl1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemWorkNoTxt = null;
        androidx.databinding.ObservableField<java.lang.String> itemDistance1 = null;
        java.lang.String itemWantNoTxt1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemLocationStr = null;
        int itemDistanceLength = 0;
        java.lang.String itemLocationStr1 = null;

        // 0x2ff covers flags 0 to 7 plus 0x200, but not presenter's 0x100. A presenter-only change
        // therefore skips every item read.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 (new item) and 0x200 (invalidate all).
            // For imageUrl that gives 0x1|0x80|0x200 = 0x281.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl1 = item.getImageUrl();
                    }
                    // Moves slot 0's listener to the current observable. With a null item, null is
                    // registered, the slot has no listener, and imageUrl stays null.
                    updateRegistration(0, itemImageUrl1);


                    if (itemImageUrl1 != null) {
                        // read item.imageUrl.get()
                        itemImageUrl = itemImageUrl1.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle1 = item.getTitle();
                    }
                    updateRegistration(1, itemTitle1);


                    if (itemTitle1 != null) {
                        // read item.title.get()
                        itemTitle = itemTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (item != null) {
                        // read item.typex
                        itemTypex = item.getTypex();
                    }
                    updateRegistration(2, itemTypex);


                    // A null item or null typex leaves itemTypexGet at 0, which is not 2, so
                    // mboundView2 goes GONE. It is VISIBLE only for typex 2.
                    if (itemTypex != null) {
                        // read item.typex.get()
                        itemTypexGet = itemTypex.get();
                    }


                    // read item.typex.get() == 2
                    itemTypexInt2DynamicUtilTry = (((itemTypexGet) == (2)));
                if((dirtyFlags & 0x284L) != 0) {
                    if(itemTypexInt2DynamicUtilTry) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read item.typex.get() == 2 ? View.VISIBLE : View.GONE
                    itemTypexMboundView2Visi = ((itemTypexInt2DynamicUtilTry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (item != null) {
                        // read item.wantNoTxt
                        itemWantNoTxt = item.getWantNoTxt();
                    }
                    updateRegistration(3, itemWantNoTxt);


                    if (itemWantNoTxt != null) {
                        // read item.wantNoTxt.get()
                        itemWantNoTxt1 = itemWantNoTxt.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (item != null) {
                        // read item.workNoTxt
                        itemWorkNoTxt = item.getWorkNoTxt();
                    }
                    updateRegistration(4, itemWorkNoTxt);


                    if (itemWorkNoTxt != null) {
                        // read item.workNoTxt.get()
                        itemWordNoTxt = itemWorkNoTxt.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (item != null) {
                        // read item.distance
                        itemDistance1 = item.getDistance();
                    }
                    updateRegistration(5, itemDistance1);


                    // A null item, a null value or an empty string gives length 0, which hides
                    // point and textView47. A value such as "1.2 km" has length 6 and shows both.
                    if (itemDistance1 != null) {
                        // read item.distance.get()
                        itemDistance = itemDistance1.get();
                    }


                    // read item.distance.get().length(), 0 when null
                    itemDistanceLength = ((itemDistance) != (null) ? itemDistance.length() : 0);


                    // read item.distance.get().length() == 0
                    itemDistanceLengthPoi = ((itemDistanceLength) == (0));
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(itemDistanceLengthPoi) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read item.distance.get().length() == 0 ? View.GONE : View.VISIBLE
                    pointAndroidxDatabindingViewGoneViewVISIBLE = ((itemDistanceLengthPoi) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (item != null) {
                        // read item.locationStr
                        itemLocationStr = item.getLocationStr();
                    }
                    updateRegistration(6, itemLocationStr);


                    if (itemLocationStr != null) {
                        // read item.locationStr.get()
                        itemLocationStr1 = itemLocationStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on the first pass or after invalidateAll. The listener stays valid across
            // items because it reads mItem when clicked.
            this.layout_2.setOnClickListener(mCallback207);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.mboundView2.setVisibility(itemTypexMboundView2Visi);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // point and textView47 share one visibility value, so they always appear and hide
            // together.
            this.point.setVisibility(pointAndroidxDatabindingViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, itemDistance);
            this.textView47.setVisibility(pointAndroidxDatabindingViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Runs only when the url or the item changed, so an unchanged row does not pass its
            // image url again.
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.shapeableImageView2, itemImageUrl);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // textView44 shows wantNoTxt and textView45 shows workNoTxt. A null value is passed
            // through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, itemWantNoTxt1);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, itemWordNoTxt);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // textView46 shows locationStr and textView51 shows title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, itemLocationStr1);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixvivio.community.model.entity.MarkPointViewEntity item = mItem;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click with no presenter set does nothing. item is passed as it stands, so onItemClick
        // can receive null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.imageUrl
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.typex
        flag 3 (0x8L): item.wantNoTxt
        flag 4 (0x10L): item.workNoTxt
        flag 5 (0x20L): item.distance
        flag 6 (0x40L): item.locationStr
        flag 7 (0x80L): item
        flag 8 (0x100L): presenter
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): item.typex == 2 is false
        flag 11 (0x800L): item.typex == 2 is true
        flag 12 (0x1000L): item.distance.get().length() == 0 is false
        flag 13 (0x2000L): item.distance.get().length() == 0 is true
    flag mapping end*/
}
