/*
 * Copies data from a CommunityEntity, mostly observable fields of its commuity object, and from
 * TagDetailNewVM into one tag-comment row, and sends seven click sources back to the presenter or
 * the view model. Setters and observable change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads only the inputs whose
 * bits are set, and updates only the views that depend on them. Each observable read during
 * binding is registered under a fixed slot from 0 to 7, so a later change to that field sets the
 * matching low bit. Click ids 1–4 go to presenter.onItemClick and ids 5–7 go to vm.loadMore,
 * always with the current item.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets every view listener funnel into
 * _internalCallbackOnClick with a numeric source id instead of holding its own lambda.
 */
public class ItemTagCommentType2BindingImpl extends ItemTagCommentType2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The line view has no bound expression, so it is found by id and placed at index 13 of
        // the 14-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.line, 13);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ImageView mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback297;
    /**
     * The listeners are created once in the constructor and attached only on a full invalidate, so
     * they outlive item changes; the number passed to each one is the source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback293;
    @Nullable
    private final android.view.View.OnClickListener mCallback298;
    @Nullable
    private final android.view.View.OnClickListener mCallback294;
    @Nullable
    private final android.view.View.OnClickListener mCallback299;
    @Nullable
    private final android.view.View.OnClickListener mCallback295;
    @Nullable
    private final android.view.View.OnClickListener mCallback296;

    public ItemTagCommentType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 14 view slots; sIncludes is null because no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemTagCommentType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots used by updateRegistration, 0 through 7. Each
        // bindings index must match the view's slot: bindings[0] is the root ConstraintLayout
        // given as layout_2, and bindings[11] is imageView24.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to locate each view during mapping.
        this.imageView24.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.layout_2.setTag(null);
        // mboundView12 has no public field in the base class, so it is kept here; only its
        // visibility and its click listener are bound.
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
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view finds this instance.
        setRootTag(root);
        // listeners
        mCallback297 = new OnClickListener(this, 5);
        mCallback293 = new OnClickListener(this, 1);
        mCallback298 = new OnClickListener(this, 6);
        mCallback294 = new OnClickListener(this, 2);
        mCallback299 = new OnClickListener(this, 7);
        mCallback295 = new OnClickListener(this, 3);
        mCallback296 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings attaches listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the bind-all bit, and every mask tested in executeBindings includes it,
                // so assigning it alone instead of OR-ing is enough to refresh all views and
                // reattach listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that is in place
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic adapters set variables through this by BR id. It returns false for ids this layout
     * does not declare, so a caller can tell the value was ignored; a value of the wrong type for
     * a known id fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.CommunityEntity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.tag.TagDetailNewVM) variable);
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
        this.mItem = Item;
        synchronized(this) {
            // 0x100 is the item bit. Every item-derived mask (0x9xx) includes it, so a new item
            // re-reads all of commuity and keyboard and moves each observable registration to the
            // new item's fields.
            mDirtyFlags |= 0x100L;
        }
        // The property change lets anything observing this binding's item property react; the view
        // update itself is queued by requestRebind rather than run inline.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.tag.TagDetailNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is part of only the 0xb40 mask, so a new view model recomputes only the tvMore
            // text through getMoreString.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x400 appears in no mask tested in executeBindings, so a new presenter changes no
            // view; it is only read when a click happens.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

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
    private boolean onChangeItemCommuityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemCommuityHeaderUrl, int fieldId) {
        // Only whole-value notifications (BR._all) are accepted, which is what the observable
        // field types send when set; any other id returns false and leaves the row unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 belongs to slot 0, headerUrl; only the avatar binding tests it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityCommentUsername(androidx.databinding.ObservableField<java.lang.String> ItemCommuityCommentUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives the tvUserNameb text and the visibility of both tvReTxt and
                    // tvUserNameb.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityLikeCount(androidx.databinding.ObservableInt ItemCommuityLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives only the tvThumbsUpNum text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityUsername(androidx.databinding.ObservableField<java.lang.String> ItemCommuityUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives only the tvUserName text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityCreatedAt(androidx.databinding.ObservableField<java.lang.String> ItemCommuityCreatedAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives only the tvTime text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemKeyboard(androidx.databinding.ObservableInt ItemKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 drives only the background colour of layout_2.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityHadMoreStatus(androidx.databinding.ObservableInt ItemCommuityHadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 drives both status icons, the visibility of tvMore and the tvMore
                    // text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommuityFavoriteChecked(androidx.databinding.ObservableBoolean ItemCommuityFavoriteChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 drives only the drawable shown in myCheckBox.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGet = 0;
        // item and vm are copied into locals once, so every read in this pass uses the same
        // instances.
        com.ixvivio.community.model.entity.CommunityEntity item = mItem;
        java.lang.String ItemCommuityHeaderUrlGet = null;
        androidx.databinding.ObservableInt ItemKeyboard = null;
        boolean Boolean0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemCommuityHadMoreStatusGet = 0;
        androidx.databinding.ObservableBoolean ItemCommuityFavoriteChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetGe1 = false;
        android.graphics.drawable.Drawable androidxAppcompatViewsGetDrawableMyCheckBoxGetContextAdapterItemCommuityFavoriteCheckedGetJavaLangBooleanFalseRJavaDrawableComIcLikedTagSelectedRJavaDrawableComIcLikedTag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityFavoriteCheckedGetJavaLangBoolean0 = false;
        java.lang.String ItemCommuityCommentUsernameGet = null;
        int ItemCommuityLikeCountGet = 0;
        androidx.databinding.ObservableInt ItemCommuityLikeCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetEq1 = false;
        com.ixvivio.community.vm.tag.TagDetailNewVM vm = mVm;
        java.lang.String mboundView8mboundView0GetViewContextAndroidStringCommmunityLoadMoreAdapterItemCommuityHadMoreStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityCreatedAt = null;
        java.lang.String ItemCommuityUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityUsername = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetRJavaColorTransparentRJavaColorComColorE5e6eaNight = 0;
        androidx.databinding.ObservableInt ItemCommuityHadMoreStatus1 = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityHeaderUrl = null;
        java.lang.String ItemCommuityCreatedAtGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterItemKeyboardGetEq0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetEq0 = false;
        androidx.databinding.ObservableField<java.lang.String> ItemCommuityCommentUsername = null;
        com.ixvivio.community.model.entity.CommentTypeEntity commuity = null;
        int ItemCommuityCommentUsernameGetLength = 0;
        boolean ItemCommuityCommentUsernameGetLengthEq0 = false;
        java.lang.String ItemCommuityLikeCountGet1 = null;
        java.lang.CharSequence ItemCommuityCommentUsernameGet1 = null;

        // 0xbff is every bit except the presenter bit 0x400, because the presenter affects no
        // view.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0xbdf also leaves out the keyboard bit 0x20, because keyboard hangs off item
            // directly rather than off commuity and is handled in its own block below.
            if ((dirtyFlags & 0xbdfL) != 0) {
                    // With a null item, commuity stays null and every value below falls back to
                    // null, 0 or false.
                    if (item != null) {
                        // read Item.commuity
                        commuity = item.getCommuity();
                    }


                    if ((dirtyFlags & 0x901L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.headerUrl
                                ItemCommuityHeaderUrl = commuity.getHeaderUrl();
                            }
                            // The registration is made even when the observable is null, so the
                            // listener on the previous item's field is dropped and that old field
                            // no longer triggers rebinds of this row.
                            updateRegistration(0, ItemCommuityHeaderUrl);


                            if (ItemCommuityHeaderUrl != null) {
                                // read Item.commuity.headerUrl.get()
                                ItemCommuityHeaderUrlGet = ItemCommuityHeaderUrl.get();
                            }
                    }
                    // Null and empty names are treated alike: both give length 0. For example, a
                    // comment with no reply target hides tvReTxt and tvUserNameb, while "abc"
                    // gives length 3 and shows both.
                    if ((dirtyFlags & 0x902L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.commentUsername
                                ItemCommuityCommentUsername = commuity.getCommentUsername();
                            }
                            updateRegistration(1, ItemCommuityCommentUsername);


                            if (ItemCommuityCommentUsername != null) {
                                // read Item.commuity.commentUsername.get()
                                ItemCommuityCommentUsernameGet = ItemCommuityCommentUsername.get();
                            }


                            // read Item.commuity.commentUsername.get().length()
                            ItemCommuityCommentUsernameGetLength = ItemCommuityCommentUsernameGet != null ? ItemCommuityCommentUsernameGet.length() : 0;


                            // read Item.commuity.commentUsername.get().length() == 0
                            ItemCommuityCommentUsernameGetLengthEq0 = (ItemCommuityCommentUsernameGetLength) == (0);
                        if((dirtyFlags & 0x902L) != 0) {
                            if(ItemCommuityCommentUsernameGetLengthEq0) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                    }
                    // A null likeCount leaves the count at 0, so String.valueOf produces "0"
                    // rather than an empty text.
                    if ((dirtyFlags & 0x904L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.likeCount
                                ItemCommuityLikeCount = commuity.getLikeCount();
                            }
                            updateRegistration(2, ItemCommuityLikeCount);


                            if (ItemCommuityLikeCount != null) {
                                // read Item.commuity.likeCount.get()
                                ItemCommuityLikeCountGet = ItemCommuityLikeCount.get();
                            }


                            // read String.valueOf(Item.commuity.likeCount.get())
                            ItemCommuityLikeCountGet1 = String.valueOf(ItemCommuityLikeCountGet);
                    }
                    if ((dirtyFlags & 0x908L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.username
                                ItemCommuityUsername = commuity.getUsername();
                            }
                            updateRegistration(3, ItemCommuityUsername);


                            if (ItemCommuityUsername != null) {
                                // read Item.commuity.username.get()
                                ItemCommuityUsernameGet = ItemCommuityUsername.get();
                            }
                    }
                    // createdAt is shown exactly as the observable holds it; no formatting is
                    // applied here.
                    if ((dirtyFlags & 0x910L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.createdAt
                                ItemCommuityCreatedAt = commuity.getCreatedAt();
                            }
                            updateRegistration(4, ItemCommuityCreatedAt);


                            if (ItemCommuityCreatedAt != null) {
                                // read Item.commuity.createdAt.get()
                                ItemCommuityCreatedAtGet = ItemCommuityCreatedAt.get();
                            }
                    }
                    // content is read as a plain value and is not registered, so it refreshes only
                    // when the item is replaced or everything is invalidated (mask 0x900), not on
                    // its own.
                    if ((dirtyFlags & 0x900L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.content
                                ItemCommuityCommentUsernameGet1 = commuity.getContent();
                            }
                    }
                    // 0xb40 also includes the vm bit, because the tvMore text depends on
                    // vm.getMoreString for this status.
                    if ((dirtyFlags & 0xb40L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.hadMoreStatus
                                ItemCommuityHadMoreStatus1 = commuity.getHadMoreStatus();
                            }
                            updateRegistration(6, ItemCommuityHadMoreStatus1);


                            // A null status reads as 0, which matches none of -1, 3 or 1: both
                            // icons are hidden and tvMore stays visible.
                            if (ItemCommuityHadMoreStatus1 != null) {
                                // read Item.commuity.hadMoreStatus.get()
                                androidxDatabindingViewDataBindingSafeUnboxItemCommuityHadMoreStatusGet = ItemCommuityHadMoreStatus1.get();
                            }


                            // read Item.commuity.hadMoreStatus.get() == -1
                            androidxDatabindingViewDataBindingSafeUnboxAdapterItemKeyboardGetEq0 = (androidxDatabindingViewDataBindingSafeUnboxItemCommuityHadMoreStatusGet) == (-1);


                            // read Item.commuity.hadMoreStatus.get() == 3
                            androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetEq1 = (androidxDatabindingViewDataBindingSafeUnboxItemCommuityHadMoreStatusGet) == (3);


                            // read Item.commuity.hadMoreStatus.get() == 1
                            androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetGe1 = (androidxDatabindingViewDataBindingSafeUnboxItemCommuityHadMoreStatusGet) == (1);
                        if((dirtyFlags & 0x940L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxAdapterItemKeyboardGetEq0) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if((dirtyFlags & 0x940L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetEq1) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        if((dirtyFlags & 0x940L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetGe1) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                    }
                    // A null favoriteChecked reads as false and selects com_ic_liked_tag; true
                    // selects com_ic_liked_tag_selected. The drawable is resolved with
                    // myCheckBox's context.
                    if ((dirtyFlags & 0x980L) != 0) {

                            if (commuity != null) {
                                // read Item.commuity.favoriteChecked
                                ItemCommuityFavoriteChecked = commuity.getFavoriteChecked();
                            }
                            // Slot 7 must hold an ObservableBoolean, matching the cast in
                            // onFieldChange.
                            updateRegistration(7, ItemCommuityFavoriteChecked);


                            if (ItemCommuityFavoriteChecked != null) {
                                // read Item.commuity.favoriteChecked.get()
                                androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityFavoriteCheckedGetJavaLangBoolean0 = ItemCommuityFavoriteChecked.get();
                            }
                        if((dirtyFlags & 0x980L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityFavoriteCheckedGetJavaLangBoolean0) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read AppCompatResources.getDrawable(myCheckBox.getContext(), Item.commuity.favoriteChecked.get() ? R.drawable.com_ic_liked_tag_selected : R.drawable.com_ic_liked_tag)
                        androidxAppcompatViewsGetDrawableMyCheckBoxGetContextAdapterItemCommuityFavoriteCheckedGetJavaLangBooleanFalseRJavaDrawableComIcLikedTagSelectedRJavaDrawableComIcLikedTag = AppCompatResources.getDrawable(myCheckBox.getContext(), androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityFavoriteCheckedGetJavaLangBoolean0 ? R.drawable.com_ic_liked_tag_selected : R.drawable.com_ic_liked_tag);
                    }
            }


        }
        // keyboard is read from item itself and registered in slot 5, so it sits outside the
        // commuity block; 0x920 combines the keyboard, item and bind-all bits.
        if ((dirtyFlags & 0x920L) != 0) {

                if (item != null) {
                    // read Item.keyboard
                    ItemKeyboard = item.getKeyboard();
                }
                updateRegistration(5, ItemKeyboard);


                // A null keyboard reads as 0 and gives a transparent background; any other value,
                // such as 1 or -1, gives com_color_e5e6ea_night. Both colours are resolved from
                // layout_2's resources.
                if (ItemKeyboard != null) {
                    // read Item.keyboard.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGet = ItemKeyboard.get();
                }


                // read Item.keyboard.get() == 0
                androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetEq0 = (androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGet) == (0);
            if((dirtyFlags & 0x920L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetEq0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read Item.keyboard.get() == 0 ? @color/transparent : @color/com_color_e5e6ea_night
                androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetRJavaColorTransparentRJavaColorComColorE5e6eaNight = ((androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetEq0) ? (getColorFromResource(layout_2, R.color.transparent)) : (getColorFromResource(layout_2, R.color.com_color_e5e6ea_night)));
        }
        // This sits outside the item block because a new vm alone can change the text; with a null
        // vm the text stays null and tvMore is cleared.
        if ((dirtyFlags & 0xb40L) != 0) {

                if (vm != null) {
                    // read vm.getMoreString(Item.commuity.hadMoreStatus.get())
                    mboundView8mboundView0GetViewContextAndroidStringCommmunityLoadMoreAdapterItemCommuityHadMoreStatusGet = vm.getMoreString(androidxDatabindingViewDataBindingSafeUnboxItemCommuityHadMoreStatusGet);
                }
        }
        // Boolean0 copies the status == -1 result so the write phase can hide tvMore.
        if ((dirtyFlags & 0x940L) != 0) {

                // read Item.commuity.hadMoreStatus.get() == -1 ? true : false
                Boolean0 = androidxDatabindingViewDataBindingSafeUnboxAdapterItemKeyboardGetEq0;
        }

        // The listeners and the com_tv_html call depend on no data, so they run only on a full
        // invalidate, which happens once after construction unless invalidateAll is called again.
        // ivHeadPortrait gets its listener through DatabindKt.bind_clickDelay instead of
        // setOnClickListener.
        if ((dirtyFlags & 0x800L) != 0) {

            this.imageView24.setOnClickListener(mCallback298);
            DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback293);
            this.mboundView12.setOnClickListener(mCallback299);
            this.myCheckBox.setOnClickListener(mCallback296);
            this.replyYtv.setOnClickListener(mCallback295);
            DatabindKt.com_tv_html(this.tvCommentContent, true);
            this.tvCommentContent.setOnClickListener(mCallback294);
            this.tvMore.setOnClickListener(mCallback297);
        }
        // Worked cases: status 1 shows imageView24, hides mboundView12 and keeps tvMore visible;
        // status 3 hides imageView24 and shows mboundView12; status -1 hides both icons and
        // tvMore.
        if ((dirtyFlags & 0x940L) != 0) {

            this.imageView24.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetGe1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView12.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdapterItemCommuityHadMoreStatusGetEq1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvMore.setVisibility(Boolean0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // headerUrl is passed through as read, so com_header_url receives null when commuity
            // or its headerUrl is missing.
            DatabindKt.com_header_url(this.ivHeadPortrait, ItemCommuityHeaderUrlGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            // The resolved colour int is turned into a drawable before it is set as the background
            // of layout_2.
            ViewBindingAdapter.setBackground(this.layout_2, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxItemKeyboardGetRJavaColorTransparentRJavaColorComColorE5e6eaNight));
        }
        if ((dirtyFlags & 0x980L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.myCheckBox, androidxAppcompatViewsGetDrawableMyCheckBoxGetContextAdapterItemCommuityFavoriteCheckedGetJavaLangBooleanFalseRJavaDrawableComIcLikedTagSelectedRJavaDrawableComIcLikedTag);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // content is a CharSequence, so any styling it carries reaches tvCommentContent;
            // TextViewBindingAdapter skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvCommentContent, ItemCommuityCommentUsernameGet1);
        }
        if ((dirtyFlags & 0xb40L) != 0) {

            TextViewBindingAdapter.setText(this.tvMore, mboundView8mboundView0GetViewContextAndroidStringCommmunityLoadMoreAdapterItemCommuityHadMoreStatusGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            // The same length-0 flag controls tvReTxt and tvUserNameb, so the two always show or
            // hide together.
            this.tvReTxt.setVisibility(ItemCommuityCommentUsernameGetLengthEq0 ? android.view.View.GONE : android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.tvUserNameb, ItemCommuityCommentUsernameGet);
            this.tvUserNameb.setVisibility(ItemCommuityCommentUsernameGetLengthEq0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            // The text is the decimal count, for example 12 becomes "12".
            TextViewBindingAdapter.setText(this.tvThumbsUpNum, ItemCommuityLikeCountGet1);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, ItemCommuityCreatedAtGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            TextViewBindingAdapter.setText(this.tvUserName, ItemCommuityUsernameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = null;
        // item
        com.ixvivio.community.model.entity.CommunityEntity item = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.tag.TagDetailNewVM vm = null;



        // sourceId is the number given to each OnClickListener in the constructor: 1 avatar, 2
        // comment text, 3 replyYtv, 4 myCheckBox, 5 tvMore, 6 imageView24, 7 mboundView12.
        // Presenter, vm and item are read at click time, so the current values are used; a null
        // presenter or vm makes the click do nothing, while a null item is passed on as it is.
        switch(sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // item
                item = mItem;

                if (presenterJavaLangObjectNull) {




                    // The clicked view is passed along, so one onItemClick can tell the avatar,
                    // comment text, reply and like clicks apart.
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // item
                item = mItem;

                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // item
                item = mItem;

                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // item
                item = mItem;

                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 5: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // item
                item = mItem;

                if (vmJavaLangObjectNull) {




                    // All three load-more sources make the same call with the same item; which
                    // view was tapped is not passed to the view model.
                    vm.loadMore(item);
                }
                break;
            }
            case 6: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // item
                item = mItem;

                if (vmJavaLangObjectNull) {




                    vm.loadMore(item);
                }
                break;
            }
            case 7: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // item
                item = mItem;

                if (vmJavaLangObjectNull) {




                    vm.loadMore(item);
                }
                break;
            }
        }
    }

}
