/*
 * Fills one first-level comment row from an item and routes its clicks. It shows the item's
 * postity (avatar URL, user name, content, time, like count, favorite state and reply status) and
 * the item's keyboard value. Setters and observable callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, then writes
 * only the views whose bits are set. Observables are re-registered on every pass, so swapping the
 * item or its postity moves listening to the new objects. The click listeners are built once and
 * read the current presenter, vm and item only when a click arrives.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

/**
 * Implementing the Listener interface lets all six OnClickListener instances call back into
 * _internalCallbackOnClick, each passing its own small id.
 */
public class ItemMessageCommentDetailLevel1NewLayoutBindingImpl extends ItemMessageCommentDetailLevel1NewLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout embeds no child bindings, so mapBindings has no include
     * information to use.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.line is the only view found by id rather than by tag, and it lands in slot 10.
        // Slots 0–9 are the tagged views, which is why the constructor asks for 11 slots and casts
        // bindings[10] to a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 9 of the bindings array. Its visibility follows hadMoreStatus, and it carries click id
     * 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;

    // dirty flags: 0x1 favoriteChecked, 0x2 hadMoreStatus, 0x4 likeCount, 0x8 username, 0x10 createdAt,
    // 0x20 keyboard, 0x40 replyCount, 0x80 headerUrl, 0x100 item, 0x200 vm, 0x400 presenter, 0x800 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageCommentDetailLevel1NewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 11-slot array. The private constructor
        // then only casts and stores entries from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommentDetailLevel1NewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0–7, that executeBindings registers and
        // onFieldChange switches on. The array indexes decide which found view becomes each
        // base-class field.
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
        // The lookup tags on these views are cleared once they are stored, so each view keeps no
        // binding tag of its own.
        this.ivHeadPortrait.setTag(null);
        // The root ConstraintLayout sits in slot 0. Its background color is the one value driven
        // by item.keyboard.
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
        // Ties this binding to the root view, so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // listeners
        mCallback156 = new OnClickListener(this, 2);
        mCallback160 = new OnClickListener(this, 6);
        mCallback157 = new OnClickListener(this, 3);
        mCallback158 = new OnClickListener(this, 4);
        mCallback159 = new OnClickListener(this, 5);
        mCallback155 = new OnClickListener(this, 1);
        // Runs last, after every listener field is assigned, so the first binding pass can attach
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x800 alone is enough. Every mask tested in
                // executeBindings includes 0x800, so the next pass rewrites every view and
                // attaches the click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count here, since there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves the value false, so the caller learns this layout does not
        // use it. Known ids are cast without a check, so a value of the wrong type throws
        // ClassCastException.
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

    public void setItem(@Nullable com.ixvivio.community.model.entity.CommunityEntity Item) {
        // The steps run in this order: store the value, mark the bit, notify, then request a
        // rebind. The bit is ORed in, so bits already pending survive until the next
        // executeBindings clears them all at once.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x400 appears in no mask in executeBindings, so a new presenter changes no view.
            // The click handlers read mPresenter at click time instead.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 favoriteChecked, 1
        // hadMoreStatus, 2 likeCount, 3 username, 4 createdAt, 5 keyboard, 6 replyCount, 7
        // headerUrl. Each slot marks dirty bit 1 << slot; for example slot 6 gives 0x40.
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
        // Any other slot reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeItemPostityFavoriteChecked(androidx.databinding.ObservableBoolean ItemPostityFavoriteChecked, int fieldId) {
        // Only a whole-object notice counts, which is what these observables send on set(). A
        // notice with any other field id returns false and schedules nothing.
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
    private boolean onChangeItemKeyboard(androidx.databinding.ObservableInt ItemKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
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
        // The bits are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
        com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
        com.ixvivio.community.model.entity.PostTypeEntity Postity = null;
        androidx.databinding.ObservableBoolean ItemPostityFavoriteChecked = null;
        boolean ItemPostityFavoriteCheckedGet = false;
        androidx.databinding.ObservableInt ItemPostityHadMoreStatus = null;
        int ItemPostityHadMoreStatusInt = 0;
        androidx.databinding.ObservableInt ItemPostityReplyCount = null;
        int ItemPostityReplyCountInt = 0;
        boolean ItemPostityHadMoreStatusInt1 = false;
        boolean ItemPostityHadMoreStatusIntMinus1 = false;
        boolean ItemPostityHadMoreStatusInt3 = false;
        boolean ItemPostityHadMoreStatusIntMinus1Or3 = false;
        int MboundView9Visibility = 0;
        int TvMoreVisibility = 0;
        androidx.databinding.ObservableInt ItemPostityLikeCount = null;
        int ItemPostityLikeCountInt = 0;
        java.lang.String ItemPostityLikeCountString = null;
        androidx.databinding.ObservableField<java.lang.String> ItemPostityUsername = null;
        java.lang.String ItemPostityUsernameGet = null;
        java.lang.CharSequence ItemPostityContent = null;
        androidx.databinding.ObservableField<java.lang.String> ItemPostityCreatedAt = null;
        java.lang.String ItemPostityCreatedAtGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemPostityHeaderUrl = null;
        java.lang.String ItemPostityHeaderUrlGet = null;
        androidx.databinding.ObservableInt Keyboard = null;
        int ItemKeyboardInt = 0;
        boolean ItemKeyboardInt0 = false;
        int MboundView0BackgroundColor = 0;
        java.lang.String VmMoreStringLeve1 = null;

        // 0xbff is every bit except presenter 0x400, so a presenter-only change skips all of the
        // reads below.
        if ((dirtyFlags & 0xbffL) != 0) {

            // 0xbdf is 0xbff without keyboard 0x20, which is every change that needs postity. A
            // keyboard-only change skips reading postity entirely.
            if ((dirtyFlags & 0xbdfL) != 0) {

                // A null item leaves Postity null. Every value below then falls back to false, 0
                // or null, and the views show those defaults.
                if (Item != null) {
                    // read item.postity
                    Postity = Item.getPostity();
                }

                // Each mask is 0x800 (all) plus 0x100 (item) plus the value's own bit. Here 0x901
                // adds favoriteChecked 0x1.
                if ((dirtyFlags & 0x901L) != 0) {

                    if (Postity != null) {
                        // read item.postity.favoriteChecked
                        ItemPostityFavoriteChecked = Postity.getFavoriteChecked();
                    }
                    // Passing null drops the listener from the previously registered object.
                    // Passing a new object moves the slot's listener onto it.
                    updateRegistration(0, ItemPostityFavoriteChecked);

                    if (ItemPostityFavoriteChecked != null) {
                        // read item.postity.favoriteChecked.get()
                        ItemPostityFavoriteCheckedGet = ItemPostityFavoriteChecked.get();
                    }
                }
                // 0xb42 is all, vm 0x200, item, replyCount 0x40 and hadMoreStatus 0x2. Both counts
                // are read together because vm.getMoreStringLeve1 needs both, and the vm bit makes
                // a new vm recompute the text from fresh values.
                if ((dirtyFlags & 0xb42L) != 0) {

                    if (Postity != null) {
                        // read item.postity.hadMoreStatus
                        ItemPostityHadMoreStatus = Postity.getHadMoreStatus();
                        // read item.postity.replyCount
                        ItemPostityReplyCount = Postity.getReplyCount();
                    }
                    updateRegistration(1, ItemPostityHadMoreStatus);
                    updateRegistration(6, ItemPostityReplyCount);

                    if (ItemPostityHadMoreStatus != null) {
                        // read item.postity.hadMoreStatus.get()
                        ItemPostityHadMoreStatusInt = ItemPostityHadMoreStatus.get();
                    }
                    if (ItemPostityReplyCount != null) {
                        // read item.postity.replyCount.get()
                        ItemPostityReplyCountInt = ItemPostityReplyCount.get();
                    }

                    // 0x902 is narrower. Only all, item or hadMoreStatus recompute visibility, so
                    // a replyCount-only or vm-only change leaves visibility alone.
                    if ((dirtyFlags & 0x902L) != 0) {
                        // read item.postity.hadMoreStatus == 1
                        ItemPostityHadMoreStatusInt1 = (ItemPostityHadMoreStatusInt) == (1);
                        // read item.postity.hadMoreStatus == -1
                        ItemPostityHadMoreStatusIntMinus1 = (ItemPostityHadMoreStatusInt) == (-1);
                        // Bits 0x1000–0x80000 live only in the local copy and record which branch
                        // was taken. 0x1000 means the status is not -1, which lets the == 3 test
                        // run later. For example, status 1 gives mboundView9 VISIBLE, and status
                        // 0, -1 or 3 gives GONE.
                        if (ItemPostityHadMoreStatusInt1) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                        if (ItemPostityHadMoreStatusIntMinus1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }

                        // read item.postity.hadMoreStatus == 1 ? View.VISIBLE : View.GONE
                        MboundView9Visibility = ((ItemPostityHadMoreStatusInt1) ? (android.view.View.VISIBLE)
                            : (android.view.View.GONE));
                    }
                }
                if ((dirtyFlags & 0x904L) != 0) {

                    if (Postity != null) {
                        // read item.postity.likeCount
                        ItemPostityLikeCount = Postity.getLikeCount();
                    }
                    updateRegistration(2, ItemPostityLikeCount);

                    // A null likeCount keeps the int at 0, so tvThumbsUpNum shows "0" rather than
                    // a blank.
                    if (ItemPostityLikeCount != null) {
                        // read item.postity.likeCount.get()
                        ItemPostityLikeCountInt = ItemPostityLikeCount.get();
                    }

                    // read String.valueOf(item.postity.likeCount.get())
                    ItemPostityLikeCountString = java.lang.String.valueOf(ItemPostityLikeCountInt);
                }
                if ((dirtyFlags & 0x908L) != 0) {

                    if (Postity != null) {
                        // read item.postity.username
                        ItemPostityUsername = Postity.getUsername();
                    }
                    updateRegistration(3, ItemPostityUsername);

                    if (ItemPostityUsername != null) {
                        // read item.postity.username.get()
                        ItemPostityUsernameGet = ItemPostityUsername.get();
                    }
                }
                // Content is read only on all or item changes and is never registered. A new
                // content value on the same postity is shown only after setItem or invalidateAll.
                if ((dirtyFlags & 0x900L) != 0) {

                    if (Postity != null) {
                        // read item.postity.content
                        ItemPostityContent = Postity.getContent();
                    }
                }
                if ((dirtyFlags & 0x910L) != 0) {

                    if (Postity != null) {
                        // read item.postity.createdAt
                        ItemPostityCreatedAt = Postity.getCreatedAt();
                    }
                    updateRegistration(4, ItemPostityCreatedAt);

                    if (ItemPostityCreatedAt != null) {
                        // read item.postity.createdAt.get()
                        ItemPostityCreatedAtGet = ItemPostityCreatedAt.get();
                    }
                }
                if ((dirtyFlags & 0x980L) != 0) {

                    if (Postity != null) {
                        // read item.postity.headerUrl
                        ItemPostityHeaderUrl = Postity.getHeaderUrl();
                    }
                    updateRegistration(7, ItemPostityHeaderUrl);

                    if (ItemPostityHeaderUrl != null) {
                        // read item.postity.headerUrl.get()
                        ItemPostityHeaderUrlGet = ItemPostityHeaderUrl.get();
                    }
                }
            }
            // The keyboard value comes from the item itself, so this part works even when postity
            // is null.
            if ((dirtyFlags & 0x920L) != 0) {

                if (Item != null) {
                    // read item.keyboard
                    Keyboard = Item.getKeyboard();
                }
                updateRegistration(5, Keyboard);

                // A null keyboard keeps the int at 0 and selects the transparent background. Any
                // non-zero value, such as 1 or -1, selects R.color.com_color_e5e6ea_night.
                if (Keyboard != null) {
                    // read item.keyboard.get()
                    ItemKeyboardInt = Keyboard.get();
                }
                // read item.keyboard.get() == 0
                ItemKeyboardInt0 = (ItemKeyboardInt) == (0);
                if ((dirtyFlags & 0x920L) != 0) {
                    if ((ItemKeyboardInt0) == (true)) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read item.keyboard.get() == 0 ? R.color.transparent : R.color.com_color_e5e6ea_night
                MboundView0BackgroundColor = ((ItemKeyboardInt0) ? (getColorFromResource(mboundView0, R.color.transparent))
                    : (getColorFromResource(mboundView0, R.color.com_color_e5e6ea_night)));
            }
        }
        // This uses the same 0xb42 mask as the reads above, so the two ints are current here. A
        // null vm leaves the text null, which clears tvMore's text.
        if ((dirtyFlags & 0xb42L) != 0) {

            if (Vm != null) {
                // read vm.getMoreStringLeve1(item.postity.hadMoreStatus.get(), item.postity.replyCount.get())
                VmMoreStringLeve1 = Vm.getMoreStringLeve1(ItemPostityHadMoreStatusInt, ItemPostityReplyCountInt);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // read item.postity.hadMoreStatus == 3
                ItemPostityHadMoreStatusInt3 = (ItemPostityHadMoreStatusInt) == (3);
        }
        // Here tvMore's visibility is derived. Status -1 gives GONE without testing for 3, because
        // 0x1000 was not set; status 3 also gives GONE; status 0 or 1 gives VISIBLE. So status 1
        // shows both tvMore and mboundView9, and status 0 shows only tvMore.
        if ((dirtyFlags & 0x902L) != 0) {

                // read item.postity.hadMoreStatus == -1 ? true : item.postity.hadMoreStatus == 3
                ItemPostityHadMoreStatusIntMinus1Or3 = ((ItemPostityHadMoreStatusIntMinus1) ? (true)
                    : (ItemPostityHadMoreStatusInt3));
                if ((dirtyFlags & 0x902L) != 0) {
                    if (ItemPostityHadMoreStatusIntMinus1Or3) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read (item.postity.hadMoreStatus == -1 || item.postity.hadMoreStatus == 3) ? View.GONE : View.VISIBLE
                TvMoreVisibility = ((ItemPostityHadMoreStatusIntMinus1Or3) ? (android.view.View.GONE)
                    : (android.view.View.VISIBLE));
        }
        // These setups depend on no variable, so they run only on a full rebind. The listeners
        // look up the presenter and vm themselves when clicked.
        if ((dirtyFlags & 0x800L) != 0) {

                com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback155);
                this.mboundView9.setOnClickListener(mCallback160);
                this.myCheckBox.setOnClickListener(mCallback156);
                this.replyYtv.setOnClickListener(mCallback158);
                com.ixvivio.community.bind.DatabindKt.com_tv_html(this.tvCommentContent, true);
                this.tvCommentContent.setOnClickListener(mCallback157);
                this.tvMore.setOnClickListener(mCallback159);
        }
        if ((dirtyFlags & 0x980L) != 0) {

                // The URL may be null when item, postity or headerUrl is null, and it is passed on
                // as is.
                com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, ItemPostityHeaderUrlGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {

                // The color int becomes a drawable because the background is set as a Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(MboundView0BackgroundColor));
        }
        if ((dirtyFlags & 0x902L) != 0) {

                this.mboundView9.setVisibility(MboundView9Visibility);
                this.tvMore.setVisibility(TvMoreVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myCheckBox, ItemPostityFavoriteCheckedGet);
        }
        // A CharSequence is passed straight through, so any spans it carries reach the TextView.
        if((dirtyFlags & 0x900L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, ItemPostityContent);
        }
        if ((dirtyFlags & 0xb42L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, VmMoreStringLeve1);
        }
        if ((dirtyFlags & 0x904L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThumbsUpNum, ItemPostityLikeCountString);
        }
        if ((dirtyFlags & 0x910L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, ItemPostityCreatedAtGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, ItemPostityUsernameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and callbackArg_0
        // is the clicked view. With a null presenter or vm the click does nothing, while a null
        // item is passed on unchanged.
        switch(sourceId) {
            // Ids 1–4 call the same presenter method; the presenter can only tell them apart by
            // the view it receives.
            case 1: {
                // presenter.onItemClick(view, item)
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                if (Presenter != null) {
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 2: {
                // presenter.onItemClick(view, item)
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                if (Presenter != null) {
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 3: {
                // presenter.onItemClick(view, item)
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                if (Presenter != null) {
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 4: {
                // presenter.onItemClick(view, item)
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter = mPresenter;
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                if (Presenter != null) {
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            // Ids 5 (tvMore) and 6 (mboundView9) both ask the vm to load more for the current
            // item.
            case 5: {
                // vm.loadMore(item)
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                if (Vm != null) {
                    Vm.loadMore(Item);
                }
                break;
            }
            case 6: {
                // vm.loadMore(item)
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm = mVm;
                com.ixvivio.community.model.entity.CommunityEntity Item = mItem;
                if (Vm != null) {
                    Vm.loadMore(Item);
                }
                break;
            }
        }
    }
}
