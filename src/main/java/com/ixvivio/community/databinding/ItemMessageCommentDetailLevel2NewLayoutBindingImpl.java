/*
 * Binds one second-level comment row to a CommunityEntity item, a TodayHighlightNewDetailsVM and
 * an ItemClickPresenter, keeping thirteen views in step with the item's observable fields. Setters
 * and observable change handlers only set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * re-registers listeners on every observable it reads, and then pushes the results to the views.
 * Seven click listeners made in the constructor all route back through _internalCallbackOnClick,
 * which reads the current presenter or view model at click time. invalidateAll must run once after
 * construction so the first pass sets everything, listeners included.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the callback Listener so each OnClickListener built here hands its fixed source id
 * back to _internalCallbackOnClick instead of holding its own logic.
 */
public class ItemMessageCommentDetailLevel2NewLayoutBindingImpl extends ItemMessageCommentDetailLevel2NewLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id-only views to
     * collect for this layout.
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
    private final android.widget.ImageView mboundView11;
    /**
     * The views in slots 11 and 12 have no public field in the base class, so they are held here;
     * their visibility follows hadMoreStatus values 1 and 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    @Nullable
    private final android.view.View.OnClickListener mCallback222;
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    @Nullable
    private final android.view.View.OnClickListener mCallback224;

    /**
     * mapBindings walks the inflated root and returns an array of 13 views indexed by binding
     * slot. Slot 0 is the root ConstraintLayout and slots 1 to 12 follow the casts below.
     */
    public ItemMessageCommentDetailLevel2NewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommentDetailLevel2NewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (0 to 7) this binding can register, matching the
        // cases in onFieldChange and the ids passed to updateRegistration. The casts must follow
        // the base constructor's parameter order, or views land in the wrong fields.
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
        // Binding tags are cleared once the views are mapped, and setRootTag then ties this
        // binding to the root view.
        this.ivHeadPortrait.setTag(null);
        this.layout_2.setTag(null);
        // Slots 11 and 12 are cast here rather than passed to super, because the base class has no
        // parameters for them.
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
        setRootTag(root);
        // listeners
        mCallback225 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback226 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback222 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback227 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback223 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback228 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback224 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view and listener field is set, so the first executeBindings sees
        // the full-rebind bit and attaches listeners, text and visibility in one pass.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x800, the bit that every mask in executeBindings
     * includes. The next pass therefore recomputes every value, which covers any per-field bits
     * this drops.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; there are no included bindings whose state
     * would also need checking.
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
     * Routes a variable by BR id to its typed setter. An unknown id returns false so the caller
     * knows this layout lacks that variable; a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.CommunityEntity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightNewDetailsVM) variable);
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
     * Stores the item and marks bit 0x100, which every item-derived mask includes, then notifies
     * observers of this binding and schedules a rebind. The new item's observables are only
     * registered during that rebind, so until then changes on them are not seen.
     */
    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.CommunityEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Marks bit 0x200, which only the masks 0xbff, 0xbdf and 0xb40 include. A new view model
     * therefore re-reads hadMoreStatus and resets the tvMore text and nothing else.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Marks bit 0x400, which no mask in executeBindings includes. The presenter is only read
     * inside _internalCallbackOnClick, so a new one takes effect on the next click without
     * touching any view.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 headerUrl, 1
     * commentUsername, 2 likeCount, 3 username, 4 createdAt, 5 keyboard, 6 hadMoreStatus, 7
     * favoriteChecked. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Each of these handlers sets its own slot's bit, here 0x1, only when the notification carries
     * BR._all, which these observable holders send when their value is set. Any other field id is
     * ignored and returns false, so no rebind follows.
     */
    private boolean onChangeItemCommuityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemCommuityHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
     * Bit 0x20 drives only the layout_2 background, since keyboard hangs off the item directly
     * rather than off commuity.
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
     * Bit 0x40 feeds both the three visibility results and, through mask 0xb40, the tvMore text
     * from the view model.
     */
    private boolean onChangeItemCommuityHadMoreStatus(androidx.databinding.ObservableInt ItemCommuityHadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates only the checked state of myCheckBox.
     */
    private boolean onChangeItemCommuityFavoriteChecked(androidx.databinding.ObservableBoolean ItemCommuityFavoriteChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derives each display value only when a bit in its mask is set and re-registers listeners on
     * every observable it reads, then writes the results to views in a second phase. Locals start
     * as null, 0 or false, so a null item or commuity gives null texts, a like count of "0", an
     * unchecked box and a hadMoreStatus treated as 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every block below works from the same item and view
        // model even if a setter runs meanwhile.
        com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
        com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
        com.ixvivio.community.model.entity.CommentTypeEntity ItemCommuity = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityCommentUsername = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityUsername = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityCreatedAt = null;
        androidx.databinding.ObservableInt ItemCommuityLikeCount = null;
        androidx.databinding.ObservableInt ItemCommuityHadMoreStatus = null;
        androidx.databinding.ObservableBoolean ItemCommuityFavoriteChecked = null;
        androidx.databinding.ObservableInt ItemKeyboard = null;
        java.lang.String ItemCommuityHeaderUrlGet = null;
        java.lang.String ItemCommuityCommentUsernameGet = null;
        java.lang.String ItemCommuityUsernameGet = null;
        java.lang.String ItemCommuityCreatedAtGet = null;
        java.lang.String StringValueOfItemCommuityLikeCountGet = null;
        java.lang.String VmMoreStringItemCommuityHadMoreStatusGet = null;
        java.lang.CharSequence ItemCommuityContent = null;
        int ItemCommuityLikeCountGet = 0;
        int ItemCommuityHadMoreStatusGet = 0;
        int ItemKeyboardGet = 0;
        boolean ItemCommuityCommentUsernameLengthInt0 = false;
        boolean ItemCommuityHadMoreStatusIntMinus1 = false;
        boolean ItemCommuityHadMoreStatusInt3 = false;
        boolean ItemCommuityHadMoreStatusInt1 = false;
        boolean ItemKeyboardInt0 = false;
        boolean ItemCommuityFavoriteCheckedGet = false;
        int ItemCommuityCommentUsernameLengthInt0ViewGONEViewVISIBLE = 0;
        int ItemCommuityHadMoreStatusIntMinus1ViewGONEViewVISIBLE = 0;
        int ItemCommuityHadMoreStatusInt3ViewVISIBLEViewGONE = 0;
        int ItemCommuityHadMoreStatusInt1ViewVISIBLEViewGONE = 0;
        int ItemKeyboardInt0Layout2ColorTransparentLayout2ComColorE5e6eaNight = 0;

        // 0xbff holds every item-driven bit plus vm and the full-rebind bit, but not presenter
        // (0x400), so a presenter change alone skips all value work.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0xbdf leaves out only keyboard (0x20) and presenter: commuity is needed by every
            // block except the keyboard one, which reads straight from the item.
            if ((dirtyFlags & 0xbdfL) != 0) {
                    if (Item != null) {
                        // read Item.commuity
                        ItemCommuity = Item.getCommuity();
                    }


                    // Mask 0x901 means headerUrl changed, the item changed, or a full rebind.
                    // Passing a null holder to updateRegistration drops the listener on slot 0, so
                    // an item with no header url stops getting updates from the previous one.
                    if ((dirtyFlags & 0x901L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.headerUrl
                                ItemCommuityHeaderUrl = ItemCommuity.getHeaderUrl();
                            }
                        updateRegistration(0, ItemCommuityHeaderUrl);


                        if (ItemCommuityHeaderUrl != null) {
                            // read Item.commuity.headerUrl.get()
                            ItemCommuityHeaderUrlGet = ItemCommuityHeaderUrl.get();
                        }
                    }
                    // A null or empty username gives length 0, which hides tvReTxt and
                    // tvUserNameb. For example, null or "" gives View.GONE and "abc" gives
                    // View.VISIBLE.
                    if ((dirtyFlags & 0x902L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.commentUsername
                                ItemCommuityCommentUsername = ItemCommuity.getCommentUsername();
                            }
                        updateRegistration(1, ItemCommuityCommentUsername);


                        if (ItemCommuityCommentUsername != null) {
                            // read Item.commuity.commentUsername.get()
                            ItemCommuityCommentUsernameGet = ItemCommuityCommentUsername.get();
                        }


                        // read Item.commuity.commentUsername.get().length() == 0
                        ItemCommuityCommentUsernameLengthInt0 = ((ItemCommuityCommentUsernameGet != null) ? ItemCommuityCommentUsernameGet.length() : 0) == 0;
                        if((dirtyFlags & 0x902L) != 0) {
                            if(ItemCommuityCommentUsernameLengthInt0) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                            // read Item.commuity.commentUsername.get().length() == 0 ? View.GONE : View.VISIBLE
                            ItemCommuityCommentUsernameLengthInt0ViewGONEViewVISIBLE = ((ItemCommuityCommentUsernameLengthInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    // A like count of 0, also the value when the item, commuity or holder is null,
                    // shows as "0"; String.valueOf turns 12 into "12".
                    if ((dirtyFlags & 0x904L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.likeCount
                                ItemCommuityLikeCount = ItemCommuity.getLikeCount();
                            }
                        updateRegistration(2, ItemCommuityLikeCount);


                        if (ItemCommuityLikeCount != null) {
                            // read Item.commuity.likeCount.get()
                            ItemCommuityLikeCountGet = ItemCommuityLikeCount.get();
                        }


                        // read String.valueOf(Item.commuity.likeCount.get())
                        StringValueOfItemCommuityLikeCountGet = java.lang.String.valueOf(ItemCommuityLikeCountGet);
                    }
                    // Slot 3; a null holder or value leaves a null name for tvUserName.
                    if ((dirtyFlags & 0x908L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.username
                                ItemCommuityUsername = ItemCommuity.getUsername();
                            }
                        updateRegistration(3, ItemCommuityUsername);


                        if (ItemCommuityUsername != null) {
                            // read Item.commuity.username.get()
                            ItemCommuityUsernameGet = ItemCommuityUsername.get();
                        }
                    }
                    // Slot 4; createdAt is shown as the stored string, with no formatting here.
                    if ((dirtyFlags & 0x910L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.createdAt
                                ItemCommuityCreatedAt = ItemCommuity.getCreatedAt();
                            }
                        updateRegistration(4, ItemCommuityCreatedAt);


                        if (ItemCommuityCreatedAt != null) {
                            // read Item.commuity.createdAt.get()
                            ItemCommuityCreatedAtGet = ItemCommuityCreatedAt.get();
                        }
                    }
                // content is a plain CharSequence, not an observable, so no registration is made.
                // It refreshes only on a new item or a full rebind (mask 0x900).
                if ((dirtyFlags & 0x900L) != 0) {

                        if (ItemCommuity != null) {
                            // read Item.commuity.content
                            ItemCommuityContent = ItemCommuity.getContent();
                        }
                }
                    // Mask 0xb40 (hadMoreStatus, item, vm, full rebind) also covers the view
                    // model's text. The nested 0x940 block leaves out vm because the visibilities
                    // do not depend on it.
                    if ((dirtyFlags & 0xb40L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.hadMoreStatus
                                ItemCommuityHadMoreStatus = ItemCommuity.getHadMoreStatus();
                            }
                        updateRegistration(6, ItemCommuityHadMoreStatus);


                        if (ItemCommuityHadMoreStatus != null) {
                            // read Item.commuity.hadMoreStatus.get()
                            ItemCommuityHadMoreStatusGet = ItemCommuityHadMoreStatus.get();
                        }

                        // Example: status -1 hides tvMore and both images; 1 shows tvMore and
                        // mboundView11; 3 shows tvMore and mboundView12; any other value, such as
                        // 0 or 2, shows tvMore alone.
                        if ((dirtyFlags & 0x940L) != 0) {
                            // read Item.commuity.hadMoreStatus.get() == -1
                            ItemCommuityHadMoreStatusIntMinus1 = (ItemCommuityHadMoreStatusGet == -1);
                            // read Item.commuity.hadMoreStatus.get() == 3
                            ItemCommuityHadMoreStatusInt3 = (ItemCommuityHadMoreStatusGet == 3);
                            // read Item.commuity.hadMoreStatus.get() == 1
                            ItemCommuityHadMoreStatusInt1 = (ItemCommuityHadMoreStatusGet == 1);
                            if((dirtyFlags & 0x940L) != 0) {
                                if(ItemCommuityHadMoreStatusIntMinus1) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }
                            if((dirtyFlags & 0x940L) != 0) {
                                if(ItemCommuityHadMoreStatusInt3) {
                                        dirtyFlags |= 0x200000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000L;
                                }
                            }
                            if((dirtyFlags & 0x940L) != 0) {
                                if(ItemCommuityHadMoreStatusInt1) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }
                                // read Item.commuity.hadMoreStatus.get() == -1 ? View.GONE : View.VISIBLE
                                ItemCommuityHadMoreStatusIntMinus1ViewGONEViewVISIBLE = ((ItemCommuityHadMoreStatusIntMinus1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                                // read Item.commuity.hadMoreStatus.get() == 3 ? View.VISIBLE : View.GONE
                                ItemCommuityHadMoreStatusInt3ViewVISIBLEViewGONE = ((ItemCommuityHadMoreStatusInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                // read Item.commuity.hadMoreStatus.get() == 1 ? View.VISIBLE : View.GONE
                                ItemCommuityHadMoreStatusInt1ViewVISIBLEViewGONE = ((ItemCommuityHadMoreStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                    }
                    // Slot 7; a missing holder leaves the box unchecked because the local starts
                    // as false.
                    if ((dirtyFlags & 0x980L) != 0) {

                            if (ItemCommuity != null) {
                                // read Item.commuity.favoriteChecked
                                ItemCommuityFavoriteChecked = ItemCommuity.getFavoriteChecked();
                            }
                        updateRegistration(7, ItemCommuityFavoriteChecked);


                        if (ItemCommuityFavoriteChecked != null) {
                            // read Item.commuity.favoriteChecked.get()
                            ItemCommuityFavoriteCheckedGet = ItemCommuityFavoriteChecked.get();
                        }
                    }
            }


            // Mask 0x920 means keyboard changed, the item changed, or a full rebind. Keyboard 0,
            // or a null item or holder, picks R.color.transparent; any other value picks
            // R.color.com_color_e5e6ea_night, resolved to a color int against layout_2.
            if ((dirtyFlags & 0x920L) != 0) {

                    if (Item != null) {
                        // read Item.keyboard
                        ItemKeyboard = Item.getKeyboard();
                    }
                updateRegistration(5, ItemKeyboard);


                if (ItemKeyboard != null) {
                    // read Item.keyboard.get()
                    ItemKeyboardGet = ItemKeyboard.get();
                }


                // read Item.keyboard.get() == 0
                ItemKeyboardInt0 = (ItemKeyboardGet == 0);
                if((dirtyFlags & 0x920L) != 0) {
                    if(ItemKeyboardInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read Item.keyboard.get() == 0 ? R.color.transparent : R.color.com_color_e5e6ea_night
                    ItemKeyboardInt0Layout2ColorTransparentLayout2ComColorE5e6eaNight = getColorFromResource(this.layout_2, ((ItemKeyboardInt0) ?
                    (R.color.transparent) :
                    (R.color.com_color_e5e6ea_night)));
            }
        }
        // Sits outside the 0xbff block, but its mask is a subset of it, so
        // ItemCommuityHadMoreStatusGet has always been freshly read when this runs. With a null
        // view model, the tvMore text is set to null.
        if ((dirtyFlags & 0xb40L) != 0) {

                if (Vm != null) {
                    // read Vm.getMoreString(Item.commuity.hadMoreStatus.get())
                    VmMoreStringItemCommuityHadMoreStatusGet = Vm.getMoreString(ItemCommuityHadMoreStatusGet);
                }
        }
        // Listeners and the com_tv_html setting on tvCommentContent are applied only on the
        // full-rebind bit, which invalidateAll sets in the constructor. They need no refresh,
        // because the callbacks look up the presenter and view model at click time. ivHeadPortrait
        // gets its listener through bind_clickDelay instead of setOnClickListener.
        if ((dirtyFlags & 0x800L) != 0) {

            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback222);
            this.mboundView11.setOnClickListener(mCallback227);
            this.mboundView12.setOnClickListener(mCallback228);
            this.myCheckBox.setOnClickListener(mCallback223);
            this.replyYtv.setOnClickListener(mCallback225);
            com.ixvivio.community.bind.DatabindKt.com_tv_html(this.tvCommentContent, true);
            this.tvCommentContent.setOnClickListener(mCallback224);
            this.tvMore.setOnClickListener(mCallback226);
        }
        // Each view is written only when the same mask that computed its value is set, so a local
        // left at its default never overwrites a view.
        if ((dirtyFlags & 0x901L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, ItemCommuityHeaderUrlGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            // convertColorToDrawable wraps the resolved color int as a ColorDrawable, and that
            // drawable becomes the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout_2, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemKeyboardInt0Layout2ColorTransparentLayout2ComColorE5e6eaNight));
        }
        if ((dirtyFlags & 0x940L) != 0) {

            this.mboundView11.setVisibility(ItemCommuityHadMoreStatusInt1ViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(ItemCommuityHadMoreStatusInt3ViewVISIBLEViewGONE);
            this.tvMore.setVisibility(ItemCommuityHadMoreStatusIntMinus1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // The checked state flows only into the box; nothing in this binding writes a click's
            // new state back to favoriteChecked, since the click goes to the presenter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myCheckBox, ItemCommuityFavoriteCheckedGet);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, ItemCommuityContent);
        }
        if ((dirtyFlags & 0xb40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, VmMoreStringItemCommuityHadMoreStatusGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            // tvReTxt and tvUserNameb share one visibility value, so they appear and disappear
            // together.
            this.tvReTxt.setVisibility(ItemCommuityCommentUsernameLengthInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameb, ItemCommuityCommentUsernameGet);
            this.tvUserNameb.setVisibility(ItemCommuityCommentUsernameLengthInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThumbsUpNum, StringValueOfItemCommuityLikeCountGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, ItemCommuityCreatedAtGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, ItemCommuityUsernameGet);
        }
    }
    /**
     * sourceId is the id fixed in the constructor. Ids 1 ivHeadPortrait, 2 myCheckBox, 3
     * tvCommentContent and 4 replyYtv go to the presenter's onItemClick with the clicked view; ids
     * 5 tvMore, 6 mboundView11 and 7 mboundView12 go to the view model's loadMore. A null
     * presenter or view model drops the click, and the item is passed along even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Presenter != null
                boolean PresenterIsNotNull = false;
                PresenterIsNotNull = (Presenter) != (null);
                if (PresenterIsNotNull) {


                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 6: {
                // Vm != null
                boolean VmIsNotNull = false;
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
                // Vm != null
                VmIsNotNull = (Vm) != (null);
                if (VmIsNotNull) {


                    // The same loadMore call serves tvMore and both hadMoreStatus images.
                    Vm.loadMore(Item);
                }
                break;
            }
            case 2: {
                // Presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Presenter != null
                boolean PresenterIsNotNull = false;
                // Presenter != null
                PresenterIsNotNull = (Presenter) != (null);
                if (PresenterIsNotNull) {



                    // The clicked view passed along is the only argument that differs between
                    // cases 1 to 4.
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 7: {
                // Vm != null
                boolean VmIsNotNull = false;
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
                // Vm != null
                VmIsNotNull = (Vm) != (null);
                if (VmIsNotNull) {


                    Vm.loadMore(Item);
                }
                break;
            }
            case 3: {
                // Presenter != null
                boolean PresenterIsNotNull = false;
                // Presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Presenter != null
                PresenterIsNotNull = (Presenter) != (null);
                if (PresenterIsNotNull) {


                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 4: {
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Presenter != null
                boolean PresenterIsNotNull = false;
                // Presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                // Presenter != null
                PresenterIsNotNull = (Presenter) != (null);
                if (PresenterIsNotNull) {



                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 5: {
                // Vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
                // Vm != null
                boolean VmIsNotNull = false;
                // Item
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                // Vm != null
                VmIsNotNull = (Vm) != (null);
                if (VmIsNotNull) {



                    Vm.loadMore(Item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.commuity.headerUrl
        flag 1 (0x2L): item.commuity.commentUsername
        flag 2 (0x4L): item.commuity.likeCount
        flag 3 (0x8L): item.commuity.username
        flag 4 (0x10L): item.commuity.createdAt
        flag 5 (0x20L): item.keyboard
        flag 6 (0x40L): item.commuity.hadMoreStatus
        flag 7 (0x80L): item.commuity.favoriteChecked
        flag 8 (0x100L): item
        flag 9 (0x200L): vm
        flag 10 (0x400L): presenter
        flag 11 (0x800L): null
        flag 12 (0x1000L): item.keyboard.get() == 0 ? R.color.transparent : R.color.com_color_e5e6ea_night
        flag 13 (0x2000L): item.keyboard.get() == 0 ? R.color.transparent : R.color.com_color_e5e6ea_night
        flag 14 (0x4000L): item.commuity.commentUsername.get().length() == 0 ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): item.commuity.commentUsername.get().length() == 0 ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): item.commuity.hadMoreStatus.get() == -1 ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): item.commuity.hadMoreStatus.get() == -1 ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): item.commuity.hadMoreStatus.get() == 1 ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): item.commuity.hadMoreStatus.get() == 1 ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): item.commuity.hadMoreStatus.get() == 3 ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): item.commuity.hadMoreStatus.get() == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
