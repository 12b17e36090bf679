/*
 * Binds a star-info popup screen to a StarViewInfoModel by pulling the view model's URL list, type
 * text, load status and name into the banner, indicator, loading view, text views and back button.
 * The view model and each of its four observables set their own bit in mDirtyFlags, and
 * invalidateAll sets a sixth bit that means refresh everything. requestRebind schedules
 * executeBindings, which takes and clears the bits under the lock. It then re-reads and
 * re-registers only the observables whose own bit, the vm bit or the full-refresh bit is set, and
 * pushes the results to the views. Changes in the observables reach onFieldChange through their
 * registration slots, 0 to 3.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.lxj.xpopup.widget.LoadingView;
import com.youth.banner.Banner;
import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.entity.PopUrlsEntity;
import com.ixvivio.newstartmap.view.DrawableWssIndicator;

public class ActivityStarInfoPopBindingImpl extends ActivityStarInfoPopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view_pager and tablayout get slots 10 and 11; they carry no binding expression, so they
        // are found by id instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
    }
    /**
     * These are the root and a text view without an id, kept privately; mboundView5 is always
     * shown and hidden together with lv.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityStarInfoPopBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the root once and fills a 12-slot array, one slot per tracked view,
        // which the private constructor then unpacks by index.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        12,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }
    private ActivityStarInfoPopBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 4 is the number of observable slots this binding registers (list, type, status and
        // name, matching cases 0 to 3 of onFieldChange). Each cast must match the view type at its
        // slot.
        super(
                bindingComponent,
                root,
                4,
                (Banner) bindings[6],
                (DrawableWssIndicator) bindings[7],
                (ImageView) bindings[1],
                (LoadingView) bindings[4],
                (TabLayoutNoScroll) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ViewPager2) bindings[10]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this. banner2.setTag(null);
        this. indicator.setTag(null);
        this. ivBack.setTag(null);
        this. lv.setTag(null);

        this. mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this. mboundView0.setTag(null);

        this. mboundView5 = (TextView) bindings[5];
        this. mboundView5.setTag(null);

        this. textView13.setTag(null);
        this. tvAdd.setTag(null);
        this. tvName.setTag(null);
        this. tvType.setTag(null);
        // setRootTag ties this binding to the root view, so a later lookup of the binding for that
        // view returns this instance.
        setRootTag(root);

        // Schedules the first full pass, replacing the all-ones starting value of mDirtyFlags with
        // just the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings (0x3f, 0x31,
                // 0x32, 0x34, 0x38, 0x30) includes it, so one pass re-reads all four observables
                // and sets every bound view.
                mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment a change is recorded until executeBindings takes and clears the
            // bits.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.vm is accepted; any other id returns false, which tells the caller this
            // layout has no such variable.
            if (BR.vm == variableId) {
                setVm((com.ixvivio.newstartmap.viewmodel.StarViewInfoModel) variable);
            }

        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewInfoModel Vm) {
        this.mVm = Vm;

        synchronized (this) {
                // 0x10 marks the view model itself as changed, so every block re-reads its
                // observable from the new model and moves its registration over to it.
                mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeVmListUrl((ObservableArrayList<PopUrlsEntity>) object, fieldId);
            }
            case 1: {
                return onChangeVmTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeVmLoadStatus((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }

        return false;
    }
    /**
     * Each of the four handlers sets its slot's bit (list 0x1, type 0x2, status 0x4, name 0x8)
     * only for a whole-object change, BR._all. Returning true asks the base class for a rebind,
     * and any other field id returns false.
     */
    private boolean onChangeVmListUrl(ObservableArrayList<PopUrlsEntity> VmListUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                            mDirtyFlags |= 0x1L;
            return true;
            }
        }
        else {
            return false;
        }
    }
    private boolean onChangeVmTypeStr(ObservableField<String> VmTypeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                            mDirtyFlags |= 0x2L;
            return true;
            }
        }
        else {
            return false;
        }
    }
    private boolean onChangeVmLoadStatus(ObservableInt VmLoadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                            mDirtyFlags |= 0x4L;
            return true;
            }
        }
        else {
            return false;
        }
    }
    private boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                            mDirtyFlags |= 0x8L;
            return true;
            }
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
            // Copying and clearing the bits in one locked step means a change recorded while this
            // pass runs sets fresh bits and triggers another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        // vm is read once into a local. With vm null every observable stays null, so the list size
        // and status read as 0 and the texts become null; status 0 then shows the loading view.
        com.ixvivio.newstartmap.viewmodel.StarViewInfoModel vm = mVm;
        ObservableArrayList<PopUrlsEntity> vmListUrl = null;
        int vmListUrlSize = 0;
        ObservableField<String> vmTypeStr = null;
        java.lang.String vmTypeStrGet = null;
        ObservableInt vmLoadStatus = null;
        int vmLoadStatusGet = 0;
        int banner2Visibility = 0;
        int indicatorVisibility = 0;
        int lvVisibility = 0;
        int textView13Visibility = 0;
        int tvAddVisibility = 0;
        ObservableField<String> vmName = null;
        java.lang.String vmNameGet = null;

        // 0x3f covers bits 0x1 to 0x20. Each inner mask is its observable's bit plus 0x30 (vm
        // changed or full refresh).
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            vmListUrl = vm.getListUrl();
                        }
                        // updateRegistration moves the slot-0 listener to the current list, or
                        // drops it when the list is null, so that later list changes reach
                        // onChangeVmListUrl.
                        updateRegistration(0, vmListUrl);

                        if (vmListUrl != null) {
                            vmListUrlSize = vmListUrl.size();
                        }
                }


                if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            vmTypeStr = vm.getTypeStr();
                        }
                        updateRegistration(1, vmTypeStr);

                        if (vmTypeStr != null) {
                            vmTypeStrGet = vmTypeStr.get();
                        }
                }


                if ((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            vmLoadStatus = vm.getLoadStatus();
                        }
                        updateRegistration(2, vmLoadStatus);

                        if (vmLoadStatus != null) {
                            vmLoadStatusGet = vmLoadStatus.get();
                        }
                        // The four tests never overlap. For example, status -2 makes only the
                        // below-minus-one test true, so textView13 is VISIBLE while the indicator,
                        // the loading view and tvAdd are GONE. Status 2 or higher matches none of
                        // them and hides all four.
                        boolean vmLoadStatusIsOne = vmLoadStatusGet == 1;
                        boolean vmLoadStatusBelowMinusOne = vmLoadStatusGet < -1;
                        boolean vmLoadStatusIsZero = vmLoadStatusGet == 0;
                        boolean vmLoadStatusIsMinusOne = vmLoadStatusGet == -1;
                    if((dirtyFlags & 0x34L) != 0) {
                        if(vmLoadStatusIsOne) {
                                dirtyFlags |= 0x880L;
                        }
                        else {
                                dirtyFlags |= 0x440L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(vmLoadStatusBelowMinusOne) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(vmLoadStatusIsZero) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(vmLoadStatusIsMinusOne) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        indicatorVisibility = vmLoadStatusIsOne ? View.VISIBLE : View.GONE;
                        textView13Visibility = vmLoadStatusBelowMinusOne ? View.VISIBLE : View.GONE;
                        lvVisibility = vmLoadStatusIsZero ? View.VISIBLE : View.GONE;
                        tvAddVisibility = vmLoadStatusIsMinusOne ? View.VISIBLE : View.GONE;
                        // the banner stays invisible for every load status
                        banner2Visibility = View.INVISIBLE;
                }


                if ((dirtyFlags & 0x38L) != 0) {

                        if (vm != null) {
                            vmName = vm.getName();
                        }
                        updateRegistration(3, vmName);

                        if (vmName != null) {
                            vmNameGet = vmName.get();
                        }
                }
        }

        // bannerNumChange gets the list size, which is 0 when the view model or the list is null.
        if ((dirtyFlags & 0x31L) != 0) {

                com.ixvivio.newstartmap.bind.BindUtilsKt.bannerNumChange(this.banner2, vmListUrlSize);
        }
        // View updates run only under their own masks; for example, a name change (0x8) touches
        // tvName alone and leaves these visibilities untouched.
        if ((dirtyFlags & 0x34L) != 0) {

                this.banner2.setVisibility(banner2Visibility);
                this.indicator.setVisibility(indicatorVisibility);
                this.lv.setVisibility(lvVisibility);
                this.mboundView5.setVisibility(lvVisibility);
                this.textView13.setVisibility(textView13Visibility);
                this.tvAdd.setVisibility(tvAddVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // Only a vm change or a full refresh reinstalls the listener, and a null vm clears
                // it. The view model itself acts as the back button's View.OnClickListener.
                this.ivBack.setOnClickListener(vm);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmTypeStrGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any pass runs. All reads and writes happen under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
