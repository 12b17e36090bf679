/*
 * Keeps the signature edit box and vm.getSignStrNew() in sync in both directions, and shows how
 * many of 60 characters remain. setVm, or a change to the observed signature field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and pushes
 * the values to the views. Typing in the box fires the inverse listener, which writes the text
 * back into the field. That change marks the field dirty again, so the counter refreshes. The bits
 * are 0x1 for a field change, 0x2 for a new vm and 0x4 for full invalidation.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentChangeSignTxtBindingImpl extends FragmentChangeSignTxtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view5 has an id but no binding expression, so it is mapped to slot 3 of the bindings
        // array to reach the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view5, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Runs when the edit box text changes. It copies the text into vm.getSignStrNew(), and does
     * nothing while vm or that field is null.
     */
    private androidx.databinding.InverseBindingListener edtSignatureandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getSignStrNew().get()
            //         is vm.getSignStrNew().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSignature);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getSignStrNew()
            androidx.databinding.ObservableField<java.lang.String> vmSigStrNew = null;
            // vm
            com.ixvivio.community.vm.PersonalInfoNewVm vm = mVm;
            // vm.getSignStrNew() != null
            boolean vmSigStrNewJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSigStrNew = vm.getSignStrNew();

                vmSigStrNewJavaLangObjectNull = (vmSigStrNew) != (null);
                if (vmSigStrNewJavaLangObjectNull) {




                    vmSigStrNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentChangeSignTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 4 views into an array indexed by binding slot;
        // the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeSignTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable, the signature field, which is registered in slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags the layout used to mark bound views, so later lookups see no stale
        // markers.
        this.edtSignature.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        // Forces the first full binding pass before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing, because the full-invalidation bit alone already
                // falls inside the 0x7 mask that refreshes both texts.
                mDirtyFlags = 0x4L;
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
        // Only BR.vm is known here; any other id returns false, so callers can tell the variable
        // is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.PersonalInfoNewVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.PersonalInfoNewVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the signature field from the new vm and
            // re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the signature ObservableField registered during
                // executeBindings.
                return onChangeVmSignStrNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSignStrNew(androidx.databinding.ObservableField<java.lang.String> VmSignStrNew, int fieldId) {
        // ObservableField reports its own changes as BR._all. Any other id returns false and
        // schedules no rebind.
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
            // The flags are snapshotted and cleared under the lock. Changes that arrive while
            // binding runs therefore set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSigStrNewGet = null;
        com.ixvivio.community.vm.PersonalInfoNewVm vm = mVm;

        androidx.databinding.ObservableField<java.lang.String> vmSigStrNew = null;
        java.lang.String javaLangStringValueOfIntegerToStringVm = null;
        int integerToStringVmSigStrNewGetLength = 0;


        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.getSignStrNew()
                    vmSigStrNew = vm.getSignStrNew();
                }
                // Points slot 0 at the current vm's field, or unregisters it when there is none,
                // so a replaced vm's field no longer triggers rebinds.
                updateRegistration(0, vmSigStrNew);


                if (vmSigStrNew != null) {
                    // read vm.getSignStrNew().get()
                    vmSigStrNewGet = vmSigStrNew.get();
                }


                // read vm.getSignStrNew().get().length(), 0 when there is no text
                integerToStringVmSigStrNewGetLength = vmSigStrNewGet != null ? vmSigStrNewGet.length() : 0;


            // read String.valueOf(60 - vm.getSignStrNew().get().length())
            javaLangStringValueOfIntegerToStringVm = java.lang.String.valueOf(60 - integerToStringVmSigStrNewGetLength);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes the same 60 that the counter below subtracts from.
            com.ixvivio.community.bind.DatabindKt.max_size(this.edtSignature, (int) 60);
            // Installed only on full invalidation, so the inverse listener is attached once and
            // not on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSignature, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , edtSignatureandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text already matches, so the
            // write-back from the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSignature, vmSigStrNewGet);
            // The counter is 60 minus the current length. For example, "hello" gives 60 - 5 =
            // "55", and a null vm, field or text gives "60".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, javaLangStringValueOfIntegerToStringVm);
        }
    }
}
