/*
 * Binds one DcOutput held in vm, its list position pos and two click listeners to the views of a
 * row: device text, on/off switch, index text, a seek bar with percent text, the av text and
 * several containers whose visibility depends on the data. Setters and observable-field callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, recomputes only the values whose inputs are dirty, and writes only the
 * views whose masks match. Nine observable fields of vm are registered under local ids 0 to 8, so
 * their changes come back through onFieldChange. Clicks on devicePicker and switchDcOutput arrive
 * in _internalCallbackOnClick by source id and go to the pick and click listeners held at that
 * moment.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

/**
 * Implements the callback Listener interface so that the two click wrappers built in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class ItemDc12vOuputNewBindBindingImpl extends ItemDc12vOuputNewBindBinding implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are looked up by id to slots 10 to 14 of the bindings array.
        // Slots 0 to 9 hold views marked for binding in the layout, and the constructor clears
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_port, 10);
        sViewsWithIds.put(R.id.ll_port, 11);
        sViewsWithIds.put(R.id.device_recycle, 12);
        sViewsWithIds.put(R.id.iv_reduce, 13);
        sViewsWithIds.put(R.id.iv_add, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView5 and mboundView9 have no public field and are touched only by executeBindings.
     * mboundView5 shows when pickIndex equals pos, and mboundView9 hides when pos is 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * mCallback22 has source id 1 and goes on devicePicker; mCallback23 has source id 2 and goes
     * on switchDcOutput.
     */
    private final android.view.View.OnClickListener mCallback22;

    public ItemDc12vOuputNewBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index from 0 to 14 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDc12vOuputNewBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 tells the base class how many local observable slots to keep, matching ids 0 to 8 in
        // onFieldChange and updateRegistration. Each cast fixes which array slot fills a public
        // view field, and a slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (com.ixvivio.asiair.view.widget.MySwitch) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Once the views are mapped, the binding markers in their tags are no longer needed, so
        // they are cleared.
        this.devicePicker.setTag(null);
        this.llSeekBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.seekBar.setTag(null);
        this.switchDcOutput.setTag(null);
        this.tvIndex.setTag(null);
        this.tvPowerPortAv.setTag(null);
        this.tvProgress.setTag(null);
        // Stores this binding on the root view so it can be found again from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings. That pass also attaches
        // the two click listeners, because that happens only under bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-refresh bit: each input mask tested in executeBindings
                // includes it, so this bit alone recomputes every value and rewrites every view.
                // Assigning instead of OR-ing loses nothing, because the full refresh covers any
                // bit it drops. mDirtyFlags starts as all ones, but this call in the constructor
                // replaces that with 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits reach mDirtyFlags only from the setters, onFieldChange and invalidateAll. After
            // executeBindings clears the field, this returns false until one of them sets a bit
            // again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a BR variable id to its typed setter and returns false for ids this layout does
        // not declare. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.asiair.model.api.entity.DcOutput) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (BR.pick == variableId) {
            setPick((com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemPickClickListener) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemChildClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.asiair.model.api.entity.DcOutput Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 enters every mask except 0x2400, so a new vm rewrites every view except
            // mboundView9 and leaves the click listeners alone.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x400 reaches only masks 0x2676, 0x2672, 0x2640 and 0x2400. Example: setPos(3)
            // alone gives dirty 0x400, which skips all text blocks, re-reads hideMini and
            // pickIndex, and sets mboundView9 to GONE.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }
    @Override
    public void setPick(@Nullable com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemPickClickListener Pick) {
        this.mPick = Pick;
        synchronized(this) {
            // Bit 0x800 appears in no mask in executeBindings, so the rebind it triggers writes no
            // view. The new listener still takes effect, because _internalCallbackOnClick reads
            // mPick at click time.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.pick);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemChildClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Like pick, bit 0x1000 drives no view. mClick is read only when switchDcOutput is
            // clicked.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under with updateRegistration, so
        // each cast here must match the type registered with that id in executeBindings. Unknown
        // ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTypeObser((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmAvV((androidx.databinding.ObservableDouble) object, fieldId);
            case 3 :
                return onChangeVmIntStateObser((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmBoolStateObser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmHideMini((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmPickIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmAvErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmAvA((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObserName(androidx.databinding.ObservableField<java.lang.String> VmObserName, int fieldId) {
        // Only whole-object notices (BR._all) count. A true return tells the base class to
        // schedule a rebind. Bit 0x1 is in mask 0x221b only, so an obserName change rewrites only
        // devicePicker's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTypeObser(androidx.databinding.ObservableInt VmTypeObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 for typeObser feeds the device text and, through isPosThreeOrFour,
                    // the seek bar container and the av text visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvV(androidx.databinding.ObservableDouble VmAvV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 for av_v feeds the av text and, through the av_v == -1 test, the av
                    // text visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIntStateObser(androidx.databinding.ObservableInt VmIntStateObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 for IntStateObser feeds the device text, the seek bar progress and
                    // the tvProgress text (mask 0x2208).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolStateObser(androidx.databinding.ObservableBoolean VmBoolStateObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 for boolStateObser reaches the device text, the switch checked
                    // state, the av text visibility and the seek bar container.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideMini(androidx.databinding.ObservableBoolean VmHideMini, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 for hideMini reaches only visibilities: devicePicker and the
                    // switch, the seek bar container and the av text. It reaches no text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPickIndex(androidx.databinding.ObservableInt VmPickIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 for pickIndex reaches mboundView5 and the seek bar container.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvErr(androidx.databinding.ObservableBoolean VmAvErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x80 for avErr and 0x100 for av_a reach only the av text (mask 0x2384).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvA(androidx.databinding.ObservableDouble VmAvA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First, dirty inputs are read and turned into view values, while high
     * bits in the local dirtyFlags record which side of each condition was taken. Second, each
     * view is written only if its mask is dirty. The high bits stay in this call; they trigger
     * late reads of values that a branch needs but the first stage skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change that arrives
            // during this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once, so the whole pass works from one vm, pos and pair of listeners.
        com.ixvivio.asiair.model.api.entity.DcOutput vm = mVm;
        java.lang.Integer pos = mPos;
        com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemPickClickListener pick = mPick;
        com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemChildClickListener click = mClick;
        // Defaults stand when vm or an observable is null: with no vm, tvIndex gets null text, the
        // seek bar gets progress 0 and the switch is unchecked.
        double vmAvVGet = 0;
        androidx.databinding.ObservableInt vmTypeObser = null;
        boolean boolStateObserGet = false;
        int intStateObserGet = 0;
        boolean vmHideMiniGet = false;
        java.lang.String vmIntStateObserGetSubSequen = null;
        java.lang.CharSequence deviceStr = null;
        int vmHideMiniViewGONEValue = 0;
        java.lang.String indexToStrng = null;
        int vmPickIndexGet = 0;
        int typeObserGet = 0;
        androidx.databinding.ObservableDouble vmAvV = null;
        java.lang.CharSequence avStr = null;
        androidx.databinding.ObservableBoolean vmBoolStateObser = null;
        androidx.databinding.ObservableInt vmPickIndex = null;

        // 0x27ff holds every input bit except pick (0x800) and click (0x1000).
        if ((dirtyFlags & 0x27ffL) != 0) {


            if ((dirtyFlags & 0x221bL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmObserName = null;
                    androidx.databinding.ObservableInt vmIntStateObser = null;

                    // With vm null, all four stay null, and registering null in a slot clears what
                    // was watched there before.
                    if (vm != null) {
                        // read vm.obserName
                        vmObserName = vm.obserName;
                        // read vm.typeObser
                        vmTypeObser = vm.typeObser;
                        // read vm.IntStateObser
                        vmIntStateObser = vm.IntStateObser;
                        // read vm.boolStateObser
                        vmBoolStateObser = vm.boolStateObser;
                    }
                    // Slot ids must match the casts in onFieldChange: 0 obserName, 1 typeObser, 3
                    // IntStateObser, 4 boolStateObser.
                    updateRegistration(0, vmObserName);
                    updateRegistration(1, vmTypeObser);
                    updateRegistration(3, vmIntStateObser);
                    updateRegistration(4, vmBoolStateObser);


                    // read vm.obserName.get()
                    java.lang.String vmObserNameGet = vmObserName != null ? vmObserName.get() : null;
                    // read vm.typeObser.get()
                    typeObserGet = vmTypeObser != null ? vmTypeObser.get() : 0;
                    // read vm.IntStateObser.get()
                    intStateObserGet = vmIntStateObser != null ? vmIntStateObser.get() : 0;
                    // read vm.boolStateObser.get()
                    boolStateObserGet = vmBoolStateObser != null ? vmBoolStateObser.get() : false;
                // Built only when IntStateObser or vm changed. The pre_cent string resource is the
                // format pattern and intStateObserGet is its one argument.
                if((dirtyFlags & 0x2208L) != 0) {

                        // read tvProgress.getResources().getString(R.string.pre_cent)
                        java.lang.String tvProgressResourcesGetStri = tvProgress.getResources().getString(R.string.pre_cent);
                    // read String.format(tvProgress.getResources().getString(R.string.pre_cent), intStateObserGet)
                    vmIntStateObserGetSubSequen = java.lang.String.format(tvProgressResourcesGetStri, java.lang.Integer.valueOf(intStateObserGet));
                }

                // read NewPowerDcOutputBindAdapter.getDeviceStr(boolStateObserGet, typeObserGet, vmObserNameGet, intStateObserGet)
                deviceStr = com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.getDeviceStr(boolStateObserGet, typeObserGet, vmObserNameGet, intStateObserGet);
            }
            // index is read with getIndex and has no registration, so tvIndex is refreshed only
            // for a new vm or a full refresh. A null vm or a null index gives null text.
            if ((dirtyFlags & 0x2200L) != 0) {
                    java.lang.Integer vmIndex = null;

                    if (vm != null) {
                        // read vm.index
                        vmIndex = vm.getIndex();
                    }


                    // read vm.index.toString()
                    indexToStrng = vmIndex != null ? vmIndex.toString() : null;
            }
            if ((dirtyFlags & 0x2384L) != 0) {
                    androidx.databinding.ObservableBoolean vmAvErr = null;
                    androidx.databinding.ObservableDouble vmAvA = null;

                    // Reads the three inputs of the av text and registers them in slots 2, 7 and
                    // 8. Any null one reaches getAvStr as 0 or false.
                    if (vm != null) {
                        // read vm.av_v
                        vmAvV = vm.av_v;
                        // read vm.avErr
                        vmAvErr = vm.avErr;
                        // read vm.av_a
                        vmAvA = vm.av_a;
                    }
                    updateRegistration(2, vmAvV);
                    updateRegistration(7, vmAvErr);
                    updateRegistration(8, vmAvA);


                    // read vm.av_v.get()
                    vmAvVGet = vmAvV != null ? vmAvV.get() : 0;
                    // read vm.avErr.get()
                    boolean vmAvErrGet = vmAvErr != null ? vmAvErr.get() : false;
                    // read vm.av_a.get()
                    double vmAvAGet = vmAvA != null ? vmAvA.get() : 0;
                    // read NewPowerDcOutputBindAdapter.getAvStr(vmAvVGet, vmAvAGet, vmAvErrGet)
                    avStr = com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.getAvStr(vmAvVGet, vmAvAGet, vmAvErrGet);
            }
            // 0x2676 is the union of the three hideMini masks tested below, so hideMini is read
            // whenever any visibility depending on it may change.
            if ((dirtyFlags & 0x2676L) != 0) {
                    androidx.databinding.ObservableBoolean vmHideMini = null;

                    if (vm != null) {
                        // read vm.hideMini
                        vmHideMini = vm.hideMini;
                    }
                    updateRegistration(5, vmHideMini);


                    // read vm.hideMini.get()
                    vmHideMiniGet = vmHideMini != null ? vmHideMini.get() : false;
                // Seek bar path: 0x2000000 means hidden and 0x1000000 shown. Only 0x1000000 leads
                // on to the type, switch and pickIndex checks.
                if((dirtyFlags & 0x2672L) != 0) {
                    if(vmHideMiniGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Av text path: 0x4000000 (shown) triggers the av_v == -1 test below. 0x8000000
                // needs nothing more, because hideMini alone hides the text.
                if((dirtyFlags & 0x2236L) != 0) {
                    if(vmHideMiniGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // devicePicker and switch path. These bits are not read again, since the
                // visibility below comes straight from vmHideMiniGet.
                if((dirtyFlags & 0x2220L) != 0) {
                    if(vmHideMiniGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read vm.hideMini.get() ? View.GONE : View.VISIBLE
                    vmHideMiniViewGONEValue = ((dirtyFlags & 0x2220L) != 0 && vmHideMiniGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Runs only when pickIndex, pos or vm changed. Otherwise vmPickIndexGet stays 0 until
            // the seek bar path re-reads it.
            if ((dirtyFlags & 0x2640L) != 0) {

                    if (vm != null) {
                        // read vm.pickIndex
                        vmPickIndex = vm.pickIndex;
                    }
                    updateRegistration(6, vmPickIndex);


                    // read vm.pickIndex.get()
                    vmPickIndexGet = vmPickIndex != null ? vmPickIndex.get() : 0;
            }
        }
        int posEqThreeViewGONEValue = 0;
        int pickIndexEqPosPBoolean6 = 0;
        boolean pickIndexEqPos = false;
        // safeUnbox turns a null pos into 0, so with pos null and pickIndex 0 the comparison is
        // true and mboundView5 shows.
        if ((dirtyFlags & 0x2640L) != 0) {
                // read pos.intValue()
                int posUnboxed = ViewDataBinding.safeUnbox(pos);
            // The mask leaves out 0x200, so replacing vm alone does not recompute pos == 3.
            if ((dirtyFlags & 0x2400L) != 0) {
                    boolean posEqThree = posUnboxed == 3;
                if (posEqThree) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                    // read pos == 3 ? View.GONE : View.VISIBLE
                    posEqThreeViewGONEValue = posEqThree ? android.view.View.GONE : android.view.View.VISIBLE;
            }
                // read vm.pickIndex.get() == pos
                pickIndexEqPos = vmPickIndexGet == posUnboxed;
            // 0x20000 records pickIndex equal to pos and 0x10000 not equal.
            if((dirtyFlags & 0x2640L) != 0) {
                if(pickIndexEqPos) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read vm.pickIndex.get() == pos ? View.VISIBLE : View.GONE
                pickIndexEqPosPBoolean6 = pickIndexEqPos ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both start false and are filled only on the branch that needs them, so false can also
        // mean "not computed".
        boolean typeObserPBoolean3 = false;
        boolean hideMiniOrAvVUnset = false;
            // Set when hideMini is false on the seek bar or the av text path; only then are
            // typeObser and av_v needed here.
            if ((dirtyFlags & 0x5000000L) != 0) {
                if ((dirtyFlags & 0x1000000L) != 0) {
                            // Re-reads typeObser because the first block runs only under 0x221b.
                            // Example: a pickIndex change alone (0x40) reaches this point with
                            // typeObserGet still 0.
                            if (vm != null) {
                                // read vm.typeObser
                                vmTypeObser = vm.typeObser;
                            }
                            updateRegistration(1, vmTypeObser);
                            if (vmTypeObser != null) {
                                typeObserGet = vmTypeObser.get();
                            }

                            // read NewPowerDcOutputBindAdapter.isPosThreeOrFour(typeObserGet)
                            typeObserPBoolean3 = com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.isPosThreeOrFour(typeObserGet);
                        // 0x80000000 means the type passes isPosThreeOrFour, which later triggers
                        // a read of boolStateObser for the seek bar.
                        if(typeObserPBoolean3) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    // Re-reads av_v because a hideMini change alone skips mask 0x2384. The value
                    // must equal -1.0 exactly: 12.0 or -0.5 leaves the flag false. A null vm falls
                    // back to vmAvVGet, which is 0 when that block did not run.
                    if (vm != null) {
                        // read vm.av_v
                        vmAvV = vm.av_v;
                    }
                    updateRegistration(2, vmAvV);
                    // read vm.av_v.get() == -1
                    hideMiniOrAvVUnset = (vmAvV != null ? vmAvV.get() : vmAvVGet) == -1.0;
                }
            }
            // read vm.hideMini.get() || vm.av_v.get() == -1
            if ((dirtyFlags & 0x2236L) != 0) {
                // hideMini true counts the same as av_v == -1, since either hides tvPowerPortAv.
                // 0x8000 records true and 0x4000 false, and only 0x4000 leads on to the switch
                // state check.
                if (vmHideMiniGet) {
                    hideMiniOrAvVUnset = true;
                }
                if(hideMiniOrAvVUnset) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                // Outside mask 0x2236 the value is unused.
                hideMiniOrAvVUnset = false;
            }
            boolean boolStateObserPBoolean7 = false;
            // Reads boolStateObser again because an av_v change alone skips the 0x221b block. The
            // result is true when the state is off.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (vm != null) {
                    // read vm.boolStateObser
                    vmBoolStateObser = vm.boolStateObser;
                }
                updateRegistration(4, vmBoolStateObser);
                if (vmBoolStateObser != null) {
                    // read vm.boolStateObser.get()
                    boolStateObserGet = vmBoolStateObser.get();
                }
                // read !vm.boolStateObser.get()
                boolStateObserPBoolean7 = !boolStateObserGet;
            }
            // Folds in the earlier reasons: the av text hides for hideMini, av_v == -1 or state
            // off. 0x40000 marks that none holds and leads on to the type test.
            if ((dirtyFlags & 0x2236L) != 0) {
                if (hideMiniOrAvVUnset) {
                    boolStateObserPBoolean7 = true;
                }
                if(boolStateObserPBoolean7) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            } else {
                boolStateObserPBoolean7 = false;
            }
            // Last hiding reason: a type accepted by isPosThreeOrFour. With vm null, the
            // typeObserGet already read is used. Its bit is recorded only when the seek bar path
            // also asked (0x1000000).
            if ((dirtyFlags & 0x40000L) != 0) {
                if (vm != null) {
                    // read vm.typeObser
                    vmTypeObser = vm.typeObser;
                }
                updateRegistration(1, vmTypeObser);
                // read NewPowerDcOutputBindAdapter.isPosThreeOrFour(vm.typeObser.get())
                typeObserPBoolean3 = com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.isPosThreeOrFour(vmTypeObser != null ? vmTypeObser.get() : typeObserGet);
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if(typeObserPBoolean3) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            int tvPowerPortAvVisibility = 0;
            if ((dirtyFlags & 0x2236L) != 0) {
                    // Example: hideMini false, av_v 12.0, state on and a type rejected by
                    // isPosThreeOrFour give hideAv false, so tvPowerPortAv is VISIBLE. Flipping
                    // any one of the four hides it.
                    boolean hideAv = boolStateObserPBoolean7 || typeObserPBoolean3;
                if (hideAv) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
                    tvPowerPortAvVisibility = hideAv ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Only a type passing isPosThreeOrFour needs the switch state for the seek bar. This
            // covers passes where the 0x221b block did not run.
            if ((dirtyFlags & 0x80000000L) != 0) {
                    if (vm != null) {
                        // read vm.boolStateObser
                        vmBoolStateObser = vm.boolStateObser;
                    }
                    updateRegistration(4, vmBoolStateObser);


                    // read vm.boolStateObser.get()
                    if (vmBoolStateObser != null) {
                        boolStateObserGet = vmBoolStateObser.get();
                    }
            }
            boolean seekBarEnabled = false;
            // seekBarEnabled is the switch state for such a type and false otherwise. 0x20000000
            // then asks for a fresh pickIndex comparison.
            if ((dirtyFlags & 0x1000000L) != 0) {

                    // read isPosThreeOrFour ? vm.boolStateObser.get() : false
                    seekBarEnabled = (typeObserPBoolean3) ? boolStateObserGet : false;
                if(seekBarEnabled) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Re-reads pickIndex and pos because the 0x2640 comparison runs only when pos, vm or
            // pickIndex changed. A typeObser or boolStateObser change alone reaches here without
            // it.
            if ((dirtyFlags & 0x20000000L) != 0) {
                    if (vm != null) {
                        // read vm.pickIndex
                        vmPickIndex = vm.pickIndex;
                    }
                    updateRegistration(6, vmPickIndex);


                    // read pos.intValue()
                    int posUnboxed = ViewDataBinding.safeUnbox(pos);
                    // read vm.pickIndex.get() == pos
                    pickIndexEqPos = (vmPickIndex != null ? vmPickIndex.get() : vmPickIndexGet) == posUnboxed;
                if((dirtyFlags & 0x2640L) != 0) {
                    if(pickIndexEqPos) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // the seek bar shows only for a switched-on port of type 3 or 4 that is the picked item
            int llSeekBarVisibility = 0;
            if ((dirtyFlags & 0x1000000L) != 0) {
                // Example: a passing type, switch on, pickIndex 2 and pos 2 give VISIBLE; the same
                // row with pos 1 or the switch off gives GONE.
                if (!seekBarEnabled) {
                    pickIndexEqPos = false;
                }
                if((pickIndexEqPos)) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }


                    llSeekBarVisibility = (pickIndexEqPos) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2672L) != 0) {
                // hideMini overrides the result. Outside mask 0x2672 the value reaches no view.
                if (vmHideMiniGet) {
                    llSeekBarVisibility = android.view.View.GONE;
                }
            } else {
                llSeekBarVisibility = 0;
            }
        // The listeners do not change, so they are attached only on a full refresh, which includes
        // the first pass after construction.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.devicePicker.setOnClickListener(mCallback22);
            this.switchDcOutput.setOnClickListener(mCallback23);
        }

        // Each write below is guarded by the mask its value was computed under, or by a subset of
        // it.
        if ((dirtyFlags & 0x221bL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePicker, deviceStr);
        }
        if ((dirtyFlags & 0x2220L) != 0) {

            // Both views share one visibility, so hideMini hides them together.
            this.devicePicker.setVisibility(vmHideMiniViewGONEValue);
            this.switchDcOutput.setVisibility(vmHideMiniViewGONEValue);
        }
        if ((dirtyFlags & 0x2672L) != 0) {

            // Mask 0x2672 includes 0x10, so toggling the state can show or hide this container.
            this.llSeekBar.setVisibility(llSeekBarVisibility);
        }

        if ((dirtyFlags & 0x2640L) != 0) {

            // Example: pickIndex 2 shows it when pos is 2 and hides it when pos is 1.
            this.mboundView5.setVisibility(pickIndexEqPosPBoolean6);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            // GONE for pos 3 and VISIBLE for any other pos, including null, which safeUnbox makes
            // 0.
            this.mboundView9.setVisibility(posEqThreeViewGONEValue);
        }
            if ((dirtyFlags & 0x2208L) != 0) {

                // SeekBarBindingAdapter.setProgress sets the progress only when it differs from
                // the current one.
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, intStateObserGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, vmIntStateObserGetSubSequen);
            }
        if ((dirtyFlags & 0x2210L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDcOutput, boolStateObserGet);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, indexToStrng);
        }
        if ((dirtyFlags & 0x2384L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerPortAv, avStr);
        }
        // Visibility comes from hideAv, apart from avStr, so the text may be set while the view
        // stays GONE.
        if ((dirtyFlags & 0x2236L) != 0) {

            this.tvPowerPortAv.setVisibility(tvPowerPortAvVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 for devicePicker and 2 for switchDcOutput. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // pick != null
                boolean pickJavaLangObjectNull = false;
                // vm
                com.ixvivio.asiair.model.api.entity.DcOutput vm = mVm;
                // pick
                com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemPickClickListener pick = mPick;
                // pos
                java.lang.Integer pos = mPos;



                // The listener and values are read at click time, so a pick set after the last
                // rebind is still used, and a null pick makes the click do nothing.
                pickJavaLangObjectNull = (pick) != (null);
                if (pickJavaLangObjectNull) {




                    // vm and pos are passed as they are, so either may be null.
                    pick.onItemPickClick(vm, pos);
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // pos
                java.lang.Integer pos = mPos;
                // vm
                com.ixvivio.asiair.model.api.entity.DcOutput vm = mVm;
                // click
                com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.OnItemChildClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Only vm and pos reach the listener; the clicked view is not passed on.
                    click.onItemChildClick(vm, pos);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
