/*
 * Binds a comment-detail list row to a PostTypeEntity item and an ItemClickPresenter, keeps nine
 * views in step with the item's observable fields, and sends six click sources to the presenter.
 * Setters and observable change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The six observables are registered under local ids 0–5 with bits 0x1–0x20, while setItem sets
 * 0x40, setPresenter 0x80 and invalidateAll 0x100.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * 此布局和{@link ItemMessageCommentDetailLayoutBinding}差不了多少
 */
public class ItemMessageCommentDetailBindLayoutBindingImpl extends ItemMessageCommentDetailBindLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra id-only views to
     * collect; every bound view comes from the bindings array.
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
    /**
     * One listener per clickable view, each carrying a source id from 1 to 6 that
     * _internalCallbackOnClick switches on; they are built once and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback324;
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    @Nullable
    private final android.view.View.OnClickListener mCallback322;
    @Nullable
    private final android.view.View.OnClickListener mCallback325;
    @Nullable
    private final android.view.View.OnClickListener mCallback321;
    @Nullable
    private final android.view.View.OnClickListener mCallback323;

    // mDirtyFlags
    private long mDirtyFlags = -1L;
    public ItemMessageCommentDetailBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indices 0 to 9, with the root layout at 0 and the
        // nine child views at 1–9 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommentDetailBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields tracked, matching ids 0–5 used by
        // updateRegistration and onFieldChange; each cast must match the view type at its index or
        // construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view;
        // setRootTag then links the root view back to this binding.
        this.ivHeadPortrait.setTag(null);
        this.layHasComment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myCheckBox.setTag(null);
        this.replyText.setTag(null);
        this.replyYtv.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvThumbsUpNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback324 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        // Source ids map to views as 1 head portrait, 2 checkbox, 3 comment text, 4 has-comment
        // layout, 5 reply text, 6 replyYtv, as assigned in executeBindings.
        mCallback320 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback322 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback325 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback321 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback323 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        // Calling this last means the first executeBindings pass sets every listener and reads
        // every item field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit forces a
                // full rebind; it replaces the initial -1L rather than OR-ing into it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including presenter-only bit 0x80, on which executeBindings
            // takes no action.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item and presenter, telling the caller this layout
        // does not declare that variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.PostTypeEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.PostTypeEntity Item) {
        // Bit 0x40 is in every field mask but not the listener one, so the next pass re-reads all
        // item fields and moves registrations to the new item's observables; a null item gives
        // null time, name and content and counts of 0.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x80 appears in no mask in executeBindings, so nothing is redrawn; clicks still
        // reach the new presenter because the handlers read mPresenter when they fire.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 replyCount, 1 createdAt, 2
        // headerUrl, 3 favoriteChecked, 4 username, 5 likeCount; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemReplyCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemCreatedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemFavoriteChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemLikeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemReplyCount(androidx.databinding.ObservableInt ItemReplyCount, int fieldId) {
        // Only a BR._all notification, sent when the whole value changes, sets bit 0x1 and returns
        // true so a rebind follows; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCreatedAt(androidx.databinding.ObservableField<java.lang.String> ItemCreatedAt, int fieldId) {
        // Same rule for createdAt, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
        // Same rule for headerUrl, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFavoriteChecked(androidx.databinding.ObservableBoolean ItemFavoriteChecked, int fieldId) {
        // Same rule for favoriteChecked, setting bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUsername(androidx.databinding.ObservableField<java.lang.String> ItemUsername, int fieldId) {
        // Same rule for username, setting bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLikeCount(androidx.databinding.ObservableInt ItemLikeCount, int fieldId) {
        // Same rule for likeCount, setting bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while views are
        // updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReplyCountGetResourcesGetStringR_string_com_post_tiaohuifuGetJavaLangString = null;
        int itemLikeCountGetMethod2 = 0;
        com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemCreatedAt = null;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        java.lang.String itemHeaderUrlGetJavaLangString = null;
        java.lang.CharSequence contentGetJavaLangString = null;
        boolean itemFavoriteChecked = false;
        androidx.databinding.ObservableInt itemReplyCount = null;
        int itemReplyCountGet = 0;
        java.lang.String itemReplyCountString = null;
        java.lang.String itemCreatedAtGetJavaLangString = null;
        java.lang.String itemLikeCountGetString = null;
        androidx.databinding.ObservableBoolean itemFavoriteChecked_1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemUsername = null;
        java.lang.String itemUsernameGetJavaLangString = null;
        androidx.databinding.ObservableInt itemLikeCount1 = null;
        int itemLikeCountGetMethod1GetJavaLangInteger = 0;

        // 0x17f covers bits 0–6 and 0x100 but not 0x80, so a presenter-only change reads nothing.
        // Each block tests its own bit plus 0x40 and 0x100; a likeCount change alone gives 0x20,
        // which passes 0x160 but fails 0x141 and the rest, so only the like count and its
        // visibility are recomputed.
        if ((dirtyFlags & 0x17fL) != 0) {


            if((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.replyCount
                        itemReplyCount = item.getReplyCount();
                    }
                    // Moves the id-0 observer onto the current replyCount observable, or drops it
                    // when null, so later changes reach onChangeItemReplyCount.
                    updateRegistration(0, itemReplyCount);


                    // A null item or replyCount leaves the count at 0; the count's string, e.g.
                    // "3", is joined with the com_post_tiaohuifu resource through
                    // StringUtils.INSTANCE.plus.
                    if (itemReplyCount != null) {
                        // read item.replyCount.get()
                        itemReplyCountGet = itemReplyCount.get();
                    }
                    // read String.valueOf(item.replyCount.get())
                    itemReplyCountString = java.lang.String.valueOf(itemReplyCountGet);
                    // read String.valueOf(item.replyCount.get()) + @string/com_post_tiaohuifu
                    itemReplyCountGetResourcesGetStringR_string_com_post_tiaohuifuGetJavaLangString = com.valsanor.basemode.utils.StringUtils.INSTANCE.plus(itemReplyCountString,replyText.getResources().getString(R.string.com_post_tiaohuifu));
            }


            // createdAt under id 1; the raw string, possibly null, goes to tvTime unformatted.
            if((dirtyFlags & 0x142L) != 0) {

                    if (item != null) {
                        // read item.createdAt
                        itemCreatedAt = item.getCreatedAt();
                    }
                    updateRegistration(1, itemCreatedAt);


                    if (itemCreatedAt != null) {
                        // read item.createdAt.get()
                        itemCreatedAtGetJavaLangString = itemCreatedAt.get();
                    }
            }


            // headerUrl under id 2; the possibly null string is handed to com_header_url for the
            // portrait.
            if((dirtyFlags & 0x144L) != 0) {

                    if (item != null) {
                        // read item.headerUrl
                        itemHeaderUrl = item.getHeaderUrl();
                    }
                    updateRegistration(2, itemHeaderUrl);


                    if (itemHeaderUrl != null) {
                        // read item.headerUrl.get()
                        itemHeaderUrlGetJavaLangString = itemHeaderUrl.get();
                    }
            }


            // favoriteChecked under id 3; a null observable leaves the checkbox unchecked.
            if((dirtyFlags & 0x148L) != 0) {

                    if (item != null) {
                        // read item.favoriteChecked
                        itemFavoriteChecked_1 = item.getFavoriteChecked();
                    }
                    updateRegistration(3, itemFavoriteChecked_1);


                    if (itemFavoriteChecked_1 != null) {
                        // read item.favoriteChecked.get()
                        itemFavoriteChecked = itemFavoriteChecked_1.get();
                    }
            }
            // content is a plain getter with no registration and its mask 0x140 has no observable
            // bit, so it is re-read only after setItem or invalidateAll.
            if((dirtyFlags & 0x140L) != 0) {


                if  (item != null){
                    // read item.content
                    contentGetJavaLangString = item.getContent();
                }
            }


            if((dirtyFlags & 0x150L) != 0) {

                    if (item != null) {
                        // read item.username
                        itemUsername = item.getUsername();
                    }
                    updateRegistration(4, itemUsername);


                    if (itemUsername != null) {
                        // read item.username.get()
                        itemUsernameGetJavaLangString = itemUsername.get();
                    }
            }


            if((dirtyFlags & 0x160L) != 0) {

                    if (item != null) {
                        // read item.likeCount
                        itemLikeCount1 = item.getLikeCount();
                    }
                    updateRegistration(5, itemLikeCount1);


                    // A count of 5 gives text "5" and VISIBLE; 0, a negative value or a null item
                    // gives its number as text and GONE.
                    if (itemLikeCount1 != null) {
                        // read item.likeCount.get()
                        itemLikeCountGetMethod1GetJavaLangInteger = itemLikeCount1.get();
                    }
                    // read String.valueOf(item.likeCount.get())
                    itemLikeCountGetString = java.lang.String.valueOf(itemLikeCountGetMethod1GetJavaLangInteger);
                    // read item.likeCount.get() > 0
                    itemLikeCountGetMethod2 = (itemLikeCountGetMethod1GetJavaLangInteger) > (0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners are set only on a full rebind because the final callback objects read item and
        // presenter at click time; the portrait goes through bind_clickDelay, the other five
        // through setOnClickListener.
        if ((dirtyFlags & 0x100L) != 0) {

            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback320);
            this.layHasComment.setOnClickListener(mCallback323);
            this.myCheckBox.setOnClickListener(mCallback321);
            this.replyText.setOnClickListener(mCallback324);
            this.replyYtv.setOnClickListener(mCallback325);
            this.tvCommentContent.setOnClickListener(mCallback322);
        }
        // The view updates reuse the read masks above, so each view is touched only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x144L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemHeaderUrlGetJavaLangString);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.myCheckBox, itemFavoriteChecked);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, itemReplyCountGetResourcesGetStringR_string_com_post_tiaohuifuGetJavaLangString);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, contentGetJavaLangString);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThumbsUpNum, itemLikeCountGetString);
            this.tvThumbsUpNum.setVisibility(itemLikeCountGetMethod2);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCreatedAtGetJavaLangString);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemUsernameGetJavaLangString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six ids run identical code: with a null presenter the click is dropped, otherwise
        // onItemClick gets the clicked view and the current item, which may be null; only the view
        // argument differs between sources.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.ixvivio.community.model.entity.PostTypeEntity item = mItem;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.replyCount
        flag 1 (0x2L): item.createdAt
        flag 2 (0x4L): item.headerUrl
        flag 3 (0x8L): item.favoriteChecked
        flag 4 (0x10L): item.username
        flag 5 (0x20L): item.likeCount
        flag 6 (0x40L): item
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): item.likeCount.get() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.likeCount.get() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
