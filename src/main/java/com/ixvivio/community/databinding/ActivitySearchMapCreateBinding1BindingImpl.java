/*
 * Fills the four views of one row from the bound item and view model and sends both of the row's
 * clicks to the presenter. Each setter ORs a bit into mDirtyFlags (item 0x2, vm 0x4, presenter
 * 0x8, vm.isDelete change 0x1, full refresh 0x10) and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and rewrites only the views whose masks match. The
 * delete icon's visibility tracks an ObservableBoolean from the view model, so flipping it rebinds
 * without any setter call.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivitySearchMapCreateBinding1BindingImpl extends ActivitySearchMapCreateBinding1Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because every view in the layout is a bound one, so mapBindings needs no
     * include or id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Listener for the delete icon, source id 2; it is created once in the constructor and reused
     * on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Listener for the whole row root, source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    /**
     * Starts with all bits set so the binding reports pending work before the constructor
     * finishes; invalidateAll then replaces the value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchMapCreateBinding1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the four views into an array of length 4, which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMapCreateBinding1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds vm.isDelete. Index 3 is the
        // delete icon and index 2 the title, so array order differs from parameter order.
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
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback94 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so listeners, image, title and visibility are set even if
        // no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone suffices because every mask tested in
                // executeBindings (0x10, 0x12, 0x15) includes it.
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
        // An unknown id returns false and changes nothing; a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.data.MarkPointData) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.mark.MarkPointSearchVm) variable);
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
        // Only the flag update is locked; 0x2 falls in mask 0x12, so the next pass rereads name
        // and type.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.mark.MarkPointSearchVm Vm) {
        // 0x4 falls in mask 0x15, so the next pass rereads isDelete from the new vm and moves the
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
        // No mask in executeBindings includes 0x8, so no view is rewritten; the click callbacks
        // read mPresenter at click time instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; returning true makes the base class schedule a rebind,
        // false schedules none.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDelete(androidx.databinding.ObservableBoolean VmIsDelete, int fieldId) {
        // Only a whole-object notification sets bit 0x1; a change reported under any other field
        // id is ignored.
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
            // Reading and zeroing together means a setter that runs during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so the whole pass works on one consistent set of values.
        com.ixvivio.community.data.MarkPointData item = mItem;
        com.ixvivio.community.vm.mark.MarkPointSearchVm vm = mVm;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemName = null;
        boolean itemTypeEqual1 = false;
        int vmIsDeleteVisibilityViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable ivHeadPortraitAndroidDrawableAppCompatResourcesGetDrawableIvHeadiPortraitContextItemType1Ic_strargazingCom_svg_location_bd = null;
        boolean vmIsDeleteGet = false;
        androidx.databinding.ObservableBoolean vmIsDelete = null;

        // Runs on a full refresh or a new item. With item null the name stays null and
        // itemTypeEqual1 false, so the title clears and com_svg_location_bd is shown; type 1 picks
        // com_ic_strargazing, and any other type, say 2, picks com_svg_location_bd.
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
        // Mask 0x15 matches a full refresh (0x10), a new vm (0x4) or a change of the observed
        // isDelete flag (0x1).
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.isDelete
                    vmIsDelete = vm.isDelete();
                }
                // Runs even when vmIsDelete is null, so the listener on an earlier vm's boolean is
                // dropped and the current one, if any, is observed in slot 0.
                updateRegistration(0, vmIsDelete);


                // A null vm or null isDelete leaves vmIsDeleteGet false, which hides the icon.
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
        // Listeners are attached only on a full refresh because the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemRoot.setOnClickListener(mCallback93);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.tvDelBtn, mCallback94);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHeadPortrait, ivHeadPortraitAndroidDrawableAppCompatResourcesGetDrawableIvHeadiPortraitContextItemType1Ic_strargazingCom_svg_location_bd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // GONE removes the icon from layout entirely rather than leaving blank space.
            this.tvDelBtn.setVisibility(vmIsDeleteVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the row root and source 2 the delete icon; both send the clicked view and
        // the current item, so the presenter tells them apart only by the view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.ixvivio.community.data.MarkPointData item = mItem;



                // Without a presenter the click does nothing; a null item is still passed through
                // unchanged.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // Same call as case 1; only callbackArg_0 differs, being the delete icon.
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
