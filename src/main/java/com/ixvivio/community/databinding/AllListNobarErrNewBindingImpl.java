/*
 * Binds the all_list_nobar_err_new views to a BaseListModel. The image comes from status.errImg
 * for typeImage, the text from status.errString for typeString and selectText, and the text's
 * visibility from status.status. setStatus and the observable callbacks on slots 0 to 3 OR bits
 * into mDirtyFlags and request a rebind. executeBindings then clears those bits, re-reads the
 * model and updates only the views whose inputs changed.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.vm.base.BaseListModel;

public class AllListNobarErrNewBindingImpl extends AllListNobarErrNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so only the three tagged views are
        // collected.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AllListNobarErrNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the three tagged views, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AllListNobarErrNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (0 to 3), separate from the three views mapped
        // above.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already read the binding tags, so they are cleared.
        this.emptyLin.setTag(null);
        this.imageView2.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which every update mask (0x61, 0x66, 0x68) contains, so the first pass
        // writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment: 0x40 alone already triggers every update.
                mDirtyFlags = 0x40L;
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
        // An unknown BR id returns false and changes nothing; a value of the wrong type fails at
        // the cast.
        if (BR.onclick == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ixvivio.community.vm.base.BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }
    public void setStatus(@Nullable com.ixvivio.community.vm.base.BaseListModel Status) {
        this.mStatus = Status;
        synchronized(this) {
            // 0x20 is in every mask, so a new model refreshes every view and re-registers all four
            // slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration: 0 typeImage, 1 typeString, 2 selectText, 3
        // status.status.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusTypeImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeStatusTypeString((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeStatusSelectText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatusStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusTypeImage(androidx.databinding.ObservableInt StatusTypeImage, int fieldId) {
        // Only BR._all marks the bit; other ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusTypeString(androidx.databinding.ObservableInt StatusTypeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusSelectText(androidx.databinding.ObservableField<java.lang.String> StatusSelectText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusStatus(androidx.databinding.ObservableInt StatusStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes arriving mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListModel status = mStatus;
        ObservableInt modelTypeImage = null;
        ObservableInt modelTypeString = null;
        ObservableField<String> modelSelectText = null;
        ObservableInt modelStatus = null;
        Integer modelErrImg = null;
        String modelErrString = null;
        int textView13Visibility = 0;
        // 0x6f is every bit except 0x10, so the model is read only when a model input changed.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 covers typeImage, a new model and invalidateAll, the inputs of the image.
            if ((dirtyFlags & 0x61L) != 0) {
                if (status != null) {
                    // read status.typeImage
                    modelTypeImage = status.getTypeImage();
                }
                // A null value unregisters the slot, so a replaced model's typeImage stops
                // triggering rebinds.
                updateRegistration(0, modelTypeImage);

                // read status.typeImage.get()
                int statusTypeImageGet = modelTypeImage != null ? modelTypeImage.get() : 0;
                // A null typeImage observable is read as 0. A null model leaves modelErrImg null,
                // and that null is still passed to com_bg.
                if (status != null) {
                    // read status.errImg(status.typeImage.get())
                    modelErrImg = status.getErrImg(statusTypeImageGet);
                }
            }
            // 0x66 covers typeString, selectText, a new model and invalidateAll, the inputs of the
            // error text.
            if ((dirtyFlags & 0x66L) != 0) {
                if (status != null) {
                    // read status.typeString
                    modelTypeString = status.getTypeString();
                    // read status.selectText
                    modelSelectText = status.getSelectText();
                }
                updateRegistration(1, modelTypeString);
                updateRegistration(2, modelSelectText);

                // Missing observables fall back to type 0 and null text before errString is asked.
                int statusTypeStringGet = modelTypeString != null ? modelTypeString.get() : 0;
                String statusSelectTextGet = modelSelectText != null ? (String) modelSelectText.get() : null;
                if (status != null) {
                    // read status.errString(status.typeString.get(), status.selectText.get())
                    modelErrString = status.getErrString(statusTypeStringGet, statusSelectTextGet);
                }
            }
            // 0x68 covers status.status, a new model and invalidateAll.
            if ((dirtyFlags & 0x68L) != 0) {
                if (status != null) {
                    // read status.status
                    modelStatus = status.getStatus();
                }
                updateRegistration(3, modelStatus);

                // read (status.status.get()) != (0)
                boolean statusStatusNotZero = (modelStatus != null ? modelStatus.get() : 0) != 0;
                // These bits stay in the local copy and only record which branch was taken.
                dirtyFlags |= statusStatusNotZero ? 0x100L : 0x80L;
                // Example: status 4 gives VISIBLE; status 0 or a null model gives INVISIBLE, which
                // keeps the text's layout space.
                textView13Visibility = statusStatusNotZero ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // The image is updated only when typeImage or the model changed, or on a full invalidate.
        if ((dirtyFlags & 0x61L) != 0) {
            DatabindKt.com_bg(this.imageView2, modelErrImg);
        }
        // A selectText change alone reaches here and rewrites the text without touching the image.
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewBindingAdapter.setText(this.textView13, modelErrString);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.textView13.setVisibility(textView13Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status.typeImage
        flag 1 (0x2L): status.typeString
        flag 2 (0x4L): status.selectText
        flag 3 (0x8L): status.status
        flag 4 (0x10L): onclick
        flag 5 (0x20L): status
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
