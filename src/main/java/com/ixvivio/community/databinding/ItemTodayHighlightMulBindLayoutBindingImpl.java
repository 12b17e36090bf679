/*
 * Binds one list row to a FollowAndThreadEntity's threadTypeEntity and forwards the row's clicks
 * to an ItemClickPresenter. Setting item or presenter, and any change in one of the 14 observable
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot
 * of those bits and reads only the values they cover. It moves its observers onto whatever
 * observables the current entity holds, works out texts, visibilities and colours, and writes each
 * result only into the views whose mask matched. mDirtyFlags is the one piece of shared state, and
 * every read or write of it happens under the instance lock. Clicks from the nine listeners come
 * back through _internalCallbackOnClick with their source id.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valsanor.basemode.utils.StringUtils;
import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.model.entity.FollowAndThreadEntity;
import com.ixvivio.community.model.entity.ThreadTypeEntity;
import com.ixvivio.community.util.UiUtils;

/**
 * Holds the row's bound views and one click listener for each clickable view. Because it
 * implements the callback Listener, each of those listeners can pass its source id back to
 * _internalCallbackOnClick, so one method serves every click.
 */
public class ItemTodayHighlightMulBindLayoutBindingImpl extends ItemTodayHighlightMulBindLayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Always null: the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression. mapBindings finds them by id and
        // stores each at the array index given here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 22 becomes the third MyCheckBox argument to the parent constructor. Below it gets
        // no tag reset and no binding.
        sViewsWithIds.put(R.id.cb_my_favorite1, 22);
        // Index 23 becomes the third ConstraintLayout argument. Like index 22, nothing below binds
        // it.
        sViewsWithIds.put(R.id.layout4, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private com.ixvivio.community.generated.callback.OnClickListener mCallback3;
    /**
     * The digit in each listener field's name is not the source id it carries; mCallback7, for
     * example, is built with id 8. Check the constructor before changing a case in
     * _internalCallbackOnClick.
     */
    private com.ixvivio.community.generated.callback.OnClickListener mCallback7;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback2;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback10;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback6;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback1;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback9;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback5;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTodayHighlightMulBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into a 24-slot array, indices 0 to 23, which the
        // private constructor then unpacks into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemTodayHighlightMulBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots this binding tracks. It matches local field ids
        // 0 to 13, which updateRegistration uses and onFieldChange switches on.
        super(bindingComponent, root, 14
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[13]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[11]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[22]
            , (android.widget.ImageView) bindings[8]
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
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        // mboundView6 is the only view held in a field of this class itself.
        this.cbMark.setTag(null);
        this.cbMyFavorite.setTag(null);
        this.imageView.setTag(null);
        this.imageView17.setTag(null);
        this.ivComment.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.ivShare.setTag(null);
        this.layout1.setTag(null);
        this.layout3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        // The second argument is the id that _internalCallbackOnClick switches on: mCallback1 is
        // id 1 (root), mCallback8 id 2 (layout1), mCallback2 id 3 (ivHeadPortrait), mCallback3 id
        // 4 (tvCare), mCallback5 id 5 (layout3), mCallback9 id 6 (ivShare), mCallback6 id 7
        // (cbMyFavorite), mCallback7 id 8 (cbMark) and mCallback10 id 9 (ivComment).
        mCallback7 = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        mCallback2 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.ixvivio.community.generated.callback.OnClickListener(this, 9);
        mCallback6 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // Runs last, so the first executeBindings finds every view field assigned and every
        // listener built. It replaces the all-ones starting value of mDirtyFlags with 0x10000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10000 is in every mask in executeBindings,
                // so on its own it forces a full rebind, one-time listener setup included, and any
                // other pending bits add nothing.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only bit 0x8000 that
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.FollowAndThreadEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.FollowAndThreadEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4000 is in every value mask of executeBindings, so a new item recomputes every
            // shown value. The click listeners hang only on 0x10000 and stay as they are.
            mDirtyFlags |= 0x4000L;
        }
        // The dirty bit is already set when requestRebind runs, so the pass it schedules sees the
        // new item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8000 is in no mask of executeBindings. The presenter is read fresh on each
            // click in _internalCallbackOnClick, so swapping it changes click handling without
            // touching any view.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemThreadTypeEntityLikeUsers((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType>) object, fieldId);
            case 1 :
                return onChangeItemThreadTypeEntityHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemThreadTypeEntityFavoriteCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemThreadTypeEntityUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemThreadTypeEntityCareStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemThreadTypeEntityCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemThreadTypeEntityFavoriteChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemThreadTypeEntityFromStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemThreadTypeEntityCountryUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemThreadTypeEntityViewCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemThreadTypeEntityFavoriteCan((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeItemThreadTypeEntityLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeItemThreadTypeEntityLiked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeItemThreadTypeEntityCommentCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeItemThreadTypeEntityLikeUsers(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> ItemThreadTypeEntityLikeUsers, int fieldId) {
        // The list and the observable fields report value changes with BR._all, so only that id
        // marks the bit. Any other property id is ignored and returns false, which requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityFavoriteCount(androidx.databinding.ObservableInt ItemThreadTypeEntityFavoriteCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityUsername(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text, colour and visibility of tvCare together in executeBindings.
     */
    private boolean onChangeItemThreadTypeEntityCareStatus(androidx.databinding.ObservableInt ItemThreadTypeEntityCareStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityCountryName(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityCountryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityFavoriteChecked(androidx.databinding.ObservableBoolean ItemThreadTypeEntityFavoriteChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityFromStr(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityFromStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityCountryUrl(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityCountryUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes only textView27's view-count text.
     */
    private boolean onChangeItemThreadTypeEntityViewCount(androidx.databinding.ObservableInt ItemThreadTypeEntityViewCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityFavoriteCan(androidx.databinding.ObservableBoolean ItemThreadTypeEntityFavoriteCan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityLikeCount(androidx.databinding.ObservableInt ItemThreadTypeEntityLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds only the checked state of cbMyFavorite.
     */
    private boolean onChangeItemThreadTypeEntityLiked(androidx.databinding.ObservableBoolean ItemThreadTypeEntityLiked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityCommentCount(androidx.databinding.ObservableInt ItemThreadTypeEntityCommentCount, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // set adds fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowAndThreadEntity item = mItem;
        // These defaults are what reaches the views when item or its threadTypeEntity is null.
        // Every count then reads 0, so the zero-case strings are shown and textView26 and tvCare
        // are hidden.
        ThreadTypeEntity itemThreadTypeEntity = null;
        java.lang.CharSequence itemThreadTypeEntityHeaderUrlLikeUsers = null;
        java.lang.String itemThreadTypeEntityHeaderUrlGet = null;
        int itemThreadTypeEntityFavoriteCountGet = 0;
        boolean itemThreadTypeEntityFavoriteCountInt0 = false;
        java.lang.String itemThreadTypeEntityUsernameGet = null;
        java.lang.CharSequence itemThreadTypeEntityTitle = null;
        java.lang.String itemThreadTypeEntityCreateTimeString = null;
        java.lang.String itemThreadTypeEntityCareStr = null;
        boolean itemThreadTypeEntityCareStatusInt1 = false;
        int itemThreadTypeEntityCareStatusInt0ViewGONEViewVISIBLE = 0;
        java.lang.String itemThreadTypeEntityCountryNameString = null;
        boolean itemThreadTypeEntityFavoriteCheckedGet = false;
        java.lang.String itemThreadTypeEntityFromStrGet = null;
        int itemThreadTypeEntityFromStrViewGONEViewVISIBLE = 0;
        java.lang.String itemThreadTypeEntityCountryUrlGet = null;
        java.lang.String itemThreadTypeEntityViewCountText = null;
        int itemThreadTypeEntityFavoriteCanViewVISIBLEViewGONE = 0;
        int itemThreadTypeEntityLikeCountGet = 0;
        boolean itemThreadTypeEntityLikeCountInt0 = false;
        int itemThreadTypeEntityLikeCountInt0ViewGONEViewVISIBLE = 0;
        boolean itemThreadTypeEntityLikedGet = false;
        int itemThreadTypeEntityCommentCountGet = 0;
        boolean itemThreadTypeEntityCommentCountInt0 = false;

        // 0x17fff covers the 14 field bits, the item bit and the full-invalidate bit, but not the
        // presenter bit 0x8000. A presenter-only change therefore reads nothing.
        if ((dirtyFlags & 0x17fffL) != 0) {
            if (item != null) {
                // read item.threadTypeEntity
                itemThreadTypeEntity = item.getThreadTypeEntity();
            }

            // Each block below pairs one field bit with 0x14000, meaning a new item or a full
            // invalidate. For example, 0x14001 runs on a likeUsers change, a new item or
            // invalidateAll.
            if ((dirtyFlags & 0x14001L) != 0) {
                ObservableArrayList<UserType> itemThreadTypeEntityLikeUsers = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.likeUsers
                    itemThreadTypeEntityLikeUsers = itemThreadTypeEntity.getLikeUsers();
                }
                // This runs even when the list is null, so a listener left on the previous item's
                // list is dropped. Slot 0 matches case 0 of onFieldChange.
                updateRegistration(0, itemThreadTypeEntityLikeUsers);

                // textView26's text comes from ThreadTypeEntity.getHeaderUrl given the list and 0.
                // It is recomputed only under this mask, so it follows list changes but not
                // changes to the headerUrl field.
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.headerUrl(likeUsers, 0)
                    itemThreadTypeEntityHeaderUrlLikeUsers = itemThreadTypeEntity.getHeaderUrl(itemThreadTypeEntityLikeUsers, 0);
                }
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                ObservableField<String> itemThreadTypeEntityHeaderUrl = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.headerUrl
                    itemThreadTypeEntityHeaderUrl = itemThreadTypeEntity.getHeaderUrl();
                }
                // The headerUrl field gets its own slot, 1, so ivHeadPortrait reloads whenever
                // that observable's value changes.
                updateRegistration(1, itemThreadTypeEntityHeaderUrl);

                if (itemThreadTypeEntityHeaderUrl != null) {
                    // read item.threadTypeEntity.headerUrl.get()
                    itemThreadTypeEntityHeaderUrlGet = itemThreadTypeEntityHeaderUrl.get();
                }
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                ObservableInt itemThreadTypeEntityFavoriteCount = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.favoriteCount
                    itemThreadTypeEntityFavoriteCount = itemThreadTypeEntity.getFavoriteCount();
                }
                updateRegistration(2, itemThreadTypeEntityFavoriteCount);

                if (itemThreadTypeEntityFavoriteCount != null) {
                    // read item.threadTypeEntity.favoriteCount.get()
                    itemThreadTypeEntityFavoriteCountGet = itemThreadTypeEntityFavoriteCount.get();
                }
                // A missing observable leaves the count at 0, which takes the zero branch.
                itemThreadTypeEntityFavoriteCountInt0 = itemThreadTypeEntityFavoriteCountGet == 0;
                // Records which branch the favourite text takes: 0x100000000 for zero and
                // 0x80000000 for non-zero. Only the non-zero bit lets getNum run further down.
                if((dirtyFlags & 0x14004L) != 0) {
                    if(itemThreadTypeEntityFavoriteCountInt0) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                ObservableField<String> itemThreadTypeEntityUsername = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.username
                    itemThreadTypeEntityUsername = itemThreadTypeEntity.getUsername();
                }
                updateRegistration(3, itemThreadTypeEntityUsername);

                if (itemThreadTypeEntityUsername != null) {
                    // read item.threadTypeEntity.username.get()
                    itemThreadTypeEntityUsernameGet = itemThreadTypeEntityUsername.get();
                }
            }
            // title and createTime are plain getters with no observer, so they change on screen
            // only when a new item is set or everything is invalidated.
            if ((dirtyFlags & 0x14000L) != 0) {
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.title
                    itemThreadTypeEntityTitle = itemThreadTypeEntity.getTitle();
                    // read item.threadTypeEntity.createTime
                    itemThreadTypeEntityCreateTimeString = itemThreadTypeEntity.getCreateTime();
                }
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                ObservableInt itemThreadTypeEntityCareStatus = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.careStatus
                    itemThreadTypeEntityCareStatus = itemThreadTypeEntity.getCareStatus();
                }
                updateRegistration(4, itemThreadTypeEntityCareStatus);

                int itemThreadTypeEntityCareStatusGet = 0;
                if (itemThreadTypeEntityCareStatus != null) {
                    // read item.threadTypeEntity.careStatus.get()
                    itemThreadTypeEntityCareStatusGet = itemThreadTypeEntityCareStatus.get();
                }
                // Status 1 selects the highlight colour, and status 0 (tested next) hides tvCare.
                // For example, status 2 leaves tvCare visible in the default colour.
                itemThreadTypeEntityCareStatusInt1 = itemThreadTypeEntityCareStatusGet == 1;

                boolean itemThreadTypeEntityCareStatusInt0 = itemThreadTypeEntityCareStatusGet == 0;

                // getCareStr receives the raw status, 0 included, even though tvCare is hidden in
                // that case.
                itemThreadTypeEntityCareStr = UiUtils.INSTANCE.getCareStr(itemThreadTypeEntityCareStatusGet);
                if((dirtyFlags & 0x14010L) != 0) {
                    if(itemThreadTypeEntityCareStatusInt1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x14010L) != 0) {
                    if(itemThreadTypeEntityCareStatusInt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // A missing careStatus observable reads as 0, so tvCare is hidden.
                itemThreadTypeEntityCareStatusInt0ViewGONEViewVISIBLE = itemThreadTypeEntityCareStatusInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                ObservableField<String> itemThreadTypeEntityCountryName = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.countryName
                    itemThreadTypeEntityCountryName = itemThreadTypeEntity.getCountryName();
                }
                updateRegistration(5, itemThreadTypeEntityCountryName);

                if (itemThreadTypeEntityCountryName != null) {
                    // read item.threadTypeEntity.countryName.get()
                    itemThreadTypeEntityCountryNameString = itemThreadTypeEntityCountryName.get();
                }
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                ObservableBoolean itemThreadTypeEntityFavoriteChecked = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.favoriteChecked
                    itemThreadTypeEntityFavoriteChecked = itemThreadTypeEntity.getFavoriteChecked();
                }
                // Slot 6 ties cbMark's checked state to favoriteChecked; a missing observable
                // leaves it unchecked.
                updateRegistration(6, itemThreadTypeEntityFavoriteChecked);

                if (itemThreadTypeEntityFavoriteChecked != null) {
                    // read item.threadTypeEntity.favoriteChecked.get()
                    itemThreadTypeEntityFavoriteCheckedGet = itemThreadTypeEntityFavoriteChecked.get();
                }
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                ObservableField<String> itemThreadTypeEntityFromStr = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.fromStr
                    itemThreadTypeEntityFromStr = itemThreadTypeEntity.getFromStr();
                }
                updateRegistration(7, itemThreadTypeEntityFromStr);

                if (itemThreadTypeEntityFromStr != null) {
                    // read item.threadTypeEntity.fromStr.get()
                    itemThreadTypeEntityFromStrGet = itemThreadTypeEntityFromStr.get();
                }

                // read item.threadTypeEntity.fromStr.get().length() == 0
                boolean itemThreadTypeEntityFromStrEmpty = ((itemThreadTypeEntityFromStrGet != null) ? (itemThreadTypeEntityFromStrGet).length() : 0) == 0;
                // A null string and an empty one both count as empty, because the length of null
                // is taken as 0.
                if((dirtyFlags & 0x14080L) != 0) {
                    if(itemThreadTypeEntityFromStrEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // An item with no source text hides both textView39 and tvFrom.
                itemThreadTypeEntityFromStrViewGONEViewVISIBLE = itemThreadTypeEntityFromStrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                ObservableField<String> itemThreadTypeEntityCountryUrl = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.countryUrl
                    itemThreadTypeEntityCountryUrl = itemThreadTypeEntity.getCountryUrl();
                }
                updateRegistration(8, itemThreadTypeEntityCountryUrl);

                if (itemThreadTypeEntityCountryUrl != null) {
                    // read item.threadTypeEntity.countryUrl.get()
                    itemThreadTypeEntityCountryUrlGet = itemThreadTypeEntityCountryUrl.get();
                }
            }
            // viewCount becomes text: a null observable reads as 0, and StringUtils.plus then
            // appends the com_post_ciliul string. For example, 42 gives "42" followed by that
            // string.
            if ((dirtyFlags & 0x14200L) != 0) {
                ObservableInt itemThreadTypeEntityViewCount = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.viewCount
                    itemThreadTypeEntityViewCount = itemThreadTypeEntity.getViewCount();
                }
                updateRegistration(9, itemThreadTypeEntityViewCount);

                // read String.valueOf(item.threadTypeEntity.viewCount.get())
                java.lang.String itemThreadTypeEntityViewCountString = java.lang.String.valueOf(itemThreadTypeEntityViewCount != null ? itemThreadTypeEntityViewCount.get() : 0);

                // read viewCount + textView27.getResources().getString(R.string.com_post_ciliul)
                itemThreadTypeEntityViewCountText = StringUtils.INSTANCE.plus(itemThreadTypeEntityViewCountString, textView27.getResources().getString(R.string.com_post_ciliul));
            }
            // favoriteCan decides whether cbMark is shown at all. A missing observable reads as
            // false, which hides it.
            if ((dirtyFlags & 0x14400L) != 0) {
                ObservableBoolean itemThreadTypeEntityFavoriteCan = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.favoriteCan
                    itemThreadTypeEntityFavoriteCan = itemThreadTypeEntity.getFavoriteCan();
                }
                updateRegistration(10, itemThreadTypeEntityFavoriteCan);

                boolean itemThreadTypeEntityFavoriteCanGet = false;
                if (itemThreadTypeEntityFavoriteCan != null) {
                    // read item.threadTypeEntity.favoriteCan.get()
                    itemThreadTypeEntityFavoriteCanGet = itemThreadTypeEntityFavoriteCan.get();
                }
                if((dirtyFlags & 0x14400L) != 0) {
                    if(itemThreadTypeEntityFavoriteCanGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // VISIBLE for true and GONE for false; this is the reverse of the zero tests,
                // which hide on true.
                itemThreadTypeEntityFavoriteCanViewVISIBLEViewGONE = itemThreadTypeEntityFavoriteCanGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                ObservableInt itemThreadTypeEntityLikeCount = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.likeCount
                    itemThreadTypeEntityLikeCount = itemThreadTypeEntity.getLikeCount();
                }
                updateRegistration(11, itemThreadTypeEntityLikeCount);

                if (itemThreadTypeEntityLikeCount != null) {
                    // read item.threadTypeEntity.likeCount.get()
                    itemThreadTypeEntityLikeCountGet = itemThreadTypeEntityLikeCount.get();
                }
                // Zero likes does two things: it hides textView26 and replaces the number on
                // tvMyFavoriteNum with the com_liked string. 0x40000000 and 0x20000000 choose
                // which text is used.
                itemThreadTypeEntityLikeCountInt0 = itemThreadTypeEntityLikeCountGet == 0;
                if((dirtyFlags & 0x14800L) != 0) {
                    if(itemThreadTypeEntityLikeCountInt0) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                itemThreadTypeEntityLikeCountInt0ViewGONEViewVISIBLE = itemThreadTypeEntityLikeCountInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x15000 is liked's bit 0x1000 plus item or invalidate. It feeds only
            // cbMyFavorite's checked state.
            if ((dirtyFlags & 0x15000L) != 0) {
                ObservableBoolean itemThreadTypeEntityLiked = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.liked
                    itemThreadTypeEntityLiked = itemThreadTypeEntity.getLiked();
                }
                updateRegistration(12, itemThreadTypeEntityLiked);

                if (itemThreadTypeEntityLiked != null) {
                    // read item.threadTypeEntity.liked.get()
                    itemThreadTypeEntityLikedGet = itemThreadTypeEntityLiked.get();
                }
            }
            if ((dirtyFlags & 0x16000L) != 0) {
                ObservableInt itemThreadTypeEntityCommentCount = null;
                if (itemThreadTypeEntity != null) {
                    // read item.threadTypeEntity.commentCount
                    itemThreadTypeEntityCommentCount = itemThreadTypeEntity.getCommentCount();
                }
                updateRegistration(13, itemThreadTypeEntityCommentCount);

                if (itemThreadTypeEntityCommentCount != null) {
                    // read item.threadTypeEntity.commentCount.get()
                    itemThreadTypeEntityCommentCountGet = itemThreadTypeEntityCommentCount.get();
                }
                // 0x10000000 marks zero comments and 0x8000000 a non-zero count, which alone lets
                // the getNum call run.
                itemThreadTypeEntityCommentCountInt0 = itemThreadTypeEntityCommentCountGet == 0;
                if((dirtyFlags & 0x16000L) != 0) {
                    if(itemThreadTypeEntityCommentCountInt0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // batch finished
        // the branch flags set above decide which of the values below get computed
        java.lang.String itemThreadTypeEntityCommentCountText = null;
        // In this second stage, work needed on only one branch runs only if that branch's bit was
        // set above, so getNum is never called for a zero count.
        java.lang.String itemThreadTypeEntityLikeCountText = null;
        java.lang.String itemThreadTypeEntityFavoriteCountNum = null;
        java.lang.String itemThreadTypeEntityFavoriteCountText = null;
        int careColorDefault = 0;
        int careColor = 0;

        // For 12 comments, the block above set 0x8000000, so getNum(12) fills the text here and
        // the zero-case override below is skipped.
        if ((dirtyFlags & 0x8000000L) != 0) {
            itemThreadTypeEntityCommentCountText = UiUtils.INSTANCE.getNum(itemThreadTypeEntityCommentCountGet);
        }
        // Runs only for a non-zero like count; for zero, the com_liked string replaces this value
        // below.
        if ((dirtyFlags & 0x20000000L) != 0) {
            itemThreadTypeEntityLikeCountText = UiUtils.INSTANCE.getNum(itemThreadTypeEntityLikeCountGet);
        }
        // Colour resource ids are picked here and merged below. Status 1 takes com_cef1235; any
        // other status takes com_color_15_dark_background_black.
        if ((dirtyFlags & 0x2000000L) != 0) {
            careColorDefault = R.color.com_color_15_dark_background_black;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            careColor = R.color.com_cef1235;
        }
        // Runs only for a non-zero favourite count, which spares the getNum call when the zero
        // string will be shown anyway.
        if ((dirtyFlags & 0x80000000L) != 0) {
            itemThreadTypeEntityFavoriteCountNum = UiUtils.INSTANCE.getNum(itemThreadTypeEntityFavoriteCountGet);
        }
        // batch finished
        if ((dirtyFlags & 0x14010L) != 0) {
            // careColor already holds com_cef1235 when the status is 1; otherwise the default
            // colour replaces it.
            if (!itemThreadTypeEntityCareStatusInt1) {
                careColor = careColorDefault;
            }
        }
        else {
            // When the care block did not run, careColor is reset to 0. It is then not applied,
            // because the tvCare update checks the same mask.
            careColor = 0;
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            // Zero comments show the com_message_comment string instead of a number. A non-zero
            // count keeps the getNum text set above.
            if (itemThreadTypeEntityCommentCountInt0) {
                itemThreadTypeEntityCommentCountText = tvCommentNum.getResources().getString(R.string.com_message_comment);
            }
        }
        else {
            // Nulled when the comment block did not run; tvCommentNum is skipped under the same
            // mask, so nothing reads this value.
            itemThreadTypeEntityCommentCountText = null;
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            // Zero likes put the com_liked string on tvMyFavoriteNum; otherwise the getNum text
            // from above stays.
            if (itemThreadTypeEntityLikeCountInt0) {
                itemThreadTypeEntityLikeCountText = tvMyFavoriteNum.getResources().getString(R.string.com_liked);
            }
        }
        else {
            itemThreadTypeEntityLikeCountText = null;
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            // For example, when the count drops from 3 to 0, bit 0x4 brings the pass here with the
            // zero flag true. The com_publish_work_edit_favourite string is used, and getNum is
            // never called.
            itemThreadTypeEntityFavoriteCountText = itemThreadTypeEntityFavoriteCountInt0 ? tvShareNum.getResources().getString(R.string.com_publish_work_edit_favourite) : itemThreadTypeEntityFavoriteCountNum;
        }
        // batch finished
        if ((dirtyFlags & 0x14040L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.cbMark, itemThreadTypeEntityFavoriteCheckedGet);
        }
        // Listeners and com_tv_html are applied only on a full invalidate, which the constructor
        // triggers. A new item reuses them, and because clicks read mItem when they happen, they
        // still report the current item.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.cbMark.setOnClickListener(this.mCallback7);
            this.cbMyFavorite.setOnClickListener(this.mCallback6);
            this.ivComment.setOnClickListener(this.mCallback10);
            this.ivHeadPortrait.setOnClickListener(this.mCallback2);
            this.ivShare.setOnClickListener(this.mCallback9);
            this.layout1.setOnClickListener(this.mCallback8);
            this.layout3.setOnClickListener(this.mCallback5);
            this.root.setOnClickListener(this.mCallback1);
            // tvCare gets its listener through DatabindKt.bind_clickDelay instead of
            // setOnClickListener. Whatever delay applies lives in that adapter.
            DatabindKt.bind_clickDelay(this.tvCare, this.mCallback3);
            // com_tv_html is applied to tvTitle once, with true. The title text itself is set in
            // the 0x14000 block.
            DatabindKt.com_tv_html(this.tvTitle, true);
        }
        // cbMark is shown or hidden here independently of its checked state, which follows
        // favoriteChecked.
        if ((dirtyFlags & 0x14400L) != 0) {
            // api target 1

            this.cbMark.setVisibility(itemThreadTypeEntityFavoriteCanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.cbMyFavorite, itemThreadTypeEntityLikedGet);
        }
        // imageView's adapter receives the whole entity, which is null when the item has none, and
        // runs only on a new item or a full invalidate.
        if ((dirtyFlags & 0x14000L) != 0) {
            // api target 1

            DatabindKt.dimensionRatioBean(this.imageView, itemThreadTypeEntity);
            TextViewBindingAdapter.setText(this.tvCreateTime, itemThreadTypeEntityCreateTimeString);
            TextViewBindingAdapter.setText(this.tvTitle, itemThreadTypeEntityTitle);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            // api target 1

            DatabindKt.com_country_url(this.imageView17, itemThreadTypeEntityCountryUrlGet);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // api target 1

            DatabindKt.com_header_url(this.ivHeadPortrait, itemThreadTypeEntityHeaderUrlGet);
        }
        // mboundView6 shows countryName, which is null when the observable or the entity is
        // missing.
        if ((dirtyFlags & 0x14020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, itemThreadTypeEntityCountryNameString);
        }
        // This text is the getHeaderUrl result for the likeUsers list. Whether textView26 is
        // visible depends separately on the like count.
        if ((dirtyFlags & 0x14001L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textView26, itemThreadTypeEntityHeaderUrlLikeUsers);
        }
        // textView26's visibility and tvMyFavoriteNum's text both come from likeCount, so both
        // update on bit 0x800.
        if ((dirtyFlags & 0x14800L) != 0) {
            // api target 1

            this.textView26.setVisibility(itemThreadTypeEntityLikeCountInt0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvMyFavoriteNum, itemThreadTypeEntityLikeCountText);
        }
        // textView27 shows the view count with its appended string.
        if ((dirtyFlags & 0x14200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textView27, itemThreadTypeEntityViewCountText);
        }
        // textView39 and tvFrom share one visibility value, so the label and its text appear or
        // disappear together.
        if ((dirtyFlags & 0x14080L) != 0) {
            // api target 1

            this.textView39.setVisibility(itemThreadTypeEntityFromStrViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvFrom, itemThreadTypeEntityFromStrGet);
            this.tvFrom.setVisibility(itemThreadTypeEntityFromStrViewGONEViewVISIBLE);
        }
        // tvCare's colour, text and visibility all come from careStatus and change in one step.
        // careColor is a colour resource id, not a colour value.
        if ((dirtyFlags & 0x14010L) != 0) {
            // api target 1

            DatabindKt.com_text_color(this.tvCare, careColor);
            TextViewBindingAdapter.setText(this.tvCare, itemThreadTypeEntityCareStr);
            this.tvCare.setVisibility(itemThreadTypeEntityCareStatusInt0ViewGONEViewVISIBLE);
        }
        // tvCommentNum shows either the formatted count or the zero-case string.
        if ((dirtyFlags & 0x16000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCommentNum, itemThreadTypeEntityCommentCountText);
        }
        // tvNumOfView shows the username field, and only its observable, bit 0x8, refreshes it.
        if ((dirtyFlags & 0x14008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvNumOfView, itemThreadTypeEntityUsernameGet);
        }
        // tvShareNum shows the favourite-count text prepared in the second stage.
        if ((dirtyFlags & 0x14004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvShareNum, itemThreadTypeEntityFavoriteCountText);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



        // sourceId is the id each listener was built with. Every handled case passes the clicked
        // view and the current item, which may be null, to onItemClick, and does nothing when no
        // presenter is set.
        switch(sourceId) {
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Every case calls the same method, so the presenter tells the clicked part of
                    // the row apart by the view it receives.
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
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2:
            case 5:
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Id 1 comes from mCallback1, which hangs on the root view, so a tap on the row itself
            // lands here.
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
