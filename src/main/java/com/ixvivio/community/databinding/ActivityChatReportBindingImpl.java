/*
 * Connects the chat report layout to ActivityChatReportBinding. A static table assigns fourteen
 * view ids their indexes, and mapBindings fills an array from the inflated root. The constructor
 * casts each entry and hands it to the parent constructor, so the order of the table and the casts
 * must agree. The dirty-flag word, accessed only under this object's lock, is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings. The one variable is
 * just stored.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityChatReportBindingImpl extends ActivityChatReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root, so these ids occupy 1 to 14. Each index must equal the
        // position of its cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_menul, 1);
        sViewsWithIds.put(R.id.checkbox_adult, 2);
        sViewsWithIds.put(R.id.checkbox_farud, 3);
        sViewsWithIds.put(R.id.checkbox_harassment, 4);
        sViewsWithIds.put(R.id.checkbox_impersonate, 5);
        sViewsWithIds.put(R.id.checkbox_rubbit, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.layout_checkbox_adult, 8);
        sViewsWithIds.put(R.id.layout_checkbox_farud, 9);
        sViewsWithIds.put(R.id.layout_checkbox_impersonate, 10);
        sViewsWithIds.put(R.id.layout_harassment, 11);
        sViewsWithIds.put(R.id.layout_rubbit, 12);
        sViewsWithIds.put(R.id.rec, 13);
        sViewsWithIds.put(R.id.tool_bar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChatReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at index 0 plus fourteen ids. Adding a view means raising this count
        // and adding a cast at the same index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChatReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        // bindings[0] is the root ConstraintLayout. Its plain tag is cleared after mapping, and
        // setRootTag then associates this binding with root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field begins with all bits set, so the binding is pending from construction. Here it
        // is narrowed to 0x1, the only flag this layout uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the base class to schedule executeBindings.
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
        // Any id other than BR.vm makes this return false. A value of the wrong type fails the
        // cast with ClassCastException, and null is accepted.
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.chat.ChatReportVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixvivio.community.vm.chat.ChatReportVm Vm) {
        // Only keeps the reference; neither a flag nor a rebind request follows.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings return false. Since no
        // expression is bound, no view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
