/*
 * Shows an error or empty-list state from a BaseListModel: an image chosen by the model's type, an
 * error text, a secondary view shown for one status value, and a clickable view. Setters and
 * observable change callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of the flags and clears them, reads only the observables whose bits are
 * set, and writes images, text and visibility to the views. The four observables read from the
 * model are registered under local ids 0–3, and onFieldChange maps those ids back to dirty bits
 * 0x1–0x8.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.vm.base.BaseListModel;

public class PageListErrBindingImpl extends PageListErrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views listed by id
        // alone, so every bound view comes from the mapped bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // ViewDataBinding slow path related member vars.
    private long mDirtyFlags = -1L;

    public PageListErrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views. The private constructor then takes index 0 as the
        // root ConstraintLayout, 1 as the image, and 2, 3 and 4 as text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageListErrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0–3 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view, so the views keep no
        // stale tag values.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.noLoginThree.setTag(null);
        this.textView13.setTag(null);
        // setRootTag ties the root view to this binding so it can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all bit, and every mask tested in executeBindings (0x6f, 0x65, 0x64,
                // 0x6a, 0x68, 0x50) contains it, so this value forces every branch. Plain
                // assignment is enough because it already covers all the other bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending. There are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare, so the caller can tell the variable
        // was not used.
        boolean variableSet = true;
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

    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Only the 0x50 mask contains 0x10, so a new listener re-applies just the click
            // handler and leaves images, text and visibility untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.ixvivio.community.vm.base.BaseListModel Status) {
        this.mStatus = Status;
        synchronized(this) {
            // 0x20 appears in every model mask but not in 0x50, so a new model recomputes every
            // model-derived value and redoes the registrations, but does not re-apply the
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 selectText, 1 pageEmpty, 2
        // typeString, 3 status. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusSelectText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatusPageEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStatusTypeString((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStatusStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusSelectText(androidx.databinding.ObservableField<java.lang.String> StatusSelectText, int fieldId) {
        // A whole-value change on the observable arrives as BR._all. Changes to any other property
        // id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusPageEmpty(androidx.databinding.ObservableBoolean StatusPageEmpty, int fieldId) {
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
        // The copy-and-clear under the lock means a change that lands during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;
        BaseListModel status = mStatus;
        java.lang.String statusErrString = null;
        boolean statusTypeStringTwo = false;
        boolean statusPageEmptyGet = false;
        int statusStatusGet = 0;
        boolean statusStatusNotEight = false;
        int mboundView3Visibility = 0;

        // 0x6f joins all model bits (0x1, 0x2, 0x4, 0x8, 0x20, 0x40). A listener-only change skips
        // this whole block.
        if ((dirtyFlags & 0x6fL) != 0) {

            // 0x65 covers selectText, typeString, a new model and the all bit. The error string
            // depends on both observables, so a change to either one recomputes it.
            if ((dirtyFlags & 0x65L) != 0) {
                ObservableField<java.lang.String> statusSelectText = null;
                ObservableInt statusTypeString = null;
                if (status != null) {
                    // read status.selectText
                    statusSelectText = status.getSelectText();
                    // read status.typeString
                    statusTypeString = status.getTypeString();
                }
                // updateRegistration listens to the new observable under the slot and drops
                // whatever was there before. Passing null just leaves the slot empty.
                updateRegistration(0, statusSelectText);
                updateRegistration(2, statusTypeString);

                java.lang.String statusSelectTextGet = null;
                int statusTypeStringGet = 0;
                if (statusSelectText != null) {
                    // read status.selectText.get()
                    statusSelectTextGet = statusSelectText.get();
                }
                if (statusTypeString != null) {
                    // read status.typeString.get()
                    statusTypeStringGet = statusTypeString.get();
                }

                // With a null model, statusErrString stays null, so textView13's text is cleared.
                if (status != null) {
                    // read status.getErrString(status.typeString.get(), status.selectText.get())
                    statusErrString = status.getErrString(statusTypeStringGet, statusSelectTextGet);
                }

                // 0x64 leaves out the selectText bit, so a change to the text alone doesn't
                // re-pick the image.
                if ((dirtyFlags & 0x64L) != 0) {
                    // read status.typeString.get() == 2
                    statusTypeStringTwo = (statusTypeStringGet) == (2);
                    if(statusTypeStringTwo) {
                            // Bits from 0x80 up record which branch was taken, but they live only
                            // in the local dirtyFlags and are never stored back. Of them, only
                            // 0x10000 is read later in this method.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x6a covers pageEmpty, status, a new model and the all bit. These are the inputs to
            // both visibility rules below.
            if ((dirtyFlags & 0x6aL) != 0) {
                ObservableBoolean statusPageEmpty = null;
                ObservableInt statusStatus = null;
                if (status != null) {
                    // read status.pageEmpty
                    statusPageEmpty = status.getPageEmpty();
                    // read status.status
                    statusStatus = status.getStatus();
                }
                updateRegistration(1, statusPageEmpty);
                updateRegistration(3, statusStatus);

                if (statusPageEmpty != null) {
                    // read status.pageEmpty.get()
                    statusPageEmptyGet = statusPageEmpty.get();
                }
                // 0x10000, meaning pageEmpty is true, later gates the status == 8 check, which is
                // only needed on that path.
                if(statusPageEmptyGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                if (statusStatus != null) {
                    // read status.status.get()
                    statusStatusGet = statusStatus.get();
                }

                // read status.status.get() != 8
                statusStatusNotEight = (statusStatusGet) != (8);
                if(statusStatusNotEight) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // 0x68 leaves out the pageEmpty bit, because mboundView3 depends only on status.
                if ((dirtyFlags & 0x68L) != 0) {
                    // read status.status.get() == 10
                    boolean statusStatusTen = (statusStatusGet) == (10);
                    // Status 10 gives 0 (VISIBLE). Anything else, including 0 from a null model,
                    // gives 4 (INVISIBLE), which keeps the view's space in the layout.
                    if(statusStatusTen) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read status.status.get() == 10 ? visible : invisible
                    mboundView3Visibility = statusStatusTen ? 0 : 4;
                }
            }
        }

        int textView13Visibility = 0;
        // textView13 shows only when status != 8 and pageEmpty is true. For example, status 3 with
        // pageEmpty true gives 0 (VISIBLE), while status 8 gives 4 (INVISIBLE).
        if ((dirtyFlags & 0x6aL) != 0) {
            // read status.status.get() != 8 ? status.pageEmpty.get() : false
            boolean textView13Shown = statusStatusNotEight ? statusPageEmptyGet : false;
            if(textView13Shown) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            // read (textView13Shown) ? visible : invisible
            textView13Visibility = textView13Shown ? 0 : 4;
        }

        boolean statusStatusEight = false;
        // This stays false unless pageEmpty was true, which is the only case where the
        // noLoginThree rule reads it.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read status.status.get() == 8
            statusStatusEight = (statusStatusGet) == (8);
        }

        int errImageRes = 0;
        // typeString 2 picks ic_err_no_wifi. Any other value, including 0 from a null model, picks
        // com_star_wander_no.
        if ((dirtyFlags & 0x64L) != 0) {
            // read status.typeString.get() == 2 ? @drawable/ic_err_no_wifi : @drawable/com_star_wander_no
            errImageRes = statusTypeStringTwo ? R.drawable.ic_err_no_wifi : R.drawable.com_star_wander_no;
        }

        int noLoginThreeVisibility = 0;
        // noLoginThree shows only when pageEmpty is true and status == 8; otherwise it gets 8
        // (GONE). When pageEmpty is true, exactly one of noLoginThree and textView13 is visible,
        // chosen by whether status is 8. When pageEmpty is false, both are hidden.
        if ((dirtyFlags & 0x6aL) != 0) {
            // read status.pageEmpty.get() ? status.status.get() == 8 : false
            boolean noLoginThreeShown = statusPageEmptyGet ? statusStatusEight : false;
            if(noLoginThreeShown) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // read (noLoginThreeShown) ? visible : gone
            noLoginThreeVisibility = noLoginThreeShown ? 0 : 8;
        }
        // batch finished

        if ((dirtyFlags & 0x64L) != 0) {
            // Passes the chosen drawable id for imageView2 to DatabindKt.com_bg.
            DatabindKt.com_bg(this.imageView2, errImageRes);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs only for a new listener or the all bit. It hands the current listener, which
            // may be null, to DatabindKt.bind_clickDelay for noLoginThree.
            DatabindKt.bind_clickDelay(this.noLoginThree, onclick);
        }
        // Both visibilities come from the same pageEmpty and status inputs, so they are written
        // under the same mask.
        if ((dirtyFlags & 0x6aL) != 0) {
            this.noLoginThree.setVisibility(noLoginThreeVisibility);
            this.textView13.setVisibility(textView13Visibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // This runs under 0x65, so a change to typeString alone also rewrites the text, since
            // the error string uses both values.
            TextViewBindingAdapter.setText(this.textView13, statusErrString);
        }
    }
}
