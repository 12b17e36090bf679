/*
 * Binds a CreateMarkPointAcVm to the create-mark-point screen. Five observable fields of the view
 * model set the text and visibility of views, and three EditTexts write their text back into those
 * fields. Four clickable views forward clicks to view-model actions. Field changes and setVm set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The constructor must map
 * the views, build the listeners and call invalidateAll before any pass runs, because only the
 * first full pass installs the listeners.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.generated.callback.OnClickListener;

/**
 * Serves as the Listener for the generated OnClickListener objects, so every bound click arrives
 * at _internalCallbackOnClick with the source id given to it at construction.
 */
public class ActivityCreateMarkPointBindingImpl extends ActivityCreateMarkPointBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slots in the bindings
        // array, slots 12 to 19. Together with slots 0 to 11, used for the bound views, this gives
        // the 20 slots the constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 12);
        sViewsWithIds.put(R.id.tv_type_title, 13);
        sViewsWithIds.put(R.id.textView42, 14);
        sViewsWithIds.put(R.id.layout2, 15);
        sViewsWithIds.put(R.id.textView52, 16);
        sViewsWithIds.put(R.id.neted_edit, 17);
        sViewsWithIds.put(R.id.rec, 18);
        sViewsWithIds.put(R.id.textView56, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * These are bound views the superclass does not expose; each is cast from its slot in the
     * bindings array and is used only by executeBindings.
     */
    @NonNull
    private final android.widget.TextView tvWeb;
    @NonNull
    private final android.widget.TextView tvTypeLabel;
    @NonNull
    private final android.widget.TextView tvlocation;
    @NonNull
    private final android.widget.EditText ixvivioEdtName;
    @NonNull
    private final android.widget.EditText ixvivioEdtTel;
    @NonNull
    private final android.widget.TextView ixvivioEhiTel;
    // listeners
    private final OnClickListener mCallback50;
    /**
     * Each listener carries a source id from 1 to 4, set in the constructor, and
     * _internalCallbackOnClick switches on that id; the numbers in the field names are not those
     * ids.
     */
    private final OnClickListener mCallback51;
    private final OnClickListener mCallback52;
    private final OnClickListener mCallback53;

    public ActivityCreateMarkPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in slot order; the
        // private constructor only casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCreateMarkPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, matching registration ids 0 to 4 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings matched on. The root gets a tag again through
        // setRootTag, so the binding can still be found from the root view.
        this.btnSave.setTag(null);
        this.etContent.setTag(null);
        this.layout0.setTag(null);
        this.layout1.setTag(null);
        this.layout3.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvWeb = (android.widget.TextView) bindings[10];
        this.tvWeb.setTag(null);
        this.tvTypeLabel = (android.widget.TextView) bindings[2];
        this.tvTypeLabel.setTag(null);
        this.tvlocation = (android.widget.TextView) bindings[4];
        this.tvlocation.setTag(null);
        this.ixvivioEdtName = (android.widget.EditText) bindings[5];
        this.ixvivioEdtName.setTag(null);
        this.ixvivioEdtTel = (android.widget.EditText) bindings[8];
        this.ixvivioEdtTel.setTag(null);
        this.ixvivioEhiTel = (android.widget.TextView) bindings[9];
        this.ixvivioEhiTel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        // Must come last: it sets bit 0x40, and only a pass with that bit installs the click
        // listeners and text watchers built above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70), so this one bit forces all reads and all view
                // updates; for example, 0x40 & 0x70 is nonzero, so the name text is set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, whether it came from a field change, from
            // setVm or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id leaves the binding unchanged and
        // returns false. A value of another type fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.mark.CreateMarkPointAcVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.mark.CreateMarkPointAcVm Vm) {
        // Bit 0x20 is in every field mask, so a new view model, or null, re-reads all five fields
        // and moves the registrations to the new observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the binding itself that vm changed, then queues the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; ids outside 0 to
        // 4 return false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTypeInt((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContact(androidx.databinding.ObservableField<java.lang.String> VmContact, int fieldId) {
        // Only a change notified with BR._all marks the field dirty, and returning true tells the
        // base class to schedule a rebind; other property ids are ignored. Bit 0x1 is only in mask
        // 0x61, so just the ixvivioEdtTel text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTypeInt(androidx.databinding.ObservableInt VmTypeInt, int fieldId) {
        // Bit 0x2 drives the 0x62 block: the visibility of layout3 and ixvivioEhiTel, and the text
        // of tvTypeLabel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(androidx.databinding.ObservableField<java.lang.String> VmDescription, int fieldId) {
        // Bit 0x4 refreshes only the etContent text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocationStr(androidx.databinding.ObservableField<java.lang.String> VmLocationStr, int fieldId) {
        // Bit 0x8 refreshes only the tvlocation text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        // Bit 0x10 refreshes only the ixvivioEdtName text.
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
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and asks for another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContactGet = null;
        // mVm is read once, so the whole pass uses one view model even if setVm runs meanwhile.
        com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContact = null;
        java.lang.String vmDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        boolean vmTypeIntGetIntegerOne = false;
        androidx.databinding.ObservableField<java.lang.String> vmLocationStr = null;
        int vmTypeIntViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt vmTypeInt = null;
        java.lang.String vmTypeStrVmTypeIntGet = null;
        java.lang.String vmLocationStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDescription = null;
        int vmTypeIntGet = 0;
        java.lang.String vmNameGet = null;

        // 0x7f covers bits 0 to 6; when none of them is set, nothing is read and none of the view
        // updates below match either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked trace: after setVm only 0x20 is set, and 0x20 & 0x61 = 0x20, so contact is
            // read. After a contact change only 0x1 is set, and 0x1 & 0x62 = 0, so typeInt is not
            // read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.contact
                        vmContact = vm.getContact();
                    }
                    // Registration id 0 ties this observable to onFieldChange case 0; a null vm or
                    // a null field passes null and drops any earlier registration.
                    updateRegistration(0, vmContact);


                    if (vmContact != null) {
                        // read vm.contact.get()
                        vmContactGet = vmContact.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.typeInt
                        vmTypeInt = vm.getTypeInt();
                    }
                    updateRegistration(1, vmTypeInt);


                    // With a null vm or a null field, vmTypeIntGet stays 0, so the views below
                    // stay VISIBLE and the label text is null.
                    if (vmTypeInt != null) {
                        // read vm.typeInt.get()
                        vmTypeIntGet = vmTypeInt.get();
                    }


                    // read vm.typeInt.get() == 1
                    vmTypeIntGetIntegerOne = (vmTypeIntGet) == (1);
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmTypeIntGetIntegerOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read vm.typeInt.get() == 1 ? View.GONE : View.VISIBLE
                    vmTypeIntViewVISIBLEViewGONE = ((vmTypeIntGetIntegerOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm != null ? vm.getTypeStr(vm.typeInt.get()) : null
                    vmTypeStrVmTypeIntGet = ((vm != null) ? (vm.getTypeStr(vmTypeIntGet)) : (null));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                    updateRegistration(2, vmDescription);


                    if (vmDescription != null) {
                        // read vm.description.get()
                        vmDescriptionGet = vmDescription.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.locationStr
                        vmLocationStr = vm.getLocationStr();
                    }
                    updateRegistration(3, vmLocationStr);


                    if (vmLocationStr != null) {
                        // read vm.locationStr.get()
                        vmLocationStrGet = vmLocationStr.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateRegistration(4, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
        }
        // Listeners and text watchers are installed only on a pass with bit 0x40, which only
        // invalidateAll sets. Swapping the view model does not reinstall them; the click handlers
        // and inverse listeners read mVm at the moment they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSave.setOnClickListener(mCallback53);
            // Passing null for the other three callbacks leaves only the inverse listener, which
            // copies edited text into vm.description.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.layout0.setOnClickListener(mCallback50);
            this.layout1.setOnClickListener(mCallback51);
            this.tvWeb.setOnClickListener(mCallback52);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ixvivioEdtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ixvivioEdtTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // Each text update writes the value read above, which is null when vm or its field is
        // null.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmDescriptionGet);
        }
        // Visibility and label change under one mask, so after a pass they always reflect the same
        // typeInt.
        if ((dirtyFlags & 0x62L) != 0) {

            this.layout3.setVisibility(vmTypeIntViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeLabel, vmTypeStrVmTypeIntGet);
            this.ixvivioEhiTel.setVisibility(vmTypeIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvlocation, vmLocationStrGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ixvivioEdtName, vmNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ixvivioEdtTel, vmContactGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and does nothing if it is null, so clicks before setVm
        // or after setVm(null) are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;
                // vm
                com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm_1 = mVm;
                // vm != null
                vmJavaLangObjectNull_1 = (vm_1) != (null);
                if (vmJavaLangObjectNull_1) {
                    // Source 1, from layout0.
                    vm_1.chooseType();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull_4 = false;
                // vm
                com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm_4 = mVm;
                // vm != null
                vmJavaLangObjectNull_4 = (vm_4) != (null);
                if (vmJavaLangObjectNull_4) {
                    // Source 4, from btnSave.
                    vm_4.saveData();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull_2 = false;
                // vm
                com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm_2 = mVm;
                // vm != null
                vmJavaLangObjectNull_2 = (vm_2) != (null);
                if (vmJavaLangObjectNull_2) {
                    // Source 2, from layout1.
                    vm_2.chooseSpot();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull_3 = false;
                // vm
                com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm_3 = mVm;
                // vm != null
                vmJavaLangObjectNull_3 = (vm_3) != (null);
                if (vmJavaLangObjectNull_3) {
                    // Source 3, from tvWeb.
                    vm_3.popUpWeb();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from etContent's text watcher after an edit. It reads the current text and stores
        // it in vm.description; that set reaches onFieldChange case 2, which marks bit 0x4 and
        // queues a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.description
            //         is vm.description.set((java.lang.String) callbackArg_0)
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.description != null
            boolean vmDescriptionJavaLangObjectNull = false;
            // vm
            com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm = mVm;
            // vm.description
            androidx.databinding.ObservableField<java.lang.String> vmDescription = null;


            // vm != null
            vmJavaLangObjectNull = (vm) != (null);


            if (vmJavaLangObjectNull) {


                // vm.description
                vmDescription = vm.getDescription();
                // vm.description != null
                vmDescriptionJavaLangObjectNull = (vmDescription) != (null);


                if (vmDescriptionJavaLangObjectNull) {
                    // Skipped when vm or its description field is null, so the edit then stays
                    // only in the view.
                    vmDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back for ixvivioEdtName into vm.name, reaching onFieldChange case 4 and
     * bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name
            //         is vm.name.set((java.lang.String) callbackArg_0)
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ixvivioEdtName);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name
            androidx.databinding.ObservableField<java.lang.String> vmName = null;
            // vm
            com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm = mVm;
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;


            // vm != null
            vmJavaLangObjectNull = (vm) != (null);


            if (vmJavaLangObjectNull) {


                // vm.name
                vmName = vm.getName();
                // vm.name != null
                vmNameJavaLangObjectNull = (vmName) != (null);


                if (vmNameJavaLangObjectNull) {




                    vmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back for ixvivioEdtTel into vm.contact, reaching onFieldChange case 0 and
     * bit 0x1.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.contact
            //         is vm.contact.set((java.lang.String) callbackArg_0)
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ixvivioEdtTel);
            // localize variables for thread safety
            // vm.contact != null
            boolean vmContactJavaLangObjectNull = false;
            // vm.contact
            androidx.databinding.ObservableField<java.lang.String> vmContact = null;
            // vm
            com.ixvivio.community.vm.mark.CreateMarkPointAcVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // vm != null
            vmJavaLangObjectNull = (vm) != (null);


            if (vmJavaLangObjectNull) {


                // vm.contact
                vmContact = vm.getContact();
                // vm.contact != null
                vmContactJavaLangObjectNull = (vmContact) != (null);


                if (vmContactJavaLangObjectNull) {




                    vmContact.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.contact
        flag 1 (0x2L): vm.typeInt
        flag 2 (0x4L): vm.description
        flag 3 (0x8L): vm.locationStr
        flag 4 (0x10L): vm.name
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.typeInt.get() == 1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): vm.typeInt.get() == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
