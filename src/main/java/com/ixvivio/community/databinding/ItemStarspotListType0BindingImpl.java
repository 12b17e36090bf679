/*
 * Binds one type-0 starspot list row to a MarkPointViewTypesEntity and an ItemClickPresenter. The
 * setters and the observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and refreshes only the views whose bits are set. Six
 * ObservableField<String> members of the item are registered as local fields 0 to 5, so a set() on
 * any of them marks its own bit. The distance text and its marker view share one visibility,
 * worked out from the distance text and the item's page type. Clicks on the row container go to
 * the presenter along with the current item.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the single row listener made in the constructor calls
 * back into _internalCallbackOnClick.
 */
public class ItemStarspotListType0BindingImpl extends ItemStarspotListType0Binding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.line has no expression but still needs a field, so it is put in slot 8 of the
        // 9-entry bindings array, after the tagged views at indices 0 to 7.
        sViewsWithIds.put(R.id.line, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback129;

    public ItemStarspotListType0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array; the private constructor
        // then hands each slot, cast to its view type, to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStarspotListType0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the count of observable local fields, which matches ids 0 to 5 used by
        // updateRegistration and onFieldChange.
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
        // Clears the tags that mapBindings read to find each view, now that each reference is held
        // in a field.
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
        mCallback129 = new OnClickListener(this, 1);
        // Must come after mCallback129 is assigned, because the first executeBindings pass sees
        // flag 0x100 and installs that listener on layout_2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x100 alone reaches every view: every view-update
                // mask in executeBindings contains 0x100.
                mDirtyFlags = 0x100L;
        }
        // Schedules a pass rather than binding now, so several changes made before that pass merge
        // into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet used the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // wrong object type for a known id fails at the cast.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.MarkPointViewTypesEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.MarkPointViewTypesEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x40 is in every item mask in executeBindings (0x141 through 0x160), so a new
            // item re-reads and re-registers all six fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 is in no mask in executeBindings, so a new presenter redraws nothing; the
            // click handler reads mPresenter at click time instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for that ObservableField. For
        // example, a title change sets 0x2, and the 0x142 block then rewrites textView51.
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
        // Only the whole-value notification BR._all, which ObservableField.set sends, marks the
        // bit; any other id returns false and causes no rebind.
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
    private boolean onChangeItemWantNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemWantNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWorkNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemWorkNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.databinding.ObservableField<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationStr(androidx.databinding.ObservableField<java.lang.String> ItemLocationStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set by other threads during the
            // rest of this pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrlGet = null;
        // Fields are copied to locals once so the whole pass works on one item and one presenter.
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        int ItemPageType = 0;
        com.ixvivio.community.model.entity.MarkPointViewTypesEntity item = mItem;
        java.lang.String itemWantNoTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemWantNoTxt = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemTitleGet = null;
        java.lang.String itemDistanceGet = null;
        java.lang.String itemWorkNoTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemWorkNoTxt = null;
        androidx.databinding.ObservableField<java.lang.String> itemLocationStr = null;
        java.lang.String itemLocationStrGet = null;
        boolean itemPageTypeEq2 = false;
        androidx.databinding.ObservableField<java.lang.String> itemDistance = null;
        boolean distanceEmptyOrPageType2 = false;
        boolean itemDistanceGetLengthEq0 = false;
        androidx.databinding.ObservableField<java.lang.String> itemImageUrl = null;
        int distanceVisibility = 0;
        int itemDistanceGetLength = 0;

        // 0x17f covers bits 0 to 6 plus 0x100, so a presenter-only change (0x80) skips every item
        // read.
        if ((dirtyFlags & 0x17fL) != 0) {


                if ((dirtyFlags & 0x141L) != 0) {

                        if (item != null) {
                            // read item.imageUrl
                            itemImageUrl = item.getImageUrl();
                        }
                        // Registers the current field, or null when the item is null, in slot 0,
                        // so the observer follows the new ObservableField rather than an old
                        // item's one.
                        updateRegistration(0, itemImageUrl);


                        // A null field leaves the URL null, and that null still reaches the image
                        // adapter below.
                        if (itemImageUrl != null) {
                            // read item.imageUrl.get()
                            itemImageUrlGet = itemImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                        }
                        updateRegistration(1, itemTitle);


                        if (itemTitle != null) {
                            // read item.title.get()
                            itemTitleGet = itemTitle.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {

                        if (item != null) {
                            // read item.wantNoTxt
                            itemWantNoTxt = item.getWantNoTxt();
                        }
                        updateRegistration(2, itemWantNoTxt);


                        if (itemWantNoTxt != null) {
                            // read item.wantNoTxt.get()
                            itemWantNoTxtGet = itemWantNoTxt.get();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {

                        if (item != null) {
                            // read item.workNoTxt
                            itemWorkNoTxt = item.getWorkNoTxt();
                        }
                        updateRegistration(3, itemWorkNoTxt);


                        if (itemWorkNoTxt != null) {
                            // read item.workNoTxt.get()
                            itemWorkNoTxtGet = itemWorkNoTxt.get();
                        }
                }
                if ((dirtyFlags & 0x150L) != 0) {

                        if (item != null) {
                            // read item.distance
                            itemDistance = item.getDistance();
                        }
                        updateRegistration(4, itemDistance);


                        if (itemDistance != null) {
                            // read item.distance.get()
                            itemDistanceGet = itemDistance.get();
                        }
                        // A null distance leaves the length at 0, so null and empty text are
                        // handled alike.
                        if (itemDistanceGet != null) {
                            // read item.distance.get().length()
                            itemDistanceGetLength = itemDistanceGet.length();
                        }


                        // read item.distance.get().length() == 0
                        itemDistanceGetLengthEq0 = (itemDistanceGetLength) == (0);
                    // Adds local-only bits that are never written back to mDirtyFlags: 0x800 when
                    // the distance has text, which is the only case that reads PageType below, and
                    // 0x1000 when it is empty.
                    if((dirtyFlags & 0x150L) != 0) {
                        if(itemDistanceGetLengthEq0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                if ((dirtyFlags & 0x160L) != 0) {

                        if (item != null) {
                            // read item.locationStr
                            itemLocationStr = item.getLocationStr();
                        }
                        updateRegistration(5, itemLocationStr);


                        if (itemLocationStr != null) {
                            // read item.locationStr.get()
                            itemLocationStrGet = itemLocationStr.get();
                        }
                }
        }
        // PageType is a plain value, not observed, so a change to it shows only when the item, the
        // distance field or an invalidate runs this block again.
        if ((dirtyFlags & 0x800L) != 0) {

                if (item != null) {
                    // read item.PageType
                    ItemPageType = item.getPageType();
                }


                // read item.PageType == 2
                itemPageTypeEq2 = (ItemPageType) == (2);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                // read item.distance.get().length() == 0 ? true : item.PageType == 2
                distanceEmptyOrPageType2 = itemDistanceGetLengthEq0 ? true : itemPageTypeEq2;
            if((dirtyFlags & 0x150L) != 0) {
                if(distanceEmptyOrPageType2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // hide the distance when it is empty or the page type is 2
                distanceVisibility = distanceEmptyOrPageType2 ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // The listener object never changes, so it is set only on a full invalidate, which is
            // once after construction unless invalidateAll is called again.
            this.layout_2.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // point and textView47 get the same visibility, so the marker hides together with the
            // distance text.
            this.point.setVisibility(distanceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, itemDistanceGet);
            this.textView47.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Hands the possibly null URL to the DatabindKt adapter on shapeableImageView2.
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.shapeableImageView2, itemImageUrlGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, itemWantNoTxtGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, itemWorkNoTxtGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, itemLocationStrGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, itemTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // item
        com.ixvivio.community.model.entity.MarkPointViewTypesEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



        // With no presenter the click is dropped; sourceId is not checked, and item is passed on
        // even if null.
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
        flag 2 (0x4L): item.wantNoTxt
        flag 3 (0x8L): item.workNoTxt
        flag 4 (0x10L): item.distance
        flag 5 (0x20L): item.locationStr
        flag 6 (0x40L): item
        flag 7 (0x80L): presenter
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): item.distance.get().length() == 0 ? true : item.PageType == 2 -> false
        flag 10 (0x400L): item.distance.get().length() == 0 ? true : item.PageType == 2 -> true
        flag 11 (0x800L): item.distance.get().length() == 0 -> false
        flag 12 (0x1000L): item.distance.get().length() == 0 -> true
    flag mapping end*/
}
