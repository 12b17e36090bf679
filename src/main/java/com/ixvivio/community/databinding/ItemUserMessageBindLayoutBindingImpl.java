/*
 * Fills a conversation row from a DialogEntity whose time, star, header URL, name and message are
 * all observable, and sends taps on the row and on the avatar to an ItemClickPresenter. Each
 * observable gets local field id 0..4 and is registered through updateRegistration in
 * executeBindings. When one changes, onFieldChange sets its bit (0x1..0x10) and the base class
 * requests a rebind. setItem sets 0x20, setPresenter 0x40 and invalidateAll 0x80; every view step
 * tests its own bit together with 0x20 and 0x80, so a new item or a full refresh re-reads all five
 * fields.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemUserMessageBindLayoutBindingImpl extends ItemUserMessageBindLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lin has an id but no binding expression, so it is given slot 6, after the tagged views
        // 0..5.
        sViewsWithIds.put(R.id.lin, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback161;

    public ItemUserMessageBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, avatar 1, title 2, message 3, time 4, red point 5 and lin 6,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemUserMessageBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable fields, matching cases 0..4 in onFieldChange and the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.item.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.ivRedPoint.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback161 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone satisfies every mask in executeBindings (0xa1, 0xa2, 0xa4, 0xa8,
                // 0xb0, 0x80), so a full refresh rebinds every view and attaches both listeners.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.DialogEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.DialogEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x20 is in every field mask, so a new item re-reads all five observables and moves
            // each registration from the old item's fields to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 is in none of the masks in executeBindings, so a presenter change only triggers
            // an empty pass; taps read mPresenter at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; any other id returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemMessage((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTime(androidx.databinding.ObservableField<java.lang.String> ItemTime, int fieldId) {
        // Only BR._all marks the field dirty; ObservableField and ObservableBoolean report set()
        // through notifyChange with that id, and any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStar(androidx.databinding.ObservableBoolean ItemStar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessage(androidx.databinding.ObservableField<java.lang.CharSequence> ItemMessage, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeaderUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTime = null;
        int itemStarGetViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean itemStar = null;
        java.lang.String itemTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        java.lang.String itemNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> itemMessage = null;
        java.lang.CharSequence itemMessageGet = null;
        com.ixvivio.community.model.entity.DialogEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        boolean itemStarGet = false;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;

        // 0xbf covers the five field bits plus 0x20 and 0x80 but not 0x40, so a presenter-only
        // pass skips every read.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1. For example, time.set(...) leaves dirty at 0x1, so only
            // this read and the tvTime step run.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.getTime();
                    }
                    // Called even with a null itemTime so that slot 0 always tracks the current
                    // item's field and no longer hears a previous item's.
                    updateRegistration(0, itemTime);


                    if (itemTime != null) {
                        // read item.time.get()
                        itemTimeGet = itemTime.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (item != null) {
                        // read item.star
                        itemStar = item.getStar();
                    }
                    updateRegistration(1, itemStar);


                    if (itemStar != null) {
                        // read item.star.get()
                        itemStarGet = itemStar.get();
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(itemStarGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.star.get() ? View.VISIBLE : View.INVISIBLE
                    itemStarGetViewVISIBLEViewINVISIBLE = ((itemStarGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (item != null) {
                        // read item.headerUrl
                        itemHeaderUrl = item.getHeaderUrl();
                    }
                    updateRegistration(2, itemHeaderUrl);


                    if (itemHeaderUrl != null) {
                        // read item.headerUrl.get()
                        itemHeaderUrlGet = itemHeaderUrl.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    updateRegistration(3, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameGet = itemName.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (item != null) {
                        // read item.message
                        itemMessage = item.getMessage();
                    }
                    updateRegistration(4, itemMessage);


                    if (itemMessage != null) {
                        // read item.message.get()
                        itemMessageGet = itemMessage.get();
                    }
            }
        }
        // The listener objects are fixed, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.item.setOnClickListener(mCallback161);
            this.ivHeadPortrait.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // A null item or a null headerUrl field passes null to com_header_url.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.ivRedPoint.setVisibility(itemStarGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Each setText runs only when its bit is set; for example, dirty 0x10 updates only
            // tvTitle2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemNameGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemMessageGet);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.entity.DialogEntity item = mItem;



        // Both sources call the same onItemClick with the tapped view, so the presenter tells row
        // from avatar by that view; with a null presenter, the tap is dropped.
        if (sourceId == 1) {
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.onItemClick(callbackArg_0, item);
            }
        }
        else if (sourceId == 2) {
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.onItemClick(callbackArg_0, item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
