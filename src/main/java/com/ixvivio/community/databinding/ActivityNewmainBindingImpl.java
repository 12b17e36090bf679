/*
 * Drives two badge views on the activity_newmain layout from three ObservableInt counters on a
 * UsetInfoMessageModel. vMessageHome shows when vm.add of the unread-notification and dialog
 * counts is positive, and vMessage shows when the feedback count is positive. setVm and the
 * counter callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings then
 * recomputes just the badge whose inputs changed. The counters sit in observable slots 0, 1 and 2,
 * which onFieldChange maps back to bits 0x1, 0x2 and 0x4. Bit 0x8 marks a new vm and bit 0x10 a
 * full refresh.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityNewmainBindingImpl extends ActivityNewmainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions get fixed slots 3 to 18. Slots 0 to 2 hold the root
        // and the two tagged badge views.
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.fb, 4);
        sViewsWithIds.put(R.id.nav_tab_host_layout, 5);
        sViewsWithIds.put(R.id.tab_nav_air, 6);
        sViewsWithIds.put(R.id.tab_nav_air_box, 7);
        sViewsWithIds.put(R.id.tv_asiair, 8);
        sViewsWithIds.put(R.id.tab_nav_home, 9);
        sViewsWithIds.put(R.id.tab_nav_homebox, 10);
        sViewsWithIds.put(R.id.tv_shequ, 11);
        sViewsWithIds.put(R.id.tab_nav_add_new, 12);
        sViewsWithIds.put(R.id.tab_nav_map, 13);
        sViewsWithIds.put(R.id.tab_nav_mapbox, 14);
        sViewsWithIds.put(R.id.tv_guance, 15);
        sViewsWithIds.put(R.id.tab_nav_mine, 16);
        sViewsWithIds.put(R.id.tab_nav_minebox, 17);
        sViewsWithIds.put(R.id.tv_my, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNewmainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNewmainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index follows sViewsWithIds, not constructor order. For example, tabNavAddNew
        // comes from slot 12 although it is passed fourth, vMessage comes from slot 2 and
        // vMessageHome from slot 1.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.drabenix.baselibrary.widget.MyCheckBox) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vMessage.setTag(null);
        this.vMessageHome.setTag(null);
        setRootTag(root);
        // Starts in the full-refresh state, so the first pass sets both badges.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both the 0x1b and the 0x1c masks, so a full refresh recomputes both
                // badges.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false and leaves mVm untouched.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.UsetInfoMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in both masks, so swapping the view model re-reads all three counters and resets
     * both badges.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.UsetInfoMessageModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings. Ids outside 0 to 2 report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUnreadNotifications((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDialogUnReadCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmFeedBackNum((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUnreadNotifications(androidx.databinding.ObservableInt VmUnreadNotifications, int fieldId) {
        // A change reported under BR._all marks bit 0x1, which feeds only the vMessageHome badge.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDialogUnReadCount(androidx.databinding.ObservableInt VmDialogUnReadCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedBackNum(androidx.databinding.ObservableInt VmFeedBackNum, int fieldId) {
        // Bit 0x4 feeds only the vMessage badge, so a feedback change leaves vMessageHome
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means updates arriving mid-pass set new
        // bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCount = 0;
        androidx.databinding.ObservableInt vmUnreadNotifications = null;
        int vmUnreadNotificationsInt0 = 0;
        com.ixvivio.community.vm.UsetInfoMessageModel vm = mVm;
        int vmDialogUnReadCountInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCountInt0 = false;
        androidx.databinding.ObservableInt vmFeedBackNum = null;
        androidx.databinding.ObservableInt vmDialogUnReadCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNum = false;
        int vmFeedBackNumInt0 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers full refresh, vm, dialog count and unread count, which are the inputs of
            // the vMessageHome badge.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (vm != null) {
                        // read vm.unreadNotifications
                        vmUnreadNotifications = vm.getUnreadNotifications();
                    }
                    // Registration is refreshed on each pass so that slot 0 follows whatever
                    // counter the current vm returns.
                    updateRegistration(0, vmUnreadNotifications);


                    if (vm != null) {
                        // read vm.dialogUnReadCount
                        vmDialogUnReadCount = vm.getDialogUnReadCount();
                    }
                    updateRegistration(1, vmDialogUnReadCount);
                    if (vmUnreadNotifications != null) {
                        // read vm.unreadNotifications.get()
                        vmUnreadNotificationsInt0 = vmUnreadNotifications.get();
                    }

                    if (vmDialogUnReadCount != null) {
                        // read vm.dialogUnReadCount.get()
                        vmDialogUnReadCountInt0 = vmDialogUnReadCount.get();
                    }
                    // With no vm, add is never called and the result stays 0, so the badge hides.
                    // Example: if add(2, 0) returns 2, then 2 > 0 makes vMessageHome VISIBLE.
                    if (vm != null) {
                        // read vm.add(vm.unreadNotifications.get(),vm.dialogUnReadCount.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCount = vm.add(vmUnreadNotificationsInt0, vmDialogUnReadCountInt0);
                    }


                    // read (vm.add(vm.unreadNotifications.get(),vm.dialogUnReadCount.get())) > (0)
                    androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCountInt0 = ((androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCount) > (0));
                // One of 0x80 or 0x100 is always set when this block runs, and the home-badge
                // visibility step below is keyed on those two bits.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCountInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1c covers full refresh, vm and feedback count, the only inputs of the vMessage
            // badge.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.feedBackNum
                        vmFeedBackNum = vm.getFeedBackNum();
                    }
                    updateRegistration(2, vmFeedBackNum);
                    if (vmFeedBackNum != null) {
                        // read vm.feedBackNum.get()
                        vmFeedBackNumInt0 = vmFeedBackNum.get();
                    }


                    // read (vm.feedBackNum.get()) > (0)
                    androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNum = ((vmFeedBackNumInt0) > (0));
                // Example: feedBackNum 0 gives 0 > 0 false, sets bit 0x20 and makes vMessage GONE.
                // feedBackNum 1 sets bit 0x40 and makes it VISIBLE.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNum) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        int vMessageHomeVMVisible = 0;
        int vMessageVMVisible = 0;

        // Computed only when the home-badge block ran. Otherwise the default 0 is left in place,
        // but the setter below is gated by the same 0x1b source bits and never applies it.
        if ((dirtyFlags & (0x80L | 0x100L)) != 0) {

                // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
                vMessageHomeVMVisible = ((androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNumAddVmDialogUnReadCountInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & (0x20L | 0x40L)) != 0) {

                vMessageVMVisible = ((androidxDatabindingViewDataBindingSafeUnboxVmFeedBackNum) ? (View.VISIBLE) : (View.GONE));
        }
        // Each badge is written only when its own inputs changed, so a feedback update never
        // touches vMessageHome and an unread-count update never touches vMessage.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.vMessage.setVisibility(vMessageVMVisible);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.vMessageHome.setVisibility(vMessageHomeVMVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
