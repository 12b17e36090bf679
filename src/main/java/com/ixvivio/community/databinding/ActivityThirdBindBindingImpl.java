/*
 * Keeps the third-party bind screen in step with a LoginV3Vm and routes its taps to the vm or to
 * the ThirdBindActivity. Setting vm or ac, or a change in one of five observables on the vm, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under a lock, rereads only the affected observables and writes the results into the views. Text
 * typed into the email and phone fields flows back into the vm through two inverse listeners. Five
 * click listeners each carry a fixed id into _internalCallbackOnClick, which reads ac or vm at tap
 * time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityThirdBindBindingImpl extends ActivityThirdBindBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings locates every view in the tree through its binding tag.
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
    /**
     * Each callback is built in the constructor with a fixed source id: 259 carries id 4 for
     * textView6, 257 id 2 for btnSetting, 258 id 3 for btnLogin, 256 id 1 for imageView8, and 260
     * id 5 for textView9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    @Nullable
    private final android.view.View.OnClickListener mCallback257;
    @Nullable
    private final android.view.View.OnClickListener mCallback258;
    @Nullable
    private final android.view.View.OnClickListener mCallback256;
    @Nullable
    private final android.view.View.OnClickListener mCallback260;

    /**
     * mapBindings walks the root's tree and fills an array of 9 slots. Index 0 is the root
     * ConstraintLayout, and the private constructor hands out the other slots by index.
     */
    public ActivityThirdBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityThirdBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one each for phoneNum, mode, onlybind, emailStr and langueCode.
        // These match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The tags held the markers mapBindings matched on. They are cleared now that the views
        // are found.
        this.btnLogin.setTag(null);
        this.btnSetting.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPhone.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView9.setTag(null);
        // Stores this binding on the root, so a later lookup or bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback259 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback257 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback258 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback256 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback260 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with the single 0x80 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the flag for expressions that depend on no variable, that is, the
                // listener setup. It is part of every read mask, so a full invalidation also
                // rereads every observable.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the ac bit that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than vm and ac, so the caller learns this layout has no such
        // variable. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.LoginV3Vm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.ThirdBindActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.LoginV3Vm Vm) {
        // Only the reference changes here. On the next pass, bit 0x20 makes every vm block rerun
        // and re-register against the new vm's observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that vm changed. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAc(@Nullable com.ixvivio.community.activity.ThirdBindActivity Ac) {
        // ac is read only when a tap arrives. Its 0x40 bit matches no mask in executeBindings, so
        // the rebind requested here updates no view.
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when the observable registered in slot localFieldId reports a
        // change. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmOnlybind((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmEmailStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLangueCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(androidx.databinding.ObservableField<java.lang.String> VmPhoneNum, int fieldId) {
        // ObservableField and ObservableBoolean report set() with BR._all. Any other id is
        // ignored, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMode(androidx.databinding.ObservableBoolean VmMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnlybind(androidx.databinding.ObservableBoolean VmOnlybind, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailStr(androidx.databinding.ObservableField<java.lang.String> VmEmailStr, int fieldId) {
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
        // Taking and clearing the flags in one locked step matters for changes that arrive while
        // views are being written. Such a change sets a fresh bit and gets its own pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneNumGet = null;
        boolean vmModeGet = false;
        // vm is read once into a local, so every block in this pass sees the same instance.
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        java.lang.String vmModeVmBindEmailPhone = null;
        java.lang.String vmModeVmBindPhoneEmail = null;
        java.lang.String vmEmailStrGet = null;
        androidx.databinding.ObservableBoolean vmMode = null;
        java.lang.String vmLangueCodeGet = null;
        int vmModeViewVisibleViewGone = 0;
        int vmModeViewGoneViewVisible = 0;
        int vmOnlybindViewGoneViewVisible = 0;
        androidx.databinding.ObservableBoolean vmOnlybind = null;
        boolean vmOnlybindGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmLangueCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmailStr = null;

        // 0xbf is the five observable bits plus vm (0x20) and 0x80, but not ac (0x40), so a pass
        // caused only by setAc skips all vm reads. Example: after setVm the flags are 0x20. That
        // matches every inner mask, while 0x20 & 0x80 is 0, so the listeners are not attached
        // again.
        if ((dirtyFlags & 0xbfL) != 0) {


                // Each block reruns when its own observable, vm, or the full-invalidate bit is
                // set. For phoneNum the mask is 0xa1 = 0x80 | 0x20 | 0x1.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (vm != null) {
                            // read vm.phoneNum
                            vmPhoneNum = vm.getPhoneNum();
                        }
                        // Moves the slot 0 listener onto the current phoneNum field. With a null
                        // vm or field, the slot is emptied and edtPhone gets null text.
                        updateRegistration(0, vmPhoneNum);


                        if (vmPhoneNum != null) {
                            // read vm.phoneNum.get()
                            vmPhoneNumGet = vmPhoneNum.get();
                        }
                }
                // With mode true, edtEmail shows, edtPhone and textView9 hide, textView4 reads
                // com_bind_email and textView6 reads com_bind_phone; false swaps all of these. A
                // null vm or mode leaves vmModeGet false, so the phone layout is the default.
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (vm != null) {
                            // read vm.mode
                            vmMode = vm.getMode();
                        }
                        updateRegistration(1, vmMode);


                        if (vmMode != null) {
                            // read vm.mode.get()
                            vmModeGet = vmMode.get();
                        }
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(vmModeGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read vm.mode.get() ? View.GONE : View.VISIBLE
                        vmModeViewGoneViewVisible = ((vmModeGet) ? (View.GONE) : (View.VISIBLE));
                        // read vm.mode.get() ? View.VISIBLE : View.GONE
                        vmModeViewVisibleViewGone = ((vmModeGet) ? (View.VISIBLE) : (View.GONE));
                        // read vm.mode.get() ? @string/com_bind_email : @string/com_bind_phone
                        vmModeVmBindEmailPhone = ((vmModeGet) ? (textView4.getResources().getString(R.string.com_bind_email)) : (textView4.getResources().getString(R.string.com_bind_phone)));
                        // read vm.mode.get() ? @string/com_bind_phone : @string/com_bind_email
                        vmModeVmBindPhoneEmail = ((vmModeGet) ? (textView6.getResources().getString(R.string.com_bind_phone)) : (textView6.getResources().getString(R.string.com_bind_email)));
                }
                // textView6's visibility depends only on onlybind: true hides it in either mode,
                // and false or a missing field shows it.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (vm != null) {
                            // read vm.onlybind
                            vmOnlybind = vm.getOnlybind();
                        }
                        updateRegistration(2, vmOnlybind);


                        if (vmOnlybind != null) {
                            // read vm.onlybind.get()
                            vmOnlybindGet = vmOnlybind.get();
                        }
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(vmOnlybindGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read vm.onlybind.get() ? View.GONE : View.VISIBLE
                        vmOnlybindViewGoneViewVisible = ((vmOnlybindGet) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (vm != null) {
                            // read vm.emailStr
                            vmEmailStr = vm.getEmailStr();
                        }
                        updateRegistration(3, vmEmailStr);


                        if (vmEmailStr != null) {
                            // read vm.emailStr.get()
                            vmEmailStrGet = vmEmailStr.get();
                        }
                }
                // 0xb0 = 0x80 | 0x20 | 0x10 covers langueCode, whose text is shown in textView9.
                if ((dirtyFlags & 0xb0L) != 0) {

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
        // Runs only after invalidateAll, including the constructor's call, so click handlers and
        // text watchers are attached once rather than on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            // btnLogin, btnSetting and imageView8 receive their callbacks through
            // DatabindKt.bind_clickDelay, while textView6 and textView9 get a plain
            // setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnLogin, mCallback258);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnSetting, mCallback257);
            // Only the after-change hook is set. It runs the inverse listener that copies typed
            // text back into the vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView8, mCallback256);
            this.textView6.setOnClickListener(mCallback259);
            this.textView9.setOnClickListener(mCallback260);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // equals the value. Writing back what the inverse listener just stored therefore does
            // not retrigger the watcher or move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, vmEmailStrGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.edtEmail.setVisibility(vmModeViewVisibleViewGone);
            this.edtPhone.setVisibility(vmModeViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, vmModeVmBindEmailPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, vmModeVmBindPhoneEmail);
            // textView9 shares edtPhone's visibility, so it shows only in phone mode.
            this.textView9.setVisibility(vmModeViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmPhoneNumGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.textView6.setVisibility(vmOnlybindViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // A null langueCode field, or a null vm, leaves textView9 with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, vmLangueCodeGet);
        }
    }
    /**
     * The text watcher on edtEmail calls this after each edit, and it stores the field's current
     * text in vm.emailStr. That set() notifies slot 3, whose rebind writes the same text back
     * without effect.
     */
    private androidx.databinding.InverseBindingListener edtEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.emailStr.get()
            //         is vm.emailStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            boolean vmEmailStrJavaLangObjectNull = false;
            // vm != null
            vmEmailStrJavaLangObjectNull = (vm) != (null);
            // vm.emailStr != null
            boolean vmEmailStrJavaLangObjectNull1 = false;
            // vm.emailStr
            androidx.databinding.ObservableField<java.lang.String> vmEmailStr = null;
            // With no vm, or no emailStr field, the typed text is not stored anywhere.
            if (vmEmailStrJavaLangObjectNull) {
                vmEmailStr = vm.getEmailStr();

                vmEmailStrJavaLangObjectNull1 = (vmEmailStr) != (null);
                if (vmEmailStrJavaLangObjectNull1) {
                    vmEmailStr.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Works like the email listener, but for edtPhone and vm.phoneNum, which sits in slot 0.
     */
    private androidx.databinding.InverseBindingListener edtPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNum.get()
            //         is vm.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm.phoneNum != null
            boolean vmPhoneNumJavaLangObjectNull1 = false;
            // vm.phoneNum
            androidx.databinding.ObservableField<java.lang.String> vmPhoneNum = null;
            // vm != null
            boolean vmPhoneNumJavaLangObjectNull2 = false;
            vmPhoneNumJavaLangObjectNull2 = (vm) != (null);
            if (vmPhoneNumJavaLangObjectNull2) {
                vmPhoneNum = vm.getPhoneNum();

                vmPhoneNumJavaLangObjectNull1 = (vmPhoneNum) != (null);
                if (vmPhoneNumJavaLangObjectNull1) {
                    vmPhoneNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match those given to the callback fields in the constructor. Example: a tap on
        // btnLogin carries id 3 and calls vm.bindLoginInfo(), and a tap on imageView8 carries id 1
        // and finishes the activity. A tap before the needed ac or vm is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixvivio.community.activity.ThirdBindActivity ac = mAc;
                if (ac != null) {
                    ac.finish();
                }
                break;
            }
            case 2: {
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;
                if (vm != null) {
                    vm.gotoSetting();
                }
                break;
            }
            case 3: {
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;
                if (vm != null) {
                    vm.bindLoginInfo();
                }
                break;
            }
            case 4: {
                com.ixvivio.community.activity.ThirdBindActivity ac = mAc;
                if (ac != null) {
                    ac.changeMode();
                }
                break;
            }
            case 5: {
                com.ixvivio.community.activity.ThirdBindActivity ac = mAc;
                if (ac != null) {
                    // The tapped view, textView9, is passed on as callbackArg_0.
                    ac.popBeforeNumber(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneNum
        flag 1 (0x2L): vm.mode
        flag 2 (0x4L): vm.onlybind
        flag 3 (0x8L): vm.emailStr
        flag 4 (0x10L): vm.langueCode
        flag 5 (0x20L): vm
        flag 6 (0x40L): ac
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.mode.get() == false
        flag 9 (0x200L): vm.mode.get() == true
        flag 10 (0x400L): vm.mode.get() == false
        flag 11 (0x800L): vm.mode.get() == true
        flag 12 (0x1000L): vm.onlybind.get() == false
        flag 13 (0x2000L): vm.onlybind.get() == true
        flag 14 (0x4000L): vm.mode.get() == false
        flag 15 (0x8000L): vm.mode.get() == true
        flag 16 (0x10000L): vm.mode.get() == false
        flag 17 (0x20000L): vm.mode.get() == true
    flag mapping end*/
}
