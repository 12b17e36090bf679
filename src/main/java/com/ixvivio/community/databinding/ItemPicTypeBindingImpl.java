/*
 * Binds a TagNewAddEntity to one tag label. The text comes from item.strContent, and
 * DatabindKt.bin_device_tag receives whether item.statusBottom equals 1. Both are observable
 * fields registered as slots 0 and 1, so a change inside the item reruns only the half of
 * executeBindings that depends on it. setItem marks both halves. The presenter is stored but never
 * bound.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.model.entity.TagNewAddEntity;

public class ItemPicTypeBindingImpl extends ItemPicTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-refresh
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ItemPicTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPicTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: 0 for statusBottom and 1 for strContent.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.bottomLinearLayout.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of 0x1b, 0x19 and 0x1a, so this one value refreshes both the tag call
            // and the text.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((TagNewAddEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        // Only stores the value, with no dirty bit and no rebind, because executeBindings never
        // reads mPresenter.
        this.mPresenter = Presenter;
    }

    @Override
    public void setItem(@Nullable TagNewAddEntity Item) {
        // Bit 8 falls within both 0x19 and 0x1a, so a new item re-reads and re-registers both
        // observables.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStatusBottom((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemStrContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStatusBottom(ObservableInt ItemStatusBottom, int fieldId) {
        // ObservableInt announces a set with BR._all, which marks bit 1 so the statusBottom half
        // reruns.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStrContent(ObservableField<String> ItemStrContent, int fieldId) {
        // Marks bit 2, so only the strContent half reruns.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together, so a change that arrives while binding sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStatusBottomInt1 = false;
        ObservableInt itemStatusBottom = null;
        TagNewAddEntity item = mItem;
        String itemStrContentGet = null;
        ObservableField<String> itemStrContent = null;

        // 0x1b is bit 1 (statusBottom) plus bit 2 (strContent) plus bit 8 (item) plus bit 16
        // (all).
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 leaves out bit 2, so a text-only change skips reading statusBottom.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.statusBottom
                    itemStatusBottom = item.getStatusBottom();
                }
                // Re-registers slot 0 on the current item's field. For example, statusBottom 1
                // gives true, while 0, any other value, or a null item or field gives false.
                updateRegistration(0, itemStatusBottom);

                // read (item.statusBottom.get()) == (1)
                itemStatusBottomInt1 = ((itemStatusBottom != null) ? itemStatusBottom.get() : 0) == 1;
            }
            // 0x1a leaves out bit 1, so a status-only change skips the text.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read item.strContent
                    itemStrContent = item.getStrContent();
                }
                // Re-registers slot 1; passing null drops the listener from a previous item's
                // field.
                updateRegistration(1, itemStrContent);

                if (itemStrContent != null) {
                    // read item.strContent.get()
                    itemStrContentGet = itemStrContent.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Called only when the status, the item or everything changed, always with the boolean
            // worked out above.
            DatabindKt.bin_device_tag(this.tvTag, itemStatusBottomInt1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs after bin_device_tag in the same pass. A null item or strContent passes null
            // text.
            TextViewBindingAdapter.setText(this.tvTag, itemStrContentGet);
        }
    }
}
