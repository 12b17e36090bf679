/*
 * Binds one DC output row to a DcOutput item and sends the row's clicks to an AirActivity; the row
 * has a name label, an on/off state label and a voltage/current label. Setters and
 * observable-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits, reads the item's observables, re-registers listeners on
 * them, and updates only the views whose inputs changed. The voltage/current label is hidden when
 * the voltage reads -1, when the port is off, or when the adapter's isPosThreeOrFour check returns
 * true. Clicks reach _internalCallbackOnClick through generated listeners tagged 1 to 3, which
 * read ac, item and pos only at click time.
 */
package com.ixvivio.asiair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.asiair.BR;
import com.ixvivio.asiair.R;

/**
 * Implements the generated click Listener so that the three per-view callbacks created in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class ItemDcAvPreviewBindingImpl extends ItemDcAvPreviewBinding implements com.ixvivio.asiair.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout declares no included layouts and no extra views
     * looked up by id, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemDcAvPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views mapped from the layout: the root RelativeLayout at index 0
        // and the three TextViews at indices 1 to 3, which the private constructor casts by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDcAvPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange;
        // bindings[3] becomes tvPowerPortAv, bindings[2] tvPowerPortName and bindings[1]
        // tvPowerPortState.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout carried once the views have
        // been mapped into fields.
        this.mboundView0.setTag(null);
        this.tvPowerPortAv.setTag(null);
        this.tvPowerPortName.setTag(null);
        this.tvPowerPortState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixvivio.asiair.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with every view marked for binding, which is also the pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone is enough: every mask tested in
                // executeBindings includes it, so all views are recomputed and the listeners are
                // set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observable change or invalidateAll, means the
            // views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell the variable does not
        // belong to this layout; a value of the wrong type fails its cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixvivio.asiair.model.api.entity.DcOutput) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.asiair.activity.AirActivity) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every view mask, so replacing the item recomputes all item-derived views and
     * registers the new item's observables in place of the old ones.
     */
    public void setItem(@Nullable com.ixvivio.asiair.model.api.entity.DcOutput Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no mask in executeBindings, so setting ac changes no view; ac is only
     * read when a click arrives.
     */
    public void setAc(@Nullable com.ixvivio.asiair.activity.AirActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }
    /**
     * Like ac, pos (bit 0x100) changes no view and is only passed on by the state label's click
     * handler.
     */
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration in executeBindings; returning true
        // lets the base class schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBoolStateObser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemTypeObser((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemAvErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemAvV((androidx.databinding.ObservableDouble) object, fieldId);
            case 4 :
                return onChangeItemObserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemAvA((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBoolStateObser(androidx.databinding.ObservableBoolean ItemBoolStateObser, int fieldId) {
        // Only a BR._all notification marks bit 0x1, which feeds the state label and the
        // visibility of the voltage/current label; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only affects the visibility of the voltage/current label, through the
     * isPosThreeOrFour check.
     */
    private boolean onChangeItemTypeObser(androidx.databinding.ObservableInt ItemTypeObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only affects the voltage/current text.
     */
    private boolean onChangeItemAvErr(androidx.databinding.ObservableBoolean ItemAvErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 affects both the voltage/current text and, through the -1 test, that label's
     * visibility.
     */
    private boolean onChangeItemAvV(androidx.databinding.ObservableDouble ItemAvV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only affects the name label.
     */
    private boolean onChangeItemObserName(androidx.databinding.ObservableField<java.lang.String> ItemObserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only affects the voltage/current text.
     */
    private boolean onChangeItemAvA(androidx.databinding.ObservableDouble ItemAvA, int fieldId) {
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
        // The bits are copied and cleared under the lock so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost. From here dirtyFlags is a local
        // copy, and bits above 0x200 are set only within this method to record which branch a
        // condition took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.asiair.model.api.entity.DcOutput item = mItem;
        com.ixvivio.asiair.activity.AirActivity ac = mAc;
        java.lang.Integer pos = mPos;
        androidx.databinding.ObservableBoolean itemBoolStateObser = null;
        boolean itemBoolStateObserGet = false;
        int itemBoolStateObserGetTextColor = 0;
        java.lang.String itemBoolStateObserGetText = null;
        android.graphics.drawable.Drawable itemBoolStateObserGetBackground = null;
        androidx.databinding.ObservableBoolean itemAvErr = null;
        boolean itemAvErrGet = false;
        androidx.databinding.ObservableDouble itemAvA = null;
        double itemAvAGet = 0.0;
        androidx.databinding.ObservableDouble itemAvV = null;
        double itemAvVGet = 0.0;
        java.lang.CharSequence itemAvStr = null;
        boolean itemAvVGetMinusOne = false;
        androidx.databinding.ObservableField<java.lang.String> itemObserName = null;
        java.lang.String itemObserNameGet = null;
        boolean itemBoolStateObserGetNot = false;
        boolean itemAvVGetMinusOneOrStateOff = false;
        androidx.databinding.ObservableInt itemTypeObser = null;
        int itemTypeObserGet = 0;
        boolean itemTypeObserGetPosThreeOrFour = false;
        boolean tvPowerPortAvHidden = false;
        int tvPowerPortAvVisibility = 0;

        // 0x27f is every input bit except ac and pos, so when only those changed, nothing is
        // recomputed and no masked view update runs.
        if ((dirtyFlags & 0x27fL) != 0) {


            // 0x241 covers boolStateObser, item and full rebind. With a null item,
            // itemBoolStateObser stays null, updateRegistration drops any earlier listener in slot
            // 0, and the state reads as off.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (item != null) {
                        // read item.boolStateObser
                        itemBoolStateObser = item.boolStateObser;
                    }
                    // Registering before reading means later set calls on this observable come
                    // back through onFieldChange with id 0.
                    updateRegistration(0, itemBoolStateObser);


                    if (itemBoolStateObser != null) {
                        // read item.boolStateObser.get()
                        itemBoolStateObserGet = itemBoolStateObser.get();
                    }
                    if ((dirtyFlags & 0x241L) != 0) {
                        if(itemBoolStateObserGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read item.boolStateObser.get() ? @color/color_text_setting_item_name : @color/color_dcdcdc_50
                    itemBoolStateObserGetTextColor = ((itemBoolStateObserGet) ? (getColorFromResource(tvPowerPortState, R.color.color_text_setting_item_name)) : (getColorFromResource(tvPowerPortState, R.color.color_dcdcdc_50)));
                    // read item.boolStateObser.get() ? @string/on_up : @string/off_up
                    itemBoolStateObserGetText = tvPowerPortState.getResources().getString(itemBoolStateObserGet ? R.string.on_up : R.string.off_up);
                    // read item.boolStateObser.get() ? @drawable/ic_prosetting_on_bg : @drawable/ic_prosetting_off_bg
                    itemBoolStateObserGetBackground = ((itemBoolStateObserGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPowerPortState.getContext(), R.drawable.ic_prosetting_on_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPowerPortState.getContext(), R.drawable.ic_prosetting_off_bg)));
            }
            // 0x26c covers avErr, av_v, av_a, item and full rebind, the inputs of the
            // voltage/current text; a missing observable leaves its value at false or 0.0.
            if ((dirtyFlags & 0x26cL) != 0) {

                    if (item != null) {
                        // read item.avErr
                        itemAvErr = item.avErr;
                        // read item.av_a
                        itemAvA = item.av_a;
                    }
                    updateRegistration(2, itemAvErr);
                    updateRegistration(5, itemAvA);


                    if (itemAvErr != null) {
                        // read item.avErr.get()
                        itemAvErrGet = itemAvErr.get();
                    }
                    if (itemAvA != null) {
                        // read item.av_a.get()
                        itemAvAGet = itemAvA.get();
                    }
            }
            // 0x26f also includes the typeObser and boolStateObser bits, because av_v is needed
            // both for the text and for the visibility test below.
            if ((dirtyFlags & 0x26fL) != 0) {

                    if (item != null) {
                        // read item.av_v
                        itemAvV = item.av_v;
                    }
                    updateRegistration(3, itemAvV);


                    if (itemAvV != null) {
                        // read item.av_v.get()
                        itemAvVGet = itemAvV.get();
                    }

                // The text is built only after av_v has been read here, and is handed to setText
                // only when one of its inputs changed.
                if ((dirtyFlags & 0x26cL) != 0) {
                    // read NewPowerDcOutputBindAdapter.getAvStr(item.av_v.get(), item.av_a.get(), item.avErr.get())
                    itemAvStr = com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.getAvStr(itemAvVGet, itemAvAGet, itemAvErrGet);
                }
                // 0x24b covers boolStateObser, typeObser, av_v, item and full rebind, the inputs
                // of the label's visibility. For example, av_v of -1.0 sets 0x8000 instead of
                // 0x4000, so the state read below is skipped and the label ends up hidden whatever
                // the port state. The comparison is exact, so -0.99 does not count as -1.
                if ((dirtyFlags & 0x24bL) != 0) {
                    // read item.av_v.get() == -1
                    itemAvVGetMinusOne = (itemAvVGet == -1.0);

                    if((dirtyFlags & 0x24bL) != 0) {
                        if(itemAvVGetMinusOne) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
            }
            // 0x250 covers obserName, item and full rebind; a null item or observable leaves the
            // name null.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (item != null) {
                        // read item.obserName
                        itemObserName = item.obserName;
                    }
                    updateRegistration(4, itemObserName);


                    if (itemObserName != null) {
                        // read item.obserName.get()
                        itemObserNameGet = itemObserName.get();
                    }
            }
        }
        // evaluating only when item.av_v.get() != -1
        if ((dirtyFlags & 0x4000L) != 0) {

                    // Runs only when 0x4000 was set above, that is when av_v is not -1.
                    // boolStateObser is read again because the 0x241 block may not have run: a
                    // change to typeObser alone sets 0x24b but not 0x241.
                    if (item != null) {
                        // read item.boolStateObser
                        itemBoolStateObser = item.boolStateObser;
                    }
                    updateRegistration(0, itemBoolStateObser);


                    if (itemBoolStateObser != null) {
                        // read item.boolStateObser.get()
                        itemBoolStateObserGet = itemBoolStateObser.get();
                    }
                    if ((dirtyFlags & 0x241L) != 0) {
                        if(itemBoolStateObserGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read !item.boolStateObser.get()
                    itemBoolStateObserGetNot = !itemBoolStateObserGet;
        }

        // Combines the two earlier tests: the label is hidden when av_v is -1 or the port is off,
        // and only otherwise (bit 0x10000) is the type consulted. When av_v is -1 the on/off value
        // is never read, which is harmless because the first operand already decides.
        if ((dirtyFlags & 0x24bL) != 0) {

                // read item.av_v.get() == -1 ? true : !item.boolStateObser.get()
                itemAvVGetMinusOneOrStateOff = ((itemAvVGetMinusOne) ? (true) : (itemBoolStateObserGetNot));
            if((dirtyFlags & 0x24bL) != 0) {
                if(itemAvVGetMinusOneOrStateOff) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // evaluating only when the port shows a value and is switched on
        if ((dirtyFlags & 0x10000L) != 0) {

                    // typeObser is read and its slot 1 registration updated only when the label
                    // would otherwise be visible; on other passes that slot is left as it was.
                    if (item != null) {
                        // read item.typeObser
                        itemTypeObser = item.typeObser;
                    }
                    updateRegistration(1, itemTypeObser);


                    if (itemTypeObser != null) {
                        // read item.typeObser.get()
                        itemTypeObserGet = itemTypeObser.get();
                    }


                    // read NewPowerDcOutputBindAdapter.isPosThreeOrFour(item.typeObser.get())
                    itemTypeObserGetPosThreeOrFour = com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter.isPosThreeOrFour(itemTypeObserGet);
        }

        // Worked case: av_v 12.0 with the port on gives false for the first test, so
        // isPosThreeOrFour decides; a true result sets GONE and false sets VISIBLE.
        if ((dirtyFlags & 0x24bL) != 0) {

                // read (item.av_v.get() == -1 ? true : !item.boolStateObser.get()) ? true : NewPowerDcOutputBindAdapter.isPosThreeOrFour(item.typeObser.get())
                tvPowerPortAvHidden = ((itemAvVGetMinusOneOrStateOff) ? (true) : (itemTypeObserGetPosThreeOrFour));
            if((dirtyFlags & 0x24bL) != 0) {
                if(tvPowerPortAvHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                tvPowerPortAvVisibility = ((tvPowerPortAvHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // The listeners are fixed objects, so they are attached only on a full rebind rather
            // than on every pass.
            this.tvPowerPortAv.setOnClickListener(mCallback3);
            this.tvPowerPortName.setOnClickListener(mCallback2);
            this.tvPowerPortState.setOnClickListener(mCallback1);
        }
        // Each view is written only when its own mask matches, so a change to obserName alone
        // touches just tvPowerPortName.
        if ((dirtyFlags & 0x26cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerPortAv, itemAvStr);
        }
        if ((dirtyFlags & 0x24bL) != 0) {

            this.tvPowerPortAv.setVisibility(tvPowerPortAvVisibility);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerPortName, itemObserNameGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Background, text and text color all come from the same on/off value chosen in the
            // 0x241 block, so they always change together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPowerPortState, itemBoolStateObserGetBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerPortState, itemBoolStateObserGetText);
            this.tvPowerPortState.setTextColor(itemBoolStateObserGetTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the state label, 2 the name label and 3 the voltage/current label, as wired
        // in the constructor and executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ixvivio.asiair.model.api.entity.DcOutput item = mItem;
                // pos
                java.lang.Integer pos = mPos;
                // ac
                com.ixvivio.asiair.activity.AirActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                // Nothing happens until ac has been set; item and pos are passed on as they are
                // and may still be null.
                if (acJavaLangObjectNull && callbackArg_0 != null) {


                    ac.doPowerStatusChange(item, pos, ac);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ac
                com.ixvivio.asiair.activity.AirActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                // The name label and the voltage/current label both open the same page.
                if (acJavaLangObjectNull) {


                    ac.openGeneralSetting(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ac
                com.ixvivio.asiair.activity.AirActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.openGeneralSetting(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item.boolStateObser
        flag 1 (0x2L): item.typeObser
        flag 2 (0x3L): item.avErr
        flag 3 (0x8L): item.av_v
        flag 4 (0x10L): item.obserName
        flag 5 (0x20L): item.av_a
        flag 6 (0x40L): item
        flag 7 (0x80L): ac
        flag 8 (0x100L): pos
        flag 9 (0x200L): null
    flag mapping end*/
}
