/*
 * Binds one row in a book list: the item string goes to tvBook, and the result of comparing it
 * with vm.select sets the state of layoutEmpty through DatabindKt.bin_device_tag. Setters and
 * changes in vm.select set bits in mDirtyFlags: 0x1 select, 0x2 vm, 0x4 presenter, 0x8 item, 0x10
 * full refresh. executeBindings takes those bits, recomputes the comparison and applies only the
 * groups whose bits are set. A click on layoutEmpty goes through mCallback8 to
 * _internalCallbackOnClick, which hands the view and the current item to the presenter.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

/**
 * The Listener interface is how mCallback8 sends the click back to this binding.
 */
public class ItemBookV3BindingImpl extends ItemBookV3Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemBookV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View 
            root) {
        // 2 views: index 0 is the LinearLayout root and index 1 is tvBook.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, 
            sViewsWithIds));
    }
    private ItemBookV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, 
            View root, Object[] bindings) {
        // 1 observable slot: slot 0 is vm.select.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutEmpty.setTag(null);
        this.tvBook.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in the 0x1b and 0x18 masks and is the only bit that attaches the click
                // listener.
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.view.pop.BookListShadowV3PopupView) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.view.pop.BookListShadowV3PopupView Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks, so a new presenter changes no view;
            // the click handler reads mPresenter when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 makes both the text and the selection comparison update, since it is in both
            // 0x18 and 0x1b.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelect((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelect(androidx.databinding.ObservableField<java.lang.String> VmSelect, int fieldId) {
        // Only a BR._all notification on vm.select counts as a change.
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
            dirtyFlags = mDirtyFlags;
            // The bits are cleared while the lock is held, so a change during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.ixvivio.community.view.pop.BookListShadowV3PopupView vm = mVm;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String item = mItem;
        androidx.databinding.ObservableField<java.lang.String> vmSelect = null;
        boolean equalsMItemVmSelectGe = false;
        java.lang.String vmSelectGet = null;

        // 0x1b = 0x10 | 0x8 | 0x2 | 0x1. Example: vm.select changes, leaving 0x1, and 0x1 & 0x1b
        // is nonzero, so the comparison is recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {

                    // read vm.select
                    vmSelect = null;
                if (vm != null) {
                    vmSelect = vm.getSelect();
                }
                // Moves observation to the current vm's select field, or drops it when vm or the
                // field is null.
                updateRegistration(0, vmSelect);
                if (vmSelect != null) {
                    // read vm.select.get()
                    vmSelectGet = vmSelect.get();
                }


                // read vm.select.get().equals(item)
                equalsMItemVmSelectGe = false;
                // The comparison is false when select or its value is null. String.equals returns
                // false for a null item, so a null item never counts as selected.
                if (vmSelectGet != null) {
                    // read vm.select.get().equals(item)
                    equalsMItemVmSelectGe = vmSelectGet.equals(item);
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Receives the plain boolean result; with no vm, it is always false.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.layoutEmpty, equalsMItemVmSelectGe);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutEmpty.setOnClickListener(mCallback8);
        }
        // 0x18 = 0x10 | 0x8, so a change in vm or select leaves the text as it is; only a new item
        // or a full refresh sets it.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBook, item);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        java.lang.String item = mItem;


        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);

        // The presenter receives the clicked view and the item string as they are at click time.
        // With no presenter, the click is ignored.
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
