/*
 * Base binding class for the `activity_map_starspot_mark` layout. It gives typed access to four
 * views: two shaped images, a bottom image, and a relative layout. It declares no bindable
 * variables. Callers get an instance from the static `inflate` or `bind` factories, which hand the
 * layout id to the data-binding runtime. The runtime returns the concrete subclass that fills in
 * these fields.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;

public abstract class ActivityMapStarspotMarkBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ImageView imgBottom;

    @NonNull
    public final ShapeableImageView redNum;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * Only the concrete binding calls this, passing views already found in the inflated tree;
     * `_localFieldCount` is the number of observable slots the subclass uses.
     */
    protected ActivityMapStarspotMarkBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView imageView, ImageView imgBottom,
        ShapeableImageView redNum, RelativeLayout rlTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imgBottom = imgBottom;
        this.redNum = redNum;
        this.rlTop = rlTop;
    }

    /**
     * Uses the default binding component set globally through `DataBindingUtil`; with
     * `attachToRoot` false the parent only supplies layout params.
     */
    @NonNull
    public static ActivityMapStarspotMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMapStarspotMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates `R.layout.activity_map_starspot_mark` and builds the binding that
        // matches that layout, which is then cast to this type.
        return ViewDataBinding.<ActivityMapStarspotMarkBinding>inflateInternal(inflater, R.layout.activity_map_starspot_mark, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMapStarspotMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMapStarspotMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMapStarspotMarkBinding>inflateInternal(inflater, R.layout.activity_map_starspot_mark, null, false, component);
    }
    @NonNull
    public static ActivityMapStarspotMarkBinding bind(@NonNull View view) {
        // Binds an existing view tree that must already come from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMapStarspotMarkBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is checked against the view's tag by the runtime before a binding is
        // built.
        return (ActivityMapStarspotMarkBinding)bind(component, view, R.layout.activity_map_starspot_mark);
    }
}
