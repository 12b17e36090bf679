/*
 * Binds the big-image edit screen's layout to an ImageEditVm and a BigImgEditActivity. The view
 * model's observable flags and marker lists drive four toggle icons, the markers on the big image
 * and the visibility of the tab area, while clicks on the icon views call back into the activity.
 * Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes those bits and updates just the views whose masks overlap them. Bits
 * 0–6 follow the observables registered under local field ids 0–6, bit 7 the vm, bit 8 the
 * activity and bit 9 a full refresh.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

/**
 * Implementing Listener lets each OnClickListener created below forward its click, tagged with its
 * source id, to _internalCallbackOnClick.
 */
public class ActivityBigImgEditBindingImpl extends ActivityBigImgEditBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is located by view id, and it lands at index 9 of the bindings array;
        // the other bound views are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback304;
    /**
     * Each mCallback30N wraps this binding with source id N, so mCallback304 carries id 4 and
     * mCallback301 carries id 1; _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback302;
    private final View.OnClickListener mCallback305;
    private final View.OnClickListener mCallback303;
    private final View.OnClickListener mCallback301;

    public ActivityBigImgEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, so view indices run 0 to 9 and every cast in the
        // private constructor must match the view at that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBigImgEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, which matches the cases 0–6 in onFieldChange
        // and the ids passed to updateRegistration.
        super(bindingComponent, root, 7
            , (com.drabenix.astronet.view.subImgView.ComSubsamplingScaleImageView) bindings[1]
            , (com.drabenix.baselibrary.widget.MyIndicatorView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // The tags used to find views during mapping are cleared once each view is held in a
        // field.
        this.indicator.setTag(null);
        this.imgBig.setTag(null);
        this.llFunAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.vp2.setTag(null);
        // Stores this binding on the root view so the root can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback304 = new OnClickListener(this, 4);
        mCallback302 = new OnClickListener(this, 2);
        mCallback305 = new OnClickListener(this, 5);
        mCallback303 = new OnClickListener(this, 3);
        mCallback301 = new OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the first executeBindings attaches them
        // under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing also replaces the all-ones initial value; 0x200
                // alone is enough because every mask tested in executeBindings contains it, e.g.
                // 0x281 & 0x200 is nonzero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, an observed change or invalidateAll has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm and ac, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.ImageEditVm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.BigImgEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.ImageEditVm Vm) {
        mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is part of every vm-related mask (0x281 to 0x2c0), so a new vm makes the
            // next pass re-read and re-register all seven observables; e.g. 0x80 & 0x2a0 = 0x80.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.BigImgEditActivity Ac) {
        mAc = Ac;
        synchronized(this) {
            // Bit 0x100 is in no mask that executeBindings tests, so a new activity updates no
            // view; the click handlers read mAc only when a click arrives.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration and also the bit position of its
        // flag, e.g. id 4 (tabShow) sets 0x10; unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStarGroup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmReverseColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmStartPoint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmGreyColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmTabShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmListHfdData((androidx.databinding.ObservableArrayList<com.drabenix.astronet.view.subImgView.CircleMarked>) object, fieldId);
            case 6 :
                return onChangeVmListData((androidx.databinding.ObservableArrayList<com.drabenix.astronet.view.subImgView.CircleMarked>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStarGroup(androidx.databinding.ObservableBoolean VmStarGroup, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 dirty; any other field id returns false
        // and leaves mDirtyFlags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReverseColor(androidx.databinding.ObservableBoolean VmReverseColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartPoint(androidx.databinding.ObservableBoolean VmStartPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGreyColor(androidx.databinding.ObservableBoolean VmGreyColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabShow(androidx.databinding.ObservableBoolean VmTabShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The two marker lists follow the same rule; a change here sets 0x20, which reruns only the
     * star_hfd_Marked adapter on imgBig.
     */
    private boolean onChangeVmListHfdData(androidx.databinding.ObservableArrayList<com.drabenix.astronet.view.subImgView.CircleMarked> VmListHfdData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.databinding.ObservableArrayList<com.drabenix.astronet.view.subImgView.CircleMarked> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean tabShow = null;
        android.graphics.drawable.Drawable drawableStart = null;
        boolean vmTabShowGet = false;
        boolean vmStartPointGet = false;
        com.ixvivio.community.vm.ImageEditVm vm = mVm;
        int vmTabShowViewVISIBLEViewINVISIBLE = 0;
        boolean vmStarGroupGet = false;
        android.graphics.drawable.Drawable drawableBG = null;
        android.graphics.drawable.Drawable drawableStartPoint = null;
        androidx.databinding.ObservableBoolean vmStarGroup = null;
        androidx.databinding.ObservableBoolean reverseColor = null;
        androidx.databinding.ObservableBoolean vmStartPoint = null;
        androidx.databinding.ObservableBoolean vmGreyColor = null;
        com.ixvivio.community.activity.BigImgEditActivity ac = mAc;
        boolean vmGreyColorGet = false;
        androidx.databinding.ObservableArrayList<com.drabenix.astronet.view.subImgView.CircleMarked> vmListHfdData = null;
        android.graphics.drawable.Drawable drawableColor = null;
        androidx.databinding.ObservableArrayList<com.drabenix.astronet.view.subImgView.CircleMarked> listData = null;
        boolean vmReverseColorGet1 = false;

        // 0x2ff covers bits 0–7 and bit 9 but not 0x100, so a change of the activity alone skips
        // every read of the vm.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Example: a starGroup change sets 0x1; 0x1 & 0x281 is nonzero while 0x1 & 0x282 is
            // zero, so only mboundView3's icon is recomputed.
            if ((dirtyFlags & 0x281L) != 0) {

                    // With a null vm the observable stays null, vmStarGroupGet keeps its default
                    // false, and the unselected icon is chosen.
                    if (vm != null) {
                        // read vm.starGroup
                        vmStarGroup = vm.getStarGroup();
                    }
                    // Registering under id 0 routes later changes of this ObservableBoolean to
                    // onFieldChange case 0; a new vm swaps which object is observed.
                    updateRegistration(0, vmStarGroup);


                    if (vmStarGroup != null) {
                        // read vm.starGroup.get()
                        vmStarGroupGet = vmStarGroup.get();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(vmStarGroupGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vmStarGroupGet ? @drawable/com_ic_select_mark : @drawable/com_ic_mark
                    drawableStart = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), vmStarGroupGet ? R.drawable.com_ic_select_mark : R.drawable.com_ic_mark);
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        // read vm.reverseColor
                        reverseColor = vm.getReverseColor();
                    }
                    updateRegistration(1, reverseColor);


                    if (reverseColor != null) {
                        // read vm.reverseColor.get()
                        vmReverseColorGet1 = reverseColor.get();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                    if(vmReverseColorGet1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vmReverseColorGet ? @drawable/com_ic_select_reverse : @drawable/com_ic_reverse
                    drawableBG = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), vmReverseColorGet1 ? R.drawable.com_ic_select_reverse : R.drawable.com_ic_reverse);
            }
            // Same pattern for the star point flag under id 2 and bit 0x4, feeding mboundView4's
            // icon.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (vm != null) {
                        // read vm.startPoint
                        vmStartPoint = vm.getStartPoint();
                    }
                    updateRegistration(2, vmStartPoint);


                    if (vmStartPoint != null) {
                        // read vm.startPoint.get()
                        vmStartPointGet = vmStartPoint.get();
                    }
                if((dirtyFlags & 0x284L) != 0) {
                    if(vmStartPointGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vmStartPointGet ? @drawable/com_ic_find_select_star_point : @drawable/com_ic_find_star_point
                    drawableStartPoint = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), vmStartPointGet ? R.drawable.com_ic_find_select_star_point : R.drawable.com_ic_find_star_point);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        // read vm.greyColor
                        vmGreyColor = vm.getGreyColor();
                    }
                    updateRegistration(3, vmGreyColor);


                    if (vmGreyColor != null) {
                        // read vm.greyColor.get()
                        vmGreyColorGet = vmGreyColor.get();
                    }
                if((dirtyFlags & 0x288L) != 0) {
                    if(vmGreyColorGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vmGreyColorGet ? @drawable/com_ic_select_b_and_w : @drawable/com_ic_b_and_w
                    drawableColor = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), vmGreyColorGet ? R.drawable.com_ic_select_b_and_w : R.drawable.com_ic_b_and_w);
            }
            // tabShow under id 4 yields one visibility value that is applied to three views
            // further down.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (vm != null) {
                        // read vm.tabShow
                        tabShow = vm.getTabShow();
                    }
                    updateRegistration(4, tabShow);


                    if (tabShow != null) {
                        // read vm.tabShow.get()
                        vmTabShowGet = tabShow.get();
                    }
                if((dirtyFlags & 0x290L) != 0) {
                    if(vmTabShowGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vmTabShowGet ? View.VISIBLE : View.INVISIBLE
                    vmTabShowViewVISIBLEViewINVISIBLE = ((vmTabShowGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The lists are only fetched and re-registered here; their contents are handed to the
            // binding adapters below without being read.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.listHfdData
                        vmListHfdData = vm.getListHfdData();
                    }
                    updateRegistration(5, vmListHfdData);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        listData = vm.getListData();
                    }
                    updateRegistration(6, listData);
            }
        }
        // These adapter calls sit outside the 0x2ff block but use locals filled inside it; both
        // masks lie within 0x2ff, so the locals are always set when these run.
        if ((dirtyFlags & 0x2a0L) != 0) {

            // With a null vm both adapters receive null lists.
            com.ixvivio.community.bind.DatabindKt.star_hfd_Marked(this.imgBig, vmListHfdData);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            com.ixvivio.community.bind.DatabindKt.star_marked(this.imgBig, listData);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // One boolean drives the indicator, the action row and the pager together.
            this.indicator.setVisibility(vmTabShowViewVISIBLEViewINVISIBLE);
            this.llFunAction.setVisibility(vmTabShowViewVISIBLEViewINVISIBLE);
            this.vp2.setVisibility(vmTabShowViewVISIBLEViewINVISIBLE);
        }
        // Runs only on a full refresh, not on setVm or setAc; the listeners are final, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llFunAction.setOnClickListener(mCallback301);
            this.mboundView3.setOnClickListener(mCallback302);
            this.mboundView4.setOnClickListener(mCallback303);
            // The last two icons are wired through DatabindKt.bind_clickDelay rather than
            // setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.mboundView5, mCallback304);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.mboundView6, mCallback305);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // drawableStart was chosen in the block with the same mask 0x281, so it is never stale
            // when this runs.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, drawableStart);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, drawableStartPoint);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, drawableBG);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, drawableColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 2 to 5 call the activity; id 1, attached to llFunAction, has no case, so a
        // click there does nothing in this switch.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.BigImgEditActivity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                // If no activity has been set, the click is ignored rather than throwing.
                if (acJavaLangObjectNull) {




                    ac.starGropState();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.BigImgEditActivity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.starPointState();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.BigImgEditActivity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.reverseColor();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.BigImgEditActivity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.greyColor();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.starGroup
        flag 1 (0x2L): vm.reverseColor
        flag 2 (0x4L): vm.startPoint
        flag 3 (0x8L): vm.greyColor
        flag 4 (0x10L): vm.tabShow
        flag 5 (0x20L): vm.listHfdData
        flag 6 (0x40L): vm.listData
        flag 7 (0x80L): vm
        flag 8 (0x100L): ac
        flag 9 (0x200L): null
        flag 10 (0x400L): vmStartPointGet ? @drawable/com_ic_find_select_star_point : @drawable/com_ic_find_star_point
        flag 11 (0x800L): vmStartPointGet ? @drawable/com_ic_find_select_star_point : @drawable/com_ic_find_star_point
        flag 12 (0x1000L): vmTabShowGet ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): vmTabShowGet ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): vmReverseColorGet ? @drawable/com_ic_select_reverse : @drawable/com_ic_reverse
        flag 15 (0x8000L): vmReverseColorGet ? @drawable/com_ic_select_reverse : @drawable/com_ic_reverse
        flag 16 (0x10000L): vmGreyColorGet ? @drawable/com_ic_select_b_and_w : @drawable/com_ic_b_and_w
        flag 17 (0x20000L): vmGreyColorGet ? @drawable/com_ic_select_b_and_w : @drawable/com_ic_b_and_w
        flag 18 (0x40000L): vmStarGroupGet ? @drawable/com_ic_select_mark : @drawable/com_ic_mark
        flag 19 (0x80000L): vmStarGroupGet ? @drawable/com_ic_select_mark : @drawable/com_ic_mark
    flag mapping end*/
}
