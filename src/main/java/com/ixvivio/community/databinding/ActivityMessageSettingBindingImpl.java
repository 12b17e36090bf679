/*
 * Fills the message-setting binding fields from the inflated views and keeps one text view,
 * mboundView1, in step with the activity's privateStatus ObservableField. mDirtyFlags holds three
 * bits that record what changed: privateStatus is 0x1, the view variable is 0x2 and invalidate-all
 * is 0x4. setView, invalidateAll and field-change callbacks set these bits and request a rebind.
 * executeBindings then takes and clears them under the lock before reading the activity. Each pass
 * registers the current field object again as local field 0, so if a different ObservableField is
 * returned, it is observed in place of the old one.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no id entry;
        // they are the root and the status text, which are bound through expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.switch_at_me, 3);
        sViewsWithIds.put(R.id.switch_thumbs_up, 4);
        sViewsWithIds.put(R.id.switch_comment_forward, 5);
        sViewsWithIds.put(R.id.switch_not_following_people, 6);
        sViewsWithIds.put(R.id.switch_notice_of_concern, 7);
        sViewsWithIds.put(R.id.conlatout_private, 8);
        sViewsWithIds.put(R.id.tv_can_private_letter, 9);
        sViewsWithIds.put(R.id.img_private, 10);
        sViewsWithIds.put(R.id.mask_manager, 11);
        sViewsWithIds.put(R.id.tv_mask_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the privateStatus string on every binding pass.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1;

    public ActivityMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indices 0 to 12, with one slot per located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the privateStatus ObservableField.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass writes the status text even before
        // setView is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is enough because every pass tests the 0x7 mask,
                // which includes this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is recognised, and any other id returns false. A variable of the wrong type
        // throws ClassCastException at the cast.
        if (BR.view == variableId) {
            setView((com.ixvivio.community.activity.MessageSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.ixvivio.community.activity.MessageSettingActivity View) {
        // Stores the activity before marking it dirty, so a pass started by requestRebind sees the
        // new value.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPrivateStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so every value change sets bit 0x1 and returns
     * true. Notifications for other field ids are ignored.
     */
    private boolean onChangeViewPrivateStatus(androidx.databinding.ObservableField<java.lang.String> ViewPrivateStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // mid-pass sets fresh bits, and those bits cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewPrivateStatusGet = null;
        com.ixvivio.community.activity.MessageSettingActivity view = mView;
        java.lang.String viewPrivateStatusViewPrivateStatusBooleanTrueViewPrivateStatusViewPrivateStatusBooleanFalse0LViewPrivateStatusViewPrivateStatusBooleanTrueViewPrivateStatusViewPrivateStatusBooleanFalse = null;
        androidx.databinding.ObservableField<java.lang.String> viewPrivateStatus = null;

        // 0x7 covers all three bits, so any change re-reads the whole chain from the activity to
        // the string.
        if ((dirtyFlags & 0x7L) != 0) {



                if (view != null) {
                    // read view.privateStatus
                    viewPrivateStatus = view.getPrivateStatus();
                }
                // Runs even when viewPrivateStatus is null, so a field from an earlier activity
                // stops being observed.
                updateRegistration(0, viewPrivateStatus);


                // If the activity or its field is null, the text stays null; for example,
                // setView(null) passes null to setText.
                if (viewPrivateStatus != null) {
                    // read view.privateStatus.get()
                    viewPrivateStatusGet = viewPrivateStatus.get();
                }


                viewPrivateStatusViewPrivateStatusBooleanTrueViewPrivateStatusViewPrivateStatusBooleanFalse0LViewPrivateStatusViewPrivateStatusBooleanTrueViewPrivateStatusViewPrivateStatusBooleanFalse = viewPrivateStatusGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewPrivateStatusViewPrivateStatusBooleanTrueViewPrivateStatusViewPrivateStatusBooleanFalse0LViewPrivateStatusViewPrivateStatusBooleanTrueViewPrivateStatusViewPrivateStatusBooleanFalse);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): view.privateStatus
        flag 1 (0x2L): view
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
