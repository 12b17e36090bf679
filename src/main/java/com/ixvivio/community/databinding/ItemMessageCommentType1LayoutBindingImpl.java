/*
 * Fills the comment-type-1 message row from a NoticitionCommentEntity and routes taps to an
 * ItemClickPresenter. Setting item or presenter, or a change in one of the item's seven observable
 * fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits, re-reads only the fields whose bits are set, and registers listeners on the
 * current observables. It then writes the texts, avatar, visibility and background. Click
 * listeners on the root and the avatar are installed only on a full invalidation, and they read
 * mItem and mPresenter at tap time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Acts as its own click Listener: the two OnClickListener objects built in the constructor report
 * their id (1 or 2) back to _internalCallbackOnClick.
 */
public class ItemMessageCommentType1LayoutBindingImpl extends ItemMessageCommentType1LayoutBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags. There are
     * no included layouts and no views located by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMessageCommentType1LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the tagged views. The private constructor then
        // casts slot 0 to the root ConstraintLayout, slot 1 to the avatar, and slots 2 to 5 to the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommentType1LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching the localFieldId values 0 to 6 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 7
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.ivHeadPortrait.setTag(null);
        this.rootLayout.setTag(null);
        this.tvMy.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback43 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // Id 1 serves the root layout and id 2 serves the avatar; both ids arrive in
        // _internalCallbackOnClick.
        mCallback42 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x200, which every mask in executeBindings includes, so the first pass
        // binds every view and installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than ORing into them. 0x200 already selects
                // every view, so any other pending bit would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is pending, including a presenter-only change (0x100)
            // that executeBindings draws nothing from.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the two layout variable ids to the typed setters. Any other id returns false so
        // the caller knows this layout has no such variable, and a value of the wrong type fails
        // at the cast.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.NoticitionCommentEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvivio.community.model.entity.NoticitionCommentEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x80 is part of every per-field mask (0x281 through 0x2c0), so a new item makes
            // the next pass re-read and re-register all seven observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that item changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x100 appears in no mask in executeBindings, so a new presenter updates no
            // view. The click handlers pick it up from mPresenter at tap time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case must
        // keep the same slot-to-field pairing and cast to the type registered in that slot.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemKeyboard((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemShowMy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemContent((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeItemContentMy((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeItemUseName(androidx.databinding.ObservableField<java.lang.String> ItemUseName, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty. Any other field id
        // returns false and leaves the view as it is; the six handlers below follow the same rule
        // with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(androidx.databinding.ObservableField<java.lang.String> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemKeyboard(androidx.databinding.ObservableInt ItemKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowMy(androidx.databinding.ObservableBoolean ItemShowMy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContent(androidx.databinding.ObservableField<java.lang.CharSequence> ItemContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContentMy(androidx.databinding.ObservableField<java.lang.CharSequence> ItemContentMy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUseNameGet = null;
        java.lang.CharSequence contentMyTextItemContentMy = null;
        androidx.databinding.ObservableInt itemKeyboard = null;
        androidx.databinding.ObservableField<java.lang.String> itemTime = null;
        java.lang.String itemTimeGet = null;
        // mItem is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        com.ixvivio.community.model.entity.NoticitionCommentEntity item = mItem;
        java.lang.String itemHeaderUrlGet = null;
        boolean itemKeyboardInt0 = false;
        int rootLayoutAndroidColorTransparentRootLayoutAndroidColorCom_color_e5e6ea_night = 0;
        androidx.databinding.ObservableBoolean itemShowMy = null;
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        boolean itemShowMyGet = false;
        java.lang.CharSequence contentTextItemContent = null;
        androidx.databinding.ObservableField<java.lang.String> itemHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> itemUseName = null;
        int tvMyVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> itemContentMy = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> itemContent = null;

        // 0x2ff covers flags 0 to 7 plus 0x200. With only 0x100 (presenter) set, this block is
        // skipped and no write below matches either.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 (item replaced) and 0x200 (full
            // invalidate). For example, for useName 0x281 = 0x200 | 0x80 | 0x1.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.useName
                        itemUseName = item.getUseName();
                    }
                    // Points slot 0 at the current useName observable and drops any earlier one.
                    // With a null item the slot is cleared and the title text becomes null.
                    updateRegistration(0, itemUseName);


                    if (itemUseName != null) {
                        // read item.useName.get()
                        itemUseNameGet = itemUseName.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.getTime();
                    }
                    updateRegistration(1, itemTime);


                    if (itemTime != null) {
                        // read item.time.get()
                        itemTimeGet = itemTime.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (item != null) {
                        // read item.headerUrl
                        itemHeaderUrl = item.getHeaderUrl();
                    }
                    updateRegistration(2, itemHeaderUrl);


                    if (itemHeaderUrl != null) {
                        // read item.headerUrl.get()
                        itemHeaderUrlGet = itemHeaderUrl.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (item != null) {
                        // read item.keyboard
                        itemKeyboard = item.getKeyboard();
                    }
                    // A null keyboard observable counts as 0, so a null item gives a transparent
                    // root background. Any non-zero value, for example 3, selects
                    // com_color_e5e6ea_night.
                    updateRegistration(3, itemKeyboard);


                // read item.keyboard.get() == 0
                itemKeyboardInt0 = (itemKeyboard != null ? itemKeyboard.get() : 0) == 0;
                if((dirtyFlags & 0x288L) != 0) {
                    if(itemKeyboardInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read item.keyboard == 0 ? @color/transparent : @color/com_color_e5e6ea_night
                rootLayoutAndroidColorTransparentRootLayoutAndroidColorCom_color_e5e6ea_night = itemKeyboardInt0 ? getColorFromResource(rootLayout, R.color.transparent) : getColorFromResource(rootLayout, R.color.com_color_e5e6ea_night);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (item != null) {
                        // read item.showMy
                        itemShowMy = item.getShowMy();
                    }
                    updateRegistration(4, itemShowMy);


                    // A null item or showMy leaves itemShowMyGet false, so tvMy is GONE unless
                    // showMy holds true.
                    if (itemShowMy != null) {
                        // read item.showMy.get()
                        itemShowMyGet = itemShowMy.get();
                    }
                if((dirtyFlags & 0x290L) != 0) {
                    if(itemShowMyGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read item.showMy.get() ? View.VISIBLE : View.GONE
                    tvMyVISIBLEGONE = ((itemShowMyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (item != null) {
                        // read item.content
                        itemContent = item.getContent();
                    }
                    updateRegistration(5, itemContent);


                    if (itemContent != null) {
                        // read item.content.get()
                        contentTextItemContent = itemContent.get();
                    }
            }
            // contentMy sets tvMy's text, while showMy (bit 0x10) separately decides whether tvMy
            // is shown, so either one can change without the other.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (item != null) {
                        // read item.contentMy
                        itemContentMy = item.getContentMy();
                    }
                    updateRegistration(6, itemContentMy);


                    if (itemContentMy != null) {
                        // read item.contentMy.get()
                        contentMyTextItemContentMy = itemContentMy.get();
                    }
            }
        }
        // Each write below uses the same mask as the read above it, so a view is touched only when
        // its source was re-read. Otherwise the default locals (null, 0, false) would overwrite
        // it.
        if ((dirtyFlags & 0x288L) != 0) {

            // The resolved colour int is wrapped as a drawable and set as the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutAndroidColorTransparentRootLayoutAndroidColorCom_color_e5e6ea_night));
        }
        // Only a full invalidation installs the listeners. Because they read mItem and mPresenter
        // on every tap, changing item or presenter needs no reinstall.
        if ((dirtyFlags & 0x200L) != 0) {

            // bind_clickDelay receives the avatar callback (id 2) here and the root callback (id
            // 1) on the next line.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.ivHeadPortrait, mCallback43);
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.rootLayout, mCallback42);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // com_header_url receives the raw string, which is null when the item or its headerUrl
            // is null.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.ivHeadPortrait, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMy, contentMyTextItemContentMy);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.tvMy.setVisibility(tvMyVISIBLEGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemUseNameGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, contentTextItemContent);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        // Id 1 comes from the root layout's listener. Both cases call onItemClick with the same
        // item, so the presenter can tell the root from the avatar only by the view argument.
        case 1: {
            // localize variables for thread safety
            // item
            com.ixvivio.community.model.entity.NoticitionCommentEntity item = mItem;
            // presenter
            com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            // A tap with no presenter set is ignored. item may still be null and is passed on
            // without a check.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.onItemClick(callbackArg_0, item);
            }
            break;
        }
        // Id 2 comes from the avatar's listener; apart from the view argument it behaves exactly
        // like id 1.
        case 2: {
            // localize variables for thread safety
            // item
            com.ixvivio.community.model.entity.NoticitionCommentEntity item = mItem;
            // presenter
            com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.onItemClick(callbackArg_0, item);
            }
            break;
        }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.useName
        flag 1 (0x2L): item.time
        flag 2 (0x4L): item.headerUrl
        flag 3 (0x8L): item.keyboard
        flag 4 (0x10L): item.showMy
        flag 5 (0x20L): item.content
        flag 6 (0x40L): item.contentMy
        flag 7 (0x80L): item
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
        flag 10 (0x400L): item.showMy.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.showMy.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): item.keyboard == 0 ? @color/transparent : @color/com_color_e5e6ea_night
        flag 13 (0x2000L): item.keyboard == 0 ? @color/transparent : @color/com_color_e5e6ea_night
    flag mapping end*/
}
