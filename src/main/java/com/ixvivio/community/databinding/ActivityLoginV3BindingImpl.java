/*
 * Connects the login screen to LoginV3Vm and LoginV3Activity. The phone number, password and
 * protocol checkbox stay in two-way sync with observable fields on the view model. The clear and
 * show-password controls appear only while a password exists, and nine clicks are routed to the
 * view model or the activity. setVm, setAc and the watched observables only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes a snapshot of those bits and
 * updates just the views whose masks match. User edits flow back through three
 * InverseBindingListener fields into the same observables, and clicks arrive in
 * _internalCallbackOnClick keyed by a numeric source id.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor reports
 * back with its own id to _internalCallbackOnClick.
 */
public class ActivityLoginV3BindingImpl extends ActivityLoginV3Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 14 to 18 in the bindings
        // array; slots 0 to 13 are found through binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.yuedu_lin, 17);
        sViewsWithIds.put(R.id.btn_user_protocol, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    private android.view.View.OnClickListener mCallback116;
    /**
     * Each field holds the listener for one clickable view. The number in a field name is not its
     * source id: mCallback112 carries id 2 and is attached to btnSetting.
     */
    private android.view.View.OnClickListener mCallback112;
    private android.view.View.OnClickListener mCallback117;
    private android.view.View.OnClickListener mCallback113;
    private android.view.View.OnClickListener mCallback118;
    private android.view.View.OnClickListener mCallback114;
    private android.view.View.OnClickListener mCallback115;
    private android.view.View.OnClickListener mCallback111;
    private android.view.View.OnClickListener mCallback119;
    // listeners
    private InverseBindingListener cbUserProtocolandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the checkbox and copies isChecked into vm.userProtocolCheck.
        // If either the vm or that field is null it does nothing, so toggles made before setVm
        // never reach the model.
        @Override
        public void onChange() {
            // Inverse of vm.userProtocolCheck.get()
            //         is vm.userProtocolCheck.set((boolean) flag)
            boolean callbackArg_0 = cbUserProtocol.isChecked();
            // vm.userProtocolCheck != null
            boolean vmUserProtocolCheckJavaLangObjectNull = false;
            // vm.userProtocolCheck
            androidx.databinding.ObservableBoolean vmUserProtocolCheck = null;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;

            vmUserProtocolCheckJavaLangObjectNull = (vm) != (null);
            if (vmUserProtocolCheckJavaLangObjectNull) {

                vmUserProtocolCheck = vm.getUserProtocolCheck();

                vmUserProtocolCheckJavaLangObjectNull = (vmUserProtocolCheck) != (null);
                if (vmUserProtocolCheckJavaLangObjectNull) {

                    // This write sets bit 0x4 through onChangeVmUserProtocolCheck. The next pass
                    // calls setChecked with the same value, and CompoundButtonBindingAdapter skips
                    // that when the state already matches, so the round trip ends there.
                    vmUserProtocolCheck.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on edtEmail after each edit, and stores the current text in
        // vm.phoneNum, so edtEmail is backed by the phoneNum property.
        @Override
        public void onChange() {
            // Inverse of vm.phoneNum.get()
            //         is vm.phoneNum.set((java.lang.String) flag)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // vm.phoneNum != null
            boolean vmPhoneNumJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm.phoneNum
            androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;

            vmPhoneNumJavaLangObjectNull = (vm) != (null);
            if (vmPhoneNumJavaLangObjectNull) {

                vmPhoneNum = vm.getPhoneNum();

                vmPhoneNumJavaLangObjectNull = (vmPhoneNum) != (null);
                if (vmPhoneNumJavaLangObjectNull) {

                    // This write sets bit 0x1, which leads to a setText on edtEmail with the same
                    // text. TextViewBindingAdapter.setText leaves an unchanged text alone, so the
                    // edit does not loop.
                    vmPhoneNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the email listener but for edtPassword and vm.phonePw. Because it sets bit
        // 0x2, each keystroke here also recomputes the visibility of btnClear and toggleButton.
        @Override
        public void onChange() {
            // Inverse of vm.phonePw.get()
            //         is vm.phonePw.set((java.lang.String) flag)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            // vm.phonePw
            androidx.databinding.ObservableField<java.lang.String> vmPhonePw = null;
            // vm.phonePw != null
            boolean vmPhonePwJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;

            vmPhonePwJavaLangObjectNull = (vm) != (null);
            if (vmPhonePwJavaLangObjectNull) {

                vmPhonePw = vm.getPhonePw();

                vmPhonePwJavaLangObjectNull = (vmPhonePw) != (null);
                if (vmPhonePwJavaLangObjectNull) {

                    vmPhonePw.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an array of 19 slots, indices 0 to 18, with the views it
     * finds by tag or by the ids in sViewsWithIds.
     */
    public ActivityLoginV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration: 0 for phoneNum, 1 for
        // phonePw and 2 for userProtocolCheck. Each cast takes its view from a fixed slot index,
        // so these indices must agree with the layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ToggleButton) bindings[4]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // The binding tags were needed only to locate the views, so they are cleared here.
        this.btnClear.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSetting.setTag(null);
        this.cbUserProtocol.setTag(null);
        this.createAccount.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.imageView10.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ortherTv.setTag(null);
        this.textView5.setTag(null);
        this.toggleButton.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback116 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        mCallback112 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback117 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback113 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback118 = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        mCallback114 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback115 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        mCallback111 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.ixvivio.community.generated.callback.OnClickListener(this, 9);
        // Comes last because the first pass attaches the callbacks created just above.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of OR-ing it in, so all earlier bits are discarded.
     * Every mask in executeBindings includes 0x20, so this single bit reruns all view updates and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a bit set on another thread is seen.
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
     * Sets a variable by its BR id and returns false for any other id, so the caller can tell this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.LoginV3Vm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.LoginV3Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in the masks 0x29, 0x2a and 0x2c but not in the 0x20 check. A new vm therefore
     * re-reads and re-registers all three observables without reattaching listeners; for example,
     * a vm whose phonePw holds "abc" makes btnClear and toggleButton visible on the next pass.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.LoginV3Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in none of the masks in executeBindings, so a new ac changes no views. The
     * click handlers read mAc at click time, so they still pick up the new value.
     */
    public void setAc(@Nullable com.ixvivio.community.activity.LoginV3Activity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateRegistration. A true result tells the base
     * class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPhonePw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUserProtocolCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report their own changes under BR._all, so any other
     * fieldId is ignored. Bit 0x1 selects the 0x29 blocks that re-read phoneNum and rewrite
     * edtEmail.
     */
    private boolean onChangeVmPhoneNum(androidx.databinding.ObservableField<java.lang.String> VmPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the 0x2a blocks: re-read phonePw, recompute visibility and rewrite
     * edtPassword.
     */
    private boolean onChangeVmPhonePw(androidx.databinding.ObservableField<java.lang.String> VmPhonePw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0x2c blocks, which re-read userProtocolCheck and set the checkbox.
     */
    private boolean onChangeVmUserProtocolCheck(androidx.databinding.ObservableBoolean VmUserProtocolCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUserProtocolCheckGet = false;
        java.lang.String vmPhonePwGet = null;
        java.lang.String vmPhoneNumGet = null;
        boolean vmPhonePwIsEmpty = false;
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhonePw = null;
        int vmPhonePwIsEmptyViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmUserProtocolCheck = null;

        // 0x2f combines 0x1, 0x2, 0x4, 0x8 and 0x20, every bit that needs values from vm, so a
        // change to ac alone skips all reads.
        if ((dirtyFlags & 0x2fL) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNum
                        vmPhoneNum = vm.getPhoneNum();
                    }
                    // Called even when vmPhoneNum is null. It moves the listener in slot 0 to the
                    // current observable and drops any listener on a previous vm's field, so only
                    // the live field can set bit 0x1.
                    updateRegistration(0, vmPhoneNum);

                    if (vmPhoneNum != null) {
                        // read vm.phoneNum.get()
                        vmPhoneNumGet = vmPhoneNum.get();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.phonePw
                        vmPhonePw = vm.getPhonePw();
                    }
                    // Slot 1, handled the same way for phonePw.
                    updateRegistration(1, vmPhonePw);

                    if (vmPhonePw != null) {
                        // read vm.phonePw.get()
                        vmPhonePwGet = vmPhonePw.get();
                    }

                    // a missing password counts as empty
                    vmPhonePwIsEmpty = (vmPhonePwGet != null ? vmPhonePwGet.length() : 0) == 0;
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(vmPhonePwIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // clear and show-password buttons only appear once a password is typed
                    vmPhonePwIsEmptyViewINVISIBLEViewVISIBLE = vmPhonePwIsEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.userProtocolCheck
                        vmUserProtocolCheck = vm.getUserProtocolCheck();
                    }
                    // Slot 2, handled the same way for userProtocolCheck.
                    updateRegistration(2, vmUserProtocolCheck);

                    if (vmUserProtocolCheck != null) {
                        // read vm.userProtocolCheck.get()
                        vmUserProtocolCheckGet = vmUserProtocolCheck.get();
                    }
                }
        }
        // Bit 0x20 is set only by invalidateAll, so click callbacks and the text and checkbox
        // watchers are attached once per full invalidation rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            // btnClear and textView5 get a plain listener, while the other seven clickable views
            // are passed to DatabindKt.bind_clickDelay with their callback.
            this.btnClear.setOnClickListener(mCallback113);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnLogin, mCallback114);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnSetting, mCallback112);
            // No extra change callback is passed, only the inverse listener, so user toggles reach
            // the vm.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUserProtocol, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbUserProtocolandroidCheckedAttrChanged);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.createAccount, mCallback115);
            // Only the inverse listener is given, so each edit of edtEmail is pushed to
            // vm.phoneNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView10, mCallback119);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView8, mCallback111);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView9, mCallback118);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ortherTv, mCallback116);
            this.textView5.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // INVISIBLE keeps the space of btnClear and toggleButton in the layout while hiding
            // them. For example, phonePw "" hides both, and "a" shows both.
            this.btnClear.setVisibility(vmPhonePwIsEmptyViewINVISIBLEViewVISIBLE);
            // With a null vm or null phonePw, vmPhonePwGet stays null and is passed on as the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, vmPhonePwGet);
            this.toggleButton.setVisibility(vmPhonePwIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null vm or field leaves vmUserProtocolCheckGet false, so the checkbox is
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUserProtocol, vmUserProtocolCheckGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Applies phoneNum to edtEmail; as with the password, the adapter leaves an unchanged
            // text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, vmPhoneNumGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Ids 2 and 3 act on
        // the vm and all others on the activity, and each case does nothing while its target is
        // null, so clicks before setVm or setAc are dropped.
        switch(sourceId) {
            // Id 6 comes from ortherTv.
            case 6: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.gotoForgetPw();
                }
                break;
            }
            // Id 2 comes from btnSetting.
            case 2: {
                // OnClick
                // vm
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.gotoSetting();
                }
                break;
            }
            case 7: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.gotoWhatsZWO();
                }
                break;
            }
            // Id 3 comes from btnClear.
            case 3: {
                // OnClick
                // vm
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clearPhonePw();
                }
                break;
            }
            case 8: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.wxLogin();
                }
                break;
            }
            // Id 4 comes from btnLogin.
            case 4: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.login();
                }
                break;
            }
            case 5: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.gotoRegister();
                }
                break;
            }
            case 9: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.faceBookLogin();
                }
                break;
            }
            // Id 1 comes from imageView8.
            case 1: {
                // OnClick
                // ac
                com.ixvivio.community.activity.LoginV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNum
        flag 1 (0x2L): vm.phonePw
        flag 2 (0x4L): vm.userProtocolCheck
        flag 3 (0x8L): vm
        flag 4 (0x10L): ac
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.phonePw not empty
        flag 7 (0x80L): vm.phonePw empty
       flag mapping end*/
}
