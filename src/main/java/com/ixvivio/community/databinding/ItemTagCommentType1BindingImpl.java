/*
 * Binds one comment row to a CommunityEntity, its nested postity object, a TagDetailNewVM and an
 * ItemClickPresenter. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits and recomputes only the values whose
 * masks match: avatar and three image URLs, like and reply counts, username, time, content, like
 * icon, background colour and the "more" row. Click listeners created once in the constructor read
 * the current item, presenter and vm at click time and pass the click to the presenter or to
 * vm.loadMore.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;

/**
 * Also acts as the callback target for every OnClickListener it creates, so all eleven clickable
 * views send their clicks to _internalCallbackOnClick with a distinct source id.
 */
public class ItemTagCommentType1BindingImpl extends ItemTagCommentType1Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings looks up only this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views located by resource id rather than by binding tag, mapped to their slot in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Built once per class load and shared by every row instance, because the id-to-slot
        // mapping is the same for each inflated row.
        sViewsWithIds = new android.util.SparseIntArray();
        // The flexbox goes to slot 15 and the divider to slot 16, just past the tagged views in
        // slots 0 to 14, which makes 17 slots in total.
        sViewsWithIds.put(R.id.flexboxLayout, 15);
        sViewsWithIds.put(R.id.line, 16);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shows the like count, and it is hidden when that count is 0. The parent class has no field
     * for it, so this class keeps it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives String.valueOf of the reply count, for example "12" for a count of 12.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback269;
    /**
     * Each of these eleven listeners wraps this object and one source id from 1 to 11. They are
     * final, so the same instances stay attached for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback265;
    @Nullable
    private final android.view.View.OnClickListener mCallback273;
    @Nullable
    private final android.view.View.OnClickListener mCallback266;
    @Nullable
    private final android.view.View.OnClickListener mCallback274;
    @Nullable
    private final android.view.View.OnClickListener mCallback270;
    @Nullable
    private final android.view.View.OnClickListener mCallback267;
    @Nullable
    private final android.view.View.OnClickListener mCallback275;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    @Nullable
    private final android.view.View.OnClickListener mCallback268;
    @Nullable
    private final android.view.View.OnClickListener mCallback272;

    /**
     * Entry point used when a row view is inflated: maps the 17 views of root into an array and
     * hands that array to the private constructor.
     */
    public ItemTagCommentType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array. A view whose slot is not filled is cast from a
        // null entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped views, passes the named ones to the parent, stores the three
     * unnamed ones, creates the listeners and marks everything dirty.
     */
    private ItemTagCommentType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable slots, matching the registration ids 0 to 10 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 11
            , (com.google.android.flexbox.FlexboxLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is set back to null once the view has been found in the bindings
        // array, so the tag no longer holds its lookup marker.
        this.ivCommentContent.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.ivU1.setTag(null);
        this.ivU2.setTag(null);
        this.ivU3.setTag(null);
        this.layout_2.setTag(null);
        // Slot 12 is read only here because the parent does not hold this TextView. The same goes
        // for slots 14 and 4 below.
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.myCheckBox.setTag(null);
        this.replyYtv.setTag(null);
        this.textView62.setTag(null);
        this.textView64.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvMore.setTag(null);
        // Links root to this binding so the binding can later be found from the row view.
        setRootTag(root);
        // listeners
        mCallback269 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback265 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback273 = new com.ixvivio.community.generated.callback.OnClickListener(this, 9);
        mCallback266 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback274 = new com.ixvivio.community.generated.callback.OnClickListener(this, 10);
        mCallback270 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback267 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback275 = new com.ixvivio.community.generated.callback.OnClickListener(this, 11);
        mCallback271 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback268 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback272 = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        // The field initializer has already set mDirtyFlags to all ones before this body runs.
        // invalidateAll narrows it to 0x4000 so the first pass binds every value and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 0x4000 is part of every mask tested in executeBindings, so every
     * branch runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any per-field bits already pending are dropped, which
                // is harmless because 0x4000 covers them all.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it here, so several changes made together
        // are bound in a single pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, from a setter, an observable or invalidateAll, has not yet
     * been consumed by executeBindings.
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
     * Lets generic code set a variable by its BR id. A value of the wrong type throws
     * ClassCastException from the cast, and the return value tells whether this layout knows the
     * id.
     */
    @Override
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
            // Ids other than item, vm and presenter are ignored, and the caller learns that only
            // from the false result.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new item and marks bit 0x800. That bit is in every mask that reads item, so the
     * whole row is rebound from the new entity, including re-registration of all its observables.
     */
    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.CommunityEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock is held only for the flag update. The field write above happens outside it,
            // and executeBindings reads mItem without the lock.
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners of this binding that item changed, before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1000. Through masks 0x5fbf and 0x5882 it causes the hadMoreStatus and replyCount
     * values to be re-read, so getMoreStringLeve1 is called again with current values.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.tag.TagDetailNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 12 is also in 0x5fff and 0x5fbf, so a vm change alone still enters the outer
            // blocks. Those blocks read item.postity but bind only what their own masks allow.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * The presenter is only read when a click happens, so this setter mostly matters for the next
     * click.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2000 is not in any mask that executeBindings tests. A presenter change
            // schedules a pass but updates no view, and the listeners pick up the new presenter
            // through mPresenter.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Routes a change notice from a registered observable to its handler. localFieldId is the slot
     * number given to updateRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 10 match dirty bits 0x1 to 0x400. For example, a change in likeCount arrives
        // as slot 3 and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPostityFavoriteChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPostityHadMoreStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemPostityUrl2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPostityLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemPostityUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemPostityCreatedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemKeyboard((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemPostityReplyCount((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemPostityUrl3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemPostityUrl1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemPostityHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * Sets bit 0x1 only when the notice is for the whole object, BR._all. A notice naming any
     * other field id returns false and leaves the like icon as it is.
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
    /**
     * Bit 0x2 feeds masks 0x5882 and 0x4802, which recompute the more-text, the tvMore visibility
     * and the mboundView14 visibility.
     */
    private boolean onChangeItemPostityHadMoreStatus(androidx.databinding.ObservableInt ItemPostityHadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads url2 and reloads ivU2 with its visibility.
     */
    private boolean onChangeItemPostityUrl2(androidx.databinding.ObservableField<java.lang.String> ItemPostityUrl2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads likeCount and updates both the text and the visibility of mboundView4.
     */
    private boolean onChangeItemPostityLikeCount(androidx.databinding.ObservableInt ItemPostityLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rebinds only textView62.
     */
    private boolean onChangeItemPostityUsername(androidx.databinding.ObservableField<java.lang.String> ItemPostityUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rebinds only textView64.
     */
    private boolean onChangeItemPostityCreatedAt(androidx.databinding.ObservableField<java.lang.String> ItemPostityCreatedAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * item.keyboard sits on item itself, not on postity, so its bit 0x40 is left out of the 0x5fbf
     * mask and handled in its own block.
     */
    private boolean onChangeItemKeyboard(androidx.databinding.ObservableInt ItemKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads replyCount and updates the mboundView12 text. Because it is in 0x5882, it
     * also recomputes the more-text.
     */
    private boolean onChangeItemPostityReplyCount(androidx.databinding.ObservableInt ItemPostityReplyCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads url3 and rebinds ivU3.
     */
    private boolean onChangeItemPostityUrl3(androidx.databinding.ObservableField<java.lang.String> ItemPostityUrl3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads url1 and rebinds ivU1.
     */
    private boolean onChangeItemPostityUrl1(androidx.databinding.ObservableField<java.lang.String> ItemPostityUrl1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reloads only the avatar in ivHeadPortrait.
     */
    private boolean onChangeItemPostityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemPostityHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It first computes every needed value into locals, guided by masks
     * over the dirty bits, then writes to views only where the matching mask is set. Views whose
     * inputs did not change are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works on the same item and vm even if a setter
        // runs meanwhile.
        com.ixvivio.community.model.entity.CommunityEntity item = mItem;
        com.ixvivio.community.vm.tag.TagDetailNewVM vm = mVm;
        // Every local starts at null, false or 0. When item or postity is null, each URL counts as
        // empty, each count as 0 and each text as null.
        com.ixvivio.community.model.entity.PostTypeEntity itemPostity = null;
        androidx.databinding.ObservableBoolean itemPostityFavoriteChecked = null;
        boolean itemPostityFavoriteCheckedGet = false;
        android.graphics.drawable.Drawable myCheckBoxDrawable = null;
        androidx.databinding.ObservableInt itemPostityHadMoreStatus = null;
        androidx.databinding.ObservableInt itemPostityReplyCount = null;
        int itemPostityHadMoreStatusGet = 0;
        int itemPostityReplyCountGet = 0;
        boolean itemPostityHadMoreStatusOne = false;
        boolean itemPostityHadMoreStatusMinusOne = false;
        boolean itemPostityHadMoreStatusThree = false;
        int mboundView14Visibility = 0;
        int tvMoreVisibility = 0;
        java.lang.String itemPostityReplyCountString = null;
        androidx.databinding.ObservableField<java.lang.String> itemPostityUrl2 = null;
        java.lang.String itemPostityUrl2Get = null;
        int ivU2Visibility = 0;
        androidx.databinding.ObservableInt itemPostityLikeCount = null;
        int itemPostityLikeCountGet = 0;
        java.lang.String itemPostityLikeCountString = null;
        int mboundView4Visibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemPostityUsername = null;
        java.lang.String itemPostityUsernameGet = null;
        java.lang.CharSequence itemPostityContent = null;
        androidx.databinding.ObservableField<java.lang.String> itemPostityCreatedAt = null;
        java.lang.String itemPostityCreatedAtGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemPostityUrl3 = null;
        java.lang.String itemPostityUrl3Get = null;
        int ivU3Visibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemPostityUrl1 = null;
        java.lang.String itemPostityUrl1Get = null;
        int ivU1Visibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemPostityHeaderUrl = null;
        java.lang.String itemPostityHeaderUrlGet = null;
        androidx.databinding.ObservableInt itemKeyboard = null;
        boolean itemKeyboardZero = false;
        int layout2BackgroundColor = 0;
        java.lang.String vmGetMoreStringLeve1 = null;

        // 0x5fff is every bit except presenter's 0x2000, so a presenter-only change skips all
        // value computation.
        if ((dirtyFlags & 0x5fffL) != 0) {


            // 0x5fbf is everything except presenter and keyboard. item.postity is re-read for any
            // change that touches postity, item, vm or a full rebind.
            if ((dirtyFlags & 0x5fbfL) != 0) {
                    if (item != null) {
                        // read item.postity
                        itemPostity = item.getPostity();
                    }


                // 0x4801 is full rebind, item or favoriteChecked: the only cases in which the like
                // icon can change.
                if ((dirtyFlags & 0x4801L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.favoriteChecked
                            itemPostityFavoriteChecked = itemPostity.getFavoriteChecked();
                        }
                        // Moves the listener in slot 0 onto the current favoriteChecked
                        // observable, or removes it when that value is null. This keeps later
                        // changes reaching onFieldChange only from the object now shown.
                        updateRegistration(0, itemPostityFavoriteChecked);


                        if (itemPostityFavoriteChecked != null) {
                            // read item.postity.favoriteChecked.get()
                            itemPostityFavoriteCheckedGet = itemPostityFavoriteChecked.get();
                        }
                    // These bits, and the similar ones below, record in the local copy which
                    // branch was taken. Of all of them, later steps test only 0x20000.
                    if((dirtyFlags & 0x4801L) != 0) {
                        // A true value picks com_ic_liked_tag_selected and false picks
                        // com_ic_liked_tag. A missing favoriteChecked counts as false, so it gets
                        // the unselected icon.
                        if(itemPostityFavoriteCheckedGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // read AppCompatResources.getDrawable(myCheckBox.getContext(), item.postity.favoriteChecked.get() ? com_ic_liked_tag_selected : com_ic_liked_tag)
                    myCheckBoxDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(myCheckBox.getContext(), itemPostityFavoriteCheckedGet ? R.drawable.com_ic_liked_tag_selected : R.drawable.com_ic_liked_tag);
                }

                // 0x5882 joins hadMoreStatus and replyCount because both are arguments to
                // getMoreStringLeve1. It includes vm's bit so the string is recomputed when the vm
                // changes.
                if ((dirtyFlags & 0x5882L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.hadMoreStatus
                            itemPostityHadMoreStatus = itemPostity.getHadMoreStatus();
                            // read item.postity.replyCount
                            itemPostityReplyCount = itemPostity.getReplyCount();
                        }
                        // Both observables are re-registered together under the combined mask, in
                        // slots 1 and 7.
                        updateRegistration(1, itemPostityHadMoreStatus);
                        updateRegistration(7, itemPostityReplyCount);


                        // A null hadMoreStatus leaves the status at 0, which shows tvMore and
                        // hides mboundView14.
                        if (itemPostityHadMoreStatus != null) {
                            // read item.postity.hadMoreStatus.get()
                            itemPostityHadMoreStatusGet = itemPostityHadMoreStatus.get();
                        }
                        if (itemPostityReplyCount != null) {
                            // read item.postity.replyCount.get()
                            itemPostityReplyCountGet = itemPostityReplyCount.get();
                        }

                    // 0x4802 leaves out replyCount and vm, so a reply-count-only change keeps the
                    // existing visibilities and does not recompute them.
                    if((dirtyFlags & 0x4802L) != 0) {
                        // read item.postity.hadMoreStatus.get() == 1
                        itemPostityHadMoreStatusOne = itemPostityHadMoreStatusGet == 1;
                        // read item.postity.hadMoreStatus.get() == -1
                        itemPostityHadMoreStatusMinusOne = itemPostityHadMoreStatusGet == -1;
                        // Only status 1 makes mboundView14 visible. For example, status 2 leaves
                        // it GONE.
                        if(itemPostityHadMoreStatusOne) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                        // Status -1 hides tvMore on its own. Otherwise 0x20000 is set so the check
                        // for status 3 runs further down.
                        if(itemPostityHadMoreStatusMinusOne) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                        // read item.postity.hadMoreStatus.get() == 1 ? View.VISIBLE : View.GONE
                        mboundView14Visibility = itemPostityHadMoreStatusOne ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
                    // 0x4880 restricts the text update to replyCount, item or full-rebind changes.
                    // A count of 0 shows "0".
                    if ((dirtyFlags & 0x4880L) != 0) {
                            // read String.valueOf(item.postity.replyCount.get())
                            itemPostityReplyCountString = java.lang.String.valueOf(itemPostityReplyCountGet);
                    }
                }

                // 0x4804 is full rebind, item or url2.
                if ((dirtyFlags & 0x4804L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.url2
                            itemPostityUrl2 = itemPostity.getUrl2();
                        }
                        updateRegistration(2, itemPostityUrl2);


                        // A null observable leaves the string null, which the length test below
                        // treats as empty.
                        if (itemPostityUrl2 != null) {
                            // read item.postity.url2.get()
                            itemPostityUrl2Get = itemPostityUrl2.get();
                        }


                        // read item.postity.url2.get().length() == 0
                        boolean itemPostityUrl2Empty = (itemPostityUrl2Get != null ? itemPostityUrl2Get.length() : 0) == 0;

                    // A null or zero-length URL counts as empty. For example, "" gives GONE and
                    // any non-empty URL gives VISIBLE.
                    if((dirtyFlags & 0x4804L) != 0) {
                        if(itemPostityUrl2Empty) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // The image is still passed to the loader below even when the view is
                        // GONE.
                        ivU2Visibility = itemPostityUrl2Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                // 0x4808 is full rebind, item or likeCount.
                if ((dirtyFlags & 0x4808L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.likeCount
                            itemPostityLikeCount = itemPostity.getLikeCount();
                        }
                        // Slot 3 now follows the current likeCount, or nothing when postity is
                        // null.
                        updateRegistration(3, itemPostityLikeCount);


                        if (itemPostityLikeCount != null) {
                            // read item.postity.likeCount.get()
                            itemPostityLikeCountGet = itemPostityLikeCount.get();
                        }


                        // read item.postity.likeCount.get() == 0
                        boolean itemPostityLikeCountZero = itemPostityLikeCountGet == 0;
                    // read String.valueOf(item.postity.likeCount.get())
                    itemPostityLikeCountString = java.lang.String.valueOf(itemPostityLikeCountGet);
                    // A count of 0 hides mboundView4 while its text is still set to "0". A count
                    // of 5 shows "5".
                    if((dirtyFlags & 0x4808L) != 0) {
                        if(itemPostityLikeCountZero) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                        // read item.postity.likeCount.get() == 0 ? View.GONE : View.VISIBLE
                        mboundView4Visibility = itemPostityLikeCountZero ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                // 0x4810 is full rebind, item or username. A null observable leaves textView62
                // with null text.
                if ((dirtyFlags & 0x4810L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.username
                            itemPostityUsername = itemPostity.getUsername();
                        }
                        updateRegistration(4, itemPostityUsername);


                        if (itemPostityUsername != null) {
                            // read item.postity.username.get()
                            itemPostityUsernameGet = itemPostityUsername.get();
                        }
                }

                // 0x4800 has no field bit, so content is re-read only on a full rebind or a new
                // item. It is not observed, and changing it in place is not picked up.
                if ((dirtyFlags & 0x4800L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.content
                            itemPostityContent = itemPostity.getContent();
                        }
                }

                // 0x4820 is full rebind, item or createdAt. The value goes to textView64 as given,
                // with no formatting here.
                if ((dirtyFlags & 0x4820L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.createdAt
                            itemPostityCreatedAt = itemPostity.getCreatedAt();
                        }
                        updateRegistration(5, itemPostityCreatedAt);


                        if (itemPostityCreatedAt != null) {
                            // read item.postity.createdAt.get()
                            itemPostityCreatedAtGet = itemPostityCreatedAt.get();
                        }
                }

                // Same rule as url2, for url3 and ivU3, under mask 0x4900.
                if ((dirtyFlags & 0x4900L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.url3
                            itemPostityUrl3 = itemPostity.getUrl3();
                        }
                        updateRegistration(8, itemPostityUrl3);


                        if (itemPostityUrl3 != null) {
                            // read item.postity.url3.get()
                            itemPostityUrl3Get = itemPostityUrl3.get();
                        }


                        // read item.postity.url3.get().length() == 0
                        boolean itemPostityUrl3Empty = (itemPostityUrl3Get != null ? itemPostityUrl3Get.length() : 0) == 0;

                    if((dirtyFlags & 0x4900L) != 0) {
                        if(itemPostityUrl3Empty) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                        // The visibility is set together with the image load under the same mask.
                        ivU3Visibility = itemPostityUrl3Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                // Same rule again, for url1 and ivU1, under mask 0x4a00.
                if ((dirtyFlags & 0x4a00L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.url1
                            itemPostityUrl1 = itemPostity.getUrl1();
                        }
                        updateRegistration(9, itemPostityUrl1);


                        if (itemPostityUrl1 != null) {
                            // read item.postity.url1.get()
                            itemPostityUrl1Get = itemPostityUrl1.get();
                        }


                        // read item.postity.url1.get().length() == 0
                        boolean itemPostityUrl1Empty = (itemPostityUrl1Get != null ? itemPostityUrl1Get.length() : 0) == 0;

                    if((dirtyFlags & 0x4a00L) != 0) {
                        if(itemPostityUrl1Empty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // A non-empty url1 shows ivU1, while a null or empty one gives GONE.
                        ivU1Visibility = itemPostityUrl1Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // The avatar URL has no empty check and no visibility change. It is passed
                // straight to the loader, even when it is null.
                if ((dirtyFlags & 0x4c00L) != 0) {

                        if (itemPostity != null) {
                            // read item.postity.headerUrl
                            itemPostityHeaderUrl = itemPostity.getHeaderUrl();
                        }
                        updateRegistration(10, itemPostityHeaderUrl);


                        if (itemPostityHeaderUrl != null) {
                            // read item.postity.headerUrl.get()
                            itemPostityHeaderUrlGet = itemPostityHeaderUrl.get();
                        }
                }
            }
            // 0x4840 is full rebind, item or keyboard. Its result sets only the background of
            // layout_2.
            if ((dirtyFlags & 0x4840L) != 0) {

                    if (item != null) {
                        // read item.keyboard
                        itemKeyboard = item.getKeyboard();
                    }
                    // Slot 6 follows item.keyboard directly, not any postity field.
                    updateRegistration(6, itemKeyboard);


                    // read item.keyboard.get() == 0
                    itemKeyboardZero = (itemKeyboard != null ? itemKeyboard.get() : 0) == 0;
                // A missing keyboard counts as 0.
                if((dirtyFlags & 0x4840L) != 0) {
                    // 0 chooses the transparent colour and any other value chooses
                    // com_color_e5e6ea_night. For example, keyboard 2 gives the tinted background.
                    if(itemKeyboardZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read item.keyboard.get() == 0 ? transparent : com_color_e5e6ea_night
                    layout2BackgroundColor = getColorFromResource(this.layout_2, itemKeyboardZero ? R.color.transparent : R.color.com_color_e5e6ea_night);
            }
        }

        // Sits outside the item blocks but uses the same mask as the block that read the status
        // and count, so those locals always hold fresh values here.
        if ((dirtyFlags & 0x5882L) != 0) {

                // With a null vm the string stays null, and tvMore is set to null text.
                if (vm != null) {
                    // read vm.getMoreStringLeve1(item.postity.hadMoreStatus.get(), item.postity.replyCount.get())
                    vmGetMoreStringLeve1 = vm.getMoreStringLeve1(itemPostityHadMoreStatusGet, itemPostityReplyCountGet);
                }
        }


        // Bit 0x20000 is set only when the status is not -1, so the comparison with 3 runs only
        // when it can still change the result.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read item.postity.hadMoreStatus.get() == 3
                itemPostityHadMoreStatusThree = itemPostityHadMoreStatusGet == 3;
        }

        // Status -1 or 3 hides tvMore. For example, status 3 gives minusOne false, then three
        // true, so tvMore is GONE. Status 0 gives VISIBLE.
        if((dirtyFlags & 0x4802L) != 0) {
            // read item.postity.hadMoreStatus.get() == -1 || item.postity.hadMoreStatus.get() == 3
            boolean hideMore = itemPostityHadMoreStatusMinusOne || itemPostityHadMoreStatusThree;
            if(hideMore) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            tvMoreVisibility = hideMore ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Runs only on a full rebind. The final listener objects are attached once, and later
            // changes to presenter or vm need no re-attachment.
            this.ivCommentContent.setOnClickListener(mCallback273);
            this.ivHeadPortrait.setOnClickListener(mCallback266);
            this.ivU1.setOnClickListener(mCallback269);
            this.ivU2.setOnClickListener(mCallback270);
            this.ivU3.setOnClickListener(mCallback271);
            this.layout_2.setOnClickListener(mCallback265);
            this.mboundView14.setOnClickListener(mCallback275);
            this.myCheckBox.setOnClickListener(mCallback267);
            this.replyYtv.setOnClickListener(mCallback272);
            this.tvCommentContent.setOnClickListener(mCallback268);
            this.tvMore.setOnClickListener(mCallback274);
        }
        // Mask 0x4c00 is full rebind, item or headerUrl.
        if ((dirtyFlags & 0x4c00L) != 0) {

                // ivHeadPortrait uses the spot-variant loader, while the three content images use
                // com_image_url_crop_default.
                DatabindKt.com_image_url_crop_default_spot(this.ivHeadPortrait, itemPostityHeaderUrlGet);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {

                DatabindKt.com_image_url_crop_default(this.ivU1, itemPostityUrl1Get);
            // The visibility is applied right after the image call, both from values computed
            // under mask 0x4a00.
            this.ivU1.setVisibility(ivU1Visibility);
        }
        // url2 and ivU2 follow the same pattern under mask 0x4804.
        if ((dirtyFlags & 0x4804L) != 0) {

                DatabindKt.com_image_url_crop_default(this.ivU2, itemPostityUrl2Get);
            this.ivU2.setVisibility(ivU2Visibility);
        }
        // url3 and ivU3 follow the same pattern under mask 0x4900.
        if ((dirtyFlags & 0x4900L) != 0) {

                DatabindKt.com_image_url_crop_default(this.ivU3, itemPostityUrl3Get);
            this.ivU3.setVisibility(ivU3Visibility);
        }
        if ((dirtyFlags & 0x4840L) != 0) {

                // The colour resolved from the resource becomes a drawable, which replaces the
                // whole background of layout_2.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout_2, androidx.databinding.adapters.Converters.convertColorToDrawable(layout2BackgroundColor));
        }
        // Only the reply count string reaches mboundView12. Its visibility is never changed here.
        if ((dirtyFlags & 0x4880L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemPostityReplyCountString);
        }
        // The two visibilities share mask 0x4802 because both come from hadMoreStatus. Status 1
        // shows mboundView14 and keeps tvMore visible.
        if ((dirtyFlags & 0x4802L) != 0) {

            this.mboundView14.setVisibility(mboundView14Visibility);
            this.tvMore.setVisibility(tvMoreVisibility);
        }
        // The text and visibility update together, so a count going from 3 to 0 hides the view as
        // it shows "0".
        if ((dirtyFlags & 0x4808L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPostityLikeCountString);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        // The icon drawable is replaced only when the favorite state, the item or the full-rebind
        // bit changed.
        if ((dirtyFlags & 0x4801L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.myCheckBox, myCheckBoxDrawable);
        }
        // The username text, under mask 0x4810.
        if ((dirtyFlags & 0x4810L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView62, itemPostityUsernameGet);
        }
        // The creation-time text, under mask 0x4820.
        if ((dirtyFlags & 0x4820L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView64, itemPostityCreatedAtGet);
        }
        // Content is a CharSequence, so any spans it carries are passed to the TextView unchanged.
        if ((dirtyFlags & 0x4800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, itemPostityContent);
        }
        // tvMore gets its text from the vm, while its visibility comes from the status check
        // above.
        if ((dirtyFlags & 0x5882L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, vmGetMoreStringLeve1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Ids 10 and 11 go to
        // vm.loadMore, and every other id goes to presenter.onItemClick with the clicked view and
        // the current item.
        switch(sourceId) {
            // Id 5 belongs to ivU1.
            case 5: {
                // localize variables for thread safety
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;


                // With no presenter the click is dropped silently. The item passed on may itself
                // be null.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 1 belongs to layout_2, the root row, so a click anywhere on the row not handled
            // by a child reaches the presenter.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 9 belongs to ivCommentContent, which has no data value bound and only forwards
            // clicks.
            case 9: {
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
            // Id 2 belongs to the avatar, ivHeadPortrait.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 10 belongs to tvMore. It is handled by the vm, not the presenter, and receives
            // only the item, not the view.
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.tag.TagDetailNewVM vm = mVm;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;


                // A null vm makes the click do nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.loadMore(item);
                }
                break;
            }
            // Id 6 belongs to ivU2.
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 3 belongs to myCheckBox. Only the presenter is told here. The icon changes only
            // when favoriteChecked itself changes and notifies.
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
            // Id 11 belongs to mboundView14, which is visible only when the status is 1. Like
            // tvMore, it calls vm.loadMore with the current item.
            case 11: {
                // localize variables for thread safety
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // vm
                com.ixvivio.community.vm.tag.TagDetailNewVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.loadMore(item);
                }
                break;
            }
            // Id 7 belongs to ivU3.
            case 7: {
                // localize variables for thread safety
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 8 belongs to replyYtv.
            case 8: {
                // localize variables for thread safety
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.CommunityEntity item = mItem;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 4 belongs to tvCommentContent, the comment text view.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.postity.favoriteChecked
        flag 1 (0x2L): item.postity.hadMoreStatus
        flag 2 (0x4L): item.postity.url2
        flag 3 (0x8L): item.postity.likeCount
        flag 4 (0x10L): item.postity.username
        flag 5 (0x20L): item.postity.createdAt
        flag 6 (0x40L): item.keyboard
        flag 7 (0x80L): item.postity.replyCount
        flag 8 (0x100L): item.postity.url3
        flag 9 (0x200L): item.postity.url1
        flag 10 (0x400L): item.postity.headerUrl
        flag 11 (0x800L): item
        flag 12 (0x1000L): vm
        flag 13 (0x2000L): presenter
        flag 14 (0x4000L): null
    flag mapping end*/
}
