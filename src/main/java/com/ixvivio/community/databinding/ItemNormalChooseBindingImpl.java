/*
 * Binds one row of a choice list: it shows the item's value text, shows the check image only when
 * the item's key equals the select bean's current selectValue, and sends clicks on the row
 * container to the presenter along with the current item. Each setter ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The bean's observable selectValue is registered as
 * local field 0, so setting it elsewhere also marks the row dirty and reruns the key comparison.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.generated.callback.OnClickListener;
import com.ixvivio.community.model.api.entity.jsonapi.CustomerSettingsType;
import com.ixvivio.community.vm.NormalBean;

public class ItemNormalChooseBindingImpl extends ItemNormalChooseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so nothing can look clean before the constructor's invalidateAll
     * narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback;

    public ItemNormalChooseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views of the layout into an array, and the private
        // constructor casts them by index: 0 is the row container, 1 the text and 2 the check
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNormalChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is the single selectValue slot
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.imgXt.setTag(null);
        this.ptline.setTag(null);
        this.ptms.setTag(null);
        setRootTag(root);
        // The id 1 passed here comes back as sourceId in _internalCallbackOnClick; it is the only
        // click callback in this binding.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings (0x33, 0x22 and 0x20).
            // Assigning it, rather than ORing it in, therefore still refreshes every view, and it
            // is the only path that attaches the click listener.
            mDirtyFlags = 32L;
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

    /**
     * Returns false for ids this layout does not declare, so callers can tell the variable was
     * ignored. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CustomerSettingsType.DataDTO) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        } else if (BR.pos == variableId) {
            setPos((Integer) variable);
        } else if (BR.select == variableId) {
            setSelect((NormalBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 falls within both 0x22 (value text) and 0x33 (check image), so a new item refreshes
     * both.
     */
    public void setItem(@Nullable CustomerSettingsType.DataDTO Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 4 appears in no mask in executeBindings. The presenter is only read when a click
     * happens, so replacing it changes no view.
     */
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mPos.
     */
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
    }

    /**
     * Bit 16 only reaches the check-image visibility through mask 0x33.
     */
    public void setSelect(@Nullable NormalBean Select) {
        this.mSelect = Select;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so any other id reports that nothing changed.
        switch (localFieldId) {
            case 0:
                return onChangeSelectSelectValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectSelectValue(ObservableField<String> SelectSelectValue, int fieldId) {
        // ObservableField announces a set with BR._all, so that id is what marks bit 1 and
        // triggers a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectSelectInteger1Visible = 0;
        ItemClickPresenter presenter = mPresenter;
        CustomerSettingsType.DataDTO item = mItem;
        String selectSelectValueGet = null;
        boolean selectSelectInteger1 = false;
        NormalBean select = mSelect;
        String itemValue = null;
        ObservableField<String> selectSelectValue = null;
        String itemKey = null;

        // 0x33 is bit 1 (selectValue) plus bit 2 (item) plus bit 16 (select) plus bit 32 (all),
        // which are every input of the check-image comparison.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x22L) != 0) {
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
            }
            if (item != null) {
                // read item.key
                itemKey = item.getKey();
            }
            if (select != null) {
                // read select.selectValue
                selectSelectValue = select.getSelectValue();
            }
            // Moves the slot-0 listener onto the current bean's field. Passing null drops the old
            // registration, so a replaced or missing bean no longer triggers rebinds.
            updateRegistration(0, selectSelectValue);

            if (selectSelectValue != null) {
                // read select.selectValue.get()
                selectSelectValueGet = selectSelectValue.get();
            }

            // read item.key.equals(select.selectValue.get())
            selectSelectInteger1 = (itemKey != null) ? (itemKey.equals(selectSelectValueGet)) : false;
            if ((dirtyFlags & 0x33L) != 0) {
                if (selectSelectInteger1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, key "a" with selectValue "a" gives VISIBLE. A null key, a null bean or
            // a different value gives INVISIBLE, which hides the image but keeps its space in the
            // row.
            if (selectSelectInteger1) {
                selectSelectInteger1Visible = View.VISIBLE;
            } else {
                selectSelectInteger1Visible = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.imgXt.setVisibility(selectSelectInteger1Visible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback never changes, so the listener is attached only on a full refresh.
            this.ptline.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // When the item is null, itemValue stays null and that null is what is passed to the
            // text view.
            TextViewBindingAdapter.setText(this.ptms, itemValue);
        }
    }

    /**
     * sourceId is not checked because only one callback exists. Fields are read into locals once,
     * so a click with no presenter does nothing, and a null item is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        CustomerSettingsType.DataDTO item = mItem;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
