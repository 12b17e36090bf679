/*
 * Keeps an empty-state panel in step with a MyWorkNewVM. When the status variable or its
 * typeString ObservableInt changes, a bit in mDirtyFlags is set under the instance lock and a
 * rebind is requested. executeBindings then takes those bits and shows either noLoginOne or
 * textView13, depending on whether typeString equals 1. A click on noLoginOne goes through
 * mCallback45 to _internalCallbackOnClick, which calls createCommuntity on the current status.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.generated.callback.OnClickListener;

public class AllListNobarErrNewHomeBindingImpl extends AllListNobarErrNewHomeBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img has no binding expression, so mapBindings finds it by id and places it in slot 3 of
        // the four-slot bindings array.
        sViewsWithIds.put(R.id.img, 3);
    }
    /**
     * Bits: 0x1 means the typeString observable changed, 0x4 means status was replaced, and 0x8
     * means a full invalidation. The field starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x8 before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback45;

    public AllListNobarErrNewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AllListNobarErrNewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyLin.setTag(null);
        this.noLoginOne.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because executeBindings tests 0xd (0x1|0x4|0x8) for
                // the visibility work and 0x8 for the click listener, so this one bit redoes
                // everything.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and a value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.onclick == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.MyWorkNewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }
    @Override
    public void setStatus(@Nullable com.ixvivio.community.vm.MyWorkNewVM Status) {
        this.mStatus = Status;
        synchronized(this) {
            // 0x4 makes the next executeBindings read typeString from the new status and move the
            // observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusTypeString((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusTypeString(androidx.databinding.ObservableInt StatusTypeString, int fieldId) {
        // Only BR._all, the id an ObservableInt reports changes with, marks 0x1; any other id is
        // ignored and returns false.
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
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // this pass sets bits for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.MyWorkNewVM status = mStatus;
        int androidxDatabindingViewDataBindingSafeUnboxStatusTypeString = 0;
        int statusTypeString1OneVISIBLEINVISIBLE = 0;
        int statusTypeString1VISIBLEINVISIBLE = 0;
        androidx.databinding.ObservableInt statusTypeString = null;
        boolean statusTypeString1One = false;
        boolean statusTypeString1 = false;

        if ((dirtyFlags & 0xdL) != 0) {



                if (status != null) {
                    // read status.typeString
                    statusTypeString = status.getTypeString();
                }
                // Points observer slot 0 at the current typeString, so a later set on it marks 0x1
                // through onFieldChange; a null status leaves the slot with no observable.
                updateRegistration(0, statusTypeString);


                // A null status or typeString leaves the value at 0, which counts as not equal to
                // 1.
                if (statusTypeString != null) {
                    // read status.typeString.get()
                    androidxDatabindingViewDataBindingSafeUnboxStatusTypeString = statusTypeString.get();
                }


                // read status.typeString.get() != 1
                statusTypeString1 = (androidxDatabindingViewDataBindingSafeUnboxStatusTypeString) != (1);
                // read status.typeString.get() == 1
                statusTypeString1One = (androidxDatabindingViewDataBindingSafeUnboxStatusTypeString) == (1);
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusTypeString1One) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusTypeString1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read status.typeString.get() == 1 ? View.VISIBLE : View.INVISIBLE
                statusTypeString1OneVISIBLEINVISIBLE = ((statusTypeString1One) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read status.typeString.get() != 1 ? View.VISIBLE : View.INVISIBLE
                statusTypeString1VISIBLEINVISIBLE = ((statusTypeString1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback45 is final and never changes, so it is attached only on a full
            // invalidation (0x8).
            DatabindKt.bind_clickDelay(this.noLoginOne, mCallback45);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.noLoginOne.setVisibility(statusTypeString1OneVISIBLEINVISIBLE);
            DatabindKt.com_list_str(this.textView13, androidxDatabindingViewDataBindingSafeUnboxStatusTypeString);
            this.textView13.setVisibility(statusTypeString1VISIBLEINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // status != null
        boolean statusJavaLangObjectNull = false;
        // status
        com.ixvivio.community.vm.MyWorkNewVM status = mStatus;



        // mStatus is read once into a local, so the null check and the call see the same object;
        // when no status is set the click does nothing.
        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {


            status.createCommuntity();
        }
    }
}
