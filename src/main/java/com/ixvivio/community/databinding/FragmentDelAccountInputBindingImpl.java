/*
 * Keeps the layout's views and a DelAccountVm in step. The vm's acc and codeNum strings fill
 * etEmail and etCode. textView15 shows either vm.codeStr or text formatted from vm.sendTime,
 * chosen by vm.codeEnable, which also drives com_enabled on it. Edits in etCode flow back into
 * vm.codeNum through an inverse listener; a tap on textView15 calls vm.getCode() and a tap on
 * btnConfirm calls action.gotoNext(). Setters, observable callbacks and invalidateAll only set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under
 * the lock and updates only the views whose bits are set.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implementing OnClickListener.Listener lets the two click listeners built in the constructor
 * report back to _internalCallbackOnClick with their source id.
 */
public class FragmentDelAccountInputBindingImpl extends FragmentDelAccountInputBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each gets the bindings-array
        // index shown, so slots 5 to 7 are filled this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.view4, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etCode's current text into vm.codeNum and does nothing if vm or vm.codeNum is
        // null. The set then reaches onChangeVmCodeNum, which marks bit 0x8, so the next pass runs
        // the etCode setText step again.
        @Override
        public void onChange() {
            // Inverse of vm.codeNum.get()
            //         is vm.codeNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.DelAccountVm vm = mVm;
            // vm.codeNum
            androidx.databinding.ObservableField<java.lang.String> vmCodeNum = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.codeNum : null
            vmCodeNum = ((vmJavaLangObjectNull) ? (vm.getCodeNum()) : (null));

            // vm.codeNum != null
            boolean vmCodeNumJavaLangObjectNull = false;
            // vm.codeNum != null
            vmCodeNumJavaLangObjectNull = (vmCodeNum) != (null);
            if (vmCodeNumJavaLangObjectNull) {




                vmCodeNum.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 codeEnable, 0x2 codeStr, 0x4 acc, 0x8 codeNum, 0x10 sendTime (local fields 0 to
     * 4), 0x20 vm, 0x40 action, 0x80 full rebind. 0x100 and 0x200 are only ever set on the local
     * copy in executeBindings. Starting at -1 marks every bit until the constructor's
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentDelAccountInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 8 views into an array whose indices the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDelAccountInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 in onFieldChange.
        // The casts fix which index feeds each view field, e.g. index 4 is btnConfirm, 2 is etCode
        // and 1 is etEmail.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tags of the views mapBindings located by tag; the id-mapped views at 5 to 7
        // are left untouched.
        this.btnConfirm.setTag(null);
        this.etCode.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // The ids match the cases in _internalCallbackOnClick: 2 is wired to btnConfirm and 1 to
        // textView15.
        mCallback131 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, so listeners are attached and texts set even before vm or action
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x80 is in every mask executeBindings tests,
                // so this one bit refreshes every view and re-attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including 0x40 from setAction, although no step in
            // executeBindings reacts to that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than vm and action; a value of the wrong type makes the cast
     * throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.DelAccountVm) variable);
        }
        else if (BR.action == variableId) {
            setAction((com.ixvivio.community.view.NavAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.DelAccountVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every view mask, so a new vm makes the next pass re-read its observables
            // and re-register each one it reads against the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAction(@Nullable com.ixvivio.community.view.NavAction Action) {
        this.mAction = Action;
        synchronized(this) {
            // 0x40 is outside every mask in executeBindings, because the action is read only when
            // btnConfirm is clicked; replacing it changes no view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAcc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSendTime((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCodeEnable(androidx.databinding.ObservableBoolean VmCodeEnable, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other fieldId returns false,
        // which applies to all five handlers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeStr(androidx.databinding.ObservableField<java.lang.String> VmCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAcc(androidx.databinding.ObservableField<java.lang.String> VmAcc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeNum(androidx.databinding.ObservableField<java.lang.String> VmCodeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is in mask 0xb3 but not in 0xa4, 0xa8 or 0xa1, so a sendTime change rebuilds
     * textView15's text only and leaves the EditTexts and the enabled state alone.
     */
    private boolean onChangeVmSendTime(androidx.databinding.ObservableInt VmSendTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmCodeEnableGet = false;
        com.ixvivio.community.vm.DelAccountVm vm = mVm;
        java.lang.String vmCodeStrGet = null;
        androidx.databinding.ObservableBoolean vmCodeEnable1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmCodeStr = null;
        com.ixvivio.community.view.NavAction action = mAction;
        java.lang.String vmAccGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAcc = null;
        java.lang.String vmCodeNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCodeNum = null;
        int vmSendTimeGet = 0;
        androidx.databinding.ObservableInt vmSendTime = null;
        java.lang.String textView15Text = null;

        // 0xbf is every request bit except 0x40, so an action-only change skips all reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xb3 covers codeEnable, codeStr, sendTime, vm and full rebind. Any of these can
            // change textView15's text, so codeEnable is read first to choose the source.
            if ((dirtyFlags & 0xb3L) != 0) {

                    if (vm != null) {
                        // read vm.codeEnable
                        vmCodeEnable1 = vm.getCodeEnable();
                    }
                    // Slot 0 now follows the current codeEnable object; with a null vm, null is
                    // registered and the earlier observable stops being watched.
                    updateRegistration(0, vmCodeEnable1);


                    if (vmCodeEnable1 != null) {
                        // read vm.codeEnable.get()
                        vmCodeEnableGet = vmCodeEnable1.get();
                    }
                if((dirtyFlags & 0xb3L) != 0) {
                    // These bits choose the text source on the local copy only: 0x200 shows
                    // codeStr and 0x100 formats sendTime. Example: only sendTime changed (0x10)
                    // and codeEnable is false, so 0x100 is added and only the sendTime block below
                    // runs.
                    if(vmCodeEnableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


            // 0xa4 is acc, vm or full rebind.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.acc
                        vmAcc = vm.getAcc();
                    }
                    updateRegistration(2, vmAcc);


                    if (vmAcc != null) {
                        // read vm.acc.get()
                        vmAccGet = vmAcc.get();
                    }
            }


            // 0xa8 is codeNum, vm or full rebind.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.codeNum
                        vmCodeNum = vm.getCodeNum();
                    }
                    updateRegistration(3, vmCodeNum);


                    if (vmCodeNum != null) {
                        // read vm.codeNum.get()
                        vmCodeNumGet = vmCodeNum.get();
                    }
            }
        }
        // Only one of codeStr and sendTime is read and registered per pass; the field not chosen
        // keeps the registration it had before.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.codeStr
                    vmCodeStr = vm.getCodeStr();
                }
                updateRegistration(1, vmCodeStr);


                if (vmCodeStr != null) {
                    // read vm.codeStr.get()
                    vmCodeStrGet = vmCodeStr.get();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {


                if (vm != null) {
                    // read vm.sendTime
                    vmSendTime = vm.getSendTime();
                }
                updateRegistration(4, vmSendTime);


                // With no vm or no sendTime the count stays 0 and is still formatted into the
                // com_re_d_send_after string.
                if (vmSendTime != null) {
                    // read vm.sendTime.get()
                    vmSendTimeGet = vmSendTime.get();
                }


                // read java.lang.String.format(@string/com_re_d_send_after, vm.sendTime.get())
                textView15Text = java.lang.String.format(textView15.getResources().getString(R.string.com_re_d_send_after), vmSendTimeGet);
        }
        if ((dirtyFlags & 0xb3L) != 0) {

                // When codeEnable is true the text becomes codeStr; when it is false the sendTime
                // text built above is kept.
                if(vmCodeEnableGet) {
                        textView15Text = vmCodeStrGet;
                }
        }
        // Listeners are attached only on a full rebind, that is after construction or
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            // btnConfirm gets mCallback132 (source id 2) through the project's bind_clickDelay
            // adapter.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnConfirm, mCallback132);
            // The before, on and after handlers are null, so only etCodeandroidTextAttrChanged is
            // passed for text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            this.textView15.setOnClickListener(mCallback131);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmCodeNumGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmAccGet);
        }
        // 0xa1 leaves out the codeStr and sendTime bits, so the enabled state is reapplied only
        // when codeEnable, vm or the whole binding changes.
        if ((dirtyFlags & 0xa1L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_enabled(this.textView15, vmCodeEnableGet);
        }
        if ((dirtyFlags & 0xb3L) != 0) {

            // With a null vm both sources stay null, so textView15's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, textView15Text);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 is btnConfirm and case 1 is textView15. A click while the needed variable is null
        // does nothing, and any other id is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // action
                com.ixvivio.community.view.NavAction action = mAction;
                // action != null
                boolean actionJavaLangObjectNull = false;
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {


                    action.gotoNext();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.ixvivio.community.vm.DelAccountVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.getCode();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback132;
    /**
     * Both listeners are created once in the constructor and never replaced, so re-attaching them
     * on a full rebind reuses the same objects.
     */
    private final android.view.View.OnClickListener mCallback131;
}
