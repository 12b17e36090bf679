/*
 * Keeps a follow-message list row in step with a FllowTypeEntity item, a click presenter and a
 * Context. The setters and the observable-field callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. Later, executeBindings takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x80 means everything; 0x10, 0x20 and 0x40 mean item, presenter or ac
 * was set; 0x1 to 0x8 mean the item's headerUrl, message, username or careStatus field fired.
 * Clicks on the whole row and on the follow button both reach the presenter's onItemClick through
 * two numbered callbacks.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.util.UiUtils;

public class ItemMessageFollowNewLayoutBindingImpl extends ItemMessageFollowNewLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor then replaces it with 0x80 through
     * invalidateAll. It is read and written only under the lock on this.
     */
    private long mDirtyFlags = -1L;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1, attached to rootView, while mCallback21 (source id 2) goes on followBtnInList.
     * Both are created once and reused for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Collects the layout's five tagged views into an array indexed 0 to 4, with no included
     * layouts and no id lookup table.
     */
    public ItemMessageFollowNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageFollowNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of watched observable fields, matching local ids 0 to 3 in
        // onFieldChange. The array slots are 0 root layout, 1 head portrait, 2 title, 3 second
        // title and 4 follow button.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.followBtnInList.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set every view and to attach the click listeners, which only
        // happens under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 on its own falls inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than item, presenter and ac, and leaves the
        // binding unchanged in that case.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.FllowTypeEntity) variable);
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

    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.FllowTypeEntity Item) {
        // Stores the item first and then marks 0x10 under the lock, so the next pass sees the new
        // item and re-reads all four of its fields. The rebind is scheduled, not run here.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // Only the click handler reads mPresenter, and it does so at click time. Bit 0x20 is in
        // none of the masks in executeBindings, so setting a presenter redraws no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable android.content.Context Ac) {
        // Bit 0x40 falls only inside mask 0xd8, so changing the context recomputes the follow
        // button text but not its visibility or tag.
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the slots passed to updateRegistration for headerUrl, message,
        // username and careStatus. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemCareStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, and ObservableField and
        // ObservableInt send that on set. Returning true asks the base class to schedule a rebind.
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
    /**
     * Uses the same pattern with bit 0x8, and a care status change reaches the follow button's
     * tag, visibility and text.
     */
    private boolean onChangeItemCareStatus(androidx.databinding.ObservableInt ItemCareStatus, int fieldId) {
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
        // Takes a snapshot of the shared flags and clears them in one locked step, so a change
        // that arrives mid-pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null, 0 and false. A null item therefore leaves all texts null and
        // the care status at 0, which hides the follow button.
        java.lang.String itemHeaderUrlGet = null;
        java.lang.String itemMessageGet = null;
        int itemCareStatusGet = 0;
        com.ixvivio.community.model.entity.FllowTypeEntity item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemCareStatus2 = 0;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        android.content.Context ac = mAc;
        androidx.databinding.ObservableInt itemCareStatus = null;
        androidx.databinding.ObservableField<java.lang.String> itemUsername = null;
        java.lang.String ItemUsername = null;
        java.lang.String careStrAcItemCareStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemCareStatus0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemCareStatus = 0;

        // Mask 0x91 covers everything, item set, or headerUrl fired.
        if ((dirtyFlags & 0x91L) != 0) {



                if (item != null) {
                    // read item.headerUrl
                    itemHeaderUrl = item.getHeaderUrl();
                }
                // Moves the slot-0 listener onto the current headerUrl field. With a null item it
                // receives null and stops watching the old field.
                updateRegistration(0, itemHeaderUrl);


                if (itemHeaderUrl != null) {
                    // read item.headerUrl.get()
                    itemHeaderUrlGet = itemHeaderUrl.get();
                }
        }
        // Mask 0x92 covers everything, item set, or message fired.
        if ((dirtyFlags & 0x92L) != 0) {



                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }
                updateRegistration(1, itemMessage);


                if (itemMessage != null) {
                    // read item.message.get()
                    itemMessageGet = itemMessage.get();
                }
        }
        // Mask 0x94 covers everything, item set, or username fired.
        if ((dirtyFlags & 0x94L) != 0) {



                if (item != null) {
                    // read item.username
                    itemUsername = item.getUsername();
                }
                updateRegistration(2, itemUsername);


                if (itemUsername != null) {
                    // read item.username.get()
                    ItemUsername = itemUsername.get();
                }
        }
        // Mask 0xd8 covers everything, ac set, item set, or careStatus fired. The context is
        // included because the button text depends on it.
        if ((dirtyFlags & 0xd8L) != 0) {



                if (item != null) {
                    // read item.careStatus
                    itemCareStatus = item.getCareStatus();
                }
                updateRegistration(3, itemCareStatus);


                if (itemCareStatus != null) {
                    // read item.careStatus.get()
                    itemCareStatusGet = itemCareStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.careStatus.get())
                androidxDatabindingViewDataBindingSafeUnboxItemCareStatus = androidx.databinding.ViewDataBinding.safeUnbox(itemCareStatusGet);
            // Visibility and the device tag depend on the status alone, so the narrower mask 0x98
            // leaves out the ac bit.
            if((dirtyFlags & 0x98L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemCareStatus == 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(item.careStatus.get())) == (1)
                androidxDatabindingViewDataBindingSafeUnboxItemCareStatus0 = (androidxDatabindingViewDataBindingSafeUnboxItemCareStatus) == (1);
                // the follow button is hidden while the care status is 0
                androidxDatabindingViewDataBindingSafeUnboxItemCareStatus2 = (androidxDatabindingViewDataBindingSafeUnboxItemCareStatus == 0) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // Uses the same mask as the read block above, so the unboxed status passed to getCareStr
        // here is always the one read in this pass.
        if ((dirtyFlags & 0xd8L) != 0) {



                // read UiUtils.INSTANCE.getCareStr(androidx.databinding.ViewDataBinding.safeUnbox(item.careStatus.get()), ac)
                careStrAcItemCareStatusGet = UiUtils.INSTANCE.getCareStr(androidxDatabindingViewDataBindingSafeUnboxItemCareStatus, ac);
        }
        // For example, careStatus 1 gives a true device tag and a visible button, while careStatus
        // 0 gives a false tag and a hidden button. Any other non-zero value gives a false tag but
        // a visible button.
        if ((dirtyFlags & 0x98L) != 0) {

                com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.followBtnInList, androidxDatabindingViewDataBindingSafeUnboxItemCareStatus0);
                this.followBtnInList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemCareStatus2);
        }
        // Listeners are set only on a full invalidation, because the callbacks never change and
        // they read presenter and item at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.followBtnInList.setOnClickListener(mCallback21);
            this.rootView.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xd8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtnInList, careStrAcItemCareStatusGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Passes a null URL straight to com_header_url when the item or its headerUrl field is
            // null.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemUsername);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemMessageGet);
        }
    }
    /**
     * Both sources do the same thing: they pass the clicked view and the current item to the
     * presenter. The presenter can therefore tell a row click from a follow-button click by the
     * view it receives. With no presenter the click is dropped, and the item passed may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.ixvivio.community.model.entity.FllowTypeEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



        switch(sourceId) {
            // Source 2 is the follow button.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Source 1 is the whole row.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
