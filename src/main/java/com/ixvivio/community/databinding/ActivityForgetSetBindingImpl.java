/*
 * Binds a screen with two text inputs, two clear buttons, two toggle buttons and two more buttons
 * to a LoginV3Vm and a ForgetSetActivity. Calls to setVm, setAc or invalidateAll, and changes to
 * the two observed fields, set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and rewrites only the views whose bits are set. Typing flows back
 * through the two inverse listeners into vm.getPhonePw() and vm.getNikeName(), and taps come back
 * through the one _internalCallbackOnClick switch. mVm and mAc are read again at every callback,
 * so either may be replaced or set to null at any time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityForgetSetBindingImpl extends ActivityForgetSetBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and collects only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; mapBindings puts them at slots 9 to 12
        // of the 13-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.constraintLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback279;
    /**
     * Each listener carries this binding and a source id (277 is 1, 278 is 2, 279 is 3, 280 is 4),
     * and a click comes back to _internalCallbackOnClick with that id.
     */
    private final View.OnClickListener mCallback277;
    private final View.OnClickListener mCallback278;
    private final View.OnClickListener mCallback280;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits edtPassword: reads its text and stores it in vm.getPhonePw().
        // Setting the field notifies this binding through observer slot 0, which schedules a
        // rebind of the password views.
        @Override
        public void onChange() {
            androidx.databinding.ObservableField<java.lang.String> phonePw = null;
            // localize variables for thread safety
            // com.ixvivio.community.vm.LoginV3Vm vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getPhonePw()
            androidx.databinding.ObservableField<java.lang.String> vmPhonePw = null;
            // java.lang.String edtPasswordandroidTextString
            java.lang.String edtPasswordandroidTextString = null;



            // Read com.ixvivio.community.vm.LoginV3Vm{com.ixvivio.community.vm.LoginV3Vm} != null
            vmJavaLangObjectNull = (vm) != (null);
            // Read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TextView)
            edtPasswordandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            // With no view model bound, the typed text is dropped and nothing is stored.
            if (vmJavaLangObjectNull) {

                // Read vm.getPhonePw()
                vmPhonePw = vm.getPhonePw();
                // Read androidx.databinding.ObservableField<java.lang.String> phonePw = vm.getPhonePw()
                phonePw = vmPhonePw;
                // vm.getPhonePw() != null
                vmJavaLangObjectNull = (vmPhonePw) != (null);
                // A view model whose getPhonePw() returns null also drops the text instead of
                // throwing.
                if (vmJavaLangObjectNull) {




                    // vm.getPhonePw().set(edtPasswordandroidTextString)
                    phonePw.set(((java.lang.String) (edtPasswordandroidTextString)));
                }
            }
        }
    };
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for edtPhone, but the text goes into vm.getNikeName(), which is observed in
        // slot 1. A null vm or a null field drops the input.
        @Override
        public void onChange() {
            androidx.databinding.ObservableField<java.lang.String> nikeName = null;
            // localize variables for thread safety
            // vm.getNikeName()
            androidx.databinding.ObservableField<java.lang.String> vmNikeName = null;
            // java.lang.String edtPhoneandroidTextString
            java.lang.String edtPhoneandroidTextString = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // com.ixvivio.community.vm.LoginV3Vm vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;


            // Read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TextView)
            edtPhoneandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // Read vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // Read vm.getNikeName()
                vmNikeName = vm.getNikeName();
                // Read androidx.databinding.ObservableField<java.lang.String> nikeName = vm.getNikeName()
                nikeName = vmNikeName;
                // vm.getNikeName() != null
                vmJavaLangObjectNull = (vmNikeName) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.getNikeName().set(edtPhoneandroidTextString)
                    nikeName.set(((java.lang.String) (edtPhoneandroidTextString)));
                }
            }
        }
    };
    /**
     * One bit per entry in the flag mapping at the end of the class. It starts as all ones, and
     * the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array: the tagged bound views at 0
     * to 8 and the id-only views at 9 to 12.
     */
    public ActivityForgetSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgetSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields watched by this binding: phonePw in slot 0 and
        // nikeName in slot 1.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ToggleButton) bindings[2]
                , (android.widget.ToggleButton) bindings[5]
        );
        // assign fields to views
        btnClear.setTag(null);
        // Clears the tags mapBindings used to locate these views, so they hold no binding marker
        // afterward.
        btnClear2.setTag(null);
        btnLogin.setTag(null);
        btnSetting.setTag(null);
        edtPassword.setTag(null);
        edtPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        toggleButton1.setTag(null);
        toggleButton2.setTag(null);
        // set super root
        setRootTag(root);
        // assign callbacks
        mCallback279 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        // The listeners are created once here, so later binding passes reuse the same instances.
        mCallback277 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback278 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback280 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        // Queues the first full pass, which sets every view and attaches all listeners and text
        // watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 rather than OR-ing is enough, because 0x10 falls in the 0x15, 0x16
            // and 0x17 masks and so forces both fields and all listeners to be rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        // Any set bit, including one added by a field change after the last pass, means
        // executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than vm and ac, so a caller can tell that this layout
        // ignores the variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.LoginV3Vm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.ForgetSetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.LoginV3Vm Vm) {
        // The field is stored before the flag, so a pass triggered by requestRebind sees the new
        // view model. Bit 0x4 is in both the 0x15 and 0x16 masks, so both fields are re-read and
        // their observer slots move to the new vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAc(@Nullable com.ixvivio.community.activity.ForgetSetActivity Ac) {
        // Bit 0x8 is in none of the executeBindings masks, so no view is rewritten here; case 4 of
        // _internalCallbackOnClick reads mAc at click time.
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is phonePw and
        // 1 is nikeName. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhonePw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNikeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhonePw(androidx.databinding.ObservableField<java.lang.String> VmPhonePw, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set sends, marks the
        // field dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNikeName(androidx.databinding.ObservableField<java.lang.String> VmNikeName, int fieldId) {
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
        // Flags are taken and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        com.ixvivio.community.activity.ForgetSetActivity ac = mAc;
        androidx.databinding.ObservableField<java.lang.String> vmPhonePw = null;
        androidx.databinding.ObservableField<java.lang.String> vmNikeName = null;
        boolean vmPhonePwJavaLangStringEmpty = false;
        java.lang.String vmPhonePwGet = null;
        int vmPhonePwJavaLangStringEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean vmNikeNameJavaLangStringEmpty = false;
        int vmNikeNameJavaLangStringEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String vmNikeNameGet = null;

        // 0x17 combines phonePw, nikeName, vm and invalidateAll. If none of those bits is set, for
        // example after only setAc, no model values are read.
        if ((dirtyFlags & 0x17L) != 0) {


                // Example: a phonePw change sets 0x1, and 0x1 & 0x15 is nonzero, so this branch
                // runs. A nikeName change sets 0x2, and 0x2 & 0x15 is 0, so this branch is
                // skipped.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.getPhonePw()
                            vmPhonePw = vm.getPhonePw();
                        }
                        // Moves observer slot 0 to the field just read, or to nothing when vm or
                        // its field is null, so changes to a replaced field no longer reach this
                        // binding.
                        updateRegistration(0, vmPhonePw);

                        // A null field leaves vmPhonePwGet null, and a null value counts as empty
                        // just like a string of length 0.
                        if(vmPhonePw != null) {
                            // read vm.getPhonePw().get()
                            vmPhonePwGet = vmPhonePw.get();
                        }


                        // read vm.getPhonePw().get().empty
                        vmPhonePwJavaLangStringEmpty = ((vmPhonePwGet != null) ? vmPhonePwGet.length() : 0) == 0;
                    if((dirtyFlags & 0x15L) != 0) {
                            // Example: "" or null gives View.INVISIBLE, and "abc" gives
                            // View.VISIBLE.
                            if(vmPhonePwJavaLangStringEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                    }


                        // read vm.getPhonePw().get().empty ? View.INVISIBLE : View.VISIBLE
                        vmPhonePwJavaLangStringEmptyViewINVISIBLEViewVISIBLE = ((vmPhonePwJavaLangStringEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                }


                // Runs for nikeName, vm or invalidateAll changes (0x16). Null handling and the
                // empty-means-INVISIBLE rule are the same as in the phonePw branch.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (vm != null) {
                            // read vm.getNikeName()
                            vmNikeName = vm.getNikeName();
                        }
                        // Keeps observer slot 1 on the current nikeName field.
                        updateRegistration(1, vmNikeName);

                        if(vmNikeName != null) {
                            // read vm.getNikeName().get()
                            vmNikeNameGet = vmNikeName.get();
                        }


                        // read vm.getNikeName().get().empty
                        vmNikeNameJavaLangStringEmpty = ((vmNikeNameGet != null) ? vmNikeNameGet.length() : 0) == 0;
                    if((dirtyFlags & 0x16L) != 0) {
                            if(vmNikeNameJavaLangStringEmpty) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }


                        // read vm.getNikeName().get().empty ? View.INVISIBLE : View.VISIBLE
                        vmNikeNameJavaLangStringEmptyViewINVISIBLEViewVISIBLE = ((vmNikeNameJavaLangStringEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                }
        }
        // Listeners and watchers are attached only in passes that follow invalidateAll, because
        // the listener objects never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClear.setOnClickListener(mCallback278);
            this.btnClear2.setOnClickListener(mCallback279);
            // btnLogin and btnSetting receive their listeners through bind_clickDelay, not
            // setOnClickListener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnLogin, mCallback280);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnSetting, mCallback277);
            // Only the inverse-binding listener is passed; the before, on and after text hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
        }
        // btnClear and toggleButton1 share one visibility value, so both hide when nikeName is
        // null or empty.
        if ((dirtyFlags & 0x16L) != 0) {

            this.btnClear.setVisibility(vmNikeNameJavaLangStringEmptyViewINVISIBLEViewVISIBLE);
            // The library's setText leaves the view alone when the text is unchanged, so a value
            // that just came from the inverse listener is not written back and does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmNikeNameGet);
            this.toggleButton1.setVisibility(vmNikeNameJavaLangStringEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // btnClear2 and toggleButton2 follow phonePw the same way the other pair follows
            // nikeName.
            this.btnClear2.setVisibility(vmPhonePwJavaLangStringEmptyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, vmPhonePwGet);
            this.toggleButton2.setVisibility(vmPhonePwJavaLangStringEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 is btnSetting, 2 is
        // btnClear, 3 is btnClear2 and 4 is btnLogin. A tap while vm (or ac for case 4) is null
        // does nothing.
        switch(sourceId) {
            case 1: {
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
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Clears the field bound to edtPhone, which is nikeName, not the password.
                    vm.clearNickName();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.LoginV3Vm vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clearPhonePw();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.ForgetSetActivity ac = mAc;


                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // Only this case goes to the activity instead of the view model, so it depends
                    // on setAc having been called.
                    ac.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.phonePw
        flag 1 (0x2L): vm.nikeName
        flag 2 (0x4L): vm
        flag 3 (0x8L): ac
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): vm.phonePw.get() not empty
        flag 6 (0x40L): vm.phonePw.get() empty
        flag 7 (0x80L): vm.nikeName.get() not empty
        flag 8 (0x100L): vm.nikeName.get() empty
    flag mapping end*/
}
