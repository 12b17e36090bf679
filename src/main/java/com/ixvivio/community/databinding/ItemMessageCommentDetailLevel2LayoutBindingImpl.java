/*
 * Binds one second-level comment row to a CommunityEntity, a TodayHighlightNewVM and an
 * ItemClickPresenter, and sends the row's clicks back to them. The setters and the observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits, reads only the item.commuity values whose bits are set, re-registers their observables and
 * then writes the views. Each view gets a click listener with a fixed id. _internalCallbackOnClick
 * routes ids 1–4 to the presenter and ids 5–7 to the vm's loadMore.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the Listener interface so that all seven click listeners call back into
 * _internalCallbackOnClick with their own id.
 */
public class ItemMessageCommentDetailLevel2LayoutBindingImpl extends ItemMessageCommentDetailLevel2LayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Like mboundView11, this ImageView is held here rather than in the superclass. The two are
     * shown when hadMoreStatus is 1 and 3 respectively, and both call vm.loadMore on click.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    // listeners
    private final android.view.View.OnClickListener mCallback201;
    /**
     * Each listener carries a fixed source id, and that id (not the field suffix) picks the branch
     * in _internalCallbackOnClick. For example, mCallback198 is id 1 and mCallback204 is id 7.
     */
    private final android.view.View.OnClickListener mCallback202;
    private final android.view.View.OnClickListener mCallback203;
    private final android.view.View.OnClickListener mCallback198;
    private final android.view.View.OnClickListener mCallback204;
    private final android.view.View.OnClickListener mCallback199;
    private final android.view.View.OnClickListener mCallback200;

    /**
     * mapBindings collects the 13 bound views into an array indexed 0–12, and the private
     * constructor below consumes it.
     */
    public ItemMessageCommentDetailLevel2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommentDetailLevel2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields. It must match the cases 0–7 in
        // onFieldChange and the ids given to updateRegistration. The array indices fix which view
        // lands in which superclass field, for example bindings[0] as layout_2.
        super(bindingComponent, root, 8
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views through their tags, so the tags are cleared once each view
        // is held in a field.
        this.ivHeadPortrait.setTag(null);
        this.layout_2.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.myCheckBox.setTag(null);
        this.replyYtv.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvMore.setTag(null);
        this.tvReTxt.setTag(null);
        this.tvThumbsUpNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserNameb.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from the root.
        setRootTag(root);
        // listeners
        mCallback201 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback202 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback203 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback198 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback204 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback199 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback200 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass with every value computed. Until it runs, no view shows
        // item data or has a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x800 on its own reaches every mask in
                // executeBindings, because each mask includes it. The field's all-ones initial
                // value is replaced here during construction.
                mDirtyFlags = 0x800L;
        }
        // Only asks for a rebind; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including right after
            // construction, because invalidateAll leaves 0x800 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by id to the typed setter. A value of the wrong type for its id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.CommunityEntity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightNewVM) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            // Returns false for ids this layout does not declare, so the caller can tell the
            // variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 appears in almost every mask, so a new item recomputes every item.commuity value
     * and re-registers all observables. The exception is keyboard, which is guarded by 0x920,
     * which also includes 0x100.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.CommunityEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears only in masks 0xbdf and 0xb40. A new vm therefore recomputes only the
     * tvMore text through getMoreString; visibilities and other text are left as they were.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes 0x400, so changing the presenter updates no view. Clicks
     * read mPresenter at click time.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable: 0 headerUrl
        // through 7 favoriteChecked. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCommuityHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemCommuityCommentUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemCommuityLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemCommuityUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemCommuityCreatedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemKeyboard((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemCommuityHadMoreStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemCommuityFavoriteChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCommuityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemCommuityHeaderUrl, int fieldId) {
        // Only a whole-object change notification marks the value dirty. Any other fieldId returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Each observable owns one bit from 0x1 to 0x80; this one, 0x1, is tested by
                    // the 0x901 mask for the head portrait.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityCommentUsername(androidx.databinding.ObservableField<java.lang.String> ItemCommuityCommentUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityLikeCount(androidx.databinding.ObservableInt ItemCommuityLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityUsername(androidx.databinding.ObservableField<java.lang.String> ItemCommuityUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityCreatedAt(androidx.databinding.ObservableField<java.lang.String> ItemCommuityCreatedAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * keyboard is read from item itself, not from item.commuity. Its bit 0x20 is left out of mask
     * 0xbdf, so a keyboard change alone skips the getCommuity read.
     */
    private boolean onChangeItemKeyboard(androidx.databinding.ObservableInt ItemKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityHadMoreStatus(androidx.databinding.ObservableInt ItemCommuityHadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityFavoriteChecked(androidx.databinding.ObservableBoolean ItemCommuityFavoriteChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before any work. A change that arrives during
        // this pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCommuityCommentUsernameGetValue = null;
        boolean itemCommuityCommentUsernameGetValueEmpty = false;
        int itemKeyboardGetValue = 0;
        com.ixvivio.community.model.entity.CommunityEntity item = mItem;
        java.lang.String itemCommuityHeaderUrlGetValue = null;
        com.ixvivio.community.model.entity.CommentTypeEntity itemCommuity = null;
        java.lang.String itemCommuityCreatedAtGetValue = null;
        int itemCommuityCommentUsernameEmptyViewGONEViewVISIBLE = 0;
        java.lang.CharSequence itemCommuityContent = null;
        int itemCommuityLikeCountGetValue = 0;
        java.lang.String stringValueOfItemCommuityLikeCount = null;
        int itemCommuityHadMoreStatusGetValue = 0;
        boolean itemCommuityFavoriteCheckedGetValue = false;
        boolean itemCommuityHadMoreStatusIntNegative1 = false;
        androidx.databinding.ObservableField<java.lang.String> itemCommuityHeaderUrl = null;
        boolean itemCommuityHadMoreStatusInt3 = false;
        com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;
        boolean itemCommuityHadMoreStatusInt1 = false;
        androidx.databinding.ObservableInt itemCommuityLikeCount = null;
        androidx.databinding.ObservableField<java.lang.String> itemCommuityCommentUsername = null;
        androidx.databinding.ObservableField<java.lang.String> itemCommuityUsername = null;
        java.lang.String itemCommuityUsernameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> itemCommuityCreatedAt = null;
        boolean itemKeyboardGetValueInt0 = false;
        int itemKeyboardGetValueInt0ColorTransparentColorComColorE5e6eaNight = 0;
        androidx.databinding.ObservableBoolean itemCommuityFavoriteChecked = null;
        androidx.databinding.ObservableInt itemKeyboard = null;
        androidx.databinding.ObservableInt itemCommuityHadMoreStatus = null;
        java.lang.String vmGetMoreStringItemCommuityHadMoreStatusGetValue = null;
        int itemCommuityHadMoreStatusIntNegative1ViewGONEViewVISIBLE = 0;
        int itemCommuityHadMoreStatusInt3ViewVISIBLEViewGONE = 0;
        int itemCommuityHadMoreStatusInt1ViewVISIBLEViewGONE = 0;

        // 0xbdf joins every bit whose block below needs itemCommuity. If item or getCommuity is
        // null, itemCommuity stays null and every later read falls back to null, 0 or false.
        if ((dirtyFlags & 0xbdfL) != 0) {

                if (item != null) {
                    // read item.commuity
                    itemCommuity = item.getCommuity();
                }
        }
        if ((dirtyFlags & 0x901L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.headerUrl
                    itemCommuityHeaderUrl = itemCommuity.getHeaderUrl();
                }
                // Moves the listener for local field 0 onto the current headerUrl observable, or
                // removes it when null. This way only the live item's changes set bit 0x1.
                updateRegistration(0, itemCommuityHeaderUrl);


                if (itemCommuityHeaderUrl != null) {
                    // read item.commuity.headerUrl.get()
                    itemCommuityHeaderUrlGetValue = itemCommuityHeaderUrl.get();
                }
        }
        if ((dirtyFlags & 0x902L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.commentUsername
                    itemCommuityCommentUsername = itemCommuity.getCommentUsername();
                }
                updateRegistration(1, itemCommuityCommentUsername);


                if (itemCommuityCommentUsername != null) {
                    // read item.commuity.commentUsername.get()
                    itemCommuityCommentUsernameGetValue = itemCommuityCommentUsername.get();
                }
                // read item.commuity.commentUsername.get().empty (null counts as empty)
                itemCommuityCommentUsernameGetValueEmpty = ((itemCommuityCommentUsernameGetValue != null) ? itemCommuityCommentUsernameGetValue.length() : 0) == 0;
                // The outcome is also OR-ed into the local dirtyFlags copy only; none of the later
                // view writes test those bits.
                if((dirtyFlags & 0x902L) != 0) {
                    if(itemCommuityCommentUsernameGetValueEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read item.commuity.commentUsername.get().empty ? View.GONE : View.VISIBLE
                itemCommuityCommentUsernameEmptyViewGONEViewVISIBLE = ((itemCommuityCommentUsernameGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example for like count: likeCount set to 12 raises 0x4. 0x4 & 0x904 is non-zero, so
        // tvThumbsUpNum shows "12". A null commuity or likeCount shows "0".
        if ((dirtyFlags & 0x904L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.likeCount
                    itemCommuityLikeCount = itemCommuity.getLikeCount();
                }
                updateRegistration(2, itemCommuityLikeCount);


                if (itemCommuityLikeCount != null) {
                    // read item.commuity.likeCount.get()
                    itemCommuityLikeCountGetValue = itemCommuityLikeCount.get();
                }


                // read String.valueOf(item.commuity.likeCount.get())
                stringValueOfItemCommuityLikeCount = java.lang.String.valueOf(itemCommuityLikeCountGetValue);
        }
        if ((dirtyFlags & 0x908L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.username
                    itemCommuityUsername = itemCommuity.getUsername();
                }
                updateRegistration(3, itemCommuityUsername);


                if (itemCommuityUsername != null) {
                    // read item.commuity.username.get()
                    itemCommuityUsernameGetValue = itemCommuityUsername.get();
                }
        }
        if ((dirtyFlags & 0x910L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.createdAt
                    itemCommuityCreatedAt = itemCommuity.getCreatedAt();
                }
                updateRegistration(4, itemCommuityCreatedAt);


                if (itemCommuityCreatedAt != null) {
                    // read item.commuity.createdAt.get()
                    itemCommuityCreatedAtGetValue = itemCommuityCreatedAt.get();
                }
        }
        // content is read as a plain CharSequence with no registration. It refreshes only when
        // item changes or on a full pass (bits 0x100 or 0x800).
        if ((dirtyFlags & 0x900L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.content
                    itemCommuityContent = itemCommuity.getContent();
                }
        }
        // The raw status is read under 0xb40 because a vm change also needs it for getMoreString.
        // The three comparisons below run only under 0x940, that is, when the status, the item or
        // a full pass is dirty.
        if ((dirtyFlags & 0xb40L) != 0) {


                if (itemCommuity != null) {
                    // read item.commuity.hadMoreStatus
                    itemCommuityHadMoreStatus = itemCommuity.getHadMoreStatus();
                }
                updateRegistration(6, itemCommuityHadMoreStatus);


                if (itemCommuityHadMoreStatus != null) {
                    // read item.commuity.hadMoreStatus.get()
                    itemCommuityHadMoreStatusGetValue = itemCommuityHadMoreStatus.get();
                }
                // Example: status 1 gives tvMore VISIBLE, mboundView11 VISIBLE and mboundView12
                // GONE. Status -1 hides tvMore. A null status counts as 0, which leaves tvMore
                // visible and both images gone.
                if((dirtyFlags & 0x940L) != 0) {

                        // read item.commuity.hadMoreStatus.get() == -1
                        itemCommuityHadMoreStatusIntNegative1 = (itemCommuityHadMoreStatusGetValue) == (-1);
                        // read item.commuity.hadMoreStatus.get() == 3
                        itemCommuityHadMoreStatusInt3 = (itemCommuityHadMoreStatusGetValue) == (3);
                        // read item.commuity.hadMoreStatus.get() == 1
                        itemCommuityHadMoreStatusInt1 = (itemCommuityHadMoreStatusGetValue) == (1);
                        if(itemCommuityHadMoreStatusIntNegative1) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                        if(itemCommuityHadMoreStatusInt3) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                        if(itemCommuityHadMoreStatusInt1) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }


                        // read item.commuity.hadMoreStatus.get() == -1 ? View.GONE : View.VISIBLE
                        itemCommuityHadMoreStatusIntNegative1ViewGONEViewVISIBLE = ((itemCommuityHadMoreStatusIntNegative1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read item.commuity.hadMoreStatus.get() == 3 ? View.VISIBLE : View.GONE
                        itemCommuityHadMoreStatusInt3ViewVISIBLEViewGONE = ((itemCommuityHadMoreStatusInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read item.commuity.hadMoreStatus.get() == 1 ? View.VISIBLE : View.GONE
                        itemCommuityHadMoreStatusInt1ViewVISIBLEViewGONE = ((itemCommuityHadMoreStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x980L) != 0) {

                if (itemCommuity != null) {
                    // read item.commuity.favoriteChecked
                    itemCommuityFavoriteChecked = itemCommuity.getFavoriteChecked();
                }
                updateRegistration(7, itemCommuityFavoriteChecked);


                if (itemCommuityFavoriteChecked != null) {
                    // read item.commuity.favoriteChecked.get()
                    itemCommuityFavoriteCheckedGetValue = itemCommuityFavoriteChecked.get();
                }
        }
        // Example: keyboard 0, or a null keyboard observable counted as 0, gives a transparent
        // background. Any other value, such as 1, uses R.color.com_color_e5e6ea_night resolved
        // through layout_2.
        if ((dirtyFlags & 0x920L) != 0) {

                if (item != null) {
                    // read item.keyboard
                    itemKeyboard = item.getKeyboard();
                }
                updateRegistration(5, itemKeyboard);


                if (itemKeyboard != null) {
                    // read item.keyboard.get()
                    itemKeyboardGetValue = itemKeyboard.get();
                }
                // read item.keyboard.get() == 0
                itemKeyboardGetValueInt0 = (itemKeyboardGetValue) == (0);
                if((dirtyFlags & 0x920L) != 0) {
                    if(itemKeyboardGetValueInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read item.keyboard.get() == 0 ? @color/transparent : @color/com_color_e5e6ea_night
                itemKeyboardGetValueInt0ColorTransparentColorComColorE5e6eaNight = itemKeyboardGetValueInt0 ? getColorFromResource(layout_2, R.color.transparent) : getColorFromResource(layout_2, R.color.com_color_e5e6ea_night);
        }
        // With a null vm the text stays null, so tvMore is cleared while its visibility still
        // follows the status.
        if ((dirtyFlags & 0xb40L) != 0) {
            if (vm != null) {
                // read vm.getMoreString(item.commuity.hadMoreStatus.get())
                vmGetMoreStringItemCommuityHadMoreStatusGetValue = vm.getMoreString(itemCommuityHadMoreStatusGetValue);
            }
        }
        // Visibilities are written only under 0x940, matching the block that computed them. A
        // vm-only change cannot reset them to the zero-initialised locals.
        if ((dirtyFlags & 0x940L) != 0) {

            this.mboundView11.setVisibility(itemCommuityHadMoreStatusInt1ViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(itemCommuityHadMoreStatusInt3ViewVISIBLEViewGONE);
            this.tvMore.setVisibility(itemCommuityHadMoreStatusIntNegative1ViewGONEViewVISIBLE);
        }
        // 0x800 is set only by invalidateAll, so listeners and the html flag are applied on full
        // passes, not on every item change.
        if ((dirtyFlags & 0x800L) != 0) {

            // The head portrait's id-1 listener goes through bind_clickDelay rather than
            // setOnClickListener. The other six views set their listener directly.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback198);
            this.mboundView11.setOnClickListener(mCallback203);
            this.mboundView12.setOnClickListener(mCallback204);
            this.myCheckBox.setOnClickListener(mCallback199);
            this.replyYtv.setOnClickListener(mCallback201);
            // com_tv_html is applied with true once here. The comment text itself is set
            // separately under mask 0x900.
            com.ixvivio.community.bind.DatabindKt.com_tv_html(this.tvCommentContent, true);
            this.tvCommentContent.setOnClickListener(mCallback200);
            this.tvMore.setOnClickListener(mCallback202);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // A null header URL, from a missing commuity or observable, is still passed on to
            // com_header_url.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemCommuityHeaderUrlGetValue);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            // The resolved color int is wrapped in a drawable and set as the whole row's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout_2, androidx.databinding.adapters.Converters.convertColorToDrawable(itemKeyboardGetValueInt0ColorTransparentColorComColorE5e6eaNight));
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // An unset or null favoriteChecked leaves the box unchecked (false).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myCheckBox, itemCommuityFavoriteCheckedGetValue);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, itemCommuityContent);
        }
        if ((dirtyFlags & 0xb40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, vmGetMoreStringItemCommuityHadMoreStatusGetValue);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            // One visibility value drives both tvReTxt and tvUserNameb. A null or empty comment
            // username hides both, for example "" gives GONE.
            this.tvReTxt.setVisibility(itemCommuityCommentUsernameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameb, itemCommuityCommentUsernameGetValue);
            this.tvUserNameb.setVisibility(itemCommuityCommentUsernameEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThumbsUpNum, stringValueOfItemCommuityLikeCount);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCommuityCreatedAtGetValue);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemCommuityUsernameGetValue);
        }
    }
    /**
     * Reads the fields into locals once, so every branch works on one snapshot of presenter, item
     * and vm, even if a setter runs meanwhile.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.entity.CommunityEntity item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;



        // Ids 1–4 (head portrait, checkbox, comment text, reply) go to presenter.onItemClick with
        // the clicked view and item. Ids 5–7 (tvMore and the two ImageViews) go to
        // vm.loadMore(item). Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A null presenter makes the click do nothing. The item passed may itself be
                    // null.
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The id-5, id-6 and id-7 branches behave the same. A null vm ignores the
                    // click.
                    vm.loadMore(item);
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.loadMore(item);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.loadMore(item);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // presenter != null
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
}
