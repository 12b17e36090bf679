/*
 * Binds one chat row from item_chat_right: the item's time text and its visibility, the message
 * text, two views shown for a single status value, and a click listener on imageView12 that calls
 * vm.sendMsg with the item. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and updates just the views whose
 * inputs changed. Item observables are registered under ids 0 time, 1 timeShow and 2 status, and
 * onFieldChange maps those ids back to bits, so both places must keep the same numbering.
 * mCallback2 must exist before invalidateAll triggers the first pass, which attaches it.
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

/**
 * Implementing Listener lets the OnClickListener built with this as its target forward clicks to
 * _internalCallbackOnClick together with its source id.
 */
public class ItemChatRightBindingImpl extends ItemChatRightBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings collects 5 views: 0 the root ConstraintLayout, 1 textView11, 2 textView12, 3
     * tvShield and 4 imageView12; the private constructor unpacks them by these positions.
     */
    public ItemChatRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable ids, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView12.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.tvShield.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback2, because the pass this schedules is the one
        // that attaches the listener to imageView12.
        invalidateAll();
    }

    /**
     * 0x40 is the only bit that reattaches the click listener; every other mask also contains it,
     * so this pass refreshes every view.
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
     * Unknown BR ids return false; a value of the wrong type fails its cast with
     * ClassCastException.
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
     * Bit 0x8 is in masks 0x59, 0x4a, 0x48 and 0x4c, so a new item refreshes every view; the click
     * handler reads mItem when clicked and needs no rebind.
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
     * Bit 0x10 is only in 0x59, so a new view model recomputes just textView11's text; clicks use
     * whatever mVm holds at that moment.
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
     * Stores the presenter with no dirty bit or rebind; nothing here reads it.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * The ids differ from the other chat row: here 0 is time, 1 timeShow and 2 status, matching
     * the updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTimeShow((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts; bit 0x1 feeds the 0x59 mask and so the text from
     * getItemString.
     */
    private boolean onChangeItemTime(androidx.databinding.ObservableField<java.lang.String> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only 0x4a, so a timeShow change just toggles textView11's visibility.
     */
    private boolean onChangeItemTimeShow(androidx.databinding.ObservableInt ItemTimeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only 0x4c, which shows or hides imageView12 and tvShield.
     */
    private boolean onChangeItemStatus(androidx.databinding.ObservableInt ItemStatus, int fieldId) {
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
        // Copy and clear under the lock, so bits raised while views are updated survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.entity.DialogMessageEntity item = mItem;
        java.lang.String vmItemItemStringItemTimeItem = null;
        com.ixvivio.community.vm.chat.ChatMsgVm vm = mVm;
        ObservableField<java.lang.String> itemTime = null;
        java.lang.String itemTimeGet = null;
        ObservableInt itemTimeShow = null;
        boolean boolean1 = false;
        java.lang.CharSequence itemContext = null;
        ObservableInt itemStatus = null;
        boolean boolean2 = false;

        // 0x5f covers every item, vm and observable bit plus "all"; the click-only pass never gets
        // here without 0x40, which is inside it.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x59 = all, vm, item and item.time: the time string is needed whenever getItemString
            // must be called again.
            if ((dirtyFlags & 0x59L) != 0) {

                if (item != null) {
                    // read item.getTime()
                    itemTime = item.getTime();
                }
                // Id 0 must match case 0 in onFieldChange.
                updateRegistration(0, itemTime);


                if (itemTime != null) {
                    // read item.getTime().get()
                    itemTimeGet = itemTime.get();
                }
            }
            // 0x4a = all, item and item.timeShow; the observable goes under id 1.
            if ((dirtyFlags & 0x4aL) != 0) {

                if (item != null) {
                    // read item.getTimeShow()
                    itemTimeShow = item.getTimeShow();
                }
                updateRegistration(1, itemTimeShow);
                // read item.getTimeShow().get() == 1
                boolean1 = (itemTimeShow != null ? itemTimeShow.get() : 0) == 1;


                if ((dirtyFlags & 0x4aL) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }


                // With a null item itemContext stays null and textView12 is cleared.
                if ((dirtyFlags & 0x48L) != 0 && item != null) {
                    // read item.getContext()
                    itemContext = item.getContext();
                }


            // 0x4c = all, item and item.status; the observable goes under id 2.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (item != null) {
                        // read item.getStatus()
                        itemStatus = item.getStatus();
                    }
                    updateRegistration(2, itemStatus);
                    // read item.getStatus().get() == 2
                    boolean2 = (itemStatus != null ? itemStatus.get() : 0) == 2;
                if ((dirtyFlags & 0x4cL) != 0) {
                    if(boolean2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // A null vm leaves the text null, which clears textView11.
        if ((dirtyFlags & 0x59L) != 0) {

                    if (vm != null) {
                        // read vm.getItemString(item, itemTimeGet)
                        vmItemItemStringItemTimeItem = vm.getItemString(item, itemTimeGet);
                    }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // bind_clickDelay attaches mCallback2 only on a full refresh; since the callback reads
            // vm and item at click time, replacing them needs no reattachment.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.imageView12, mCallback2);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, vmItemItemStringItemTimeItem);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Both views use the same condition, so they always appear or disappear together.
            this.imageView12.setVisibility(boolean2 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvShield.setVisibility(boolean2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.textView11.setVisibility(boolean1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, itemContext);
        }
    }
    /**
     * sourceId is not checked because mCallback2, with id 1, is the only callback; with a null vm
     * the click does nothing, and a null item is passed on to sendMsg as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ixvivio.community.vm.chat.ChatMsgVm vm = mVm;
        // item
        com.ixvivio.community.model.entity.DialogMessageEntity item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.sendMsg(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.time
        flag 1 (0x2L): item.timeShow
        flag 2 (0x4L): item.status
        flag 3 (0x8L): item
        flag 4 (0x10L): vm
        flag 6 (0x40L): all
        flag 7 (0x80L): item.status != 2
        flag 8 (0x100L): item.status == 2
        flag 9 (0x200L): item.timeShow != 1
        flag 10 (0x400L): item.timeShow == 1
    flag mapping end*/
}
