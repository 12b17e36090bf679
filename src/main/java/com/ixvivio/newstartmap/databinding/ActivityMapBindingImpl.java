/*
 * Binds the map screen's layout to a StarViewModel, a Presenter and an SkMapActivity. Setters and
 * observable callbacks record what changed as bits in mDirtyFlags, and executeBindings later reads
 * those bits to recompute only the affected texts, drawables, colors, alphas and visibilities.
 * Each observable the view model exposes is watched under a fixed local id from 0 to 21, and
 * onFieldChange maps that id back to its own dirty bit. The three variables use bits 0x400000,
 * 0x800000 and 0x1000000, and a full invalidation uses 0x2000000. Clicks on nine views all arrive
 * in _internalCallbackOnClick, which reads the current vm or activity at click time and forwards
 * to it.
 */
package com.ixvivio.newstartmap.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.SkMapActivity;
import com.ixvivio.newstartmap.base.Presenter;
import com.ixvivio.newstartmap.bind.BindUtilsKt;
import com.ixvivio.newstartmap.viewmodel.StarViewModel;

/**
 * Implements the click Listener interface so that one method, _internalCallbackOnClick, serves all
 * nine fixed click callbacks, told apart by the number each was built with.
 */
public class ActivityMapBindingImpl extends ActivityMapBinding implements com.ixvivio.newstartmap.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include entries to resolve for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: imageView4 and the two guidelines land at
     * indices 24 to 26 of the bindings array, after the bound views at 0 to 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 24);
        sViewsWithIds.put(R.id.guideline2, 25);
        sViewsWithIds.put(R.id.guideline3, 26);
    }
    /**
     * Slots 0, 4, 5 and 6 are held only by this class; every other captured view is handed to the
     * parent constructor and used through its fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Each listener is built once in the constructor with a number from 1 to 9, the same number as
     * in its field name, and _internalCallbackOnClick switches on that number.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag bits, the first word for fields and variables, the second one is cleared with it
    private long mDirtyFlags = -1L;
    /**
     * Starts at -1 like the first word; invalidateAll and executeBindings both reset it to zero,
     * and hasPendingBindings checks it alongside mDirtyFlags.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks root and fills a 27-slot array, taking indices 24 to 26 from
     * sViewsWithIds; the private constructor then casts each slot into place.
     */
    public ActivityMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of local observable slots, matching cases 0 to 21 in onFieldChange and
        // the ids passed to updateRegistration; the cast arguments that follow become the parent's
        // view fields, in the order the parent expects.
        super(bindingComponent, root, 22
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ixvivio.newstartmap.LessonSixGLSurfaceView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the bound views, now that each view has been
        // captured into a field.
        this.constraintLayout.setTag(null);
        this.glView.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.imageView8.setTag(null);
        this.ivBack.setTag(null);
        this.ivEquatorialGrid.setTag(null);
        this.ivLandscapes.setTag(null);
        this.ivNorthMap.setTag(null);
        this.ivSearch.setTag(null);
        // The four views kept only here are read from slots 0, 4, 5 and 6 and have their tags
        // cleared the same way.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.tvTime.setTag(null);
        // Associates this binding with the root view so it can be found again from that root.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 2);
        // As with mCallback2 above, each listener carries its number so a click routes back into
        // _internalCallbackOnClick; numbers do not follow view order, e.g. 9 ends up on imageView8
        // and 1 on ivBack.
        mCallback9 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 3);
        // Must come last: it sets the full-invalidation bit and schedules the first
        // executeBindings, which attaches all listeners and fills every view from whatever
        // variables have been set by then.
        invalidateAll();
    }

    /**
     * Setting only bit 0x2000000 redoes everything because every section mask in executeBindings
     * includes that bit; the section guarded by 0x2000000 alone is where the nine fixed click
     * listeners get attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending field bits are dropped; nothing is lost
                // because the full bit makes every section run anyway.
                mDirtyFlags = 0x2000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called outside the lock; executeBindings takes the same lock to snapshot and clear the
        // flags before doing any work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.newstartmap.viewmodel.StarViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.base.Presenter) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.newstartmap.SkMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            // True only when one of the three setters ran.
            return variableSet;
    }

    /**
     * Bit 0x400000 is part of every observable section mask, so a new view model causes every
     * observable to be fetched and re-registered from it; with null, every slot is registered to
     * nothing and the views fall back to false, GONE and null text.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewModel Vm) {
        // Stored before the flag is raised under the lock, so an executeBindings that sees bit
        // 0x400000 also reads the new value from mVm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Notifies observers of this binding that the vm variable changed, then asks for a rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 lies outside the 0x27fffff read mask, so a new presenter skips every observable
     * read and only re-runs the section guarded by 0x2800000, which makes it the click listener of
     * ivEquatorialGrid, ivLandscapes and ivNorthMap.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 is in no view-writing mask, so setting the activity changes no view; mAc is
     * read only when one of the click callbacks fires.
     */
    @Override
    public void setAc(@Nullable com.ixvivio.newstartmap.SkMapActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 is vm.bottomLine2, 1 vm.time, up to
     * 21 vm.equatorialGridShow, and each handler sets bit 1 << slot, e.g. slot 13 (statusGyro)
     * sets 0x2000. A true return tells the base class this binding is dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBottomLine2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBottomMsgShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmGotoShowCenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmShowTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmGotoStatusCenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmBottomLine3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmStatusMont((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmMapEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmTouchLazyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmSkyAnimationFinish((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmMidleShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmGotoStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmStatusGyro((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmStatusCamera((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeVmBottomMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmTopMsgClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeVmBottomLine1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmLandscapesShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeVmTopMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeVmLockStar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeVmEquatorialGridShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Reached only for a slot number with no case above.
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) counts as a change; any other property id returns
     * false and leaves the flags alone. Bit 0x1 drives textView6's text.
     */
    private boolean onChangeVmBottomLine2(androidx.databinding.ObservableField<java.lang.String> VmBottomLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as slot 0: a whole-object notification sets bit 0x2, which drives the text of
     * tvTime.
     */
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of textView4.
     */
    private boolean onChangeVmBottomMsgShow(androidx.databinding.ObservableBoolean VmBottomMsgShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of the imageView8 and textView10 pair.
     */
    private boolean onChangeVmGotoShowCenter(androidx.databinding.ObservableBoolean VmGotoShowCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of mboundView4.
     */
    private boolean onChangeVmShowTop(androidx.databinding.ObservableBoolean VmShowTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives imageView8's drawable, textView10's text and color, imageView6 and textView9
     * alpha, and also feeds the alpha of imageView5, imageView7, textView11 and textView8 together
     * with gotoStatus.
     */
    private boolean onChangeVmGotoStatusCenter(androidx.databinding.ObservableBoolean VmGotoStatusCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text of textView7.
     */
    private boolean onChangeVmBottomLine3(androidx.databinding.ObservableField<java.lang.String> VmBottomLine3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives imageView7 and textView11 visibility, imageView6 and textView9 visibility
     * together with lockStar, and is one of the five object-panel inputs.
     */
    private boolean onChangeVmStatusMont(androidx.databinding.ObservableBoolean VmStatusMont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the map_used call on glView.
     */
    private boolean onChangeVmMapEnable(androidx.databinding.ObservableBoolean VmMapEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 matters only as one of the five inputs to vm.showObjectPanel.
     */
    private boolean onChangeVmTouchLazyState(androidx.databinding.ObservableBoolean VmTouchLazyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 likewise matters only as an input to vm.showObjectPanel.
     */
    private boolean onChangeVmSkyAnimationFinish(androidx.databinding.ObservableBoolean VmSkyAnimationFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the visibility of the imageView5 and textView8 pair.
     */
    private boolean onChangeVmMidleShow(androidx.databinding.ObservableBoolean VmMidleShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives imageView6's drawable and textView9's text and color, and is the first
     * operand of both alpha expressions, the one with gotoStatusCenter and the one with
     * statusGyro.
     */
    private boolean onChangeVmGotoStatus(androidx.databinding.ObservableBoolean VmGotoStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives glView's map_skyo call, ivNorthMap's drawable, and with gotoStatus the
     * alpha of imageView8 and textView10.
     */
    private boolean onChangeVmStatusGyro(androidx.databinding.ObservableBoolean VmStatusGyro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 matters only as an input to vm.showObjectPanel.
     */
    private boolean onChangeVmStatusCamera(androidx.databinding.ObservableBoolean VmStatusCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives the text of textView4.
     */
    private boolean onChangeVmBottomMsg(androidx.databinding.ObservableField<java.lang.String> VmBottomMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the visibility of mboundView6, the view whose click calls vm.closeTop.
     */
    private boolean onChangeVmTopMsgClose(androidx.databinding.ObservableBoolean VmTopMsgClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives the text of textView5.
     */
    private boolean onChangeVmBottomLine1(androidx.databinding.ObservableField<java.lang.String> VmBottomLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 drives the drawable of ivLandscapes.
     */
    private boolean onChangeVmLandscapesShow(androidx.databinding.ObservableBoolean VmLandscapesShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives the text of mboundView5.
     */
    private boolean onChangeVmTopMsg(androidx.databinding.ObservableField<java.lang.String> VmTopMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is an object-panel input and, combined with statusMont, drives imageView6 and
     * textView9 visibility.
     */
    private boolean onChangeVmLockStar(androidx.databinding.ObservableBoolean VmLockStar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 drives the drawable of ivEquatorialGrid.
     */
    private boolean onChangeVmEquatorialGridShow(androidx.databinding.ObservableBoolean VmEquatorialGridShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three passes: compute values for sections whose bits are set, then fetch observables
     * that a conditional expression needs but whose own section did not run, then write only the
     * views whose mask matches. Each mask is the section's own bits plus 0x400000 (vm) and
     * 0x2000000 (everything).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear both words under the lock; a change arriving while this method runs
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Variables are read once into locals so a setter running on another thread cannot swap
        // them part way through this method.
        StarViewModel vm = mVm;
        Presenter presenter = mPresenter;
        SkMapActivity ac = mAc;
        // These defaults are placeholders; each derived value is assigned in the section whose
        // mask also guards the view write that uses it, so a default reaches a view only when vm
        // or the observable is null.
        java.lang.String vmBottomLine2Get = null;
        java.lang.String vmTimeGet = null;
        int vmBottomMsgShowViewVISIBLEViewGONE = 0;
        int vmGotoShowCenterViewVISIBLEViewGONE = 0;
        int vmShowTopViewVISIBLEViewGONE = 0;
        ObservableBoolean vmGotoStatusCenter = null;
        boolean vmGotoStatusCenterGet = false;
        Drawable vmGotoStatusCenterImageView8Drawable = null;
        java.lang.String vmGotoStatusCenterTextView10String = null;
        float vmGotoStatusCenterFloat05Float10 = 0f;
        int vmGotoStatusCenterTextView10Color = 0;
        java.lang.String vmBottomLine3Get = null;
        boolean vmStatusMontGet = false;
        boolean vmLockStarGet = false;
        int vmStatusMontViewVISIBLEViewGONE = 0;
        int vmShowObjectPanelViewVISIBLEViewGONE = 0;
        boolean vmMapEnableGet = false;
        int vmMidleShowViewVISIBLEViewGONE = 0;
        boolean vmGotoStatusGet = false;
        java.lang.String vmGotoStatusTextView9String = null;
        Drawable vmGotoStatusImageView6Drawable = null;
        int vmGotoStatusTextView9Color = 0;
        ObservableBoolean vmStatusGyro = null;
        boolean vmStatusGyroGet = false;
        Drawable vmStatusGyroIvNorthMapDrawable = null;
        java.lang.String vmBottomMsgGet = null;
        int vmTopMsgCloseViewVISIBLEViewGONE = 0;
        java.lang.String vmBottomLine1Get = null;
        Drawable vmLandscapesShowIvLandscapesDrawable = null;
        java.lang.String vmTopMsgGet = null;
        Drawable vmEquatorialGridShowIvEquatorialGridDrawable = null;
        boolean vmStatusMontVmLockStarGetBooleanFalse = false;
        int vmStatusMontVmLockStarViewVISIBLEViewGONE = 0;
        boolean vmGotoStatusBooleanTrueVmGotoStatusCenter = false;
        float vmGotoStatusVmGotoStatusCenterFloat05Float10 = 0f;
        boolean vmGotoStatusBooleanTrueVmStatusGyro = false;
        float vmGotoStatusVmStatusGyroFloat05Float10 = 0f;

        // 0x27fffff covers the 22 observable bits, the vm bit and the full bit; a change to only
        // the presenter or only the activity skips every read below.
        if ((dirtyFlags & 0x27fffffL) != 0) {


            // Each section follows one pattern: fetch the observable from vm, move listener slot 0
            // onto it, then read its value; a null vm or null observable leaves the default null
            // text.
            if ((dirtyFlags & 0x2400001L) != 0) {
                    ObservableField<String> vmBottomLine2 = null;
                    if (vm != null) {
                        // read vm.bottomLine2
                        vmBottomLine2 = vm.getBottomLine2();
                    }
                    // Re-registering on every run keeps the listener on the vm's current object;
                    // without it a replaced vm or a swapped ObservableField would stop updating
                    // textView6.
                    updateRegistration(0, vmBottomLine2);


                    if (vmBottomLine2 != null) {
                        // read vm.bottomLine2.get()
                        vmBottomLine2Get = vmBottomLine2.get();
                    }
            }
            // Slot 1, vm.time, feeds tvTime's text the same way.
            if ((dirtyFlags & 0x2400002L) != 0) {
                    ObservableField<String> vmTime = null;
                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
                    updateRegistration(1, vmTime);


                    if (vmTime != null) {
                        // read vm.time.get()
                        vmTimeGet = vmTime.get();
                    }
            }
            // Slot 2: true makes textView4 VISIBLE, false or missing makes it GONE.
            if ((dirtyFlags & 0x2400004L) != 0) {
                    ObservableBoolean vmBottomMsgShow = null;
                    boolean vmBottomMsgShowGet = false;
                    if (vm != null) {
                        // read vm.bottomMsgShow
                        vmBottomMsgShow = vm.getBottomMsgShow();
                    }
                    updateRegistration(2, vmBottomMsgShow);


                    if (vmBottomMsgShow != null) {
                        // read vm.bottomMsgShow.get()
                        vmBottomMsgShowGet = vmBottomMsgShow.get();
                    }
                // Records which branch was taken as a bit above 0x2000000 in the local copy only;
                // these bits never reach mDirtyFlags.
                if((dirtyFlags & 0x2400004L) != 0) {
                    if(vmBottomMsgShowGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }


                    // read vm.bottomMsgShow.get() ? View.VISIBLE : View.GONE
                    vmBottomMsgShowViewVISIBLEViewGONE = ((vmBottomMsgShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 3: visibility shared by imageView8 and textView10.
            if ((dirtyFlags & 0x2400008L) != 0) {
                    ObservableBoolean vmGotoShowCenter = null;
                    boolean vmGotoShowCenterGet = false;
                    if (vm != null) {
                        // read vm.gotoShowCenter
                        vmGotoShowCenter = vm.getGotoShowCenter();
                    }
                    updateRegistration(3, vmGotoShowCenter);


                    if (vmGotoShowCenter != null) {
                        // read vm.gotoShowCenter.get()
                        vmGotoShowCenterGet = vmGotoShowCenter.get();
                    }
                if((dirtyFlags & 0x2400008L) != 0) {
                    if(vmGotoShowCenterGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read vm.gotoShowCenter.get() ? View.VISIBLE : View.GONE
                    vmGotoShowCenterViewVISIBLEViewGONE = ((vmGotoShowCenterGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 4: visibility of the mboundView4 container that holds the top message and its
            // close view.
            if ((dirtyFlags & 0x2400010L) != 0) {
                    ObservableBoolean vmShowTop = null;
                    boolean vmShowTopGet = false;
                    if (vm != null) {
                        // read vm.showTop
                        vmShowTop = vm.getShowTop();
                    }
                    updateRegistration(4, vmShowTop);


                    if (vmShowTop != null) {
                        // read vm.showTop.get()
                        vmShowTopGet = vmShowTop.get();
                    }
                if((dirtyFlags & 0x2400010L) != 0) {
                    if(vmShowTopGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read vm.showTop.get() ? View.VISIBLE : View.GONE
                    vmShowTopViewVISIBLEViewGONE = ((vmShowTopGet) ? (View.VISIBLE) : (View.GONE));
            }
            // vmGotoStatusCenter and its value are declared outside this section because the
            // second pass may have to fetch them when this section did not run.
            if ((dirtyFlags & 0x2400020L) != 0) {

                    if (vm != null) {
                        // read vm.gotoStatusCenter
                        vmGotoStatusCenter = vm.getGotoStatusCenter();
                    }
                    updateRegistration(5, vmGotoStatusCenter);


                    if (vmGotoStatusCenter != null) {
                        // read vm.gotoStatusCenter.get()
                        vmGotoStatusCenterGet = vmGotoStatusCenter.get();
                    }
                // gotoStatusCenter true gives ic_map_stop, the map_stop string, red text and alpha
                // 0.5 for imageView6 and textView9; false gives ic_cross_map, map_goto_center,
                // color_dcdcdc and alpha 1.0.
                if((dirtyFlags & 0x2400020L) != 0) {
                    if(vmGotoStatusCenterGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }


                    // read vm.gotoStatusCenter.get() ? @drawable/ic_map_stop : @drawable/ic_cross_map
                    vmGotoStatusCenterImageView8Drawable = AppCompatResources.getDrawable(imageView8.getContext(), ((vmGotoStatusCenterGet) ? (R.drawable.ic_map_stop) : (R.drawable.ic_cross_map)));
                    // read vm.gotoStatusCenter.get() ? @string/map_stop : @string/map_goto_center
                    vmGotoStatusCenterTextView10String = textView10.getResources().getString(((vmGotoStatusCenterGet) ? (R.string.map_stop) : (R.string.map_goto_center)));
                    // read vm.gotoStatusCenter.get() ? 0.5f : 1.0f
                    vmGotoStatusCenterFloat05Float10 = ((vmGotoStatusCenterGet) ? (0.5f) : (1.0f));
                    // read vm.gotoStatusCenter.get() ? @color/color_15_function_red : @color/color_dcdcdc
                    vmGotoStatusCenterTextView10Color = getColorFromResource(textView10, ((vmGotoStatusCenterGet) ? (R.color.color_15_function_red) : (R.color.color_dcdcdc)));
            }
            // Slot 6, vm.bottomLine3, feeds textView7's text.
            if ((dirtyFlags & 0x2400040L) != 0) {
                    ObservableField<String> vmBottomLine3 = null;
                    if (vm != null) {
                        // read vm.bottomLine3
                        vmBottomLine3 = vm.getBottomLine3();
                    }
                    updateRegistration(6, vmBottomLine3);


                    if (vmBottomLine3 != null) {
                        // read vm.bottomLine3.get()
                        vmBottomLine3Get = vmBottomLine3.get();
                    }
            }
            // 0x2504680 is statusMont, touchLazyState, skyAnimationFinish, statusCamera and
            // lockStar plus the vm and full bits; all five feed vm.showObjectPanel, so a change in
            // any one fetches and re-registers all five.
            if ((dirtyFlags & 0x2504680L) != 0) {
                    ObservableBoolean vmStatusMont = null;
                    ObservableBoolean vmTouchLazyState = null;
                    ObservableBoolean vmSkyAnimationFinish = null;
                    ObservableBoolean vmStatusCamera = null;
                    ObservableBoolean vmLockStar = null;
                    boolean vmTouchLazyStateGet = false;
                    boolean vmSkyAnimationFinishGet = false;
                    boolean vmStatusCameraGet = false;
                    boolean vmShowObjectPanel = false;
                    if (vm != null) {
                        // read vm.statusMont
                        vmStatusMont = vm.getStatusMont();
                        // read vm.touchLazyState
                        vmTouchLazyState = vm.getTouchLazyState();
                        // read vm.skyAnimationFinish
                        vmSkyAnimationFinish = vm.getSkyAnimationFinish();
                        // read vm.statusCamera
                        vmStatusCamera = vm.getStatusCamera();
                        // read vm.lockStar
                        vmLockStar = vm.getLockStar();
                    }
                    // Slots 7, 9, 10, 14 and 20 are registered together here, yet each keeps its
                    // own dirty bit in onFieldChange.
                    updateRegistration(7, vmStatusMont);
                    updateRegistration(9, vmTouchLazyState);
                    updateRegistration(10, vmSkyAnimationFinish);
                    updateRegistration(14, vmStatusCamera);
                    updateRegistration(20, vmLockStar);


                    if (vmStatusMont != null) {
                        // read vm.statusMont.get()
                        vmStatusMontGet = vmStatusMont.get();
                    }
                // 0x2500080 is the subset (statusMont, lockStar) that also drives the combined
                // visibility computed after this pass.
                if((dirtyFlags & 0x2500080L) != 0) {
                    if(vmStatusMontGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                    if (vmTouchLazyState != null) {
                        // read vm.touchLazyState.get()
                        vmTouchLazyStateGet = vmTouchLazyState.get();
                    }
                    if (vmSkyAnimationFinish != null) {
                        // read vm.skyAnimationFinish.get()
                        vmSkyAnimationFinishGet = vmSkyAnimationFinish.get();
                    }
                    if (vmStatusCamera != null) {
                        // read vm.statusCamera.get()
                        vmStatusCameraGet = vmStatusCamera.get();
                    }
                    if (vmLockStar != null) {
                        // read vm.lockStar.get()
                        vmLockStarGet = vmLockStar.get();
                    }
                // imageView7 and textView11 visibility depends on statusMont alone, so it is
                // recomputed only for bit 0x80, the vm or the full bit, not when e.g. only
                // touchLazyState changed.
                if ((dirtyFlags & 0x2400080L) != 0) {

                        // read vm.statusMont.get() ? View.VISIBLE : View.GONE
                        vmStatusMontViewVISIBLEViewGONE = ((vmStatusMontGet) ? (View.VISIBLE) : (View.GONE));
                }
                    // The panel flag comes from the view model's own method, given values already
                    // read above in the order touchLazyState, skyAnimationFinish, lockStar,
                    // statusMont, statusCamera; with no vm it stays false and constraintLayout
                    // becomes GONE.
                    if (vm != null) {
                        // read vm.showObjectPanel(vm.touchLazyState.get(), vm.skyAnimationFinish.get(), vm.lockStar.get(), vm.statusMont.get(), vm.statusCamera.get())
                        vmShowObjectPanel = vm.showObjectPanel(vmTouchLazyStateGet, vmSkyAnimationFinishGet, vmLockStarGet, vmStatusMontGet, vmStatusCameraGet);
                    }
                if((dirtyFlags & 0x2504680L) != 0) {
                    if(vmShowObjectPanel) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }


                    // read vm.showObjectPanel(...) ? View.VISIBLE : View.GONE
                    vmShowObjectPanelViewVISIBLEViewGONE = ((vmShowObjectPanel) ? (View.VISIBLE) : (View.GONE));
            }
            // No derived value here: the raw mapEnable boolean goes straight to
            // BindUtilsKt.map_used on glView.
            if ((dirtyFlags & 0x2400100L) != 0) {
                    ObservableBoolean vmMapEnable = null;
                    if (vm != null) {
                        // read vm.mapEnable
                        vmMapEnable = vm.getMapEnable();
                    }
                    updateRegistration(8, vmMapEnable);


                    if (vmMapEnable != null) {
                        // read vm.mapEnable.get()
                        vmMapEnableGet = vmMapEnable.get();
                    }
            }
            // Slot 11: midleShow true shows the imageView5 and textView8 pair, false hides both.
            if ((dirtyFlags & 0x2400800L) != 0) {
                    ObservableBoolean vmMidleShow = null;
                    boolean vmMidleShowGet = false;
                    if (vm != null) {
                        // read vm.midleShow
                        vmMidleShow = vm.getMidleShow();
                    }
                    updateRegistration(11, vmMidleShow);


                    if (vmMidleShow != null) {
                        // read vm.midleShow.get()
                        vmMidleShowGet = vmMidleShow.get();
                    }


                    // read vm.midleShow.get() ? View.VISIBLE : View.GONE
                    vmMidleShowViewVISIBLEViewGONE = ((vmMidleShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // gotoStatus is fetched whenever it, statusGyro or gotoStatusCenter changed (0x1000,
            // 0x2000, 0x20), because it is the first operand of both alpha expressions computed
            // after this pass.
            if ((dirtyFlags & 0x2403020L) != 0) {
                    ObservableBoolean vmGotoStatus = null;
                    if (vm != null) {
                        // read vm.gotoStatus
                        vmGotoStatus = vm.getGotoStatus();
                    }
                    updateRegistration(12, vmGotoStatus);


                    if (vmGotoStatus != null) {
                        // read vm.gotoStatus.get()
                        vmGotoStatusGet = vmGotoStatus.get();
                    }
                // Bit 0x40000000 marks that gotoStatus is false for the
                // gotoStatus-or-gotoStatusCenter alpha; the second pass checks it to fetch
                // gotoStatusCenter.
                if((dirtyFlags & 0x2401020L) != 0) {
                    if(vmGotoStatusGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Likewise bit 0x10000000000 marks that gotoStatus is false for the
                // gotoStatus-or-statusGyro alpha and makes the second pass fetch statusGyro.
                if((dirtyFlags & 0x2403000L) != 0) {
                    if(vmGotoStatusGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x2401000L) != 0) {
                    if(vmGotoStatusGet) {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // imageView6's drawable and textView9's text and color depend on gotoStatus alone:
                // true gives ic_map_stop, map_stop and red, false gives ic_map_goto, map_goto and
                // color_dcdcdc.
                if ((dirtyFlags & 0x2401000L) != 0) {

                        // read vm.gotoStatus.get() ? @string/map_stop : @string/map_goto
                        vmGotoStatusTextView9String = textView9.getResources().getString(((vmGotoStatusGet) ? (R.string.map_stop) : (R.string.map_goto)));
                        // read vm.gotoStatus.get() ? @drawable/ic_map_stop : @drawable/ic_map_goto
                        vmGotoStatusImageView6Drawable = ((vmGotoStatusGet) ? (AppCompatResources.getDrawable(imageView6.getContext(), R.drawable.ic_map_stop)) : (AppCompatResources.getDrawable(imageView6.getContext(), R.drawable.ic_map_goto)));
                        // read vm.gotoStatus.get() ? @color/color_15_function_red : @color/color_dcdcdc
                        vmGotoStatusTextView9Color = getColorFromResource(textView9, ((vmGotoStatusGet) ? (R.color.color_15_function_red) : (R.color.color_dcdcdc)));
                }
            }
            // vmStatusGyro is declared outside this section for the same reason as
            // vmGotoStatusCenter: the second pass may fill it.
            if ((dirtyFlags & 0x2402000L) != 0) {

                    if (vm != null) {
                        // read vm.statusGyro
                        vmStatusGyro = vm.getStatusGyro();
                    }
                    updateRegistration(13, vmStatusGyro);


                    if (vmStatusGyro != null) {
                        // read vm.statusGyro.get()
                        vmStatusGyroGet = vmStatusGyro.get();
                    }
                // The icon follows the flag: true shows ic_north_map on ivNorthMap, false shows
                // ic_north_map_un.
                if((dirtyFlags & 0x2402000L) != 0) {
                    if(vmStatusGyroGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }


                    // read vm.statusGyro.get() ? @drawable/ic_north_map : @drawable/ic_north_map_un
                    vmStatusGyroIvNorthMapDrawable = ((vmStatusGyroGet) ? (AppCompatResources.getDrawable(ivNorthMap.getContext(), R.drawable.ic_north_map)) : (AppCompatResources.getDrawable(ivNorthMap.getContext(), R.drawable.ic_north_map_un)));
            }
            // Slot 15, vm.bottomMsg, feeds textView4's text; its visibility comes separately from
            // slot 2.
            if ((dirtyFlags & 0x2408000L) != 0) {
                    ObservableField<String> vmBottomMsg = null;
                    if (vm != null) {
                        // read vm.bottomMsg
                        vmBottomMsg = vm.getBottomMsg();
                    }
                    updateRegistration(15, vmBottomMsg);


                    if (vmBottomMsg != null) {
                        // read vm.bottomMsg.get()
                        vmBottomMsgGet = vmBottomMsg.get();
                    }
            }
            // Slot 16: topMsgClose true shows mboundView6, false makes it GONE.
            if ((dirtyFlags & 0x2410000L) != 0) {
                    ObservableBoolean vmTopMsgClose = null;
                    boolean vmTopMsgCloseGet = false;
                    if (vm != null) {
                        // read vm.topMsgClose
                        vmTopMsgClose = vm.getTopMsgClose();
                    }
                    updateRegistration(16, vmTopMsgClose);


                    if (vmTopMsgClose != null) {
                        // read vm.topMsgClose.get()
                        vmTopMsgCloseGet = vmTopMsgClose.get();
                    }
                if((dirtyFlags & 0x2410000L) != 0) {
                    if(vmTopMsgCloseGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read vm.topMsgClose.get() ? View.VISIBLE : View.GONE
                    vmTopMsgCloseViewVISIBLEViewGONE = ((vmTopMsgCloseGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 17, vm.bottomLine1, feeds textView5's text.
            if ((dirtyFlags & 0x2420000L) != 0) {
                    ObservableField<String> vmBottomLine1 = null;
                    if (vm != null) {
                        // read vm.bottomLine1
                        vmBottomLine1 = vm.getBottomLine1();
                    }
                    updateRegistration(17, vmBottomLine1);


                    if (vmBottomLine1 != null) {
                        // read vm.bottomLine1.get()
                        vmBottomLine1Get = vmBottomLine1.get();
                    }
            }
            // Slot 18: landscapesShow picks ic_landscapes when true and ic_landscapes_un when
            // false for ivLandscapes.
            if ((dirtyFlags & 0x2440000L) != 0) {
                    ObservableBoolean vmLandscapesShow = null;
                    boolean vmLandscapesShowGet = false;
                    if (vm != null) {
                        // read vm.landscapesShow
                        vmLandscapesShow = vm.getLandscapesShow();
                    }
                    updateRegistration(18, vmLandscapesShow);


                    if (vmLandscapesShow != null) {
                        // read vm.landscapesShow.get()
                        vmLandscapesShowGet = vmLandscapesShow.get();
                    }


                    // read vm.landscapesShow.get() ? @drawable/ic_landscapes : @drawable/ic_landscapes_un
                    vmLandscapesShowIvLandscapesDrawable = ((vmLandscapesShowGet) ? (AppCompatResources.getDrawable(ivLandscapes.getContext(), R.drawable.ic_landscapes)) : (AppCompatResources.getDrawable(ivLandscapes.getContext(), R.drawable.ic_landscapes_un)));
            }
            // Slot 19, vm.topMsg, feeds mboundView5's text inside mboundView4.
            if ((dirtyFlags & 0x2480000L) != 0) {
                    ObservableField<String> vmTopMsg = null;
                    if (vm != null) {
                        // read vm.topMsg
                        vmTopMsg = vm.getTopMsg();
                    }
                    updateRegistration(19, vmTopMsg);


                    if (vmTopMsg != null) {
                        // read vm.topMsg.get()
                        vmTopMsgGet = vmTopMsg.get();
                    }
            }
            // Slot 21: equatorialGridShow picks ic_equatorial_grid or ic_equatorial_grid_un for
            // ivEquatorialGrid.
            if ((dirtyFlags & 0x2600000L) != 0) {
                    ObservableBoolean vmEquatorialGridShow = null;
                    boolean vmEquatorialGridShowGet = false;
                    if (vm != null) {
                        // read vm.equatorialGridShow
                        vmEquatorialGridShow = vm.getEquatorialGridShow();
                    }
                    updateRegistration(21, vmEquatorialGridShow);


                    if (vmEquatorialGridShow != null) {
                        // read vm.equatorialGridShow.get()
                        vmEquatorialGridShowGet = vmEquatorialGridShow.get();
                    }
                if((dirtyFlags & 0x2600000L) != 0) {
                    if(vmEquatorialGridShowGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read vm.equatorialGridShow.get() ? @drawable/ic_equatorial_grid : @drawable/ic_equatorial_grid_un
                    vmEquatorialGridShowIvEquatorialGridDrawable = ((vmEquatorialGridShowGet) ? (AppCompatResources.getDrawable(ivEquatorialGrid.getContext(), R.drawable.ic_equatorial_grid)) : (AppCompatResources.getDrawable(ivEquatorialGrid.getContext(), R.drawable.ic_equatorial_grid_un)));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40000000L) != 0) {

                // Example: only gotoStatus changed to false (bit 0x1000). The gotoStatusCenter
                // section did not run, so its value is still the default false; this fetch
                // supplies the real one for the OR below. When that section did run, the same
                // slot-5 registration is simply repeated.
                if (vm != null) {
                    // read vm.gotoStatusCenter
                    vmGotoStatusCenter = vm.getGotoStatusCenter();
                }
                updateRegistration(5, vmGotoStatusCenter);


                if (vmGotoStatusCenter != null) {
                    // read vm.gotoStatusCenter.get()
                    vmGotoStatusCenterGet = vmGotoStatusCenter.get();
                }
            if ((dirtyFlags & 0x2400020L) != 0) {

                    if(vmGotoStatusCenterGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
            }
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {

                // Same for statusGyro: if only gotoStatus changed to false, without this fetch
                // imageView8 and textView10 would get their alpha from a default false statusGyro
                // instead of its real value.
                if (vm != null) {
                    // read vm.statusGyro
                    vmStatusGyro = vm.getStatusGyro();
                }
                updateRegistration(13, vmStatusGyro);


                if (vmStatusGyro != null) {
                    // read vm.statusGyro.get()
                    vmStatusGyroGet = vmStatusGyro.get();
                }
            if ((dirtyFlags & 0x2402000L) != 0) {

                    if(vmStatusGyroGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2500080L) != 0) {

                // read vm.statusMont.get() ? vm.lockStar.get() : false
                vmStatusMontVmLockStarGetBooleanFalse = ((vmStatusMontGet) ? (vmLockStarGet) : (false));
            // statusMont ? lockStar : false is statusMont AND lockStar: both true shows imageView6
            // and textView9, any other combination makes them GONE.
            if((dirtyFlags & 0x2500080L) != 0) {
                if(vmStatusMontVmLockStarGetBooleanFalse) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }


                // read (vm.statusMont.get() ? vm.lockStar.get() : false) ? View.VISIBLE : View.GONE
                vmStatusMontVmLockStarViewVISIBLEViewGONE = ((vmStatusMontVmLockStarGetBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2401020L) != 0) {

                // read vm.gotoStatus.get() ? true : vm.gotoStatusCenter.get()
                vmGotoStatusBooleanTrueVmGotoStatusCenter = ((vmGotoStatusGet) ? (true) : (vmGotoStatusCenterGet));
            // gotoStatus ? true : gotoStatusCenter is an OR: gotoStatus false with
            // gotoStatusCenter true gives 0.5, both false give 1.0, for imageView5, imageView7,
            // textView11 and textView8.
            if((dirtyFlags & 0x2401020L) != 0) {
                if(vmGotoStatusBooleanTrueVmGotoStatusCenter) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read (vm.gotoStatus.get() ? true : vm.gotoStatusCenter.get()) ? 0.5f : 1.0f
                vmGotoStatusVmGotoStatusCenterFloat05Float10 = ((vmGotoStatusBooleanTrueVmGotoStatusCenter) ? (0.5f) : (1.0f));
        }
        if ((dirtyFlags & 0x2403000L) != 0) {

                // read vm.gotoStatus.get() ? true : vm.statusGyro.get()
                vmGotoStatusBooleanTrueVmStatusGyro = ((vmGotoStatusGet) ? (true) : (vmStatusGyroGet));
            // The same OR with statusGyro sets alpha for imageView8 and textView10: gotoStatus
            // false with statusGyro true gives 0.5, both false give 1.0.
            if((dirtyFlags & 0x2403000L) != 0) {
                if(vmGotoStatusBooleanTrueVmStatusGyro) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read (vm.gotoStatus.get() ? true : vm.statusGyro.get()) ? 0.5f : 1.0f
                vmGotoStatusVmStatusGyroFloat05Float10 = ((vmGotoStatusBooleanTrueVmStatusGyro) ? (0.5f) : (1.0f));
        }
        // batch finished

        if ((dirtyFlags & 0x2000000L) != 0) {

            // Only on a full invalidation: the nine listeners never change, so they are attached
            // once; mCallback4 on the panel calls vm.empty when clicked.
            this.constraintLayout.setOnClickListener(mCallback4);
            this.imageView5.setOnClickListener(mCallback5);
            this.imageView6.setOnClickListener(mCallback8);
            this.imageView7.setOnClickListener(mCallback7);
            this.imageView8.setOnClickListener(mCallback9);
            this.ivBack.setOnClickListener(mCallback1);
            this.ivSearch.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback2);
            this.textView8.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x2504680L) != 0) {

            // The object panel shows only when vm.showObjectPanel returned true for the five
            // current inputs.
            this.constraintLayout.setVisibility(vmShowObjectPanelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2402000L) != 0) {

            // glView receives the raw gyro flag through BindUtilsKt.map_skyo in the same step that
            // swaps the north icon.
            BindUtilsKt.map_skyo(this.glView, vmStatusGyroGet);
            ImageViewBindingAdapter.setImageDrawable(this.ivNorthMap, vmStatusGyroIvNorthMapDrawable);
        }
        if ((dirtyFlags & 0x2400100L) != 0) {

            // Runs only when mapEnable, the vm or everything changed.
            BindUtilsKt.map_used(this.glView, vmMapEnableGet);
        }
        if ((dirtyFlags & 0x2401020L) != 0) {

            // View.setAlpha exists only from API 11, so on older platforms these views keep their
            // default alpha.
            if(getBuildSdkInt() >= 11) {
                this.imageView5.setAlpha(vmGotoStatusVmGotoStatusCenterFloat05Float10);
                this.imageView7.setAlpha(vmGotoStatusVmGotoStatusCenterFloat05Float10);
                this.textView11.setAlpha(vmGotoStatusVmGotoStatusCenterFloat05Float10);
                this.textView8.setAlpha(vmGotoStatusVmGotoStatusCenterFloat05Float10);
            }
        }
        if ((dirtyFlags & 0x2400800L) != 0) {

            // imageView5 and textView8 form one pair: shown together by midleShow and both calling
            // ac.gotoCenter with GOTO_TARGET when clicked.
            this.imageView5.setVisibility(vmMidleShowViewVISIBLEViewGONE);
            this.textView8.setVisibility(vmMidleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2400020L) != 0) {

            if(getBuildSdkInt() >= 11) {
                // Dims imageView6 and textView9 to 0.5 while gotoStatusCenter is true;
                // imageView8's drawable and textView10's text and color follow the same flag
                // below.
                this.imageView6.setAlpha(vmGotoStatusCenterFloat05Float10);
                this.textView9.setAlpha(vmGotoStatusCenterFloat05Float10);
            }
            ImageViewBindingAdapter.setImageDrawable(this.imageView8, vmGotoStatusCenterImageView8Drawable);
            TextViewBindingAdapter.setText(this.textView10, vmGotoStatusCenterTextView10String);
            this.textView10.setTextColor(vmGotoStatusCenterTextView10Color);
        }
        if ((dirtyFlags & 0x2401000L) != 0) {

            // Writes the gotoStatus-only values chosen in the gotoStatus section.
            ImageViewBindingAdapter.setImageDrawable(this.imageView6, vmGotoStatusImageView6Drawable);
            TextViewBindingAdapter.setText(this.textView9, vmGotoStatusTextView9String);
            this.textView9.setTextColor(vmGotoStatusTextView9Color);
        }
        if ((dirtyFlags & 0x2500080L) != 0) {

            // The imageView6 and textView9 pair needs both statusMont and lockStar to be visible,
            // while imageView7 and textView11 below need statusMont alone.
            this.imageView6.setVisibility(vmStatusMontVmLockStarViewVISIBLEViewGONE);
            this.textView9.setVisibility(vmStatusMontVmLockStarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2400080L) != 0) {

            this.imageView7.setVisibility(vmStatusMontViewVISIBLEViewGONE);
            this.textView11.setVisibility(vmStatusMontViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2403000L) != 0) {

            if(getBuildSdkInt() >= 11) {
                // imageView8 and textView10 take their alpha from gotoStatus or statusGyro, in a
                // separate step from their drawable, text and visibility.
                this.imageView8.setAlpha(vmGotoStatusVmStatusGyroFloat05Float10);
                this.textView10.setAlpha(vmGotoStatusVmStatusGyroFloat05Float10);
            }
        }
        if ((dirtyFlags & 0x2400008L) != 0) {

            // Visibility of the imageView8 and textView10 pair follows gotoShowCenter alone.
            this.imageView8.setVisibility(vmGotoShowCenterViewVISIBLEViewGONE);
            this.textView10.setVisibility(vmGotoShowCenterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2800000L) != 0) {

            // The presenter object itself is the click listener for these three icons, so
            // Presenter must be a View.OnClickListener; a null presenter removes their click
            // handling.
            this.ivEquatorialGrid.setOnClickListener(presenter);
            this.ivLandscapes.setOnClickListener(presenter);
            this.ivNorthMap.setOnClickListener(presenter);
        }
        if ((dirtyFlags & 0x2600000L) != 0) {

            // Icon chosen from equatorialGridShow in the first pass.
            ImageViewBindingAdapter.setImageDrawable(this.ivEquatorialGrid, vmEquatorialGridShowIvEquatorialGridDrawable);
        }
        if ((dirtyFlags & 0x2440000L) != 0) {

            // Icon chosen from landscapesShow in the first pass.
            ImageViewBindingAdapter.setImageDrawable(this.ivLandscapes, vmLandscapesShowIvLandscapesDrawable);
        }
        if ((dirtyFlags & 0x2400010L) != 0) {

            // Shows or hides the whole top message container.
            this.mboundView4.setVisibility(vmShowTopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2480000L) != 0) {

            // A null topMsg, or no vm, passes null text.
            TextViewBindingAdapter.setText(this.mboundView5, vmTopMsgGet);
        }
        if ((dirtyFlags & 0x2410000L) != 0) {

            // mboundView6 is also the view wired to mCallback2, which calls vm.closeTop.
            this.mboundView6.setVisibility(vmTopMsgCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2408000L) != 0) {

            // Text and visibility of textView4 come from separate observables and are written
            // independently.
            TextViewBindingAdapter.setText(this.textView4, vmBottomMsgGet);
        }
        if ((dirtyFlags & 0x2400004L) != 0) {

            // Written only when bottomMsgShow, the vm or everything changed.
            this.textView4.setVisibility(vmBottomMsgShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2420000L) != 0) {

            // The three bottom lines map one-to-one: bottomLine1 to textView5, bottomLine2 to
            // textView6, bottomLine3 to textView7.
            TextViewBindingAdapter.setText(this.textView5, vmBottomLine1Get);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {

            // Written only when bottomLine2, the vm or everything changed.
            TextViewBindingAdapter.setText(this.textView6, vmBottomLine2Get);
        }
        if ((dirtyFlags & 0x2400040L) != 0) {

            // Written only when bottomLine3, the vm or everything changed.
            TextViewBindingAdapter.setText(this.textView7, vmBottomLine3Get);
        }
        if ((dirtyFlags & 0x2400002L) != 0) {

            // Written only when time, the vm or everything changed.
            TextViewBindingAdapter.setText(this.tvTime, vmTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor: 1 ivBack, 2 mboundView6, 3
        // ivSearch, 4 constraintLayout, 5 imageView5, 6 textView8, 7 imageView7, 8 imageView6, 9
        // imageView8; the clicked view itself is not used.
        switch(sourceId) {
            case 1: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                // mAc is read at click time, so a later setAc takes effect without any rebind;
                // with no activity set, the click does nothing.
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.finish();
                }
                break;
            }
            case 2: {
                // ViewModel
                com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // Reads mVm at click time as well; with no view model, the close click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // mboundView6, the close view of the top message, calls closeTop on the
                    // current view model.
                    vm.closeTop();
                }
                break;
            }
            case 3: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // ivSearch forwards to the activity's search with no arguments.
                    ac.search();
                }
                break;
            }
            case 4: {
                // ViewModel
                com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Clicking the object panel itself calls vm.empty.
                    vm.empty();
                }
                break;
            }
            case 5: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac.getGOTO_TARGET()
                int acGOTO_TARGET = 0;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // The constant is read from the activity just before the call, so imageView5
                    // here and textView8 in case 6 trigger the same gotoCenter with GOTO_TARGET.
                    acGOTO_TARGET = ac.getGOTO_TARGET();

                    ac.gotoCenter(acGOTO_TARGET);
                }
                break;
            }
            case 6: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac.getGOTO_TARGET()
                int acGOTO_TARGET = 0;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // Identical to case 5, so either view of the pair does the same thing.
                    acGOTO_TARGET = ac.getGOTO_TARGET();

                    ac.gotoCenter(acGOTO_TARGET);
                }
                break;
            }
            case 7: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac.getALIGN_MOUNT()
                int acALIGN_MOUNT = 0;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // imageView7 calls checkBeforeGoTo with the activity's ALIGN_MOUNT constant.
                    acALIGN_MOUNT = ac.getALIGN_MOUNT();

                    ac.checkBeforeGoTo(acALIGN_MOUNT);
                }
                break;
            }
            case 8: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac.getGOTO_TARGET()
                int acGOTO_TARGET = 0;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // imageView6 and imageView8 both call stopGotoAction and differ only in the
                    // constant: GOTO_TARGET here, GOTO_CROOSS in case 9.
                    acGOTO_TARGET = ac.getGOTO_TARGET();

                    ac.stopGotoAction(acGOTO_TARGET);
                }
                break;
            }
            case 9: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac.getGOTO_CROOSS()
                int acGOTO_CROOSS = 0;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    // imageView8, whose icon shows ic_map_stop while gotoStatusCenter is true,
                    // passes GOTO_CROOSS to stopGotoAction.
                    acGOTO_CROOSS = ac.getGOTO_CROOSS();

                    ac.stopGotoAction(acGOTO_CROOSS);
                }
                break;
            }
        }
    }
}
