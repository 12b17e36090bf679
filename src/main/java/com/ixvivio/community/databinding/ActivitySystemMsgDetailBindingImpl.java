/*
 * Keeps the views of a system message detail screen in step with two variables. A MessageModel
 * item fills three TextViews with its title, its content and its createdAt converted through
 * KeybordUtil.switchCreateYMDHNTime. A SystemMsgDetailActivity is finished when the toolbar click
 * arrives. The setters store a value, set a dirty bit and request a rebind; executeBindings then
 * takes and clears the bits under the lock and touches only the views whose inputs changed. The
 * activity is read only at click time, so setting it never updates a view.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;

public class ActivitySystemMsgDetailBindingImpl extends ActivitySystemMsgDetailBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views found only by id, so mapBindings
     * locates all five views from their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentView;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public ActivitySystemMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. The private constructor reads fixed indices: 0 is
        // the root layout, 1 the toolbar, 2 and 3 the superclass TextViews, and 4 the content
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to; item and ac are plain
        // objects, so only their setters mark it dirty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been found, and setRootTag then
        // links the root view back to this binding.
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        this.textView.setTag(null);
        this.textView3.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is set, and replaces the all-ones starting flags with
        // 0x4 alone; the item text is still bound on the first pass because the 0x5 mask includes
        // that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; this is harmless because
                // every block in executeBindings also tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the ac bit that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.ixvivio.community.model.api.entity.model.MessageModel) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.SystemMsgDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvivio.community.model.api.entity.model.MessageModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.SystemMsgDetailActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Bit 0x2 is set, but no block in executeBindings tests it; the activity matters only
            // when the toolbar click runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observables are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the view updates
            // sets a fresh bit and gets its own pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.model.api.entity.model.MessageModel item = mItem;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemContent = null;
        java.lang.String itemTitle = null;
        java.lang.String switchCreateYMDHNTimeItemCreatedAt = null;
        com.ixvivio.community.activity.SystemMsgDetailActivity ac = mAc;

        // Mask 0x5 means the item changed (0x1) or this is the first pass (0x4). A null item
        // leaves all three strings null, which clears the views, and switchCreateYMDHNTime is
        // still called with null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read KeybordUtil.switchCreateYMDHNTime(item.createdAt)
                switchCreateYMDHNTimeItemCreatedAt = com.ixvivio.community.util.yyUtil.KeybordUtil.switchCreateYMDHNTime(itemCreatedAt);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, switchCreateYMDHNTimeItemCreatedAt);
        }
        // First pass only: the callback object never changes, so the toolbar is wired once.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixvivio.community.bind.DatabindKt.com_down(this.toolBar, mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ac
        com.ixvivio.community.activity.SystemMsgDetailActivity ac = mAc;
        // ac != null
        boolean acJavaLangObjectNull = false;



        // With no activity set, the click does nothing instead of throwing.
        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {




            ac.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): ac
        flag 2 (0x4L): null
    flag mapping end*/
}
