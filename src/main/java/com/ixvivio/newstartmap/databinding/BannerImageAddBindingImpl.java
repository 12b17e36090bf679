/*
 * Connects a banner_image_add item view to an ItemClickPresenter. The image view and the install
 * text each get a click callback, and a click passes the clicked view and the current item to the
 * presenter. The callbacks are installed only on the full-refresh pass. Because they read
 * mPresenter and mItem at click time, later setPresenter or setItem calls take effect without
 * installing new listeners. No observables are watched, so onFieldChange never requests a rebind.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;

public class BannerImageAddBindingImpl extends BannerImageAddBinding implements com.ixvivio.newstartmap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_add has an id but no binding expression, so it is found by id at slot 3; imageView9
        // and tvInstallHad come from tagged slots 1 and 2.
        sViewsWithIds.put(R.id.tv_add, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback1 and mCallback2 (the second is declared further down) route clicks back to
     * _internalCallbackOnClick with source ids 1 and 2.
     */
    private final View.OnClickListener mCallback1;

    public BannerImageAddBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }
    private BannerImageAddBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 0 observable slots: nothing is ever passed to updateRegistration here.
        super(
                bindingComponent,
                root,
                0,

                (ImageView) bindings[1]
                ,
                (TextView) bindings[3]
                ,
                (TextView) bindings[2]
        );
        this. imageView9.setTag(null);
        this. mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this. mboundView0.setTag(null);
        this. tvInstallHad.setTag(null);
        setRootTag(root);

        // Both listeners are created before invalidateAll, so they are already set when the
        // scheduled first pass installs them.
        mCallback1 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
                // 0x8 is the only bit that executeBindings tests; a pass started by the presenter
                // bit (0x2) or the item bit (0x4) changes no view.
                mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids are forwarded to their setters, and any other id returns false.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.ixvivio.newstartmap.viewmodel.StarViewInfoModel) variable);
            }
            else if (BR.presenter == variableId) {
                setPresenter((com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter) variable);
            }
            else if (BR.item == variableId) {
                setItem((com.ixvivio.newstartmap.entity.PopUrlsEntity) variable);
            }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference; unlike setPresenter and setItem, it sets no dirty bit and
     * schedules no rebind.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewInfoModel Vm) {
        this.mVm = Vm;

    }

    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;

        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }

        // Listeners on this binding are told that presenter changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.ixvivio.newstartmap.entity.PopUrlsEntity Item) {
        this.mItem = Item;

        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
            synchronized(this) {
                // The bits are taken and cleared together under the lock.
                dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.ixvivio.newstartmap.entity.PopUrlsEntity item = mItem;

        // For example, setItem sets 0x4, so the pass runs but 0x4 & 0x8 is 0 and neither listener
        // is replaced; the new item is still used on the next click.
        if ((dirtyFlags & 0x8L) != 0) {

                com.ixvivio.newstartmap.bind.BindUtilsKt.bind_clickDelay(this.imageView9,mCallback1);
                com.ixvivio.newstartmap.bind.BindUtilsKt.bind_clickDelay(this.tvInstallHad,mCallback2);
        }
    }
    private final View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is imageView9 and 2 is tvInstallHad. Both cases call the presenter the same
        // way, and the view argument tells them apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                com.ixvivio.newstartmap.entity.PopUrlsEntity item = mItem;

                // With no presenter the click is dropped, while a null item is still passed
                // through to onItemClick.
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter presenter = mPresenter;
                com.ixvivio.newstartmap.entity.PopUrlsEntity item = mItem;

                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
