/*
 * Binds a screen with two text fields, a toggle button and three clickable views to a LoginV3Vm
 * and a NikeAndPwdActivity. The binding is two-way: the vm's phonePw and nikeName observable
 * fields fill edtPassword and edtPhone, and text the user types is written back through the two
 * inverse listeners. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * The three click callbacks all funnel into _internalCallbackOnClick, which picks the vm or
 * activity method by the callback's id.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Implements the callback Listener so that the three OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their id.
 */
public class ActivityNikeAndPwdBindingImpl extends ActivityNikeAndPwdBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression but are still exposed on the binding sit at slots
        // 7 to 11 of the array built by mapBindings. Slots 0 to 6 belong to the root and the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback187;
    private final View.OnClickListener mCallback188;
    private final View.OnClickListener mCallback189;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes the current text of edtPassword into vm.phonePw on every text change. If mVm is
        // null, or its phonePw field is null, the typed text is simply dropped.
        @Override
        public void onChange() {
            // Inverse of vm.phonePw
            //         is vm.phonePw.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phonePw != null
            boolean vmPhonePwJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;
            // vm.phonePw
            androidx.databinding.ObservableField<java.lang.String> vmPhonePw = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhonePw = vm.getPhonePw();

                vmPhonePwJavaLangObjectNull = (vmPhonePw) != (null);
                if (vmPhonePwJavaLangObjectNull) {




                    // Setting the field notifies onChangeVmPhonePw, which marks bit 0x1 and leads
                    // to a pass that writes this same text back into edtPassword.
                    vmPhonePw.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the password listener, but it copies edtPhone's text into vm.nikeName; the phone
        // field is bound to nikeName, not to any phone property.
        @Override
        public void onChange() {
            // Inverse of vm.nikeName
            //         is vm.nikeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // vm.nikeName
            androidx.databinding.ObservableField<java.lang.String> vmNikeName = null;
            // vm.nikeName != null
            boolean vmNikeNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.LoginV3Vm vm = mVm;



            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNikeName = vm.getNikeName();

                vmNikeNameJavaLangObjectNull = (vmNikeName) != (null);
                if (vmNikeNameJavaLangObjectNull) {




                    vmNikeName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.phonePw
        flag 1 (0x2L): vm.nikeName
        flag 2 (0x4L): vm
        flag 3 (0x8L): ac
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): vm.phonePw.get().length() == 0 ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): vm.phonePw.get().length() == 0 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/

    public ActivityNikeAndPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering indexes 0 through 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNikeAndPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: registration slot 0
        // holds vm.phonePw and slot 1 holds vm.nikeName. The casts must follow the parameter order
        // of the base constructor.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ToggleButton) bindings[3]
            );
        // Clearing the tags strips the layout markers used by mapBindings to find these views, now
        // that the views are held in fields.
        this.btnClear.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSetting.setTag(null);
        this.edtPassword.setTag(null);
        this.edtPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleButton.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback188 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback189 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback187 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidate-all bit, so the first pass runs every branch, including the
        // one-time listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 is part of every mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The field starts at -1L, so this reports true
            // even before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // for vm or ac fails in the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.LoginV3Vm) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.NikeAndPwdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.LoginV3Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is inside both the 0x15 and 0x16 masks. A new vm therefore makes the next
            // pass re-read phonePw and nikeName and move the field registrations to the new
            // objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.NikeAndPwdActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Bit 0x8 is not in any mask tested by executeBindings, so a new activity changes no
            // view. It still takes effect at once, because clicks read mAc when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for phonePw, 1 for
        // nikeName. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhonePw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNikeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhonePw(androidx.databinding.ObservableField<java.lang.String> VmPhonePw, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, which is what ObservableField.set reports) marks
            // the field dirty. Other property ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmNikeName(androidx.databinding.ObservableField<java.lang.String> VmNikeName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPhonePwJavaLangStringLengthInt0 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmPhonePw = null;
        java.lang.String vmNikeNameGet = null;
        java.lang.String vmPhonePwGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNikeName = null;
        boolean vmPhonePwJavaLangStringLengthInt0Empty = false;
        int vmPhonePwJavaLangStringLengthInt0ViewINVISIBLEViewVISIBLE = 0;
        // Reads the variables once, so the whole pass works from one consistent vm and activity.
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        com.ixvivio.community.activity.NikeAndPwdActivity ac = mAc;

        // 0x17 is phonePw, nikeName, vm and invalidate-all: every case in which something must be
        // read from the vm.
        if ((dirtyFlags & 0x17L) != 0) {



                // 0x15 is phonePw, vm and invalidate-all, the inputs of the password text and of
                // the two visibility values.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.phonePw
                            vmPhonePw = vm.getPhonePw();
                        }

                        // Moves the change listener of slot 0 to the current field object. When vm
                        // or its field is null, the slot is left unregistered.
                        updateRegistration(0, vmPhonePw);


                        // A null vm or field leaves vmPhonePwGet null, so edtPassword is cleared
                        // and both dependent views are hidden.
                        if (vmPhonePw != null) {
                            // read vm.phonePw.get()
                            vmPhonePwGet = vmPhonePw.get();
                        }


                        // read vm.phonePw.get().length()
                        vmPhonePwJavaLangStringLengthInt0 = ((vmPhonePwGet) != null) ? (vmPhonePwGet.length()) : 0;


                        // read vm.phonePw.get().length() == 0
                        vmPhonePwJavaLangStringLengthInt0Empty = (vmPhonePwJavaLangStringLengthInt0) == (0);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(vmPhonePwJavaLangStringLengthInt0Empty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read vm.phonePw.get().length() == 0 ? View.INVISIBLE : View.VISIBLE
                        vmPhonePwJavaLangStringLengthInt0ViewINVISIBLEViewVISIBLE = ((vmPhonePwJavaLangStringLengthInt0Empty) ? ((int) (android.view.View.INVISIBLE)) : ((int) (android.view.View.VISIBLE)));
                }
                // 0x16 is nikeName, vm and invalidate-all, the only inputs of edtPhone's text.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.nikeName
                            vmNikeName = vm.getNikeName();
                        }

                        // Registers slot 1 on the current nikeName field so that later set calls
                        // mark bit 0x2.
                        updateRegistration(1, vmNikeName);


                        if (vmNikeName != null) {
                            // read vm.nikeName.get()
                            vmNikeNameGet = vmNikeName.get();
                        }
                }
        }
        // Only invalidateAll sets 0x10, so click listeners and text watchers are attached once and
        // not on every vm or text change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClear.setOnClickListener(mCallback188);
            // Login and setting clicks go through bind_clickDelay, while the clear button gets a
            // plain click listener.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnLogin, mCallback189);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnSetting, mCallback187);
            // Only the inverse listener is installed. Each edit therefore runs
            // edtPasswordandroidTextAttrChanged and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The clear button and the toggle button share one visibility value, so both are
            // hidden while the password is empty.
            this.btnClear.setVisibility(vmPhonePwJavaLangStringLengthInt0ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, vmPhonePwGet);
            this.toggleButton.setVisibility(vmPhonePwJavaLangStringLengthInt0ViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // edtPhone shows nikeName; a null vm or field clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmNikeNameGet);
        }
    }
    /**
     * Dispatches by the id given when the callback was built: 1 calls vm.gotoSetting, 2 calls
     * vm.clearPhonePw, 3 calls ac.submit. The vm and activity are read at click time, and a click
     * made while the needed one is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixvivio.community.vm.LoginV3Vm vm = mVm;
        // ac != null
        boolean acJavaLangObjectNull = false;
        // ac
        com.ixvivio.community.activity.NikeAndPwdActivity ac = mAc;



        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clearPhonePw();
                }
                break;
            }
            case 3: {
                // ac != null
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    ac.submit();
                }
                break;
            }
            case 1: {

                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.gotoSetting();
                }
                break;
            }
        }
    }
}
