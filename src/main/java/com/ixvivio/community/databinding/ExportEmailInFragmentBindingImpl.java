/*
 * Binds an email export form to an ExportInfoVM and a NavAction. The vm's observable email,
 * emailCode, codeEnable, codeStr and sendTime fill two EditTexts and textView15, and edits in the
 * EditTexts are written back into vm.email and vm.emailCode. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes those bits, reads
 * only the values they cover and updates only the views that depend on them. Clicks go through
 * OnClickListener instances that call _internalCallbackOnClick with a source id.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

public class ExportEmailInFragmentBindingImpl extends ExportEmailInFragmentBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no bound expressions get fixed slots 5 to 7 in the bindings
        // array. Slots 0 to 4 hold the root and the four tagged views, which is why mapBindings is
        // asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.view4, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallbackConfirm;
    private final View.OnClickListener mCallbackSend;

    public ExportEmailInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 8-slot array, which the private
        // constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExportEmailInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 used with
        // updateRegistration and onFieldChange. The view arguments must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Tags that let mapBindings find these views are cleared once the views are captured.
        this.btnConfirm.setTag(null);
        this.etCode.setTag(null);
        this.etEmail.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView15.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallbackConfirm = new OnClickListener(this, 2);
        mCallbackSend = new OnClickListener(this, 1);
        // Replaces the -1L the flags start with by the invalidate-all bit alone, so the first pass
        // wires the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x80, except 0x100 and 0x200,
                // which are derived during the pass, so one pass refreshes everything.
                mDirtyFlags = 0x80L;
        }
        // The rebind is scheduled rather than run here, so several invalidations in a row collapse
        // into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the -1L held before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.ExportInfoVM) variable);
        }
        else if (BR.action == variableId) {
            setAction((com.ixvivio.community.view.NavAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.ExportInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 lies in every value mask, so a new vm makes the next pass re-read all five
            // observables and move their registrations onto the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAction(@Nullable com.ixvivio.community.view.NavAction Action) {
        this.mAction = Action;
        synchronized(this) {
            // 0x40 is in no mask that executeBindings tests, so a new action updates no view; the
            // action is read only when btnConfirm is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, which ties each case to
        // one observable type. Returning true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCodeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmEmailCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSendTime((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCodeEnable(androidx.databinding.ObservableBoolean VmCodeEnable, int fieldId) {
        // Setting an observable reports BR._all, so that is the only field id that marks
        // codeEnable dirty; any other id is ignored.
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
    private boolean onChangeVmEmailCode(androidx.databinding.ObservableField<java.lang.String> VmEmailCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendTime(androidx.databinding.ObservableInt VmSendTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting vm.email adds 0x10, which matches only the 0xb0 mask, so the next pass resets
     * etEmail's text and nothing else.
     */
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmailGetValue = null;
        boolean vmCodeEnableGet = false;
        java.lang.String vmSendAfterStringFormatVmSendTimeGet = null;
        java.lang.String vmCodeStrGet = null;
        int vmSendTimeGet = 0;
        com.ixvivio.community.vm.ExportInfoVM vm = mVm;
        java.lang.String vmEmailCodeGet = null;
        com.ixvivio.community.view.NavAction action = mAction;
        androidx.databinding.ObservableInt vmSendTime = null;
        androidx.databinding.ObservableBoolean vmCodeEnable = null;
        androidx.databinding.ObservableField<java.lang.String> vmCodeStr = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmailCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        java.lang.String textView15Text = null;

        // 0xbf is every input bit except action (0x40), since no view reads action.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xab covers codeEnable, codeStr, sendTime, vm and invalidate-all, which are all the
            // inputs to textView15's text.
            if ((dirtyFlags & 0xabL) != 0) {
                    if (vm != null) {
                        // read vm.codeEnable
                        vmCodeEnable = vm.getCodeEnable();
                    }
                    // Registration is refreshed even when vm or the field is null, so the listener
                    // follows whichever ObservableBoolean vm currently returns.
                    updateRegistration(0, vmCodeEnable);


                        // read vm.codeEnable.get()
                        vmCodeEnableGet = vmCodeEnable != null ? vmCodeEnable.get() : false;
                    // The local copy gains 0x200 or 0x100 so that only the observable for the
                    // chosen text source is read below. For example, codeEnable false adds 0x100,
                    // and codeStr is then skipped. These bits never reach mDirtyFlags.
                    if((dirtyFlags & 0xabL) != 0) {
                        if(vmCodeEnableGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            // 0xa4 covers emailCode, vm or invalidate-all.
            if ((dirtyFlags & 0xa4L) != 0) {
                    if (vm != null) {
                        // read vm.emailCode
                        vmEmailCode = vm.getEmailCode();
                    }
                    updateRegistration(2, vmEmailCode);


                        // read vm.emailCode.get()
                        vmEmailCodeGet = vmEmailCode != null ? vmEmailCode.get() : null;
            }
            // 0xb0 covers email, vm or invalidate-all.
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    updateRegistration(4, vmEmail);


                        // read vm.email.get()
                        vmEmailGetValue = vmEmail != null ? vmEmail.get() : null;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (vm != null) {
                // read vm.codeStr
                vmCodeStr = vm.getCodeStr();
            }
            // codeStr is registered only on passes where codeEnable is true.
            updateRegistration(1, vmCodeStr);


                // read vm.codeStr.get()
                vmCodeStrGet = vmCodeStr != null ? vmCodeStr.get() : null;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (vm != null) {
                // read vm.sendTime
                vmSendTime = vm.getSendTime();
            }
            // Suppose codeEnable is false and sendTime is 30: the string resource is used as a
            // format pattern with 30 as its argument. A null vm takes this branch too, with
            // sendTime read as 0.
            updateRegistration(3, vmSendTime);


                // read vm.sendTime.get()
                vmSendTimeGet = vmSendTime != null ? vmSendTime.get() : 0;

                // read String.format(@string/com_re_d_send_after, vm.sendTime.get())
                vmSendAfterStringFormatVmSendTimeGet = java.lang.String.format(this.textView15.getResources().getString(R.string.com_re_d_send_after), vmSendTimeGet);
        }

        // textView15 shows codeStr when codeEnable is true, and otherwise the formatted sendTime
        // text.
        if ((dirtyFlags & 0xabL) != 0) {
            if(vmCodeEnableGet) {
                    textView15Text = vmCodeStrGet;
            }
            else {
                    textView15Text = vmSendAfterStringFormatVmSendTimeGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners and text watchers depend on no variable, so they are attached only on
            // invalidate-all passes.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.btnConfirm, this.mCallbackConfirm);
            // The last argument is the listener that copies each edit of etCode into vm.emailCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextListener);
            this.textView15.setOnClickListener(mCallbackSend);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // An edit sets vm.emailCode, which dirties 0x4 and lands here with the same text.
            // TextViewBindingAdapter.setText leaves unchanged text alone, so the round trip does
            // not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmEmailCodeGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmEmailGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Enabled state is refreshed only for codeEnable, vm or invalidate-all; changes to
            // codeStr or sendTime leave it alone.
            com.ixvivio.community.bind.DatabindKt.com_enabled(this.textView15, vmCodeEnableGet);
        }
        if ((dirtyFlags & 0xabL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, textView15Text);
        }
    }
    // callback impls
    // callback _internalCallbackOnClick, mCallbackSend, mCallbackConfirm
    private androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.emailCode.get()
            //         is vm.emailCode.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // vm
            com.ixvivio.community.vm.ExportInfoVM vm = mVm;
            // vm.emailCode
            androidx.databinding.ObservableField<java.lang.String> vmEmailCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.emailCode != null
            boolean vmEmailCodeJavaLangObjectNull = false;



            // vm is held in a local, so a setVm elsewhere cannot null it between the check and the
            // call. A null vm or a null emailCode drops the edit.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmailCode = vm.getEmailCode();

                vmEmailCodeJavaLangObjectNull = (vmEmailCode) != (null);
                if (vmEmailCodeJavaLangObjectNull) {
                    vmEmailCode.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Works like codeTextListener, but copies etEmail's text into vm.email. Setting the field
     * fires onChangeVmEmail, and the resulting 0xb0 pass writes the same text back.
     */
    private androidx.databinding.InverseBindingListener emailTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.ExportInfoVM vm = mVm;
            // vm.email
            androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmail = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {
                    vmEmail.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Clicks are routed by the id given to each OnClickListener. Id 1 (textView15) calls
     * vm.getCode() and id 2 (btnConfirm) calls action.gotoNext(). Each is a no-op when its
     * variable is null, and any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // vm
                com.ixvivio.community.vm.ExportInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.getCode();
                }
                break;
            }
            case 2: {
                // action
                com.ixvivio.community.view.NavAction action = mAction;
                // action != null
                boolean actionJavaLangObjectNull = false;



                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {


                    action.gotoNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.codeEnable
        flag 1 (0x2L): vm.codeStr
        flag 2 (0x4L): vm.emailCode
        flag 3 (0x8L): vm.sendTime
        flag 4 (0x10L): vm.email
        flag 5 (0x20L): vm
        flag 6 (0x40L): action
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): vm.codeEnable is false, text from @string/com_re_d_send_after(vm.sendTime)
        flag 9 (0x200L): vm.codeEnable is true, text from vm.codeStr
    flag mapping end*/
}
