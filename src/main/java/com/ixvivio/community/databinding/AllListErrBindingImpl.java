/*
 * Binds a TodayHighlightNewVM's observables to the views of layout all_list_err. A text is shown
 * when the list size plus a refresh count is zero, an icon and a text switch on a worker-not-found
 * flag, and two texts trade visibility on status equal to 10. Tapping imageView16 finishes the
 * bound activity. Setters and observable callbacks mark bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes and clears the bits, rereads
 * only the covered properties, re-registers those observables and updates the views.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;

/**
 * Serves as the click-callback listener, so mCallback205 routes imageView16 taps back into
 * _internalCallbackOnClick.
 */
public class AllListErrBindingImpl extends AllListErrBinding  implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views reached only by id.
     * All views come from binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView5 follows status equal to 10 and mboundView2 follows workerNotFound. Neither is a
     * public field of AllListErrBinding.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Made once with source id 1 and attached only on a full invalidate (bit 0x100). The same
     * instance stays on imageView16 across partial rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback205;

    /**
     * mapBindings gathers the 7 tagged views under root into an array indexed 0 to 6 for the
     * private constructor.
     */
    public AllListErrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is emptyLin, 1 is imageView16, 3 is imageView2, 4 is textView13 and 6 is
     * noLoginThree. Indexes 2 and 5 are kept here. The 5 passed up is the observable slot count,
     * matching ids 0 to 4 in onFieldChange.
     */
    private AllListErrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the marker tags mapBindings relied on, leaving each view's tag null.
        this.emptyLin.setTag(null);
        this.imageView16.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.noLoginThree.setTag(null);
        this.textView13.setTag(null);
        // Associates root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback205 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback205 is created, so the first pass has a listener to attach.
        invalidateAll();
    }

    /**
     * Overwrites instead of ORing, which replaces the all-ones start value. Bit 0x100 is inside
     * every mask in executeBindings, so it alone recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts, even 0x80 for ac, which no view depends on.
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
     * Returns false for ids this layout lacks, so generic callers can probe. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onclick == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.TodayHighlightNewVM) variable);
        }
        else if (BR.ac == variableId) {
            setAc((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores before flagging, so the pass that sees 0x20 reads the new listener. 0x20 is used only
     * by mask 0x120, which rebinds the click handler on noLoginThree.
     */
    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in all four view-model masks, so a new view model has every property reread and
     * every observable registration moved to it.
     */
    @Override
    public void setStatus(@Nullable com.ixvivio.community.vm.TodayHighlightNewVM Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    /**
     * No branch in executeBindings tests 0x80. The activity matters only when imageView16 is
     * clicked.
     */
    @Override
    public void setAc(@Nullable androidx.appcompat.app.AppCompatActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * Slots match updateRegistration ids: 0 list, 1 workerNotFound, 2 typeString, 3 numRefresh, 4
     * status. A true result asks the base class to rebind, and an unmatched slot yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.CommunityEntity>) object, fieldId);
            case 1 :
                return onChangeStatusWorkerNotFound((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStatusTypeString((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStatusNumRefresh((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeStatusStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all notifications set bit 0x1. The size is reread later in executeBindings.
     */
    private boolean onChangeStatusList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.CommunityEntity> StatusList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is covered by mask 0x142, which updates the icon and the mboundView2 visibility
     * together.
     */
    private boolean onChangeStatusWorkerNotFound(androidx.databinding.ObservableBoolean StatusWorkerNotFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to com_list_str on textView13.
     */
    private boolean onChangeStatusTypeString(androidx.databinding.ObservableInt StatusTypeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares mask 0x149 with the list, since both feed the zero-sum test.
     */
    private boolean onChangeStatusNumRefresh(androidx.databinding.ObservableInt StatusNumRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both status-based visibilities under mask 0x150.
     */
    private boolean onChangeStatusStatus(androidx.databinding.ObservableInt StatusStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are copied and zeroed under the lock first. Anything changed during the pass sets new
     * bits and causes a further pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statusStatusNot10 = false;
        int workerNotFoundDrawable = 0;
        boolean statusStatusIs10 = false;
        int intInitializeEntryElements = 0;
        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.CommunityEntity> statusList = null;
        androidx.databinding.ObservableInt statusNumRefresh = null;
        int statusNumRefreshInt0 = 0;
        int listEmptyVisibility = 0;
        // Fields are read once into locals, so concurrent setters cannot change them mid-pass.
        android.view.View.OnClickListener onclick = mOnclick;
        com.ixvivio.community.vm.TodayHighlightNewVM status = mStatus;
        androidx.appcompat.app.AppCompatActivity ac = mAc;
        int workerNotFoundVisibility = 0;
        boolean booleanStatusWorkerNotFound1 = false;
        androidx.databinding.ObservableBoolean statusWorkerNotFound = null;
        int statusTypeStringInt = 0;
        androidx.databinding.ObservableInt statusTypeString = null;
        int statusStatusInt = 0;
        int statusStatusNot10Visibility = 0;
        androidx.databinding.ObservableInt statusStatus = null;
        int statusStatus10Visibility = 0;
        int listCount = 0;
        boolean listEmpty = false;
        int deleteDrawable = 0;
        int noWifiDrawable = 0;

        // 0x15f combines the view-model masks. A change to only onclick or ac skips every
        // view-model read.
        if ((dirtyFlags & 0x15fL) != 0) {
            if ((dirtyFlags & 0x149L) != 0) {

                    // A null view model leaves every observable null, and they default to 0 or
                    // false. The sum becomes 0 and noLoginThree is shown.
                    if (status != null) {
                        // read status.list
                        statusList = status.getList();
                        // read status.numRefresh
                        statusNumRefresh = status.getNumRefresh();
                    }
                    // Re-aims slots 0 and 3 at the current observables, so their changes arrive at
                    // onFieldChange under those ids.
                    updateRegistration(0, statusList);
                    updateRegistration(3, statusNumRefresh);


                    // read status.list.size()
                    listCount = (statusList) != null ? statusList.size() : 0;
                    // read status.numRefresh.get()
                    statusNumRefreshInt0 = (statusNumRefresh) != null ? statusNumRefresh.get() : 0;
                    // read status.list.size() + status.numRefresh.get()
                    intInitializeEntryElements = listCount + statusNumRefreshInt0;
                    // read status.list.size() + status.numRefresh.get() == 0
                    listEmpty = (intInitializeEntryElements) == (0);
                // For example, 2 items with numRefresh 0 sum to 2, so noLoginThree is GONE. 0
                // items with numRefresh 0 give 0, so it is VISIBLE. 2 items with numRefresh -2
                // also give 0 and show it.
                if((dirtyFlags & 0x149L) != 0) {
                    if(listEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read status.list.size() + status.numRefresh.get() == 0?View.VISIBLE:View.GONE
                    listEmptyVisibility = ((listEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Triggered by workerNotFound (0x2), the view model (0x40) or a full invalidate
            // (0x100).
            if ((dirtyFlags & 0x142L) != 0) {

                    if (status != null) {
                        // read status.workerNotFound
                        statusWorkerNotFound = status.getWorkerNotFound();
                    }
                    updateRegistration(1, statusWorkerNotFound);


                    // read status.workerNotFound.get()
                    booleanStatusWorkerNotFound1 = statusWorkerNotFound != null ? statusWorkerNotFound.get() : false;
                // Exactly one of 0x1000 (delete icon) or 0x800 (no-wifi icon) gets set, and it
                // chooses which drawable id is loaded after the batch.
                if((dirtyFlags & 0x142L) != 0) {
                    if(booleanStatusWorkerNotFound1) {
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                    // read status.workerNotFound.get()?View.VISIBLE:View.GONE
                    workerNotFoundVisibility = ((booleanStatusWorkerNotFound1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Defaults to 0 without a view model, and 0 is still handed to com_list_str.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (status != null) {
                        // read status.typeString
                        statusTypeString = status.getTypeString();
                    }
                    updateRegistration(2, statusTypeString);


                    // read status.typeString.get()
                    statusTypeStringInt = statusTypeString != null ? statusTypeString.get() : 0;
            }
            // A single read of status gives the two complementary booleans.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (status != null) {
                        // read status.status
                        statusStatus = status.getStatus();
                    }
                    updateRegistration(4, statusStatus);


                    // read status.status.get()
                    statusStatusInt = (statusStatus != null) ? statusStatus.get() : 0;


                    // read status.status.get() != 10
                    statusStatusNot10 = (statusStatusInt) != (10);
                    // read status.status.get() == 10
                    statusStatusIs10 = (statusStatusInt) == (10);
                // For example, status 10 gives mboundView5 VISIBLE and textView13 INVISIBLE. Any
                // other value, such as 0 from a null view model, swaps them. INVISIBLE keeps the
                // layout space.
                if((dirtyFlags & 0x150L) != 0) {
                    if(statusStatusNot10) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(statusStatusIs10) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read status.status.get() != 10?View.VISIBLE:View.INVISIBLE
                    statusStatusNot10Visibility = ((statusStatusNot10) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read status.status.get() == 10?View.VISIBLE:View.INVISIBLE
                    statusStatus10Visibility = ((statusStatusIs10) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // read @drawable/ic_work_had_delete
                deleteDrawable = R.drawable.ic_work_had_delete;
        }
        // The unselected drawable stays 0, but the ternary below never picks it.
        if ((dirtyFlags & 0x800L) != 0) {

                // read @drawable/ic_err_no_wifi
                noWifiDrawable = R.drawable.ic_err_no_wifi;
        }
        // true gives the delete icon and false gives the no-wifi icon, applied through com_bg on
        // imageView2.
        if ((dirtyFlags & 0x142L) != 0) {

            // read status.workerNotFound.get()?@drawable/ic_work_had_delete:@drawable/ic_err_no_wifi
            workerNotFoundDrawable = booleanStatusWorkerNotFound1 ? deleteDrawable : noWifiDrawable;
        }
        // The listener instance never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageView16.setOnClickListener(mCallback205);
        }
        // Icon and mboundView2 visibility come from one workerNotFound read.
        if ((dirtyFlags & 0x142L) != 0) {

            DatabindKt.com_bg(this.imageView2, workerNotFoundDrawable);
            this.mboundView2.setVisibility(workerNotFoundVisibility);
        }
        // The two texts always end up in opposite states.
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView5.setVisibility(statusStatus10Visibility);
            this.textView13.setVisibility(statusStatusNot10Visibility);
        }
        // Triggered by an onclick change or a full invalidate. The listener passed on may be null.
        if ((dirtyFlags & 0x120L) != 0) {

            DatabindKt.bind_clickDelay(this.noLoginThree, onclick);
        }
        // Visible only when the list size plus numRefresh is zero.
        if ((dirtyFlags & 0x149L) != 0) {

            this.noLoginThree.setVisibility(listEmptyVisibility);
        }
        // Refreshes textView13's text from the typeString int.
        if ((dirtyFlags & 0x144L) != 0) {

            DatabindKt.com_list_str(this.textView13, statusTypeStringInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ac
        androidx.appcompat.app.AppCompatActivity ac = mAc;
        // ac != null
        boolean acJavaLangObjectNull = false;



        // Reads the activity at click time. A null activity means the tap does nothing. sourceId
        // is unused because only id 1 is ever registered.
        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {


            ac.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): status.list
        flag 1 (0x2L): status.workerNotFound
        flag 2 (0x4L): status.typeString
        flag 3 (0x8L): status.numRefresh
        flag 4 (0x10L): status.status
        flag 5 (0x20L): onclick
        flag 6 (0x40L): status
        flag 7 (0x80L): ac
        flag 8 (0x100L): null
        flag 9 (0x200L): status.status.get() == 10?View.VISIBLE:View.INVISIBLE
        flag 10 (0x400L): status.status.get() == 10?View.VISIBLE:View.INVISIBLE
        flag 11 (0x800L): @drawable/ic_err_no_wifi
        flag 12 (0x1000L): @drawable/ic_work_had_delete
        flag 13 (0x2000L): status.list.size() + status.numRefresh.get() == 0?View.VISIBLE:View.GONE
        flag 14 (0x4000L): status.list.size() + status.numRefresh.get() == 0?View.VISIBLE:View.GONE
        flag 15 (0x8000L): status.status.get() != 10?View.VISIBLE:View.INVISIBLE
        flag 16 (0x10000L): status.status.get() != 10?View.VISIBLE:View.INVISIBLE
        flag 17 (0x20000L): status.workerNotFound.get()?View.VISIBLE:View.GONE
        flag 18 (0x40000L): status.workerNotFound.get()?View.VISIBLE:View.GONE
    flag mapping end*/
}
