/*
 * Binds the mark-map screen's views to a MarkMapAcVm. Eight observable values on the view model
 * drive texts, visibilities, a star drawable, a text colour and a background, and five click
 * listeners send taps back to view-model methods. Setting the vm, invalidating, or a change to any
 * registered observable only sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and refreshes only the views whose bits are set.
 * Observables are re-registered each time they are read, so onFieldChange gets their changes under
 * the same local ids 0–7 that executeBindings uses, and every access to the flags is guarded by
 * synchronizing on this.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implementing the Listener interface lets each OnClickListener built in the constructor route its
 * click back into _internalCallbackOnClick with its own source id.
 */
public class ActivityMarkMapBindingImpl extends ActivityMarkMapBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     * Slots 18–30 follow the bound views at 0–17, which gives the array size of 31 used in the
     * public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backlocation, 18);
        sViewsWithIds.put(R.id.constraintLayout3, 19);
        sViewsWithIds.put(R.id.map_view, 20);
        sViewsWithIds.put(R.id.iv_starspot, 21);
        sViewsWithIds.put(R.id.tv_mark_point_list, 22);
        sViewsWithIds.put(R.id.bottom_sheet, 23);
        sViewsWithIds.put(R.id.iv_del, 24);
        sViewsWithIds.put(R.id.layout_content, 25);
        sViewsWithIds.put(R.id.tv_name_title, 26);
        sViewsWithIds.put(R.id.layout_card2, 27);
        sViewsWithIds.put(R.id.textView52, 28);
        sViewsWithIds.put(R.id.layout_card3, 29);
        sViewsWithIds.put(R.id.tv_type_title, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView1 and mboundView6 take part in bindings but have no public field in the base
     * class, so they are held here: mboundView1 follows the isShowBack visibility and mboundView6
     * receives the list click.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // value field ids
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_0 = 0;
    /**
     * Each id is passed to updateRegistration and switched on in onFieldChange, and it also equals
     * that field's dirty-bit position; for example id 3 (locationStr) pairs with bit 0x8 and id 7
     * (isShowBack) with 0x80.
     */
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_1 = 1;
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_2 = 2;
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_3 = 3;
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_4 = 4;
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_5 = 5;
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_6 = 6;
    private static final int INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_7 = 7;

    // dirty flag: bits 0-7 observable fields of vm, bit 8 vm, bit 9 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 31-slot array, finding bound views by their layout
     * tags and id-only views through sViewsWithIds.
     */
    public ActivityMarkMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMarkMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching ids 0–7. Each cast pairs an array
        // slot with the base constructor's view parameter in order, so a change of order on either
        // side mis-types or swaps views.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (com.amap.api.maps.MapView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (com.ixvivio.community.view.EllipsizingTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            );
        // Bound views carry layout tags that mapBindings used to find them; the tags are cleared
        // once the views are captured, and setRootTag then links the root to this binding.
        this.coordinatorLayout.setTag(null);
        this.imageView21.setTag(null);
        this.ivLight.setTag(null);
        this.layoutCard1.setTag(null);
        this.mapClose.setTag(null);
        this.mapsearch.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.textView46.setTag(null);
        this.textView48.setTag(null);
        this.textView49.setTag(null);
        this.textView50.setTag(null);
        this.textView54.setTag(null);
        this.textView55.setTag(null);
        this.textView57.setTag(null);
        this.toolBar.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback125 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback126 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback127 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback123 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x200, so the first pass
        // refreshes every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x200 lies inside every section mask (0x301
                // through 0x380), so any lower bits already pending add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a change is recorded until executeBindings clears mDirtyFlags; this
        // layout has no included bindings to consult as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, and any other id returns false to tell the caller the variable
        // does not belong to this layout. A value that is not a MarkMapAcVm fails at the cast.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.mark.MarkMapAcVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.mark.MarkMapAcVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is in every read mask, so a new vm makes the next pass re-read all eight
            // observables and move the registrations to the new vm's objects. The click section
            // (mask 0x200) is skipped, which works because the callbacks read mVm at click time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. For example, title was registered as
        // 5, so its changes arrive as case 5 and set bit 0x20. An unknown id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_0 :
                return onChangeVmWent((androidx.databinding.ObservableBoolean) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_1 :
                return onChangeVmThreadNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_2 :
                return onChangeVmPersonName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_3 :
                return onChangeVmLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_4 :
                return onChangeVmType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_5 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_6 :
                return onChangeVmTogo((androidx.databinding.ObservableBoolean) object, fieldId);
            case INVERSE_BINDING_VARIABLE_LOCAL_FIELD_ID_7 :
                return onChangeVmIsShowBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWent(androidx.databinding.ObservableBoolean VmWent, int fieldId) {
        // Only BR._all, the id an ObservableBoolean or ObservableField reports from set(), marks
        // the flag; any other fieldId returns false and no rebind follows. The same pattern
        // repeats for each field below with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThreadNum(androidx.databinding.ObservableField<java.lang.String> VmThreadNum, int fieldId) {
        // threadNum sets bit 0x2, which the 0x302 sections use to refresh textView55.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPersonName(androidx.databinding.ObservableField<java.lang.String> VmPersonName, int fieldId) {
        // personName sets bit 0x4, which the 0x304 sections use to refresh tvName.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocationStr(androidx.databinding.ObservableField<java.lang.String> VmLocationStr, int fieldId) {
        // locationStr sets bit 0x8, which the 0x308 sections use to refresh textView46.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(androidx.databinding.ObservableField<java.lang.String> VmType, int fieldId) {
        // type sets bit 0x10, which the 0x310 sections use to refresh tvType.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // title sets bit 0x20, which the 0x320 sections use to refresh textView48.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTogo(androidx.databinding.ObservableBoolean VmTogo, int fieldId) {
        // togo sets bit 0x40, which the 0x340 sections use to refresh the star, the colour and the
        // background together.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowBack(androidx.databinding.ObservableBoolean VmIsShowBack, int fieldId) {
        // isShowBack sets bit 0x80, which the 0x380 sections use to refresh five visibilities.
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
        // Copying and clearing under the lock means a change recorded while views are being
        // updated sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when vm or one of its observables is null: strings stay null,
        // booleans stay false, and ints stay 0 until a section assigns them.
        java.lang.String vmThreadNum = null;
        int vmIsShowBackViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmThreadNum1 = null;
        java.lang.String vmType = null;
        int vmWentAndroidxDatabindingViewDataBindingSafeUnboxVmWentBooleanFalseTextView54AndroidViewViewGONETextView54AndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmWent = null;
        boolean vmWentGet = false;
        boolean vmTogo = false;
        java.lang.String vmLocationStr = null;
        com.ixvivio.community.vm.mark.MarkMapAcVm vm = mVm;
        androidx.databinding.ObservableBoolean vmIsShowBack = null;
        boolean vmIsShowBackGet = false;
        android.graphics.drawable.Drawable vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalseImageView21AndroidxAppcompatContentResResourcesGetDrawableImageView21GetContextCom_ic_starStarImageView21GetContextCom_ic_star_selected_new = null;
        androidx.databinding.ObservableField<java.lang.String> vmType1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmLocationStr1 = null;
        int vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalseTextView57AndroidViewViewRGB255255255TextView57AndroidViewViewRGB255169270 = 0;
        int vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalse = 0;
        java.lang.String vmPersonName1 = null;
        int vmIsShowBackViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable vmTogoTextView50Background = null;
        androidx.databinding.ObservableBoolean vmTogo1 = null;
        java.lang.String vmTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmPersonName2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle2 = null;

        // 0x3ff covers bits 0–9, meaning every observable plus vm and rebind-all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is went (0x1), vm (0x100) and rebind-all (0x200) combined; every section below
            // follows this pattern with its own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.went
                        vmWent = vm.getWent();
                    }
                    // Registering the observable just read (or null when vm is null) keeps local
                    // id 0 tied to the current vm's went, so later changes to it reach
                    // onChangeVmWent.
                    updateRegistration(0, vmWent);


                    // If vm or went is null, vmWentGet stays false, and textView54 ends up GONE.
                    if (vmWent != null) {
                        // read vm.went.get()
                        vmWentGet = vmWent.get();
                    }


                    if ((dirtyFlags & 0x301L) != 0) {
                        if (vmWentGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read vm.went ? View.VISIBLE : View.GONE
                    vmWentAndroidxDatabindingViewDataBindingSafeUnboxVmWentBooleanFalseTextView54AndroidViewViewGONETextView54AndroidViewViewVISIBLE = ((vmWentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The threadNum string is read here and written to textView55 further down.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.threadNum
                        vmThreadNum1 = vm.getThreadNum();
                    }
                    updateRegistration(1, vmThreadNum1);


                    if (vmThreadNum1 != null) {
                        // read vm.threadNum.get()
                        vmThreadNum = vmThreadNum1.get();
                    }
            }
            // The personName string is read here and written to tvName further down.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.personName
                        vmPersonName2 = vm.getPersonName();
                    }
                    updateRegistration(2, vmPersonName2);


                    if (vmPersonName2 != null) {
                        // read vm.personName.get()
                        vmPersonName1 = vmPersonName2.get();
                    }
            }
            // The locationStr string is read here and written to textView46 further down.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.locationStr
                        vmLocationStr1 = vm.getLocationStr();
                    }
                    updateRegistration(3, vmLocationStr1);


                    if (vmLocationStr1 != null) {
                        // read vm.locationStr.get()
                        vmLocationStr = vmLocationStr1.get();
                    }
            }
            // The type string is read here and written to tvType further down.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType1 = vm.getType();
                    }
                    updateRegistration(4, vmType1);


                    if (vmType1 != null) {
                        // read vm.type.get()
                        vmType = vmType1.get();
                    }
            }
            // The title string is read here and written to textView48 further down.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle2 = vm.getTitle();
                    }
                    updateRegistration(5, vmTitle2);


                    if (vmTitle2 != null) {
                        // read vm.title.get()
                        vmTitle1 = vmTitle2.get();
                    }
            }
            // togo chooses three looks at once. For example, togo true gives
            // com_ic_star_selected_new for imageView21, com_gradient_red_start for textView57 and
            // shape_corner_radius_8_red behind textView50; false or a null vm gives the
            // com_ic_star, com_text_level_3 and shape_corner_radius_8_bd_around_bg versions.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.togo
                        vmTogo1 = vm.getTogo();
                    }
                    updateRegistration(6, vmTogo1);


                    if (vmTogo1 != null) {
                        // read vm.togo.get()
                        vmTogo = vmTogo1.get();
                    }


                    if ((dirtyFlags & 0x340L) != 0) {
                        if (vmTogo) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        if (vmTogo) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read vm.togo ? @drawable/com_ic_star_selected_new : @drawable/com_ic_star
                    vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalseImageView21AndroidxAppcompatContentResResourcesGetDrawableImageView21GetContextCom_ic_starStarImageView21GetContextCom_ic_star_selected_new = (vmTogo ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView21.getContext(), R.drawable.com_ic_star_selected_new) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView21.getContext(), R.drawable.com_ic_star));
                    // read vm.togo ? @color/com_gradient_red_start : @color/com_text_level_3
                    vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalseTextView57AndroidViewViewRGB255255255TextView57AndroidViewViewRGB255169270 = ((vmTogo) ? (getColorFromResource(textView57, R.color.com_gradient_red_start)) : (getColorFromResource(textView57, R.color.com_text_level_3)));
                    // read vm.togo ? @drawable/shape_corner_radius_8_red : @drawable/shape_corner_radius_8_bd_around_bg
                    vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalse = ((vmTogo) ? (R.drawable.shape_corner_radius_8_red) : (R.drawable.shape_corner_radius_8_bd_around_bg));
                    // The background is first picked as a resource id, then loaded through
                    // AppCompatResources against textView50's own context.
                    vmTogoTextView50Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(textView50.getContext(), vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalse);
            }
            // isShowBack drives two opposite visibilities. When true, mapsearch, mboundView1 and
            // toolBar show while ivLight and mapClose are GONE; when false, including when vm is
            // null, the reverse holds.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.isShowBack
                        vmIsShowBack = vm.isShowBack();
                    }
                    updateRegistration(7, vmIsShowBack);


                    if (vmIsShowBack != null) {
                        // read vm.isShowBack.get()
                        vmIsShowBackGet = vmIsShowBack.get();
                    }


                    if ((dirtyFlags & 0x380L) != 0) {
                        if (vmIsShowBackGet) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read vm.isShowBack ? View.GONE : View.VISIBLE
                    vmIsShowBackViewGONEViewVISIBLE = ((vmIsShowBackGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isShowBack ? View.VISIBLE : View.GONE
                    vmIsShowBackViewVISIBLEViewGONE = ((vmIsShowBackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All view writes come after all reads, each under the same mask as its read, so a view is
        // touched only when its own source or vm changed, or on a full rebind.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView21, vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalseImageView21AndroidxAppcompatContentResResourcesGetDrawableImageView21GetContextCom_ic_starStarImageView21GetContextCom_ic_star_selected_new);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView50, vmTogoTextView50Background);
            this.textView57.setTextColor(vmTogoAndroidxDatabindingViewDataBindingSafeUnboxVmTogoJavaLangBooleanFalseTextView57AndroidViewViewRGB255255255TextView57AndroidViewViewRGB255169270);
        }
        // Listeners are attached only on a full rebind (0x200), which means the first pass or an
        // invalidateAll; setVm alone does not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivLight.setOnClickListener(mCallback123);
            // Source ids used: layoutCard1 is 3, mboundView6 is 2, textView49 is 5 and textView50
            // is 4, all through DatabindKt.bind_clickDelay, while ivLight (1) gets a plain
            // setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.layoutCard1, mCallback125);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.mboundView6, mCallback124);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.textView49, mCallback127);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.textView50, mCallback126);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.ivLight.setVisibility(vmIsShowBackViewGONEViewVISIBLE);
            this.mapClose.setVisibility(vmIsShowBackViewGONEViewVISIBLE);
            this.mapsearch.setVisibility(vmIsShowBackViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(vmIsShowBackViewVISIBLEViewGONE);
            this.toolBar.setVisibility(vmIsShowBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // When vm or its locationStr is missing, null is passed on to the adapter as the text;
            // the same holds for the other text writes below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, vmLocationStr);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView48, vmTitle1);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.textView54.setVisibility(vmWentAndroidxDatabindingViewDataBindingSafeUnboxVmWentBooleanFalseTextView54AndroidViewViewGONETextView54AndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView55, vmThreadNum);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmPersonName1);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmType);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener is created once in the constructor and holds this binding plus its source id.
     */
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback123;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when the listener was built. mVm is read at click time, so
        // whichever vm is current gets the call, and with no vm the click does nothing.
        switch(sourceId) {
            case 2: {
                // vm.gotoMarkMapList()
                com.ixvivio.community.vm.mark.MarkMapAcVm vm = mVm;
                boolean vmNotNull = (vm != null);
                if (vmNotNull) {

                    vm.gotoMarkMapList();
                }
                break;
            }
            case 3: {
                // vm.gotoUser()
                com.ixvivio.community.vm.mark.MarkMapAcVm vm = mVm;
                boolean vmNotNull = (vm != null);
                if (vmNotNull) {

                    vm.gotoUser();
                }
                break;
            }
            case 4: {
                // vm.wantToGo()
                com.ixvivio.community.vm.mark.MarkMapAcVm vm = mVm;
                boolean vmNotNull = (vm != null);
                if (vmNotNull) {

                    vm.wantToGo();
                }
                break;
            }
            case 5: {
                // vm.viewSpot()
                com.ixvivio.community.vm.mark.MarkMapAcVm vm = mVm;
                boolean vmNotNull = (vm != null);
                if (vmNotNull) {

                    vm.viewSpot();
                }
                break;
            }
            case 1: {
                // vm.jumpToLightWeb()
                com.ixvivio.community.vm.mark.MarkMapAcVm vm = mVm;
                boolean vmNotNull = (vm != null);
                if (vmNotNull) {

                    vm.jumpToLightWeb();
                }
                break;
            }
        }
    }
}
