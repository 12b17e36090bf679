/*
 * Binds the activity_see_star_location_edit layout and exposes its toolbar, menu button, name and
 * description fields, address row, location text and public checkbox as final fields. It has no
 * bindable variables, so callers work only with the views themselves. The static inflate methods
 * build the view tree, and bind attaches to an existing one; each path ends in ViewDataBinding
 * with R.layout.activity_see_star_location_edit.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;

public abstract class ActivitySeeStarLocationEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnMenu;
    /**
     * Typed as the MyCheckBox widget from the base library, so code reading this field gets that
     * class and not a plain CheckBox.
     */
    @NonNull
    public final MyCheckBox cbIsPublic;
    @NonNull
    public final EditText edtSeeStarDesc;
    @NonNull
    public final EditText edtSeeStarName;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ConstraintLayout layAddress;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvLocation;

    /**
     * Stores each view exactly as the subclass found it; _localFieldCount goes to the base class
     * for field tracking.
     */
    protected ActivitySeeStarLocationEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TextView btnMenu, MyCheckBox cbIsPublic, EditText edtSeeStarDesc,
                                                 EditText edtSeeStarName, ImageView ivArrowRight, ConstraintLayout layAddress,
                                                 TextView textView2, Toolbar toolBar, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.cbIsPublic = cbIsPublic;
        this.edtSeeStarDesc = edtSeeStarDesc;
        this.edtSeeStarName = edtSeeStarName;
        this.ivArrowRight = ivArrowRight;
        this.layAddress = layAddress;
        this.textView2 = textView2;
        this.toolBar = toolBar;
        this.tvLocation = tvLocation;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated tree joins root.
     */
    @NonNull
    public static ActivitySeeStarLocationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component path; the parent-aware inflate calls finish here in inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivitySeeStarLocationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeeStarLocationEditBinding>inflateInternal(inflater, R.layout.activity_see_star_location_edit,
                root, attachToRoot, component);
    }

    /**
     * No parent and no attach, with the default component.
     */
    @NonNull
    public static ActivitySeeStarLocationEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, so the view is standalone.
     */
    @NonNull
    @Deprecated
    public static ActivitySeeStarLocationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeeStarLocationEditBinding>inflateInternal(inflater, R.layout.activity_see_star_location_edit,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_see_star_location_edit, using the default
     * component.
     */
    public static ActivitySeeStarLocationEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeeStarLocationEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only if the view comes from activity_see_star_location_edit.
        return (ActivitySeeStarLocationEditBinding)bind(component, view, R.layout.activity_see_star_location_edit);
    }
}
