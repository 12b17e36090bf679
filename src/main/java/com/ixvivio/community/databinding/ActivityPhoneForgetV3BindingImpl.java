/*
 * Binds the password-retrieval screen's views to a LoginV3Vm and a PhoneForgetV3Activity, keeping
 * the edit boxes, labels and visibilities in step with the view model's observable fields. Setters
 * and observable changes OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Text typed into
 * the two edit boxes flows back into the view model through inverse listeners. Clicks reach
 * _internalCallbackOnClick by source id, which forwards them to whichever activity or view model
 * is set at click time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.PhoneForgetV3Activity;
import com.ixvivio.community.vm.LoginV3Vm;

/**
 * Implements the callback listener interface so that each OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPhoneForgetV3BindingImpl extends ActivityPhoneForgetV3Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the layout has no included layouts and no extra id-only views, so
     * mapBindings gets nothing from them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every edit of edtEmail, because the first binding pass installs it as that box's
        // text watcher, and copies the text into vm.emailStr. If vm or emailStr is null, the typed
        // text is simply not stored. The set makes emailStr notify, which marks bit 0x4 and
        // schedules a pass that writes the same text back into edtEmail.
        @Override
        public void onChange() {
            // Inverse of vm.emailStr
            //         is vm.emailStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.emailStr
            androidx.databinding.ObservableField<java.lang.String> vmEmailStr = null;
            // vm
            LoginV3Vm vm = mVm;
            // vm.emailStr != null
            boolean vmEmailStrJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmEmailStr = vm.getEmailStr();

                vmEmailStrJavaLangObjectNull = (vmEmailStr) != (null);
                if (vmEmailStrJavaLangObjectNull) {




                    vmEmailStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the email handler, but for edtPhone and vm.phoneNum. The text is dropped when
        // either is null, and the write-back goes through bit 0x1.
        @Override
        public void onChange() {
            // Inverse of vm.phoneNum
            //         is vm.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // vm
            LoginV3Vm vm = mVm;
            // vm.phoneNum
            androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;
            // vm.phoneNum != null
            boolean vmPhoneNumJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPhoneNum = vm.getPhoneNum();

                vmPhoneNumJavaLangObjectNull = (vmPhoneNum) != (null);
                if (vmPhoneNumJavaLangObjectNull) {




                    vmPhoneNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns ten views: index 0 is the root ConstraintLayout,
     * and indexes 1 to 9 are the views handed to the superclass below.
     */
    public ActivityPhoneForgetV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneForgetV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can watch, matching local ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Each captured view's tag is reset to null, and setRootTag then ties this binding to the
        // root view.
        this.btnLogin.setTag(null);
        this.btnSetting.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPhone.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 goes
        // to imageView8, 2 to btnSetting, 3 to btnLogin, 4 to textView6 and 5 to textView9, as
        // wired in executeBindings.
        mCallback65 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // The constructor ends by marking everything dirty, so the first pass installs the
        // listeners and copies every view-model value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x40 is part of
                // every mask tested in executeBindings, so this bit alone makes every section run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the ac bit 0x20 that no binding section
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was not applied.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.LoginV3Vm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.PhoneForgetV3Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of the masks 0x51, 0x52, 0x54 and 0x58, so a new view model makes the next
     * pass reread and re-register all four observables. It does not reinstall the listeners, which
     * needs 0x40.
     */
    public void setVm(@Nullable LoginV3Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested by no section of executeBindings, so a new activity changes no view; mAc
     * only matters when a click handler reads it.
     */
    public void setAc(@Nullable PhoneForgetV3Activity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmEmailStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLangueCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(androidx.databinding.ObservableField<java.lang.String> VmPhoneNum, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableField sends on set, mark the
        // field dirty. Any other field id returns false and causes no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMode(androidx.databinding.ObservableBoolean VmMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmailStr(androidx.databinding.ObservableField<java.lang.String> VmEmailStr, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLangueCode(androidx.databinding.ObservableField<java.lang.String> VmLangueCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmailStrGet = null;
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        int vmModeBooleanViewGONEViewVISIBLE = 0;
        java.lang.String vmPhoneNumGet = null;
        java.lang.String vmModeBooleanViewMaterialTextViewAndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_passwordViewMaterialTextViewAndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password = null;
        java.lang.String vmLangueCodeGet = null;
        java.lang.String vmModeBooleanTextView4AndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password_titleTextView4AndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_password_title = null;
        int vmModeBooleanViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableBoolean vmMode = null;
        com.ixvivio.community.activity.PhoneForgetV3Activity ac = mAc;
        java.lang.String vmModeBooleanTextView8AndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password_infoTextView8AndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_password_info = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmailStr = null;
        androidx.databinding.ObservableField<java.lang.String> vmLangueCode = null;
        boolean vmModeGet = false;

        // 0x5f covers bits 0 to 4 plus 0x40, so any change to vm or one of its observables enters
        // the read phase, while a change to ac alone skips it.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: after only setVm, dirtyFlags is 0x10, and 0x10 & 0x51 is nonzero, so
            // phoneNum is reread even though its own bit 0x1 is clear.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNum
                        vmPhoneNum = vm.getPhoneNum();
                    }
                    // Called even when vmPhoneNum is null, so the listener on the previous view
                    // model's field is dropped. Slot 0 here must match case 0 in onFieldChange.
                    updateRegistration(0, vmPhoneNum);


                    if (vmPhoneNum != null) {
                        // read vm.phoneNum.get()
                        vmPhoneNumGet = vmPhoneNum.get();
                    }
            }
            // If vm or mode is null, vmModeGet stays false, and every derived visibility and label
            // falls to the phone variant.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.mode
                        vmMode = vm.getMode();
                    }
                    // Registering mode in slot 1 lets a later mode.set call mark bit 0x2 and rerun
                    // only this branch and the view updates that depend on it.
                    updateRegistration(1, vmMode);


                    if (vmMode != null) {
                        // read vm.mode.get()
                        vmModeGet = vmMode.get();
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmModeGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.mode.get() ? View.GONE : View.VISIBLE
                    vmModeBooleanViewGONEViewVISIBLE = ((vmModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.mode.get() ? View.VISIBLE : View.GONE
                    vmModeBooleanViewVISIBLEViewGONE1 = ((vmModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.mode.get() ? @string/com_retrieve_phone_password : @string/com_retrieve_email_password
                    vmModeBooleanViewMaterialTextViewAndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_passwordViewMaterialTextViewAndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password = ((vmModeGet) ? (textView6.getResources().getString(R.string.com_retrieve_phone_password)) : (textView6.getResources().getString(R.string.com_retrieve_email_password)));
                    // read vm.mode.get() ? @string/com_retrieve_email_password_title : @string/com_retrieve_phone_password_title
                    vmModeBooleanTextView4AndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password_titleTextView4AndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_password_title = ((vmModeGet) ? (textView4.getResources().getString(R.string.com_retrieve_email_password_title)) : (textView4.getResources().getString(R.string.com_retrieve_phone_password_title)));
                    // read vm.mode.get() ? @string/com_retrieve_email_password_info : @string/com_retrieve_phone_password_info
                    vmModeBooleanTextView8AndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password_infoTextView8AndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_password_info = ((vmModeGet) ? (textView8.getResources().getString(R.string.com_retrieve_email_password_info)) : (textView8.getResources().getString(R.string.com_retrieve_phone_password_info)));
            }
            // A change to emailStr alone (0x4) rereads only this field; the phone, mode and
            // language branches are skipped.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.emailStr
                        vmEmailStr = vm.getEmailStr();
                    }
                    updateRegistration(2, vmEmailStr);


                    if (vmEmailStr != null) {
                        // read vm.emailStr.get()
                        vmEmailStrGet = vmEmailStr.get();
                    }
            }
            // langueCode feeds only textView9's text, so its bit 0x8 refreshes just that view.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.langueCode
                        vmLangueCode = vm.getLangueCode();
                    }
                    updateRegistration(3, vmLangueCode);


                    if (vmLangueCode != null) {
                        // read vm.langueCode.get()
                        vmLangueCodeGet = vmLangueCode.get();
                    }
            }
        }
        // Only a full invalidation (bit 0x40) installs the click handlers and text watchers, so
        // they are set once per invalidateAll and not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnLogin, mCallback65);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnSetting, mCallback64);
            // The inverse listener is passed as the watcher's change hook, so every edit to
            // edtEmail runs edtEmailandroidTextAttrChanged. The before, on and after hooks are
            // left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView8, mCallback63);
            this.textView6.setOnClickListener(mCallback66);
            this.textView9.setOnClickListener(mCallback67);
        }
        // Writing the text back after an inverse update does not loop, because the library's
        // setText adapter returns early when the new text equals the current text.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, vmEmailStrGet);
        }
        // When mode is true, the email box shows while the phone box and textView9 hide; textView4
        // and textView8 get the email title and info, and textView6 gets the phone-retrieval
        // label. When mode is false, all of these swap.
        if ((dirtyFlags & 0x52L) != 0) {

            this.edtEmail.setVisibility(vmModeBooleanViewVISIBLEViewGONE1);
            this.edtPhone.setVisibility(vmModeBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, vmModeBooleanTextView4AndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password_titleTextView4AndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_password_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, vmModeBooleanViewMaterialTextViewAndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_passwordViewMaterialTextViewAndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, vmModeBooleanTextView8AndroidStringComIxvivioCommunityRRStringCom_retrieve_email_password_infoTextView8AndroidStringComIxvivioCommunityRRStringCom_retrieve_phone_password_info);
            this.textView9.setVisibility(vmModeBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmPhoneNumGet);
        }
        // textView9 shows vm.langueCode and is also clickable as source id 5, which hands the view
        // itself to popBeforeNumber.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, vmLangueCodeGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm or mAc into a local once and does nothing if it is null, so clicks
        // before setVm or setAc are ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.PhoneForgetV3Activity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.submit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.PhoneForgetV3Activity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.changeMode();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ac
                com.ixvivio.community.activity.PhoneForgetV3Activity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.popBeforeNumber(callbackArg_0);
                }
                break;
            }
            // Source id 2 goes to the view model rather than the activity, so btnSetting depends
            // on mVm, while the other four clicks depend on mAc.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoSetting();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.PhoneForgetV3Activity ac = mAc;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.finish();
                }
                break;
            }
        }
    }
    // Listeners
    private com.ixvivio.community.generated.callback.OnClickListener mCallback67;
    /**
     * Each listener is created once in the constructor and reused across passes. The number in a
     * field's name is not its source id; for example, mCallback63 carries id 1.
     */
    private com.ixvivio.community.generated.callback.OnClickListener mCallback65;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback64;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback66;
    private com.ixvivio.community.generated.callback.OnClickListener mCallback63;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNum
        flag 1 (0x2L): vm.mode
        flag 2 (0x4L): vm.emailStr
        flag 3 (0x8L): vm.langueCode
        flag 4 (0x10L): vm
        flag 5 (0x20L): ac
        flag 6 (0x40L): null
    flag mapping end*/
}
