/*
 * Binds a search screen's layout to a SearchNewVM view model, a SearchNewActivity and a
 * BaseListModel, and routes the screen's clicks back to them. Setters and observable-change
 * handlers only set bits in two dirty-flag words and request a rebind. executeBindings later takes
 * and clears those bits, re-reads only the observables whose bits are set, and derives
 * visibilities, text sizes and drawables from them. Higher bits record which side of each
 * condition was taken, so later steps read only the operands a short-circuit expression needs.
 * Text typed into the search field flows back into vm.selectText through an inverse listener, and
 * eight click listeners share one dispatch method keyed by source id.
 */
package com.ixvivio.community.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.SearchNewActivity;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType;
import com.ixvivio.community.model.entity.FollowAndThreadEntity;
import com.ixvivio.community.vm.SearchNewVM;
import com.ixvivio.community.vm.base.BaseListModel;

public class ActivitySearchNewBindingImpl extends ActivitySearchNewBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout, all_list_nobar_err, which sits inside the root view at
     * index 0 and takes binding slot 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are found by id rather than by tag to their slots in the bindings array;
     * these views receive no bound values here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots hold indexes 0 to 24, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"all_list_nobar_err"},
            new int[] {19},
            new int[] {com.ixvivio.community.R.layout.all_list_nobar_err});
        // Slots 20 to 24 cover the views looked up by id; they are cast into the superclass fields
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.ko, 20);
        sViewsWithIds.put(com.ixvivio.community.R.id.home_iv_search, 21);
        sViewsWithIds.put(com.ixvivio.community.R.id.view1, 22);
        sViewsWithIds.put(com.ixvivio.community.R.id.tv_history, 23);
        sViewsWithIds.put(com.ixvivio.community.R.id.vrv_history, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root view and the untagged views below are kept here because executeBindings writes
     * visibility, drawables or listeners to them; slots 12, 14 and 16 take a visibility that
     * follows selectNum.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback285;
    /**
     * Each listener wraps this binding with a fixed source id from 1 to 8. A click reaches
     * _internalCallbackOnClick with that id, which picks the view-model or activity method to
     * call.
     */
    private final View.OnClickListener mCallback286;
    private final View.OnClickListener mCallback290;
    private final View.OnClickListener mCallback284;
    private final View.OnClickListener mCallback289;
    private final View.OnClickListener mCallback287;
    private final View.OnClickListener mCallback291;
    private final View.OnClickListener mCallback288;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idUsermgoupSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the search field binding: it runs when the text changes and copies the
        // field's current text into vm.selectText, so that executeBindings can later push the
        // value back out.
        @Override
        public void onChange() {
            // Inverse of vm.selectText
            //         is vm.selectText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idUsermgoupSearch);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.selectText
            androidx.databinding.ObservableField<java.lang.String> vmSelectText = null;
            // vm.selectText != null
            boolean vmSelectTextJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.SearchNewVM vm = mVm;



            // mVm is read into a local once, so a setVm call from another thread cannot swap the
            // view model between the null check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                // The observable is looked up again on every change, so a view model whose
                // selectText field is replaced still receives the text.
                vmSelectText = vm.getSelectText();

                // With no view model, or no selectText observable, the typed text is dropped and
                // nothing else happens.
                vmSelectTextJavaLangObjectNull = (vmSelectText) != (null);
                if (vmSelectTextJavaLangObjectNull) {

                    vmSelectText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * mapBindings walks the inflated tree and fills a 25-slot array from view tags, from
     * sViewsWithIds and from the include in sIncludes. The private constructor then unpacks that
     * array.
     */
    public ActivitySearchNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below relies on the layout having the matching view type at that slot. A mismatch
     * fails here with a ClassCastException.
     */
    private ActivitySearchNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of observable slots this binding can register. It matches the local
        // field ids 0 to 11 handled in onFieldChange and used in updateRegistration.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (com.drabenix.astronet.util.yyUtil.ClearableEditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.ixvivio.community.databinding.AllListNobarErrBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            );
        // Clearing the tags after lookup leaves the views' tags free for other code once the
        // bindings array has served its purpose.
        this.cannelTv.setTag(null);
        this.idUsermgoupSearch.setTag(null);
        this.imageTv.setTag(null);
        this.imgDelete.setTag(null);
        this.imgNodata.setTag(null);
        // Registers the included binding as a child, so its pending work and lifecycle are handled
        // together with this one.
        setContainedBinding(this.include);
        // The views with no superclass field are taken from the same array and cached in the final
        // fields declared above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.totalTv.setTag(null);
        this.tvDeviceFinish.setTag(null);
        this.tvHistoryDeleteAll.setTag(null);
        this.typeLin.setTag(null);
        this.userTv.setTag(null);
        // Ties the root view to this binding so that the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback285 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // Listeners are created before invalidateAll, because the first binding pass attaches them
        // to views under the 0x8000 bit.
        mCallback286 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback290 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback284 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback289 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback287 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback291 = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        mCallback288 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones starting flags with the single 0x8000 bit, so the first
        // executeBindings computes every value and wires every listener.
        invalidateAll();
    }
    /**
     * Forces a full rebind. The 0x8000 bit is part of every mask that executeBindings tests, so
     * all values are recomputed and the listener block at the end runs again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The second word holds only branch bits that executeBindings sets itself during a
                // pass, so it is reset here rather than marked.
                mDirtyFlags = 0x8000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The include is invalidated as well, because it keeps its own dirty state apart from this
        // binding's flags.
        include.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work when either flag word is non-zero or when the included binding has its
     * own pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Checked outside the lock because the include guards its own state.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to the typed setter. A value of the wrong type fails at the
     * cast, and an unknown id leaves all state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.SearchNewVM) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.SearchNewActivity) variable);
        }
        else if (BR.vmdata == variableId) {
            setVmdata((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            // False tells the caller that this layout does not declare the variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x1000. That bit is in every observable mask, so a new
     * view model makes executeBindings re-read and re-register every observable it exposes, moving
     * each subscription to the new instances.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.SearchNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the lock because executeBindings swaps the flag words under
            // the same monitor.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 appears in no mask that executeBindings tests. The activity is read only when a
     * click reaches _internalCallbackOnClick, so setting it changes no view.
     */
    public void setAc(@Nullable com.ixvivio.community.activity.SearchNewActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Marking the bit still makes hasPendingBindings report true until the next pass
            // clears it.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is tested only by the 0xc000 mask, which hands the model to the include's status.
     * BaseListModel is not registered as an observable here, so the include only sees a new value
     * through this setter or invalidateAll.
     */
    public void setVmdata(@Nullable com.ixvivio.community.vm.base.BaseListModel Vmdata) {
        this.mVmdata = Vmdata;
        synchronized(this) {
            // Only this setter sets the 0x4000 bit.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vmdata);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner so the included binding observes with the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 to 9 and 11
     * are view-model observables and slot 10 is the include. A true return means a bit was set and
     * a rebind should be scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.FollowAndThreadEntity>) object, fieldId);
            case 3 :
                return onChangeVmListHistory((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType>) object, fieldId);
            case 4 :
                return onChangeVmSelectText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmShowHis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmIsOther((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmIsShowDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmSelectNum((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeInclude((com.ixvivio.community.databinding.AllListNobarErrBinding) object, fieldId);
            case 11 :
                return onChangeVmShowArror((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1, which feeds masks 0x9089 and 0x9009, which govern imgDelete,
     * tvDeviceFinish and tvHistoryDeleteAll. Only a BR._all notification marks it; any other field
     * id is ignored.
     */
    private boolean onChangeVmIsDelete(androidx.databinding.ObservableBoolean VmIsDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, whose only consumer is the 0x9002 block that passes the value to
     * com_refresh_statemore on the refresh layout.
     */
    private boolean onChangeVmStatusMore(androidx.databinding.ObservableInt VmStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which is part of mask 0x9064, so a change in the result list
     * re-evaluates whether the include is shown.
     */
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.entity.FollowAndThreadEntity> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, shared by masks 0x9089, 0x9009, 0x9068 and 0x9108, because the
     * history size affects the delete icon, the finish and delete-all views, the no-data views and
     * the more-lines arrow.
     */
    private boolean onChangeVmListHistory(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.SearchHistoryType> VmListHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, so a change in vm.selectText re-runs the setText block for the
     * search field.
     */
    private boolean onChangeVmSelectText(androidx.databinding.ObservableField<java.lang.String> VmSelectText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, found in masks 0x9020, 0x9068 and 0x9064, which toggle the history
     * panel against the result list.
     */
    private boolean onChangeVmShowHis(androidx.databinding.ObservableBoolean VmShowHis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which drives the shimmer, the refresh state, the no-data views and
     * the include visibility.
     */
    private boolean onChangeVmStatus(androidx.databinding.ObservableInt VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which is part of mask 0x9089 only.
     */
    private boolean onChangeVmIsOther(androidx.databinding.ObservableBoolean VmIsOther, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, which feeds mask 0x9108 for the arrow view's visibility.
     */
    private boolean onChangeVmIsShowDown(androidx.databinding.ObservableBoolean VmIsShowDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which feeds mask 0x9200 for the three type tabs and their
     * indicators.
     */
    private boolean onChangeVmSelectNum(androidx.databinding.ObservableInt VmSelectNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400, which appears in none of the masks in executeBindings, so a
     * change in the include only marks this binding as pending; the include's own values are
     * applied by executeBindingsOn.
     */
    private boolean onChangeInclude(com.ixvivio.community.databinding.AllListNobarErrBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800, which feeds mask 0x9800, choosing the up or down drawable for the
     * arrow view.
     */
    private boolean onChangeVmShowArror(androidx.databinding.ObservableBoolean VmShowArror, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass. Blocks run in a fixed order because early blocks set high branch
     * bits that later blocks test, so a later block can only see a branch bit set above it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Variables are read once into locals so the whole pass works against one consistent set
        // of objects.
        SearchNewVM vm = mVm;
        SearchNewActivity ac = mAc;
        BaseListModel vmdata = mVmdata;
        ObservableBoolean vmIsDelete = null;
        boolean vmIsDeleteGet = false;
        ObservableInt vmStatusMore = null;
        int vmStatusMoreGet = 0;
        ObservableField<String> vmSelectText = null;
        String vmSelectTextGet = null;
        ObservableBoolean vmShowHis = null;
        boolean vmShowHisGet = false;
        int vmShowHisViewINVISIBLEViewVISIBLE = 0;
        int vmShowHisViewVISIBLEViewINVISIBLE = 0;
        ObservableInt vmStatus = null;
        int vmStatusGet = 0;
        boolean vmStatusIntSeven = false;
        boolean vmStatusIntZero = false;
        boolean vmStatusIntEight = false;
        ObservableBoolean vmIsShowDown = null;
        boolean vmIsShowDownGet = false;
        ObservableInt vmSelectNum = null;
        int vmSelectNumGet = 0;
        boolean vmSelectNumIntZero = false;
        boolean vmSelectNumIntOne = false;
        boolean vmSelectNumIntTwo = false;
        int vmSelectNumIntZeroViewVISIBLEViewGONE = 0;
        int vmSelectNumIntOneViewVISIBLEViewGONE = 0;
        int vmSelectNumIntTwoViewVISIBLEViewGONE = 0;
        float totalTvTextSize = 0;
        float imageTvTextSize = 0;
        float userTvTextSize = 0;
        ObservableBoolean vmShowArror = null;
        boolean vmShowArrorGet = false;
        Drawable vmShowArrorDrawable = null;
        ObservableArrayList<SearchHistoryType> vmListHistory = null;
        int vmListHistorySize = 0;
        boolean vmListHistorySizeNotZero = false;
        int vmListHistorySize1 = 0;
        boolean vmListHistorySizeAboveZero = false;
        ObservableBoolean vmIsOther = null;
        boolean vmIsOtherGet = false;
        boolean vmIsDeleteOrIsOther = false;
        boolean vmIsShowDownAndListHistoryNotEmpty = false;
        int vmIsShowDownAndListHistoryNotEmptyViewVISIBLEViewGONE = 0;
        boolean vmIsDeleteAndListHistoryNotEmpty = false;
        int vmIsDeleteAndListHistoryNotEmptyViewVISIBLEViewGONE = 0;
        ObservableArrayList<FollowAndThreadEntity> vmList = null;
        boolean vmListSizeIntZero = false;
        boolean vmListHistorySizeIntZero = false;
        boolean vmStatusIntSevenAndListEmpty = false;
        boolean vmStatusIntSevenAndShowHis = false;
        boolean vmIsDeleteOrIsOtherOrHistoryEmpty = false;
        int vmIsDeleteOrIsOtherOrHistoryEmptyViewGONEViewVISIBLE = 0;
        boolean vmStatusIntEightOrSevenAndListEmpty = false;
        boolean vmListHistoryEmpty = false;
        boolean vmShowHisNot = false;
        boolean vmStatusIntSevenAndShowHisAndHistoryEmpty = false;
        int vmStatusIntSevenAndShowHisAndHistoryEmptyViewVISIBLEViewINVISIBLE = 0;
        boolean includeVisible = false;
        int includeVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x9bff holds every observable bit plus 0x1000 and 0x8000; it leaves out the
        // include, activity and BaseListModel bits, which need no view-model reads.
        if ((dirtyFlags & 0x9bffL) != 0) {


            // Mask 0x9089 covers isDelete itself, the view model, invalidation, isOther and
            // listHistory, since all of them feed the delete-icon expression that begins with
            // isDelete.
            if ((dirtyFlags & 0x9089L) != 0) {

                    if (vm != null) {
                        // read vm.isDelete
                        vmIsDelete = vm.isDelete();
                    }
                    // updateRegistration moves slot 0's subscription to the current observable, or
                    // drops it when the view model or field is null, in which case isDelete counts
                    // as false.
                    updateRegistration(0, vmIsDelete);

                    if (vmIsDelete != null) {
                        // read vm.isDelete.get()
                        vmIsDeleteGet = vmIsDelete.get();
                    }
                // isDelete true sets 0x200000, isDelete false sets 0x100000. Only the false bit is
                // tested later, at the 0x100000 block, so isOther is read only when isDelete is
                // false, matching the short-circuit of isDelete || isOther.
                if((dirtyFlags & 0x9089L) != 0) {
                    if(vmIsDeleteGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // isDelete true sets 0x2000000000000000, which later makes the pass read
                // listHistory.size() > 0 for the finish and delete-all views; when isDelete is
                // false the size is never read.
                if((dirtyFlags & 0x9009L) != 0) {
                    if(vmIsDeleteGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
            }
            // statusMore needs no further logic; its value goes straight to com_refresh_statemore.
            if ((dirtyFlags & 0x9002L) != 0) {

                    if (vm != null) {
                        // read vm.statusMore
                        vmStatusMore = vm.getStatusMore();
                    }
                    updateRegistration(1, vmStatusMore);

                    if (vmStatusMore != null) {
                        // read vm.statusMore.get()
                        vmStatusMoreGet = vmStatusMore.get();
                    }
            }
            // A null observable leaves vmSelectTextGet null, which is then written to the search
            // field.
            if ((dirtyFlags & 0x9010L) != 0) {

                    if (vm != null) {
                        // read vm.selectText
                        vmSelectText = vm.getSelectText();
                    }
                    updateRegistration(4, vmSelectText);

                    if (vmSelectText != null) {
                        // read vm.selectText.get()
                        vmSelectTextGet = vmSelectText.get();
                    }
            }
            // showHis true gives mboundView3 VISIBLE and swipeRefreshLayout and typeLin INVISIBLE;
            // false gives the reverse. INVISIBLE rather than GONE keeps the hidden views' layout
            // space.
            if ((dirtyFlags & 0x9020L) != 0) {

                    if (vm != null) {
                        // read vm.showHis
                        vmShowHis = vm.getShowHis();
                    }
                    updateRegistration(5, vmShowHis);

                    if (vmShowHis != null) {
                        // read vm.showHis.get()
                        vmShowHisGet = vmShowHis.get();
                    }
                // These branch bits are set here but no later block tests them.
                if((dirtyFlags & 0x9020L) != 0) {
                    if(vmShowHisGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read vm.showHis.get()?View.INVISIBLE:View.VISIBLE
                    vmShowHisViewINVISIBLEViewVISIBLE = ((vmShowHisGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read vm.showHis.get()?View.VISIBLE:View.INVISIBLE
                    vmShowHisViewVISIBLEViewINVISIBLE = ((vmShowHisGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x906c adds the list bit 0x4, because the status value feeds the
            // include-visibility expression together with list size.
            if ((dirtyFlags & 0x906cL) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus = vm.getStatus();
                    }
                    updateRegistration(6, vmStatus);

                    if (vmStatus != null) {
                        // read vm.status.get()
                        vmStatusGet = vmStatus.get();
                    }
                // status == 7 is computed here for the no-data expression. The inner test of
                // 0x10000000000000 cannot yet see that bit in the same pass, because it is set by
                // the status == 8 check below, which is why the block at 705 repeats this work.
                if((dirtyFlags & 0x9068L) != 0) {
                        // read vm.status.get() == 7
                        vmStatusIntSeven = (vmStatusGet) == (7);
                    if((dirtyFlags & 0x10000000000000L) != 0) {
                        if(vmStatusIntSeven) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x9068L) != 0) {
                        if(vmStatusIntSeven) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }
                // status == 0 turns the shimmer on for rvList; for example status 0 passes true
                // and status 7 passes false.
                if ((dirtyFlags & 0x9040L) != 0) {
                        // read vm.status.get() == 0
                        vmStatusIntZero = (vmStatusGet) == (0);
                }
                // status == 8 false sets 0x10000000000000, which asks the block at 705 to evaluate
                // status == 7. That is the right-hand side of status == 8 || (status == 7 && list
                // empty), needed only when the left side is false.
                if((dirtyFlags & 0x9064L) != 0) {
                    // read vm.status.get() == 8
                    vmStatusIntEight = (vmStatusGet) == (8);
                    if((dirtyFlags & 0x9064L) != 0) {
                        if(vmStatusIntEight) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                }
            }
            // isShowDown true sets 0x800000000000, so the history size is read at 735 only when
            // the arrow could be shown.
            if ((dirtyFlags & 0x9108L) != 0) {

                    if (vm != null) {
                        // read vm.isShowDown
                        vmIsShowDown = vm.isShowDown();
                    }
                    updateRegistration(8, vmIsShowDown);

                    if (vmIsShowDown != null) {
                        // read vm.isShowDown.get()
                        vmIsShowDownGet = vmIsShowDown.get();
                    }
                // When isShowDown is false the size is never read and the arrow is GONE.
                if((dirtyFlags & 0x9108L) != 0) {
                    if(vmIsShowDownGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            // selectNum picks one of three tabs. For selectNum 1, imageTv gets b_sp_16 and style
            // 1, mboundView14 is VISIBLE, and totalTv and userTv get b_sp_15 and style 0 while
            // mboundView12 and mboundView16 are GONE. Any value outside 0 to 2 leaves all three
            // small, unstyled and hidden.
            if ((dirtyFlags & 0x9200L) != 0) {

                    if (vm != null) {
                        // read vm.selectNum
                        vmSelectNum = vm.getSelectNum();
                    }
                    updateRegistration(9, vmSelectNum);

                    if (vmSelectNum != null) {
                        // read vm.selectNum.get()
                        vmSelectNumGet = vmSelectNum.get();
                    }


                    // read vm.selectNum.get() == 0
                    vmSelectNumIntZero = (vmSelectNumGet) == (0);
                    // read vm.selectNum.get() == 1
                    vmSelectNumIntOne = (vmSelectNumGet) == (1);
                    // read vm.selectNum.get() == 2
                    vmSelectNumIntTwo = (vmSelectNumGet) == (2);
                // These branch bits are recorded, but the selectNum results below are computed
                // directly and do not depend on them.
                if((dirtyFlags & 0x9200L) != 0) {
                    if(vmSelectNumIntZero) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                if((dirtyFlags & 0x9200L) != 0) {
                    if(vmSelectNumIntOne) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                if((dirtyFlags & 0x9200L) != 0) {
                    if(vmSelectNumIntTwo) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }


                    // read vm.selectNum.get() == 0?View.VISIBLE:View.GONE
                    vmSelectNumIntZeroViewVISIBLEViewGONE = ((vmSelectNumIntZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectNum.get() == 0?R.dimen.b_sp_16:R.dimen.b_sp_15
                    totalTvTextSize = totalTv.getResources().getDimension(vmSelectNumIntZero ? R.dimen.b_sp_16 : R.dimen.b_sp_15);
                    // read vm.selectNum.get() == 1?R.dimen.b_sp_16:R.dimen.b_sp_15
                    imageTvTextSize = imageTv.getResources().getDimension(vmSelectNumIntOne ? R.dimen.b_sp_16 : R.dimen.b_sp_15);
                    // read vm.selectNum.get() == 1?View.VISIBLE:View.GONE
                    vmSelectNumIntOneViewVISIBLEViewGONE = ((vmSelectNumIntOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectNum.get() == 2?View.VISIBLE:View.GONE
                    vmSelectNumIntTwoViewVISIBLEViewGONE = ((vmSelectNumIntTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectNum.get() == 2?R.dimen.b_sp_16:R.dimen.b_sp_15
                    userTvTextSize = userTv.getResources().getDimension(vmSelectNumIntTwo ? R.dimen.b_sp_16 : R.dimen.b_sp_15);
            }
            // The drawable comes from AppCompatResources so the vector drawables resolve through
            // the view's own context and theme.
            if ((dirtyFlags & 0x9800L) != 0) {

                    if (vm != null) {
                        // read vm.showArror
                        vmShowArror = vm.getShowArror();
                    }
                    updateRegistration(11, vmShowArror);

                    if (vmShowArror != null) {
                        // read vm.showArror.get()
                        vmShowArrorGet = vmShowArror.get();
                    }
                // Recorded branch bits only; the drawable choice below uses vmShowArrorGet
                // directly.
                if((dirtyFlags & 0x9800L) != 0) {
                    if(vmShowArrorGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read vm.showArror.get()?R.drawable.com_svg_morelines_up:R.drawable.com_svg_morelines
                    vmShowArrorDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), vmShowArrorGet ? R.drawable.com_svg_morelines_up : R.drawable.com_svg_morelines);
            }
        }
        // Right operand of status == 8 || ...: entered only when status is not 8. status == 7 sets
        // 0x800000, which makes the block at 813 read list size.
        if ((dirtyFlags & 0x10000000000000L) != 0) {

                // read vm.status.get() == 7
                vmStatusIntSeven = (vmStatusGet) == (7);
            if((dirtyFlags & 0x10000000000000L) != 0) {
                if(vmStatusIntSeven) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x9068L) != 0) {
                if(vmStatusIntSeven) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Lazily read operands. Bits 0x2000000000000000 and 0x800000000000 request the history
        // size, and bit 0x100000 requests isOther.
        if ((dirtyFlags & 0x2000800000100000L) != 0) {

            if ((dirtyFlags & 0x2000800000000000L) != 0) {

                    if (vm != null) {
                        // read vm.listHistory
                        vmListHistory = vm.getListHistory();
                    }
                    updateRegistration(3, vmListHistory);
                // size != 0 is used by the arrow condition; a null list counts as size 0, so the
                // arrow stays GONE.
                if ((dirtyFlags & 0x800000000000L) != 0) {

                        if (vmListHistory != null) {
                            // read vm.listHistory.size()
                            vmListHistorySize = vmListHistory.size();
                        }
                        // read vm.listHistory.size() != 0
                        vmListHistorySizeNotZero = (vmListHistorySize) != (0);
                }
                // A separate size variable is kept for the delete-mode condition, so each consumer
                // only reads the size when its own branch asked for it.
                if ((dirtyFlags & 0x2000000000000000L) != 0) {

                        if (vmListHistory != null) {
                            // read vm.listHistory.size()
                            vmListHistorySize1 = vmListHistory.size();
                        }
                        // read vm.listHistory.size() > 0
                        vmListHistorySizeAboveZero = (vmListHistorySize1) > (0);
                }
            }
            // Entered only when isDelete was false. Otherwise vmIsOtherGet stays false, which does
            // not change isDelete || isOther.
            if ((dirtyFlags & 0x100000L) != 0) {

                    if (vm != null) {
                        // read vm.isOther
                        vmIsOther = vm.isOther();
                    }
                    updateRegistration(7, vmIsOther);

                    if (vmIsOther != null) {
                        // read vm.isOther.get()
                        vmIsOtherGet = vmIsOther.get();
                    }
            }
        }
        // Example: isDelete false and isOther false give false and set 0x1000000000000, so the
        // history size is read at 824 before deciding on imgDelete.
        if ((dirtyFlags & 0x9089L) != 0) {

                // read vm.isDelete.get() || vm.isOther.get()
                vmIsDeleteOrIsOther = (vmIsDeleteGet) || (vmIsOtherGet);
            if((dirtyFlags & 0x9089L) != 0) {
                if(vmIsDeleteOrIsOther) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // Example: isShowDown true with 3 history entries gives VISIBLE for the arrow; with 0
        // entries, or isShowDown false, it gives GONE.
        if ((dirtyFlags & 0x9108L) != 0) {

                // read vm.isShowDown.get() && vm.listHistory.size() != 0
                vmIsShowDownAndListHistoryNotEmpty = (vmIsShowDownGet) && (vmListHistorySizeNotZero);
            if((dirtyFlags & 0x9108L) != 0) {
                if(vmIsShowDownAndListHistoryNotEmpty) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
                // read vm.isShowDown.get() && vm.listHistory.size() != 0?View.VISIBLE:View.GONE
                vmIsShowDownAndListHistoryNotEmptyViewVISIBLEViewGONE = ((vmIsShowDownAndListHistoryNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isDelete true with 2 entries shows tvDeviceFinish and tvHistoryDeleteAll; with
        // no history, or outside delete mode, both are GONE.
        if ((dirtyFlags & 0x9009L) != 0) {

                // read vm.isDelete.get() && vm.listHistory.size() > 0
                vmIsDeleteAndListHistoryNotEmpty = (vmIsDeleteGet) && (vmListHistorySizeAboveZero);
            if((dirtyFlags & 0x9009L) != 0) {
                if(vmIsDeleteAndListHistoryNotEmpty) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
                // read vm.isDelete.get() && vm.listHistory.size() > 0?View.VISIBLE:View.GONE
                vmIsDeleteAndListHistoryNotEmptyViewVISIBLEViewGONE = ((vmIsDeleteAndListHistoryNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The second batch of lazy reads is requested by branch bits set in the blocks above, so
        // it has to come after them.
        if ((dirtyFlags & 0x1000800800000L) != 0) {

            // Runs only when status is 7 (bit 0x800000). A null list counts as empty.
            if ((dirtyFlags & 0x800000L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getList();
                    }
                    updateRegistration(2, vmList);

                    // read vm.list.size() == 0
                    vmListSizeIntZero = ((vmList != null) ? vmList.size() : 0) == (0);
            }
            // Runs only when isDelete || isOther was false (bit 0x1000000000000); otherwise that
            // expression already decides imgDelete and the size is not read.
            if ((dirtyFlags & 0x1000000000000L) != 0) {

                    if (vm != null) {
                        // read vm.listHistory
                        vmListHistory = vm.getListHistory();
                    }
                    updateRegistration(3, vmListHistory);

                    // read vm.listHistory.size() == 0
                    vmListHistorySizeIntZero = ((vmListHistory != null) ? vmListHistory.size() : vmListHistorySize) == (0);
            }
            // Runs only when status == 7 (bit 0x800000000), as the right side of status == 7 &&
            // showHis.
            if ((dirtyFlags & 0x800000000L) != 0) {

                    if (vm != null) {
                        // read vm.showHis
                        vmShowHis = vm.getShowHis();
                    }
                    updateRegistration(5, vmShowHis);

                    if (vmShowHis != null) {
                        // read vm.showHis.get()
                        vmShowHisGet = vmShowHis.get();
                    }
                if((dirtyFlags & 0x9020L) != 0) {
                    if(vmShowHisGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
        }
        // Bit 0x10000000000000 means status was not 8, so this result is only needed for the right
        // side of the OR at 892.
        if ((dirtyFlags & 0x10000000000000L) != 0) {

                // read vm.status.get() == 7 && vm.list.size() == 0
                vmStatusIntSevenAndListEmpty = (vmStatusIntSeven) && (vmListSizeIntZero);
        }
        // Example: status 7 with showHis true sets 0x2000000000, which makes the block at 905
        // check whether the history is empty.
        if ((dirtyFlags & 0x9068L) != 0) {

                // read vm.status.get() == 7 && vm.showHis.get()
                vmStatusIntSevenAndShowHis = (vmStatusIntSeven) && (vmShowHisGet);
            if((dirtyFlags & 0x9068L) != 0) {
                if(vmStatusIntSevenAndShowHis) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // Example: isDelete false, isOther false and 3 history entries give false, so imgDelete is
        // VISIBLE; if any of the three is true it is GONE.
        if ((dirtyFlags & 0x9089L) != 0) {

                // read (vm.isDelete.get() || vm.isOther.get()) || vm.listHistory.size() == 0
                vmIsDeleteOrIsOtherOrHistoryEmpty = (vmIsDeleteOrIsOther) || (vmListHistorySizeIntZero);
            if((dirtyFlags & 0x9089L) != 0) {
                if(vmIsDeleteOrIsOtherOrHistoryEmpty) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
                // read (vm.isDelete.get() || vm.isOther.get()) || vm.listHistory.size() == 0?View.GONE:View.VISIBLE
                vmIsDeleteOrIsOtherOrHistoryEmptyViewGONEViewVISIBLE = ((vmIsDeleteOrIsOtherOrHistoryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The result goes into the second flag word: 0x2 when true, which asks the block at 916 to
        // read showHis, and 0x1 when false.
        if ((dirtyFlags & 0x9064L) != 0) {

                // read vm.status.get() == 8 || (vm.status.get() == 7 && vm.list.size() == 0)
                vmStatusIntEightOrSevenAndListEmpty = (vmStatusIntEight) || (vmStatusIntSevenAndListEmpty);
            if((dirtyFlags & 0x9064L) != 0) {
                if(vmStatusIntEightOrSevenAndListEmpty) {
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags_1 |= 0x1L;
                }
            }
        }
        // Entered only when status == 7 && showHis is true; a null list counts as empty.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (vm != null) {
                    // read vm.listHistory
                    vmListHistory = vm.getListHistory();
                }
                updateRegistration(3, vmListHistory);

                // read vm.listHistory.size() == 0
                vmListHistoryEmpty = ((vmListHistory != null) ? vmListHistory.size() : vmListHistorySize1) == (0);
        }
        // Right operand of the include condition, read only when its left side is true.
        if ((dirtyFlags_1 & 0x2L) != 0) {

                if (vm != null) {
                    // read vm.showHis
                    vmShowHis = vm.getShowHis();
                }
                updateRegistration(5, vmShowHis);

                if (vmShowHis != null) {
                    // read vm.showHis.get()
                    vmShowHisGet = vmShowHis.get();
                }
            if((dirtyFlags & 0x9020L) != 0) {
                if(vmShowHisGet) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
                // read !vm.showHis.get()
                vmShowHisNot = !vmShowHisGet;
        }
        // Example: status 7, showHis true and an empty history make imgNodata and mboundView9
        // VISIBLE; any other combination leaves them INVISIBLE.
        if ((dirtyFlags & 0x9068L) != 0) {

                // read (vm.status.get() == 7 && vm.showHis.get()) && vm.listHistory.size() == 0
                vmStatusIntSevenAndShowHisAndHistoryEmpty = (vmStatusIntSevenAndShowHis) && (vmListHistoryEmpty);
            if((dirtyFlags & 0x9068L) != 0) {
                if(vmStatusIntSevenAndShowHisAndHistoryEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read (vm.status.get() == 7 && vm.showHis.get()) && vm.listHistory.size() == 0?View.VISIBLE:View.INVISIBLE
                vmStatusIntSevenAndShowHisAndHistoryEmptyViewVISIBLEViewINVISIBLE = ((vmStatusIntSevenAndShowHisAndHistoryEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: status 7, an empty result list and showHis false give true, so the include's
        // root is VISIBLE. Status 8 with showHis false also shows it, and showHis true always
        // hides it.
        if ((dirtyFlags & 0x9064L) != 0) {

                // read (vm.status.get() == 8 || (vm.status.get() == 7 && vm.list.size() == 0)) && !vm.showHis.get()
                includeVisible = (vmStatusIntEightOrSevenAndListEmpty) && (vmShowHisNot);
            if((dirtyFlags & 0x9064L) != 0) {
                if(includeVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read includeVisible?View.VISIBLE:View.GONE
                includeVisibleViewVISIBLEViewGONE = ((includeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.cannelTv, this.mCallback284);
            // Wires the inverse listener into the search field's text watcher, so edits flow back
            // into vm.selectText. Under 0x8000 this runs on the first pass and after each
            // invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idUsermgoupSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idUsermgoupSearchandroidTextAttrChanged);
            // Source ids match the dispatch switch: imageTv 6, imgDelete 2, the include 8,
            // mboundView7 4, tvDeviceFinish 3 and userTv 7. cannelTv (1) and totalTv (5) go
            // through bind_clickDelay.
            this.imageTv.setOnClickListener(this.mCallback289);
            this.imgDelete.setOnClickListener(this.mCallback285);
            this.include.setOnclick(mCallback291);
            this.mboundView7.setOnClickListener(mCallback287);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rvList, true);
            com.ixvivio.community.bind.DatabindKt.setHeaderAndFooter(this.swipeRefreshLayout, true);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.totalTv, this.mCallback288);
            this.tvDeviceFinish.setOnClickListener(this.mCallback286);
            this.userTv.setOnClickListener(this.mCallback290);
        }
        // Pushes the view model's text into the field. Together with the inverse listener this
        // forms the two-way binding of the search text.
        if ((dirtyFlags & 0x9010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idUsermgoupSearch, vmSelectTextGet);
        }
        // Applies the selectNum results computed at 608 to the three tabs and their three
        // indicator views.
        if ((dirtyFlags & 0x9200L) != 0) {
            // api target 1

            DatabindKt.bin_device_tag(this.imageTv, vmSelectNumIntOne);
            DatabindKt.com_text_style(this.imageTv, vmSelectNumIntOne ? 1 : 0);
            TextViewBindingAdapter.setTextSize(this.imageTv, imageTvTextSize);
            this.mboundView12.setVisibility(vmSelectNumIntZeroViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(vmSelectNumIntOneViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(vmSelectNumIntTwoViewVISIBLEViewGONE);
            DatabindKt.bin_device_tag(this.totalTv, vmSelectNumIntZero);
            DatabindKt.com_text_style(this.totalTv, vmSelectNumIntZero ? 1 : 0);
            TextViewBindingAdapter.setTextSize(this.totalTv, totalTvTextSize);
            DatabindKt.bin_device_tag(this.userTv, vmSelectNumIntTwo);
            DatabindKt.com_text_style(this.userTv, vmSelectNumIntTwo ? 1 : 0);
            TextViewBindingAdapter.setTextSize(this.userTv, userTvTextSize);
        }
        // Applies the result of 877 to the delete icon.
        if ((dirtyFlags & 0x9089L) != 0) {
            // api target 1

            this.imgDelete.setVisibility(vmIsDeleteOrIsOtherOrHistoryEmptyViewGONEViewVISIBLE);
        }
        // Both views share one visibility value, so they always appear and disappear together.
        if ((dirtyFlags & 0x9068L) != 0) {
            // api target 1

            this.imgNodata.setVisibility(vmStatusIntSevenAndShowHisAndHistoryEmptyViewVISIBLEViewINVISIBLE);
            this.mboundView9.setVisibility(vmStatusIntSevenAndShowHisAndHistoryEmptyViewVISIBLEViewINVISIBLE);
        }
        // The include's root visibility is set before executeBindingsOn runs the include's own
        // pass.
        if ((dirtyFlags & 0x9064L) != 0) {
            // api target 1

            this.include.getRoot().setVisibility(includeVisibleViewVISIBLEViewGONE);
        }
        // Bit 0xc000 is only the model bit plus invalidation; no view-model observable reaches
        // this call.
        if ((dirtyFlags & 0xc000L) != 0) {
            // api target 1

            this.include.setStatus(vmdata);
        }
        // Applies the showHis pair computed at 509, so the history panel and the result list never
        // share the visible state.
        if ((dirtyFlags & 0x9020L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(vmShowHisViewVISIBLEViewINVISIBLE);
            this.swipeRefreshLayout.setVisibility(vmShowHisViewINVISIBLEViewVISIBLE);
            this.typeLin.setVisibility(vmShowHisViewINVISIBLEViewVISIBLE);
        }
        // The drawable is chosen at 679 from showArror; visibility is set separately at 1041 from
        // isShowDown and the history size.
        if ((dirtyFlags & 0x9800L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmShowArrorDrawable);
        }
        // mboundView7 is written by three blocks: listener wiring, drawable and visibility, each
        // gated by its own mask.
        if ((dirtyFlags & 0x9108L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(vmIsShowDownAndListHistoryNotEmptyViewVISIBLEViewGONE);
        }
        // Both calls follow status alone: shimmer on exactly for status 0, and the raw status
        // passed to com_refresh_state.
        if ((dirtyFlags & 0x9040L) != 0) {
            // api target 1

            DatabindKt.shimmerEnable(this.rvList, Boolean.valueOf(vmStatusIntZero));
            DatabindKt.com_refresh_state(this.swipeRefreshLayout, vmStatusGet);
        }
        // The load-more state is kept apart from status, so each can change without recomputing
        // the other.
        if ((dirtyFlags & 0x9002L) != 0) {
            // api target 1

            com.ixvivio.community.bind.DatabindKt.com_refresh_statemore(this.swipeRefreshLayout, vmStatusMoreGet);
        }
        // Applies the result of 796 to both delete-mode views.
        if ((dirtyFlags & 0x9009L) != 0) {
            // api target 1

            this.tvDeviceFinish.setVisibility(vmIsDeleteAndListHistoryNotEmptyViewVISIBLEViewGONE);
            this.tvHistoryDeleteAll.setVisibility(vmIsDeleteAndListHistoryNotEmptyViewVISIBLEViewGONE);
        }
        // Runs the included binding's own pass last, after its status and visibility were set
        // above.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ixvivio.community.vm.SearchNewVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // ac != null
        boolean acJavaLangObjectNull = false;
        // ac
        com.ixvivio.community.activity.SearchNewActivity ac = mAc;



        // Target objects are read from fields once per click. A click arriving while vm or ac is
        // null does nothing, with no error.
        switch(sourceId) {
            // Source id 1 comes from cannelTv.
            case 1: {

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {



                    ac.cancelBtn();
                }
                break;
            }
            // Source id 2, from imgDelete, and id 3, from tvDeviceFinish, both end in vm.delete().
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.delete();
                }
                break;
            }
            // Source id 3 is the tvDeviceFinish listener, mCallback286.
            case 3: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.delete();
                }
                break;
            }
            // Source id 4 comes from mboundView7, the view whose drawable follows vm.showArror.
            case 4: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.moreLines();
                }
                break;
            }
            // Ids 5, 6 and 7 come from totalTv, imageTv and userTv. Their arguments 0, 1 and 2
            // equal the selectNum values that highlight those same views in executeBindings.
            case 5: {

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.changeType(0);
                }
                break;
            }
            // Source id 6 comes from imageTv.
            case 6: {

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.changeType(1);
                }
                break;
            }
            // Source id 7 comes from userTv.
            case 7: {

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.changeType(2);
                }
                break;
            }
            // Source id 8 comes from the include's setOnclick listener, set under the 0x8000 bit.
            case 8: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.firstLoading(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor's invalidateAll replaces them with 0x8000
     * and 0 before any pass runs. The second word holds only branch bits set inside
     * executeBindings: 0x1, 0x2, 0x4 and 0x8.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
