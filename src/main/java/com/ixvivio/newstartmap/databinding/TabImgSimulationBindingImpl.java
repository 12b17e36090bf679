/*
 * Binds a rotation tab to a StarViewModel: a DecimalScaleRulerView and a text label follow
 * tabRotateEntity.firstValue, while the label's text color and the background of mboundView3
 * follow tabPlain.hasTargetInEdit. setVm or an observable change ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings takes and clears those bits and redoes only the affected
 * group. The two observables are registered under ids 0 and 1, which onFieldChange uses to choose
 * the bit to set. tab1Root gets a click listener on a full rebind.
 */
package com.ixvivio.newstartmap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.bind.BindUtilsKt;
import com.ixvivio.newstartmap.generated.callback.OnClickListener;

/**
 * Implements the listener interface so mCallback23 can forward tab1Root clicks here by source id.
 */
public class TabImgSimulationBindingImpl extends TabImgSimulationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are located by resource id; all four come from binding tags.
        sViewsWithIds = null;
    }

    /**
     * A plain View used as a color swatch, whose background follows hasTargetInEdit.
     */
    @NonNull
    private final View mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    // dirty bits: 0x1 hasTargetInEdit, 0x2 firstValue, 0x4 vm, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public TabImgSimulationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are mapped, filling bindings slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabImgSimulationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: id 0 for hasTargetInEdit and id 1 for firstValue.
        super(bindingComponent, root, 2
            , (com.drabenix.baselibrary.widget.DecimalScaleRulerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.dsrv.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.tab1Root.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone falls inside every mask executeBindings tests (0xf, 0xe, 0xd and 0x8), so
            // a full pass follows.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.newstartmap.viewmodel.StarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both value masks, so a new model refreshes the ruler, the label text and
            // both colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the ids given to updateRegistration: id 0 is the tabPlain flag even
        // though it is registered second in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabPlainHasTargetInEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTabRotateEntityFirstValue((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabPlainHasTargetInEdit(androidx.databinding.ObservableBoolean VmTabPlainHasTargetInEdit, int fieldId) {
        // Only BR._all notifications, which ObservableBoolean sends when set, mark bit 0x1 and
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabRotateEntityFirstValue(androidx.databinding.ObservableDouble VmTabRotateEntityFirstValue, int fieldId) {
        // Same pattern for the double, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes raised during this pass start a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
        java.lang.String vmTabRotateEntityGetStrValueVmTabRotateEntityFirstValue = null;
        com.ixvivio.newstartmap.entity.MapRotateEntity vmTabRotateEntity = null;
        androidx.databinding.ObservableDouble vmTabRotateEntityFirstValue = null;
        com.ixvivio.newstartmap.entity.StarPlanEntity vmTabPlain = null;
        int vmTabPlainHasTargetInEditBooleanTvValueColor = 0;
        int vmTabPlainHasTargetInEditBooleanMboundView3Color = 0;
        androidx.databinding.ObservableBoolean vmTabPlainHasTargetInEdit = null;
        boolean vmTabPlainHasTargetInEditBoolean = false;
        double vmTabRotateEntityFirstValue1 = 0.0;

        // 0xf covers all four defined bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is firstValue 0x2 plus vm 0x4 plus full 0x8, so a change only to hasTargetInEdit
            // skips reading the rotation entity.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.tabRotateEntity
                    vmTabRotateEntity = vm.getTabRotateEntity();
                }

                if (vmTabRotateEntity != null) {
                        // read vm.tabRotateEntity.firstValue
                        vmTabRotateEntityFirstValue = vmTabRotateEntity.getFirstValue();
                }
                // Points id 1 at the current firstValue observable, or unregisters it when null.
                updateRegistration(1, vmTabRotateEntityFirstValue);


                // A missing model leaves the value at 0.0, which is still sent to the ruler while
                // the label text becomes null.
                if (vmTabRotateEntityFirstValue != null) {
                    // read vm.tabRotateEntity.firstValue.get()
                    vmTabRotateEntityFirstValue1 = vmTabRotateEntityFirstValue.get();
                }


                // The text is derived from the same double that is sent to the ruler.
                if (vmTabRotateEntity != null) {
                    // read vm.tabRotateEntity.getStrValue(vm.tabRotateEntity.firstValue.get())
                    vmTabRotateEntityGetStrValueVmTabRotateEntityFirstValue = vmTabRotateEntity.getStrValue(vmTabRotateEntityFirstValue1);
                }
            }
            // 0xd is hasTargetInEdit 0x1 plus vm and full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.tabPlain
                        vmTabPlain = vm.getTabPlain();
                    }

                    if (vmTabPlain != null) {
                        // read vm.tabPlain.hasTargetInEdit
                        vmTabPlainHasTargetInEdit = vmTabPlain.getHasTargetInEdit();
                    }
                updateRegistration(0, vmTabPlainHasTargetInEdit);


                // Example: true gives color_15_function_yellow for both the swatch background and
                // the label text; false, which includes a missing model or flag, gives
                // color_15_function_red. Each color is resolved through its own view.
                if (vmTabPlainHasTargetInEdit != null) {
                    // read vm.tabPlain.hasTargetInEdit.get()
                    vmTabPlainHasTargetInEditBoolean = vmTabPlainHasTargetInEdit.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmTabPlainHasTargetInEditBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.tabPlain.hasTargetInEdit.get() ? @color/color_15_function_yellow : @color/color_15_function_red
                    vmTabPlainHasTargetInEditBooleanMboundView3Color = ((vmTabPlainHasTargetInEditBoolean) ? (getColorFromResource(mboundView3, R.color.color_15_function_yellow)) : (getColorFromResource(mboundView3, R.color.color_15_function_red)));
                    // read vm.tabPlain.hasTargetInEdit.get() ? @color/color_15_function_yellow : @color/color_15_function_red
                    vmTabPlainHasTargetInEditBooleanTvValueColor = ((vmTabPlainHasTargetInEditBoolean) ? (getColorFromResource(tvValue, R.color.color_15_function_yellow)) : (getColorFromResource(tvValue, R.color.color_15_function_red)));
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // setScaleValue receives the double directly, while the label beside it shows the
            // entity's string form of that value.
            BindUtilsKt.setScaleValue(this.dsrv, vmTabRotateEntityFirstValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, vmTabRotateEntityGetStrValueVmTabRotateEntityFirstValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The resolved int color is wrapped in a drawable before it becomes the swatch
            // background.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(vmTabPlainHasTargetInEditBooleanMboundView3Color));
            this.tvValue.setTextColor(vmTabPlainHasTargetInEditBooleanTvValueColor);
        }
        // Attached only on a full rebind; later value changes leave the listener alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tab1Root.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicks on tab1Root have no handler
    }
}
