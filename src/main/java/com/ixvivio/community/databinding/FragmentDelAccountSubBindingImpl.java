/*
 * Keeps vm.userProtocolCheck and cbUserProtocol's checked state equal in both directions, and
 * routes btnConfirm taps to action.gotoNext(). vm.userProtocolCheck is the only observable slot.
 * The setters and its change callback set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits to decide which steps run. Listeners are attached
 * only on the full-rebind bit that invalidateAll sets.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implementing the listener interface lets mCallback300 report clicks back to
 * _internalCallbackOnClick.
 */
public class FragmentDelAccountSubBindingImpl extends FragmentDelAccountSubBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textView22, yuedu_lin and btn_user_protocol are found by id and placed at indices 3, 4
        // and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView22, 3);
        sViewsWithIds.put(R.id.yuedu_lin, 4);
        sViewsWithIds.put(R.id.btn_user_protocol, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbUserProtocolandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox's checked state into vm.userProtocolCheck when it is toggled, and
        // skips this when vm or the observable is null. The set marks bit 0x1, so the next pass
        // calls setChecked with the same value.
        @Override
        public void onChange() {
            // Inverse of vm.userProtocolCheck.get()
            //         is vm.userProtocolCheck.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbUserProtocol.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.DelAccountVm vm = mVm;
            // vm.userProtocolCheck
            androidx.databinding.ObservableBoolean vmUserProtocolCheck = null;



            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.userProtocolCheck : null
            vmUserProtocolCheck = ((vmJavaLangObjectNull) ? (vm.getUserProtocolCheck()) : (null));

            // vm.userProtocolCheck != null
            boolean vmUserProtocolCheckJavaLangObjectNull = false;
            // vm.userProtocolCheck != null
            vmUserProtocolCheckJavaLangObjectNull = (vmUserProtocolCheck) != (null);
            if (vmUserProtocolCheckJavaLangObjectNull) {




                vmUserProtocolCheck.set(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 userProtocolCheck (slot 0), 0x2 action, 0x4 vm, 0x8 full rebind. -1 marks every
     * bit until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDelAccountSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the view count of the layout, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDelAccountSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observable slot. Index 1 is the checkbox, 2 the confirm button and 0 the root
        // FrameLayout kept in mboundView0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only the views found by tag have their tags cleared; the id-mapped views at 3 to 5 keep
        // theirs.
        this.btnConfirm.setTag(null);
        this.cbUserProtocol.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback300 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with bit 0x8, so both listeners are attached before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including 0x2 from setAction, which no step in executeBindings reacts
     * to.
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
     * Unknown ids return false, and a value of the wrong type makes the cast throw.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((com.ixvivio.community.view.NavAction) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.DelAccountVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable com.ixvivio.community.view.NavAction Action) {
        this.mAction = Action;
        synchronized(this) {
            // 0x2 is outside both masks, 0xd and 0x8, so a new action matters only when btnConfirm
            // is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixvivio.community.vm.DelAccountVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new vm makes the next pass re-read userProtocolCheck and
            // re-register slot 0 against it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserProtocolCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserProtocolCheck(androidx.databinding.ObservableBoolean VmUserProtocolCheck, int fieldId) {
        // Only a BR._all change marks the bit; other field ids return false.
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
        // The bits are taken and cleared under the lock, so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUserProtocolCheckGet = false;
        com.ixvivio.community.view.NavAction action = mAction;
        com.ixvivio.community.vm.DelAccountVm vm = mVm;
        androidx.databinding.ObservableBoolean vmUserProtocolCheck = null;

        // 0xd is checkbox flag, vm or full rebind. Example: setVm alone gives 0x4, and 0x4 & 0xd
        // is nonzero, so the flag is read; with a null vm it stays false and the box is unchecked.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.userProtocolCheck
                    vmUserProtocolCheck = vm.getUserProtocolCheck();
                }
                // Slot 0 now follows the current observable; registering null stops watching the
                // previous one.
                updateRegistration(0, vmUserProtocolCheck);


                if (vmUserProtocolCheck != null) {
                    // read vm.userProtocolCheck.get()
                    vmUserProtocolCheckGet = vmUserProtocolCheck.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnConfirm, mCallback300);
            // The checked-change listener argument is null, so only the inverse listener is
            // installed on the checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUserProtocol, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbUserProtocolandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches,
            // which ends the round trip started by the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUserProtocol, vmUserProtocolCheckGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // action != null
        boolean actionJavaLangObjectNull = false;
        // action
        com.ixvivio.community.view.NavAction action = mAction;



        // action != null
        actionJavaLangObjectNull = (action) != (null);
        // sourceId is not checked because mCallback300 is the only click listener; a click with no
        // action set does nothing.
        if (actionJavaLangObjectNull) {


            action.gotoNext();
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback300;
}
