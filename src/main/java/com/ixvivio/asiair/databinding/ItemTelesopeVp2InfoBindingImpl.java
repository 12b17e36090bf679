/*
 * Binds an item layout with two alternative rows to a TelescopeSettingViewModel and a
 * MountInfoEntity. The item's index picks which row is shown, and eight observable strings held by
 * the view model fill eight text views. Setters and change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose inputs changed. Listeners on the view model's fields are re-registered in each pass
 * that rereads them, so swapping the view model moves them to the new model's fields.
 */
package com.ixvivio.asiair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.vm.TelescopeSettingViewModel;
import com.ixvivio.asiair.vm.entity.MountInfoEntity;

public class ItemTelesopeVp2InfoBindingImpl extends ItemTelesopeVp2InfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 to 0x80 are the eight view-model fields in listener slots 0 to 7
     * (time, longitude, latitude, zone, RA, DEC, azimuth, altitude), 0x100 is item, 0x200 is vm
     * and 0x400 means rebind everything. Starting at -1 sets every bit, so the object reports
     * pending work even before the constructor's invalidateAll runs. Every read and write of this
     * field happens under the object's lock.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemTelesopeVp2InfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are looked up by the tags in the inflated layout into an array of 11 entries,
        // indices 0 to 10, which the private constructor casts into the bound-view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTelesopeVp2InfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 8 listener slots, one per observable string of the view model. The slot numbers
        // must match those passed to updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been mapped, so the tags used for lookup do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and registers all listeners,
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x400 falls inside every mask tested in
                // executeBindings, which makes any older individual bits redundant.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one that only records a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids are left alone and reported with false. A value of the wrong type
        // for item or vm fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((MountInfoEntity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((TelescopeSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MountInfoEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x100 is set, and it lies outside 0x6ff. The next pass therefore recomputes
            // the row visibility but leaves the text views and listeners as they are.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable TelescopeSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 lies in every text mask, 0x601 through 0x680. A new view model therefore
            // refetches all eight fields, moves each listener and rewrites all eight text views,
            // but leaves visibility alone.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field in a listener slot fires. The slot number picks the
        // handler and so the dirty bit; for example, slot 4 sets 0x10 for RA. A true result makes
        // the base class rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMLng((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMLat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMZone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMRA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMDEC((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMAz((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmMAlt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTime(androidx.databinding.ObservableField<java.lang.String> VmMTime, int fieldId) {
        // Only whole-object notifications mark the field dirty, and that is the id
        // ObservableField.set sends. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMLng(androidx.databinding.ObservableField<java.lang.String> VmMLng, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMLat(androidx.databinding.ObservableField<java.lang.String> VmMLat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMZone(androidx.databinding.ObservableField<java.lang.String> VmMZone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRA(androidx.databinding.ObservableField<java.lang.String> VmMRA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMDEC(androidx.databinding.ObservableField<java.lang.String> VmMDEC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAz(androidx.databinding.ObservableField<java.lang.String> VmMAz, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAlt(androidx.databinding.ObservableField<java.lang.String> VmMAlt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMTimeGet = null;
        java.lang.String vmMLatGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMLng = null;
        java.lang.String vmMLngGet = null;
        java.lang.String vmMZoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMRA = null;
        androidx.databinding.ObservableField<java.lang.String> vmMAlt = null;
        androidx.databinding.ObservableField<java.lang.String> vmMDEC = null;
        java.lang.String vmMAltGet = null;
        java.lang.String vmMDECGet = null;
        TelescopeSettingViewModel vm = mVm;
        int itemIndex = 0;
        boolean itemIndexInt0 = false;
        boolean itemIndexInt1 = false;
        java.lang.String vmMRAGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmMZone = null;
        androidx.databinding.ObservableField<java.lang.String> vmMLat = null;
        int mboundView1VISIBLEMboundView6VISIBLE = 0;
        MountInfoEntity item = mItem;
        java.lang.String vmMAzGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMAz = null;
        int mboundView6VISIBLEMboundView1VISIBLE = 0;

        // 0x500 covers a new item or a full invalidation. Index 0 shows the first row and hides
        // the second, and index 1 does the reverse. Any other index, such as 2, hides both. A null
        // item leaves itemIndex at 0, so the first row shows.
        if ((dirtyFlags & 0x500L) != 0) {

                if (item != null) {
                    // read item.getIndex()
                    itemIndex = item.getIndex();
                }


                // read item.getIndex() == 0
                itemIndexInt0 = (itemIndex) == (0);
                // read item.getIndex() == 1
                itemIndexInt1 = (itemIndex) == (1);
            if((dirtyFlags & 0x500L) != 0) {
                if(itemIndexInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x500L) != 0) {
                if(itemIndexInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read item.getIndex() == 0 ? View.VISIBLE : View.GONE
                mboundView1VISIBLEMboundView6VISIBLE = ((itemIndexInt0) ? (View.VISIBLE) : (View.GONE));
                // read item.getIndex() == 1 ? View.VISIBLE : View.GONE
                mboundView6VISIBLEMboundView1VISIBLE = ((itemIndexInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6ff combines a new vm, a full invalidation and any of the eight field bits. Each inner
        // block below refetches one field only when its own bit, the vm bit or the full bit is
        // set.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Example: if only mTime fired, dirtyFlags is 0x1. That passes only this 0x601 mask,
            // so only the time string is reread and only mboundView10 is rewritten.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.mTime
                        vmMTime = vm.getMTime();
                    }
                    // Ties listener slot 0 to the field the current vm holds, in place of any
                    // earlier field. When vm is null, vmMTime is still null here.
                    updateRegistration(0, vmMTime);


                    // With no vm or no field the string stays null, and the text view is given
                    // null.
                    if (vmMTime != null) {
                        // read vm.mTime.get()
                        vmMTimeGet = vmMTime.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.mLng
                        vmMLng = vm.getMLng();
                    }
                    updateRegistration(1, vmMLng);


                    if (vmMLng != null) {
                        // read vm.mLng.get()
                        vmMLngGet = vmMLng.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vm != null) {
                        // read vm.mLat
                        vmMLat = vm.getMLat();
                    }
                    updateRegistration(2, vmMLat);


                    if (vmMLat != null) {
                        // read vm.mLat.get()
                        vmMLatGet = vmMLat.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.mZone
                        vmMZone = vm.getMZone();
                    }
                    updateRegistration(3, vmMZone);


                    if (vmMZone != null) {
                        // read vm.mZone.get()
                        vmMZoneGet = vmMZone.get();
                    }
            }
            // These blocks run in a different order from the slots. That is harmless because each
            // block fills only its own locals.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.mAlt
                        vmMAlt = vm.getMAlt();
                    }
                    updateRegistration(7, vmMAlt);


                    if (vmMAlt != null) {
                        // read vm.mAlt.get()
                        vmMAltGet = vmMAlt.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.mRA
                        vmMRA = vm.getMRA();
                    }
                    updateRegistration(4, vmMRA);


                    if (vmMRA != null) {
                        // read vm.mRA.get()
                        vmMRAGet = vmMRA.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.mAz
                        vmMAz = vm.getMAz();
                    }
                    updateRegistration(6, vmMAz);


                    if (vmMAz != null) {
                        // read vm.mAz.get()
                        vmMAzGet = vmMAz.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.mDEC
                        vmMDEC = vm.getMDEC();
                    }
                    updateRegistration(5, vmMDEC);


                    if (vmMDEC != null) {
                        // read vm.mDEC.get()
                        vmMDECGet = vmMDEC.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x500L) != 0) {

            // Both rows get their visibility from the same index, so at most one of them is
            // visible at a time.
            this.mboundView1.setVisibility(mboundView1VISIBLEMboundView6VISIBLE);
            this.mboundView6.setVisibility(mboundView6VISIBLEMboundView1VISIBLE);
        }
        // Texts are written only for the masks that fired, matching the reads above: time to view
        // 10, RA to 2, DEC to 3, longitude to 4, latitude to 5, azimuth to 7, altitude to 8 and
        // zone to 9.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmMTimeGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMRAGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMDECGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMLngGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMLatGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMAzGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMAltGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmMZoneGet);
        }
    }
}
