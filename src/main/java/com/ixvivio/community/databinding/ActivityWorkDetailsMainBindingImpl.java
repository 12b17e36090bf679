/*
 * Concrete binding for activity_work_details_main that keeps tvNextText's visibility in step with
 * the view model's showText flag. Setting the view model sets a dirty bit and requests a rebind.
 * executeBindings then reads vm.showText, registers a listener on it and shows or hides the text.
 * Later changes to that ObservableBoolean arrive through onFieldChange, which sets another bit so
 * the next pass reads it again. Every read or write of mDirtyFlags synchronizes on the binding, so
 * setters and callbacks can add bits while a pass takes and clears them.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityWorkDetailsMainBindingImpl extends ActivityWorkDetailsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots in the bindings array: 0 is the root and 1 is tvNextText, which carries an
        // expression and is found without an id entry; 2 to 4 are found by id.
        sViewsWithIds.put(R.id.vvp, 2);
        sViewsWithIds.put(R.id.trackView, 3);
        sViewsWithIds.put(R.id.img, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWorkDetailsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWorkDetailsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed field, vm.showText, at registration
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.ixvivio.community.view.TextDragActionButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.ixvivio.community.nextpage.MyViewpager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags only served to find these views while mapping and are cleared once the views
        // are found.
        this.mboundView0.setTag(null);
        this.tvNextText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so visibility is applied even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the 0xb mask in executeBindings includes it, so
                // showText is read again.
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
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not taken.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.WorkDetailsMainVm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.nextpage.WorkDetailsMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.WorkDetailsMainVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.ixvivio.community.nextpage.WorkDetailsMainActivity Ac) {
        // Only stores the activity: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads mAc.
        this.mAc = Ac;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeVmShowText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowText(androidx.databinding.ObservableBoolean VmShowText, int fieldId) {
        // Only an all-properties change is taken, which is what an ObservableBoolean reports on
        // set; other ids return false and schedule no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared together under the lock, so any bit set during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowTextViewVISIBLEViewGONE = 0;
        boolean vmShowTextGet = false;
        com.ixvivio.community.vm.WorkDetailsMainVm vm = mVm;
        androidx.databinding.ObservableBoolean vmShowText = null;

        // 0xb = 0x1 | 0x2 | 0x8: showText changed, vm replaced, or full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.showText
                    vmShowText = vm.getShowText();
                }
                // Moves the listener to the current ObservableBoolean, or drops it when vm or
                // showText is null, so a replaced view model stops driving this view.
                updateRegistration(0, vmShowText);


                // With a null vm or showText the flag stays false and the text is hidden.
                if (vmShowText != null) {
                    // read vm.showText.get()
                    vmShowTextGet = vmShowText.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmShowTextGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.showText.get() ? View.VISIBLE : View.GONE
                vmShowTextViewVISIBLEViewGONE = ((vmShowTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: showText true gives VISIBLE; false gives GONE, which also frees the view's
            // layout space.
            this.tvNextText.setVisibility(vmShowTextViewVISIBLEViewGONE);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showText
        flag 1 (0x2L): vm
        flag 2 (0x4L): ac
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.showText.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.showText.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
