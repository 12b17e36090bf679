/*
 * Keeps the views of a list-status layout in step with a TodayHighlightNewDetailsVM. A text is
 * shown when the list size plus a refresh count is zero, an icon and a text switch on a
 * worker-not-found flag, and two texts trade visibility on whether status equals 10. Tapping
 * imageView16 finishes the bound activity. Setters and observable callbacks only OR bits into
 * mDirtyFlags, under synchronized(this), and request a rebind. executeBindings later takes and
 * clears those bits, rereads only the view-model properties they cover, re-registers those
 * observables and writes the results to the views.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;

/**
 * Acts as its own click-callback listener, so the single OnClickListener made in the constructor
 * routes imageView16 taps back into _internalCallbackOnClick.
 */
public class AllListErr1BindingImpl extends AllListErr1Binding  implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because there are no included layouts and no views found by id alone.
     * Every view mapBindings returns comes from its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView5 is shown only when status.status is 10, and mboundView2 follows workerNotFound.
     * Neither is exposed through the base class fields.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Built once with source id 1. It is attached to imageView16 only on a full invalidate (bit
     * 0x100), and the same instance stays in place across later partial rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    /**
     * mapBindings collects the 7 tagged views of root into an array indexed 0 to 6, which the
     * private constructor unpacks.
     */
    public AllListErr1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root layout, 1 is imageView16, 3 is imageView2, 4 is textView13 and 6 is
     * noLoginThree. Indexes 2 and 5 stay private here. The 5 passed up is the number of observable
     * slots, matching ids 0 to 4 in onFieldChange.
     */
    private AllListErr1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tags mapBindings used to find each view, so later getTag calls on
        // these views return null.
        this.emptyLin.setTag(null);
        this.imageView16.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.noLoginThree.setTag(null);
        this.textView13.setTag(null);
        // Ties root to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback69 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback69 exists, so the first binding pass can attach it.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which replaces the all-ones start value. Bit 0x100 is part of every
     * mask in executeBindings, so this single bit forces every view to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including 0x80 for ac, even though that bit drives no view update.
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
     * Dispatches on the BR id. It returns false for ids this layout does not declare, so generic
     * callers can probe. An object of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onclick == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.TodayHighlightNewDetailsVM) variable);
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
     * The field is stored before the bit is set, so the pass that consumes 0x20 reads the new
     * listener. Bit 0x20 only appears in mask 0x120, which rebinds the click handler on
     * noLoginThree.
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
     * Bit 0x40 is in all four view-model masks (0x149, 0x142, 0x144, 0x150). Swapping the view
     * model therefore rereads every property and moves every observable registration to the new
     * object.
     */
    @Override
    public void setStatus(@Nullable com.ixvivio.community.vm.TodayHighlightNewDetailsVM Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is tested by no branch in executeBindings. The activity is read only when
     * imageView16 is clicked, so changing it needs no view update.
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
     * localFieldId is the slot given to updateRegistration: 0 list, 1 workerNotFound, 2
     * typeString, 3 numRefresh, 4 status. A true result makes the base class schedule a rebind. An
     * unknown slot returns false and is ignored.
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
     * Reacts only to BR._all, setting bit 0x1. The list itself is not inspected here, because
     * executeBindings rereads its size.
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
     * Bit 0x2 falls within mask 0x142, which recomputes both the icon and the mboundView2
     * visibility.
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
     * Bit 0x4 reaches only the com_list_str call on textView13, through mask 0x144.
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
     * numRefresh shares mask 0x149 with the list, because both feed the same zero-sum test.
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
     * Bit 0x10 drives both visibility toggles under mask 0x150.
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
     * Copies and zeroes the bits under the lock before doing any work. A change that arrives
     * mid-pass sets fresh bits and triggers another pass instead of being lost.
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
        // Fields are copied into locals so a setter running concurrently cannot swap them partway
        // through the pass.
        android.view.View.OnClickListener onclick = mOnclick;
        com.ixvivio.community.vm.TodayHighlightNewDetailsVM status = mStatus;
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

        // 0x15f is the union of the four view-model masks. When only onclick or ac changed, every
        // view-model read is skipped.
        if ((dirtyFlags & 0x15fL) != 0) {
            if ((dirtyFlags & 0x149L) != 0) {

                    // With a null view model every observable stays null, and the reads below fall
                    // back to 0 or false. The sum is then 0, so noLoginThree ends up visible.
                    if (status != null) {
                        // read status.list
                        statusList = status.getList();
                        // read status.numRefresh
                        statusNumRefresh = status.getNumRefresh();
                    }
                    // Points slots 0 and 3 at the observables just read, so their later changes
                    // reach onFieldChange under those ids.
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
                // For example, 0 items with numRefresh 0 gives a sum of 0, so noLoginThree is
                // VISIBLE. 3 items with numRefresh 0 gives 3, so it is GONE. 3 items with
                // numRefresh -3 also sums to 0 and shows it.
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
            // Runs when workerNotFound (0x2), the view model (0x40) or a full invalidate (0x100)
            // is dirty.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (status != null) {
                        // read status.workerNotFound
                        statusWorkerNotFound = status.getWorkerNotFound();
                    }
                    updateRegistration(1, statusWorkerNotFound);


                    // read status.workerNotFound.get()
                    booleanStatusWorkerNotFound1 = statusWorkerNotFound != null ? statusWorkerNotFound.get() : false;
                // Exactly one of 0x1000 or 0x800 is set here. After the batch, that bit decides
                // which drawable id gets loaded.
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
            // Without a view model the int is 0, and that 0 is still passed to com_list_str.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (status != null) {
                        // read status.typeString
                        statusTypeString = status.getTypeString();
                    }
                    updateRegistration(2, statusTypeString);


                    // read status.typeString.get()
                    statusTypeStringInt = statusTypeString != null ? statusTypeString.get() : 0;
            }
            // Reads status once and derives two complementary booleans from it.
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
                // For example, status 10 makes mboundView5 VISIBLE and textView13 INVISIBLE.
                // Status 0, including the null view model case, does the reverse. INVISIBLE keeps
                // each text's layout space, unlike GONE.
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
        // Only the drawable whose bit was set gets loaded. The other variable stays 0, but the
        // ternary below never selects it.
        if ((dirtyFlags & 0x800L) != 0) {

                // read @drawable/ic_err_no_wifi
                noWifiDrawable = R.drawable.ic_err_no_wifi;
        }
        // true picks the delete icon and false picks the no-wifi icon. The choice goes to com_bg
        // on imageView2.
        if ((dirtyFlags & 0x142L) != 0) {

            // read status.workerNotFound.get()?@drawable/ic_work_had_delete:@drawable/ic_err_no_wifi
            workerNotFoundDrawable = booleanStatusWorkerNotFound1 ? deleteDrawable : noWifiDrawable;
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageView16.setOnClickListener(mCallback69);
        }
        // The icon and the mboundView2 visibility are both derived from the same workerNotFound
        // read.
        if ((dirtyFlags & 0x142L) != 0) {

            DatabindKt.com_bg(this.imageView2, workerNotFoundDrawable);
            this.mboundView2.setVisibility(workerNotFoundVisibility);
        }
        // The two views always end up opposite: one VISIBLE and the other INVISIBLE.
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView5.setVisibility(statusStatus10Visibility);
            this.textView13.setVisibility(statusStatusNot10Visibility);
        }
        // Runs on an onclick change or a full invalidate. The listener may be null if it was never
        // set.
        if ((dirtyFlags & 0x120L) != 0) {

            DatabindKt.bind_clickDelay(this.noLoginThree, onclick);
        }
        // noLoginThree is shown only when the list size plus numRefresh is zero.
        if ((dirtyFlags & 0x149L) != 0) {

            this.noLoginThree.setVisibility(listEmptyVisibility);
        }
        // Rebinds textView13's text from the typeString int.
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



        // The activity is read at click time, so the current value is used. If it was never set or
        // was set to null, the tap does nothing. sourceId is ignored because only callback id 1
        // exists.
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
