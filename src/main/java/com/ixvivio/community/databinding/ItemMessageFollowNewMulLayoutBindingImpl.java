/*
 * Binds one follow-notification list row: the avatar, name, message line and follow button are
 * filled from item.follow, and clicks on the row or the button go to the presenter. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose masks match. Each
 * observable read from item.follow is registered under a local id from 0 to 3, so a later set() on
 * it comes back through onFieldChange with that id. The presenter is read when a click happens,
 * not while binding.
 */
package com.ixvivio.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.bind.DatabindKt;

public class ItemMessageFollowNewMulLayoutBindingImpl extends ItemMessageFollowNewMulLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone, so the
     * bindings array holds only the five tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // click listeners: source id 1 for the root view, source id 2 for the follow button
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both listeners are created once in the constructor and attached only when bit 0x80 is set,
     * so later partial rebinds leave them in place.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemMessageFollowNewMulLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from the inflated layout, and the private constructor picks them
        // out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageFollowNewMulLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields (ids 0 to 3) that onFieldChange can
        // receive. The indices map 4 to the follow button, 1 to the avatar, 0 to the root layout,
        // and 2 and 3 to the two text lines.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags were only needed for mapBindings to find these views, so they are cleared once
        // mapping is done.
        this.followBtnInList.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The constructor ends by requesting a full rebind, so the first executeBindings fills
        // every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x80 is enough because every mask tested in executeBindings
                // contains 0x80, so this one bit re-reads every value and re-attaches the
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.FollowAndThreadEntity) variable);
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

    public void setItem(@Nullable com.ixvivio.community.model.entity.FollowAndThreadEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 is in every item-dependent mask, so a new item re-reads all four
            // observables of item.follow and moves the registrations to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 is in no mask of executeBindings, so a new presenter changes no view; the
            // click handler reads mPresenter at click time and uses the new one from then on.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setAc(@Nullable android.content.Context Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Bit 0x40 falls only in mask 0xd4, so a new context re-runs just the care-status read
            // and the button text from UiUtils.getCareStr. Mask 0x94 excludes it, so visibility
            // and the tag call are skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is headerUrl, 1
        // message, 2 careStatus and 3 username. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFollowHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemFollowMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemFollowCareStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemFollowUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFollowHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemFollowHeaderUrl, int fieldId) {
        // Only a whole-value change (BR._all) marks the avatar stale. Any other field id returns
        // false and leaves the flags alone, and the three handlers below follow the same rule for
        // their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFollowMessage(androidx.databinding.ObservableField<java.lang.String> ItemFollowMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFollowCareStatus(androidx.databinding.ObservableInt ItemFollowCareStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFollowUsername(androidx.databinding.ObservableField<java.lang.String> ItemFollowUsername, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        android.content.Context ac = mAc;
        // These defaults are what binding uses when item, item.follow or an observable is null:
        // care status 0, which hides the follow button, and null texts.
        int itemFollowCareStatusGet = 0;
        androidx.databinding.ObservableInt itemFollowCareStatus = null;
        androidx.databinding.ObservableField<java.lang.String> itemFollowMessage = null;
        androidx.databinding.ObservableField<java.lang.String> itemFollowUsername = null;
        androidx.databinding.ObservableField<java.lang.String> itemFollowHeaderUrl = null;
        boolean itemFollowMessageEmpty = false;
        boolean itemFollowCareStatusFollowed = false;
        boolean itemFollowCareStatusNone = false;
        int itemFollowMessageVisibility = 0;
        int followBtnInListVisibility = 0;
        com.ixvivio.community.model.entity.UserTypeEntity itemFollow = null;
        java.lang.String itemFollowHeaderUrlGet = null;
        java.lang.String uiUtilsGetCareStr = null;
        java.lang.String itemFollowUsernameGet = null;
        java.lang.String itemFollowMessageGet = null;

        // Mask 0xdf covers every bit except the presenter's 0x20. item.follow is read once here
        // and shared by the four blocks below, each gated by 0x80, 0x10 and its own field bit.
        if ((dirtyFlags & 0xdfL) != 0) {

                if (item != null) {
                    // read item.follow
                    itemFollow = item.getFollow();
                }

            if ((dirtyFlags & 0x91L) != 0) {

                    if (itemFollow != null) {
                        // read item.follow.headerUrl
                        itemFollowHeaderUrl = itemFollow.getHeaderUrl();
                    }
                    // Registering under id 0 ties changes of this headerUrl to
                    // onChangeItemFollowHeaderUrl; ids 1 to 3 below do the same for message,
                    // careStatus and username.
                    updateRegistration(0, itemFollowHeaderUrl);


                    if (itemFollowHeaderUrl != null) {
                        // read item.follow.headerUrl.get()
                        itemFollowHeaderUrlGet = itemFollowHeaderUrl.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (itemFollow != null) {
                        // read item.follow.message
                        itemFollowMessage = itemFollow.getMessage();
                    }
                    updateRegistration(1, itemFollowMessage);


                    if (itemFollowMessage != null) {
                        // read item.follow.message.get()
                        itemFollowMessageGet = itemFollowMessage.get();
                    }


                    // A null message leaves itemFollowMessageEmpty false, so the line stays
                    // VISIBLE with null text; only an empty string hides it.
                    if (itemFollowMessageGet != null) {
                        // read item.follow.message.get().isEmpty()
                        itemFollowMessageEmpty = itemFollowMessageGet.isEmpty();
                    }
                if((dirtyFlags& 0x92L) != 0) {
                    if(itemFollowMessageEmpty) {
                            // The 0x800 and 0x400 bits record the chosen branch in the local copy
                            // only; mDirtyFlags is not touched.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // hide the message line when the message is empty
                if(itemFollowMessageEmpty) {
                        itemFollowMessageVisibility = View.GONE;
                }
                else {
                        itemFollowMessageVisibility = View.VISIBLE;
                }
            }
            // Mask 0xd4 adds the context bit 0x40 because the button text needs ac, while the
            // visibility and tag block uses 0x94 without it. For example, if only ac changed
            // (0x40), 0xd4 matches, so careStatus is re-read and the text recomputed, but 0x94
            // does not, so visibility is left as it was.
            if ((dirtyFlags & 0xd4L) != 0) {

                    if (itemFollow != null) {
                        // read item.follow.careStatus
                        itemFollowCareStatus = itemFollow.getCareStatus();
                    }
                    updateRegistration(2, itemFollowCareStatus);


                    if (itemFollowCareStatus != null) {
                        // read item.follow.careStatus.get()
                        itemFollowCareStatusGet = itemFollowCareStatus.get();
                    }
                if ((dirtyFlags & 0x94L) != 0) {
                    // Status 1 sets the followed state passed to bin_device_tag, and status 0
                    // hides the button. Any other value shows the button without that state; for
                    // example, status 2 gives followed false, none false and VISIBLE.
                    itemFollowCareStatusFollowed = itemFollowCareStatusGet == 1;
                    itemFollowCareStatusNone = itemFollowCareStatusGet == 0;
                    if((dirtyFlags & 0x94L) != 0) {
                        if(itemFollowCareStatusNone) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // no follow button while the care status is 0
                    if(itemFollowCareStatusNone) {
                            followBtnInListVisibility = View.GONE;
                    }
                    else {
                            followBtnInListVisibility = View.VISIBLE;
                    }
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (itemFollow != null) {
                        // read item.follow.username
                        itemFollowUsername = itemFollow.getUsername();
                    }
                    updateRegistration(3, itemFollowUsername);


                    if (itemFollowUsername != null) {
                        // read item.follow.username.get()
                        itemFollowUsernameGet = itemFollowUsername.get();
                    }
            }
        }
        // When item, follow or careStatus is null, itemFollowCareStatusGet is still 0 here, so
        // getCareStr receives 0.
        if ((dirtyFlags & 0xd4L) != 0) {
            // read UiUtils.getCareStr(item.follow.careStatus.get(), ac)
            uiUtilsGetCareStr = com.ixvivio.community.util.UiUtils.INSTANCE.getCareStr(itemFollowCareStatusGet, ac);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            DatabindKt.bin_device_tag(this.followBtnInList, itemFollowCareStatusFollowed);
            this.followBtnInList.setVisibility(followBtnInListVisibility);
        }
        // Only a full rebind attaches the listeners; ordinary updates leave them as they are.
        if ((dirtyFlags & 0x80L) != 0) {

            this.followBtnInList.setOnClickListener(mCallback4);
            this.rootView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtnInList, uiUtilsGetCareStr);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            DatabindKt.com_header_url(this.ivHeadPortrait, itemFollowHeaderUrlGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemFollowUsernameGet);
        }
        // The second line's text and visibility are set together, from the same read of the
        // message.
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemFollowMessageGet);
            this.tvTitle2.setVisibility(itemFollowMessageVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases make the same call, so the presenter can tell the row from the follow button
        // only by the view passed in; item is the current value and may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is ignored.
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
                com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.follow.headerUrl
        flag 1 (0x2L): item.follow.message
        flag 2 (0x4L): item.follow.careStatus
        flag 3 (0x8L): item.follow.username
        flag 4 (0x10L): item
        flag 5 (0x20L): presenter
        flag 6 (0x40L): ac
        flag 7 (0x80L): null
        flag 8 (0x100L): item.follow.careStatus.get() == 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): item.follow.careStatus.get() == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): item.follow.message.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): item.follow.message.get().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
