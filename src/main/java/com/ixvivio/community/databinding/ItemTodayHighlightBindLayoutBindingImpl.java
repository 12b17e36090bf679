/*
 * Binds one ThreadTypeEntity and one ItemClickPresenter to the views of a list item, covering
 * texts, counts, images, checkbox states, visibilities and click forwarding. Setters and onChange
 * handlers only set bits in the shared mDirtyFlags word and request a rebind. executeBindings
 * later takes and clears that word, rereads only the item fields whose bits are set, moves its
 * listeners onto the current item's observables, and writes the results to the views. Bits 0 to 13
 * stand for the item's observable fields, bit 14 for the item, bit 15 for the presenter and bit 16
 * for a full refresh. Higher bits record which side of a zero or empty test was taken, so only the
 * needed text or color is computed. Click listeners are built once in the constructor and attached
 * on a full refresh; they route back into _internalCallbackOnClick, which reads presenter and item
 * at click time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implementing the callback Listener lets every OnClickListener built in the constructor send its
 * clicks, tagged with a fixed source id, back into _internalCallbackOnClick on this binding.
 */
public class ItemTodayHighlightBindLayoutBindingImpl extends ItemTodayHighlightBindLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with the array slot mapBindings
        // must store each one in. Here that is slots 22 and 23, which the super constructor then
        // receives as cbMyFavorite1 and layout4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_my_favorite1, 22);
        sViewsWithIds.put(R.id.layout4, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView tvCountryName;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Created with source id 3 and attached to ivHeadPortrait, so a tap there reaches the
     * presenter through case 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 1, attached to the root view through bind_clickDelay rather than
     * setOnClickListener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 6, attached to ivShare.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 9, attached to ivComment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source id 4, attached to tvCare through bind_clickDelay.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source id 7, attached to cbMyFavorite, whose checked state is separately driven by
     * item.liked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 5, attached to layout3; the click switch handles it together with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 8, attached to cbMark, whose checked state comes from item.favoriteChecked and
     * whose visibility comes from item.favoriteCan.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array. It places the views carrying
     * expressions at indexes 0 to 21 and the two id-only views at 22 and 23, and the private
     * constructor then hands these slots out.
     */
    public ItemTodayHighlightBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemTodayHighlightBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots this binding tracks. It matches local field ids
        // 0 to 13 in onFieldChange and updateRegistration. Each cast fixes which array slot
        // becomes which view field of the base class, so the order must stay in step with the base
        // constructor's parameters.
        super(bindingComponent, root, 14
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[13]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[11]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[22]
            , (com.ixvivio.community.view.widget.MyImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, once the
        // view is held in a field.
        this.cbMark.setTag(null);
        this.cbMyFavorite.setTag(null);
        this.imageView.setTag(null);
        this.imageView17.setTag(null);
        this.ivComment.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.ivShare.setTag(null);
        this.layout1.setTag(null);
        this.layout3.setTag(null);
        // tvCountryName has no field in the base class; this class keeps it, taken from slot 6.
        this.tvCountryName = (android.widget.TextView) bindings[6];
        this.tvCountryName.setTag(null);
        this.root.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView39.setTag(null);
        this.tvCare.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvFrom.setTag(null);
        this.tvMyFavoriteNum.setTag(null);
        this.tvNumOfView.setTag(null);
        this.tvShareNum.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The numbers given here (1 to 9) are the source ids _internalCallbackOnClick switches on;
        // they are unrelated to the numbers in the field names.
        mCallback8 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.ixvivio.community.generated.callback.OnClickListener(this, 9);
        mCallback11 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        // Runs last so that every callback field exists before the first binding pass, which
        // attaches them, can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting rather than or-ing is enough: every block mask in executeBindings contains
        // bit 16. For example 0x14002 is bit 16, bit 14 and bit 1, so this one bit rereads every
        // field and also reattaches the listeners. It also replaces the all-ones initial value of
        // mDirtyFlags before any pass runs.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the presenter bit 0x8000, which no view block tests; this
        // binding has no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. Ids this layout does not declare return false so callers can
        // tell the variable was ignored. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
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

    public void setItem(@Nullable com.ixvivio.community.model.entity.ThreadTypeEntity Item) {
        // The reference is stored before the flag is set, so the pass that reads mItem sees it.
        // Flag 14 (0x4000) is in every item block mask, so a new item, null included, rereads all
        // fields and moves each observable registration from the old item's objects to the new
        // ones.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x8000 lies outside the 0x17fff guard and no view block tests it, so the rebind
        // requested here changes no view. Clicks still use the new presenter because every
        // callback reads mPresenter when the click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot given there, e.g. 3 for careStatus. A true result means a bit was
     * set, and the base class then requests a rebind. Slots above 13 fall through and return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFavoriteChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemFromStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemLikeUsers((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType>) object, fieldId);
            case 3 :
                return onChangeItemCareStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemFavoriteCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemCountryUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemViewCount((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemFavoriteCan((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeItemCommentCount((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeItemLiked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeItemUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeItemCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id these observables report when their value is set. It ors in
     * this slot's bit (0x1, for cbMark's checked state) and returns true. Any other field id
     * leaves the flags untouched.
     */
    private boolean onChangeItemFavoriteChecked(androidx.databinding.ObservableBoolean ItemFavoriteChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFromStr(androidx.databinding.ObservableField<java.lang.String> ItemFromStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List edits on likeUsers arrive through slot 2 as well, setting 0x4 so textView26's text is
     * recomputed through item.getHeaderUrl.
     */
    private boolean onChangeItemLikeUsers(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> ItemLikeUsers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the careStatus block, which sets tvCare's text, color and visibility
     * together.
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
    /**
     * Bit 0x10 reruns the likeCount block, which sets both tvMyFavoriteNum's text and textView26's
     * visibility.
     */
    private boolean onChangeItemLikeCount(androidx.databinding.ObservableInt ItemLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFavoriteCount(androidx.databinding.ObservableInt ItemFavoriteCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCountryUrl(androidx.databinding.ObservableField<java.lang.String> ItemCountryUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the viewCount block that builds textView27's text.
     */
    private boolean onChangeItemViewCount(androidx.databinding.ObservableInt ItemViewCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFavoriteCan(androidx.databinding.ObservableBoolean ItemFavoriteCan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommentCount(androidx.databinding.ObservableInt ItemCommentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiked(androidx.databinding.ObservableBoolean ItemLiked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the username block, whose value is written to tvNumOfView.
     */
    private boolean onChangeItemUsername(androidx.databinding.ObservableField<java.lang.String> ItemUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCountryName(androidx.databinding.ObservableField<java.lang.String> ItemCountryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being wiped unseen. Everything below
        // works on the local copy, which the branch tests also extend with their own bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemFromStr = null;
        boolean itemFavoriteCheckedGet = false;
        androidx.databinding.ObservableBoolean itemFavoriteCan = null;
        androidx.databinding.ObservableBoolean itemFavoriteChecked = null;
        java.lang.String itemHeaderUrlGet = null;
        java.lang.String itemCountryUrlGet = null;
        androidx.databinding.ObservableInt itemLikeCount = null;
        androidx.databinding.ObservableInt itemFavoriteCount = null;
        java.lang.String itemFromStrGet = null;
        boolean isItemFromStrGetLength0 = false;
        int itemFromStrVisibility = 0;
        androidx.databinding.ObservableInt itemViewCount = null;
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> itemLikeUsers = null;
        java.lang.CharSequence itemGetHeaderUrlItemLikeUsers0 = null;
        java.lang.String itemCountryNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemCountryName = null;
        androidx.databinding.ObservableBoolean itemLiked = null;
        boolean itemLikedGet = false;
        androidx.databinding.ObservableField<java.lang.String> itemCountryUrl = null;
        java.lang.String textViewStringPlusViewcountInsertString = null;
        androidx.databinding.ObservableInt itemCommentCount = null;
        int itemCommentCountGet = 0;
        boolean isItemCommentCountGet0 = false;
        java.lang.String uiUtilsGetNumItemCommentCountGet = null;
        java.lang.String itemCommentCountText = null;
        androidx.databinding.ObservableInt itemCareStatus = null;
        int itemCareStatusGet = 0;
        boolean isItemCareStatusGet0 = false;
        boolean isItemCareStatusGet1 = false;
        java.lang.String uiUtilsGetCareStrItemCareStatusGet = null;
        int itemCareStatusVisibility = 0;
        int careStatusCef1235Color = 0;
        int careStatusTextLevel4Color = 0;
        int itemCareStatusColor = 0;
        int itemLikeCountGet = 0;
        boolean isItemLikeCountGet0 = false;
        int itemLikeCountVisibility = 0;
        java.lang.String uiUtilsGetNumItemLikeCountGet = null;
        java.lang.String itemLikeCountText = null;
        int itemFavoriteCountGet = 0;
        boolean isItemFavoriteCountGet0 = false;
        java.lang.String uiUtilsGetNumItemFavoriteCountGet = null;
        java.lang.String itemFavoriteCountText = null;
        int itemFavoriteCanVisibility = 0;
        java.lang.CharSequence itemTitle = null;
        java.lang.String itemCreateTime = null;
        // mItem is read once, so one pass works on a single item even if setItem runs meanwhile.
        // If it is null every read keeps its default of null, 0 or false. Counts then show their
        // placeholder strings, tvCare, tvFrom, textView39, textView26 and cbMark are hidden, and
        // all observables are unregistered.
        com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemUsername = null;
        java.lang.String itemUsernameGet = null;

        // 0x17fff covers bits 0 to 14 and bit 16, so a pass caused only by the presenter bit skips
        // every read.
        if ((dirtyFlags & 0x17fffL) != 0) {


            // Every block is guarded by its own field bit together with the item bit 0x4000 and
            // the full-refresh bit 0x10000, so only fields that changed, or all fields after a new
            // item or refresh, are reread.
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (item != null) {
                        // read item.favoriteChecked
                        itemFavoriteChecked = item.getFavoriteChecked();
                    }
                    // Listens to this observable under slot 0 and drops the listener on whatever
                    // was registered there before; with null it only removes the old one. It runs
                    // even for a null item so an earlier item's observable no longer dirties this
                    // row.
                    updateRegistration(0, itemFavoriteChecked);


                    if (itemFavoriteChecked != null) {
                        // read item.favoriteChecked.get()
                        itemFavoriteCheckedGet = itemFavoriteChecked.get();
                    }
            }
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (item != null) {
                        // read item.fromStr
                        itemFromStr = item.getFromStr();
                    }
                    updateRegistration(1, itemFromStr);


                    // A null observable or null string counts as length 0. So null and "" both
                    // give View.GONE for tvFrom and textView39, while "abc" gives View.VISIBLE.
                    if (itemFromStr != null) {
                        // read item.fromStr.get()
                        itemFromStrGet = itemFromStr.get();
                    }


                    // read (item.fromStr.get()).length() == 0
                    isItemFromStrGetLength0 = (itemFromStrGet != null ? itemFromStrGet.length() : 0) == 0;
                if((dirtyFlags & 0x14002L) != 0) {
                    if(isItemFromStrGetLength0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read ((item.fromStr.get()).length() == 0) ? (View.GONE) : (View.VISIBLE)
                    itemFromStrVisibility = ((isItemFromStrGetLength0) ? (View.GONE) : (View.VISIBLE));
            }
            // Title and createTime are plain values with no registration, so only a new item or a
            // full refresh (0x14000) rereads them. Changing them on the same item shows nothing
            // until setItem or invalidateAll.
            if ((dirtyFlags & 0x14000L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.createTime
                        itemCreateTime = item.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (item != null) {
                        // read item.likeUsers
                        itemLikeUsers = item.getLikeUsers();
                    }
                    updateRegistration(2, itemLikeUsers);


                    // textView26's text comes from item.getHeaderUrl given the likeUsers list and
                    // 0, and stays null for a null item.
                    if (item != null) {
                        // read item.getHeaderUrl(item.likeUsers, 0)
                        itemGetHeaderUrlItemLikeUsers0 = item.getHeaderUrl(itemLikeUsers, 0);
                    }
            }
            if ((dirtyFlags & 0x14008L) != 0) {

                    if (item != null) {
                        // read item.careStatus
                        itemCareStatus = item.getCareStatus();
                    }
                    updateRegistration(3, itemCareStatus);


                    // A null item or observable leaves careStatus at 0, which hides tvCare.
                    if (itemCareStatus != null) {
                        // read item.careStatus.get()
                        itemCareStatusGet = itemCareStatus.get();
                    }


                    // read (item.careStatus.get()) == (0)
                    isItemCareStatusGet0 = (itemCareStatusGet) == (0);
                    // read (item.careStatus.get()) == (1)
                    isItemCareStatusGet1 = (itemCareStatusGet) == (1);
                    // read UiUtils.INSTANCE.getCareStr(item.careStatus.get())
                    uiUtilsGetCareStrItemCareStatusGet = com.ixvivio.community.util.UiUtils.INSTANCE.getCareStr(itemCareStatusGet);
                // Flags 28 and 27 record the zero test, and flags 26 and 25 record the equals-one
                // test. Flags 26 and 25 are checked after the batch to load just one color id.
                // Example: careStatus 1 sets 27 and 26, so tvCare is visible in com_cef1235.
                // careStatus 2 sets 27 and 25, so it is visible in com_text_level_4. careStatus 0
                // sets 28 and 25, so tvCare is hidden.
                if((dirtyFlags & 0x14008L) != 0) {
                    if(isItemCareStatusGet0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x14008L) != 0) {
                    if(isItemCareStatusGet1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read ((item.careStatus.get()) == (0)) ? (View.GONE) : (View.VISIBLE)
                    itemCareStatusVisibility = ((isItemCareStatusGet0) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x14010L) != 0) {

                    if (item != null) {
                        // read item.likeCount
                        itemLikeCount = item.getLikeCount();
                    }
                    updateRegistration(4, itemLikeCount);


                    if (itemLikeCount != null) {
                        // read item.likeCount.get()
                        itemLikeCountGet = itemLikeCount.get();
                    }


                    // read (item.likeCount.get()) == (0)
                    isItemLikeCountGet0 = (itemLikeCountGet) == (0);
                // Zero sets flags 30 and 32, and any other count sets 29 and 31. Flag 29 alone
                // gates the UiUtils.getNum call after the batch. Example: likeCount 0 skips
                // getNum, shows the com_liked string and hides textView26; likeCount 25 passes 25
                // to getNum for tvMyFavoriteNum and shows textView26.
                if((dirtyFlags & 0x14010L) != 0) {
                    if(isItemLikeCountGet0) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read ((item.likeCount.get()) == (0)) ? (View.GONE) : (View.VISIBLE)
                    itemLikeCountVisibility = ((isItemLikeCountGet0) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x14020L) != 0) {

                    if (item != null) {
                        // read item.favoriteCount
                        itemFavoriteCount = item.getFavoriteCount();
                    }
                    updateRegistration(5, itemFavoriteCount);


                    if (itemFavoriteCount != null) {
                        // read item.favoriteCount.get()
                        itemFavoriteCountGet = itemFavoriteCount.get();
                    }


                    // read (item.favoriteCount.get()) == (0)
                    isItemFavoriteCountGet0 = (itemFavoriteCountGet) == (0);
                // A nonzero count sets 0x20000, which gates getNum for tvShareNum. Zero sets
                // 0x40000, and the com_publish_work_edit_favourite string is used instead.
                if((dirtyFlags & 0x14020L) != 0) {
                    if(isItemFavoriteCountGet0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x14040L) != 0) {

                    if (item != null) {
                        // read item.headerUrl
                        itemHeaderUrl = item.getHeaderUrl();
                    }
                    updateRegistration(6, itemHeaderUrl);


                    if (itemHeaderUrl != null) {
                        // read item.headerUrl.get()
                        itemHeaderUrlGet = itemHeaderUrl.get();
                    }
            }
            if ((dirtyFlags & 0x14080L) != 0) {

                    if (item != null) {
                        // read item.countryUrl
                        itemCountryUrl = item.getCountryUrl();
                    }
                    updateRegistration(7, itemCountryUrl);


                    if (itemCountryUrl != null) {
                        // read item.countryUrl.get()
                        itemCountryUrlGet = itemCountryUrl.get();
                    }
            }
            if ((dirtyFlags & 0x14100L) != 0) {

                    if (item != null) {
                        // read item.viewCount
                        itemViewCount = item.getViewCount();
                    }
                    updateRegistration(8, itemViewCount);


                    // The raw count stays local because only the combined text leaves this block.
                    // UiUtils.getNum of the count is passed with the com_post_ciliul string,
                    // looked up through textView27's resources, to StringUtils.plus.
                    int itemViewCountGet = 0;
                    if (itemViewCount != null) {
                        // read item.viewCount.get()
                        itemViewCountGet = itemViewCount.get();
                    }


                    // read StringUtils.INSTANCE.plus(UiUtils.INSTANCE.getNum(item.viewCount.get()), @string/com_post_ciliul)
                    textViewStringPlusViewcountInsertString = com.valsanor.basemode.utils.StringUtils.INSTANCE.plus(com.ixvivio.community.util.UiUtils.INSTANCE.getNum(itemViewCountGet), this.textView27.getResources().getString(R.string.com_post_ciliul));
            }
            if ((dirtyFlags & 0x14200L) != 0) {

                    if (item != null) {
                        // read item.favoriteCan
                        itemFavoriteCan = item.getFavoriteCan();
                    }
                    updateRegistration(9, itemFavoriteCan);


                    // Defaults to false, so a null item or observable hides cbMark; true shows it.
                    boolean itemFavoriteCanGet = false;
                    if (itemFavoriteCan != null) {
                        // read item.favoriteCan.get()
                        itemFavoriteCanGet = itemFavoriteCan.get();
                    }
                // Flag 24 records true and flag 23 false; the visibility below is taken directly
                // from the value.
                if((dirtyFlags & 0x14200L) != 0) {
                    if(itemFavoriteCanGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read (item.favoriteCan.get()) ? (View.VISIBLE) : (View.GONE)
                    itemFavoriteCanVisibility = ((itemFavoriteCanGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x14400L) != 0) {

                    if (item != null) {
                        // read item.commentCount
                        itemCommentCount = item.getCommentCount();
                    }
                    updateRegistration(10, itemCommentCount);


                    if (itemCommentCount != null) {
                        // read item.commentCount.get()
                        itemCommentCountGet = itemCommentCount.get();
                    }


                    // read (item.commentCount.get()) == (0)
                    isItemCommentCountGet0 = (itemCommentCountGet) == (0);
                // A nonzero count sets 0x80000 so getNum runs for tvCommentNum. Zero sets 0x100000
                // and the com_message_comment string is shown.
                if((dirtyFlags & 0x14400L) != 0) {
                    if(isItemCommentCountGet0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // cbMyFavorite's checked state is taken from item.liked, as false when the item or
            // observable is null.
            if ((dirtyFlags & 0x14800L) != 0) {

                    if (item != null) {
                        // read item.liked
                        itemLiked = item.getLiked();
                    }
                    updateRegistration(11, itemLiked);


                    if (itemLiked != null) {
                        // read item.liked.get()
                        itemLikedGet = itemLiked.get();
                    }
            }
            // Mask 0x15000 is the username bit 12 plus item and full refresh.
            if ((dirtyFlags & 0x15000L) != 0) {

                    if (item != null) {
                        // read item.username
                        itemUsername = item.getUsername();
                    }
                    updateRegistration(12, itemUsername);


                    if (itemUsername != null) {
                        // read item.username.get()
                        itemUsernameGet = itemUsername.get();
                    }
            }
            // Mask 0x16000 is the countryName bit 13 plus item and full refresh; the value goes to
            // the tvCountryName field held in this class.
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (item != null) {
                        // read item.countryName
                        itemCountryName = item.getCountryName();
                    }
                    updateRegistration(13, itemCountryName);


                    if (itemCountryName != null) {
                        // read item.countryName.get()
                        itemCountryNameGet = itemCountryName.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20000000L) != 0) {
                // read UiUtils.INSTANCE.getNum(item.likeCount.get())
                uiUtilsGetNumItemLikeCountGet = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(itemLikeCountGet);
        }
        // Runs only for a nonzero comment count, since 0x80000 is set just on that branch above.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read UiUtils.INSTANCE.getNum(item.commentCount.get())
                uiUtilsGetNumItemCommentCountGet = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(itemCommentCountGet);
        }
        // These are R.color resource ids, not resolved colors; com_text_color receives the id.
        if ((dirtyFlags & 0x4000000L) != 0) {
                careStatusCef1235Color = R.color.com_cef1235;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read UiUtils.INSTANCE.getNum(item.favoriteCount.get())
                uiUtilsGetNumItemFavoriteCountGet = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(itemFavoriteCountGet);
        }
        // With flag 25 set, careStatusCef1235Color stays 0. The choice below picks it only when
        // careStatus is 1, which is exactly when flag 26 loaded it, so 0 is never passed on.
        if ((dirtyFlags & 0x2000000L) != 0) {
                careStatusTextLevel4Color = R.color.com_text_level_4;
        }

        // Zero picks the placeholder string, read through tvShareNum's resources. Otherwise the
        // getNum result computed under flag 0x20000 is used, and the two conditions always agree.
        if ((dirtyFlags & 0x14020L) != 0) {

                // read ((item.favoriteCount.get()) == (0)) ? (@string/com_publish_work_edit_favourite) : (UiUtils.INSTANCE.getNum(item.favoriteCount.get()))
                itemFavoriteCountText = ((isItemFavoriteCountGet0) ? (this.tvShareNum.getResources().getString(R.string.com_publish_work_edit_favourite)) : (uiUtilsGetNumItemFavoriteCountGet));
        }
        // Same pattern for comments: zero gives the com_message_comment string, otherwise the
        // getNum result computed under 0x80000.
        if ((dirtyFlags & 0x14400L) != 0) {

                // read ((item.commentCount.get()) == (0)) ? (@string/com_message_comment) : (UiUtils.INSTANCE.getNum(item.commentCount.get()))
                itemCommentCountText = ((isItemCommentCountGet0) ? (this.tvCommentNum.getResources().getString(R.string.com_message_comment)) : (uiUtilsGetNumItemCommentCountGet));
        }
        if ((dirtyFlags & 0x14008L) != 0) {

                // read ((item.careStatus.get()) == (1)) ? (@color/com_cef1235) : (@color/com_text_level_4)
                itemCareStatusColor = ((isItemCareStatusGet1) ? (careStatusCef1235Color) : (careStatusTextLevel4Color));
        }
        // Zero gives the com_liked string, otherwise the getNum result computed under flag 29.
        if ((dirtyFlags & 0x14010L) != 0) {

                // read ((item.likeCount.get()) == (0)) ? (@string/com_liked) : (UiUtils.INSTANCE.getNum(item.likeCount.get()))
                itemLikeCountText = ((isItemLikeCountGet0) ? (this.tvMyFavoriteNum.getResources().getString(R.string.com_liked)) : (uiUtilsGetNumItemLikeCountGet));
        }
        // View writes follow, each under the same mask as the block that computed its value. A
        // view is touched only when its source field, the item or a full refresh is dirty.
        if ((dirtyFlags & 0x14001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMark, itemFavoriteCheckedGet);
        }
        // Bit 16 is set only by invalidateAll, so listeners and the tvTitle html setting are
        // applied on the first pass and later full refreshes, not on ordinary item changes. The
        // listeners need no rebinding because they read presenter and item at click time.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.cbMark.setOnClickListener(mCallback12);
            this.cbMyFavorite.setOnClickListener(mCallback15);
            this.ivComment.setOnClickListener(mCallback18);
            this.ivHeadPortrait.setOnClickListener(mCallback8);
            this.ivShare.setOnClickListener(mCallback14);
            this.layout1.setOnClickListener(mCallback4);
            this.layout3.setOnClickListener(mCallback7);
            // root and tvCare get their listeners through bind_clickDelay, and the other views
            // through setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.root, mCallback1);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.tvCare, mCallback11);
            com.ixvivio.community.bind.DatabindKt.com_tv_html(tvTitle, true);
        }
        // favoriteCan alone decides whether cbMark is shown; its checked state comes separately
        // from favoriteChecked.
        if ((dirtyFlags & 0x14200L) != 0) {
            this.cbMark.setVisibility(itemFavoriteCanVisibility);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMyFavorite, itemLikedGet);
        }
        // dimensionRatioBean receives the whole item, which may be null, and runs on each new item
        // or full refresh.
        if ((dirtyFlags & 0x14000L) != 0) {
            com.ixvivio.community.bind.DatabindKt.dimensionRatioBean(this.imageView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_country_url(this.imageView17, itemCountryUrlGet);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, itemCountryNameGet);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, itemGetHeaderUrlItemLikeUsers0);
        }
        // textView26's visibility comes from likeCount while its text comes from likeUsers, so the
        // two can update in different passes.
        if ((dirtyFlags & 0x14010L) != 0) {
            this.textView26.setVisibility(itemLikeCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFavoriteNum, itemLikeCountText);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, textViewStringPlusViewcountInsertString);
        }
        // textView39 and tvFrom share one visibility value, so both hide when fromStr is null or
        // empty.
        if ((dirtyFlags & 0x14002L) != 0) {
            this.textView39.setVisibility(itemFromStrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, itemFromStrGet);
            this.tvFrom.setVisibility(itemFromStrVisibility);
        }
        // The color id, the getCareStr text and the visibility all come from one careStatus read,
        // so they always match the same value.
        if ((dirtyFlags & 0x14008L) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_text_color(tvCare, itemCareStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCare, uiUtilsGetCareStrItemCareStatusGet);
            this.tvCare.setVisibility(itemCareStatusVisibility);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, itemCommentCountText);
        }
        // tvNumOfView receives item.username.
        if ((dirtyFlags & 0x15000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumOfView, itemUsernameGet);
        }
        // tvShareNum receives the favorite count text or its placeholder.
        if ((dirtyFlags & 0x14020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareNum, itemFavoriteCountText);
        }
    }
    /**
     * Receives every click from the callback listeners, keyed by the source id each was created
     * with. Ids 1 to 9 all have cases. Ids 2 and 5, given to layout1 and layout3, share the case
     * of id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is a tap on the row root through bind_clickDelay; ids 2 and 5 come from layout1
            // and layout3.
            case 1:
            case 2:
            case 5: {
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter1 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter1 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;
                // Every case makes the same onItemClick call, so the presenter can tell the
                // sources apart only by the view passed in. Presenter and item are read now: with
                // no presenter the click is dropped, and after setItem the newest item, possibly
                // null, is passed.
                if (presenterJavaLangObjectNull) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter1.onItemClick(callbackArg_0,item);
                }
                break;
            }
            // Id 3 comes from ivHeadPortrait.
            case 3: {
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter3 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter3 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item = mItem;
                if (presenterJavaLangObjectNull) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter3.onItemClick(callbackArg_0,item);
                }
                break;
            }
            // Id 4 comes from tvCare, through bind_clickDelay.
            case 4: {
                boolean presenterJavaLangObjectNull2 = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter4 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull2 = (presenter4 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item2 = mItem;
                if (presenterJavaLangObjectNull2) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter4.onItemClick(callbackArg_0,item2);
                }
                break;
            }
            // Id 6 comes from ivShare.
            case 6: {
                boolean presenterJavaLangObjectNull4 = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter6 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull4 = (presenter6 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item4 = mItem;
                if (presenterJavaLangObjectNull4) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter6.onItemClick(callbackArg_0,item4);
                }
                break;
            }
            // Id 7 comes from cbMyFavorite; the checkbox state is later set again from item.liked
            // whenever that observable changes.
            case 7: {
                boolean presenterJavaLangObjectNull5 = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter7 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull5 = (presenter7 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item5 = mItem;
                if (presenterJavaLangObjectNull5) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter7.onItemClick(callbackArg_0,item5);
                }
                break;
            }
            // Id 8 comes from cbMark, which is clickable only while favoriteCan keeps it visible.
            case 8: {
                boolean presenterJavaLangObjectNull6 = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter8 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull6 = (presenter8 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item6 = mItem;
                if (presenterJavaLangObjectNull6) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter8.onItemClick(callbackArg_0,item6);
                }
                break;
            }
            // Id 9 comes from ivComment.
            case 9: {
                boolean presenterJavaLangObjectNull7 = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter9 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull7 = (presenter9 != null);
                // item
                com.ixvivio.community.model.entity.ThreadTypeEntity item7 = mItem;
                if (presenterJavaLangObjectNull7) {
                    // presenter.onItemClick(callbackArg_0, item)
                    presenter9.onItemClick(callbackArg_0,item7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.favoriteChecked
        flag 1 (0x2L): item.fromStr
        flag 2 (0x4L): item.likeUsers
        flag 3 (0x8L): item.careStatus
        flag 4 (0x10L): item.likeCount
        flag 5 (0x20L): item.favoriteCount
        flag 6 (0x40L): item.headerUrl
        flag 7 (0x80L): item.countryUrl
        flag 8 (0x100L): item.viewCount
        flag 9 (0x200L): item.favoriteCan
        flag 10 (0x400L): item.commentCount
        flag 11 (0x800L): item.liked
        flag 12 (0x1000L): item.username
        flag 13 (0x2000L): item.countryName
        flag 14 (0x4000L): item
        flag 15 (0x8000L): presenter
        flag 16 (0x10000L): null
        flag 17 (0x20000L): (item.favoriteCount.get()) == (0) ? @string/com_publish_work_edit_favourite : UiUtils.INSTANCE.getNum(item.favoriteCount.get())
        flag 18 (0x40000L): (item.favoriteCount.get()) == (0) ? @string/com_publish_work_edit_favourite : UiUtils.INSTANCE.getNum(item.favoriteCount.get())
        flag 19 (0x80000L): (item.commentCount.get()) == (0) ? @string/com_message_comment : UiUtils.INSTANCE.getNum(item.commentCount.get())
        flag 20 (0x100000L): (item.commentCount.get()) == (0) ? @string/com_message_comment : UiUtils.INSTANCE.getNum(item.commentCount.get())
        flag 21 (0x200000L): (item.fromStr.get()).length() == 0 ? View.GONE : View.VISIBLE
        flag 22 (0x400000L): (item.fromStr.get()).length() == 0 ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): item.favoriteCan.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): item.favoriteCan.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): (item.careStatus.get()) == (1) ? @color/com_cef1235 : @color/com_text_level_4
        flag 26 (0x4000000L): (item.careStatus.get()) == (1) ? @color/com_cef1235 : @color/com_text_level_4
        flag 27 (0x8000000L): (item.careStatus.get()) == (0) ? View.GONE : View.VISIBLE
        flag 28 (0x10000000L): (item.careStatus.get()) == (0) ? View.GONE : View.VISIBLE
        flag 29 (0x20000000L): (item.likeCount.get()) == (0) ? @string/com_liked : UiUtils.INSTANCE.getNum(item.likeCount.get())
        flag 30 (0x40000000L): (item.likeCount.get()) == (0) ? @string/com_liked : UiUtils.INSTANCE.getNum(item.likeCount.get())
        flag 31 (0x80000000L): (item.likeCount.get()) == (0) ? View.GONE : View.VISIBLE
        flag 32 (0x100000000L): (item.likeCount.get()) == (0) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
