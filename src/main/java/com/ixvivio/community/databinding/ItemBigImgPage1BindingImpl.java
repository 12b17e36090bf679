/*
 * Keeps six TextViews of item_big_img_page_1 in step with the six ObservableField<String> values
 * of an EditBigImgEntity. Each field is registered under its own local slot. A change to a field
 * arrives in onFieldChange, which sets that field's dirty bit. setItem sets the 0x40 bit and
 * invalidateAll sets the 0x100 bit, and both are in every field's mask. executeBindings snapshots
 * and clears the bits under the lock, re-reads and re-registers only the fields whose mask
 * matches, then writes text to the matching views.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemBigImgPage1BindingImpl extends ItemBigImgPage1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no expression get fixed slots 7 to 13 in the mapped array. Slots 1 to
        // 6 hold the expression-bound text views, and slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_title1, 7);
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.tv_title3, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.tv_title2_1, 11);
        sViewsWithIds.put(R.id.tv_title2_2, 12);
        sViewsWithIds.put(R.id.tv_title2_3, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBigImgPage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBigImgPage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local field slots match the six observable data fields. Slot order is not view
        // order: tvRes3 is bindings[3], while tvRes21 to tvRes23 are bindings[4] to bindings[6].
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the six expression-bound views have their tags reset to null after mapping.
        // Views found by id through sViewsWithIds keep their tags.
        this.tvRes1.setTag(null);
        this.tvRes2.setTag(null);
        this.tvRes21.setTag(null);
        this.tvRes22.setTag(null);
        this.tvRes23.setTag(null);
        this.tvRes3.setTag(null);
        setRootTag(root);
        // Sets only the 0x100 bit, which every text mask includes, and schedules a rebind, so all
        // six views get written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.EditBigImgEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.EditBigImgEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x40 is in every field mask, so the next executeBindings reads all six fields from
            // the new item and moves each registration to that item's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 data01, 1 data00, 2 data02, 3
        // data11, 4 data12, 5 data10. A true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData01((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemData00((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemData02((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemData11((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemData12((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemData10((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData01(androidx.databinding.ObservableField<java.lang.String> ItemData01, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id sets a bit; any other id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks data01 only, which feeds tvRes2.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData00(androidx.databinding.ObservableField<java.lang.String> ItemData00, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks data00, which feeds tvRes1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData02(androidx.databinding.ObservableField<java.lang.String> ItemData02, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks data02, which feeds tvRes3.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData11(androidx.databinding.ObservableField<java.lang.String> ItemData11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks data11, which feeds tvRes22.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData12(androidx.databinding.ObservableField<java.lang.String> ItemData12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks data12, which feeds tvRes23.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData10(androidx.databinding.ObservableField<java.lang.String> ItemData10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks data10, which feeds tvRes21.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its block runs. Because each setText runs under the same
        // mask as its read block, null reaches a view only when the item, its observable or the
        // observable's value is null.
        java.lang.String itemData10 = null;
        java.lang.String itemData11 = null;
        java.lang.String itemData12 = null;
        java.lang.String itemData02 = null;
        java.lang.String itemData00 = null;
        com.ixvivio.community.model.entity.EditBigImgEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemData12AndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemData00AndroidxDatabindingObservableFieldJavaLangString = null;
        java.lang.String itemData01 = null;
        androidx.databinding.ObservableField<java.lang.String> itemData01AndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemData11AndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemData02AndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemData10AndroidxDatabindingObservableFieldJavaLangString = null;

        // 0x17f is bits 0 to 6 plus 0x100, which is every bit that leads to a read.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 combines data01's 0x1, the item's 0x40 and invalidate's 0x100. Example:
            // data01.set alone leaves dirtyFlags at 0x1. Then 0x1 & 0x141 is nonzero but 0x1 &
            // 0x142 is 0, so only this block and tvRes2's setText run.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.data01
                        itemData01AndroidxDatabindingObservableFieldJavaLangString = item.getData01();
                    }
                    // This runs even when item is null. Registering null drops the listener on a
                    // previous item's data01, while registering the same observable again keeps
                    // it.
                    updateRegistration(0, itemData01AndroidxDatabindingObservableFieldJavaLangString);


                    // A missing observable leaves itemData01 null, so tvRes2 receives null text.
                    if (itemData01AndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read item.data01.get()
                        itemData01 = itemData01AndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (item != null) {
                        // read item.data00
                        itemData00AndroidxDatabindingObservableFieldJavaLangString = item.getData00();
                    }
                    // Slot 1 belongs to data00. Slot numbers must match the cases in
                    // onFieldChange, or a change would set the wrong bit.
                    updateRegistration(1, itemData00AndroidxDatabindingObservableFieldJavaLangString);


                    if (itemData00AndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read item.data00.get()
                        itemData00 = itemData00AndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // The remaining blocks repeat this pattern with masks 0x144, 0x148, 0x150 and 0x160,
            // for data02, data11, data12 and data10 in slots 2 to 5.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (item != null) {
                        // read item.data02
                        itemData02AndroidxDatabindingObservableFieldJavaLangString = item.getData02();
                    }
                    updateRegistration(2, itemData02AndroidxDatabindingObservableFieldJavaLangString);


                    if (itemData02AndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read item.data02.get()
                        itemData02 = itemData02AndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (item != null) {
                        // read item.data11
                        itemData11AndroidxDatabindingObservableFieldJavaLangString = item.getData11();
                    }
                    updateRegistration(3, itemData11AndroidxDatabindingObservableFieldJavaLangString);


                    if (itemData11AndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read item.data11.get()
                        itemData11 = itemData11AndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (item != null) {
                        // read item.data12
                        itemData12AndroidxDatabindingObservableFieldJavaLangString = item.getData12();
                    }
                    updateRegistration(4, itemData12AndroidxDatabindingObservableFieldJavaLangString);


                    if (itemData12AndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read item.data12.get()
                        itemData12 = itemData12AndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (item != null) {
                        // read item.data10
                        itemData10AndroidxDatabindingObservableFieldJavaLangString = item.getData10();
                    }
                    updateRegistration(5, itemData10AndroidxDatabindingObservableFieldJavaLangString);


                    if (itemData10AndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read item.data10.get()
                        itemData10 = itemData10AndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x142L) != 0) {
            // The setters run after all reads and under the same masks. Each view is written only
            // when its field, the item or a full invalidate is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes1, itemData00);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes2, itemData01);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // tvRes21 shows data10, not data11: the 2x views take the 1x fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes21, itemData10);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes22, itemData11);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes23, itemData12);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes3, itemData02);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.data01
        flag 1 (0x2L): item.data00
        flag 2 (0x4L): item.data02
        flag 3 (0x8L): item.data11
        flag 4 (0x10L): item.data12
        flag 5 (0x20L): item.data10
        flag 6 (0x40L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
