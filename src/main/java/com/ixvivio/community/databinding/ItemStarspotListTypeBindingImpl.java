/*
 * Binds one list row to an MpSearchTypesEntity item and an ItemClickPresenter. It copies six
 * observable strings from the item's entity into an image view and five text views, and forwards
 * row clicks to the presenter. Setters and field-change callbacks set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears those bits in one
 * step and refreshes only the views whose bits are set. Each observable string is registered under
 * local id 0–5, so a later change to it can be traced back to its own dirty bit.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ItemStarspotListTypeBindingImpl extends ItemStarspotListTypeBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * point and line take slots 7 and 8, after the root (0) and the six bound views (1–6).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    /**
     * Created once per binding with source id 1; its clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public ItemStarspotListTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a 9-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStarspotListTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per observable string registered in executeBindings
        // under ids 0–5. Array slots are taken out of order (8 before 7) to match the superclass
        // parameter order.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views carry tags that mapBindings uses to find them; once found they are reset
        // to null, and setRootTag stores this binding on the root instead.
        this.layout_2.setTag(null);
        this.shapeableImageView2.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.textView46.setTag(null);
        this.textView47.setTag(null);
        this.textView51.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and sets only 0x100. That bit is in every mask
                // executeBindings tests, so every branch still runs: for example 0x100 & 0x141 =
                // 0x100, which is non-zero. It also replaces the all-ones value the field starts
                // with.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the presenter bit, which updates no view.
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
            setItem((com.ixvivio.community.model.entity.MpSearchTypesEntity) variable);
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
    public void setItem(@Nullable com.ixvivio.community.model.entity.MpSearchTypesEntity Item) {
        // Bit 0x40 is inside 0x17f and every per-field mask (0x141, 0x142 and so on), so a new
        // item rereads and rebinds all six fields.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x80 is outside 0x17f and every per-field mask, so this rebind updates no view;
        // clicks read mPresenter only at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntityImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemEntityWantNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEntityWorkNoTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemEntityDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemEntityTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemEntityLocationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, as ObservableField.set reports it) marks the image bit
     * 0x1; any other field id is ignored and triggers no rebind.
     */
    private boolean onChangeItemEntityImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemEntityImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives textView44.
     */
    private boolean onChangeItemEntityWantNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemEntityWantNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives textView45.
     */
    private boolean onChangeItemEntityWorkNoTxt(androidx.databinding.ObservableField<java.lang.String> ItemEntityWorkNoTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the text and the visibility of textView47.
     */
    private boolean onChangeItemEntityDistance(androidx.databinding.ObservableField<java.lang.String> ItemEntityDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives textView51.
     */
    private boolean onChangeItemEntityTitle(androidx.databinding.ObservableField<java.lang.String> ItemEntityTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives textView46.
     */
    private boolean onChangeItemEntityLocationStr(androidx.databinding.ObservableField<java.lang.String> ItemEntityLocationStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false, so a null item, entity or field leaves the
        // matching view set to null text.
        androidx.databinding.ObservableField<java.lang.String> itemEntityImageUrl = null;
        java.lang.String itemEntityDistanceGetValue = null;
        com.ixvivio.community.model.entity.MarkPointViewEntity itemEntity = null;
        java.lang.String itemEntityLocationStrGetValue = null;
        java.lang.String itemEntityWantNoTxtGetValue = null;
        java.lang.String itemEntityImageUrlGetValue = null;
        java.lang.String itemEntityWorkNoTxtGetValue = null;
        int itemEntityDistanceGetValueC0 = 0;
        com.ixvivio.community.model.entity.MpSearchTypesEntity item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemEntityWantNoTxt = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityWorkNoTxt = null;
        boolean itemEntityDistanceGetValueC01 = false;
        androidx.databinding.ObservableField<java.lang.String> itemEntityDistance = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityTitle = null;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemEntityTitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> itemEntityLocationStr = null;

        // 0x17f covers bits 0–6 plus 0x100, which leaves out only the presenter bit 0x80. A
        // presenter-only change therefore skips all reads.
        if ((dirtyFlags & 0x17fL) != 0) {



                // With a null item, itemEntity stays null and every value read below stays null.
                if (item != null) {
                    // read item.entity
                    itemEntity = item.getEntity();
                }

                // 0x141 is the imageUrl bit, the item bit and the full-refresh bit; each block
                // below combines its own field bit with 0x140 in the same way.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (itemEntity != null) {
                            // read item.entity.imageUrl
                            itemEntityImageUrl = itemEntity.getImageUrl();
                        }
                        // Replaces whatever field was observed under id 0 with the current one, so
                        // the previous item's field no longer dirties this row.
                        updateRegistration(0, itemEntityImageUrl);


                        if (itemEntityImageUrl != null) {
                            // read item.entity.imageUrl.get()
                            itemEntityImageUrlGetValue = itemEntityImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {

                        if (itemEntity != null) {
                            // read item.entity.wantNoTxt
                            itemEntityWantNoTxt = itemEntity.getWantNoTxt();
                        }
                        updateRegistration(1, itemEntityWantNoTxt);


                        if (itemEntityWantNoTxt != null) {
                            // read item.entity.wantNoTxt.get()
                            itemEntityWantNoTxtGetValue = itemEntityWantNoTxt.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {

                        if (itemEntity != null) {
                            // read item.entity.workNoTxt
                            itemEntityWorkNoTxt = itemEntity.getWorkNoTxt();
                        }
                        updateRegistration(2, itemEntityWorkNoTxt);


                        if (itemEntityWorkNoTxt != null) {
                            // read item.entity.workNoTxt.get()
                            itemEntityWorkNoTxtGetValue = itemEntityWorkNoTxt.get();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {

                        if (itemEntity != null) {
                            // read item.entity.distance
                            itemEntityDistance = itemEntity.getDistance();
                        }
                        updateRegistration(3, itemEntityDistance);


                        if (itemEntityDistance != null) {
                            // read item.entity.distance.get()
                            itemEntityDistanceGetValue = itemEntityDistance.get();
                        }


                        // A null distance leaves the length at 0, so null and an empty string are
                        // both treated as empty.
                        if (itemEntityDistanceGetValue != null) {
                            // read item.entity.distance.get().length()
                            itemEntityDistanceGetValueC0 = itemEntityDistanceGetValue.length();
                        }


                        // read item.entity.distance.get().length() == 0
                        itemEntityDistanceGetValueC01 = (itemEntityDistanceGetValueC0) == (0);
                    // Repeats the outer condition. The 0x400/0x200 bits record which visibility
                    // branch was taken, but only in the local copy; they never reach mDirtyFlags.
                    if((dirtyFlags & 0x148L) != 0) {
                        if(itemEntityDistanceGetValueC01) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x150L) != 0) {

                        if (itemEntity != null) {
                            // read item.entity.title
                            itemEntityTitle = itemEntity.getTitle();
                        }
                        updateRegistration(4, itemEntityTitle);


                        if (itemEntityTitle != null) {
                            // read item.entity.title.get()
                            itemEntityTitleGetValue = itemEntityTitle.get();
                        }
                }
                if ((dirtyFlags & 0x160L) != 0) {

                        if (itemEntity != null) {
                            // read item.entity.locationStr
                            itemEntityLocationStr = itemEntity.getLocationStr();
                        }
                        updateRegistration(5, itemEntityLocationStr);


                        if (itemEntityLocationStr != null) {
                            // read item.entity.locationStr.get()
                            itemEntityLocationStrGetValue = itemEntityLocationStr.get();
                        }
                }
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            this.layout_2.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Passes the image URL string, possibly null, to the app's DatabindKt image adapter.
            com.ixvivio.community.bind.DatabindKt.com_image_url_crop_default_spot(this.shapeableImageView2, itemEntityImageUrlGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView44, itemEntityWantNoTxtGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, itemEntityWorkNoTxtGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, itemEntityLocationStrGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, itemEntityDistanceGetValue);
            // For example, a distance of "" or null gives length 0, so the view is GONE; "1.2km"
            // has length 5, so the view is VISIBLE.
            this.textView47.setVisibility(((itemEntityDistanceGetValueC01) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, itemEntityTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // presenter
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.ixvivio.community.model.entity.MpSearchTypesEntity item = mItem;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.entity.imageUrl
        flag 1 (0x2L): item.entity.wantNoTxt
        flag 2 (0x4L): item.entity.workNoTxt
        flag 3 (0x8L): item.entity.distance
        flag 4 (0x10L): item.entity.title
        flag 5 (0x20L): item.entity.locationStr
        flag 6 (0x40L): item
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): itemEntity.distance.get().length() == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): itemEntity.distance.get().length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
