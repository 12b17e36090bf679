/*
 * Binds the activity_searchhistorical layout and exposes its identified views as final fields,
 * among them a search field, a list and a nested binding for an included empty-list layout. It
 * declares no bindable variables, so callers only read views from it. The static inflate methods
 * create the view tree, and bind attaches to one that already exists; each path goes through
 * ViewDataBinding with R.layout.activity_searchhistorical.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.R;
import com.drabenix.astronet.util.yyUtil.ClearableEditText;

public abstract class ActivitySearchhistoricalBinding extends ViewDataBinding {

    @NonNull
    public final TextView allmesstv;
    @NonNull
    public final TextView cannelTv;
    @NonNull
    public final TextView cleartv;
    @NonNull
    public final ImageView homeIvSearch;
    @NonNull
    public final ClearableEditText idUsermgoupSearch;
    @NonNull
    public final LinearLayout ko;
    @NonNull
    public final View lintv;
    @NonNull
    public final TextView momessagetv;
    /**
     * Binding of the included empty_list_layout rather than a plain view; the views of that layout
     * are reached through it.
     */
    @NonNull
    public final EmptyListLayoutBinding netLin;
    @NonNull
    public final NestedScrollView nist;
    @NonNull
    public final RecyclerView rvItelist;

    /**
     * Views arrive already found in the tree and are stored as given. _localFieldCount tells the
     * base class how many observed fields the subclass tracks.
     */
    protected ActivitySearchhistoricalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView allmesstv, TextView cannelTv, TextView cleartv, ImageView homeIvSearch,
                                              ClearableEditText idUsermgoupSearch, LinearLayout ko, View lintv, TextView momessagetv,
                                              EmptyListLayoutBinding netLin, NestedScrollView nist, RecyclerView rvItelist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allmesstv = allmesstv;
        this.cannelTv = cannelTv;
        this.cleartv = cleartv;
        this.homeIvSearch = homeIvSearch;
        this.idUsermgoupSearch = idUsermgoupSearch;
        this.ko = ko;
        this.lintv = lintv;
        this.momessagetv = momessagetv;
        this.netLin = netLin;
        this.nist = nist;
        this.rvItelist = rvItelist;
    }

    /**
     * Delegates with DataBindingUtil's default component; attachToRoot controls whether the result
     * is added to root.
     */
    @NonNull
    public static ActivitySearchhistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant; every parent-aware inflate ends here in inflateInternal with
     * this class's layout id.
     */
    @NonNull
    @Deprecated
    public static ActivitySearchhistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchhistoricalBinding>inflateInternal(inflater, R.layout.activity_searchhistorical, root,
                attachToRoot, component);
    }

    /**
     * Parentless inflate with the default component; the result is not attached.
     */
    @NonNull
    public static ActivitySearchhistoricalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, so the view is created standalone with the given
     * component.
     */
    @NonNull
    @Deprecated
    public static ActivitySearchhistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchhistoricalBinding>inflateInternal(inflater, R.layout.activity_searchhistorical, null,
                false, component);
    }

    /**
     * Attaches to a view already inflated from activity_searchhistorical, using the default
     * component.
     */
    public static ActivitySearchhistoricalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchhistoricalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout is activity_searchhistorical.
        return (ActivitySearchhistoricalBinding)bind(component, view, R.layout.activity_searchhistorical);
    }
}
