/*
 * Fills one row's views from its item and view model and sends its two clicks to the presenter.
 * Every setter ORs its own bit into mDirtyFlags (0x2 item, 0x4 vm, 0x8 presenter, 0x1 isDelete
 * change, 0x10 full refresh) and asks for a rebind. executeBindings then swaps those bits out
 * under the lock and updates just the views whose masks they hit. Visibility of the delete icon
 * follows an ObservableBoolean on the view model, so toggling that boolean triggers a rebind by
 * itself.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivitySearchMapCreateBindingBindingImpl extends ActivitySearchMapCreateBindingBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because all views here are bound ones, leaving mapBindings no include or id table to
     * consult.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Delete-icon listener with source id 2, built once and kept across all rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    /**
     * Row-root listener with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    /**
     * All bits set at first, so pending work is reported even mid-construction, until
     * invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchMapCreateBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four views from root into a 4-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMapCreateBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for vm.isDelete. bindings[3] is the delete icon and
        // bindings[2] the title, not the order the parameters are listed in.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemRoot.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.tvDelBtn.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to root so a later bind on that view can reuse it.
        setRootTag(root);
        // listeners
        mCallback171 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback170 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Triggers the initial full pass so everything is set even before any variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 is part of every mask executeBindings checks
                // (0x10, 0x12, 0x15).
                mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout lacks; a mistyped value throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.data.MarkPointData) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.CreateThreadSearchVm) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.community.data.MarkPointData Item) {
        // Bit 0x2 is in mask 0x12, so name and type are reread on the next pass; only the flag
        // write is locked.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.CreateThreadSearchVm Vm) {
        // Bit 0x4 is in mask 0x15, so the next pass reads isDelete from this vm and switches the
        // observer to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // No mask covers 0x8, so nothing is redrawn; the click callbacks fetch mPresenter when a
        // click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered one; true tells the base class to schedule a rebind, false
        // does not.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDelete(androidx.databinding.ObservableBoolean VmIsDelete, int fieldId) {
        // Bit 0x1 is set only for a whole-object notification; any other field id leaves the flags
        // alone.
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
            // Swapping the flags to zero in one locked step means a setter running during the pass
            // adds new bits and forces another pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once so the pass uses one consistent snapshot.
        com.ixvivio.community.data.MarkPointData item = mItem;
        com.ixvivio.community.vm.CreateThreadSearchVm vm = mVm;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemName = null;
        boolean itemTypeEqual1 = false;
        int vmIsDeleteVisibilityViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable ivHeadPortraitAndroidDrawableAppCompatResourcesGetDrawableIvHeadiPortraitContextItemType1Ic_strargazingCom_svg_location_bd = null;
        boolean vmIsDeleteGet = false;
        androidx.databinding.ObservableBoolean vmIsDelete = null;

        // Entered on a full refresh or a new item. A null item leaves the name null and
        // itemTypeEqual1 false, blanking the title and showing com_svg_location_bd; type 1 yields
        // com_ic_strargazing, while type 0 or 3 yields com_svg_location_bd.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.type
                    int itemType = item.getType();


                    // read item.type == 1
                    itemTypeEqual1 = (itemType) == (1);
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemTypeEqual1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.type == 1 ? @drawable/com_ic_strargazing : @drawable/com_svg_location_bd
                ivHeadPortraitAndroidDrawableAppCompatResourcesGetDrawableIvHeadiPortraitContextItemType1Ic_strargazingCom_svg_location_bd = itemTypeEqual1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHeadPortrait.getContext(), R.drawable.com_ic_strargazing) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHeadPortrait.getContext(), R.drawable.com_svg_location_bd);
        }
        // Mask 0x15 is hit by 0x10 (full refresh), 0x4 (new vm) or 0x1 (isDelete changed).
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.isDelete
                    vmIsDelete = vm.isDelete();
                }
                // Called even with null, which drops the listener on a former vm's boolean and
                // observes the current one, if present, in slot 0.
                updateRegistration(0, vmIsDelete);


                // If the vm or its isDelete is null, vmIsDeleteGet stays false and the icon ends
                // up GONE.
                if (vmIsDelete != null) {
                    // read vm.isDelete.get()
                    vmIsDeleteGet = vmIsDelete.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(vmIsDeleteGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.isDelete.get() ? View.VISIBLE : View.GONE
                vmIsDeleteVisibilityViewGONEViewVISIBLE = ((vmIsDeleteGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The callback fields are final, so wiring them only on a full refresh is sufficient.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemRoot.setOnClickListener(mCallback170);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.tvDelBtn, mCallback171);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHeadPortrait, ivHeadPortraitAndroidDrawableAppCompatResourcesGetDrawableIvHeadiPortraitContextItemType1Ic_strargazingCom_svg_location_bd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // GONE frees the icon's space in the layout instead of just making it invisible.
            this.tvDelBtn.setVisibility(vmIsDeleteVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the row root, id 2 from the delete icon; the presenter receives the same
        // item either way and can tell the sources apart only through the view argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.data.MarkPointData item = mItem;



                // Clicks are ignored while no presenter is set; a null item is handed over as it
                // is.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Identical to case 1 except that callbackArg_0 is the delete icon.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.data.MarkPointData item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
