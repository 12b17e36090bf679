/*
 * Row binding for a country list. It shows the item's name and group, shows the group label only
 * for top items, and marks the row whose code equals the vm's current country code. The mark is a
 * visible image and a different text colour. setItem, setVm and setPresenter set dirty bits 0x2,
 * 0x4 and 0x8; a change of the vm's country code sets 0x1, and invalidateAll sets 0x10.
 * executeBindings clears the flags and recomputes only the views whose inputs changed. A click on
 * the root layout goes through mCallback143 into _internalCallbackOnClick, which forwards the view
 * and the current item to the presenter.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentCountySelectedBindingImpl extends FragmentCountySelectedBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Created once in the constructor with source id 1, and attached to the root layout only on
     * full invalidation.
     */
    private final android.view.View.OnClickListener mCallback143;

    private long mDirtyFlags = -1L;
    public FragmentCountySelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because every one of the 4 mapped views carries a binding
        // expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCountySelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content is slot 2 and itemNumber is slot 1. The order here must match the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.content.setTag(null);
        this.itemNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll, so it already exists when the first pass
        // attaches it.
        mCallback143 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both the 0x17 and 0x12 masks, so the first pass computes every
                // view.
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
        // Dispatches by BR id to the typed setters and returns false for ids this layout does not
        // use.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.api.entity.jsonapi.CountryType) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.PersonalInfoNewVm) variable);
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
    public void setItem(@Nullable com.ixvivio.community.model.api.entity.jsonapi.CountryType Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 re-reads the item's top flag, name, group and code.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.PersonalInfoNewVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 re-reads the vm's country code field and re-registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 falls outside every recompute mask, because the presenter is only read when
            // a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is vm.getCountryCode(), registered during executeBindings.
                return onChangeVmCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.databinding.ObservableField<java.lang.String> VmCountryCode, int fieldId) {
        // Only BR._all, which ObservableField sends on set, marks the code dirty; other ids return
        // false.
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
            // Snapshot and clear under the lock, so changes made during binding produce a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCountryCodeGet = null;
        java.lang.String itemGroup = null;
        com.ixvivio.community.model.api.entity.jsonapi.CountryType item = mItem;
        com.ixvivio.community.vm.PersonalInfoNewVm vm = mVm;
        int vmCountryCodeGetJavaLangObjectItemGetCodeViewGetVISIBLEViewGetINVISIBLE = 0;
        int itemIsTopViewGetVISIBLEViewGetINVISIBLE = 0;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemGetCode = null;
        java.lang.String itemName = null;
        androidx.databinding.ObservableField<java.lang.String> vmCountryCode1 = null;
        boolean itemIsTop = false;
        boolean vmCountryCodeGetJavaLangObjectFalse = false;

        // 0x17 is the code change (0x1), item (0x2), vm (0x4) and full (0x10). Any of these can
        // change the selection state.
        if ((dirtyFlags & 0x17L) != 0) {
            // Defaults to INVISIBLE, so the image stays hidden unless a match is found below.
            vmCountryCodeGetJavaLangObjectItemGetCodeViewGetVISIBLEViewGetINVISIBLE = android.view.View.INVISIBLE;
            // 0x12 means the item changed or everything was invalidated; only then are the name,
            // group and top flag re-read.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (item != null) {
                        // read item.isTop()
                        itemIsTop = item.isTop();
                        // read item.name
                        itemName = item.getName();
                        // read item.group
                        itemGroup = item.getGroup();
                    }
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemIsTop) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read item.isTop() ? View.VISIBLE : View.INVISIBLE
                itemIsTopViewGetVISIBLEViewGetINVISIBLE = (itemIsTop) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }

                // The item code is read under the wider mask because the selection depends on both
                // the item and the vm.
                if (item != null) {
                    // read item.getCode()
                    itemGetCode = item.getCode();
                }
                if (vm != null) {
                    // read vm.getCountryCode()
                    vmCountryCode1 = vm.getCountryCode();
                }
                // Re-points slot 0 at the current vm's field, or unregisters it when the vm is
                // null.
                updateRegistration(0, vmCountryCode1);


                if (vmCountryCode1 != null) {
                    // read vm.getCountryCode().get()
                    vmCountryCodeGet = vmCountryCode1.get();
                }


                // The comparison runs only when the vm's code is non-null; a null vm, field or
                // value leaves the row unselected. For example, code "X" against item code "X"
                // gives true, while "X" against "Y" or against a null item code gives false.
                if (vmCountryCodeGet != null) {
                    vmCountryCodeGetJavaLangObjectFalse = (vmCountryCodeGet.equals(itemGetCode));
                }
            if((dirtyFlags & 0x17L) != 0) {
                // Bit 0x400 marks the selected branch and 0x200 the unselected one; the colour
                // lookups below read these bits.
                if(vmCountryCodeGetJavaLangObjectFalse) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read vm.getCountryCode().get().equals(item.getCode()) ? View.VISIBLE : View.INVISIBLE
            if (vmCountryCodeGetJavaLangObjectFalse) {
                vmCountryCodeGetJavaLangObjectItemGetCodeViewGetVISIBLEViewGetINVISIBLE = android.view.View.VISIBLE;
            }
        }
        // Each colour resource id is kept only when its branch bit is set, and is 0 otherwise.
        int colorComTextLevel1 = (dirtyFlags & 0x200L) != 0 ? R.color.com_text_level_1 : 0;
        int colorComCef1235 = (dirtyFlags & 0x400L) != 0 ? R.color.com_cef1235 : 0;
        // selected country is highlighted
        int contentTextColor = (dirtyFlags & 0x17L) != 0 ? (vmCountryCodeGetJavaLangObjectFalse ? colorComCef1235 : colorComTextLevel1) : 0;

        if ((dirtyFlags & 0x17L) != 0) {

            // Passes an R.color resource id, not a resolved colour: com_cef1235 when selected,
            // com_text_level_1 otherwise.
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.content, contentTextColor);
            // The image is VISIBLE only on the row whose code matches the vm's code.
            this.mboundView3.setVisibility(vmCountryCodeGetJavaLangObjectItemGetCodeViewGetVISIBLEViewGetINVISIBLE);
        }
        // Text and group visibility depend only on the item, so they are skipped for code, vm or
        // presenter changes.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNumber, itemGroup);
            // A null item reads as not top, so the group label is INVISIBLE and keeps its space.
            this.itemNumber.setVisibility(itemIsTopViewGetVISIBLEViewGetINVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only under 0x10, so the listener is attached once rather than on every rebind.
            this.mboundView0.setOnClickListener(mCallback143);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at click time, so a row bound to a new item reports the new one.
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.ixvivio.community.model.api.entity.jsonapi.CountryType item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A click with no presenter is dropped. A null item is still forwarded as null.
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
