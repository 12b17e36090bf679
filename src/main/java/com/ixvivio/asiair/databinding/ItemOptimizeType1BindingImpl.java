/*
 * Binds an OptimizeEntity item and an ItemClickPresenter to a row made of a ConstraintLayout root
 * and an ImageProcessProgressStackView. Setters and observable-field callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and reapplies only the view attributes whose bit group is set. Three observables
 * of the item (close, select, value) are registered in local field slots 0 to 2, so their changes
 * come back through onFieldChange, and root clicks are forwarded with the current item to the
 * presenter.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.asiair.BR;

public class ItemOptimizeType1BindingImpl extends ItemOptimizeType1Binding implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress stack view that receives every item-derived attribute through the BindUtilsKt
     * adapters.
     */
    @NonNull
    private final com.ixvivio.asiair.view.widget.ImageProcessProgressStackView mboundView1;
    /**
     * Click callback with id 1; it is built once in the constructor and attached to the root on
     * the first rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemOptimizeType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 bound views into an array, with index 0 the root layout and
        // index 1 the progress view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOptimizeType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for item.close, 1 for item.select and 2 for
        // item.value, matching onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixvivio.asiair.view.widget.ImageProcessProgressStackView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding, which lets a later bind() on the same view
        // find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        // Starts with bindings pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value. Bit 0x20 alone
                // is enough because every mask in executeBindings includes it, so one bit forces
                // the listener and every item read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, meaning executeBindings has not run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for any other id, so the caller can tell the variable
     * was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.asiair.vm.entity.OptimizeEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.asiair.vm.entity.OptimizeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every item mask (0x29, 0x28, 0x2a, 0x2c), so a new item reapplies all
            // its attributes and re-registers its three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x10. The presenter is read only when a click
            // arrives, so a new one takes effect without touching the views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateRegistration calls in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemClose(androidx.databinding.ObservableBoolean ItemClose, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id returns false, and
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelect(androidx.databinding.ObservableBoolean ItemSelect, int fieldId) {
        // Bit 0x2 is tested only by the 0x2a group, so a select change re-reads select and calls
        // roundSelect alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableInt ItemValue, int fieldId) {
        // Bit 0x4 is tested only by the 0x2c group, so a value change reruns roundProcess alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another rebind, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.asiair.vm.entity.OptimizeEntity item = mItem;
        int itemValue = 0;
        int itemMax = 0;
        boolean itemCloseMode = false;
        int itemDrawableRes = 0;
        androidx.databinding.ObservableBoolean itemClose = null;
        boolean androidxDatabindingObservableFieldsItemCloseBoolean = false;
        androidx.databinding.ObservableBoolean itemSelect = null;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        boolean androidxDatabindingObservableFieldsItemSelectBoolean = false;
        androidx.databinding.ObservableInt itemValue1 = null;

        // 0x2f is the union of the initial, item and three observable bits, so a presenter-only
        // change (0x10) skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


                // 0x29 is close (0x1), item (0x8) and initial (0x20) combined. For example, after
                // setItem dirtyFlags is 0x8, and 0x8 & 0x29 = 0x8, so close is re-read.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (item != null) {
                            // read item.close
                            itemClose = item.getClose();
                        }
                        // Re-registers slot 0 on the current close observable. With a null item
                        // this is null, which drops the listener left on the previous item's
                        // field.
                        updateRegistration(0, itemClose);


                        if (itemClose != null) {
                            // read item.close.get()
                            androidxDatabindingObservableFieldsItemCloseBoolean = itemClose.get();
                        }
                }
                // 0x28 has no observable bit, because max, closeMode and drawableRes are plain
                // getters; they refresh only on a new item or a full invalidation.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (item != null) {
                            // read item.max
                            itemMax = item.getMax();
                            // read item.closeMode
                            itemCloseMode = item.getCloseMode();
                            // read item.drawableRes
                            itemDrawableRes = item.getDrawableRes();
                        }
                }
                // 0x2a is select (0x2), item and initial combined.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (item != null) {
                            // read item.select
                            itemSelect = item.getSelect();
                        }
                        updateRegistration(1, itemSelect);


                        if (itemSelect != null) {
                            // read item.select.get()
                            androidxDatabindingObservableFieldsItemSelectBoolean = itemSelect.get();
                        }
                }
                // 0x2c is value (0x4), item and initial combined; without an item, itemValue stays
                // 0.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (item != null) {
                            // read item.value
                            itemValue1 = item.getValue();
                        }
                        updateRegistration(2, itemValue1);


                        if (itemValue1 != null) {
                            // read item.value.get()
                            itemValue = itemValue1.get();
                        }
                }
        }
        // Only the initial bit attaches the listener, which then stays on the root across later
        // rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Each view update uses the same mask as its read, so it fires only when its input was
        // read in this pass; with a null item the adapters receive 0 or false.
        if ((dirtyFlags & 0x2cL) != 0) {

            com.ixvivio.asiair.bind.BindUtilsKt.roundProcess(this.mboundView1, itemValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.ixvivio.asiair.bind.BindUtilsKt.roundDrawableRes(this.mboundView1, itemDrawableRes);
            com.ixvivio.asiair.bind.BindUtilsKt.roundCloseMode(this.mboundView1, itemCloseMode);
            com.ixvivio.asiair.bind.BindUtilsKt.roundTotal(this.mboundView1, itemMax);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.ixvivio.asiair.bind.BindUtilsKt.roundSelect(this.mboundView1, androidxDatabindingObservableFieldsItemSelectBoolean);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.ixvivio.asiair.bind.BindUtilsKt.roundClose(this.mboundView1, androidxDatabindingObservableFieldsItemCloseBoolean);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.asiair.vm.entity.OptimizeEntity item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Presenter and item are copied to locals first, so a setter on another thread cannot swap
        // them between this check and the call. A null presenter makes the click do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // The item may be null here; it is passed as it is, together with the clicked view.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.close
        flag 1 (0x2L): item.select
        flag 2 (0x4L): item.value
        flag 3 (0x8L): item
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
