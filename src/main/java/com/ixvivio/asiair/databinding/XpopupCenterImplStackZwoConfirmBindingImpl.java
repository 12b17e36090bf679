/*
 * Binds a ZwoStackConfirmPopupView item to a confirmation popup that shows a title, a progress
 * bar, percentage text, two content lines and buttons, all driven by the item's integer progress.
 * setItem and changes to the item's four observables set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * that depend on them. A progress of -1 or less counts as failure and exactly 100 as finished, and
 * these two states switch the title, the cancel text and which rows are visible. Clicks on tvKnow
 * and tvLook are passed back to the item's onClick.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

public class XpopupCenterImplStackZwoConfirmBindingImpl extends XpopupCenterImplStackZwoConfirmBinding implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; the divider goes to slot 11 of the 12-slot
     * bindings array, which the constructor passes on as xpopupDivider1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xpopup_divider1, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row hidden when progress is -1 or less.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Receives the raw progress value, including negative failure values.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Shows the progress formatted through the pre_int_cent string resource.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shown only when progress is exactly 100.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Together with mCallback15, built once in the constructor with source ids 1 and 2; both end
     * up in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings walks the inflated root and fills 12 slots, placing tagged views at their tag
     * index and the sViewsWithIds views at their mapped slot.
     */
    public XpopupCenterImplStackZwoConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private XpopupCenterImplStackZwoConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that executeBindings registers and onFieldChange
        // routes (ids 0 to 3).
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find each view are cleared once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCancel.setTag(null);
        this.tvContent.setTag(null);
        this.tvContent1.setTag(null);
        this.tvKnow.setTag(null);
        this.tvLook.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so that the library can find the binding again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first pass sees every view and both listeners already set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind; every mask tested on the incoming flags in
                // executeBindings includes 0x20, so all views and both click listeners are
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout; any other id returns false so that the caller knows
        // the variable was not taken.
        if (BR.item == variableId) {
            setItem((com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is part of the masks for every item-derived value, so replacing the item
            // re-reads and re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 stackTitle, 1 processString, 2
        // process, 3 timeString. Returning true (a bit was set) leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStackTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemProcessString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeItemProcess((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemTimeString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStackTitle(androidx.databinding.ObservableField<java.lang.String> ItemStackTitle, int fieldId) {
        // Only BR._all counts, which is the id an ObservableField reports when its value is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 affects only the title (mask 0x35), but that path still re-reads
                    // progress.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProcessString(androidx.databinding.ObservableField<java.lang.CharSequence> ItemProcessString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 refreshes only tvContent1's text (mask 0x32).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProcess(androidx.databinding.ObservableInt ItemProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 reaches every progress-driven view: the visibilities, the progress bar,
                    // the percentage, the cancel text and the title.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTimeString(androidx.databinding.ObservableField<java.lang.CharSequence> ItemTimeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 refreshes only tvContent's text (mask 0x38).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView item = mItem;
        androidx.databinding.ObservableField<java.lang.CharSequence> itemProcessString = null;
        java.lang.CharSequence itemProcessStringGet = null;
        androidx.databinding.ObservableInt itemProcess = null;
        int itemProcessGet = 0;
        java.lang.String formatPreIntCentItemProcessGet = null;
        boolean itemProcessFailed = false;
        int itemProcessFailedViewGONEViewVISIBLE = 0;
        int itemProcessFailedViewVISIBLEViewGONE = 0;
        boolean itemProcessFinished = false;
        int itemProcessFinishedViewVISIBLEViewGONE = 0;
        int itemProcessFinishedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> itemTimeString = null;
        java.lang.CharSequence itemTimeStringGet = null;
        java.lang.String tvCancelText = null;
        androidx.databinding.ObservableField<java.lang.String> itemStackTitle = null;
        java.lang.String failedTitleOrItemStackTitle = null;
        java.lang.String tvTitleText = null;

        // 0x3f covers all six source bits; higher bits are only added to the local copy during
        // this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.processString
                        itemProcessString = item.getProcessString();
                    }
                    // Registering the observable as slot 1 routes its later changes through
                    // onFieldChange; a null observable (no item) drops the earlier registration.
                    updateRegistration(1, itemProcessString);


                    if (itemProcessString != null) {
                        // read item.processString.get()
                        itemProcessStringGet = itemProcessString.get();
                    }
            }
            // Progress is also read for a stackTitle-only change (0x1), because the title chosen
            // depends on whether progress is finished or failed.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (item != null) {
                        // read item.process
                        itemProcess = item.getProcess();
                    }
                    updateRegistration(2, itemProcess);


                    if (itemProcess != null) {
                        // read item.process.get()
                        itemProcessGet = itemProcess.get();
                    }
                if ((dirtyFlags & 0x34L) != 0) {
                    // Progress 42, for example, is passed as the single integer argument to the
                    // pre_int_cent format.
                    formatPreIntCentItemProcessGet = java.lang.String.format(mboundView6.getResources().getString(R.string.pre_int_cent), itemProcessGet);


                    // read item.process.get() <= -1
                    itemProcessFailed = (itemProcessGet) <= (-1);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(itemProcessFailed) {
                                dirtyFlags |= 0x8080L;
                        }
                        else {
                                dirtyFlags |= 0x4040L;
                        }
                    }
                    if((dirtyFlags & 0x40000L) != 0) {
                        if(itemProcessFailed) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x400L) != 0) {
                        if(itemProcessFailed) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read item.process.get() <= -1 ? View.GONE : View.VISIBLE
                    itemProcessFailedViewGONEViewVISIBLE = ((itemProcessFailed) ? (View.GONE) : (View.VISIBLE));
                    // read item.process.get() <= -1 ? View.VISIBLE : View.GONE
                    itemProcessFailedViewVISIBLEViewGONE = ((itemProcessFailed) ? (View.VISIBLE) : (View.GONE));
                }
                // read item.process.get() == 100
                itemProcessFinished = (itemProcessGet) == (100);
                // When not finished, this adds 0x40000, which later chooses the cancel text by
                // failure state.
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemProcessFinished) {
                            dirtyFlags |= 0x280200L;
                    }
                    else {
                            dirtyFlags |= 0x140100L;
                    }
                }
                // When not finished, this adds 0x400, which opens the failure-or-stack-title
                // branch for the title.
                if((dirtyFlags & 0x35L) != 0) {
                    if(itemProcessFinished) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {

                    // read item.process.get() == 100 ? View.VISIBLE : View.GONE
                    itemProcessFinishedViewVISIBLEViewGONE = ((itemProcessFinished) ? (View.VISIBLE) : (View.GONE));
                    // read item.process.get() == 100 ? View.GONE : View.VISIBLE
                    itemProcessFinishedViewGONEViewVISIBLE = ((itemProcessFinished) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.timeString
                        itemTimeString = item.timeString;
                    }
                    updateRegistration(3, itemTimeString);


                    if (itemTimeString != null) {
                        // read item.timeString.get()
                        itemTimeStringGet = itemTimeString.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40400L) != 0) {

                // read item.process.get() <= -1
                itemProcessFailed = (itemProcessGet) <= (-1);
                // Failure is recomputed just above because the earlier check only ran under 0x34.
                // With progress -1 and only 0x1 dirty, for example, 0x400 is set but failure was
                // never computed until now.
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemProcessFailed) {
                            dirtyFlags |= 0x8080L;
                    }
                    else {
                            dirtyFlags |= 0x4040L;
                    }
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(itemProcessFailed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(itemProcessFailed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            // While not finished, a failed stack shows the xpopup_ok_zwo text and otherwise
            // xpopup_cancel.
            if((dirtyFlags & 0x40000L) != 0) {

                    // read tvCancel.getResources().getString(item.process.get() <= -1 ? R.string.xpopup_ok_zwo : R.string.xpopup_cancel)
                    tvCancelText = tvCancel.getResources().getString(((itemProcessFailed) ? (R.string.xpopup_ok_zwo) : (R.string.xpopup_cancel)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

                if (itemProcessFinished) {
                    // read tvCancel.getResources().getString(R.string.xpopup_success2see)
                    tvCancelText = tvCancel.getResources().getString(R.string.xpopup_success2see);
                }
        }
        else {
            // This value is only applied under 0x34, so null here never reaches the view.
            tvCancelText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {

                // 0x10000 is set only when progress is neither 100 nor failed, so only then is the
                // stack title read and registered as slot 0.
                if (item != null) {
                    // read item.stackTitle
                    itemStackTitle = item.getStackTitle();
                }
                updateRegistration(0, itemStackTitle);


                if (itemStackTitle != null) {
                    // read item.stackTitle.get()
                    failedTitleOrItemStackTitle = itemStackTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

                // Failed and not finished: the stack title is replaced by the failure title
                // resource.
                if (itemProcessFailed) {
                    // read tvTitle.getResources().getString(R.string.alert_stack_video_failed_title)
                    failedTitleOrItemStackTitle = tvTitle.getResources().getString(R.string.alert_stack_video_failed_title);
                }
        }
        else {
            // Without 0x400 (finished, or no title-related change) this is cleared; a finished
            // title uses the success string instead.
            failedTitleOrItemStackTitle = null;
        }
        // batch finished
        if ((dirtyFlags & 0x35L) != 0) {

                // read item.process.get() == 100 ? tvTitle.getResources().getString(R.string.alert_stack_video_succed_title) : failed title or item.stackTitle.get()
                tvTitleText = ((itemProcessFinished) ? (tvTitle.getResources().getString(R.string.alert_stack_video_succed_title)) : (failedTitleOrItemStackTitle));
        }
        // batch finished

        if ((dirtyFlags & 0x34L) != 0) {

            // With progress -1, for example, this row and tvContent hide and tvContent1 shows the
            // process string. With 100, mboundView8 shows and tvCancel hides.
            this.mboundView4.setVisibility(itemProcessFailedViewGONEViewVISIBLE);
            this.mboundView5.setProgress(itemProcessGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, formatPreIntCentItemProcessGet);
            this.mboundView8.setVisibility(itemProcessFinishedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, tvCancelText);
            this.tvCancel.setVisibility(itemProcessFinishedViewGONEViewVISIBLE);
            this.tvContent.setVisibility(itemProcessFailedViewGONEViewVISIBLE);
            this.tvContent1.setVisibility(itemProcessFailedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemTimeStringGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent1, itemProcessStringGet);
        }
        // Listeners are set only on a full rebind; they read mItem at click time, so a new item
        // needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvKnow.setOnClickListener(mCallback15);
            this.tvLook.setOnClickListener(mCallback16);
        }
        // The title is the success title at 100, the failure title at -1 or less, and the item's
        // stack title otherwise (for example at 40).
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 (tvKnow) and 2 (tvLook) both hand the clicked view to item.onClick; a click
        // with no item set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView item = mItem;
                if (item != null) {
                    item.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView item = mItem;
                if (item != null) {
                    item.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
