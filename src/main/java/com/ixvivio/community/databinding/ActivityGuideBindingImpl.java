/*
 * Connects the guide screen's two clickable text views to the GuideActivity held in ac. Both click
 * listeners are created once in the constructor with source ids 1 and 2, and both end in
 * ac.inMain(). executeBindings only attaches the listeners, on the first pass or after
 * invalidateAll. The listeners read mAc at click time, so replacing ac later needs no rebind of
 * the views.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;

public class ActivityGuideBindingImpl extends ActivityGuideBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The view pager (slot 3) and the dot container (slot 4) are found by
        // id, while tvJump (slot 1) and guideIbStart (slot 2) are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvivio.community.R.id.guide_vp, 3);
        sViewsWithIds.put(com.ixvivio.community.R.id.guide_ll_point, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never receives a local field id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.guideIbStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJump.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to tvJump and 2 to guideIbStart, matching the cases in
        // _internalCallbackOnClick.
        mCallback1 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only one executeBindings tests, and it re-attaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.guide.GuideActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so the pass that follows changes no view;
     * clicks already pick up the new mAc.
     */
    public void setAc(@Nullable com.ixvivio.community.activity.guide.GuideActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.activity.guide.GuideActivity ac = mAc;
        if ((dirtyFlags & 0x2L) != 0) {
            this.guideIbStart.setOnClickListener(mCallback2);
            this.tvJump.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAc into a local once and skips the call when it is null, so a click
        // before setAc is ignored; both sources act the same.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ac != null
                boolean ac1Null = false;
                // ac
                com.ixvivio.community.activity.guide.GuideActivity ac = mAc;


                ac1Null = (ac) != (null);
                if (ac1Null) {


                    ac.inMain();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ac != null
                boolean ac_1Null = false;
                // ac
                com.ixvivio.community.activity.guide.GuideActivity ac = mAc;


                ac_1Null = (ac) != (null);
                if (ac_1Null) {


                    ac.inMain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ac
        flag 1 (0x2L): null
    flag mapping end*/
}
