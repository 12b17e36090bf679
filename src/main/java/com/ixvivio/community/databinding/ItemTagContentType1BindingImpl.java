/*
 * Keeps a tag-content row in step with a FollowAndThreadEntity and sends container clicks to an
 * ItemClickPresenter. Setters and observable-field callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and reads
 * item.threadTypeEntity. It then re-registers observers on the entity's username, headerUrl and
 * imageUrl fields and pushes only the affected values to the title, avatar and second image. The
 * click listener is attached only on a full pass. Each click reads the item and presenter current
 * at that moment.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ItemTagContentType1BindingImpl extends ItemTagContentType1Binding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views are found through their tags. That is why the constructor
     * resets every one of the four tags afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemTagContentType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 and 2 are the images and 3 is the title,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTagContentType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding can watch. They are the local field ids
        // 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHeadPortrait.setTag(null);
        this.layout_2.setTag(null);
        this.shapeableImageView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback50 exists, so the first pass attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the flag mapped to null. Every mask in executeBindings (0x2f, 0x29,
                // 0x2a, 0x2c, 0x20) contains it, so a full pass refreshes all three views and sets
                // the click listener again.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field callback that no pass
            // has handled yet.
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
            setItem((com.ixvivio.community.model.entity.FollowAndThreadEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.FollowAndThreadEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is the item flag. Since 0x29, 0x2a and 0x2c all contain 0x8, a new item re-reads
            // the title, avatar and image values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 appears in no mask in executeBindings, so a new presenter updates no view.
            // Clicks pick up the new presenter by reading mPresenter directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration: 0 is username, 1 is headerUrl
        // and 2 is imageUrl. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemThreadTypeEntityUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemThreadTypeEntityHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemThreadTypeEntityImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityUsername(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityUsername, int fieldId) {
        // Only a whole-object notification (BR._all), which an ObservableField sends when its
        // value is set, marks the title dirty. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThreadTypeEntityImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemThreadTypeEntityImageUrl, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThreadTypeEntityUsernameGet = null;
        java.lang.String itemThreadTypeEntityHeaderUrlGet = null;
        com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;
        java.lang.String itemThreadTypeEntityImageUrlGet = null;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.ixvivio.community.model.entity.ThreadTypeEntity ItemThreadTypeEntity = null;
        androidx.databinding.ObservableField<java.lang.String> itemThreadTypeEntityUsername = null;
        androidx.databinding.ObservableField<java.lang.String> itemThreadTypeEntityHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> itemThreadTypeEntityImageUrl = null;

        // 0x2f is every flag except presenter; only those flags require reading the entity. For
        // example, if only headerUrl changed, dirtyFlags is 0x2. The 0x2a block then runs, while
        // the 0x29 and 0x2c blocks are skipped, so only the avatar is rebound.
        if ((dirtyFlags & 0x2fL) != 0) {



                if (item != null) {
                    // read item.threadTypeEntity
                    ItemThreadTypeEntity = item.getThreadTypeEntity();
                }


                if ((dirtyFlags & 0x29L) != 0) {
                    if (ItemThreadTypeEntity != null) {
                        // read item.threadTypeEntity.username
                        itemThreadTypeEntityUsername = ItemThreadTypeEntity.getUsername();
                    }
                    // Called even when the field is null, so an observer left on a previous
                    // entity's username is dropped when the item or its entity changes.
                    updateRegistration(0, itemThreadTypeEntityUsername);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (ItemThreadTypeEntity != null) {
                        // read item.threadTypeEntity.headerUrl
                        itemThreadTypeEntityHeaderUrl = ItemThreadTypeEntity.getHeaderUrl();
                    }
                    updateRegistration(1, itemThreadTypeEntityHeaderUrl);
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (ItemThreadTypeEntity != null) {
                        // read item.threadTypeEntity.imageUrl
                        itemThreadTypeEntityImageUrl = ItemThreadTypeEntity.getImageUrl();
                    }
                    updateRegistration(2, itemThreadTypeEntityImageUrl);
                }


                // The value stays null when the item, its entity or the field is missing. Null is
                // then passed to the title.
                if ((dirtyFlags & 0x29L) != 0 && itemThreadTypeEntityUsername != null) {
                    // read item.threadTypeEntity.username.get()
                    itemThreadTypeEntityUsernameGet = itemThreadTypeEntityUsername.get();
                }
                if ((dirtyFlags & 0x2aL) != 0 && itemThreadTypeEntityHeaderUrl != null) {
                    // read item.threadTypeEntity.headerUrl.get()
                    itemThreadTypeEntityHeaderUrlGet = itemThreadTypeEntityHeaderUrl.get();
                }
                if ((dirtyFlags & 0x2cL) != 0 && itemThreadTypeEntityImageUrl != null) {
                    // read item.threadTypeEntity.imageUrl.get()
                    itemThreadTypeEntityImageUrlGet = itemThreadTypeEntityImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemThreadTypeEntityHeaderUrlGet);
        }
        // Only a full invalidation carries 0x20. Item and presenter changes therefore never touch
        // the listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layout_2.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default(this.shapeableImageView2, itemThreadTypeEntityImageUrlGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null username value reaches the TextView binding adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemThreadTypeEntityUsernameGet);
        }
    }
    /**
     * Copies mPresenter and mItem into locals once, so a setter on another thread cannot change
     * them between the null check and the call. A null presenter turns the click into a no-op,
     * while a null item is still passed on. sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.ixvivio.community.model.entity.FollowAndThreadEntity item = mItem;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(/* v */ callbackArg_0, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.threadTypeEntity.username
        flag 1 (0x2L): item.threadTypeEntity.headerUrl
        flag 2 (0x4L): item.threadTypeEntity.imageUrl
        flag 3 (0x8L): item
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
