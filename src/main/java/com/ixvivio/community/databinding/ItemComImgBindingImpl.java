/*
 * Binds one image-upload list row to an ImgAddEntity and a click presenter. It watches the
 * entity's url, status and process observables, and on each rebind sends the url to imageView, the
 * process value to progressBar, and status-driven visibility to progressBar and tvRetryImage.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Clicks on the root and on ivDel both go through _internalCallbackOnClick,
 * which reads the current presenter and item when the click happens.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.generated.callback.OnClickListener;

public class ItemComImgBindingImpl extends ItemComImgBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemComImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views of the layout into an array indexed by binding
        // number; the private constructor then passes them to the base class in the order it
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemComImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the three cases in onFieldChange: url
        // 0, status 1, process 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.drabenix.baselibrary.widget.CircularProgressView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        // Clearing the tags removes the markers the layout used to find each view, which leaves
        // the view tags free for other code.
        this.imageView.setTag(null);
        this.ivDel.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvRetryImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass sets the click listeners and reads every item
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is the global bit, and every mask in
                // executeBindings includes it, so this one bit refreshes every view and
                // re-attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observable or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item and presenter are accepted; any other id returns false, which tells the caller
        // this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.ImgAddEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the item sets 0x8, which is in the url, status and process masks, so all three
     * observables are re-read and re-registered against the new entity.
     */
    public void setItem(@Nullable com.ixvivio.community.model.entity.ImgAddEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * 0x10 is in none of the executeBindings masks, so a new presenter updates no view. It still
     * takes effect because the click callback reads mPresenter when the click happens.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemProcess((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUrl(androidx.databinding.ObservableField<java.lang.String> ItemUrl, int fieldId) {
        // Only a change reported for the whole observable (BR._all) sets the url bit 0x1; any
        // other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableInt ItemStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProcess(androidx.databinding.ObservableInt ItemProcess, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemUrl = null;
        boolean itemStatusInt2 = false;
        int itemProcessGet = 0;
        boolean itemStatusInt1 = false;
        com.ixvivio.community.model.entity.ImgAddEntity item = mItem;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        androidx.databinding.ObservableInt ItemStatus = null;
        androidx.databinding.ObservableInt ItemProcess = null;
        int itemStatusGet = 0;
        int progressBarAndroidVisibilityValue = 0;
        int tvRetryImageAndroidVisibilityValue = 0;

        // 0x2f is the union of the three field masks below; when only the presenter bit 0x10 is
        // set, nothing is read at all.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = global 0x20 + item 0x8 + url 0x1. Example: a url-only change leaves
            // dirtyFlags at 0x1, which passes this test but fails 0x2a and 0x2c, so only the image
            // is rebound.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (item != null) {
                        // read item.url
                        ItemUrl = item.getUrl();
                    }
                    // Slot 0 is registered even when ItemUrl is null, which replaces whatever
                    // observable sat there before, so an old item's url no longer triggers rebinds
                    // of this row.
                    updateRegistration(0, ItemUrl);


                    // With a null item or url, itemUrlGet stays null, and null is what reaches the
                    // image binding.
                    if (ItemUrl != null) {
                        // read item.url.get()
                        itemUrlGet = ItemUrl.get();
                    }
            }
            // 0x2a = global 0x20 + item 0x8 + status bit 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (item != null) {
                        // read item.status
                        ItemStatus = item.getStatus();
                    }
                    updateRegistration(1, ItemStatus);


                    // A null item or status leaves itemStatusGet at 0, which matches neither 1 nor
                    // 2, so both progressBar and tvRetryImage end up GONE.
                    if (ItemStatus != null) {
                        // read item.status.get()
                        itemStatusGet = ItemStatus.get();
                    }


                    // read item.status.get() == 2
                    itemStatusInt2 = (itemStatusGet) == (2);
                    // read item.status.get() == 1
                    itemStatusInt1 = (itemStatusGet) == (1);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(itemStatusInt2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(itemStatusInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.status.get() == 2 ? View.VISIBLE : View.GONE
                    tvRetryImageAndroidVisibilityValue = ((itemStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.status.get() == 1 ? View.VISIBLE : View.GONE
                    progressBarAndroidVisibilityValue = ((itemStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c = global 0x20 + item 0x8 + process bit 0x4.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (item != null) {
                        // read item.process
                        ItemProcess = item.getProcess();
                    }
                    updateRegistration(2, ItemProcess);


                    // A null item or process leaves itemProcessGet at 0, and that 0 is what
                    // progress_circular receives.
                    if (ItemProcess != null) {
                        // read item.process.get()
                        itemProcessGet = ItemProcess.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Passes imageView and the url, which may be null, to com_image_url_crop.
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop(this.imageView, itemUrlGet);
        }
        // The listeners never change, so they are set only on the global 0x20 pass, at
        // construction or after invalidateAll. Which presenter they reach is decided at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivDel.setOnClickListener(mCallback8);
            this.boundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Runs on the process bit alone, so progress updates do not touch visibility; an item
            // swap (0x8) or a full invalidation (0x20) refreshes both.
            com.ixvivio.community.bind.DatabindKt.progress_circular(this.progressBar, itemProcessGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Status 1 shows progressBar and hides tvRetryImage, status 2 does the opposite, and
            // any other value, such as 0 or 3, hides both.
            this.progressBar.setVisibility(progressBarAndroidVisibilityValue);
            this.tvRetryImage.setVisibility(tvRetryImageAndroidVisibilityValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixvivio.community.model.entity.ImgAddEntity item = mItem;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 1 for the root row,
        // 2 for ivDel. Both call the same onItemClick with the clicked view, so the presenter must
        // tell them apart by that view.
        switch(sourceId) {
            // 1 is the root layout
            case 1: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                // If no presenter is set, the click is dropped.
                if (presenterNotNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            // 2 is ivDel
            case 2: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.url
        flag 1 (0x2L): item.status
        flag 2 (0x4L): item.process
        flag 3 (0x8L): item
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): item.status.get() == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.status.get() == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.status.get() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.status.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
