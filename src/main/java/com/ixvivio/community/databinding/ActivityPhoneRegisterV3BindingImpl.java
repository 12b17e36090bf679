/*
 * Binds a phone-or-email registration screen to a LoginV3Vm view model and a
 * PhoneRegisterV3Activity. Setting either variable, or a change in one of five observed fields,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits and pushes only the affected values into the views. Clicks go through numbered
 * OnClickListener callbacks into _internalCallbackOnClick. Three inverse listeners copy the phone
 * text, email text and checkbox state back into the view model, which makes those three bindings
 * two-way.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

/**
 * Concrete binding for the phone registration layout; it also receives the numbered click
 * callbacks. Bits of mDirtyFlags: 0x1 phoneNum, 0x2 registerMode, 0x4 emailStr, 0x8
 * userProtocolCheck, 0x10 langueCode, 0x20 vm set, 0x40 ac set, 0x80 full invalidation.
 */
@SuppressWarnings("unchecked")
public class ActivityPhoneRegisterV3BindingImpl extends ActivityPhoneRegisterV3Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to slots in the bindings array;
        // slots 10 and 11 follow the bound views in slots 0 to 9, which is why mapBindings is
        // asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yuedu_lin, 10);
        sViewsWithIds.put(R.id.btn_user_protocol, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array with the bound views plus the
     * two id-mapped ones, then hands the array to the private constructor.
     */
    public ActivityPhoneRegisterV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneRegisterV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used by updateRegistration, matching ids 0 to 4
        // in onFieldChange. The array index fixes which view each field receives, e.g. slot 7
        // becomes btnLogin and slot 1 becomes imageView8.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnLogin.setTag(null);
        this.btnSetting.setTag(null);
        this.cbUserProtocol.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPhone.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 4);
        // Each callback carries a source id that _internalCallbackOnClick switches on: 1 is
        // imageView8, 2 is btnSetting, 3 is btnLogin, 4 is textView6.
        mCallback82 = new OnClickListener(this, 2);
        mCallback83 = new OnClickListener(this, 3);
        mCallback81 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with only the full-invalidation bit and
        // schedules the first bind, which is also the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every mask tested in
                // executeBindings contains it, so the next pass recomputes every value and
                // reattaches every listener.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules the work instead of binding at once, so several invalidations
        // before the next pass share one executeBindings run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id; for any other id the method returns false and nothing is
        // stored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.LoginV3Vm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.PhoneRegisterV3Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.LoginV3Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of all four view-model masks, so the next pass re-reads and
            // re-registers phoneNum, emailStr, userProtocolCheck and langueCode from the new
            // instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAc(@Nullable com.ixvivio.community.activity.PhoneRegisterV3Activity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Bit 0x40 is only in mask 0xc2, so a new activity recomputes just the
            // registerMode-dependent views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, e.g. 0 is vm.phoneNum and 1 is
        // ac.registerMode. Returning true makes the base class schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAcRegisterMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmEmailStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmUserProtocolCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmLangueCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(androidx.databinding.ObservableField<java.lang.String> VmPhoneNum, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField and ObservableBoolean
        // send from set) marks the field dirty; any other property id is ignored and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcRegisterMode(androidx.databinding.ObservableBoolean AcRegisterMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailStr(androidx.databinding.ObservableField<java.lang.String> VmEmailStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserProtocolCheck(androidx.databinding.ObservableBoolean VmUserProtocolCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLangueCode(androidx.databinding.ObservableField<java.lang.String> VmLangueCode, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots of the variables. When vm or a field is null, the locals keep their defaults
        // (null text, false), and those defaults are what gets written to the views.
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        com.ixvivio.community.activity.PhoneRegisterV3Activity ac = mAc;
        java.lang.String vmPhoneNumGet = null;
        java.lang.String vmEmailStrGet = null;
        boolean vmUserProtocolCheckGet = false;
        java.lang.String vmLangueCodeGet = null;
        androidx.databinding.ObservableBoolean acRegisterMode = null;
        boolean acRegisterModeGet = false;
        int emailVisibility = 0;
        int phoneVisibility = 0;
        java.lang.String textView4Text = null;
        java.lang.String textView6Text = null;

        // 0xbd is the union of the four view-model masks below; it skips all view-model reads when
        // only ac-related bits are set.
        if ((dirtyFlags & 0xbdL) != 0) {


            // Example: typing into edtPhone sets 0x1, and 0x1 & 0xa1 is non-zero, so only this
            // block and the edtPhone update at the end run. Setting a new vm (0x20) enters all
            // four blocks.
            if ((dirtyFlags & 0xa1L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;

                if (vm != null) {
                    // read vm.phoneNum
                    vmPhoneNum = vm.getPhoneNum();
                }
                // Re-registers slot 0 against the current observable. This moves the listener onto
                // a new vm's field, or drops it when vm is null, so later changes keep reaching
                // onFieldChange.
                updateRegistration(0, vmPhoneNum);


                if (vmPhoneNum != null) {
                    // read vm.phoneNum.get()
                    vmPhoneNumGet = vmPhoneNum.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmEmailStr = null;

                if (vm != null) {
                    // read vm.emailStr
                    vmEmailStr = vm.getEmailStr();
                }
                // Same re-registration for slot 2, so an email change typed by the user or set in
                // code flags 0x4.
                updateRegistration(2, vmEmailStr);


                if (vmEmailStr != null) {
                    // read vm.emailStr.get()
                    vmEmailStrGet = vmEmailStr.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.databinding.ObservableBoolean vmUserProtocolCheck = null;

                if (vm != null) {
                    // read vm.userProtocolCheck
                    vmUserProtocolCheck = vm.getUserProtocolCheck();
                }
                updateRegistration(3, vmUserProtocolCheck);


                if (vmUserProtocolCheck != null) {
                    // read vm.userProtocolCheck.get()
                    vmUserProtocolCheckGet = vmUserProtocolCheck.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmLangueCode = null;

                if (vm != null) {
                    // read vm.langueCode
                    vmLangueCode = vm.getLangueCode();
                }
                updateRegistration(4, vmLangueCode);


                if (vmLangueCode != null) {
                    // read vm.langueCode.get()
                    vmLangueCodeGet = vmLangueCode.get();
                }
            }
        }
        // Entered for a new ac, a registerMode change or a full invalidation; every value that
        // depends on registerMode is derived in this block.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (ac != null) {
                    // read ac.registerMode
                    acRegisterMode = ac.getRegisterMode();
                }
                updateRegistration(1, acRegisterMode);


                // When registerMode is true, edtEmail is shown and edtPhone and textView9 are
                // hidden. textView4 shows the email title and textView6 offers phone registration.
                // False gives the reverse, and a null ac or registerMode counts as false, which is
                // phone mode.
                if (acRegisterMode != null) {
                    // read ac.registerMode.get()
                    acRegisterModeGet = acRegisterMode.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(acRegisterModeGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read ac.registerMode.get() ? View.VISIBLE : View.GONE
                emailVisibility = ((acRegisterModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ac.registerMode.get() ? @string/com_btn_phone_register : @string/com_btn_email_register
                textView6Text = ((acRegisterModeGet) ? (textView6.getResources().getString(R.string.com_btn_phone_register)) : (textView6.getResources().getString(R.string.com_btn_email_register)));
                // read ac.registerMode.get() ? @string/com_btn_email_register_title : @string/com_btn_phone_register_title
                textView4Text = ((acRegisterModeGet) ? (textView4.getResources().getString(R.string.com_btn_email_register_title)) : (textView4.getResources().getString(R.string.com_btn_phone_register_title)));
                // read ac.registerMode.get() ? View.GONE : View.VISIBLE
                phoneVisibility = ((acRegisterModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
                if ((dirtyFlags & 0x80L) != 0) {

                    // Listeners are attached only on full invalidation: the callbacks are fixed
                    // for the binding's lifetime and read mVm or mAc at click time. btnLogin,
                    // btnSetting and imageView8 go through bind_clickDelay, while textView6 gets a
                    // plain click listener.
                    com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnLogin, mCallback83);
                    com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnSetting, mCallback82);
                    // Hooks the checkbox to cbUserProtocolandroidCheckedAttrChanged, so a user
                    // toggle is written into vm.userProtocolCheck.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUserProtocol, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbUserProtocolandroidCheckedAttrChanged);
                    // An edit goes through the inverse listener into the view model, which
                    // re-dirties the field. The following setText then receives the same text,
                    // which the adapter does not reapply when the content already matches.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
                    com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView8, mCallback81);
                    this.textView6.setOnClickListener(mCallback84);
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                    // Reached by the vm-set and full-invalidation bits as well as 0x8, so a null
                    // vm leaves the box unchecked.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUserProtocol, vmUserProtocolCheckGet);
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, vmEmailStrGet);
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                    this.edtEmail.setVisibility(emailVisibility);
                    this.edtPhone.setVisibility(phoneVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, textView4Text);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, textView6Text);
                    // textView9 shares phoneVisibility with edtPhone, so it hides and shows
                    // together with the phone field.
                    this.textView9.setVisibility(phoneVisibility);
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmPhoneNumGet);
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                    // Shows vm.langueCode in textView9, or clears it when the field or vm is null.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, vmLangueCodeGet);
                }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener. Each case reads its variable
        // once into a local and does nothing when it is null, so clicks before setAc or setVm are
        // dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ac
                com.ixvivio.community.activity.PhoneRegisterV3Activity ac = mAc;
                // ac != null
                boolean acNotNull = false;
                // ac != null
                acNotNull = (ac) != (null);
                if (acNotNull) {
                    // callback for method

                    ac.finish();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ac
                com.ixvivio.community.activity.PhoneRegisterV3Activity ac = mAc;
                // ac != null
                boolean acNotNull = false;
                // ac != null
                acNotNull = (ac) != (null);
                if (acNotNull) {
                    // callback for method

                    ac.gotoRegister();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ac
                com.ixvivio.community.activity.PhoneRegisterV3Activity ac = mAc;
                // ac != null
                boolean acNotNull = false;
                // ac != null
                acNotNull = (ac) != (null);
                if (acNotNull) {
                    // callback for method

                    ac.submit();
                }
                break;
            }
            // Source 2 is btnSetting, the only click routed to the view model rather than the
            // activity.
            case 2: {
                // localize variables for thread safety
                // vm
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;
                // vm != null
                boolean vmNotNull = false;
                // vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    // callback for method

                    vm.gotoSetting();
                }
                break;
            }
        }
    }
    // Listeners
    private  InverseBindingListener cbUserProtocolandroidCheckedAttrChanged = new  InverseBindingListener () {
        // Runs on each checkbox state change. The write is skipped when vm or vm.userProtocolCheck
        // is null, so toggles made before a view model is set are kept only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.userProtocolCheck.get()
            //         is vm.userProtocolCheck.set(cbUserProtocol.isChecked())
            boolean checked = cbUserProtocol.isChecked();
            // localize variables for thread safety
            // vm.userProtocolCheck != null
            boolean vmUserProtocolCheckNotNull = false;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm != null
            boolean vmNotNull = false;
            // vm.userProtocolCheck
            androidx.databinding.ObservableBoolean vmUserProtocolCheck = null;
            // vm != null
            vmNotNull = (vm) != (null);
            if (vmNotNull) {


                // read vm.userProtocolCheck
                vmUserProtocolCheck = vm.getUserProtocolCheck();

                vmUserProtocolCheckNotNull = (vmUserProtocolCheck) != (null);
                if (vmUserProtocolCheckNotNull) {
                    // set notifies BR._all, which marks 0x8 dirty through onFieldChange and
                    // schedules another bind.
                    vmUserProtocolCheck.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern for edtEmail: its text, read with getTextString, is stored in vm.emailStr when
     * both vm and the field exist.
     */
    private  InverseBindingListener edtEmailandroidTextAttrChanged = new  InverseBindingListener () {
        @Override
        public void onChange() {
            // Inverse of vm.emailStr.get()
            //         is vm.emailStr.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail))
            java.lang.String androidTextString = TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // vm.emailStr != null
            boolean vmEmailStrNotNull = false;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm != null
            boolean vmNotNull = false;
            // vm.emailStr
            androidx.databinding.ObservableField<java.lang.String> vmEmailStr = null;
            // vm != null
            vmNotNull = (vm) != (null);
            if (vmNotNull) {


                // read vm.emailStr
                vmEmailStr = vm.getEmailStr();

                vmEmailStrNotNull = (vmEmailStr) != (null);
                if (vmEmailStrNotNull) {
                    vmEmailStr.set(androidTextString);
                }
            }
        }
    };
    /**
     * Same pattern for edtPhone into vm.phoneNum. The watcher stays attached while edtPhone is
     * hidden in email mode.
     */
    private  InverseBindingListener edtPhoneandroidTextAttrChanged = new  InverseBindingListener () {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNum.get()
            //         is vm.phoneNum.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone))
            java.lang.String androidTextString = TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm != null
            boolean vmNotNull = false;
            // vm.phoneNum != null
            boolean vmPhoneNumNotNull = false;
            // vm.phoneNum
            androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;
            // vm != null
            vmNotNull = (vm) != (null);
            if (vmNotNull) {


                // read vm.phoneNum
                vmPhoneNum = vm.getPhoneNum();

                vmPhoneNumNotNull = (vmPhoneNum) != (null);
                if (vmPhoneNumNotNull) {
                    vmPhoneNum.set(androidTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
