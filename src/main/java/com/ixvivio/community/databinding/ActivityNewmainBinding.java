/*
 * Declares the view fields and the vm variable for the activity_newmain layout, plus static
 * helpers that create an instance by inflating that layout or by binding an already-inflated view.
 * The concrete binding supplies setVm and the view-update logic. Every factory method funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_newmain, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.UsetInfoMessageModel;

public abstract class ActivityNewmainBinding extends ViewDataBinding {


    @Bindable
    protected UsetInfoMessageModel mVm;

    /**
     * View references are final and assigned exactly once in the constructor from the
     * already-mapped layout.
     */
    public final QMUIWindowInsetLayout contentContainer;
    public final FloatingActionButton fb;
    public final ConstraintLayout navTabHostLayout;
    public final ImageView tabNavAddNew;
    public final LinearLayout tabNavAir;
    public final MyCheckBox tabNavAirBox;
    public final ConstraintLayout tabNavHome;
    public final MyCheckBox tabNavHomebox;
    public final LinearLayout tabNavMap;
    public final MyCheckBox tabNavMapbox;
    public final ConstraintLayout tabNavMine;
    public final MyCheckBox tabNavMinebox;
    public final TextView tvAsiair;
    public final TextView tvGuance;
    public final TextView tvMy;
    public final TextView tvShequ;
    public final View vMessage;
    public final View vMessageHome;

    protected ActivityNewmainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     QMUIWindowInsetLayout contentContainer, FloatingActionButton fb,
                                     ConstraintLayout navTabHostLayout, ImageView tabNavAddNew,
                                     LinearLayout tabNavAir, MyCheckBox tabNavAirBox,
                                     ConstraintLayout tabNavHome, MyCheckBox tabNavHomebox,
                                     LinearLayout tabNavMap, MyCheckBox tabNavMapbox,
                                     ConstraintLayout tabNavMine, MyCheckBox tabNavMinebox,
                                     TextView tvAsiair, TextView tvGuance, TextView tvMy,
                                     TextView tvShequ, View vMessage, View vMessageHome) {
        // _localFieldCount sizes the base class's table of observable registrations. The views
        // arrive already cast by the concrete subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.fb = fb;
        this.navTabHostLayout = navTabHostLayout;
        this.tabNavAddNew = tabNavAddNew;
        this.tabNavAir = tabNavAir;
        this.tabNavAirBox = tabNavAirBox;
        this.tabNavHome = tabNavHome;
        this.tabNavHomebox = tabNavHomebox;
        this.tabNavMap = tabNavMap;
        this.tabNavMapbox = tabNavMapbox;
        this.tabNavMine = tabNavMine;
        this.tabNavMinebox = tabNavMinebox;
        this.tvAsiair = tvAsiair;
        this.tvGuance = tvGuance;
        this.tvMy = tvMy;
        this.tvShequ = tvShequ;
        this.vMessage = vMessage;
        this.vMessageHome = vMessageHome;
    }

    /**
     * Implemented by the concrete binding, which stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setVm(@Nullable UsetInfoMessageModel Vm);

    @Nullable
    public UsetInfoMessageModel getVm() {
        // Null until setVm has been called.
        return mVm;
    }

    @NonNull
    public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through as given. The overloads without it use the
        // default component instead.
        return ViewDataBinding.<ActivityNewmainBinding>inflateInternal(inflater, R.layout.activity_newmain, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root view is not in any
        // hierarchy yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewmainBinding>inflateInternal(inflater, R.layout.activity_newmain, null, false, component);
    }

    public static ActivityNewmainBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_newmain rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewmainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewmainBinding)bind(component, view, R.layout.activity_newmain);
    }
}
