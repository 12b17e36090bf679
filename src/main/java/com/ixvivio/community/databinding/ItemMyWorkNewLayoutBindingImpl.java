/*
 * Binds a ThreadTypeEntity item and an ItemClickPresenter to an eight-view list-item layout, and
 * keeps those views in step with the item's observable fields. Setters and observable-change hooks
 * only OR bits into mDirtyFlags under the object's lock and then ask for a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and refreshes only the views whose mask
 * matches. Bits 0x1–0x10 track the five observables (headerUrl, liked, unApproved, username,
 * likeCount), which are registered under local field ids 0–4; bit 0x20 tracks the item, 0x40 the
 * presenter and 0x80 a full refresh. Clicks on the root and on the favourite checkbox both arrive
 * in _internalCallbackOnClick, which uses the presenter as it stands at click time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

/**
 * Implements the callback Listener so the two click-listener objects can route clicks back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ItemMyWorkNewLayoutBindingImpl extends ItemMyWorkNewLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id
     * rather than by binding tag, so mapBindings finds all eight views through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners: favorite checkbox (id 2) and root view (id 1)
    @Nullable
    private final android.view.View.OnClickListener mCallback283;
    @Nullable
    private final android.view.View.OnClickListener mCallback282;

    public ItemMyWorkNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the number of bound views; mapBindings returns them indexed 0–7, with index 0
        // being the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyWorkNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the count of observable fields the binding can listen to, matching local field
        // ids 0–4 used by updateRegistration and onFieldChange. The array indexes map as follows:
        // checkbox 5, big image 1, avatar 3, audit layout 7, and the text views 4, 6 and 2.
        super(bindingComponent, root, 5
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.ixvivio.community.view.EllipsizingTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views;
        // setRootTag then stores this binding on the root so it can be looked up from the view.
        this.cbMyFavorite.setTag(null);
        this.imgBig.setTag(null);
        this.ivHeadPortraitSmall.setTag(null);
        this.layoutAudit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvUserNameSmall.setTag(null);
        this.textView31.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback283 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback282 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x80 is part of every view mask in
                // executeBindings, so on its own it forces every view to refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; after construction this is
            // true until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the item and presenter ids and returns false for any other id, so the
        // caller can tell the variable does not belong to this layout. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.ThreadTypeEntity) variable);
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
    public void setItem(@Nullable com.ixvivio.community.model.entity.ThreadTypeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 is part of every item-derived mask (0xa0, 0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A
            // new item therefore re-reads all five observables, moves the listeners onto them, and
            // refreshes the title, image size and the other views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x40, so a new presenter changes no view; the
            // click callbacks read mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases behave the same: copy mPresenter and mItem into locals, then call onItemClick
        // with the clicked view and the item. A null presenter turns the click into a no-op, while
        // a null item is passed on as null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 headerUrl, 1
        // liked, 2 unApproved, 3 username, 4 likeCount. Returning true tells the base class a
        // rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemLiked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemUnApproved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemLikeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> Item_headerUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, and that is what ObservableField,
        // ObservableBoolean and ObservableInt report on set. Any other property id is ignored and
        // returns false. The four methods below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiked(androidx.databinding.ObservableBoolean Item_liked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUnApproved(androidx.databinding.ObservableBoolean Item_unApproved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUsername(androidx.databinding.ObservableField<java.lang.String> Item_username, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLikeCount(androidx.databinding.ObservableInt Item_likeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the dirty bits under the lock. Changes that arrive while the views are
        // being updated then set fresh bits and schedule another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.headerUrl != null
        boolean itemHeaderUrlJavaLangObjectNull = false;
        // item.headerUrl.get()
        java.lang.String itemHeaderUrlGet = null;
        // item.liked.get()
        boolean itemIsLiked = false;
        // item
        com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;
        // item.unApproved.get()
        boolean itemIsUnApproved = false;
        // com.ixvivio.community.util.UiUtils.INSTANCE.getNum(item.likeCount.get())
        java.lang.String comIxvivioCommunityUtilUiUtilsINSTANCEGetNumItemLikeCount = null;
        // item.likeCount.get()
        int itemLikeCountGet = 0;
        // item.username != null
        boolean itemUsernameJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item.username
        androidx.databinding.ObservableField<java.lang.String> itemUsername = null;
        // item.unApproved.get() ? View.VISIBLE : View.GONE
        int itemIsUnApprovedViewVISIBLEViewGONE = 0;
        // item.title
        java.lang.CharSequence itemTitle = null;
        // item.username.get()
        java.lang.String itemUsernameGet = null;
        // item.headerUrl
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        // item.likeCount
        androidx.databinding.ObservableInt itemLikeCount = null;
        // item.liked
        androidx.databinding.ObservableBoolean itemIsLiked_1 = null;
        // item.unApproved
        androidx.databinding.ObservableBoolean itemIsUnApproved_1 = null;

        // 0xbf covers every input bit except the presenter's 0x40, so a presenter-only change
        // reads nothing.
        if ((dirtyFlags & 0xbfL) != 0) {



                // read item != null
                itemJavaLangObjectNull = (item) != (null);
            // Each mask is one observable's bit plus 0x20 (item) and 0x80 (full refresh). Example:
            // item.liked.set(true) gives flags 0x2. 0x2 & 0xa2 is nonzero, but 0x2 & 0xa0, 0xa1,
            // 0xa4, 0xa8 and 0xb0 are all zero, so only liked is re-read and only the checkbox is
            // updated.
            if ((dirtyFlags & 0xa0L) != 0) {
                if (itemJavaLangObjectNull) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (itemJavaLangObjectNull) {
                        // read item.headerUrl
                        itemHeaderUrl = item.getHeaderUrl();
                    }
                    // Moves the listener for local field 0 onto the current headerUrl object,
                    // dropping the one on a previous item's field; with a null item or field it
                    // only unregisters. Ids 1–4 below follow the same pattern.
                    updateRegistration(0, itemHeaderUrl);


                    // read item.headerUrl != null
                    itemHeaderUrlJavaLangObjectNull = (itemHeaderUrl) != (null);
                // With no item or no headerUrl, the avatar adapter receives null.
                if (itemHeaderUrlJavaLangObjectNull) {




                    // read item.headerUrl.get()
                    itemHeaderUrlGet = itemHeaderUrl.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (itemJavaLangObjectNull) {
                        // read item.liked
                        itemIsLiked_1 = item.getLiked();
                    }
                    updateRegistration(1, itemIsLiked_1);


                // A missing item or liked field leaves the checkbox unchecked (false).
                if (itemIsLiked_1 != null) {
                    // read item.liked.get()
                    itemIsLiked = itemIsLiked_1.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (itemJavaLangObjectNull) {
                        // read item.unApproved
                        itemIsUnApproved_1 = item.getUnApproved();
                    }
                    updateRegistration(2, itemIsUnApproved_1);


                if (itemIsUnApproved_1 != null) {
                    // read item.unApproved.get()
                    itemIsUnApproved = itemIsUnApproved_1.get();
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(itemIsUnApproved) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.unApproved.get() ? View.VISIBLE : View.GONE
                    itemIsUnApprovedViewVISIBLEViewGONE = ((itemIsUnApproved) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (itemJavaLangObjectNull) {
                        // read item.username
                        itemUsername = item.getUsername();
                    }
                    updateRegistration(3, itemUsername);


                    // read item.username != null
                    itemUsernameJavaLangObjectNull = (itemUsername) != (null);
                if (itemUsernameJavaLangObjectNull) {




                    // read item.username.get()
                    itemUsernameGet = itemUsername.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (itemJavaLangObjectNull) {
                        // read item.likeCount
                        itemLikeCount = item.getLikeCount();
                    }
                    updateRegistration(4, itemLikeCount);


                // Without an item or likeCount the count stays 0, and that 0 is what
                // UiUtils.INSTANCE.getNum turns into the displayed text.
                if (itemLikeCount != null) {
                    // read item.likeCount.get()
                    itemLikeCountGet = itemLikeCount.get();
                }
                    // read com.ixvivio.community.util.UiUtils.INSTANCE.getNum(item.likeCount.get())
                    comIxvivioCommunityUtilUiUtilsINSTANCEGetNumItemLikeCount = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(itemLikeCountGet);
            }
        }
        // All view writes happen after all reads, each under the same mask as its read, so a view
        // changes only when one of its inputs is flagged or a full refresh is pending.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMyFavorite, itemIsLiked);
        }
        // The listeners are fixed objects, so they are attached only on a full refresh and not on
        // every item change. The root goes through DatabindKt.bind_clickDelay, while the checkbox
        // gets a plain listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cbMyFavorite.setOnClickListener(mCallback283);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.mboundView0, mCallback282);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The big image receives the whole item rather than one field, so its sizing is redone
            // only when the item itself changes or on a full refresh.
            com.ixvivio.community.bind.DatabindKt.dimensionItemRatioBean(this.imgBig, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.ivHeadPortraitSmall, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Shows the audit layout when unApproved is true and hides it with GONE otherwise,
            // including when there is no item.
            this.layoutAudit.setVisibility(itemIsUnApprovedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rvUserNameSmall, itemUsernameGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView31, comIxvivioCommunityUtilUiUtilsINSTANCEGetNumItemLikeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.headerUrl
        flag 1 (0x2L): item.liked
        flag 2 (0x4L): item.unApproved
        flag 3 (0x8L): item.username
        flag 4 (0x10L): item.likeCount
        flag 5 (0x20L): item
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): item.unApproved.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.unApproved.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
