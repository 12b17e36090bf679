/*
 * Concrete binding for activity_sky_setting: it finds each view by id in the inflated tree, hands
 * the views to the parent constructor, and keeps a dirty-flag word that controls rebinding. The
 * constructor marks the binding dirty and requests a rebind. executeBindings then clears the flags
 * without writing anything to a view, and setPresenter only stores the Presenter. No local fields
 * are observed, so onFieldChange always returns false.
 */
package com.ixvivio.newstartmap.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.base.Presenter;

public class ActivitySkySettingBindingImpl extends ActivitySkySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root. For
        // example, R.id.azimuthal_grid_switch maps to 6, and slot 6 is later cast to Switch and
        // passed as azimuthalGridSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.landscapes_switch, 4);
        sViewsWithIds.put(R.id.equatorial_grid_switch, 5);
        sViewsWithIds.put(R.id.azimuthal_grid_switch, 6);
        sViewsWithIds.put(R.id.meridian_switch, 7);
        sViewsWithIds.put(R.id.equator_line_switch, 8);
        sViewsWithIds.put(R.id.ecliptic_switch, 9);
        sViewsWithIds.put(R.id.constellations_picture_switch, 10);
        sViewsWithIds.put(R.id.constellations_lines_switch, 11);
        sViewsWithIds.put(R.id.constellations_labels_switch, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySkySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 13 slots, one for the root
        // plus the twelve ids registered above; the private constructor then reads those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySkySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order, so slot 6 comes first
        // as azimuthalGridSwitch and slot 2 second as backBtn; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (Switch) bindings[6]
            , (ImageButton) bindings[2]
            , (Switch) bindings[12]
            , (Switch) bindings[11]
            , (Switch) bindings[10]
            , (Switch) bindings[9]
            , (Switch) bindings[8]
            , (Switch) bindings[5]
            , (Switch) bindings[4]
            , (Switch) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then tags the root with this
        // binding, so later lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so mDirtyFlags changes from its all-ones
        // starting value to 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0; requestRebind schedules that pass.
                mDirtyFlags = 0x2L;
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
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        // Stores the Presenter without touching mDirtyFlags, so setting it alone does not schedule
        // a rebind.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings use; no
        // view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
