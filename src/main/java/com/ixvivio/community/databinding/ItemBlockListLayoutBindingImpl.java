/*
 * Binds a row for a UserTypeEntity by showing its headerUrl through DatabindKt.com_header_url and
 * its username and message as text. The row also routes clicks on the root and on unblockBtnInList
 * to the presenter. Setters and changes in the three observed fields set bits in mDirtyFlags.
 * executeBindings snapshots those bits and, for each group, reads the field again, moves its
 * observation slot and applies the value. Bits: 0x1 headerUrl, 0x2 message, 0x4 username, 0x8
 * item, 0x10 presenter, 0x40 full refresh. Clicks are handled at click time in
 * _internalCallbackOnClick, using whatever mPresenter and mItem hold then.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

/**
 * Implementing Listener lets each OnClickListener created here send its click back through
 * _internalCallbackOnClick, tagged with the source id it was built with.
 */
public class ItemBlockListLayoutBindingImpl extends ItemBlockListLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback3 (source id 1) is attached to rootView and mCallback4 (source id 2) to
     * unblockBtnInList. Both are created once and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemBlockListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View 
            root) {
        // 5 views are collected: root 0, image 1, tvTitle 2, tvTitle2 3 and unblockBtnInList 4,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, 
            sViewsWithIds));
    }
    private ItemBlockListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, 
            View root, Object[] bindings) {
        // 3 observable slots: 0 headerUrl, 1 message, 2 username, as used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivHeadPortrait.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        this.unblockBtnInList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every mask below, so a full refresh reads all fields again and
                // also attaches the click listeners.
                mDirtyFlags = 0x40L;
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
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.UserTypeEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.ac == variableId) {
            setAc((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.UserTypeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 falls inside each of the 0x49, 0x4a and 0x4c masks, so a new item reloads all
            // three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 only passes the outer 0x5f check; no inner group or view update uses it,
            // because clicks read mPresenter directly when they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Stores the context without setting a dirty bit, so no rebind follows; executeBindings does
     * not read mAc.
     */
    public void setAc(@Nullable android.content.Context Ac) {
        this.mAc = Ac;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit, so a change in one field updates only the view that shows
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
        // Only a BR._all notification counts; the same rule applies to the message and username
        // handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessage(androidx.databinding.ObservableField<java.lang.String> ItemMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUsername(androidx.databinding.ObservableField<java.lang.String> ItemUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a change during the pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.UserTypeEntity item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemMessageGet = null;
        java.lang.String itemUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemMessage = null;
        androidx.databinding.ObservableField<java.lang.String> itemUsername = null;
        java.lang.String itemHeaderUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        java.lang.String itemHeaderUrlGet1 = null;

        // 0x5f is the union of every bit except 0x20, and it gates all the field reads below.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x49 = 0x40 | 0x8 | 0x1. For example, a message-only change leaves 0x2, 0x2 & 0x49 =
            // 0, so the headerUrl is neither read again nor pushed to the image view.
            if ((dirtyFlags & 0x49L) != 0) {

                    // read item.headerUrl
                    itemHeaderUrl = null;
                if (item != null) {
                    itemHeaderUrl = item.getHeaderUrl();
                }
                // Registering for slot 0 swaps the listener to the new field; a null argument just
                // drops the old listener.
                updateRegistration(0, itemHeaderUrl);
                if (itemHeaderUrl != null) {
                    // read item.headerUrl.get()
                    itemHeaderUrlGet1 = itemHeaderUrl.get();
                }


                // With a null item or field, the copy stays null and com_header_url receives null.
                itemHeaderUrlGet = itemHeaderUrlGet1;
            }
            // 0x4a = 0x40 | 0x8 | 0x2: a full refresh, a new item or a message change.
            if ((dirtyFlags & 0x4aL) != 0) {

                    // read item.message
                    itemMessage = null;
                if (item != null) {
                    itemMessage = item.getMessage();
                }
                updateRegistration(1, itemMessage);
                if (itemMessage != null) {
                    // read item.message.get()
                    itemMessageGet = itemMessage.get();
                }
            }
            // 0x4c = 0x40 | 0x8 | 0x4: a full refresh, a new item or a username change.
            if ((dirtyFlags & 0x4cL) != 0) {

                    // read item.username
                    itemUsername = null;
                if (item != null) {
                    itemUsername = item.getUsername();
                }
                updateRegistration(2, itemUsername);
                if (itemUsername != null) {
                    // read item.username.get()
                    itemUsernameGet = itemUsername.get();
                }
            }
        }
        // Listeners are attached only on a full refresh, since the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootView.setOnClickListener(mCallback3);
            this.unblockBtnInList.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // A null username is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemUsernameGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemMessageGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // user
        com.ixvivio.community.model.entity.UserTypeEntity user = mItem;



        // Both ids call onItemClick with the clicked view and the item as it is at click time; the
        // view argument is what tells the root apart from unblockBtnInList. When no presenter is
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, user);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
