/*
 * Data-binding glue for the map address-picker screen: it finds the layout's views, watches five
 * observables on the MapSelectAddressActivity variable, and turns their values into visibilities
 * and one text. Setting `ac` or a change in any watched observable ORs a bit into `mDirtyFlags`
 * and asks for a rebind. `executeBindings` then takes those bits, re-reads only the observables
 * whose bit (or the `ac` or invalidate-all bit) is set, and updates only the views that depend on
 * them. `updateRegistration` ties each observable to a local field id, and `onFieldChange` maps
 * that id back to its dirty bit, so ids 0–4 must match bits 0x1–0x10.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.activity.MapSelectAddressActivity;

public class ActivityMapSelectAddressBindingImpl extends ActivityMapSelectAddressBinding {

    /**
     * No included layouts, so `mapBindings` treats every view as belonging to this binding alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 7–24 are views found only by id and
     * never bound, while slots 0–6 are the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.map_view, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.iv_back_location, 12);
        sViewsWithIds.put(R.id.layout_select, 13);
        sViewsWithIds.put(R.id.constraintLayout_top, 14);
        sViewsWithIds.put(R.id.imgd, 15);
        sViewsWithIds.put(R.id.dark_model_tv, 16);
        sViewsWithIds.put(R.id.tv_follow, 17);
        sViewsWithIds.put(R.id.view10, 18);
        sViewsWithIds.put(R.id.layout_top_search, 19);
        sViewsWithIds.put(R.id.ll_search, 20);
        sViewsWithIds.put(R.id.tv_t1, 21);
        sViewsWithIds.put(R.id.tv_t2, 22);
        sViewsWithIds.put(R.id.textView29, 23);
        sViewsWithIds.put(R.id.iv_close, 24);
    }
    /**
     * Root view (slot 0); it has no public field, so it is kept here only so its binding tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 view whose visibility follows `showLast`, held privately for the same reason as the
     * root.
     */
    @NonNull
    private final android.view.View mboundView1;

    /**
     * `mapBindings` walks the inflated tree once and fills a 25-slot array, one slot per mapped or
     * tagged view, which the private constructor then casts into fields.
     */
    public ActivityMapSelectAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the superclass is the number of observable local fields (ids 0–4) this
     * binding can register listeners on.
     */
    private ActivityMapSelectAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.amap.api.maps.MapView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[18]
        );
        // The binding tags on the bound views served only to locate them during `mapBindings`;
        // clearing them frees the tag for other use.
        this.constraintLayout2.setTag(null);
        this.ivStartSpot.setTag(null);
        this.layoutNoPermission.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.rvList.setTag(null);
        this.textView40.setTag(null);
        setRootTag(root);
        // Called last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 lies inside every mask that `executeBindings`
                // tests, so this one bit forces every view to be recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so this binding's own flags are the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only `ac` is a variable of this layout; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.ac == variableId) {
            setAc((MapSelectAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAc(@Nullable MapSelectAddressActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Bit 0x20 lies in every mask that `executeBindings` checks, so a new activity
            // re-reads all five observables and re-registers listeners on its own instances.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that `ac` changed, apart from refreshing the views.
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the id passed to `updateRegistration` in `executeBindings`; returning
        // true marks the binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAcHasClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAcHasPermission((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAcLastTxtLoc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAcShowLast((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAcSpotMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAcHasClose(androidx.databinding.ObservableBoolean AcHasClose, int fieldId) {
        // Only a whole-value change (`BR._all`) dirties the `hasClose` bit; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcHasPermission(androidx.databinding.ObservableBoolean AcHasPermission, int fieldId) {
        // Same rule for `hasPermission`, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcLastTxtLoc(androidx.databinding.ObservableField<java.lang.String> AcLastTxtLoc, int fieldId) {
        // Same rule for `lastTxtLoc`, bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcShowLast(androidx.databinding.ObservableBoolean AcShowLast, int fieldId) {
        // Same rule for `showLast`, bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcSpotMode(androidx.databinding.ObservableBoolean AcSpotMode, int fieldId) {
        // Same rule for `spotMode`, bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving while views are updated
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default, so when `ac` or an observable is null the views get
        // false- or null-based results: `hasClose` false gives VISIBLE, `showLast` and `spotMode`
        // false give GONE, and the text is null.
        int acHasCloseInt0 = 0;
        java.lang.String acLastTxtLocGet2 = null;
        int acShowLastInt1 = 0;
        boolean acSpotModeGet4 = false;
        androidx.databinding.ObservableBoolean acHasClose = null;
        int acShowLastInt6 = 0;
        int acHasClosInt9 = 0;
        com.ixvivio.community.activity.MapSelectAddressActivity ac = mAc;
        int acHasCloseInt8 = 0;
        boolean acHasCloseGet0 = false;
        boolean acShowLastGet1 = false;
        androidx.databinding.ObservableField<java.lang.String> acLastTxtLoc = null;
        int acSpotModInt3 = 0;
        boolean acHasPermissionGet2 = false;
        androidx.databinding.ObservableBoolean acHasPermission = null;
        androidx.databinding.ObservableBoolean acShowLast = null;
        androidx.databinding.ObservableBoolean acSpotMode = null;

        // 0x7f covers bits 0x1–0x40; if none is set, only branch bits could remain, and they are
        // never set at this point.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x63 is `hasClose`, `hasPermission`, `ac` and invalidate-all, because the
                // visibility of `rvList` depends on both booleans.
                if ((dirtyFlags & 0x63L) != 0) {
                        if (ac != null) {
                            // read ac.hasClose
                            acHasClose = ac.getHasClose();
                        }
                        // Passing null removes any listener on field 0, so a null `ac` stops
                        // watching the old observable.
                        updateRegistration(0, acHasClose);


                        if (acHasClose != null) {
                            // read ac.hasClose.get()
                            acHasCloseGet0 = acHasClose.get();
                        }
                    // Records which branch `hasClose` took in the local copy; bit 0x80 (`hasClose`
                    // false) decides below whether `hasPermission` is read.
                    if((dirtyFlags & 0x63L) != 0) {
                        if(acHasCloseGet0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(acHasCloseGet0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read ac.hasClose.get() ? View.GONE : View.VISIBLE
                        acHasCloseInt0 = ((acHasCloseGet0) ? (View.GONE) : (View.VISIBLE));
                }
                // 0x64 means `lastTxtLoc`, `ac` or invalidate-all changed; only `textView40`
                // depends on it.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (ac != null) {
                            // read ac.lastTxtLoc
                            acLastTxtLoc = ac.getLastTxtLoc();
                        }
                        updateRegistration(2, acLastTxtLoc);


                        if (acLastTxtLoc != null) {
                            // read ac.lastTxtLoc.get()
                            acLastTxtLocGet2 = acLastTxtLoc.get();
                        }
                }
                // 0x68 means `showLast`, `ac` or invalidate-all changed; the two views that follow
                // it are given the same computed value.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (ac != null) {
                            // read ac.showLast
                            acShowLast = ac.getShowLast();
                        }
                        updateRegistration(3, acShowLast);


                        if (acShowLast != null) {
                            // read ac.showLast.get()
                            acShowLastGet1 = acShowLast.get();
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(acShowLastGet1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read ac.showLast.get() ? View.VISIBLE : View.GONE
                        acShowLastInt1 = ((acShowLastGet1) ? (View.VISIBLE) : (View.GONE));
                        // read ac.showLast.get() ? View.VISIBLE : View.GONE
                        acShowLastInt6 = ((acShowLastGet1) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x70 means `spotMode`, `ac` or invalidate-all changed; it drives only
                // `ivStartSpot`.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (ac != null) {
                            // read ac.spotMode
                            acSpotMode = ac.getSpotMode();
                        }
                        updateRegistration(4, acSpotMode);


                        if (acSpotMode != null) {
                            // read ac.spotMode.get()
                            acSpotModeGet4 = acSpotMode.get();
                        }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(acSpotModeGet4) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read ac.spotMode.get() ? View.VISIBLE : View.GONE
                        acSpotModInt3 = ((acSpotModeGet4) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                    if (ac != null) {
                        // read ac.hasPermission
                        acHasPermission = ac.getHasPermission();
                    }
                // Field id 1 links this observable to `onChangeAcHasPermission` through
                // `onFieldChange`.
                updateRegistration(1, acHasPermission);


                    if (acHasPermission != null) {
                        // read ac.hasPermission.get()
                        acHasPermissionGet2 = acHasPermission.get();
                    }
        }
        // Example: `hasClose` true gives `rvList` VISIBLE. `hasClose` false and `hasPermission`
        // true gives VISIBLE. Both false gives INVISIBLE, which keeps the list's layout space.
        if ((dirtyFlags & 0x63L) != 0) {

                    if(acHasCloseGet0) {
                            acHasCloseInt8 = acHasPermissionGet2 ? View.VISIBLE : View.INVISIBLE;
                    } else {
                            acHasCloseInt8 = acHasPermissionGet2 ? View.VISIBLE : View.INVISIBLE;
                    }

                    if(acHasCloseGet0) {
                            acHasClosInt9 = View.VISIBLE;
                    } else {
                            acHasClosInt9 = acHasCloseInt8;
                    }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Both views receive the `showLast` result: VISIBLE when true, GONE otherwise.
            this.constraintLayout2.setVisibility(acShowLastInt6);
            this.mboundView1.setVisibility(acShowLastInt1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.ivStartSpot.setVisibility(acSpotModInt3);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The no-permission layout is GONE while `hasClose` is true and VISIBLE otherwise.
            this.layoutNoPermission.setVisibility(acHasCloseInt0);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Uses the same 0x63 mask as the computation above, so `acHasClosInt9` is always
            // filled in whenever it is applied.
            this.rvList.setVisibility(acHasClosInt9);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null `ac` or a null `lastTxtLoc` passes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, acLastTxtLocGet2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ac.hasClose
        flag 1 (0x2L): ac.hasPermission
        flag 2 (0x4L): ac.lastTxtLoc
        flag 3 (0x8L): ac.showLast
        flag 4 (0x10L): ac.spotMode
        flag 5 (0x20L): ac
        flag 6 (0x40L): invalidate all
        higher flags record which branch of a conditional was taken
    flag mapping end*/
}
