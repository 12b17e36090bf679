/*
 * Binds one chat row: it holds a DialogMessageEntity item, a ChatMsgVm and a presenter, and pushes
 * the item's time text, avatar URL, time visibility and message text into the row's views. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose inputs changed. Each
 * observable the item exposes is registered under a local id, and onFieldChange maps that id back
 * to its bit, so the ids in executeBindings and in the switch must agree. The constructor ends
 * with invalidateAll so the first pass fills every view.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ItemChatLeftBindingImpl extends ItemChatLeftBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no extra views looked up by id,
     * so every view comes from the bindings array.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and collects 4 views: index 0 is the root ConstraintLayout, 1 and 3
     * are the TextViews and 2 is the ShapeableImageView, which the private constructor then
     * unpacks by position.
     */
    public ItemChatLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids (0 time show, 1 time, 2 header URL) that
        // updateRegistration and onFieldChange use; each cast must match the view's index in
        // bindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags mapBindings used to find the views are cleared now that the views are held in
        // fields.
        this.imageView11.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        // Ties this binding to root, so a later bind or getBinding on the same view returns this
        // object.
        setRootTag(root);
        // Sets the "all" bit and schedules the first executeBindings so every view is filled once.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, the "all" bit; every mask tested in executeBindings contains
     * 0x40, so one pass refreshes every view whatever other bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observable change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter and returns false for an id this layout
     * doesn't declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.entity.DialogMessageEntity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.chat.ChatMsgVm) variable);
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
     * Bit 0x8 is in every item mask (0x49, 0x5a, 0x4c, 0x48), so a new item refreshes the time
     * text, its visibility, the avatar and the message text.
     */
    @Override
    public void setItem(@Nullable com.ixvivio.community.model.entity.DialogMessageEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is only in 0x5a, so a new view model recomputes nothing but textView11's text
     * through getItemString.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.chat.ChatMsgVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Stores the presenter without raising a dirty bit or requesting a rebind; executeBindings
     * never reads it.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * localFieldId is the id given to updateRegistration; returning true asks for a rebind, and an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTimeShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableInt and ObservableField send on
     * set) raises bit 0x1; any other field id is ignored.
     */
    private boolean onChangeItemTimeShow(androidx.databinding.ObservableInt ItemTimeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the time field: bit 0x2 feeds only the 0x5a mask, so a new time string is read
     * and passed through getItemString.
     */
    private boolean onChangeItemTime(androidx.databinding.ObservableField<java.lang.String> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the 0x4c mask, so a header URL change reloads imageView11 and nothing
     * else.
     */
    private boolean onChangeItemHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ItemHeaderUrl, int fieldId) {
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
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives while the views are being updated
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.DialogMessageEntity item = mItem;
        java.lang.String vmItemItemStringItemTimeItem = null;
        com.ixvivio.community.vm.chat.ChatMsgVm vm = mVm;
        ObservableInt itemTimeShow = null;
        boolean boolean1 = false;
        int textView11Visibility = 0;
        ObservableField<java.lang.String> itemTime = null;
        java.lang.String itemTimeGet = null;
        ObservableField<java.lang.String> itemHeaderUrl = null;
        java.lang.String itemHeaderUrlGet = null;
        java.lang.CharSequence itemContext = null;

        // 0x5f is the union of the item, vm and observable bits plus "all"; when none is set, no
        // item value is read.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x49 = all, item and item.timeShow: visibility is recomputed when the item is
            // replaced or its timeShow value changes.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.getTimeShow()
                        itemTimeShow = item.getTimeShow();
                    }
                    // Id 0 must match case 0 in onFieldChange; with a null item, null is
                    // registered and the value below is read as 0.
                    updateRegistration(0, itemTimeShow);
                    // read item.getTimeShow().get() == 1
                    boolean1 = (itemTimeShow != null ? itemTimeShow.get() : 0) == 1;
                if ((dirtyFlags & 0x49L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    textView11Visibility = boolean1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x5a = all, vm, item and item.time: the time string is read when any of these
            // change, because getItemString depends on the view model as well as the time.
            if ((dirtyFlags & 0x5aL) != 0) {

                        if (item != null) {
                            // read item.getTime()
                            itemTime = item.getTime();
                        }
                        // Id 1 must match case 1 in onFieldChange.
                        updateRegistration(1, itemTime);


                        if (itemTime != null) {
                            // read item.getTime().get()
                            itemTimeGet = itemTime.get();
                        }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                        if (item != null) {
                            // read item.getHeaderUrl()
                            itemHeaderUrl = item.getHeaderUrl();
                        }
                        // Id 2 must match case 2 in onFieldChange.
                        updateRegistration(2, itemHeaderUrl);


                        if (itemHeaderUrl != null) {
                            // read item.getHeaderUrl().get()
                            itemHeaderUrlGet = itemHeaderUrl.get();
                        }
            }
            // 0x48 = all and item: getContext is a plain CharSequence, not an observable, so a
            // change inside it is seen only when the item is set again.
            if ((dirtyFlags & 0x48L) != 0) {

                        if (item != null) {
                            // read item.getContext()
                            itemContext = item.getContext();
                        }
            }
        }
        // With a null vm, textView11 gets null text even when the item has a time; getItemString
        // receives the item, which may be null, and the unwrapped time string.
        if ((dirtyFlags & 0x5aL) != 0) {

                    if (vm != null) {
                        // read vm.getItemString(item, itemTimeGet)
                        vmItemItemStringItemTimeItem = vm.getItemString(item, itemTimeGet);
                    }
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, vmItemItemStringItemTimeItem);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Receives the unwrapped URL string, which is null when the item or its headerUrl
            // observable is missing.
            com.ixvivio.community.bind.DatabindKt.com_header_url(this.imageView11, itemHeaderUrlGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Visibility is written only when a 0x49 bit fired, so a pass caused just by a time
            // change leaves it as it is.
            this.textView11.setVisibility(textView11Visibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // A null item clears textView12, because itemContext stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, itemContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.timeShow
        flag 1 (0x2L): item.time
        flag 2 (0x4L): item.headerUrl
        flag 3 (0x8L): item
        flag 4 (0x10L): vm
        flag 6 (0x40L): all
        flag 7 (0x80L): item.timeShow != 1
        flag 8 (0x100L): item.timeShow == 1
    flag mapping end*/
}
