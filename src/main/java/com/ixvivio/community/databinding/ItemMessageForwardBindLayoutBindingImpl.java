/*
 * Binds one notice row to a NoticitionCareEntity item and an ItemClickPresenter: avatar, title, an
 * optional signature line, and a care button whose text, colours, background and visibility follow
 * the item's careStatus. Setters and observable changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. careStatus is an ObservableInt watched in slot 0, so changing it restyles the
 * button without resetting the item. Clicks on the row and on the care button both reach the
 * presenter through _internalCallbackOnClick, which reads the current fields when the click
 * happens.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemMessageForwardBindLayoutBindingImpl extends ItemMessageForwardBindLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout includes no other layouts and maps no views by id alone, so every
     * bound view comes from the tagged bindings array.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    /**
     * mCallback91 (source id 1) serves the row root and mCallback92 (source id 2) serves the care
     * button. Both are built once in the constructor and attached on the first bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * Maps the five tagged views of the inflated row (indices 0 to 4) into an array and hands it
     * to the private constructor.
     */
    public ItemMessageForwardBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index order in bindings is 0 root, 1 avatar, 2 tvTitle, 3 tvTitle2, 4 tvCare. The 1 passed
     * to super reserves one observable slot, which careStatus uses.
     */
    private ItemMessageForwardBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are mapped. The root then gets the binding's own tag
        // through setRootTag, so the binding can be found from its root view.
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCare.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback91 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only flag 0x8 rather than every bit. Every bind mask (0xb, 0xa, 0x8) contains 0x8, so
     * this one bit refreshes all views and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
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
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.NoticitionCareEntity) variable);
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
     * Flag 0x2 is in both the 0xa and 0xb masks, so a new item redraws avatar, titles, signature
     * and the whole care button, and re-registers careStatus.
     */
    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.NoticitionCareEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Flag 0x4 is in no bind mask, so a new presenter changes no views; the click callbacks read
     * mPresenter only when a click arrives.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Slot 0 is the item's careStatus as registered in executeBindings; any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemCareStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0x1; other field ids return false and trigger
     * no rebind. Flag 0x1 is in mask 0xb but not in 0xa, so only the care button is restyled.
     */
    private boolean onChangeItemCareStatus(androidx.databinding.ObservableInt ItemCareStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the item fields and careStatus, derives the care button's text, colours, background
     * and visibility, and pushes values only to the view groups whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.NoticitionCareEntity item = mItem;
        com.ixvivio.community.model.api.entity.jsonapi.NoticitionType itemBean = null;
        androidx.databinding.ObservableInt itemCareStatus = null;
        int itemCareStatusGet = 0;
        boolean itemCareStatusGetEquals1 = false;
        boolean itemCareStatusGetEquals0 = false;
        java.lang.String uiUtilsCareStr = null;
        int careVisibility = 0;
        int careBackground = 0;
        int careTextColor = 0;
        java.lang.String itemBeanFormUserAvatar = null;
        java.lang.String itemBeanFormUserName = null;
        java.lang.String itemBeanFormUserNickname = null;
        java.lang.String itemBeanFormUserSignature = null;
        java.lang.String titleText = null;
        boolean itemBeanFormUserSignatureIsEmpty = false;
        int signatureVisibility = 0;

        if ((dirtyFlags & 0xbL) != 0) {
            // Avatar, title and signature depend only on the item (0x2) or a full invalidation
            // (0x8), never on a careStatus change.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }
                if (itemBean != null) {
                    // read item.bean.formUserAvatar
                    itemBeanFormUserAvatar = itemBean.getForm_user_avatar();
                    // read item.bean.formUserName
                    itemBeanFormUserName = itemBean.getForm_user_name();
                    // read item.bean.formUserNickname
                    itemBeanFormUserNickname = itemBean.getForm_user_nickname();
                    // read item.bean.formUserSignature
                    itemBeanFormUserSignature = itemBean.getForm_user_signature();
                }
                // nickname, else user name, else the "user not found" text
                titleText = com.valsanor.basemode.utils.StringUtils.INSTANCE.empty(itemBeanFormUserNickname, itemBeanFormUserName, tvTitle.getResources().getString(R.string.com_user_not_found));
                // read item.bean.formUserSignature.isEmpty()
                itemBeanFormUserSignatureIsEmpty = itemBeanFormUserSignature != null ? itemBeanFormUserSignature.isEmpty() : false;
                if (itemBeanFormUserSignatureIsEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // A null signature counts as not empty, so the line stays VISIBLE with no text;
                // only an empty string hides it.
                signatureVisibility = itemBeanFormUserSignatureIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if (item != null) {
                // read item.careStatus
                itemCareStatus = item.getCareStatus();
            }
            // Registering on every pass points slot 0 at the current careStatus object, or at
            // nothing when the item or its careStatus is null.
            updateRegistration(0, itemCareStatus);
            // With no item or no careStatus the value stays 0, so the button is hidden and gets
            // the off styling.
            if (itemCareStatus != null) {
                // read item.careStatus.get()
                itemCareStatusGet = itemCareStatus.get();
            }
            // read item.careStatus.get() == 1
            itemCareStatusGetEquals1 = itemCareStatusGet == 1;
            // read com.ixvivio.community.util.UiUtils.getCareStr(item.careStatus.get())
            uiUtilsCareStr = com.ixvivio.community.util.UiUtils.INSTANCE.getCareStr(itemCareStatusGet);
            // read item.careStatus.get() == 0
            itemCareStatusGetEquals0 = itemCareStatusGet == 0;
            // For example, careStatus 1 sets 0x20 and 0x200, which pick com_cef1235 and the
            // red-bordered drawable. Any other value sets 0x10 and 0x100, which pick
            // com_text_level_4 and the bd-bordered drawable.
            if (itemCareStatusGetEquals1) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            if (itemCareStatusGetEquals0) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            // Only 0 hides the button; 1, 2 or a negative value leave it visible.
            careVisibility = itemCareStatusGetEquals0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each resource is resolved only when its flag was set above, otherwise it is 0. When the
        // 0xb group is not dirty, none are set and the resulting colour and background are not
        // applied.
        int careBackgroundOff = (dirtyFlags & 0x100L) != 0 ? R.drawable.shape_corner_radius_4_bd_around_bg : 0;
        int careTextColorOff = (dirtyFlags & 0x10L) != 0 ? R.color.com_text_level_4 : 0;
        int careBackgroundOn = (dirtyFlags & 0x200L) != 0 ? R.drawable.shape_corner_radius_4_red_around_bg : 0;
        int careTextColorOn = (dirtyFlags & 0x20L) != 0 ? R.color.com_cef1235 : 0;
        if ((dirtyFlags & 0xbL) != 0) {
            careTextColor = itemCareStatusGetEquals1 ? careTextColorOn : careTextColorOff;
            careBackground = itemCareStatusGetEquals1 ? careBackgroundOn : careBackgroundOff;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemBeanFormUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemBeanFormUserSignature);
            this.tvTitle2.setVisibility(signatureVisibility);
        }
        // The callback objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback91);
            this.tvCare.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_bg(this.tvCare, careBackground);
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.tvCare, itemCareStatusGetEquals1);
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.tvCare, careTextColor);
            // The label text comes from UiUtils.getCareStr for the raw status value, so its
            // wording is decided there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCare, uiUtilsCareStr);
            this.tvCare.setVisibility(careVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixvivio.community.model.entity.NoticitionCareEntity item = mItem;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Source 1 is the row root and source 2 is the care button. Both call onItemClick with the
        // clicked view, so the presenter tells them apart by that view. With no presenter the
        // click is dropped.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onItemClick(view, item)
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onItemClick(view, item)
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.careStatus
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): item.careStatus.get() == 1 ? R.color.com_cef1235 : R.color.com_text_level_4
        flag 5 (0x20L): item.careStatus.get() == 1 ? R.color.com_cef1235 : R.color.com_text_level_4
        flag 6 (0x40L): item.bean.formUserSignature.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item.bean.formUserSignature.isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): item.careStatus.get() == 1 ? R.drawable.shape_corner_radius_4_red_around_bg : R.drawable.shape_corner_radius_4_bd_around_bg
        flag 9 (0x200L): item.careStatus.get() == 1 ? R.drawable.shape_corner_radius_4_red_around_bg : R.drawable.shape_corner_radius_4_bd_around_bg
        flag 10 (0x400L): item.careStatus.get() == 0 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): item.careStatus.get() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
