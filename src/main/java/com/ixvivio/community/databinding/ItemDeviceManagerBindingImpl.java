/*
 * Binds one device-tag row to a TagNewAddEntity. It watches the entity's isDelete, strContent and
 * statusBottom observables, and on each rebind sets imgClose visibility, sets the tvTag text, and
 * passes whether statusBottom equals 1 to bin_device_tag for tvTag. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and touches only the views whose bits are set. A tap on imgClose
 * reaches _internalCallbackOnClick, which forwards the view and the current item to the presenter
 * read at that moment.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.generated.callback.OnClickListener;

public class ItemDeviceManagerBindingImpl extends ItemDeviceManagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ItemDeviceManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three tagged views into an array indexed by binding number: the
        // root becomes bottomLinearLayout at index 0, tvTag is index 1 and imgClose is index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching onFieldChange: isDelete 0, strContent
        // 1, statusBottom 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags drops the markers the layout used to locate these views.
        this.bottomLinearLayout.setTag(null);
        this.imgClose.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass installs the imgClose listener and reads every
        // item field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the global bit, and every mask in executeBindings contains it, so this
                // refreshes all views and re-attaches the listener.
                mDirtyFlags = 0x40L;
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
        // item, presenter and fg are accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.TagNewAddEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.fg == variableId) {
            setFg((com.ixvivio.community.fragment.device.DeviceMgListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the item sets 0x8, which is in all three field masks, so each observable is
     * re-read and re-registered against the new entity.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.TagNewAddEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * 0x10 is in no executeBindings mask, so a new presenter updates no view; the click callback
     * picks it up by reading mPresenter when tapped.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setFg(@Nullable com.ixvivio.community.fragment.device.DeviceMgListFragment Fg) {
        this.mFg = Fg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemStrContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemStatusBottom((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsDelete(androidx.databinding.ObservableBoolean ItemIsDelete, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false.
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
    private boolean onChangeItemStatusBottom(androidx.databinding.ObservableInt ItemStatusBottom, int fieldId) {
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
        // Take and clear under the lock, so changes made while the views update set new bits and
        // cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemStrContent = null;
        com.ixvivio.community.model.entity.TagNewAddEntity item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemStrContentGet = null;
        int itemStatusBottomGet = 0;
        int itemIsDeleteGetViewVISIBLEViewINVISIBLE = 0;
        boolean itemIsDeleteGet = false;
        androidx.databinding.ObservableInt itemStatusBottom = null;
        boolean itemStatusBottomInt1 = false;
        androidx.databinding.ObservableBoolean itemIsDelete = null;

        // 0x4f joins the three field masks; a presenter-only change (0x10) skips every read.
        if ((dirtyFlags & 0x4fL) != 0) {


            // 0x49 = global 0x40 + item 0x8 + isDelete 0x1.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (item != null) {
                        // read item.isDelete
                        itemIsDelete = item.isDelete();
                    }
                    // Slot 0 is registered even with null, which swaps out any previous item's
                    // observable, so its changes stop reaching this row.
                    updateRegistration(0, itemIsDelete);


                    // A null item or isDelete leaves false, so imgClose becomes INVISIBLE: hidden,
                    // but unlike GONE it still takes up its space.
                    if (itemIsDelete != null) {
                        // read item.isDelete.get()
                        itemIsDeleteGet = itemIsDelete.get();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(itemIsDeleteGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.isDelete.get() ? View.VISIBLE : View.INVISIBLE
                    itemIsDeleteGetViewVISIBLEViewINVISIBLE = ((itemIsDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x4a = 0x40 + 0x8 + strContent 0x2. Example: a strContent change alone leaves 0x2,
            // which passes here but fails 0x49 and 0x4c, so only the text is reset.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (item != null) {
                        // read item.strContent
                        itemStrContent = item.getStrContent();
                    }
                    updateRegistration(1, itemStrContent);


                    if (itemStrContent != null) {
                        // read item.strContent.get()
                        itemStrContentGet = itemStrContent.get();
                    }
            }
            // 0x4c = 0x40 + 0x8 + statusBottom 0x4.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (item != null) {
                        // read item.statusBottom
                        itemStatusBottom = item.getStatusBottom();
                    }
                    updateRegistration(2, itemStatusBottom);


                    // A null item or statusBottom leaves 0, so itemStatusBottomInt1 is false. Only
                    // a value of exactly 1 yields true; a value of 2, for example, also gives
                    // false.
                    if (itemStatusBottom != null) {
                        // read item.statusBottom.get()
                        itemStatusBottomGet = itemStatusBottom.get();
                    }


                    // read item.statusBottom.get() == 1
                    itemStatusBottomInt1 = (itemStatusBottomGet) == (1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            this.imgClose.setVisibility(itemIsDeleteGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener never changes, so it is set only on the global pass; which presenter it
            // reaches is decided at click time.
            this.imgClose.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // bin_device_tag receives only the boolean statusBottom == 1, not the raw value.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.tvTag, itemStatusBottomInt1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // A null item or strContent sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, itemStrContentGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterNotNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.entity.TagNewAddEntity item = mItem;



        // presenter != null
        presenterNotNull = (presenter) != (null);
        // There is only one click source, so sourceId is not checked; if no presenter is set, the
        // tap is dropped.
        if (presenterNotNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isDelete
        flag 1 (0x2L): item.strContent
        flag 2 (0x4L): item.statusBottom
        flag 3 (0x8L): item
        flag 4 (0x10L): presenter
        flag 5 (0x20L): fg
        flag 6 (0x40L): null
        flag 7 (0x80L): item.isDelete.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): item.isDelete.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
