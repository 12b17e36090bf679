/*
 * Binds the search screen layout: it looks up fourteen views once, hands thirteen of them to
 * ActivitySearchBinding's constructor and keeps the root LinearLayout itself. The layout has no
 * variables or observables, so setVariable, onFieldChange and executeBindings do no view work. The
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears, so
 * hasPendingBindings reports true between a rebind request and the next executeBindings run.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // kept for the root, so the ids take slots 1 to 13 and the array needs 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ko, 1);
        sViewsWithIds.put(R.id.home_iv_search, 2);
        sViewsWithIds.put(R.id.id_usermgoup_search, 3);
        sViewsWithIds.put(R.id.cannel_tv, 4);
        sViewsWithIds.put(R.id.type_lin, 5);
        sViewsWithIds.put(R.id.total_tv, 6);
        sViewsWithIds.put(R.id.image_tv, 7);
        sViewsWithIds.put(R.id.user_tv, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.rv_itelist, 10);
        sViewsWithIds.put(R.id.empty_lin, 11);
        sViewsWithIds.put(R.id.no_login_one, 12);
        sViewsWithIds.put(R.id.no_login_two, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by position, so this order must match the base constructor's
        // parameters, not the slot numbers; for example slot 4 (R.id.cannel_tv) goes first and
        // slot 1 (R.id.ko) goes sixth. The 0 is the count of observable fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.drabenix.astronet.util.yyUtil.ClearableEditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping is done, then tags the root with this binding
        // so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags, since no bound expression exists to apply to a view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
