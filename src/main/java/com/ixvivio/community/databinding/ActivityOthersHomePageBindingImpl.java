/*
 * Binds the other-user home page layout to three variables: a UserTypeEntity item, the
 * OthersHomePageActivity ac and a UsetInfoMessageModel userSelf. It keeps the counters, follow
 * buttons, top background and blocked-state visibility in step with their observable fields.
 * Setters and field-change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the values whose bits are set,
 * re-registers listeners on the observables it read, and writes only the affected views. Bits
 * 0x1–0x1000 stand for the thirteen observed fields, 0x2000/0x4000/0x8000 for item/ac/userSelf,
 * and 0x10000 for a full rebind.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the Listener interface so the three OnClickListener instances built in the
 * constructor, tagged with source ids 1–3, route their clicks back into _internalCallbackOnClick
 * on this binding.
 */
public class ActivityOthersHomePageBindingImpl extends ActivityOthersHomePageBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 0, the root, contains err_other_block_status, and
     * its binding is placed at slot 16 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17–53 for views reached only by id; slots 1–15 hold the views that
     * carry binding expressions and are found by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the total slot count, so indices 0–53 are valid; it must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The three arrays line up by position: layout name, target slot in the bindings array,
        // and layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"err_other_block_status"},
            new int[] {16},
            new int[] {R.layout.err_other_block_status});
        // Slot numbers here must agree with the bindings[...] indices used in the private
        // constructor; changing one without the other casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 17);
        sViewsWithIds.put(R.id.motion_layout, 18);
        sViewsWithIds.put(R.id.net_lin_top, 19);
        sViewsWithIds.put(R.id.imageView, 20);
        sViewsWithIds.put(R.id.tv_user_name, 21);
        sViewsWithIds.put(R.id.tv_personal_signature, 22);
        sViewsWithIds.put(R.id.ll_follow, 23);
        sViewsWithIds.put(R.id.followNum, 24);
        sViewsWithIds.put(R.id.fansNum, 25);
        sViewsWithIds.put(R.id.wxlin, 26);
        sViewsWithIds.put(R.id.img_chat, 27);
        sViewsWithIds.put(R.id.layout_device, 28);
        sViewsWithIds.put(R.id.view01, 29);
        sViewsWithIds.put(R.id.tv_device_top, 30);
        sViewsWithIds.put(R.id.tv_device_all, 31);
        sViewsWithIds.put(R.id.tv_device_userd, 32);
        sViewsWithIds.put(R.id.layout_spot, 33);
        sViewsWithIds.put(R.id.view11, 34);
        sViewsWithIds.put(R.id.tv_star_top, 35);
        sViewsWithIds.put(R.id.tv_togo, 36);
        sViewsWithIds.put(R.id.tv_went, 37);
        sViewsWithIds.put(R.id.linearLayout2, 38);
        sViewsWithIds.put(R.id.ling_change, 39);
        sViewsWithIds.put(R.id.change_four, 40);
        sViewsWithIds.put(R.id.change_three, 41);
        sViewsWithIds.put(R.id.change_zu, 42);
        sViewsWithIds.put(R.id.change_two, 43);
        sViewsWithIds.put(R.id.tool_bar_content_lay, 44);
        sViewsWithIds.put(R.id.tool_bar_content_head_lay, 45);
        sViewsWithIds.put(R.id.iv_head_portrait_small, 46);
        sViewsWithIds.put(R.id.rv_user_name_small, 47);
        sViewsWithIds.put(R.id.wxlin1, 48);
        sViewsWithIds.put(R.id.btn_menu, 49);
        sViewsWithIds.put(R.id.tool_bar_back, 50);
        sViewsWithIds.put(R.id.tool_bar_share, 51);
        sViewsWithIds.put(R.id.line1, 52);
        sViewsWithIds.put(R.id.view_page, 53);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included err_other_block_status layout; its root view is shown only while
     * ac.denyType is true.
     */
    @NonNull
    private final com.ixvivio.community.databinding.ErrOtherBlockStatusBinding mboundView01;
    /**
     * Container from slot 15 that is hidden together with tabLayout whenever ac.denyType is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    /**
     * Source id 3, attached to zanNum; like mCallback192 (id 2, on numberZhan) it ends in
     * ac.gotoLiked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    /**
     * Source id 1, attached to ivHeadPortraitBig through bind_clickDelay; it ends in
     * ac.openBigImage().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;

    /**
     * mapBindings walks the root view once and fills a 54-slot array with tagged views, the
     * id-mapped views from sViewsWithIds and the included binding from sIncludes.
     */
    public ActivityOthersHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slots array; every cast below relies on the slot layout described by
     * sIncludes and sViewsWithIds.
     */
    private ActivityOthersHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable fields this binding can listen to, matching localFieldId
        // values 0–12 in onFieldChange and in the updateRegistration calls of executeBindings. The
        // casts hand each slot to the typed fields of the base class, so their order must follow
        // that constructor's parameters.
        super(bindingComponent, root, 13
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.ixvivio.community.view.CollapsibleToolbar) bindings[18]
            , (com.ixvivio.community.view.NetedLinearLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.qhutch.elevationimageview.ElevationImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.qhutch.elevationimageview.ElevationImageView) bindings[51]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (androidx.viewpager2.widget.ViewPager2) bindings[53]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[6]
            );
        // Views with binding expressions were found through their layout tags; the tag is cleared
        // once the view has been stored in its field.
        this.followBtn.setTag(null);
        this.followBtn1.setTag(null);
        this.imageViewTop.setTag(null);
        this.ivHeadPortraitBig.setTag(null);
        // Slot 0 is the root CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 16 holds a binding object, not a View, because sIncludes registered
        // err_other_block_status there.
        this.mboundView01 = (com.ixvivio.community.databinding.ErrOtherBlockStatusBinding) bindings[16];
        // Registers the included binding as a child of this one, so the base class handles it as
        // part of this binding.
        setContainedBinding(this.mboundView01);
        // Slot 15 is not passed to the base class, so it is kept in a field here for the denyType
        // visibility switch.
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.numberFans.setTag(null);
        this.numberFollow.setTag(null);
        this.numberZhan.setTag(null);
        this.tabLayout.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.toolBar.setTag(null);
        this.tvDeviceAllCount.setTag(null);
        this.tvDeviceUserdCount.setTag(null);
        this.zanNum.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback192 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The listeners are built once and never replaced, so executeBindings attaches them only
        // on a full rebind.
        mCallback193 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback191 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x10000, so the first executeBindings writes
        // every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Marks only the full-rebind bit. Every dirty mask tested in executeBindings includes 0x10000,
     * so this one bit makes every read and every view write run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included layout keeps its own dirty flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set or when the included binding has
     * pending work of its own; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts for this one because executeBindings runs it
        // too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id to the matching setter, and each setter casts the value, so an object of
     * the wrong type for item, ac or userSelf throws ClassCastException. Unknown ids leave all
     * state untouched and return false, which tells the caller the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.UserTypeEntity) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.OthersHomePageActivity) variable);
        }
        else if (BR.userSelf == variableId) {
            setUserSelf((com.ixvivio.community.vm.UsetInfoMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new item and sets bit 0x2000. That bit is part of every item-related mask, so the
     * next pass re-reads all item fields and moves the listeners onto the new item's observables.
     * A null item is accepted and its counters then read as 0.
     */
    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.UserTypeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding's own properties before the rebind is requested.
        notifyPropertyChanged(BR.item);
        // requestRebind schedules a later pass instead of binding now, so several setters called
        // in a row share one executeBindings run.
        super.requestRebind();
    }
    /**
     * Same pattern as setItem with bit 0x4000. The activity feeds haveBg, denyType and the follow
     * button text via getCareStr. The click handlers read mAc at click time rather than relying on
     * this pass.
     */
    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.OthersHomePageActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears only in the three sum masks (0x1a005, 0x1a042, 0x1a180), so a new
     * userSelf recomputes only the fans, liked and follow totals.
     */
    @Override
    public void setUserSelf(@Nullable com.ixvivio.community.vm.UsetInfoMessageModel UserSelf) {
        this.mUserSelf = UserSelf;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.userSelf);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Maps the localFieldId used in updateRegistration to a handler that marks bit 1 << id; for
     * example, id 5 for careStatus sets 0x20. A true result means a rebind is needed, and an id
     * outside 0–12 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFansCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemLikedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUserSelfFansCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeAcHaveBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemStargazingSpotsWantCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemCareStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeUserSelfLikedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeUserSelfFollowCount((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemFollowCount((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemStargazingSpotsWentCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemUserDeviceTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeItemUsedDeviceCount((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeAcDenyType((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableInt.set sends) counts; any other
     * field id is ignored and returns false. The handlers below follow the same rule, each with
     * its own bit.
     */
    private boolean onChangeItemFansCount(androidx.databinding.ObservableInt ItemFansCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLikedCount(androidx.databinding.ObservableInt ItemLikedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserSelfFansCount(androidx.databinding.ObservableInt UserSelfFansCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * ac.haveBg is an ObservableBoolean; bit 0x8 reaches only the 0x14008 block, which redoes the
     * top image visibility and the toolbar colour.
     */
    private boolean onChangeAcHaveBg(androidx.databinding.ObservableBoolean AcHaveBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStargazingSpotsWantCount(androidx.databinding.ObservableInt ItemStargazingSpotsWantCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds both the 0x12020 mask (visibility, text colour, tag) and the 0x16020 mask
     * (text from getCareStr).
     */
    private boolean onChangeItemCareStatus(androidx.databinding.ObservableInt ItemCareStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserSelfLikedCount(androidx.databinding.ObservableInt UserSelfLikedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserSelfFollowCount(androidx.databinding.ObservableInt UserSelfFollowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFollowCount(androidx.databinding.ObservableInt ItemFollowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStargazingSpotsWentCount(androidx.databinding.ObservableInt ItemStargazingSpotsWentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserDeviceTotal(androidx.databinding.ObservableInt ItemUserDeviceTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUsedDeviceCount(androidx.databinding.ObservableInt ItemUsedDeviceCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reaches only the 0x15000 block, which swaps the error layout against the content
     * container and tabs.
     */
    private boolean onChangeAcDenyType(androidx.databinding.ObservableBoolean AcDenyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: computes values for the bits that are set, writes the matching views,
     * then runs the included binding. Values whose source object is null fall back to 0, false or
     * null, so a missing item shows "0" in its single counters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        com.ixvivio.community.model.entity.UserTypeEntity item = mItem;
        com.ixvivio.community.activity.OthersHomePageActivity ac = mAc;
        com.ixvivio.community.vm.UsetInfoMessageModel userSelf = mUserSelf;
        androidx.databinding.ObservableInt ItemFansCount = null;
        int ItemFansCountGet = 0;
        androidx.databinding.ObservableInt ItemLikedCount = null;
        int ItemLikedCountGet = 0;
        androidx.databinding.ObservableInt ItemStargazingSpotsWantCount = null;
        int ItemStargazingSpotsWantCountGet = 0;
        java.lang.String StringValueOfItemStargazingSpotsWantCountGet = null;
        androidx.databinding.ObservableInt ItemCareStatus = null;
        int ItemCareStatusGet = 0;
        boolean ItemCareStatusInt0 = false;
        boolean ItemCareStatusInt1 = false;
        int ItemCareStatusInt0ViewGONEViewVISIBLE = 0;
        int ItemCareStatusInt1ColorWhiteColorCom777Dc = 0;
        androidx.databinding.ObservableInt ItemFollowCount = null;
        int ItemFollowCountGet = 0;
        androidx.databinding.ObservableInt ItemStargazingSpotsWentCount = null;
        int ItemStargazingSpotsWentCountGet = 0;
        java.lang.String StringValueOfItemStargazingSpotsWentCountGet = null;
        androidx.databinding.ObservableInt ItemUserDeviceTotal = null;
        int ItemUserDeviceTotalGet = 0;
        java.lang.String StringValueOfItemUserDeviceTotalGet = null;
        androidx.databinding.ObservableInt ItemUsedDeviceCount = null;
        int ItemUsedDeviceCountGet = 0;
        java.lang.String StringValueOfItemUsedDeviceCountGet = null;
        java.lang.String UiUtilsINSTANCEGetCareStrItemCareStatusGetAc = null;
        androidx.databinding.ObservableBoolean AcHaveBg = null;
        boolean AcHaveBgGet = false;
        int AcHaveBgViewGONEViewVISIBLE = 0;
        int colorBG = 0;
        androidx.databinding.ObservableBoolean AcDenyType = null;
        boolean AcDenyTypeGet = false;
        int AcDenyTypeViewGONEViewVISIBLE = 0;
        int AcDenyTypeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt UserSelfFansCount = null;
        int UserSelfFansCountGet = 0;
        java.lang.String StringValueOfUserSelfFansCountPlusItemFansCountGet = null;
        androidx.databinding.ObservableInt UserSelfLikedCount = null;
        int UserSelfLikedCountGet = 0;
        java.lang.String StringValueOfUserSelfLikedCountPlusItemLikedCountGet = null;
        androidx.databinding.ObservableInt UserSelfFollowCount = null;
        int UserSelfFollowCountGet = 0;
        java.lang.String StringValueOfUserSelfFollowCountPlusItemFollowCountGet = null;

        // 0x1eff7 is the union of every mask that needs an item value: all item and userSelf field
        // bits, the three variable bits and the full-rebind bit. It leaves out haveBg (0x8) and
        // denyType (0x1000).
        if ((dirtyFlags & 0x1eff7L) != 0) {

            // 0x1a005 = full rebind 0x10000 + userSelf 0x8000 + item 0x2000 + userSelf.fansCount
            // 0x4 + item.fansCount 0x1. The sum block below uses the same mask, so
            // ItemFansCountGet is ready whenever the total is built.
            if ((dirtyFlags & 0x1a005L) != 0) {
                if (item != null) {
                    // read item.fansCount
                    ItemFansCount = item.getFansCount();
                }
                // Re-registers local field 0 on the current observable, or on null, which drops
                // the old listener. Later set calls on it then reach onChangeItemFansCount.
                updateRegistration(0, ItemFansCount);

                // A null observable leaves ItemFansCountGet at 0.
                if (ItemFansCount != null) {
                    // read item.fansCount.get()
                    ItemFansCountGet = ItemFansCount.get();
                }
            }
            if ((dirtyFlags & 0x1a042L) != 0) {
                if (item != null) {
                    // read item.likedCount
                    ItemLikedCount = item.getLikedCount();
                }
                updateRegistration(1, ItemLikedCount);

                if (ItemLikedCount != null) {
                    // read item.likedCount.get()
                    ItemLikedCountGet = ItemLikedCount.get();
                }
            }
            // Example: item.stargazingSpotsWantCount holding 12 becomes the string "12" for
            // textView44; with no item it becomes "0".
            if ((dirtyFlags & 0x12010L) != 0) {
                if (item != null) {
                    // read item.stargazingSpotsWantCount
                    ItemStargazingSpotsWantCount = item.getStargazingSpotsWantCount();
                }
                updateRegistration(4, ItemStargazingSpotsWantCount);

                if (ItemStargazingSpotsWantCount != null) {
                    // read item.stargazingSpotsWantCount.get()
                    ItemStargazingSpotsWantCountGet = ItemStargazingSpotsWantCount.get();
                }

                // read String.valueOf(item.stargazingSpotsWantCount.get())
                StringValueOfItemStargazingSpotsWantCountGet = java.lang.String.valueOf(ItemStargazingSpotsWantCountGet);
            }
            // careStatus is read when either its text (0x16020, which also depends on ac) or its
            // styling (0x12020) needs refreshing.
            if ((dirtyFlags & 0x16020L) != 0) {
                if (item != null) {
                    // read item.careStatus
                    ItemCareStatus = item.getCareStatus();
                }
                // Local field 5 matches case 5 in onFieldChange.
                updateRegistration(5, ItemCareStatus);

                if (ItemCareStatus != null) {
                    // read item.careStatus.get()
                    ItemCareStatusGet = ItemCareStatus.get();
                }
                // Only the styling path needs the == 0 and == 1 tests, so a change to ac alone
                // skips them. Example: careStatus 0 hides both follow buttons; 1 shows them with
                // white text; any other value, such as 2, shows them with com_777_dc text.
                if ((dirtyFlags & 0x12020L) != 0) {
                    // read item.careStatus.get() == 0
                    ItemCareStatusInt0 = ItemCareStatusGet == 0;
                    // read item.careStatus.get() == 1
                    ItemCareStatusInt1 = ItemCareStatusGet == 1;
                    if ((dirtyFlags & 0x12020L) != 0) {
                        // Bits above 0x10000 are set only on the local copy to record which side
                        // of each test was taken; they are never written back to mDirtyFlags.
                        if (ItemCareStatusInt0) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x12020L) != 0) {
                        if (ItemCareStatusInt1) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // read item.careStatus.get() == 0 ? View.GONE : View.VISIBLE
                    ItemCareStatusInt0ViewGONEViewVISIBLE = ((ItemCareStatusInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // 0x1a180 covers item.followCount (0x100) and userSelf.followCount (0x80) plus the
            // variable and full-rebind bits, because numberFollow shows their sum.
            if ((dirtyFlags & 0x1a180L) != 0) {
                if (item != null) {
                    // read item.followCount
                    ItemFollowCount = item.getFollowCount();
                }
                updateRegistration(8, ItemFollowCount);

                if (ItemFollowCount != null) {
                    // read item.followCount.get()
                    ItemFollowCountGet = ItemFollowCount.get();
                }
            }
            // 0x12200 involves only the item bit, the full rebind and
            // item.stargazingSpotsWentCount (0x200); userSelf plays no part.
            if ((dirtyFlags & 0x12200L) != 0) {
                if (item != null) {
                    // read item.stargazingSpotsWentCount
                    ItemStargazingSpotsWentCount = item.getStargazingSpotsWentCount();
                }
                updateRegistration(9, ItemStargazingSpotsWentCount);

                if (ItemStargazingSpotsWentCount != null) {
                    // read item.stargazingSpotsWentCount.get()
                    ItemStargazingSpotsWentCountGet = ItemStargazingSpotsWentCount.get();
                }

                // read String.valueOf(item.stargazingSpotsWentCount.get())
                StringValueOfItemStargazingSpotsWentCountGet = java.lang.String.valueOf(ItemStargazingSpotsWentCountGet);
            }
            // Same pattern for item.userDeviceTotal (bit 0x400, local field 10), shown in
            // tvDeviceAllCount.
            if ((dirtyFlags & 0x12400L) != 0) {
                if (item != null) {
                    // read item.userDeviceTotal
                    ItemUserDeviceTotal = item.getUserDeviceTotal();
                }
                updateRegistration(10, ItemUserDeviceTotal);

                if (ItemUserDeviceTotal != null) {
                    // read item.userDeviceTotal.get()
                    ItemUserDeviceTotalGet = ItemUserDeviceTotal.get();
                }

                // read String.valueOf(item.userDeviceTotal.get())
                StringValueOfItemUserDeviceTotalGet = java.lang.String.valueOf(ItemUserDeviceTotalGet);
            }
            // Same pattern for item.usedDeviceCount (bit 0x800, local field 11), shown in
            // tvDeviceUserdCount.
            if ((dirtyFlags & 0x12800L) != 0) {
                if (item != null) {
                    // read item.usedDeviceCount
                    ItemUsedDeviceCount = item.getUsedDeviceCount();
                }
                updateRegistration(11, ItemUsedDeviceCount);

                if (ItemUsedDeviceCount != null) {
                    // read item.usedDeviceCount.get()
                    ItemUsedDeviceCountGet = ItemUsedDeviceCount.get();
                }

                // read String.valueOf(item.usedDeviceCount.get())
                StringValueOfItemUsedDeviceCountGet = java.lang.String.valueOf(ItemUsedDeviceCountGet);
            }
        }
        // 0x17028 groups everything that reads ac: the careStatus text (0x20), haveBg (0x8),
        // denyType (0x1000), the ac and item variables and the full rebind.
        if ((dirtyFlags & 0x17028L) != 0) {

            // getCareStr receives the raw careStatus, which is 0 when item or its field is null,
            // together with the activity as currently set, which may be null.
            if ((dirtyFlags & 0x16020L) != 0) {
                // read UiUtils.INSTANCE.getCareStr(item.careStatus.get(), ac)
                UiUtilsINSTANCEGetCareStrItemCareStatusGetAc = com.ixvivio.community.util.UiUtils.INSTANCE.getCareStr(ItemCareStatusGet, ac);
            }
            // Local field 3 tracks ac.haveBg; a new ac moves the listener to the new activity's
            // field.
            if ((dirtyFlags & 0x14008L) != 0) {
                if (ac != null) {
                    // read ac.haveBg
                    AcHaveBg = ac.getHaveBg();
                }
                updateRegistration(3, AcHaveBg);

                if (AcHaveBg != null) {
                    // read ac.haveBg.get()
                    AcHaveBgGet = AcHaveBg.get();
                }
                // Example: haveBg true hides imageViewTop and paints the toolbar with
                // mine_top_img_bg; false shows the image and uses mine_top_bg. A null ac reads as
                // false.
                if ((dirtyFlags & 0x14008L) != 0) {
                    if (AcHaveBgGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read ac.haveBg.get() ? View.GONE : View.VISIBLE
                AcHaveBgViewGONEViewVISIBLE = ((AcHaveBgGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ac.haveBg.get() ? @color/mine_top_img_bg : @color/mine_top_bg
                colorBG = ((AcHaveBgGet) ? (getColorFromResource(toolBar, R.color.mine_top_img_bg)) : (getColorFromResource(toolBar, R.color.mine_top_bg)));
            }
            // denyType drives two opposite visibilities. True makes the content GONE and the error
            // layout VISIBLE, and false does the reverse. A null ac counts as false, so the
            // content shows.
            if ((dirtyFlags & 0x15000L) != 0) {
                if (ac != null) {
                    // read ac.denyType
                    AcDenyType = ac.getDenyType();
                }
                // Local field 12 is the last of the 13 slots reserved in the constructor.
                updateRegistration(12, AcDenyType);

                if (AcDenyType != null) {
                    // read ac.denyType.get()
                    AcDenyTypeGet = AcDenyType.get();
                }
                if ((dirtyFlags & 0x15000L) != 0) {
                    if (AcDenyTypeGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read ac.denyType.get() ? View.GONE : View.VISIBLE
                AcDenyTypeViewGONEViewVISIBLE = ((AcDenyTypeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ac.denyType.get() ? View.VISIBLE : View.GONE
                AcDenyTypeViewVISIBLEViewGONE = ((AcDenyTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x1a1c7 is the union of the three sum masks. It runs after the item block, so the item
        // counts read above are already in their locals.
        if ((dirtyFlags & 0x1a1c7L) != 0) {

            // Example: userSelf.fansCount 3 and item.fansCount 5 show "8" in numberFans, and a
            // null side counts as 0. A sum past Integer.MAX_VALUE wraps to a negative number under
            // Java int arithmetic.
            if ((dirtyFlags & 0x1a005L) != 0) {
                if (userSelf != null) {
                    // read userSelf.fansCount
                    UserSelfFansCount = userSelf.getFansCount();
                }
                updateRegistration(2, UserSelfFansCount);

                if (UserSelfFansCount != null) {
                    // read userSelf.fansCount.get()
                    UserSelfFansCountGet = UserSelfFansCount.get();
                }

                // read String.valueOf(userSelf.fansCount.get() + item.fansCount.get())
                StringValueOfUserSelfFansCountPlusItemFansCountGet = java.lang.String.valueOf(UserSelfFansCountGet + ItemFansCountGet);
            }
            // Same sum for liked counts (bits 0x40 and 0x2); the result goes to numberZhan.
            if ((dirtyFlags & 0x1a042L) != 0) {
                if (userSelf != null) {
                    // read userSelf.likedCount
                    UserSelfLikedCount = userSelf.getLikedCount();
                }
                updateRegistration(6, UserSelfLikedCount);

                if (UserSelfLikedCount != null) {
                    // read userSelf.likedCount.get()
                    UserSelfLikedCountGet = UserSelfLikedCount.get();
                }

                // read String.valueOf(userSelf.likedCount.get() + item.likedCount.get())
                StringValueOfUserSelfLikedCountPlusItemLikedCountGet = java.lang.String.valueOf(UserSelfLikedCountGet + ItemLikedCountGet);
            }
            if ((dirtyFlags & 0x1a180L) != 0) {
                if (userSelf != null) {
                    // read userSelf.followCount
                    UserSelfFollowCount = userSelf.getFollowCount();
                }
                updateRegistration(7, UserSelfFollowCount);

                if (UserSelfFollowCount != null) {
                    // read userSelf.followCount.get()
                    UserSelfFollowCountGet = UserSelfFollowCount.get();
                }

                // read String.valueOf(userSelf.followCount.get() + item.followCount.get())
                StringValueOfUserSelfFollowCountPlusItemFollowCountGet = java.lang.String.valueOf(UserSelfFollowCountGet + ItemFollowCountGet);
            }
        }

        // Resolved outside the item block from the == 1 result computed under the same 0x12020
        // mask, so it is always set when the styling block below uses it.
        if ((dirtyFlags & 0x12020L) != 0) {
            // read item.careStatus.get() == 1 ? R.color.white : R.color.com_777_dc
            ItemCareStatusInt1ColorWhiteColorCom777Dc = ((ItemCareStatusInt1) ? (R.color.white) : (R.color.com_777_dc));
        }
        // batch finished
        if ((dirtyFlags & 0x12020L) != 0) {
            // Both follow buttons get the same tag, text colour and visibility from careStatus.
            // bin_device_tag receives the careStatus == 1 result.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.followBtn, ItemCareStatusInt1);
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.followBtn, ItemCareStatusInt1ColorWhiteColorCom777Dc);
            this.followBtn.setVisibility(ItemCareStatusInt0ViewGONEViewVISIBLE);
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.followBtn1, ItemCareStatusInt1);
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.followBtn1, ItemCareStatusInt1ColorWhiteColorCom777Dc);
            this.followBtn1.setVisibility(ItemCareStatusInt0ViewGONEViewVISIBLE);
        }
        // Text is refreshed apart from styling because it also depends on ac (0x4000), which the
        // styling mask leaves out.
        if ((dirtyFlags & 0x16020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtn, UiUtilsINSTANCEGetCareStrItemCareStatusGetAc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtn1, UiUtilsINSTANCEGetCareStrItemCareStatusGetAc);
        }
        // The toolbar colour is wrapped into a drawable by convertColorToDrawable before being set
        // as the background.
        if ((dirtyFlags & 0x14008L) != 0) {
            this.imageViewTop.setVisibility(AcHaveBgViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBG));
        }
        // Only the full-rebind bit attaches listeners, because the three callbacks never change
        // after construction.
        if ((dirtyFlags & 0x10000L) != 0) {
            // The portrait goes through bind_clickDelay, while numberZhan and zanNum use the plain
            // setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortraitBig, mCallback191);
            this.numberZhan.setOnClickListener(mCallback192);
            this.zanNum.setOnClickListener(mCallback193);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            // The included error layout is toggled through its root view, always opposite to
            // mboundView15 and tabLayout.
            this.mboundView01.getRoot().setVisibility(AcDenyTypeViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(AcDenyTypeViewGONEViewVISIBLE);
            this.tabLayout.setVisibility(AcDenyTypeViewGONEViewVISIBLE);
        }
        // Each counter view is written only when its own mask is set. For example, a change in
        // item.followCount (0x100) updates numberFollow without touching numberFans.
        if ((dirtyFlags & 0x1a005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberFans, StringValueOfUserSelfFansCountPlusItemFansCountGet);
        }
        if ((dirtyFlags & 0x1a180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberFollow, StringValueOfUserSelfFollowCountPlusItemFollowCountGet);
        }
        if ((dirtyFlags & 0x1a042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberZhan, StringValueOfUserSelfLikedCountPlusItemLikedCountGet);
        }
        if ((dirtyFlags & 0x12010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, StringValueOfItemStargazingSpotsWantCountGet);
        }
        if ((dirtyFlags & 0x12200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, StringValueOfItemStargazingSpotsWentCountGet);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceAllCount, StringValueOfItemUserDeviceTotalGet);
        }
        if ((dirtyFlags & 0x12800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceUserdCount, StringValueOfItemUsedDeviceCountGet);
        }
        // Runs the included binding last in the same pass, so its pending changes land together
        // with this layout's.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the portrait,
        // 2 for numberZhan, 3 for zanNum. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ac != null
                boolean ac2JavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.OthersHomePageActivity ac1 = mAc;



                // mAc is read at click time into a local, so a later setAc takes effect on the
                // next click, and a null activity makes the click do nothing.
                ac2JavaLangObjectNull = (ac1) != (null);
                if (ac2JavaLangObjectNull) {



                    ac1.gotoLiked();
                }
                break;
            }
            // Same as case 2: zanNum and numberZhan share the gotoLiked action.
            case 3: {
                // localize variables for thread safety
                // ac != null
                boolean ac4JavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.OthersHomePageActivity ac3 = mAc;



                ac4JavaLangObjectNull = (ac3) != (null);
                if (ac4JavaLangObjectNull) {



                    ac3.gotoLiked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ac != null
                boolean ac6JavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.OthersHomePageActivity ac5 = mAc;



                ac6JavaLangObjectNull = (ac5) != (null);
                if (ac6JavaLangObjectNull) {


                    // Opens the enlarged portrait through the activity; skipped when no activity
                    // is set.
                    ac5.openBigImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
