/*
 * Binds the mark-map-select screen's views to several bound objects: a history list model
 * (vmdata2), a list model (vmdata), a point-select list view model (vm), a map-select view model
 * (vmBase) and the activity (ac). Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads only the values whose bits are set, and registers an observer for each value in a numbered
 * slot. It then pushes text, visibility and refresh state onto its own views and the two included
 * layouts. Slot n passed to updateRegistration comes back as localFieldId n in onFieldChange and
 * sets bit 1<<n, so both numberings must stay in step with the flag mapping at the end of the
 * class.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Keeps the layout in step with its bound objects through a long-based dirty mask. Bits 0-27 are
 * persistent flags, one per observed value or variable. Bits 28 and up are set only in
 * executeBindings' local copy, to record which branch a condition took. The class also receives
 * click callbacks by source id through its Listener implementation.
 */
public class ActivityMarkMapSelectBindingImpl extends ActivityMarkMapSelectBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Describes included layouts by their parent's slot, so mapBindings can inflate them into the
     * binding array; it is filled once in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their fixed slots 23-32 in the binding
     * array, so the base class can hand them out as plain view fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * The mboundView fields are views that have bindings but no id, so they are reachable only
     * through these fields; the constructor takes each one from the binding array at the index in
     * its name.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Its text comes from vmBase.modeCode, while its visibility comes from the
     * locationCanCreate/Ignore result, so two separate blocks in executeBindings write to this one
     * view.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Shows vmBase.locationStr, the same text as textView46, and is visible only while
     * vmBase.modeCode is 0.
     */
    @NonNull
    private final com.ixvivio.community.view.EllipsizingTextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    /**
     * mCallback121 has source id 1 and is given to include1's onclick; mCallback122 has source id
     * 2 and is set on tvCreate. Both end in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    // listeners
    private androidx.databinding.InverseBindingListener tvSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the search box's text changes and copies that text back into vm.searchTxt.
        // This is the write half of a two-way binding; the read half is the setText call at the
        // end of executeBindings.
        @Override
        public void onChange() {
            // Inverse of vm.searchTxt
            //         is vm.getSearchTxt().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSearch);
            // localize variables for thread safety
            // vm.getSearchTxt()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmGetSearchTxt = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getSearchTxt() != null
            boolean vmGetSearchTxtJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.mark.MarkPointSelectListVm vm = mVm;


            // mVm is copied into a local and null-checked at each level, so text typed before a
            // view model is bound, or while getSearchTxt returns null, is dropped without error.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGetSearchTxt = vm.getSearchTxt();

                vmGetSearchTxtJavaLangObjectNull = (vmGetSearchTxt) != (null);
                if (vmGetSearchTxtJavaLangObjectNull) {




                    // LiveData.setValue has to run on the main thread, which holds here because
                    // the text watcher fires on it. The new value reaches the LiveData observer in
                    // slot 16, which sets flag 16 and leads to a rebind that sets the same text on
                    // tvSearch again.
                    vmGetSearchTxt.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // 33 is the length of the binding array: slots 0-20 come from the layout's tagged views,
        // 21-22 hold the two included bindings, and 23-32 hold the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The FrameLayout in slot 3 hosts page_list_history_err, whose binding goes to slot 21 and
        // becomes the include field; it is driven by vmdata2.
        sIncludes.setIncludes(3,
            new String[] {"page_list_history_err"},
            new int[] {21},
            new int[] {R.layout.page_list_history_err});
        // The FrameLayout in slot 6 hosts all_list_nobar_err, whose binding goes to slot 22 and
        // becomes include1; it is driven by vmdata.
        sIncludes.setIncludes(6,
            new String[] {"all_list_nobar_err"},
            new int[] {22},
            new int[] {R.layout.all_list_nobar_err});
        // These ids have no expressions, so they get no dirty flags; they only give the base class
        // typed fields such as the map view and the bottom sheet.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backlocation, 23);
        sViewsWithIds.put(R.id.tool_bar, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.home_iv_search, 26);
        sViewsWithIds.put(R.id.cannel_tv, 27);
        sViewsWithIds.put(R.id.map_view, 28);
        sViewsWithIds.put(R.id.bottom_sheet, 29);
        sViewsWithIds.put(R.id.textView41, 30);
        sViewsWithIds.put(R.id.point, 31);
        sViewsWithIds.put(R.id.line, 32);
    }

    /**
     * mapBindings walks the inflated tree once and fills the 33-slot array from the tags, the
     * includes and the id table, then hands it to the private constructor.
     */
    public ActivityMarkMapSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * 21 is the number of observer slots, which matches cases 0-20 in onFieldChange. Each cast
     * below picks a fixed array index, so reordering the array or the base constructor's
     * parameters would put the wrong view into a field.
     */
    private ActivityMarkMapSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (android.widget.ImageView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[26]
            , (com.ixvivio.community.databinding.PageListHistoryErrBinding) bindings[21]
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[32]
            , (com.amap.api.maps.MapView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.drabenix.astronet.util.yyUtil.ClearableEditText) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared so that the views' tag
        // field is free for other code.
        this.coordinatorLayout.setTag(null);
        // Registering both included bindings as contained makes them follow this binding's
        // lifecycle owner and rebind scheduling.
        setContainedBinding(this.include);
        setContainedBinding(this.include1);
        // Each tag-only view is taken from its array slot and its lookup tag is cleared in the
        // same step.
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.ixvivio.community.view.EllipsizingTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvList.setTag(null);
        this.rvList2.setTag(null);
        this.shapeableImageView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.swipeRefreshLayout2.setTag(null);
        this.textView43.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.textView46.setTag(null);
        this.textView47.setTag(null);
        this.tvCanCreate.setTag(null);
        this.tvCreate.setTag(null);
        this.tvSearch.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it later.
        setRootTag(root);
        // listeners
        mCallback122 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before invalidateAll, because the first executeBindings pass
        // attaches them to include1 and tvCreate.
        mCallback121 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Forces the first full pass: only bit 27 ends up set, and every block in executeBindings
        // also tests that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 27, because every section of
                // executeBindings checks bit 27 as well as its own bits.
                mDirtyFlags = 0x8000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Included layouts keep their own dirty state, so they are invalidated directly as well as
        // through this binding.
        include.invalidateAll();
        include1.invalidateAll();
        // Only schedules a pass; no view is changed until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters and observers use when writing
            // them, so a concurrent bit set is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, because their bindings
        // are run from this class's executeBindings.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false instead of throwing, so a caller can try this binding
        // with ids from other layouts.
        boolean variableSet = true;
        if (BR.vmdata2 == variableId) {
            setVmdata2((com.ixvivio.community.vm.base.BaseListHisModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.mark.MarkPointSelectListVm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.mark.MarkMapSelectActivity) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else if (BR.vmBase == variableId) {
            setVmBase((com.ixvivio.community.vm.mark.MarkMapSelectAcVm) variable);
        }
        else if (BR.vm2 == variableId) {
            setVm2((com.ixvivio.community.vm.mark.MarkPointSelectSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            // True means the id was recognised and its setter ran, even if the value passed was
            // null.
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its variable bit under the lock, notifies observers of
     * the property and requests a rebind. For setVmdata2 the bit is 0x200000 (flag 21), which is
     * part of masks such as 0x8200809 and so re-reads every value that comes from vmdata2.
     */
    public void setVmdata2(@Nullable com.ixvivio.community.vm.base.BaseListHisModel Vmdata2) {
        this.mVmdata2 = Vmdata2;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.vmdata2);
        super.requestRebind();
    }
    /**
     * Flag 22 (0x400000) makes the next pass re-read every vm value: status, isSearch, searchTxt,
     * searchMode and list.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.mark.MarkPointSelectListVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Flag 23 has no test in executeBindings; ac is read only when the create button is clicked,
     * so this rebind refreshes nothing on screen.
     */
    public void setAc(@Nullable com.ixvivio.community.activity.mark.MarkMapSelectActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }
    /**
     * Flag 24 (0x1000000) selects vmdata.status, vmdata.statusMore and the include1.setStatus
     * call.
     */
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }
    /**
     * Flag 25 (0x2000000) is the 0x2000000 part of every 0xa… mask, so a new vmBase refreshes all
     * map-point texts and visibilities.
     */
    public void setVmBase(@Nullable com.ixvivio.community.vm.mark.MarkMapSelectAcVm VmBase) {
        this.mVmBase = VmBase;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.vmBase);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so a new value
     * changes nothing on screen until some other change triggers a pass.
     */
    public void setVm2(@Nullable com.ixvivio.community.vm.mark.MarkPointSelectSearchVm Vm2) {
        this.mVm2 = Vm2;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both included layouts too, so their LiveData observers
        // are attached together with this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration during executeBindings. Each
        // case casts to the type that was registered in that slot, so changing a slot number in
        // one place without the other would cause a ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeVmdata2StatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmdataStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MpSearchTypesEntity>) object, fieldId);
            case 3 :
                return onChangeVmdata2Status((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmIsSearch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeInclude1((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 7 :
                return onChangeVmBaseLocationCanCreateIgnore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmBaseLocationCanCreate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmBaseLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmBaseModeCode((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeVmdata2PageEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmBaseImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmBaseWantNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmBaseDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmBaseTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmSearchTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeInclude((com.ixvivio.community.databinding.PageListHistoryErrBinding) object, fieldId);
            case 18 :
                return onChangeVmSearchMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeVmdataStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeVmBaseWorkNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmdata2StatusMore(androidx.databinding.ObservableInt Vmdata2StatusMore, int fieldId) {
        // Only whole-object notifications (BR._all) mark the value dirty. Notifications for a
        // single property id return false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatus(androidx.databinding.ObservableInt VmdataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MpSearchTypesEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdata2Status(androidx.databinding.ObservableInt Vmdata2Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSearch(androidx.databinding.ObservableBoolean VmIsSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets flag 6, but no executeBindings mask includes 0x40, so a change in include1
     * reports true without refreshing any view here.
     */
    private boolean onChangeInclude1(com.ixvivio.community.databinding.AllListNobarErrBinding include1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseLocationCanCreateIgnore(androidx.databinding.ObservableBoolean VmBaseLocationCanCreateIgnore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseLocationCanCreate(androidx.databinding.ObservableBoolean VmBaseLocationCanCreate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseLocationStr(androidx.databinding.ObservableField<java.lang.String> VmBaseLocationStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseModeCode(androidx.databinding.ObservableInt VmBaseModeCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdata2PageEmpty(androidx.databinding.ObservableBoolean Vmdata2PageEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseImageUrl(androidx.databinding.ObservableField<java.lang.String> VmBaseImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseWantNoTxt(androidx.databinding.ObservableField<java.lang.String> VmBaseWantNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseDistance(androidx.databinding.ObservableField<java.lang.String> VmBaseDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseTitle(androidx.databinding.ObservableField<java.lang.String> VmBaseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the only LiveData slot. Its notifications arrive here through
     * updateLiveDataRegistration rather than through an Observable callback.
     */
    private boolean onChangeVmSearchTxt(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvivio.community.databinding.PageListHistoryErrBinding include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchMode(androidx.databinding.ObservableBoolean VmSearchMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmdataStatusMore(androidx.databinding.ObservableInt VmdataStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBaseWorkNoTxt(androidx.databinding.ObservableField<java.lang.String> VmBaseWorkNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Any change that arrives while the
        // views are being updated then sets bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The second mask is cleared too, although no block in this method reads it.
            mDirtyFlags_1 = 0;
        }
        // The variables are copied into locals, so a setter that runs mid-pass cannot mix two
        // different objects into one pass.
        com.ixvivio.community.vm.base.BaseListHisModel vmdata2 = mVmdata2;
        com.ixvivio.community.vm.mark.MarkPointSelectListVm vm = mVm;
        com.ixvivio.community.activity.mark.MarkMapSelectActivity ac = mAc;
        com.ixvivio.community.vm.base.BaseListModel vmdata = mVmdata;
        com.ixvivio.community.vm.mark.MarkMapSelectAcVm vmBase = mVmBase;

        androidx.databinding.ObservableInt vmdata2Status = null;
        int vmdata2StatusGet = 0;
        int vmdata2StatusMoreGet = 0;
        boolean vmdata2StatusIs8 = false;

        // 0x8200809 = bit 27 (invalidate all) | bit 21 (vmdata2) | bit 11 (pageEmpty) | bit 3
        // (status) | bit 0 (statusMore). A change to any of these enters this section.
        if ((dirtyFlags & 0x8200809L) != 0) {

                if ((dirtyFlags & 0x8200001L) != 0) {
                        androidx.databinding.ObservableInt vmdata2StatusMore = null;

                        if (vmdata2 != null) {
                            // read vmdata2.statusMore
                            vmdata2StatusMore = vmdata2.getStatusMore();
                        }
                        // The registration is redone even when the value is null, so when vmdata2
                        // is replaced the old ObservableInt's observer in slot 0 is replaced too.
                        updateRegistration(0, vmdata2StatusMore);


                        if (vmdata2StatusMore != null) {
                            // read vmdata2.statusMore.get()
                            vmdata2StatusMoreGet = vmdata2StatusMore.get();
                        }
                }
                if ((dirtyFlags & 0x8200808L) != 0) {

                        if (vmdata2 != null) {
                            // read vmdata2.status
                            vmdata2Status = vmdata2.getStatus();
                        }
                        updateRegistration(3, vmdata2Status);


                        if (vmdata2Status != null) {
                            // read vmdata2.status.get()
                            vmdata2StatusGet = vmdata2Status.get();
                        }


                        // read vmdata2.status.get() == 8
                        vmdata2StatusIs8 = (vmdata2StatusGet) == (8);
                    // The branch result is stored in local bits: bit 49 (0x2000000000000) for
                    // status == 8 and bit 48 (0x1000000000000) otherwise. Bit 48 controls whether
                    // pageEmpty is read at all further down.
                    if((dirtyFlags & 0x8200808L) != 0) {
                        if(vmdata2StatusIs8) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                }
        }

        java.lang.String vmSearchTxtGetValue = null;
        boolean vmStatusIs0 = false;
        int vmIsSearchVisibility = 0;
        int vmIsSearchGoneVisibility = 0;
        int vmSearchModeVisibility = 0;

        // 0x8450030 covers bit 27, bit 22 (vm), bit 18 (searchMode), bit 16 (searchTxt), bit 5
        // (isSearch) and bit 4 (status). vm.list is not included because it is read only later,
        // under derived bit 34.
        if ((dirtyFlags & 0x8450030L) != 0) {

                if ((dirtyFlags & 0x8400010L) != 0) {
                        androidx.databinding.ObservableInt vmStatus = null;
                        int vmStatusGet = 0;

                        if (vm != null) {
                            // read vm.status
                            vmStatus = vm.getStatus();
                        }
                        // With no vm or no status object, vmStatusGet stays 0, so vmStatusIs0 is
                        // true and rvList2's shimmer is turned on.
                        updateRegistration(4, vmStatus);


                        if (vmStatus != null) {
                            // read vm.status.get()
                            vmStatusGet = vmStatus.get();
                        }


                        // read vm.status.get() == 0
                        vmStatusIs0 = (vmStatusGet) == (0);
                }
                // isSearch drives two opposite visibilities: mboundView3 (history include) is
                // shown while searching and mboundView6 (list include) while not, so exactly one
                // of the two frames is visible.
                if ((dirtyFlags & 0x8400020L) != 0) {
                        androidx.databinding.ObservableBoolean vmIsSearch = null;
                        boolean vmIsSearchValue = false;

                        if (vm != null) {
                            // read vm.isSearch
                            vmIsSearch = vm.isSearch();
                        }
                        updateRegistration(5, vmIsSearch);


                        if (vmIsSearch != null) {
                            // read vm.isSearch.get()
                            vmIsSearchValue = vmIsSearch.get();
                        }
                    // Bits 51/59 (true) or 50/58 (false) only record the branch taken; the
                    // visibilities themselves are computed just below.
                    if((dirtyFlags & 0x8400020L) != 0) {
                        if(vmIsSearchValue) {
                                dirtyFlags |= 0x8000000000000L;
                                dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                                dirtyFlags |= 0x400000000000000L;
                        }
                    }


                    // read vm.isSearch.get() ? View.VISIBLE : View.GONE
                    vmIsSearchVisibility = (vmIsSearchValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read vm.isSearch.get() ? View.GONE : View.VISIBLE
                    vmIsSearchGoneVisibility = (vmIsSearchValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                if ((dirtyFlags & 0x8410000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchTxt = null;

                        if (vm != null) {
                            // read vm.searchTxt
                            vmSearchTxt = vm.getSearchTxt();
                        }
                        // LiveData is watched only while a lifecycle owner is set on the binding.
                        // Without one, vm.searchTxt is read once per pass but later changes to it
                        // do not mark flag 16.
                        updateLiveDataRegistration(16, vmSearchTxt);


                        if (vmSearchTxt != null) {
                            // read vm.searchTxt.getValue()
                            vmSearchTxtGetValue = vmSearchTxt.getValue();
                        }
                }
                // searchMode controls only mboundView2's visibility; a null vm or null observable
                // reads as false and gives GONE.
                if ((dirtyFlags & 0x8440000L) != 0) {
                        androidx.databinding.ObservableBoolean vmSearchMode = null;
                        boolean vmSearchModeGet = false;

                        if (vm != null) {
                            // read vm.searchMode
                            vmSearchMode = vm.getSearchMode();
                        }
                        updateRegistration(18, vmSearchMode);


                        if (vmSearchMode != null) {
                            // read vm.searchMode.get()
                            vmSearchModeGet = vmSearchMode.get();
                        }
                    if((dirtyFlags & 0x8440000L) != 0) {
                        if(vmSearchModeGet) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }


                    // read vm.searchMode.get() ? View.VISIBLE : View.GONE
                    vmSearchModeVisibility = (vmSearchModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }

        androidx.databinding.ObservableInt vmdataStatus = null;
        int vmdataStatusGet = 0;
        int vmdataStatusMoreGet = 0;
        boolean vmdataStatusIs8 = false;

        // 0x9480006 = bit 27 | bit 24 (vmdata) | bit 22 (vm) | bit 19 (statusMore) | bit 2
        // (vm.list) | bit 1 (status). vm and its list are included because include1's visibility
        // depends on the list size.
        if ((dirtyFlags & 0x9480006L) != 0) {

                // 0x9400006 adds vm and vm.list to vmdata's bits. For example, a change that sets
                // only flag 2 (0x4) still re-reads vmdata.status here, because include1's
                // visibility is worked out again from both values.
                if ((dirtyFlags & 0x9400006L) != 0) {

                        if (vmdata != null) {
                            // read vmdata.status
                            vmdataStatus = vmdata.getStatus();
                        }
                        updateRegistration(1, vmdataStatus);


                        if (vmdataStatus != null) {
                            // read vmdata.status.get()
                            vmdataStatusGet = vmdataStatus.get();
                        }


                        // read vmdata.status.get() == 8
                        vmdataStatusIs8 = (vmdataStatusGet) == (8);
                    // Bit 35 records status == 8. Bit 34 records the other case and makes the
                    // later block read vm.list, because the list only matters when the status is
                    // not 8.
                    if((dirtyFlags & 0x9400006L) != 0) {
                        if(vmdataStatusIs8) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }
                // statusMore has its own flag 19, so a paging change refreshes only
                // swipeRefreshLayout2's load-more state without recomputing include1.
                if ((dirtyFlags & 0x9080000L) != 0) {
                        androidx.databinding.ObservableInt vmdataStatusMore = null;

                        if (vmdata != null) {
                            // read vmdata.statusMore
                            vmdataStatusMore = vmdata.getStatusMore();
                        }
                        updateRegistration(19, vmdataStatusMore);


                        if (vmdataStatusMore != null) {
                            // read vmdata.statusMore.get()
                            vmdataStatusMoreGet = vmdataStatusMore.get();
                        }
                }
        }

        boolean vmBaseLocationCanCreateGet = false;
        java.lang.String tvCreateText = null;
        java.lang.String tvCanCreateText = null;
        java.lang.String mboundView20Text = null;
        java.lang.String vmBaseLocationStrGet = null;
        int vmBaseModeIs1Visibility = 0;
        int vmBaseModeIs0Visibility = 0;
        java.lang.String vmBaseImageUrlGet = null;
        java.lang.String vmBaseWantNoTxtGet = null;
        java.lang.String vmBaseDistanceGet = null;
        int vmBaseDistanceVisibility = 0;
        java.lang.String vmBaseTitleGet = null;
        java.lang.String vmBaseWorkNoTxtGet = null;

        // 0xa10f780 is bit 27, bit 25 (vmBase) and vmBase's observable flags 7-10, 12-15 and 20.
        // Flag 11 (0x800) is left out because pageEmpty belongs to vmdata2.
        if ((dirtyFlags & 0xa10f780L) != 0) {

                // 0xa000180 includes flag 7 (locationCanCreateIgnore) as well as flag 8, because
                // the combined visibility further down also needs this value when only the ignore
                // flag changes.
                if ((dirtyFlags & 0xa000180L) != 0) {
                        androidx.databinding.ObservableBoolean vmBaseLocationCanCreate = null;

                        if (vmBase != null) {
                            // read vmBase.locationCanCreate
                            vmBaseLocationCanCreate = vmBase.getLocationCanCreate();
                        }
                        updateRegistration(8, vmBaseLocationCanCreate);


                        if (vmBaseLocationCanCreate != null) {
                            // read vmBase.locationCanCreate.get()
                            vmBaseLocationCanCreateGet = vmBaseLocationCanCreate.get();
                        }
                    // The texts depend only on locationCanCreate (flag 8), so a change to the
                    // ignore flag alone (0x80) leaves tvCreate and tvCanCreate as they are.
                    if((dirtyFlags & 0xa000100L) != 0) {
                        if(vmBaseLocationCanCreateGet) {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                    // Bit 54 (0x40000000000000) is set only when locationCanCreate is false. That
                    // is the one case in which locationCanCreateIgnore is read, since a true value
                    // already decides the result.
                    if((dirtyFlags & 0xa000180L) != 0) {
                        if(vmBaseLocationCanCreateGet) {
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    // With a null vmBase the value reads as false, so both views get the "_ignore"
                    // style strings: com_stargazing_create_ignore on tvCreate and
                    // com_star_spot_had_nearby_ignore on tvCanCreate.
                    if ((dirtyFlags & 0xa000100L) != 0) {

                            // read vmBase.locationCanCreate.get() ? R.string.com_stargazing_create : R.string.com_stargazing_create_ignore
                            tvCreateText = (vmBaseLocationCanCreateGet) ? (tvCreate.getResources().getString(R.string.com_stargazing_create)) : (tvCreate.getResources().getString(R.string.com_stargazing_create_ignore));
                            // read vmBase.locationCanCreate.get() ? R.string.com_spot_star_first : R.string.com_star_spot_had_nearby_ignore
                            tvCanCreateText = tvCanCreate.getResources().getString((vmBaseLocationCanCreateGet) ? (R.string.com_spot_star_first) : (R.string.com_star_spot_had_nearby_ignore));
                    }
                }
                // Only the text of mboundView9 and textView46 depends on this; a null string is
                // passed straight on to setText.
                if ((dirtyFlags & 0xa000200L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmBaseLocationStr = null;

                        if (vmBase != null) {
                            // read vmBase.locationStr
                            vmBaseLocationStr = vmBase.getLocationStr();
                        }
                        updateRegistration(9, vmBaseLocationStr);


                        if (vmBaseLocationStr != null) {
                            // read vmBase.locationStr.get()
                            vmBaseLocationStrGet = vmBaseLocationStr.get();
                        }
                }
                // modeCode is compared with both 1 and 0. For 1, mboundView10 is VISIBLE,
                // mboundView9 is GONE and mboundView20 gets com_star_spot_had_esit. For 0 the two
                // visibilities swap and the text is com_star_spot_had_nearby. For any other value,
                // such as 2, both views are GONE and the text is the nearby one.
                if ((dirtyFlags & 0xa000400L) != 0) {
                        androidx.databinding.ObservableInt vmBaseModeCode = null;
                        int vmBaseModeCodeGet = 0;

                        if (vmBase != null) {
                            // read vmBase.modeCode
                            vmBaseModeCode = vmBase.getModeCode();
                        }
                        updateRegistration(10, vmBaseModeCode);


                        if (vmBaseModeCode != null) {
                            // read vmBase.modeCode.get()
                            vmBaseModeCodeGet = vmBaseModeCode.get();
                        }


                        // read vmBase.modeCode.get() == 1
                        boolean vmBaseModeCodeIs1 = (vmBaseModeCodeGet) == (1);
                        // read vmBase.modeCode.get() == 0
                        boolean vmBaseModeCodeIs0 = (vmBaseModeCodeGet) == (0);
                    // Bits 45/63 and 44/62 record the == 1 branch, and bits 29/28 the == 0 branch;
                    // they are not tested again in this pass.
                    if((dirtyFlags & 0xa000400L) != 0) {
                        if(vmBaseModeCodeIs1) {
                                dirtyFlags |= 0x200000000000L;
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                    if((dirtyFlags & 0xa000400L) != 0) {
                        if(vmBaseModeCodeIs0) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read vmBase.modeCode.get() == 1 ? R.string.com_star_spot_had_esit : R.string.com_star_spot_had_nearby
                    mboundView20Text = (vmBaseModeCodeIs1) ? (mboundView20.getResources().getString(R.string.com_star_spot_had_esit)) : (mboundView20.getResources().getString(R.string.com_star_spot_had_nearby));
                    // read vmBase.modeCode.get() == 1 ? View.VISIBLE : View.GONE
                    vmBaseModeIs1Visibility = (vmBaseModeCodeIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read vmBase.modeCode.get() == 0 ? View.VISIBLE : View.GONE
                    vmBaseModeIs0Visibility = (vmBaseModeCodeIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // The URL is handed to a custom adapter on shapeableImageView even when it is
                // null; this code does not check the value.
                if ((dirtyFlags & 0xa001000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmBaseImageUrl = null;

                        if (vmBase != null) {
                            // read vmBase.imageUrl
                            vmBaseImageUrl = vmBase.getImageUrl();
                        }
                        updateRegistration(12, vmBaseImageUrl);


                        if (vmBaseImageUrl != null) {
                            // read vmBase.imageUrl.get()
                            vmBaseImageUrlGet = vmBaseImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0xa002000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmBaseWantNoTxt = null;

                        if (vmBase != null) {
                            // read vmBase.wantNoTxt
                            vmBaseWantNoTxt = vmBase.getWantNoTxt();
                        }
                        updateRegistration(13, vmBaseWantNoTxt);


                        if (vmBaseWantNoTxt != null) {
                            // read vmBase.wantNoTxt.get()
                            vmBaseWantNoTxtGet = vmBaseWantNoTxt.get();
                        }
                }
                // distance doubles as the visibility switch for textView47. For example, "1.2km"
                // gives length 4 and VISIBLE, while "" or null both give length 0 and GONE.
                if ((dirtyFlags & 0xa004000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmBaseDistance = null;

                        if (vmBase != null) {
                            // read vmBase.distance
                            vmBaseDistance = vmBase.getDistance();
                        }
                        updateRegistration(14, vmBaseDistance);


                        if (vmBaseDistance != null) {
                            // read vmBase.distance.get()
                            vmBaseDistanceGet = vmBaseDistance.get();
                        }


                        // read vmBase.distance.get().length() == 0
                        boolean vmBaseDistanceEmpty = ((vmBaseDistanceGet) != (null) ? (vmBaseDistanceGet.length()) : 0) == (0);
                    // Bit 31 (0x80000000) records an empty distance and bit 30 (0x40000000) a
                    // non-empty one.
                    if((dirtyFlags & 0xa004000L) != 0) {
                        if(vmBaseDistanceEmpty) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read vmBase.distance.get().length() == 0 ? View.GONE : View.VISIBLE
                    vmBaseDistanceVisibility = (vmBaseDistanceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                // title, wantNoTxt and workNoTxt each go unchanged into one TextView: textView43,
                // textView44 and textView45.
                if ((dirtyFlags & 0xa008000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmBaseTitle = null;

                        if (vmBase != null) {
                            // read vmBase.title
                            vmBaseTitle = vmBase.getTitle();
                        }
                        updateRegistration(15, vmBaseTitle);


                        if (vmBaseTitle != null) {
                            // read vmBase.title.get()
                            vmBaseTitleGet = vmBaseTitle.get();
                        }
                }
                // workNoTxt uses slot 20, the last observer slot, which matches the 21 passed to
                // the base constructor.
                if ((dirtyFlags & 0xa100000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmBaseWorkNoTxt = null;

                        if (vmBase != null) {
                            // read vmBase.workNoTxt
                            vmBaseWorkNoTxt = vmBase.getWorkNoTxt();
                        }
                        updateRegistration(20, vmBaseWorkNoTxt);


                        if (vmBaseWorkNoTxt != null) {
                            // read vmBase.workNoTxt.get()
                            vmBaseWorkNoTxtGet = vmBaseWorkNoTxt.get();
                        }
                }
        }

        // pageEmpty is read and registered only on the status != 8 branch. With status 8 the
        // history include is shown anyway, so pageEmpty cannot change the outcome.
        boolean vmdata2PageEmptyValue = false;
        // flag 48: vmdata2.status.get() != 8
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                androidx.databinding.ObservableBoolean vmdata2PageEmpty = null;

                    if (vmdata2 != null) {
                        // read vmdata2.pageEmpty
                        vmdata2PageEmpty = vmdata2.getPageEmpty();
                    }
                    updateRegistration(11, vmdata2PageEmpty);


                    if (vmdata2PageEmpty != null) {
                        // read vmdata2.pageEmpty.get()
                        vmdata2PageEmptyValue = vmdata2PageEmpty.get();
                    }
                if((dirtyFlags & 0x1000000000000L) != 0) {
                    if(vmdata2PageEmptyValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
        }

        // vm.list is read only while vmdata.status is not 8. A null list counts as size 0, so a
        // missing vm also counts as an empty list.
        boolean vmListEmpty = false;
        // flag 34: vmdata.status.get() != 8
        if ((dirtyFlags & 0x400000000L) != 0) {
                androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.MpSearchTypesEntity> vmList = null;

                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getList();
                    }
                    // The list is registered in slot 2 but its size is not stored, so only
                    // whole-object notifications (BR._all) trigger a recheck; other notification
                    // ids return false in onFieldChange.
                    updateRegistration(2, vmList);


                    // read vm.list.size() == 0
                    vmListEmpty = ((vmList) != (null) ? (vmList.size()) : 0) == (0);
                if((dirtyFlags & 0x400000000L) != 0) {
                    if(vmListEmpty) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
        }

        // This block runs only on bit 54, which means locationCanCreate is false. When it is true,
        // the ignore value stays false and is never read.
        boolean vmBaseLocationCanCreateIgnoreGet = false;
        // flag 54: !vmBase.locationCanCreate.get()
        if ((dirtyFlags & 0x40000000000000L) != 0) {
                androidx.databinding.ObservableBoolean vmBaseLocationCanCreateIgnore = null;

                if (vmBase != null) {
                    // read vmBase.locationCanCreateIgnore
                    vmBaseLocationCanCreateIgnore = vmBase.getLocationCanCreateIgnore();
                }
                updateRegistration(7, vmBaseLocationCanCreateIgnore);


                if (vmBaseLocationCanCreateIgnore != null) {
                    // read vmBase.locationCanCreateIgnore.get()
                    vmBaseLocationCanCreateIgnoreGet = vmBaseLocationCanCreateIgnore.get();
                }
        }

        // Computes the shared "can create or ignore" result that the creation panel and the
        // nearby-spot message both use.
        int mboundView17Visibility = 0;
        int mboundView20CanCreateVisibility = 0;
        if ((dirtyFlags & 0xa000180L) != 0) {

                // read vmBase.locationCanCreate.get() ? true : vmBase.locationCanCreateIgnore.get()
                boolean canCreateOrIgnore = (vmBaseLocationCanCreateGet) ? (true) : (vmBaseLocationCanCreateIgnoreGet);
            if((dirtyFlags & 0xa000180L) != 0) {
                if(canCreateOrIgnore) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }


            // The two views are always given opposite states: when either flag is true,
            // mboundView17 shows and mboundView20 hides; when both are false, the reverse happens.
            mboundView17Visibility = (canCreateOrIgnore) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            mboundView20CanCreateVisibility = (canCreateOrIgnore) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // status == 7 is tested only when bit 39 says vm.list is empty, because an empty list is
        // the only case in which it decides include1's visibility.
        boolean vmdataStatusIs7 = false;
        // flag 39: vm.list is empty
        if ((dirtyFlags & 0x8000000000L) != 0) {

                if (vmdata != null) {
                    // read vmdata.status
                    vmdataStatus = vmdata.getStatus();
                }
                // This uses slot 1 again, the same slot as the earlier read of vmdata.status, so
                // one observer covers both reads.
                updateRegistration(1, vmdataStatus);


                if (vmdataStatus != null) {
                    // read vmdata.status.get()
                    vmdataStatusGet = vmdataStatus.get();
                }


                // read vmdata.status.get() == 7
                vmdataStatusIs7 = (vmdataStatusGet) == (7);
        }

        // The same short-circuit applies on the vmdata2 side: status == 7 is read only after
        // pageEmpty has been seen as true (bit 37).
        boolean vmdata2StatusIs7 = false;
        // flag 37: vmdata2.pageEmpty is true
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (vmdata2 != null) {
                    // read vmdata2.status
                    vmdata2Status = vmdata2.getStatus();
                }
                updateRegistration(3, vmdata2Status);


                if (vmdata2Status != null) {
                    // read vmdata2.status.get()
                    vmdata2StatusGet = vmdata2Status.get();
                }


                // read vmdata2.status.get() == 7
                vmdata2StatusIs7 = (vmdata2StatusGet) == (7);
        }

        // read vmdata2.pageEmpty.get() ? vmdata2.status.get() == 7 : false
        boolean vmdata2PageEmptyAndStatusIs7 = ((dirtyFlags & 0x1000000000000L) != 0) && vmdata2PageEmptyValue && vmdata2StatusIs7;
        // read vm.list.size() == 0 ? vmdata.status.get() == 7 : false
        boolean vmListEmptyAndStatusIs7 = ((dirtyFlags & 0x400000000L) != 0) && vmListEmpty && vmdataStatusIs7;

        // include1 is VISIBLE when vmdata.status is 8, or when vm.list is empty and vmdata.status
        // is 7. For example, status 7 with three items gives GONE, while status 7 with an empty or
        // null list gives VISIBLE.
        int include1Visibility = 0;
        if ((dirtyFlags & 0x9400006L) != 0) {

                // read vmdata.status.get() == 8 ? true : (vm.list.size() == 0 ? vmdata.status.get() == 7 : false)
                boolean showInclude1 = (vmdataStatusIs8) ? (true) : (vmListEmptyAndStatusIs7);
            if((dirtyFlags & 0x9400006L) != 0) {
                if(showInclude1) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }


            include1Visibility = (showInclude1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // include is VISIBLE when vmdata2.status is 8, or when pageEmpty is true and the status is
        // 7. Status 7 with pageEmpty false gives GONE.
        int includeVisibility = 0;
        if ((dirtyFlags & 0x8200808L) != 0) {

                // read vmdata2.status.get() == 8 ? true : (vmdata2.pageEmpty.get() ? vmdata2.status.get() == 7 : false)
                boolean showInclude = (vmdata2StatusIs8) ? (true) : (vmdata2PageEmptyAndStatusIs7);
            if((dirtyFlags & 0x8200808L) != 0) {
                if(showInclude) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }


            includeVisibility = (showInclude) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // batch finished
        if ((dirtyFlags & 0x8200808L) != 0) {
            // api target 1

            this.include.getRoot().setVisibility(includeVisibility);
        }
        // A new vmdata2 is handed on to the history include only when the vmdata2 variable changes
        // or everything is invalidated, not when one of its fields changes.
        if ((dirtyFlags & 0x8200000L) != 0) {
            // api target 1

            this.include.setVm(vmdata2);
        }
        if ((dirtyFlags & 0x9400006L) != 0) {
            // api target 1

            this.include1.getRoot().setVisibility(include1Visibility);
        }
        // Runs only on a full invalidation (bit 27). It wires listeners and one-time view settings
        // that do not depend on any variable, so later passes do not attach them again.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // api target 1

            this.include1.setOnclick(mCallback121);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList2, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout2, true);
            this.tvCreate.setOnClickListener(mCallback122);
            // Only the final listener is passed; it is what fires tvSearchandroidTextAttrChanged,
            // so removing this call would stop typed text from reaching vm.searchTxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSearchandroidTextAttrChanged);
        }
        // 0x9000000 = bit 27 | bit 24. include1 gets the whole vmdata object, not just its status
        // value.
        if ((0x9000000L & dirtyFlags) != 0) {
            // api target 1

            this.include1.setStatus(vmdata);
        }
        // mboundView20's text is set here from modeCode, while its visibility is set in the next
        // block from the creation flags.
        if ((dirtyFlags & 0xa000400L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(vmBaseModeIs1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, mboundView20Text);
            this.mboundView9.setVisibility(vmBaseModeIs0Visibility);
        }
        // The two visibilities computed from canCreateOrIgnore are always applied together, so the
        // panel and the message never show at once.
        if ((dirtyFlags & 0xa000180L) != 0) {
            // api target 1

            this.mboundView17.setVisibility(mboundView17Visibility);
            this.mboundView20.setVisibility(mboundView20CanCreateVisibility);
        }
        // Only searchMode affects mboundView2; isSearch controls the frames below it instead.
        if ((dirtyFlags & 0x8440000L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(vmSearchModeVisibility);
        }
        // mboundView3 and mboundView6 are always given opposite visibilities from the same
        // isSearch value.
        if ((dirtyFlags & 0x8400020L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(vmIsSearchVisibility);
            this.mboundView6.setVisibility(vmIsSearchGoneVisibility);
        }
        // The same location string goes to both TextViews, so a null locationStr clears both.
        if ((dirtyFlags & 0xa000200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmBaseLocationStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, vmBaseLocationStrGet);
        }
        // The shimmer state is passed as a boolean computed from vm.status == 0, so any other
        // status turns it off.
        if ((dirtyFlags & 0x8400010L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.shimmerEnable(this.rvList2, vmStatusIs0);
        }
        // The image is loaded through the project's custom adapter every time flag 12, flag 25 or
        // bit 27 is set.
        if ((dirtyFlags & 0xa001000L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.shapeableImageView, vmBaseImageUrlGet);
        }
        if ((dirtyFlags & 0x8200008L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmdata2StatusGet);
        }
        // Load-more state for the history list comes from vmdata2.statusMore, read under flag 0
        // only.
        if ((dirtyFlags & 0x8200001L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmdata2StatusMoreGet);
        }
        // 0x9000002 = bit 27 | bit 24 | bit 1. A change that sets only vm.list recomputes include1
        // but does not set this refresh state again.
        if ((dirtyFlags & 0x9000002L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_refresh_state(this.swipeRefreshLayout2, vmdataStatusGet);
        }
        // Load-more state for the second list comes from vmdata.statusMore, read under flag 19
        // only.
        if ((dirtyFlags & 0x9080000L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout2, vmdataStatusMoreGet);
        }
        if ((dirtyFlags & 0xa008000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, vmBaseTitleGet);
        }
        if ((dirtyFlags & 0xa002000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, vmBaseWantNoTxtGet);
        }
        if ((dirtyFlags & 0xa100000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, vmBaseWorkNoTxtGet);
        }
        // textView47's text and visibility come from the same distance value in one pass, so the
        // view never shows stale text after it becomes visible.
        if ((dirtyFlags & 0xa004000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, vmBaseDistanceGet);
            this.textView47.setVisibility(vmBaseDistanceVisibility);
        }
        if ((dirtyFlags & 0xa000100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCanCreate, tvCanCreateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreate, tvCreateText);
        }
        // This is the read half of the two-way search binding. It runs after every change to
        // searchTxt, including changes that came from tvSearch itself through the inverse
        // listener.
        if ((dirtyFlags & 0x8410000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, vmSearchTxtGetValue);
        }
        // The included layouts run their own pending bindings last, so they see the vm and status
        // objects set on them earlier in this pass.
        executeBindingsOn(this.include);
        executeBindingsOn(this.include1);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when each callback was created: 2 for tvCreate and 1 for
        // include1's onclick.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ac
                com.ixvivio.community.activity.mark.MarkMapSelectActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // The activity field is copied and null-checked first, so a click before
                    // setAc, or after it was set to null, does nothing.
                    ac.createSpot();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.ixvivio.community.vm.mark.MarkPointSelectListVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Runs the view model's first load with false when include1's view is clicked;
                    // nothing happens if no vm is bound.
                    vm.firstLoading(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): vmdata2.statusMore
            flag 1 (0x2L): vmdata.status
            flag 2 (0x4L): vm.list
            flag 3 (0x8L): vmdata2.status
            flag 4 (0x10L): vm.status
            flag 5 (0x20L): vm.isSearch
            flag 6 (0x40L): include1
            flag 7 (0x80L): vmBase.locationCanCreateIgnore
            flag 8 (0x100L): vmBase.locationCanCreate
            flag 9 (0x200L): vmBase.locationStr
            flag 10 (0x400L): vmBase.modeCode
            flag 11 (0x800L): vmdata2.pageEmpty
            flag 12 (0x1000L): vmBase.imageUrl
            flag 13 (0x2000L): vmBase.wantNoTxt
            flag 14 (0x4000L): vmBase.distance
            flag 15 (0x8000L): vmBase.title
            flag 16 (0x10000L): vm.searchTxt
            flag 17 (0x20000L): include
            flag 18 (0x40000L): vm.searchMode
            flag 19 (0x80000L): vmdata.statusMore
            flag 20 (0x100000L): vmBase.workNoTxt
            flag 21 (0x200000L): vmdata2
            flag 22 (0x400000L): vm
            flag 23 (0x800000L): ac
            flag 24 (0x1000000L): vmdata
            flag 25 (0x2000000L): vmBase
            flag 26 (0x4000000L): vm2
            flag 27 (0x8000000L): invalidate all
    flag mapping end*/
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;

}
