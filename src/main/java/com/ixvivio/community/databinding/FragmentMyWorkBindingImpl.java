/*
 * Binds a MyAuditWorkFgVM to the fragment_my_work layout, whose only bound behaviour is a click
 * handler on noLoginOne that calls the vm's createCommuntity. No observables are tracked, so the
 * only dirty bits are 0x1 for a new vm and 0x2 for a full invalidation, and executeBindings acts
 * only on 0x2. Because the click handler reads mVm when the click happens, replacing the vm takes
 * effect on the next click without any rebind work.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class FragmentMyWorkBindingImpl extends FragmentMyWorkBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expressions are located by id into slots 2 to 5; slot 0 is the root
        // FrameLayout and slot 1, noLoginOne, is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.empty_lin, 3);
        sViewsWithIds.put(R.id.no_login_two, 4);
        sViewsWithIds.put(R.id.kl, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback330;

    public FragmentMyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to dispatch and always returns false.
        super(bindingComponent, root, 0
            , (com.ixvivio.community.view.NetedLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noLoginOne.setTag(null);
        setRootTag(root);
        // listeners
        mCallback330 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so this is what attaches the
                // listener; the constructor's call also replaces the all-ones starting value of
                // mDirtyFlags.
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
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.MyAuditWorkFgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.MyAuditWorkFgVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is never checked in executeBindings, so setting the vm alone changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.vm.MyAuditWorkFgVM vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes through DatabindKt.bind_clickDelay rather than setOnClickListener,
            // and only on a full invalidation.
            com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.noLoginOne, mCallback330);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ixvivio.community.vm.MyAuditWorkFgVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A null vm makes the click a no-op.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // vm.createCommuntity()
            vm.createCommuntity();
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
