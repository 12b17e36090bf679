/*
 * Keeps a header layout's views in step with a TodayHighlightNewVM and sends their clicks to that
 * view model or to a TodayHighlightNewFragment. Setting vm or ac, or a change in any of the
 * fourteen observable fields the view model exposes, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes those bits and re-reads only the fields whose bits are set.
 * It then derives texts, drawables and visibilities and writes them to the views. Every click
 * listener shares one callback, which switches on a source id to pick the view-model or fragment
 * method to call. The vm and ac references are read at bind time and at click time, so either may
 * be set in any order and either may be null.
 */
package com.ixvivio.community.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valsanor.basemode.utils.StringUtils;
import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.vm.TodayHighlightNewVM;

/**
 * Takes its views by index from the array that mapBindings fills. It also serves as the Listener
 * behind every click listener it creates, so every tap ends in _internalCallbackOnClick.
 */
public class WorkDetailNewHeaderBindingImpl extends WorkDetailNewHeaderBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included in this one, so nothing is passed to mapBindings for included
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding tag. Slots 23
     * to 25 hold the view_transition, tv_type and rec_devices views, which are handed to the
     * superclass but never bound to data here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_transition, 23);
        sViewsWithIds.put(R.id.tv_type, 24);
        sViewsWithIds.put(R.id.rec_devices, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView starLocationText;
    @NonNull
    private final android.widget.TextView likedText;
    @NonNull
    private final android.widget.LinearLayout approvedLayout;
    @NonNull
    private final android.widget.ImageView arrowImage;
    /**
     * There is one listener per clickable view, and each forwards to _internalCallbackOnClick with
     * the fixed id given in the constructor. They are attached to views only during a full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener likeAvatar6ClickListener;
    @NonNull
    private final android.view.View.OnClickListener likeAvatar2ClickListener;
    @NonNull
    private final android.view.View.OnClickListener likeAvatar3ClickListener;
    @NonNull
    private final android.view.View.OnClickListener likeAvatar1ClickListener;
    @NonNull
    private final android.view.View.OnClickListener likeAvatar4ClickListener;
    @NonNull
    private final android.view.View.OnClickListener likeAvatar5ClickListener;
    @NonNull
    private final android.view.View.OnClickListener photoTypeClickListener;
    @NonNull
    private final android.view.View.OnClickListener locationClickListener;
    @NonNull
    private final android.view.View.OnClickListener moreClickListener;
    @NonNull
    private final android.view.View.OnClickListener tv6ClickListener;
    @NonNull
    private final android.view.View.OnClickListener arrowClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point: mapBindings walks root and fills a 26-slot array with the root
     * LinearLayout in slot 0, and the private constructor then takes its views from that array.
     * Because mDirtyFlags starts with every bit set, hasPendingBindings is true even before
     * invalidateAll runs.
     */
    public WorkDetailNewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Gives the superclass the views it declares, casting each slot to the type the layout puts
     * there. A slot that holds a view of another type would throw ClassCastException here.
     */
    private WorkDetailNewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots this binding can register. It matches local field
        // ids 0 to 13, which updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (com.ixvivio.community.view.EllipsizingTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.ixvivio.community.view.mention.text.MentionTextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[23]
            );
        // Clearing each bound view's tag removes the layout marker that mapBindings used to locate
        // it.
        this.guanceLin.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.iv6.setTag(null);
        this.layoutLikes.setTag(null);
        // These five views exist only in this class and not in the superclass, so they are read
        // from their own slots here, starting with the root in slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.starLocationText = (android.widget.TextView) bindings[10];
        this.starLocationText.setTag(null);
        this.likedText = (android.widget.TextView) bindings[20];
        this.likedText.setTag(null);
        this.approvedLayout = (android.widget.LinearLayout) bindings[22];
        this.approvedLayout.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[5];
        this.arrowImage.setTag(null);
        this.tv6.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvContentTakePhotoDate.setTag(null);
        this.tvContentTakePhotoLocation.setTag(null);
        this.tvMore.setTag(null);
        this.tvNumOfView.setTag(null);
        this.tvPhotoType.setTag(null);
        this.tvShow.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleTrans.setTag(null);
        // Links root to this binding so that the binding can be found from the view later.
        setRootTag(root);
        // listeners
        likeAvatar3ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        // The second argument to each listener is the sourceId that _internalCallbackOnClick
        // switches on: 1 is tvMore, 2 is arrowImage, 3 is tvPhotoType, 4 is
        // tvContentTakePhotoLocation, 5 to 10 are iv1 to iv6, and 11 is tv6.
        tv6ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 11);
        likeAvatar4ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        likeAvatar1ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        likeAvatar2ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        likeAvatar6ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 10);
        photoTypeClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        locationClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        moreClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        likeAvatar5ClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 9);
        arrowClickListener = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners are built, because the full-rebind bit it sets is what
        // makes executeBindings attach them to the views.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x10000 instead of ORing into them, because that bit is part
     * of every top-level mask in executeBindings. One pass then recomputes and rewrites
     * everything, with vm and ac read fresh from mVm and mAc.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any bit left in mDirtyFlags means a change has not yet been consumed. executeBindings clears
     * the field as it starts, so this returns false between passes unless a new change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id; a wrong object type throws
     * ClassCastException in the cast. Returns false for ids this layout does not declare, so
     * callers can tell the value was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightNewVM) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.nextpage.TodayHighlightNewFragment) variable);
        }
        else {
            // Any other id leaves every field untouched and schedules no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before marking bit 0x4000, so a rebind that starts right away
     * already sees it. The old view model's observables stay registered until executeBindings
     * calls updateRegistration with the new ones, or with null.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears in no mask in executeBindings, so setting ac changes no view. The
     * fragment is read only when the location text is clicked.
     */
    public void setAc(@Nullable com.ixvivio.community.nextpage.TodayHighlightNewFragment Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot number that
     * was passed to updateRegistration, so each case casts to the type registered in that slot.
     * Returning true makes the base class schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers here must stay in step with the first argument of each
            // updateRegistration call in executeBindings, or a change would mark the wrong bit.
            case 0 :
                return onChangeVmStarlocation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmTitleTrans((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTvPhotoType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTvContentTakePhotoDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeVmHasLooklocation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmLikeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmNeedTrans((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmTvLooklocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmLikedUsers((androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType>) object, fieldId);
            case 10 :
                return onChangeVmApproved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmViewCount((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeVmTitleTransStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeVmCommentCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only a BR._all notification sets the field's bit,
     * and any other field id returns false without marking. Slot n sets 1 shifted left by n, so
     * slot 0 sets 0x1 and slot 13 sets 0x2000.
     */
    private boolean onChangeVmStarlocation(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleTrans(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvPhotoType(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvContentTakePhotoDate(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.CharSequence> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasLooklocation(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLikeCount(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedTrans(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvLooklocation(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes arrive here as well. As with the scalar fields, only a BR._all id marks 0x200,
     * and all six avatar URLs are then recomputed together.
     */
    private boolean onChangeVmLikedUsers(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApproved(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewCount(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleTransStatus(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentCount(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a pending update in three stages over a local copy of the flags. The first stage
     * re-reads each dirty observable, re-registers it and computes derived values. While doing so,
     * it ORs branch bits above 0x10000 into the local copy to record which side of each condition
     * was taken. The second stage tests those bits so it evaluates only the operands the chosen
     * branch needs. The last stage writes to a view only when that view's input bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps every block in this pass on the same view model even if setVm
        // runs meanwhile. With a null vm, every observable is null, values fall back to false, 0
        // or null, and each registration is cleared.
        TodayHighlightNewVM vm = mVm;
        ObservableBoolean vmStarlocation = null;
        boolean vmStarlocationGet = false;
        int vmStarlocationViewVISIBLEViewGONE = 0;
        int vmStarlocationViewINVISIBLEViewVISIBLE = 0;
        ObservableField<String> vmTitleTrans = null;
        String vmTitleTransGet = null;
        ObservableField<String> vmTvPhotoType = null;
        String vmTvPhotoTypeGet = null;
        boolean vmTvPhotoTypeEmpty = false;
        int vmTvPhotoTypeEmptyViewINVISIBLEViewVISIBLE = 0;
        ObservableField<String> vmTvContentTakePhotoDate = null;
        String vmTvContentTakePhotoDateGet = null;
        ObservableField<CharSequence> vmTitle = null;
        CharSequence vmTitleGet = null;
        ObservableBoolean vmHasLooklocation = null;
        boolean vmHasLooklocationGet = false;
        int vmHasLooklocationViewVISIBLEViewGONE = 0;
        ObservableInt vmLikeCount = null;
        int vmLikeCountGet = 0;
        boolean vmLikeCountGetInt6 = false;
        boolean vmLikeCountGetInt0 = false;
        String uiUtilsGetNumVmLikeCountGet = null;
        int vmLikeCountGetInt6ViewGONEViewVISIBLE = 0;
        int vmLikeCountGetInt0ViewVISIBLEViewGONE = 0;
        String likedTextResourcesStringComDetailLiked = null;
        ObservableBoolean vmNeedTrans = null;
        boolean vmNeedTransGet = false;
        boolean vmNeedTransNot = false;
        int vmNeedTransViewVISIBLEViewGONE = 0;
        ObservableField<String> vmTvLooklocation = null;
        String vmTvLooklocationGet = null;
        ObservableArrayList<UserType> vmLikedUsers = null;
        String vmGetHeaderUrlVmLikedUsersInt0 = null;
        String vmGetHeaderUrlVmLikedUsersInt1 = null;
        String vmGetHeaderUrlVmLikedUsersInt2 = null;
        String vmGetHeaderUrlVmLikedUsersInt3 = null;
        String vmGetHeaderUrlVmLikedUsersInt4 = null;
        String vmGetHeaderUrlVmLikedUsersInt5 = null;
        ObservableBoolean vmApproved = null;
        boolean vmApprovedGet = false;
        boolean vmApprovedNot = false;
        int vmApprovedViewVISIBLEViewINVISIBLE = 0;
        ObservableInt vmViewCount = null;
        int vmViewCountGet = 0;
        String uiUtilsGetNumVmViewCountGet = null;
        String stringUtilsPlusTvNumOfViewResourcesStringComPostCiliul = null;
        ObservableInt vmTitleTransStatus = null;
        int vmTitleTransStatusGet = 0;
        boolean vmTitleTransStatusInt5 = false;
        boolean vmTitleTransStatusInt2 = false;
        boolean vmTitleTransStatusInt3 = false;
        boolean vmTitleTransStatusInt1 = false;
        int vmTitleTransStatusInt2ViewVISIBLEViewGONE = 0;
        String vmGetTranStrVmTitleTransStatusGet = null;
        Drawable vmTitleTransStatusInt3ArrowRightIcComDownTrans = null;
        Drawable vmTitleTransStatusInt2IcComUpTransDrawable = null;
        boolean vmTitleTransStatusInt5BooleanTrueVmTitleTransStatusInt1 = false;
        boolean arrowImageHidden = false;
        int arrowImageHiddenViewGONEViewVISIBLE = 0;
        ObservableInt vmCommentCount = null;
        int vmCommentCountGet = 0;
        boolean vmCommentCountInt0 = false;
        boolean vmCommentCountIntMinus1 = false;
        boolean vmCommentCountInt1 = false;
        String uiUtilsGetNumVmCommentCountGet = null;
        String stringFormatTvCommentNumResourcesString = null;
        boolean vmCommentCountInt0VmApprovedGetBooleanFalse = false;
        boolean vmCommentCountIntMinus1BooleanTrueVmApprovedNot = false;
        int approvedLayoutVisibility = 0;
        int tvCommentNumVisibility = 0;

        // 0x17fff is the union of the fourteen field bits, the vm bit 0x4000 and the full-rebind
        // bit 0x10000. It leaves out 0x8000 for ac because no value below depends on ac.
        if ((dirtyFlags & 0x17fffL) != 0) {


            // Each block's mask is its own field bit plus 0x4000 and 0x10000, so the field is
            // re-read when it changed, when vm was replaced, or on a full rebind. Here 0x14001 =
            // 0x10000 | 0x4000 | 0x1.
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (vm != null) {
                        // read vm.starlocation
                        vmStarlocation = vm.getStarlocation();
                    }
                    // Registering even a null value drops the listener on whatever was in slot 0
                    // before, so a replaced view model no longer triggers rebinds.
                    updateRegistration(0, vmStarlocation);


                    if (vmStarlocation != null) {
                        // read vm.starlocation.get()
                        vmStarlocationGet = vmStarlocation.get();
                    }
                // Records the branch taken in the local flags only. The value maps to two
                // visibilities: true shows starLocationText and makes tvShow INVISIBLE, while
                // false makes starLocationText GONE and tvShow VISIBLE.
                if((dirtyFlags & 0x14001L) != 0) {
                    if(vmStarlocationGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read vm.starlocation.get() ? View.VISIBLE : View.GONE
                    vmStarlocationViewVISIBLEViewGONE = ((vmStarlocationGet) ? (View.VISIBLE) : (View.GONE));
                    // read vm.starlocation.get() ? View.INVISIBLE : View.VISIBLE
                    vmStarlocationViewINVISIBLEViewVISIBLE = ((vmStarlocationGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The translated title text is only read here; it is written under 0x14002. Its
            // visibility comes from titleTransStatus, not from this field.
            if ((dirtyFlags & 0x14002L) != 0) {


                    if (vm != null) {
                        // read vm.titleTrans
                        vmTitleTrans = vm.getTitleTrans();
                    }
                    updateRegistration(1, vmTitleTrans);


                    if (vmTitleTrans != null) {
                        // read vm.titleTrans.get()
                        vmTitleTransGet = vmTitleTrans.get();
                    }
            }
            // tvPhotoType takes both its text and its visibility from this one read.
            if ((dirtyFlags & 0x14004L) != 0) {


                    if (vm != null) {
                        // read vm.tvPhotoType
                        vmTvPhotoType = vm.getTvPhotoType();
                    }
                    updateRegistration(2, vmTvPhotoType);


                    if (vmTvPhotoType != null) {
                        // read vm.tvPhotoType.get()
                        vmTvPhotoTypeGet = vmTvPhotoType.get();
                    }


                    // read vm.tvPhotoType.get().empty
                    vmTvPhotoTypeEmpty = (vmTvPhotoTypeGet != null ? vmTvPhotoTypeGet.length() : 0) == 0;
                // A null string counts as length 0, just like an empty one. In either case
                // tvPhotoType turns INVISIBLE and keeps its space in the layout instead of
                // collapsing, as GONE would.
                if((dirtyFlags & 0x14004L) != 0) {
                    if(vmTvPhotoTypeEmpty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    // read vm.tvPhotoType.get().empty ? View.INVISIBLE : View.VISIBLE
                    vmTvPhotoTypeEmptyViewINVISIBLEViewVISIBLE = ((vmTvPhotoTypeEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The take-photo date drives only the text of tvContentTakePhotoDate. That view's
            // visibility follows approved instead, so the two inputs are re-read independently.
            if ((dirtyFlags & 0x14008L) != 0) {


                    if (vm != null) {
                        // read vm.tvContentTakePhotoDate
                        vmTvContentTakePhotoDate = vm.getTvContentTakePhotoDate();
                    }
                    updateRegistration(3, vmTvContentTakePhotoDate);


                    if (vmTvContentTakePhotoDate != null) {
                        // read vm.tvContentTakePhotoDate.get()
                        vmTvContentTakePhotoDateGet = vmTvContentTakePhotoDate.get();
                    }
            }
            // title is a CharSequence, so any spans it carries reach tvTitle without being
            // converted to a String by this class.
            if ((dirtyFlags & 0x14010L) != 0) {


                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(4, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // hasLooklocation only decides whether guanceLin is VISIBLE or GONE.
            if ((dirtyFlags & 0x14020L) != 0) {


                    if (vm != null) {
                        // read vm.hasLooklocation
                        vmHasLooklocation = vm.getHasLooklocation();
                    }
                    updateRegistration(5, vmHasLooklocation);


                    if (vmHasLooklocation != null) {
                        // read vm.hasLooklocation.get()
                        vmHasLooklocationGet = vmHasLooklocation.get();
                    }
                if((dirtyFlags & 0x14020L) != 0) {
                    if(vmHasLooklocationGet) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                    // read vm.hasLooklocation.get() ? View.VISIBLE : View.GONE
                    vmHasLooklocationViewVISIBLEViewGONE = ((vmHasLooklocationGet) ? (View.VISIBLE) : (View.GONE));
            }
            // One likeCount read feeds three outputs. layoutLikes is VISIBLE only above 0, tv6 is
            // VISIBLE only above 6, and likedText formats UiUtils.getNum of the count into
            // R.string.com_detail_liked. For 0, both views are GONE; for 4, layoutLikes shows and
            // tv6 is GONE; for 7, both show. A negative count behaves like 0.
            if ((dirtyFlags & 0x14040L) != 0) {


                    if (vm != null) {
                        // read vm.likeCount
                        vmLikeCount = vm.getLikeCount();
                    }
                    updateRegistration(6, vmLikeCount);


                    if (vmLikeCount != null) {
                        // read vm.likeCount.get()
                        vmLikeCountGet = vmLikeCount.get();
                    }


                    // read vm.likeCount.get() <= 6
                    vmLikeCountGetInt6 = ((vmLikeCountGet) <= (6));
                    // read vm.likeCount.get() > 0
                    vmLikeCountGetInt0 = ((vmLikeCountGet) > (0));
                    // read UiUtils.getNum(vm.likeCount.get())
                    uiUtilsGetNumVmLikeCountGet = UiUtils.INSTANCE.getNum(vmLikeCountGet);
                if((dirtyFlags & 0x14040L) != 0) {
                    if(vmLikeCountGetInt6) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x14040L) != 0) {
                    if(vmLikeCountGetInt0) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read vm.likeCount.get() <= 6 ? View.GONE : View.VISIBLE
                    vmLikeCountGetInt6ViewGONEViewVISIBLE = ((vmLikeCountGetInt6) ? (View.GONE) : (View.VISIBLE));
                    // read vm.likeCount.get() > 0 ? View.VISIBLE : View.GONE
                    vmLikeCountGetInt0ViewVISIBLEViewGONE = ((vmLikeCountGetInt0) ? (View.VISIBLE) : (View.GONE));
                    // read String.format(likedText.getResources().getString(R.string.com_detail_liked), UiUtils.getNum(vm.likeCount.get()))
                    likedTextResourcesStringComDetailLiked = java.lang.String.format(likedText.getResources().getString(R.string.com_detail_liked), uiUtilsGetNumVmLikeCountGet);
            }
            // needTrans sets tvMore's visibility here. Through the 0x15080 mask below, it also
            // decides whether arrowImage is shown.
            if ((dirtyFlags & 0x14080L) != 0) {


                    if (vm != null) {
                        // read vm.needTrans
                        vmNeedTrans = vm.getNeedTrans();
                    }
                    updateRegistration(7, vmNeedTrans);


                    if (vmNeedTrans != null) {
                        // read vm.needTrans.get()
                        vmNeedTransGet = vmNeedTrans.get();
                    }
                if((dirtyFlags & 0x14080L) != 0) {
                    if(vmNeedTransGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read vm.needTrans.get() ? View.VISIBLE : View.GONE
                    vmNeedTransViewVISIBLEViewGONE = ((vmNeedTransGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The location text is only displayed here; tapping that view is handled by the
            // fragment through callback 4.
            if ((dirtyFlags & 0x14100L) != 0) {


                    if (vm != null) {
                        // read vm.tvLooklocation
                        vmTvLooklocation = vm.getTvLooklocation();
                    }
                    updateRegistration(8, vmTvLooklocation);


                    if (vmTvLooklocation != null) {
                        // read vm.tvLooklocation.get()
                        vmTvLooklocationGet = vmTvLooklocation.get();
                    }
            }
            // The six avatar URLs come from vm.getHeaderUrl with positions 0 to 5 against the
            // current list. That list may be null when the view model returns none, and when vm
            // itself is null all six URLs stay null.
            if ((dirtyFlags & 0x14200L) != 0) {


                    if (vm != null) {
                        // read vm.likedUsers
                        vmLikedUsers = vm.getLikedUsers();
                    }
                    updateRegistration(9, vmLikedUsers);


                    if (vm != null) {
                        // read vm.getHeaderUrl(vm.likedUsers, 0)
                        vmGetHeaderUrlVmLikedUsersInt0 = vm.getHeaderUrl(vmLikedUsers, 0);
                        // read vm.getHeaderUrl(vm.likedUsers, 4)
                        vmGetHeaderUrlVmLikedUsersInt4 = vm.getHeaderUrl(vmLikedUsers, 4);
                        // read vm.getHeaderUrl(vm.likedUsers, 2)
                        vmGetHeaderUrlVmLikedUsersInt2 = vm.getHeaderUrl(vmLikedUsers, 2);
                        // read vm.getHeaderUrl(vm.likedUsers, 5)
                        vmGetHeaderUrlVmLikedUsersInt5 = vm.getHeaderUrl(vmLikedUsers, 5);
                        // read vm.getHeaderUrl(vm.likedUsers, 1)
                        vmGetHeaderUrlVmLikedUsersInt1 = vm.getHeaderUrl(vmLikedUsers, 1);
                        // read vm.getHeaderUrl(vm.likedUsers, 3)
                        vmGetHeaderUrlVmLikedUsersInt3 = vm.getHeaderUrl(vmLikedUsers, 3);
                    }
            }
            // approved sets tvContentTakePhotoDate to VISIBLE or INVISIBLE. Together with
            // commentCount, it also decides the approvedLayout and tvCommentNum visibilities.
            if ((dirtyFlags & 0x14400L) != 0) {


                    if (vm != null) {
                        // read vm.approved
                        vmApproved = vm.getApproved();
                    }
                    updateRegistration(10, vmApproved);


                    if (vmApproved != null) {
                        // read vm.approved.get()
                        vmApprovedGet = vmApproved.get();
                    }
                if((dirtyFlags & 0x14400L) != 0) {
                    if(vmApprovedGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read vm.approved.get() ? View.VISIBLE : View.INVISIBLE
                    vmApprovedViewVISIBLEViewINVISIBLE = ((vmApprovedGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Builds the view-count text with StringUtils.plus from UiUtils.getNum of the count
            // and R.string.com_post_ciliul. Resources come from tvNumOfView, so the view's current
            // configuration supplies the string.
            if ((dirtyFlags & 0x14800L) != 0) {


                    if (vm != null) {
                        // read vm.viewCount
                        vmViewCount = vm.getViewCount();
                    }
                    updateRegistration(11, vmViewCount);


                    if (vmViewCount != null) {
                        // read vm.viewCount.get()
                        vmViewCountGet = vmViewCount.get();
                    }


                    // read UiUtils.getNum(vm.viewCount.get())
                    uiUtilsGetNumVmViewCountGet = UiUtils.INSTANCE.getNum(vmViewCountGet);


                    // read StringUtils.plus(UiUtils.getNum(vm.viewCount.get()), tvNumOfView.getResources().getString(R.string.com_post_ciliul))
                    stringUtilsPlusTvNumOfViewResourcesStringComPostCiliul = StringUtils.INSTANCE.plus(uiUtilsGetNumVmViewCountGet, tvNumOfView.getResources().getString(R.string.com_post_ciliul));
            }
            // Mask 0x15080 adds the needTrans bit 0x80 to the status bit 0x1000 because the
            // arrow's visibility combines both inputs. A needTrans change therefore re-reads the
            // status as well.
            if ((dirtyFlags & 0x15080L) != 0) {


                    if (vm != null) {
                        // read vm.titleTransStatus
                        vmTitleTransStatus = vm.getTitleTransStatus();
                    }
                    updateRegistration(12, vmTitleTransStatus);


                    if (vmTitleTransStatus != null) {
                        // read vm.titleTransStatus.get()
                        vmTitleTransStatusGet = vmTitleTransStatus.get();
                    }


                    // read vm.titleTransStatus.get() == 5
                    vmTitleTransStatusInt5 = ((vmTitleTransStatusGet) == (5));
                // Bit 0x800000000000 records status != 5. That is the only case in which the
                // status == 1 test further down must be evaluated.
                if((dirtyFlags & 0x15080L) != 0) {
                    if(vmTitleTransStatusInt5) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                // The inner mask 0x15000 drops 0x80. As a result, the getTranStr label and the ==
                // 2 test are recomputed only when the status, vm or everything changed, never for
                // a needTrans change alone.
                if ((dirtyFlags & 0x15000L) != 0) {

                        if (vm != null) {
                            // read vm.getTranStr(vm.titleTransStatus.get())
                            vmGetTranStrVmTitleTransStatusGet = vm.getTranStr(vmTitleTransStatusGet);
                        }


                        // read vm.titleTransStatus.get() == 2
                        vmTitleTransStatusInt2 = ((vmTitleTransStatusGet) == (2));
                    // When the status is not 2, bit 0x2000000000 tells the next stage to choose
                    // between arrow_right and ic_com_down_trans. When it is 2, that lookup is
                    // skipped because ic_com_up_trans is used instead.
                    if((dirtyFlags & 0x15000L) != 0) {
                        if(vmTitleTransStatusInt2) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                        // read vm.titleTransStatus.get() == 2 ? View.VISIBLE : View.GONE
                        vmTitleTransStatusInt2ViewVISIBLEViewGONE = ((vmTitleTransStatusInt2) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Mask 0x16400 includes approved's bit 0x400 because the two visibilities derived
            // below depend on both commentCount and approved.
            if ((dirtyFlags & 0x16400L) != 0) {


                    if (vm != null) {
                        // read vm.commentCount
                        vmCommentCount = vm.getCommentCount();
                    }
                    updateRegistration(13, vmCommentCount);


                    if (vmCommentCount != null) {
                        // read vm.commentCount.get()
                        vmCommentCountGet = vmCommentCount.get();
                    }


                    // read vm.commentCount.get() == 0
                    vmCommentCountInt0 = ((vmCommentCountGet) == (0));
                    // read vm.commentCount.get() == -1
                    vmCommentCountIntMinus1 = ((vmCommentCountGet) == (-1));
                // Bit 0x100000000 (count == 0) and, just below, bit 0x80000000000 (count != -1)
                // mark the cases where approved must be known. The next stage tests their union,
                // 0x80100000000, to decide whether to read approved.
                if((dirtyFlags & 0x16400L) != 0) {
                    if(vmCommentCountInt0) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x16400L) != 0) {
                    if(vmCommentCountIntMinus1) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                // 0x16000 leaves out approved, so the comment text is reformatted only when the
                // count, vm or everything changed.
                if ((dirtyFlags & 0x16000L) != 0) {

                        // read UiUtils.getNum(vm.commentCount.get())
                        uiUtilsGetNumVmCommentCountGet = UiUtils.INSTANCE.getNum(vmCommentCountGet);
                        // read vm.commentCount.get() == 1
                        vmCommentCountInt1 = ((vmCommentCountGet) == (1));
                    // A count of exactly 1 selects R.string.com_message_commen_num, and any other
                    // value selects R.string.com_message_commen_nums. For example, 1 uses the
                    // first, while 0 or 12 use the second, each formatted with UiUtils.getNum of
                    // the count.
                    if((dirtyFlags & 0x16000L) != 0) {
                        if(vmCommentCountInt1) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                        // read String.format(tvCommentNum.getResources().getString(vm.commentCount.get() == 1 ? R.string.com_message_commen_num : R.string.com_message_commen_nums), UiUtils.getNum(vm.commentCount.get()))
                        stringFormatTvCommentNumResourcesString = java.lang.String.format(tvCommentNum.getResources().getString(vmCommentCountInt1 ? R.string.com_message_commen_num : R.string.com_message_commen_nums), uiUtilsGetNumVmCommentCountGet);
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x2000000000L) != 0) {

                // read vm.titleTransStatus.get() == 3
                vmTitleTransStatusInt3 = ((vmTitleTransStatusGet) == (3));
            // Runs only when the status was not 2: status 3 picks arrow_right and any other value
            // picks ic_com_down_trans. Both are loaded through AppCompatResources with
            // arrowImage's context.
            if((dirtyFlags & 0x2000000000L) != 0) {
                if(vmTitleTransStatusInt3) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // read vm.titleTransStatus.get() == 3 ? @drawable/arrow_right : @drawable/ic_com_down_trans
                vmTitleTransStatusInt3ArrowRightIcComDownTrans = ((vmTitleTransStatusInt3) ? (AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.arrow_right)) : (AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.ic_com_down_trans)));
        }
        // Reads approved again when the commentCount results need it. The earlier approved block
        // is skipped when only commentCount changed, and without this read vmApprovedGet would
        // stay false.
        if ((dirtyFlags & 0x80100000000L) != 0) {

                if (vm != null) {
                    // read vm.approved
                    vmApproved = vm.getApproved();
                }
                updateRegistration(10, vmApproved);


                if (vmApproved != null) {
                    // read vm.approved.get()
                    vmApprovedGet = vmApproved.get();
                }
            if((dirtyFlags & 0x14400L) != 0) {
                if(vmApprovedGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Only a count other than -1 needs the negation; for -1, the combined result is true
            // whatever approved holds.
            if ((dirtyFlags & 0x80000000000L) != 0) {
                    // read !vm.approved.get()
                    vmApprovedNot = !vmApprovedGet;
            }
        }
        // status == 1 is evaluated only when status != 5, since 5 alone already makes the combined
        // test true.
        if ((dirtyFlags & 0x800000000000L) != 0) {
                // read vm.titleTransStatus.get() == 1
                vmTitleTransStatusInt1 = ((vmTitleTransStatusGet) == (1));
        }

        // For commentCount -1, approvedLayout is GONE and tvCommentNum is INVISIBLE. For 0 with
        // approved true, both are VISIBLE; for 0 with approved false, they are GONE and INVISIBLE.
        // For any other count, approvedLayout is GONE and tvCommentNum is VISIBLE only when
        // approved is true.
        if ((dirtyFlags & 0x16400L) != 0) {

                // read vm.commentCount.get() == 0 ? vm.approved.get() : false
                vmCommentCountInt0VmApprovedGetBooleanFalse = ((vmCommentCountInt0) ? (vmApprovedGet) : (false));
                // read vm.commentCount.get() == -1 ? true : !vm.approved.get()
                vmCommentCountIntMinus1BooleanTrueVmApprovedNot = ((vmCommentCountIntMinus1) ? (true) : (vmApprovedNot));
            if((dirtyFlags & 0x16400L) != 0) {
                if(vmCommentCountInt0VmApprovedGetBooleanFalse) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x16400L) != 0) {
                if(vmCommentCountIntMinus1BooleanTrueVmApprovedNot) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
                approvedLayoutVisibility = ((vmCommentCountInt0VmApprovedGetBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                tvCommentNumVisibility = ((vmCommentCountIntMinus1BooleanTrueVmApprovedNot) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Chooses the final arrow drawable: status 2 gives ic_com_up_trans, and otherwise the
        // value picked above is used. For example, status 3 yields arrow_right and status 0 yields
        // ic_com_down_trans.
        if ((dirtyFlags & 0x15000L) != 0) {

                // read vm.titleTransStatus.get() == 2 ? @drawable/ic_com_up_trans : (vm.titleTransStatus.get() == 3 ? @drawable/arrow_right : @drawable/ic_com_down_trans)
                vmTitleTransStatusInt2IcComUpTransDrawable = ((vmTitleTransStatusInt2) ? (AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.ic_com_up_trans)) : (vmTitleTransStatusInt3ArrowRightIcComDownTrans));
        }
        // The combined test is true for status 5 or 1. Bit 0x200000000000 marks the false case,
        // which is the only one where needTrans must be consulted.
        if ((dirtyFlags & 0x15080L) != 0) {

                // read vm.titleTransStatus.get() == 5 ? true : vm.titleTransStatus.get() == 1
                vmTitleTransStatusInt5BooleanTrueVmTitleTransStatusInt1 = ((vmTitleTransStatusInt5) ? (true) : (vmTitleTransStatusInt1));
            if((dirtyFlags & 0x15080L) != 0) {
                if(vmTitleTransStatusInt5BooleanTrueVmTitleTransStatusInt1) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }

        // needTrans is read again here because this pass may not have read it earlier, for example
        // when only the status changed, and the arrow's visibility depends on it.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                if (vm != null) {
                    // read vm.needTrans
                    vmNeedTrans = vm.getNeedTrans();
                }
                updateRegistration(7, vmNeedTrans);


                if (vmNeedTrans != null) {
                    // read vm.needTrans.get()
                    vmNeedTransGet = vmNeedTrans.get();
                }
            if((dirtyFlags & 0x14080L) != 0) {
                if(vmNeedTransGet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // read !vm.needTrans.get()
                vmNeedTransNot = !vmNeedTransGet;
        }

        // arrowImage is GONE for status 5 or 1. For any other status, it is GONE when needTrans is
        // false and VISIBLE when needTrans is true; for example, status 2 with needTrans true
        // shows it.
        if ((dirtyFlags & 0x15080L) != 0) {

                // read (vm.titleTransStatus.get() == 5 || vm.titleTransStatus.get() == 1) ? true : !vm.needTrans.get()
                arrowImageHidden = ((vmTitleTransStatusInt5BooleanTrueVmTitleTransStatusInt1) ? (true) : (vmNeedTransNot));
            if((dirtyFlags & 0x15080L) != 0) {
                if(arrowImageHidden) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                arrowImageHiddenViewGONEViewVISIBLE = ((arrowImageHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x14020L) != 0) {

            // From here on, values are written to views. Each write is guarded by the same mask
            // that produced its value, so a view is touched only when one of its inputs changed.
            this.guanceLin.setVisibility(vmHasLooklocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14200L) != 0) {

            // Avatars iv1 to iv6 receive the URLs for list positions 0 to 5 through
            // DatabindKt.com_header_url_gone.
            DatabindKt.com_header_url_gone(this.iv1, vmGetHeaderUrlVmLikedUsersInt0);
            DatabindKt.com_header_url_gone(this.iv2, vmGetHeaderUrlVmLikedUsersInt1);
            DatabindKt.com_header_url_gone(this.iv3, vmGetHeaderUrlVmLikedUsersInt2);
            DatabindKt.com_header_url_gone(this.iv4, vmGetHeaderUrlVmLikedUsersInt3);
            DatabindKt.com_header_url_gone(this.iv5, vmGetHeaderUrlVmLikedUsersInt4);
            DatabindKt.com_header_url_gone(this.iv6, vmGetHeaderUrlVmLikedUsersInt5);
        }
        // Listeners and the fixed adapter settings are applied only on a full rebind, such as the
        // one after invalidateAll, because none of them depends on vm.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.iv1.setOnClickListener(likeAvatar1ClickListener);
            this.iv2.setOnClickListener(likeAvatar2ClickListener);
            this.iv3.setOnClickListener(likeAvatar3ClickListener);
            this.iv4.setOnClickListener(likeAvatar4ClickListener);
            this.iv5.setOnClickListener(likeAvatar5ClickListener);
            this.iv6.setOnClickListener(likeAvatar6ClickListener);
            this.arrowImage.setOnClickListener(arrowClickListener);
            this.tv6.setOnClickListener(tv6ClickListener);
            this.tvContentTakePhotoLocation.setOnClickListener(locationClickListener);
            this.tvMore.setOnClickListener(moreClickListener);
            // tvPhotoType's click goes through DatabindKt.bind_clickDelay instead of
            // setOnClickListener, so that adapter stands between the tap and callback 3.
            DatabindKt.bind_clickDelay(this.tvPhotoType, photoTypeClickListener);
            // tvTitle and tvTitleTrans receive their DatabindKt settings with a constant true, so
            // these are applied once and never on later changes.
            DatabindKt.com_tv_html(this.tvTitle, true);
            DatabindKt.mention_paser(this.tvTitleTrans, true);
        }
        // layoutLikes visibility, likedText text and tv6 visibility all come from the single
        // likeCount read.
        if ((dirtyFlags & 0x14040L) != 0) {

            this.layoutLikes.setVisibility(vmLikeCountGetInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.likedText, likedTextResourcesStringComDetailLiked);
            this.tv6.setVisibility(vmLikeCountGetInt6ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            this.starLocationText.setVisibility(vmStarlocationViewVISIBLEViewGONE);
            this.tvShow.setVisibility(vmStarlocationViewINVISIBLEViewVISIBLE);
        }
        // Both visibilities were derived together from commentCount and approved, so they are
        // written together.
        if ((dirtyFlags & 0x16400L) != 0) {

            this.approvedLayout.setVisibility(approvedLayoutVisibility);
            this.tvCommentNum.setVisibility(tvCommentNumVisibility);
        }
        // arrowImage's drawable, tvMore's label and tvTitleTrans's visibility all follow the
        // status alone; tvTitleTrans is VISIBLE only at status 2.
        if ((dirtyFlags & 0x15000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, vmTitleTransStatusInt2IcComUpTransDrawable);
            TextViewBindingAdapter.setText(this.tvMore, vmGetTranStrVmTitleTransStatusGet);
            this.tvTitleTrans.setVisibility(vmTitleTransStatusInt2ViewVISIBLEViewGONE);
        }
        // arrowImage's visibility is written under 0x15080, so a needTrans change updates it
        // without reloading its drawable.
        if ((dirtyFlags & 0x15080L) != 0) {

            this.arrowImage.setVisibility(arrowImageHiddenViewGONEViewVISIBLE);
        }
        // The comment text is written under its narrower 0x16000 mask, so a change to approved
        // alone leaves it as is.
        if ((dirtyFlags & 0x16000L) != 0) {

            TextViewBindingAdapter.setText(this.tvCommentNum, stringFormatTvCommentNumResourcesString);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            TextViewBindingAdapter.setText(this.tvContentTakePhotoDate, vmTvContentTakePhotoDateGet);
        }
        // tvContentTakePhotoDate's visibility is written under approved's mask, separately from
        // its text above.
        if ((dirtyFlags & 0x14400L) != 0) {

            this.tvContentTakePhotoDate.setVisibility(vmApprovedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            TextViewBindingAdapter.setText(this.tvContentTakePhotoLocation, vmTvLooklocationGet);
        }
        // tvMore's visibility follows needTrans, while its text follows titleTransStatus.
        if ((dirtyFlags & 0x14080L) != 0) {

            this.tvMore.setVisibility(vmNeedTransViewVISIBLEViewGONE);
        }
        // The view-count text is replaced whole each time the count changes.
        if ((dirtyFlags & 0x14800L) != 0) {

            TextViewBindingAdapter.setText(this.tvNumOfView, stringUtilsPlusTvNumOfViewResourcesStringComPostCiliul);
        }
        // A null or empty type leaves tvPhotoType INVISIBLE while keeping its space in the layout.
        if ((dirtyFlags & 0x14004L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhotoType, vmTvPhotoTypeGet);
            this.tvPhotoType.setVisibility(vmTvPhotoTypeEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitleTrans, vmTitleTransGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm.likedUsers
        androidx.databinding.ObservableArrayList vmLikedUsers = null;
        // vm
        com.ixvivio.community.vm.TodayHighlightNewVM vm = mVm;
        // ac
        com.ixvivio.community.nextpage.TodayHighlightNewFragment ac = mAc;

        // Handles every listener made in the constructor, with sourceId identifying the tapped
        // view. vm and ac were read once above from mVm and mAc, and each case does nothing when
        // the object it needs is null.
        switch(sourceId) {
            // Ids 1 (tvMore) and 2 (arrowImage) both call vm.gotoTrans, so tapping the label does
            // the same as tapping the arrow.
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoTrans();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoTrans();
                }
                break;
            }
            // Reached from tvPhotoType through bind_clickDelay.
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeaderCategory();
                }
                break;
            }
            // The only case that uses ac; when no fragment has been set, tapping the location text
            // does nothing.
            case 4: {
                // ac != null
                boolean acJavaLangObjectNull = false;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.openLocationPlace();
                }
                break;
            }
            // Ids 5 to 10 pass the list as read from vm at tap time, not the one used at the last
            // bind. Their positions 0 to 5 match the avatars whose URLs came from the same
            // positions.
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 0);
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 1);
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 2);
                }
                break;
            }
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 3);
                }
                break;
            }
            case 9: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 4);
                }
                break;
            }
            case 10: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 5);
                }
                break;
            }
            // tv6 calls clickHeader with position 5, the same call that iv6 makes.
            case 11: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLikedUsers = vm.getLikedUsers();


                    vm.clickHeader(vmLikedUsers, 5);
                }
                break;
            }
        }
    }
}
