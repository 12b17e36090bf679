/*
 * Keeps one comment row's views in step with a CommunityEntity item, a TodayHighlightNewVM and an
 * ItemClickPresenter. Setters and observable-change handlers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads only
 * the values whose bits are set, re-subscribes to the item's observable fields, and writes the
 * results to the views. The six click listeners are built once in the constructor and all route
 * through _internalCallbackOnClick by source id, which forwards to the presenter or to vm.loadMore
 * using whatever variables are set at click time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the callback Listener so each OnClickListener created with this binding calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ItemMessageCommentDetailLevel1LayoutBindingImpl extends ItemMessageCommentDetailLevel1LayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The line view has an id but no binding expression, so it is found by id and placed in
        // slot 10, which the constructor passes on as the line field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view whose visibility follows item.postity.hadMoreStatus == 1 and whose click runs
     * vm.loadMore.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public ItemMessageCommentDetailLevel1LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10, matching every bindings[] index read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommentDetailLevel1LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration slots, 0 to 7, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the bound views carried when inflated, which mapBindings needed to
        // locate them.
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.myCheckBox.setTag(null);
        this.replyYtv.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvMore.setTag(null);
        this.tvThumbsUpNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        // Links the root view to this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback104 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback105 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback101 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback106 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback102 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding pass; until it runs, no view shows item data and no
        // click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 11 (0x800) rather than every bit; each mask in executeBindings
                // includes 0x800, so all views are still refreshed, e.g. 0x800 & 0x901 = 0x800 is
                // nonzero. Assigning instead of OR-ing drops pending bits, which a full pass
                // recomputes anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; executeBindings resets the field to 0 when it takes a
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type fails the cast below.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.CommunityEntity Item) {
        // Flag 8 (0x100) is in every item-derived mask (0x901, 0x902, 0x904, 0x908, 0x900, 0x910,
        // 0x980, 0x920, 0xb42), so a new item recomputes all item views and moves the observable
        // registrations to the new item's fields.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewVM Vm) {
        // Flag 9 (0x200) is only in masks 0xbff, 0xbdf and 0xb42, so a new vm recomputes only the
        // tvMore text; click handlers read mVm at click time.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // Flag 10 (0x400) appears in no mask in executeBindings, so a presenter change updates no
        // view; the presenter is only read when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class a rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPostityFavoriteChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPostityHadMoreStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemPostityLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemPostityUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemPostityCreatedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemKeyboard((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemPostityReplyCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemPostityHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id these observables report on change, and sets the
     * bit for its slot: slot n sets 1 << n, e.g. slot 0 sets 0x1 and slot 7 sets 0x80.
     */
    private boolean onChangeItemPostityFavoriteChecked(androidx.databinding.ObservableBoolean ItemPostityFavoriteChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostityHadMoreStatus(androidx.databinding.ObservableInt ItemPostityHadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostityLikeCount(androidx.databinding.ObservableInt ItemPostityLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostityUsername(androidx.databinding.ObservableField<java.lang.String> ItemPostityUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostityCreatedAt(androidx.databinding.ObservableField<java.lang.String> ItemPostityCreatedAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches item.keyboard, which hangs off the item itself rather than item.postity, so
     * its bit 0x20 drives the separate background block.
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
    /**
     * Slot 6 sets 0x40, which is in mask 0xb42 only, so a reply count change refreshes the tvMore
     * text but not the visibility checks.
     */
    private boolean onChangeItemPostityReplyCount(androidx.databinding.ObservableInt ItemPostityReplyCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemPostityHeaderUrl, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works on one consistent set
        // even if a setter runs concurrently.
        com.ixvivio.community.model.entity.CommunityEntity item = mItem;
        com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // These defaults are what the views receive when item, postity or an observable is null:
        // counts 0, strings null, favorite unchecked.
        androidx.databinding.ObservableField<java.lang.String> itemPostityUsername = null;
        androidx.databinding.ObservableField<java.lang.String> itemPostityHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> itemPostityCreatedAt = null;
        androidx.databinding.ObservableInt itemPostityReplyCount = null;
        androidx.databinding.ObservableInt itemKeyboard = null;
        androidx.databinding.ObservableInt itemPostityLikeCount = null;
        androidx.databinding.ObservableInt itemPostityHadMoreStatus = null;
        androidx.databinding.ObservableBoolean itemPostityFavoriteChecked = null;
        com.ixvivio.community.model.entity.PostTypeEntity itemPostity = null;
        java.lang.CharSequence itemPostityContent = null;
        int itemPostityHadMoreStatusGet = 0;
        int itemPostityReplyCountGet = 0;
        int itemPostityLikeCountGet = 0;
        int itemKeyboardGet = 0;
        boolean itemPostityHadMoreStatusInt1 = false;
        boolean itemPostityHadMoreStatusIntMinus1 = false;
        boolean itemPostityHadMoreStatusInt3 = false;
        boolean itemPostityHadMoreStatusIntMinus1OrInt3 = false;
        boolean itemKeyboardGetInt0 = false;
        boolean itemPostityFavoriteCheckedGet = false;
        int mboundView9Visibility = 0;
        int tvMoreVisibility = 0;
        int colorTransparentColorComColor_e5e6ea_night = 0;
        java.lang.String tvThumbsUpNumJavaLangStringValueOfItemPostityLikeCountGet = null;
        java.lang.String itemPostityUsernameGet = null;
        java.lang.String itemPostityCreatedAtGet = null;
        java.lang.String itemPostityHeaderUrlGet = null;
        java.lang.String tvMoreMoreStringLeve1vmItemPostityHadMoreStatusGetItemPostityReplyCountGet = null;

        // 0xbff covers bits 0 to 11 except presenter (0x400), so a presenter-only change skips
        // every read.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0xbdf additionally leaves out keyboard (0x20), since keyboard is read from item
            // directly in the block further down.
            if ((dirtyFlags & 0xbdfL) != 0) {
                    // A null item gives a null postity, so every postity-derived value below falls
                    // back to its default.
                    itemPostity = item != null ? item.getPostity() : null;


                // 0x901 = favoriteChecked (0x1) + item (0x100) + full pass (0x800).
                if ((dirtyFlags & 0x901L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.favoriteChecked
                            itemPostityFavoriteChecked = itemPostity.getFavoriteChecked();
                        }
                        // Moves slot 0's listener to the current observable, or drops it when
                        // null, so later toggles reach onChangeItemPostityFavoriteChecked.
                        updateRegistration(0, itemPostityFavoriteChecked);


                        if (itemPostityFavoriteChecked != null) {
                            // read item.postity.favoriteChecked.get()
                            itemPostityFavoriteCheckedGet = itemPostityFavoriteChecked.get();
                        }
                }


                // 0xb42 = hadMoreStatus (0x2) + replyCount (0x40) + item + vm (0x200) + full pass;
                // vm is included because the tvMore text combines both counts through the vm.
                if ((dirtyFlags & 0xb42L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.hadMoreStatus
                            itemPostityHadMoreStatus = itemPostity.getHadMoreStatus();
                            // read item.postity.replyCount
                            itemPostityReplyCount = itemPostity.getReplyCount();
                        }
                        // Slots 1 and 6 must be registered on every pass that reads them, or their
                        // changes would stop reaching onFieldChange.
                        updateRegistration(1, itemPostityHadMoreStatus);
                        updateRegistration(6, itemPostityReplyCount);


                        if (itemPostityHadMoreStatus != null) {
                            // read item.postity.hadMoreStatus.get()
                            itemPostityHadMoreStatusGet = itemPostityHadMoreStatus.get();
                        }
                        if (itemPostityReplyCount != null) {
                            // read item.postity.replyCount.get()
                            itemPostityReplyCountGet = itemPostityReplyCount.get();
                        }


                    // 0x902 leaves out vm and replyCount, since the visibility rules depend only
                    // on hadMoreStatus.
                    if ((dirtyFlags & 0x902L) != 0) {


                            // read item.postity.hadMoreStatus == 1
                            itemPostityHadMoreStatusInt1 = (itemPostityHadMoreStatusGet) == (1);
                            // read item.postity.hadMoreStatus == -1
                            itemPostityHadMoreStatusIntMinus1 = (itemPostityHadMoreStatusGet) == (-1);

                        // The added bits record which branch each comparison took; they sit above
                        // flag 11, so no input ever sets them.
                        if((dirtyFlags & 0x902L) != 0) {
                            if(itemPostityHadMoreStatusInt1) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        // Bit 0x1000 (status is not -1) is what later enables the == 3 test; when
                        // the status is -1 that test is skipped because the OR is already true.
                        if((dirtyFlags & 0x902L) != 0) {
                            if(itemPostityHadMoreStatusIntMinus1) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                            // read item.postity.hadMoreStatus == 1 ? View.VISIBLE : View.GONE
                            mboundView9Visibility = (itemPostityHadMoreStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }
                }


                // 0x904 = likeCount (0x4) + item + full pass; the count is registered in slot 2.
                if ((dirtyFlags & 0x904L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.likeCount
                            itemPostityLikeCount = itemPostity.getLikeCount();
                        }
                        updateRegistration(2, itemPostityLikeCount);


                        if (itemPostityLikeCount != null) {
                            // read item.postity.likeCount.get()
                            itemPostityLikeCountGet = itemPostityLikeCount.get();
                        }


                        // read String.valueOf(item.postity.likeCount.get())
                        tvThumbsUpNumJavaLangStringValueOfItemPostityLikeCountGet = java.lang.String.valueOf(itemPostityLikeCountGet);
                }


                // 0x908 = username (0x8) + item + full pass; registered in slot 3.
                if ((dirtyFlags & 0x908L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.username
                            itemPostityUsername = itemPostity.getUsername();
                        }
                        updateRegistration(3, itemPostityUsername);


                        if (itemPostityUsername != null) {
                            // read item.postity.username.get()
                            itemPostityUsernameGet = itemPostityUsername.get();
                        }
                }


                // Content is a plain CharSequence, not an observable, so it has no registration
                // and is refreshed only when the item changes or on a full pass (0x900).
                if ((dirtyFlags & 0x900L) != 0) {


                        if (itemPostity != null) {
                            // read item.postity.content
                            itemPostityContent = itemPostity.getContent();
                        }
                }


                // 0x910 = createdAt (0x10) + item + full pass; registered in slot 4.
                if ((dirtyFlags & 0x910L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.createdAt
                            itemPostityCreatedAt = itemPostity.getCreatedAt();
                        }
                        updateRegistration(4, itemPostityCreatedAt);


                        if (itemPostityCreatedAt != null) {
                            // read item.postity.createdAt.get()
                            itemPostityCreatedAtGet = itemPostityCreatedAt.get();
                        }
                }


                // 0x980 = headerUrl (0x80) + item + full pass; registered in slot 7.
                if ((dirtyFlags & 0x980L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.headerUrl
                            itemPostityHeaderUrl = itemPostity.getHeaderUrl();
                        }
                        updateRegistration(7, itemPostityHeaderUrl);


                        if (itemPostityHeaderUrl != null) {
                            // read item.postity.headerUrl.get()
                            itemPostityHeaderUrlGet = itemPostityHeaderUrl.get();
                        }
                }
            }


            // 0x920 = keyboard (0x20) + item + full pass; this block sits outside the postity
            // block because keyboard is read from item, and a null item gives 0.
            if ((dirtyFlags & 0x920L) != 0) {

                        if (item != null) {
                            // read item.keyboard
                            itemKeyboard = item.getKeyboard();
                        }
                        updateRegistration(5, itemKeyboard);


                        if (itemKeyboard != null) {
                            // read item.keyboard.get()
                            itemKeyboardGet = itemKeyboard.get();
                        }


                        // read item.keyboard.get() == 0
                        itemKeyboardGetInt0 = (itemKeyboardGet) == (0);

                    if((dirtyFlags & 0x920L) != 0) {
                        if(itemKeyboardGetInt0) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read item.keyboard.get() == 0 ? @color/transparent : @color/com_color_e5e6ea_night
                        colorTransparentColorComColor_e5e6ea_night = ((itemKeyboardGetInt0) ? (getColorFromResource(mboundView0, R.color.transparent)) : (getColorFromResource(mboundView0, R.color.com_color_e5e6ea_night)));
            }
        }

        // With a null vm the text stays null; it reuses the counts computed under the same 0xb42
        // mask above.
        if ((dirtyFlags & 0xb42L) != 0) {

                if (vm != null) {
                    // read vm.getMoreStringLeve1(item.postity.hadMoreStatus.get(), item.postity.replyCount.get())
                    tvMoreMoreStringLeve1vmItemPostityHadMoreStatusGetItemPostityReplyCountGet = vm.getMoreStringLeve1(itemPostityHadMoreStatusGet, itemPostityReplyCountGet);
                }
        }

        // Runs only when the status is not -1. Example: status 3 sets bit 0x1000, so Int3 is true,
        // the OR below is true and tvMore is GONE; status -1 skips this test, but the OR is still
        // true.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read item.postity.hadMoreStatus == 3
                itemPostityHadMoreStatusInt3 = (itemPostityHadMoreStatusGet) == (3);
        }

        // tvMore is hidden for status -1 or 3 and visible otherwise; e.g. status 1 shows tvMore
        // and mboundView9 together.
        if ((dirtyFlags & 0x902L) != 0) {

                // read item.postity.hadMoreStatus == -1 || item.postity.hadMoreStatus == 3
                itemPostityHadMoreStatusIntMinus1OrInt3 = ((itemPostityHadMoreStatusIntMinus1) ? (true) : (itemPostityHadMoreStatusInt3));

            if((dirtyFlags & 0x902L) != 0) {
                if(itemPostityHadMoreStatusIntMinus1OrInt3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read (item.postity.hadMoreStatus == -1 || item.postity.hadMoreStatus == 3) ? View.GONE : View.VISIBLE
                tvMoreVisibility = ((itemPostityHadMoreStatusIntMinus1OrInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners and the HTML setting are applied only on a full pass, since they never depend
        // on the variables.
        if ((dirtyFlags & 0x800L) != 0) {

            // The head portrait's click goes through DatabindKt.bind_clickDelay instead of
            // setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback101);
            this.mboundView9.setOnClickListener(mCallback106);
            this.myCheckBox.setOnClickListener(mCallback102);
            this.replyYtv.setOnClickListener(mCallback104);
            com.ixvivio.community.bind.DatabindKt.com_tv_html(this.tvCommentContent, true);
            this.tvCommentContent.setOnClickListener(mCallback103);
            this.tvMore.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // Null headerUrl (null item, postity or value) is passed through to
            // DatabindKt.com_header_url unchanged.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemPostityHeaderUrlGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            // The chosen color int is wrapped in a ColorDrawable before being set as the root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTransparentColorComColor_e5e6ea_night));
        }
        // Both visibilities are written together because both come from the same hadMoreStatus
        // value.
        if ((dirtyFlags & 0x902L) != 0) {

            this.mboundView9.setVisibility(mboundView9Visibility);
            this.tvMore.setVisibility(tvMoreVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // The checked state is pushed from favoriteChecked; the check box's click goes to the
            // presenter, not back into the observable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myCheckBox, itemPostityFavoriteCheckedGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, itemPostityContent);
        }
        if ((dirtyFlags & 0xb42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, tvMoreMoreStringLeve1vmItemPostityHadMoreStatusGetItemPostityReplyCountGet);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThumbsUpNum, tvThumbsUpNumJavaLangStringValueOfItemPostityLikeCountGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemPostityCreatedAtGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemPostityUsernameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Ids 1 to 4 all call the same onItemClick with the clicked view, so the
                    // presenter tells the targets apart by that view.
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Ids 5 (tvMore) and 6 (mboundView9) both ask the vm to load more replies for
                    // the current item.
                    vm.loadMore(item);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.loadMore(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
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
        flag 0 (0x1L): item.postity.favoriteChecked
        flag 1 (0x2L): item.postity.hadMoreStatus
        flag 2 (0x4L): item.postity.likeCount
        flag 3 (0x8L): item.postity.username
        flag 4 (0x10L): item.postity.createdAt
        flag 5 (0x20L): item.keyboard
        flag 6 (0x40L): item.postity.replyCount
        flag 7 (0x80L): item.postity.headerUrl
        flag 8 (0x100L): item
        flag 9 (0x200L): vm
        flag 10 (0x400L): presenter
        flag 11 (0x800L): null
        flag 12 (0x1000L): item.postity.hadMoreStatus == -1 is false
        flag 13 (0x2000L): item.postity.hadMoreStatus == -1 is true
        flag 14 (0x4000L): tvMore visible
        flag 15 (0x8000L): tvMore gone
        flag 16 (0x10000L): item.keyboard.get() == 0 is false
        flag 17 (0x20000L): item.keyboard.get() == 0 is true
        flag 18 (0x40000L): item.postity.hadMoreStatus == 1 is false
        flag 19 (0x80000L): item.postity.hadMoreStatus == 1 is true
    flag mapping end*/
}
