/*
 * Declares the views of the activity_guide layout and the bindable GuideActivity variable ac.
 * Static inflate and bind factories all resolve to that layout, and the concrete subclass supplies
 * setAc and the binding logic.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvivio.community.activity.guide.GuideActivity;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView guideIbStart;
    @NonNull
    public final LinearLayout guideLlPoint;
    @NonNull
    public final ViewPager guideVp;
    @NonNull
    public final TextView tvJump;
    /**
     * Written by the subclass's setAc; getAc returns it, which is null before any set.
     */
    @Bindable
    protected GuideActivity mAc;

    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView guideIbStart, LinearLayout guideLlPoint, ViewPager guideVp, TextView tvJump) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideIbStart = guideIbStart;
        this.guideLlPoint = guideLlPoint;
        this.guideVp = guideVp;
        this.tvJump = tvJump;
    }

    public abstract void setAc(@Nullable GuideActivity Ac);

    @Nullable
    public GuideActivity getAc() {
        return mAc;
    }

    /**
     * Uses the default binding component; attachToRoot follows LayoutInflater's rule for adding
     * the root to the parent.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.ixvivio.community.R.layout.activity_guide, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.ixvivio.community.R.layout.activity_guide, null, false, component);
    }

    /**
     * Binds an existing view hierarchy inflated from activity_guide, using the default component.
     */
    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGuideBinding)bind(component, view, com.ixvivio.community.R.layout.activity_guide);
    }
}
