/*
 * Implements FlagNewAdapterBinding for a list row. item.strContent becomes contentView's text, and
 * whether item.statusBottom equals 1 is passed to DatabindKt.bin_device_tag for both the row
 * container and the text. A click on bottomLinearLayout hands the view and the current item to the
 * presenter. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits to update only the views that depend on them.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.generated.callback.OnClickListener;

public class FlagNewAdapterBindingImpl extends FlagNewAdapterBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No IDs are mapped because the root (slot 0) and contentView (slot 1) are both tagged, so
        // mapBindings needs only 2 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView contentView;
    // listeners
    private final View.OnClickListener mCallbackItem;

    public FlagNewAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FlagNewAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count, matching statusBottom at slot 0 and strContent at
        // slot 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            );
        this.bottomLinearLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackItem = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests, so this one bit makes the next pass
                // set the text, the tag state and the click listener.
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
        if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.TagNewAddEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is inside the outer 0x1f mask but in no view mask, so a new presenter changes no
            // view; it is read only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ixvivio.community.model.entity.TagNewAddEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new item re-reads both of its observables and
            // moves their registrations onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration. Each handler returns true only
        // for BR._all, which is what setting an observable reports.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStatusBottom((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemStrContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStatusBottom(androidx.databinding.ObservableInt ItemStatusBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStrContent(androidx.databinding.ObservableField<java.lang.String> ItemStrContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.ixvivio.community.model.entity.TagNewAddEntity item = mItem;
        java.lang.String itemStrContentGet = null;
        boolean itemStatusBottomIsOne = false;
        androidx.databinding.ObservableInt itemStatusBottom = null;
        androidx.databinding.ObservableField<java.lang.String> itemStrContent = null;
        int itemStatusBottomGet = 0;

        // Suppose item.strContent changes: that sets 0x2, which hits only 0x1a, so contentView's
        // text is reset and the statusBottom state is left as it was.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.statusBottom
                        itemStatusBottom = item.getStatusBottom();
                    }
                    // Registration follows the current item's statusBottom. With a null item it is
                    // cleared and the value reads as 0. Only exactly 1 makes the flag passed on
                    // below true.
                    updateRegistration(0, itemStatusBottom);


                        // read item.statusBottom.get()
                        itemStatusBottomGet = itemStatusBottom != null ? itemStatusBottom.get() : 0;


                        // read item.statusBottom.get() == 1
                        itemStatusBottomIsOne = (itemStatusBottomGet) == (1);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (item != null) {
                        // read item.strContent
                        itemStrContent = item.getStrContent();
                    }
                    updateRegistration(1, itemStrContent);


                        // read item.strContent.get()
                        itemStrContentGet = itemStrContent != null ? itemStrContent.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The row container and contentView always receive the same boolean.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.bottomLinearLayout, itemStatusBottomIsOne);
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.contentView, itemStatusBottomIsOne);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener depends on no variable, so it is attached only on invalidate-all
            // passes.
            this.bottomLinearLayout.setOnClickListener(mCallbackItem);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemStrContentGet);
        }
    }
    // callback impls
    // callback _internalCallbackOnClick, mCallbackItem
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.ixvivio.community.model.entity.TagNewAddEntity item = mItem;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;



        // presenter and item are held in locals, so a setter running elsewhere cannot change them
        // between the check and the call. item may still be null when passed on, and without a
        // presenter the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(view, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item.statusBottom
        flag 1 (0x2L): item.strContent
        flag 2 (0x4L): presenter
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
