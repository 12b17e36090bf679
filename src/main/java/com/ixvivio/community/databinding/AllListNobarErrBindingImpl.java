/*
 * Keeps the all_list_nobar_err views in step with a BaseListModel and a click listener by
 * recording changed inputs as bits and refreshing only the views that depend on them. Setters and
 * observable callbacks OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the model's observables, re-registers
 * listeners on them in slots 0 to 4, and applies text, visibility, image and click handler.
 * invalidateAll, called at the end of construction, sets bit 0x80, which every view-update mask
 * contains, so the first pass writes every view.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.vm.base.BaseListModel;

public class AllListNobarErrBindingImpl extends AllListNobarErrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings collects just the
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Text view at bindings index 3 with no public field; only its visibility is bound, and it is
     * shown when status.status is 10.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public AllListNobarErrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array to indices 0 to 4, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AllListNobarErrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument 5 is the number of observable slots (0 to 4) used by
        // updateRegistration. The view casts follow the bindings indices, so index 4 is
        // noLoginThree and index 2 is textView13, not the declaration order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already read the binding tags, so each view's tag is cleared.
        this.emptyLin.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.noLoginThree.setTag(null);
        this.textView13.setTag(null);
        // Associates this binding with the root so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x80 alone, which is enough to drive every view
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are dropped because 0x80 already
                // covers every update mask.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An id this layout lacks returns false and changes nothing, and
        // a value of the wrong type fails at the cast.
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
        synchronized(this) {
            // 0x20 appears only in mask 0xa0, so a new listener re-wires noLoginThree's click and
            // touches no other view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }
    public void setStatus(@Nullable com.ixvivio.community.vm.base.BaseListModel Status) {
        this.mStatus = Status;
        synchronized(this) {
            // 0x40 is in every mask, so a new model refreshes all views and re-registers all five
            // slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 selectText, 1 list, 2
        // typeString, 3 numRefresh, 4 status.status.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusSelectText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatusList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeStatusTypeString((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStatusNumRefresh((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeStatusStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusSelectText(androidx.databinding.ObservableField<java.lang.String> StatusSelectText, int fieldId) {
        // Only the BR._all notification marks the bit. Any other field id returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusList(androidx.databinding.ObservableArrayList StatusList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusTypeString(androidx.databinding.ObservableInt StatusTypeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusNumRefresh(androidx.databinding.ObservableInt StatusNumRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusStatus(androidx.databinding.ObservableInt StatusStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclick = mOnclick;
        BaseListModel status = mStatus;
        ObservableField<String> modelSelectText = null;
        ObservableInt modelTypeString = null;
        ObservableArrayList modelList = null;
        ObservableInt modelNumRefresh = null;
        ObservableInt modelStatus = null;
        String modelErrString = null;
        boolean statusTypeStringIsTwo = false;
        boolean listAndRefreshEmpty = false;
        int statusStatusGet = 0;
        int textView13Visibility = 0;
        int mboundView3Visibility = 0;
        // 0xdf is every bit except onclick's 0x20; the model is read only when something
        // model-related changed.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc5 covers selectText, typeString, a new model and invalidateAll, the inputs of the
            // error text and image.
            if ((dirtyFlags & 0xc5L) != 0) {
                if (status != null) {
                    // read status.selectText
                    modelSelectText = status.getSelectText();
                    // read status.typeString
                    modelTypeString = status.getTypeString();
                }
                // Registering a null value drops whatever listener the slot held, so observables
                // of a replaced or cleared model stop triggering rebinds.
                updateRegistration(0, modelSelectText);
                updateRegistration(2, modelTypeString);

                // A null observable yields null text and type 0, so the error string and the
                // no-image branch still get defined inputs.
                String selectTextGet = modelSelectText != null ? (String) modelSelectText.get() : null;
                int typeStringGet = modelTypeString != null ? modelTypeString.get() : 0;
                if (status != null) {
                    // read status.errString(status.typeString.get(), status.selectText.get())
                    modelErrString = status.getErrString(Integer.valueOf(typeStringGet), selectTextGet);
                }
                // 0xc4 leaves out selectText, so a text-only change skips the type comparison and
                // the image update.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // read (status.typeString.get()) == (2)
                    statusTypeStringIsTwo = typeStringGet == 2;
                    // Bits above 0x80 exist only in this local copy and record which branch was
                    // taken; they are never written back to mDirtyFlags. Example: typeString 2
                    // sets 0x20000 and typeString 5 sets 0x10000.
                    dirtyFlags |= statusTypeStringIsTwo ? 0x20000L : 0x10000L;
                }
            }
            // 0xda covers list, numRefresh, status.status, a new model and invalidateAll.
            // status.status is included because noLoginThree's visibility also depends on it.
            if ((dirtyFlags & 0xdaL) != 0) {
                if (status != null) {
                    // read status.list
                    modelList = status.getList();
                    // read status.numRefresh
                    modelNumRefresh = status.getNumRefresh();
                }
                updateRegistration(1, modelList);
                updateRegistration(3, modelNumRefresh);

                // A null list or counter counts as 0. Example: an empty list with numRefresh 0
                // sums to 0 and sets 0x800, while 3 items with numRefresh 0 set 0x400.
                int listSize = modelList != null ? modelList.size() : 0;
                int numRefreshGet = modelNumRefresh != null ? modelNumRefresh.get() : 0;
                // read ((status.list.size()) + (status.numRefresh.get())) == (0)
                listAndRefreshEmpty = listSize + numRefreshGet == 0;
                dirtyFlags |= listAndRefreshEmpty ? 0x800L : 0x400L;
            }
            // 0xd0 covers status.status, a new model and invalidateAll.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (status != null) {
                    // read status.status
                    modelStatus = status.getStatus();
                }
                updateRegistration(4, modelStatus);

                if (modelStatus != null) {
                    // read status.status.get()
                    statusStatusGet = modelStatus.get();
                }
                // Example: status 10 makes both text views visible, status 3 shows only
                // textView13, and status 0 hides both. INVISIBLE keeps their layout space.
                boolean statusStatusNotZero = statusStatusGet != 0;
                boolean statusStatusIsTen = statusStatusGet == 10;
                dirtyFlags |= statusStatusNotZero ? 0x8000L : 0x4000L;
                dirtyFlags |= statusStatusIsTen ? 0x200L : 0x100L;
                textView13Visibility = statusStatusNotZero ? View.VISIBLE : View.INVISIBLE;
                mboundView3Visibility = statusStatusIsTen ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Only one of the two bits is set when typeString was evaluated. Example: typeString 2
        // gives noWifiRes ic_err_no_wifi and noImageRes 0.
        int noImageRes = (dirtyFlags & 0x10000L) != 0 ? R.drawable.com_svg_no_image : 0;
        int noWifiRes = (dirtyFlags & 0x20000L) != 0 ? R.drawable.ic_err_no_wifi : 0;
        boolean statusStatusIsEight = false;
        // status.status is only read here when the list and refresh count are both empty
        if ((dirtyFlags & 0x800L) != 0) {
            // When only list or numRefresh changed, the 0xd0 block was skipped and modelStatus is
            // null, so status.status is fetched here. Re-registering slot 4 with it keeps that
            // listener in place. With a null model both sources are null, and statusStatusGet,
            // still 0, is compared instead, so the result is false.
            ObservableInt statusForEmpty = status != null ? status.getStatus() : modelStatus;
            updateRegistration(4, statusForEmpty);
            // read (status.status.get()) == (8)
            statusStatusIsEight = (statusForEmpty != null ? statusForEmpty.get() : statusStatusGet) == 8;
        }
        int noLoginThreeVisibility = 0;
        if ((dirtyFlags & 0xdaL) != 0) {
            // Example: an empty list, numRefresh 0 and status 8 give VISIBLE. Any item, or any
            // status other than 8, gives GONE, which removes the view from layout.
            boolean showNoLogin = listAndRefreshEmpty && statusStatusIsEight;
            dirtyFlags |= showNoLogin ? 0x2000L : 0x1000L;
            noLoginThreeVisibility = showNoLogin ? View.VISIBLE : View.GONE;
        }
        int errImageRes = 0;
        if ((dirtyFlags & 0xc4L) != 0) {
            // Chooses the drawable id recorded by the typeString branch and hands it to
            // DatabindKt.com_bg below.
            errImageRes = statusTypeStringIsTwo ? noWifiRes : noImageRes;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            DatabindKt.com_bg(this.imageView2, errImageRes);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.textView13.setVisibility(textView13Visibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The listener is passed as stored, including null, and only when it or invalidateAll
            // changed.
            DatabindKt.bind_clickDelay(this.noLoginThree, onclick);
        }
        if ((dirtyFlags & 0xdaL) != 0) {
            this.noLoginThree.setVisibility(noLoginThreeVisibility);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            // With a null model modelErrString stays null, so the text is set to null.
            TextViewBindingAdapter.setText(this.textView13, modelErrString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status.selectText
        flag 1 (0x2L): status.list
        flag 2 (0x4L): status.typeString
        flag 3 (0x8L): status.numRefresh
        flag 4 (0x10L): status.status
        flag 5 (0x20L): onclick
        flag 6 (0x40L): status
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
