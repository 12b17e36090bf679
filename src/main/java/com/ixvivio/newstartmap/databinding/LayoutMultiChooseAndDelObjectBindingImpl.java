/*
 * Binds a StarViewModel to the multi-choose-and-delete layout by watching four observables reached
 * through it: the tab plan's openRec flag, its deleteAll flag, the plan list and the busyCamera
 * flag. A change from any of them, a new view model or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, reads only the values they
 * call for, registers listeners on whatever observables it reads, and writes visibility, drawables
 * and text into the views. Clicks on two views come back through _internalCallbackOnClick with a
 * source id and are passed on to the view model or its tab plan.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;

public class LayoutMultiChooseAndDelObjectBindingImpl extends LayoutMultiChooseAndDelObjectBinding implements com.ixvivio.newstartmap.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so nothing is passed for includes when mapping the views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only layout_num_left is found by id, and it goes into slot 6 of the bindings array; the
        // other six views are found by their tags in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_num_left, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row whose click runs callback 1, which toggles the tab plan through changeRecStatus.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Arrow image that shows jiantou_dc while openRec is true and jiantou_dc_next otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback6 carries source id 1 and mCallback7 source id 2; both send clicks to
     * _internalCallbackOnClick on this binding.
     */
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings collects the 7 views, slots 0 to 6, into one array before the private
     * constructor takes them apart.
     */
    public LayoutMultiChooseAndDelObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMultiChooseAndDelObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, ids 0 to 3, that updateRegistration fills and
        // onFieldChange dispatches on; array slots 4, 6, 2 and 5 become the base class's view
        // fields.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags were needed only to find the views in mapBindings, so each one is cleared once
        // its view is held in a field.
        this.chooseRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvChooseCount.setTag(null);
        this.tvDel.setTag(null);
        // Ties this binding to the root view, so bind can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass, which both fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask that executeBindings tests for source
                // changes, so the next pass recomputes all views and attaches the click listeners
                // again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which clears the flags when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false so the caller knows the variable was
        // not taken.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.newstartmap.viewmodel.StarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 makes the next pass reread every value from the new view model but does not
            // reattach the listeners, which only bit 0x20 does.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules the pass; nothing in the views changes until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot the observable was registered under by
        // updateRegistration: 0 openRec, 1 deleteAll, 2 listPlans, 3 busyCamera; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabPlainOpenRec((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTabPlainDeleteAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmListPlans((androidx.databinding.ObservableArrayList<com.ixvivio.newstartmap.entity.TargetEntity>) object, fieldId);
            case 3 :
                return onChangeVmBusyCamera((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabPlainOpenRec(androidx.databinding.ObservableBoolean VmTabPlainOpenRec, int fieldId) {
        // Only whole-object notifications (BR._all) count; other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabPlainDeleteAll(androidx.databinding.ObservableBoolean VmTabPlainDeleteAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the plan list sets bit 0x4, which updates both the count text and the visibility
     * of tvDel.
     */
    private boolean onChangeVmListPlans(androidx.databinding.ObservableArrayList<com.ixvivio.newstartmap.entity.TargetEntity> VmListPlans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBusyCamera(androidx.databinding.ObservableBoolean VmBusyCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
        com.ixvivio.newstartmap.entity.StarPlanEntity vmTabPlain = null;
        androidx.databinding.ObservableBoolean vmTabPlainOpenRec = null;
        boolean vmTabPlainOpenRecGet = false;
        int vmTabPlainOpenRecInt8Vi = 0;
        android.graphics.drawable.Drawable vmTabPlainOpenRecInt8AppCompatResourcesGetDrawabl = null;
        androidx.databinding.ObservableBoolean vmTabPlainDeleteAll = null;
        boolean vmTabPlainDeleteAllGetDeleteAll = false;
        android.graphics.drawable.Drawable vmTabPlainDeleteAllBooleanIcMapDelIcMapDelAll = null;
        androidx.databinding.ObservableArrayList<com.ixvivio.newstartmap.entity.TargetEntity> vmListPlans = null;
        int vmListPlansSize0Int = 0;
        java.lang.String vmListPlansSizeStr = null;
        boolean vmListPlansGtInt = false;
        boolean vmTabPlainBooleanVmTabPlainGetRecVmListPlansSize0 = false;
        int vmListPlansGtIntVi = 0;
        androidx.databinding.ObservableBoolean vmBusyCamera = null;
        boolean vmBusyCameraGetBusy = false;
        int vmBusyCameraInt8Vi = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x33 covers openRec, deleteAll, vm and invalidate, the cases that need
                // vm.tabPlain.
                if((dirtyFlags & 0x33L) != 0) {

                        if (vm != null) {
                            // read vm.tabPlain
                            vmTabPlain = vm.getTabPlain();
                        }
                    if((dirtyFlags & 0x31L) != 0) {

                            if (vmTabPlain != null) {
                                // read vm.tabPlain.openRec
                                vmTabPlainOpenRec = vmTabPlain.getOpenRec();
                            }
                            // Moves the slot 0 listener to the observable just read; a null
                            // tabPlain leaves the slot empty and the flag counts as false.
                            updateRegistration(0, vmTabPlainOpenRec);


                            if (vmTabPlainOpenRec != null) {
                                // read vm.tabPlain.openRec.get()
                                vmTabPlainOpenRecGet = vmTabPlainOpenRec.get();
                            }
                        if((dirtyFlags & 0x400L) != 0) {
                            if(vmTabPlainOpenRecGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(vmTabPlainOpenRecGet) {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                            // read vm.tabPlain.openRec.get() ? @drawable/jiantou_dc : @drawable/jiantou_dc_next
                            vmTabPlainOpenRecInt8AppCompatResourcesGetDrawabl = ((vmTabPlainOpenRecGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.jiantou_dc)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.jiantou_dc_next)));
                            // read vm.tabPlain.openRec.get() ? View.VISIBLE : View.GONE
                            vmTabPlainOpenRecInt8Vi = ((vmTabPlainOpenRecGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // deleteAll true picks ic_map_del and false picks ic_map_del_all; a missing
                    // tabPlain or flag gives ic_map_del_all.
                    if((dirtyFlags & 0x32L) != 0) {

                            if (vmTabPlain != null) {
                                // read vm.tabPlain.deleteAll
                                vmTabPlainDeleteAll = vmTabPlain.getDeleteAll();
                            }
                            updateRegistration(1, vmTabPlainDeleteAll);


                            if (vmTabPlainDeleteAll != null) {
                                // read vm.tabPlain.deleteAll.get()
                                vmTabPlainDeleteAllGetDeleteAll = vmTabPlainDeleteAll.get();
                            }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(vmTabPlainDeleteAllGetDeleteAll) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                            // read vm.tabPlain.deleteAll.get() ? @drawable/ic_map_del : @drawable/ic_map_del_all
                            vmTabPlainDeleteAllBooleanIcMapDelIcMapDelAll = ((vmTabPlainDeleteAllGetDeleteAll) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDel.getContext(), R.drawable.ic_map_del)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDel.getContext(), R.drawable.ic_map_del_all)));
                    }
                }
                // When the list is null the size stays 0, so tvChooseCount shows "0".
                if((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            // read vm.listPlans
                            vmListPlans = vm.getListPlans();
                        }
                        updateRegistration(2, vmListPlans);


                        if(vmListPlans != null) {
                            // read vm.listPlans.size()
                            vmListPlansSize0Int = vmListPlans.size();
                        }


                        // read String.valueOf(vm.listPlans.size())
                        vmListPlansSizeStr = java.lang.String.valueOf(vmListPlansSize0Int);
                }
                // 0x3d covers every input of tvDel's visibility: busyCamera, openRec, listPlans,
                // vm and invalidate.
                if((dirtyFlags & 0x3dL) != 0) {

                        if (vm != null) {
                            // read vm.busyCamera
                            vmBusyCamera = vm.getBusyCamera();
                        }
                        updateRegistration(3, vmBusyCamera);


                        if (vmBusyCamera != null) {
                            // read vm.busyCamera.get()
                            vmBusyCameraGetBusy = vmBusyCamera.get();
                        }
                    // Bit 0x800 means the camera is busy and tvDel is hidden outright; bit 0x400
                    // means it is not busy, and the blocks below then work out openRec and the
                    // list size.
                    if((dirtyFlags & 0x3dL) != 0) {
                        if(vmBusyCameraGetBusy) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
        }

        // tvDel's visibility also depends on openRec, so with the camera not busy, tabPlain and
        // openRec are read again here even when openRec did not change.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vm != null) {
                    // read vm.tabPlain
                    vmTabPlain = vm.getTabPlain();
                }


                if (vmTabPlain != null) {
                    // read vm.tabPlain.openRec
                    vmTabPlainOpenRec = vmTabPlain.getOpenRec();
                }
                updateRegistration(0, vmTabPlainOpenRec);


                if (vmTabPlainOpenRec != null) {
                    // read vm.tabPlain.openRec.get()
                    vmTabPlainOpenRecGet = vmTabPlainOpenRec.get();
                }
            // Bit 0x80 is set only when openRec is true, so the list size is read only when it can
            // change the result.
            if((dirtyFlags & 0x400L) != 0) {
                if(vmTabPlainOpenRecGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(vmTabPlainOpenRecGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // With openRec true and a list of 3 plans, vmListPlansGtInt becomes true; with an empty or
        // null list it stays false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (vm != null) {
                    // read vm.listPlans
                    vmListPlans = vm.getListPlans();
                }
                updateRegistration(2, vmListPlans);


                if(vmListPlans != null) {
                    // read vm.listPlans.size()
                    vmListPlansSize0Int = vmListPlans.size();
                }


                // read vm.listPlans.size() > 0
                vmListPlansGtInt = (vmListPlansSize0Int) > (0);
        }

        // True only when openRec is true and the list has at least one plan; this gives VISIBLE,
        // and every other case gives GONE.
        if ((dirtyFlags & 0x400L) != 0) {

                // read vm.tabPlain.openRec.get() ? vm.listPlans.size() > 0 : false
                vmTabPlainBooleanVmTabPlainGetRecVmListPlansSize0 = ((vmTabPlainOpenRecGet) ? (vmListPlansGtInt) : false);
            if((dirtyFlags & 0x400L) != 0) {
                if(vmTabPlainBooleanVmTabPlainGetRecVmListPlansSize0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (vm.tabPlain.openRec.get() ? vm.listPlans.size() > 0 : false) ? View.VISIBLE : View.GONE
                vmListPlansGtIntVi = ((vmTabPlainBooleanVmTabPlainGetRecVmListPlansSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, busy false, openRec true and 3 plans gives VISIBLE; busy true gives GONE
        // whatever the plan state is.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read vm.busyCamera.get() ? View.GONE : (vm.tabPlain.openRec.get() && vm.listPlans.size() > 0 ? View.VISIBLE : View.GONE)
                vmBusyCameraInt8Vi = ((vmBusyCameraGetBusy) ? (android.view.View.GONE) : (vmListPlansGtIntVi));
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The RecyclerView shows only while openRec is true, and the arrow image changes with
            // it.
            this.chooseRecyclerView.setVisibility(vmTabPlainOpenRecInt8Vi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, vmTabPlainOpenRecInt8AppCompatResourcesGetDrawabl);
        }
        // Click listeners are attached only on a pass that carries bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.tvDel.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Shows the plan count as a decimal string, for example "3" for three plans.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChooseCount, vmListPlansSizeStr);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvDel, vmTabPlainDeleteAllBooleanIcMapDelIcMapDelAll);
        }
        // tvDel's visibility comes from the busyCamera, openRec and list-size chain worked out
        // above.
        if ((dirtyFlags & 0x3dL) != 0) {

            this.tvDel.setVisibility(vmBusyCameraInt8Vi);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm.tabPlain
        com.ixvivio.newstartmap.entity.StarPlanEntity vmTabPlain = null;
        // vm
        com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
        // vm.tabPlain != null
        boolean vmTabPlainJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Source id 1 toggles the tab plan and 2 asks the view model to delete; with a null view
        // model or tabPlain the click does nothing.
        switch(sourceId) {
            case 1: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.tabPlain
                    vmTabPlain = vm.getTabPlain();
                    // vm.tabPlain != null
                    vmTabPlainJavaLangObjectNull = (vmTabPlain) != (null);
                    if (vmTabPlainJavaLangObjectNull) {



                        vmTabPlain.changeRecStatus();
                    }
                }
                break;
            }
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Only the view model is checked for null here; deletePlain is called without
                    // reading tabPlain.
                    vm.deletePlain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.tabPlain.openRec
        0x2L: vm.tabPlain.deleteAll
        0x4L: vm.listPlans
        0x8L: vm.busyCamera
        0x10L: vm
        0x20L: null
    flag mapping end*/
}
