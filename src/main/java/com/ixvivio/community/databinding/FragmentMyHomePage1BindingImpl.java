/*
 * Binds a profile screen, rooted in a CoordinatorLayout, to a UsetInfoMessageModel (vm) and a
 * MyHomePageFragment (ac). The constructor maps the inflated views into a 48-slot array, hands
 * them to the superclass fields, builds five click listeners and marks everything dirty. Setters
 * and observable-field callbacks each OR one bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values whose
 * bits are set, re-registers listeners on the observables it read, and pushes text, visibility,
 * background and click listeners into the views. Clicks come back through
 * _internalCallbackOnClick, which forwards them to the fragment.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements OnClickListener.Listener so that one method can dispatch all five click sources by
 * their numeric source id.
 */
public class FragmentMyHomePage1BindingImpl extends FragmentMyHomePage1Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16–47 of the bindings array. These views carry ids but no binding
     * expressions, so mapBindings finds them by id. Slots 0–15 hold the views that do get
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.motion_layout, 17);
        sViewsWithIds.put(R.id.net_lin_top, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.layout_top, 20);
        sViewsWithIds.put(R.id.ll_my_info, 21);
        sViewsWithIds.put(R.id.tv_personal_signature, 22);
        sViewsWithIds.put(R.id.ll_follow, 23);
        sViewsWithIds.put(R.id.guanzhu, 24);
        sViewsWithIds.put(R.id.fengsi, 25);
        sViewsWithIds.put(R.id.layout_top1, 26);
        sViewsWithIds.put(R.id.star, 27);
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
        sViewsWithIds.put(R.id.tool_bar_content_lay, 38);
        sViewsWithIds.put(R.id.tool_bar_content_head_lay, 39);
        sViewsWithIds.put(R.id.iv_head_portrait_small, 40);
        sViewsWithIds.put(R.id.rv_user_name_small, 41);
        sViewsWithIds.put(R.id.btn_message, 42);
        sViewsWithIds.put(R.id.btn_menu, 43);
        sViewsWithIds.put(R.id.btn_share, 44);
        sViewsWithIds.put(R.id.tab_layout, 45);
        sViewsWithIds.put(R.id.line1, 46);
        sViewsWithIds.put(R.id.view_page, 47);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 10 has no superclass field, so this class holds it itself. Only its visibility is
     * bound, and that depends on feedBackNum being above 0.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback wraps this binding with a source id: mCallback36 is 1 and mCallback40 is 5.
     * That id, not the field number, is what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * mapBindings walks the inflated tree and fills a 48-entry array. Index 0 is the root, 1–15
     * are the bound views, and 16–47 come through sViewsWithIds. The size must be one more than
     * the highest slot used.
     */
    public FragmentMyHomePage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentMyHomePage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observables this binding can listen to, matching local ids 0–10 in
        // onFieldChange and updateRegistration. Each cast assumes the view type at that slot, so a
        // layout change that alters a type throws ClassCastException here.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.qhutch.elevationimageview.ElevationImageView) bindings[43]
            , (com.qhutch.elevationimageview.ElevationImageView) bindings[42]
            , (com.qhutch.elevationimageview.ElevationImageView) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ixvivio.community.view.CollapsibleToolbar) bindings[17]
            , (com.ixvivio.community.view.NetedLinearLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[45]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (androidx.viewpager2.widget.ViewPager2) bindings[47]
            );
        // Clears the tags that mapBindings used to locate the bound views, leaving those tags free
        // for other use.
        this.imageViewTop.setTag(null);
        this.ivHeadPortraitBig.setTag(null);
        this.liked.setTag(null);
        // The root has no superclass field, so it is kept here alongside slot 10.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.numberFans.setTag(null);
        this.numberFollow.setTag(null);
        this.numberZhan.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.toolBar.setTag(null);
        this.tvAdvice.setTag(null);
        this.tvDeviceAllCount.setTag(null);
        this.tvDeviceUserdCount.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Runs last so the listener fields are already set when the first executeBindings attaches
        // them. It also replaces the all-ones field initializer with the single 0x2000
        // full-refresh bit.
        invalidateAll();
    }

    /**
     * 0x2000 is the full-refresh bit. Every branch mask in executeBindings includes it, so the
     * next pass re-reads every value and reattaches the click listeners. It overwrites rather than
     * ORs because a full pass covers any bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is owed, including setter and field bits that executeBindings has
     * not consumed yet.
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
     * Routes by BR id and returns false for ids this layout does not declare, so a caller can tell
     * that the variable was ignored. An object of the wrong type for vm or ac throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.UsetInfoMessageModel) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.fragment.MyHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is in every vm-derived mask; for example, 0x2808 covers fansCount. Replacing the
     * model therefore makes the next pass re-read all ten vm observables and move the listeners
     * from the old model's fields to the new one's. A null vm leaves the counts at 0 and the user
     * name null.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.UsetInfoMessageModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears only in mask 0x3010, so swapping the fragment re-reads haveBg alone. The
     * click handlers read mAc at click time and need no rebind.
     */
    @Override
    public void setAc(@Nullable com.ixvivio.community.fragment.MyHomePageFragment Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * Receives changes from observables registered with updateRegistration; localFieldId is the id
     * passed there. Each case sets bit 1 << id, so id 0 gives 0x1 and id 10 gives 0x400. Returning
     * true tells the superclass that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserDeviceTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLikedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmFansCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeAcHaveBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmSpotHadGo((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmUsedDeviceCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmFollowCount((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmFeedBackNum((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmSpotWantNum((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmUserNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt and ObservableField notify with BR._all, so only that id marks bit 0x1. Any
     * other field id returns false and triggers no rebind.
     */
    private boolean onChangeVmUserDeviceTotal(androidx.databinding.ObservableInt VmUserDeviceTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares mask 0x2c02 with the nickname bit 0x400, because the displayed name is
     * computed from both values.
     */
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> VmUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLikedCount(androidx.databinding.ObservableInt VmLikedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFansCount(androidx.databinding.ObservableInt VmFansCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the only observable bit outside mask 0x2fef, so a haveBg change runs the ac
     * block alone.
     */
    private boolean onChangeAcHaveBg(androidx.databinding.ObservableBoolean AcHaveBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpotHadGo(androidx.databinding.ObservableInt VmSpotHadGo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsedDeviceCount(androidx.databinding.ObservableInt VmUsedDeviceCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFollowCount(androidx.databinding.ObservableInt VmFollowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedBackNum(androidx.databinding.ObservableInt VmFeedBackNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpotWantNum(androidx.databinding.ObservableInt VmSpotWantNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserNickname(androidx.databinding.ObservableField<java.lang.String> VmUserNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
     * bits and schedules another pass instead of being lost. Values start at 0, null or false, and
     * those are what the views receive when vm or ac is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmUserDeviceTotalGet = 0;
        java.lang.String vmUsernameGet = null;
        java.lang.String stringValueOfVmUserDeviceTotalGet = null;
        java.lang.String vmUserNicknameGet = null;
        java.lang.String vmUserNameDefaultUserNicknameGetVmUsernameGet = null;
        int vmLikedCountGet = 0;
        int vmFansCountGet = 0;
        boolean haveBgGet = false;
        int vmSpotHadGoGet = 0;
        int vmUsedDeviceCountGet = 0;
        java.lang.String stringValueOfVmSpotHadGoGet = null;
        java.lang.String stringValueOfVmUsedDeviceCountGet = null;
        int vmFollowCountGet = 0;
        java.lang.String uiUtilsGetNumVmLikedCountGet = null;
        int vmFeedBackNumGet = 0;
        boolean vmFeedBackNumGetInt0 = false;
        int vmFeedBackNumGetInt0ViewVISIBLEViewGONE = 0;
        int haveBgViewGONEViewVISIBLE = 0;
        int vmSpotWantNumGet = 0;
        java.lang.String stringValueOfVmSpotWantNumGet = null;
        int getColorR = 0;
        java.lang.String uiUtilsGetNumVmFollowCountGet = null;
        java.lang.String uiUtilsGetNumVmFansCountGet = null;
        com.ixvivio.community.vm.UsetInfoMessageModel vm = mVm;
        com.ixvivio.community.fragment.MyHomePageFragment ac = mAc;
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserNickname = null;
        androidx.databinding.ObservableInt vmUserDeviceTotal = null;
        androidx.databinding.ObservableInt vmFansCount = null;
        androidx.databinding.ObservableInt vmLikedCount = null;
        androidx.databinding.ObservableInt vmSpotWantNum = null;
        androidx.databinding.ObservableInt vmFollowCount = null;
        androidx.databinding.ObservableInt vmFeedBackNum = null;
        androidx.databinding.ObservableInt vmSpotHadGo = null;
        androidx.databinding.ObservableInt vmUsedDeviceCount = null;
        androidx.databinding.ObservableBoolean acHaveBg = null;

        // 0x2fef holds every vm observable bit plus 0x800 and 0x2000. It leaves out 0x10 and
        // 0x1000, which only the ac block reads.
        if ((dirtyFlags & 0x2fefL) != 0) {


            // Example: after userDeviceTotal changes, the flags hold only 0x1. Mask 0x2801
            // matches, and tvDeviceAllCount gets String.valueOf of the new count. The other vm
            // masks miss, so those views keep their text.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (vm != null) {
                        // read vm.userDeviceTotal
                        vmUserDeviceTotal = vm.getUserDeviceTotal();
                    }
                    // Re-registering every pass keeps local id 0 tied to the current model's
                    // field. When vm is null, this passes null and drops the old listener.
                    updateRegistration(0, vmUserDeviceTotal);


                    if (vmUserDeviceTotal != null) {
                        // read vm.userDeviceTotal.get()
                        vmUserDeviceTotalGet = vmUserDeviceTotal.get();
                    }
                // With no vm the count stays 0, and the view shows "0".
                stringValueOfVmUserDeviceTotalGet = java.lang.String.valueOf(vmUserDeviceTotalGet);
            }
            // Username and nickname are read together because getUserNameDefault receives both,
            // with the nickname first.
            if ((dirtyFlags & 0x2c02L) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsername = vm.getUsername();
                        // read vm.userNickname
                        vmUserNickname = vm.getUserNickname();
                    }
                    updateRegistration(1, vmUsername);
                    updateRegistration(10, vmUserNickname);


                    if (vmUsername != null) {
                        // read vm.username.get()
                        vmUsernameGet = vmUsername.get();
                    }
                    if (vmUserNickname != null) {
                        // read vm.userNickname.get()
                        vmUserNicknameGet = vmUserNickname.get();
                    }


                // When vm is null the name stays null, and tvUserName is set with null text.
                if (vm != null) {
                    // read vm.getUserNameDefault(vm.userNickname.get(), vm.username.get())
                    vmUserNameDefaultUserNicknameGetVmUsernameGet = vm.getUserNameDefault(vmUserNicknameGet, vmUsernameGet);
                }
            }
            // numberZhan gets the String from UiUtils.INSTANCE.getNum rather than String.valueOf.
            // The same holds for the fans and follow counts, and getNum is called with 0 when vm
            // is null.
            if ((dirtyFlags & 0x2804L) != 0) {

                    if (vm != null) {
                        // read vm.likedCount
                        vmLikedCount = vm.getLikedCount();
                    }
                    updateRegistration(2, vmLikedCount);


                    if (vmLikedCount != null) {
                        // read vm.likedCount.get()
                        vmLikedCountGet = vmLikedCount.get();
                    }


                // read UiUtils.INSTANCE.getNum(vm.likedCount.get())
                uiUtilsGetNumVmLikedCountGet = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(vmLikedCountGet);
            }
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (vm != null) {
                        // read vm.fansCount
                        vmFansCount = vm.getFansCount();
                    }
                    updateRegistration(3, vmFansCount);


                    if (vmFansCount != null) {
                        // read vm.fansCount.get()
                        vmFansCountGet = vmFansCount.get();
                    }


                // read UiUtils.INSTANCE.getNum(vm.fansCount.get())
                uiUtilsGetNumVmFansCountGet = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(vmFansCountGet);
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (vm != null) {
                        // read vm.spotHadGo
                        vmSpotHadGo = vm.getSpotHadGo();
                    }
                    updateRegistration(5, vmSpotHadGo);


                    if (vmSpotHadGo != null) {
                        // read vm.spotHadGo.get()
                        vmSpotHadGoGet = vmSpotHadGo.get();
                    }
                stringValueOfVmSpotHadGoGet = java.lang.String.valueOf(vmSpotHadGoGet);
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (vm != null) {
                        // read vm.usedDeviceCount
                        vmUsedDeviceCount = vm.getUsedDeviceCount();
                    }
                    updateRegistration(6, vmUsedDeviceCount);


                    if (vmUsedDeviceCount != null) {
                        // read vm.usedDeviceCount.get()
                        vmUsedDeviceCountGet = vmUsedDeviceCount.get();
                    }
                stringValueOfVmUsedDeviceCountGet = java.lang.String.valueOf(vmUsedDeviceCountGet);
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (vm != null) {
                        // read vm.followCount
                        vmFollowCount = vm.getFollowCount();
                    }
                    updateRegistration(7, vmFollowCount);


                    if (vmFollowCount != null) {
                        // read vm.followCount.get()
                        vmFollowCountGet = vmFollowCount.get();
                    }


                // read UiUtils.INSTANCE.getNum(vm.followCount.get())
                uiUtilsGetNumVmFollowCountGet = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(vmFollowCountGet);
            }
            // Only a strictly positive count shows mboundView10: 3 gives VISIBLE, while 0 or -1
            // gives GONE. A null vm reads as 0 and hides the view.
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (vm != null) {
                        // read vm.feedBackNum
                        vmFeedBackNum = vm.getFeedBackNum();
                    }
                    updateRegistration(8, vmFeedBackNum);


                    if (vmFeedBackNum != null) {
                        // read vm.feedBackNum.get()
                        vmFeedBackNumGet = vmFeedBackNum.get();
                    }


                // read vm.feedBackNum.get() > 0
                vmFeedBackNumGetInt0 = ((vmFeedBackNumGet) > (0)) ? true : false;
            if((dirtyFlags & 0x2900L) != 0) {
                if(vmFeedBackNumGetInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read vm.feedBackNum.get() > 0 ? View.VISIBLE : View.GONE
                vmFeedBackNumGetInt0ViewVISIBLEViewGONE = ((vmFeedBackNumGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (vm != null) {
                        // read vm.spotWantNum
                        vmSpotWantNum = vm.getSpotWantNum();
                    }
                    updateRegistration(9, vmSpotWantNum);


                    if (vmSpotWantNum != null) {
                        // read vm.spotWantNum.get()
                        vmSpotWantNumGet = vmSpotWantNum.get();
                    }
                stringValueOfVmSpotWantNumGet = java.lang.String.valueOf(vmSpotWantNumGet);
            }
        }
        // Runs on a new ac (0x1000), a haveBg change (0x10) or a full pass. A null ac or null
        // haveBg leaves the value false. true hides imageViewTop and colours the toolbar
        // mine_top_img_bg; false shows it with mine_top_bg. Both colours are resolved through
        // toolBar.
        if ((dirtyFlags & 0x3010L) != 0) {

                if (ac != null) {
                    // read ac.haveBg
                    acHaveBg = ac.getHaveBg();
                }
                updateRegistration(4, acHaveBg);


                if (acHaveBg != null) {
                    // read ac.haveBg.get()
                    haveBgGet = acHaveBg.get();
                }
            if((dirtyFlags & 0x3010L) != 0) {
                if(haveBgGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ac.haveBg.get() ? View.GONE : View.VISIBLE
                haveBgViewGONEViewVISIBLE = ((haveBgGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ac.haveBg.get() ? @color/mine_top_img_bg : @color/mine_top_bg
                getColorR = ((haveBgGet) ? (getColorFromResource(toolBar, R.color.mine_top_img_bg)) : (getColorFromResource(toolBar, R.color.mine_top_bg)));
        }
        // Setting both views in one branch keeps the image visibility and the toolbar colour in
        // step with the same haveBg read.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.imageViewTop.setVisibility(haveBgViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolBar, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorR));
        }
        // The click listeners are attached only on a full pass because they never change; they are
        // the fields built in the constructor.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.ivHeadPortraitBig.setOnClickListener(mCallback36);
            this.liked.setOnClickListener(mCallback38);
            this.numberZhan.setOnClickListener(mCallback37);
            this.tvAdvice.setOnClickListener(mCallback40);
            this.tvFeedback.setOnClickListener(mCallback39);
        }
        // Each view write uses the same mask as the read above, so a view is touched only when a
        // value it depends on was recomputed.
        if ((dirtyFlags & 0x2900L) != 0) {

            this.mboundView10.setVisibility(vmFeedBackNumGetInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberFans, uiUtilsGetNumVmFansCountGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberFollow, uiUtilsGetNumVmFollowCountGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberZhan, uiUtilsGetNumVmLikedCountGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, stringValueOfVmSpotWantNumGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, stringValueOfVmSpotHadGoGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceAllCount, stringValueOfVmUserDeviceTotalGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceUserdCount, stringValueOfVmUsedDeviceCountGet);
        }
        if ((dirtyFlags & 0x2c02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmUserNameDefaultUserNicknameGetVmUsernameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mAc at click time, so a fragment set after binding receives clicks without a
        // rebind, and a click with no fragment does nothing. Ids 2 (numberZhan) and 3 (liked) both
        // call gotoLiked; id 1 is ivHeadPortraitBig, id 4 is tvFeedback and id 5 is tvAdvice.
        com.ixvivio.community.fragment.MyHomePageFragment ac = mAc;
        switch(sourceId) {
            case 1: {
                if (ac != null) {
                    ac.changeHeader();
                }
                break;
            }
            case 2: {
                if (ac != null) {
                    ac.gotoLiked();
                }
                break;
            }
            case 3: {
                if (ac != null) {
                    ac.gotoLiked();
                }
                break;
            }
            case 4: {
                if (ac != null) {
                    ac.feedBack();
                }
                break;
            }
            case 5: {
                if (ac != null) {
                    ac.suggest();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
