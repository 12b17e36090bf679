/*
 * Keeps the views of a work-details header in step with observable values read from a
 * TodayHighlightNewDetailsVM, and routes taps on ten of those views to that object or to a
 * WorkDetailNewActivity. Setters and observable-change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits in one locked step, re-reads
 * only the affected values and writes them to the views. Bits 0 to 13 stand for the fourteen
 * observables, bit 14 for vm, bit 15 for ac and bit 16 for a full refresh, so every value block
 * also runs when vm is replaced or after invalidateAll. Click wrappers built in the constructor
 * carry source ids 1 to 10, which _internalCallbackOnClick uses to pick an action, reading mVm or
 * mAc at tap time.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

/**
 * Acts as the Listener for all ten click wrappers built in the constructor, so every tap arrives
 * in _internalCallbackOnClick tagged with the source id its wrapper was given.
 */
public class WorkDetailsNew1HeaderBindingImpl extends WorkDetailsNew1HeaderBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so mapBindings is handed no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Its only entry puts rec_devices in slot 23,
     * the last of the 24 slots that mapBindings is asked to fill; that slot is cast to
     * FlexboxLayout in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static block and shared by every instance, because the slot layout is
        // the same for each inflation of this header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_devices, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 and mboundView11 always show opposite states of vm.starlocation. When it is
     * true, 10 is GONE and 11 is VISIBLE. When it is false or vm is null, 10 is VISIBLE and 11 is
     * GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Gets no text or listener here; only its visibility changes, together with mboundView10's.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the com_detail_liked string formatted with the like count. It is written under the
     * same mask as the layoutLikes visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * VISIBLE only when the comment count is exactly 0 and approved is true; every other
     * combination makes it GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * VISIBLE only while titleTransStatus equals 2, always matching tvTitleTrans.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Serves as the translation toggle icon. Its drawable follows titleTransStatus, its visibility
     * follows titleTransStatus and needTrans, and a tap runs the same gotoTrans as a tap on
     * tvMore.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    /**
     * Each listener field is matched to a view by the source id it gets in the constructor, not by
     * its numeric suffix. The suffix minus 234 gives that id, so mCallback243 carries 9 and serves
     * iv5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    @Nullable
    private final android.view.View.OnClickListener mCallback244;
    @Nullable
    private final android.view.View.OnClickListener mCallback237;
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    @Nullable
    private final android.view.View.OnClickListener mCallback238;
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    @Nullable
    private final android.view.View.OnClickListener mCallback235;
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    @Nullable
    private final android.view.View.OnClickListener mCallback240;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, indices 0 to 23. The private
     * constructor then casts fixed slots of that array into typed view fields.
     */
    public WorkDetailsNew1HeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 14 to the base class as the number of local observable fields, ids 0 to 13. These are
     * the same ids that updateRegistration uses below and that onFieldChange switches on. The
     * remaining arguments are views the base class keeps, each cast from a fixed slot of bindings.
     */
    private WorkDetailsNew1HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.ixvivio.community.view.mention.text.MentionTextView) bindings[4]
            );
        // Clears the tag on each mapped view after its slot has been read, so no view keeps a tag
        // from the inflated layout.
        this.guanceLin.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.iv6.setTag(null);
        this.layoutLikes.setTag(null);
        // The mboundView fields are held only by this class. Each is taken from its fixed slot,
        // and that slot must match the cast type or the constructor throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvContentTakePhotoDate.setTag(null);
        this.tvContentTakePhotoLocation.setTag(null);
        this.tvMore.setTag(null);
        this.tvNumOfView.setTag(null);
        this.tvPhotoType.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleTrans.setTag(null);
        // Attaches this binding to root as its tag; it runs after the per-view clearing above.
        setRootTag(root);
        // listeners
        mCallback239 = new com.ixvivio.community.generated.callback.OnClickListener(this, 5);
        // Each wrapper gets the source id that _internalCallbackOnClick switches on. For example,
        // mCallback239 carries 5 and is set on iv1 during the first pass, so a tap on iv1 calls
        // clickHeader with index 0.
        mCallback243 = new com.ixvivio.community.generated.callback.OnClickListener(this, 9);
        mCallback244 = new com.ixvivio.community.generated.callback.OnClickListener(this, 10);
        mCallback237 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback241 = new com.ixvivio.community.generated.callback.OnClickListener(this, 7);
        mCallback238 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        mCallback242 = new com.ixvivio.community.generated.callback.OnClickListener(this, 8);
        mCallback235 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback236 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback240 = new com.ixvivio.community.generated.callback.OnClickListener(this, 6);
        // Sets bit 16 and requests a rebind. The first executeBindings therefore recomputes every
        // block and wires the listeners, which happens only when bit 16 is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, since bit 16 belongs to every value mask and already
     * covers any bits that were pending. It also replaces the initial -1L of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. This includes bit 15 for ac, which no view
     * write depends on. It reads under the same lock the writers use.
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
     * Routes a variable set by id to setVm or setAc. Any other id returns false and changes
     * nothing. An object of the wrong type for vm or ac fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvivio.community.vm.TodayHighlightNewDetailsVM) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.WorkDetailNewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new object before raising bit 14, so the next executeBindings reads it through
     * mVm. Because bit 14 is in every value mask, all fourteen observables are fetched again from
     * the new object and registered again. Passing null makes every value fall back to false, 0 or
     * null.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewDetailsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Raises bit 15, which no mask in executeBindings includes, so replacing ac rewrites no view.
     * It matters only for case 4 of _internalCallbackOnClick, which reads mAc at tap time.
     */
    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.WorkDetailNewActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * Maps a local field id registered through updateRegistration to its handler, and the case
     * number equals the bit index that handler sets. For example, case 6 for likeCount sets 0x40,
     * which is 1 << 6. An unknown id returns false, so no rebind is asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
     * Each handler marks its observable dirty only when fieldId is BR._all and then returns true.
     * Any other fieldId returns false and leaves the flags alone. The lock keeps the OR from
     * racing with executeBindings, which takes and clears the flags under the same monitor.
     */
    private boolean onChangeVmStarlocation(androidx.databinding.ObservableBoolean VmStarlocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleTrans(androidx.databinding.ObservableField<java.lang.String> VmTitleTrans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvPhotoType(androidx.databinding.ObservableField<java.lang.String> VmTvPhotoType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvContentTakePhotoDate(androidx.databinding.ObservableField<java.lang.String> VmTvContentTakePhotoDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * title is held as a CharSequence rather than a String and is passed to tvTitle unchanged.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.CharSequence> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasLooklocation(androidx.databinding.ObservableBoolean VmHasLooklocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLikeCount(androidx.databinding.ObservableInt VmLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedTrans(androidx.databinding.ObservableBoolean VmNeedTrans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvLooklocation(androidx.databinding.ObservableField<java.lang.String> VmTvLooklocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * One bit covers the whole list. Any reported change re-reads all six avatar urls, indices 0
     * to 5, in a single block.
     */
    private boolean onChangeVmLikedUsers(androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> VmLikedUsers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApproved(androidx.databinding.ObservableBoolean VmApproved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewCount(androidx.databinding.ObservableInt VmViewCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 feeds more view writes than any other bit: tvMore text, the icon drawable, the icon
     * visibility, and the visibility of mboundView3 and tvTitleTrans.
     */
    private boolean onChangeVmTitleTransStatus(androidx.databinding.ObservableInt VmTitleTransStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentCount(androidx.databinding.ObservableInt VmCommentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called on a rebind request. A first phase computes values from one snapshot of the flags,
     * and a second phase writes views, each write guarded by the mask of the bits its value
     * depends on.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit in mDirtyFlags. The next pass handles it instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass works on one object even if setVm runs meanwhile.
        com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;
        // These defaults apply when vm or an observable is null: false, 0 and null. The visibility
        // rules below turn them into concrete states.
        android.graphics.drawable.Drawable transIconDrawable = null;
        android.graphics.drawable.Drawable collapsedTransIconDrawable = null;
        androidx.databinding.ObservableBoolean vmApproved = null;
        boolean vmApprovedGet = false;
        boolean vmApprovedNot = false;
        androidx.databinding.ObservableBoolean vmNeedTrans = null;
        boolean vmNeedTransGet = false;
        boolean vmNeedTransNot = false;
        int vmTitleTransStatusGet = 0;
        boolean vmTitleTransStatusEquals1 = false;
        boolean vmTitleTransStatusEquals2 = false;
        boolean vmTitleTransStatusEquals5 = false;
        boolean hideTransIconByStatus = false;
        boolean hideTransIcon = false;
        boolean vmCommentCountEquals0 = false;
        boolean vmCommentCountEqualsMinus1 = false;
        boolean showCommentLayout = false;
        boolean hideCommentNum = false;
        int vmStarlocationViewVISIBLEViewGONE = 0;
        int vmStarlocationViewGONEViewVISIBLE = 0;
        java.lang.String vmTitleTransGet = null;
        java.lang.String vmTvPhotoTypeGet = null;
        int vmTvPhotoTypeIsEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String vmTvContentTakePhotoDateGet = null;
        java.lang.CharSequence vmTitleGet = null;
        int vmHasLooklocationViewVISIBLEViewGONE = 0;
        int vmLikeCountGt0ViewVISIBLEViewGONE = 0;
        java.lang.String likedText = null;
        int vmNeedTransViewVISIBLEViewGONE = 0;
        java.lang.String vmTvLooklocationGet = null;
        java.lang.String headerUrl0 = null;
        java.lang.String headerUrl1 = null;
        java.lang.String headerUrl2 = null;
        java.lang.String headerUrl3 = null;
        java.lang.String headerUrl4 = null;
        java.lang.String headerUrl5 = null;
        int vmApprovedViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewCountText = null;
        java.lang.String tranStr = null;
        int vmTitleTransStatusEquals2ViewVISIBLEViewGONE = 0;
        java.lang.String commentCountText = null;
        int transIconVisibility = 0;
        int commentLayoutVisibility = 0;
        int commentNumVisibility = 0;

        // 0x17fff covers bits 0 to 14 plus bit 16. A pass raised only by bit 15 (ac) skips every
        // value computation.
        if ((dirtyFlags & 0x17fffL) != 0) {


            // Masks in this phase have the form 0x14000 plus the observable's own bit. A block
            // runs when its observable changed, when vm was replaced (0x4000) or when a full
            // refresh was requested (0x10000).
            if ((dirtyFlags & 0x14001L) != 0) {
                    androidx.databinding.ObservableBoolean vmStarlocation = null;
                    boolean vmStarlocationGet = false;

                    if (vm != null) {
                        // read vm.starlocation
                        vmStarlocation = vm.getStarlocation();
                    }
                    // Registers field id 0 on this observable, or clears the registration when vm
                    // is null, so later changes reach case 0 of onFieldChange.
                    updateRegistration(0, vmStarlocation);

                    if (vmStarlocation != null) {
                        // read vm.starlocation.get()
                        vmStarlocationGet = vmStarlocation.get();
                    }
                // Bits above 16 exist only in the local dirtyFlags copy and record which way a
                // condition went during this pass. This nested check repeats the outer mask, so it
                // is always true here.
                if((dirtyFlags & 0x14001L) != 0) {
                    if(vmStarlocationGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                // read vm.starlocation.get() ? View.VISIBLE : View.GONE
                vmStarlocationViewVISIBLEViewGONE = ((vmStarlocationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.starlocation.get() ? View.GONE : View.VISIBLE
                vmStarlocationViewGONEViewVISIBLE = ((vmStarlocationGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // tvTitleTrans receives this text unchanged. It stays null when vm or the field is
                // null.
                if ((dirtyFlags & 0x14002L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmTitleTrans = null;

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

                // Feeds both the text and the visibility of tvPhotoType from one read.
                if ((dirtyFlags & 0x14004L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmTvPhotoType = null;
                        boolean vmTvPhotoTypeIsEmpty = false;

                        if (vm != null) {
                            // read vm.tvPhotoType
                            vmTvPhotoType = vm.getTvPhotoType();
                        }
                        updateRegistration(2, vmTvPhotoType);

                        if (vmTvPhotoType != null) {
                            // read vm.tvPhotoType.get()
                            vmTvPhotoTypeGet = vmTvPhotoType.get();
                        }


                        // read vm.tvPhotoType.get() is null or empty
                        vmTvPhotoTypeIsEmpty = ((vmTvPhotoTypeGet) != (null) ? vmTvPhotoTypeGet.length() : 0) == 0;
                    // Null and empty are treated alike: a null string counts as length 0. Both
                    // leave tvPhotoType INVISIBLE, keeping its space, while any non-empty text
                    // such as "a" makes it VISIBLE.
                    if((dirtyFlags & 0x14004L) != 0) {
                        if(vmTvPhotoTypeIsEmpty) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // read vm.tvPhotoType.get().isEmpty() ? View.INVISIBLE : View.VISIBLE
                    vmTvPhotoTypeIsEmptyViewINVISIBLEViewVISIBLE = ((vmTvPhotoTypeIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }

                // Date text goes to tvContentTakePhotoDate. Its visibility comes from approved
                // under a separate mask.
                if ((dirtyFlags & 0x14008L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmTvContentTakePhotoDate = null;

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

                if ((dirtyFlags & 0x14010L) != 0) {
                        androidx.databinding.ObservableField<java.lang.CharSequence> vmTitle = null;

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

                // Drives only the guanceLin visibility, which is GONE when the value is false or
                // missing.
                if ((dirtyFlags & 0x14020L) != 0) {
                        androidx.databinding.ObservableBoolean vmHasLooklocation = null;
                        boolean vmHasLooklocationGet = false;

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
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // read vm.hasLooklocation.get() ? View.VISIBLE : View.GONE
                    vmHasLooklocationViewVISIBLEViewGONE = ((vmHasLooklocationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x14040L) != 0) {
                        androidx.databinding.ObservableInt vmLikeCount = null;
                        int vmLikeCountGet = 0;
                        boolean vmLikeCountGt0 = false;
                        java.lang.String likeCountNum = null;

                        if (vm != null) {
                            // read vm.likeCount
                            vmLikeCount = vm.getLikeCount();
                        }
                        updateRegistration(6, vmLikeCount);

                        if (vmLikeCount != null) {
                            // read vm.likeCount.get()
                            vmLikeCountGet = vmLikeCount.get();
                        }


                        // read vm.likeCount.get() > 0
                        vmLikeCountGt0 = (vmLikeCountGet) > (0);
                        // Text and visibility come from the same read. A count of 0 hides
                        // layoutLikes but still formats likedText for mboundView20. A count of 3
                        // makes layoutLikes VISIBLE.
                        likeCountNum = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(vmLikeCountGet);
                    if((dirtyFlags & 0x14040L) != 0) {
                        if(vmLikeCountGt0) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    // read vm.likeCount.get() > 0 ? View.VISIBLE : View.GONE
                    vmLikeCountGt0ViewVISIBLEViewGONE = ((vmLikeCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read String.format(@string/com_detail_liked, likeCountNum)
                    likedText = java.lang.String.format(mboundView20.getResources().getString(R.string.com_detail_liked), likeCountNum);
                }

                // The result goes into variables declared at method level because the later
                // hideTransIcon step may need it. That step reads it again when status alone does
                // not hide the icon.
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
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // read vm.needTrans.get() ? View.VISIBLE : View.GONE
                    vmNeedTransViewVISIBLEViewGONE = ((vmNeedTransGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Location text goes to tvContentTakePhotoLocation, whose tap opens the place
                // through ac.
                if ((dirtyFlags & 0x14100L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmTvLooklocation = null;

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

                // Reads six urls, for slots 0 to 5, whenever the list or vm changes. The list is
                // passed to getHeaderUrl as it is, even if null. All six urls stay null when vm is
                // null.
                if ((dirtyFlags & 0x14200L) != 0) {
                        androidx.databinding.ObservableArrayList<com.ixvivio.community.model.api.entity.jsonapi.UserType> vmLikedUsers = null;

                        if (vm != null) {
                            // read vm.likedUsers
                            vmLikedUsers = vm.getLikedUsers();
                        }
                        updateRegistration(9, vmLikedUsers);

                        if (vm != null) {
                            // read vm.getHeaderUrl(vm.likedUsers, index)
                            headerUrl0 = vm.getHeaderUrl(vmLikedUsers, 0);
                            headerUrl4 = vm.getHeaderUrl(vmLikedUsers, 4);
                            headerUrl2 = vm.getHeaderUrl(vmLikedUsers, 2);
                            headerUrl5 = vm.getHeaderUrl(vmLikedUsers, 5);
                            headerUrl1 = vm.getHeaderUrl(vmLikedUsers, 1);
                            headerUrl3 = vm.getHeaderUrl(vmLikedUsers, 3);
                        }
                }

                // approved is also an input to the comment rules below. This block runs only for
                // its own bit, vm or a full refresh, so the comment logic reads approved again
                // when needed.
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
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // read vm.approved.get() ? View.VISIBLE : View.INVISIBLE
                    vmApprovedViewVISIBLEViewINVISIBLE = ((vmApprovedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // Counts pass through getNum and are joined with the com_post_ciliul string before
                // they reach tvNumOfView.
                if ((dirtyFlags & 0x14800L) != 0) {
                        androidx.databinding.ObservableInt vmViewCount = null;
                        int vmViewCountGet = 0;
                        java.lang.String viewCountNum = null;

                        if (vm != null) {
                            // read vm.viewCount
                            vmViewCount = vm.getViewCount();
                        }
                        updateRegistration(11, vmViewCount);

                        if (vmViewCount != null) {
                            // read vm.viewCount.get()
                            vmViewCountGet = vmViewCount.get();
                        }


                        viewCountNum = com.ixvivio.community.util.UiUtils.INSTANCE.getNum(vmViewCountGet);
                        // read StringUtils.INSTANCE.plus(viewCountNum, @string/com_post_ciliul)
                        viewCountText = com.valsanor.basemode.utils.StringUtils.INSTANCE.plus(viewCountNum, tvNumOfView.getResources().getString(R.string.com_post_ciliul));
                }

                // The mask 0x15080 includes needTrans (bit 7) because the icon visibility depends
                // on both values. A needTrans-only change reads status again but skips the inner
                // 0x15000 part.
                if ((dirtyFlags & 0x15080L) != 0) {
                        androidx.databinding.ObservableInt vmTitleTransStatus = null;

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
                        vmTitleTransStatusEquals5 = (vmTitleTransStatusGet) == (5);
                    // When status is not 5, bit 37 (0x2000000000) is set. It later gates the
                    // status == 1 test, so 1 is checked only when status is not 5.
                    if((dirtyFlags & 0x15080L) != 0) {
                        if(vmTitleTransStatusEquals5) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // Only tvMore text, the expanded icon and the title-translation visibility
                    // depend on status alone, so a needTrans change leaves them as they were.
                    if ((dirtyFlags & 0x15000L) != 0) {

                            if (vm != null) {
                                // read vm.getTranStr(vm.titleTransStatus.get())
                                tranStr = vm.getTranStr(vmTitleTransStatusGet);
                            }


                            // read vm.titleTransStatus.get() == 2
                            vmTitleTransStatusEquals2 = (vmTitleTransStatusGet) == (2);
                        // When status is not 2, bit 41 (0x20000000000) is set. It later gates the
                        // arrow_right versus ic_com_down_trans choice, which status 2 never needs.
                        if((dirtyFlags & 0x15000L) != 0) {
                            if(vmTitleTransStatusEquals2) {
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }
                        // read vm.titleTransStatus.get() == 2 ? View.VISIBLE : View.GONE
                        vmTitleTransStatusEquals2ViewVISIBLEViewGONE = ((vmTitleTransStatusEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

            // The mask 0x16400 includes approved (bit 10) because both comment views depend on the
            // count and approved together.
            if ((dirtyFlags & 0x16400L) != 0) {
                    androidx.databinding.ObservableInt vmCommentCount = null;
                    int vmCommentCountGet = 0;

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
                    vmCommentCountEquals0 = (vmCommentCountGet) == (0);
                    // read vm.commentCount.get() == -1
                    vmCommentCountEqualsMinus1 = (vmCommentCountGet) == (-1);
                    // Bit 26 (0x4000000), set when the count is 0, later asks for approved to be
                    // read for the layout rule.
                    if((dirtyFlags & 0x16400L) != 0) {
                        if(vmCommentCountEquals0) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // Bit 33 (0x200000000), set when the count is not -1, later asks for !approved
                    // for the number rule.
                    if((dirtyFlags & 0x16400L) != 0) {
                        if(vmCommentCountEqualsMinus1) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }

                    // The text needs only the count, so a change to approved alone skips the
                    // format.
                    if ((dirtyFlags & 0x16000L) != 0) {

                            // read String.format(@string/com_message_commen_num, UiUtils.INSTANCE.getNum(vm.commentCount.get()))
                            commentCountText = java.lang.String.format(tvCommentNum.getResources().getString(R.string.com_message_commen_num), com.ixvivio.community.util.UiUtils.INSTANCE.getNum(vmCommentCountGet));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // Runs only when status was read and is not 2. Status 3 picks arrow_right and any
            // other value picks ic_com_down_trans. For example, status 4, or 0 with vm null, gives
            // ic_com_down_trans.
            boolean vmTitleTransStatusEquals3 = false;

                // read vm.titleTransStatus.get() == 3
                vmTitleTransStatusEquals3 = (vmTitleTransStatusGet) == (3);
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(vmTitleTransStatusEquals3) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            // read vm.titleTransStatus.get() == 3 ? R.drawable.arrow_right : R.drawable.ic_com_down_trans
            collapsedTransIconDrawable = ((vmTitleTransStatusEquals3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.arrow_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_com_down_trans)));
        }

        // Reads approved when the comment rules need it. This covers passes where the approved
        // block above did not run, such as a change to commentCount alone. Without it,
        // vmApprovedGet would stay at its default of false.
        if ((dirtyFlags & 0x204000000L) != 0) {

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
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // !approved is needed only when the count is not -1, because -1 hides the number
            // regardless of approved.
            if((dirtyFlags & 0x200000000L) != 0) {
                // read !vm.approved.get()
                vmApprovedNot = !(vmApprovedGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000000000L) != 0) {

                // read vm.titleTransStatus.get() == 1
                vmTitleTransStatusEquals1 = (vmTitleTransStatusGet) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x16400L) != 0) {

                // read vm.commentCount.get() == 0 ? vm.approved.get() : false
                showCommentLayout = ((vmCommentCountEquals0) ? (vmApprovedGet) : (false));
                // read vm.commentCount.get() == -1 ? true : !vm.approved.get()
                hideCommentNum = ((vmCommentCountEqualsMinus1) ? (true) : (vmApprovedNot));
            if((dirtyFlags & 0x16400L) != 0) {
                if(showCommentLayout) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x16400L) != 0) {
                if(hideCommentNum) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            // Worked cases: count 0 with approved true gives layout VISIBLE and number VISIBLE.
            // Count -1 gives layout GONE and number INVISIBLE. Count 4 with approved false gives
            // GONE and INVISIBLE. Count 4 with approved true gives GONE and VISIBLE.
            commentLayoutVisibility = ((showCommentLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // INVISIBLE rather than GONE, so tvCommentNum keeps its space when hidden.
            commentNumVisibility = ((hideCommentNum) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x15080L) != 0) {

                // read vm.titleTransStatus.get() == 5 ? true : vm.titleTransStatus.get() == 1
                hideTransIconByStatus = ((vmTitleTransStatusEquals5) ? (true) : (vmTitleTransStatusEquals1));
            // Statuses 5 and 1 hide the icon outright. For status 1, equals5 is false, so bit 37
            // lets equals1 be computed as true. When neither applies, bit 35 (0x800000000) is set
            // and needTrans decides.
            if((dirtyFlags & 0x15080L) != 0) {
                if(hideTransIconByStatus) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // Status 2 picks ic_com_up_trans; any other status uses the collapsed drawable chosen
        // above. Both are resolved against the context of mboundView6.
        if ((dirtyFlags & 0x15000L) != 0) {

                // read vm.titleTransStatus.get() == 2 ? R.drawable.ic_com_up_trans : collapsed icon
                transIconDrawable = ((vmTitleTransStatusEquals2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_com_up_trans)) : (collapsedTransIconDrawable));
        }
        // batch finished
        if ((dirtyFlags & 0x800000000L) != 0) {

                // Reads needTrans here when status alone does not hide the icon. If the 0x14080
                // block already read it in this pass, this yields the same value.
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
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // read !vm.needTrans.get()
                vmNeedTransNot = !(vmNeedTransGet);
        }
        // batch finished
        if ((dirtyFlags & 0x15080L) != 0) {

                // read hidden by status ? true : !vm.needTrans.get()
                hideTransIcon = ((hideTransIconByStatus) ? (true) : (vmNeedTransNot));
            if((dirtyFlags & 0x15080L) != 0) {
                if(hideTransIcon) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // The icon is hidden when status is 1 or 5 or when needTrans is false. For example,
            // status 2 with needTrans true gives VISIBLE, and status 3 with needTrans false gives
            // GONE.
            transIconVisibility = ((hideTransIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view write below uses the same mask as the value it consumes, so views whose inputs
        // did not change are not touched.
        if ((dirtyFlags & 0x14020L) != 0) {

                this.guanceLin.setVisibility(vmHasLooklocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14200L) != 0) {

                // Each iv gets the url from its own slot, iv1 slot 0 through iv6 slot 5. This is
                // the same index its click passes to clickHeader.
                com.ixvivio.community.bind.DatabindKt.com_header_url_gone(this.iv1, headerUrl0);
                com.ixvivio.community.bind.DatabindKt.com_header_url_gone(this.iv2, headerUrl1);
                com.ixvivio.community.bind.DatabindKt.com_header_url_gone(this.iv3, headerUrl2);
                com.ixvivio.community.bind.DatabindKt.com_header_url_gone(this.iv4, headerUrl3);
                com.ixvivio.community.bind.DatabindKt.com_header_url_gone(this.iv5, headerUrl4);
                com.ixvivio.community.bind.DatabindKt.com_header_url_gone(this.iv6, headerUrl5);
        }
        // Wiring done only under bit 16: listeners and adapters with constant arguments, which
        // later vm or ac changes do not apply again.
        if ((dirtyFlags & 0x10000L) != 0) {

                this.iv1.setOnClickListener(mCallback239);
                this.iv2.setOnClickListener(mCallback240);
                this.iv3.setOnClickListener(mCallback241);
                this.iv4.setOnClickListener(mCallback242);
                this.iv5.setOnClickListener(mCallback243);
                this.iv6.setOnClickListener(mCallback244);
            this.mboundView6.setOnClickListener(mCallback236);
            this.tvContentTakePhotoLocation.setOnClickListener(mCallback238);
            this.tvMore.setOnClickListener(mCallback235);
                // The tvPhotoType tap goes through bind_clickDelay instead of setOnClickListener,
                // unlike the other nine views.
                com.ixvivio.community.bind.DatabindKt.bind_clickDelay(this.tvPhotoType, mCallback237);
                // Both adapters get the constant true and are applied only on a full refresh.
                // Later title text updates reach these views through setText alone.
                com.ixvivio.community.bind.DatabindKt.com_tv_html(this.tvTitle, true);
                com.ixvivio.community.bind.DatabindKt.mention_paser(this.tvTitleTrans, true);
        }
        // layoutLikes and mboundView20 update together whenever likeCount, vm or a full refresh is
        // flagged.
        if ((dirtyFlags & 0x14040L) != 0) {

                this.layoutLikes.setVisibility(vmLikeCountGt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, likedText);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            this.mboundView10.setVisibility(vmStarlocationViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(vmStarlocationViewVISIBLEViewGONE);
        }
        // Both comment views are rewritten together, since each depends on the count and approved.
        if ((dirtyFlags & 0x16400L) != 0) {

            this.mboundView22.setVisibility(commentLayoutVisibility);
                this.tvCommentNum.setVisibility(commentNumVisibility);
        }
        // mboundView3 and tvTitleTrans share one visibility value. tvMore shows the text returned
        // by getTranStr for the current status.
        if ((dirtyFlags & 0x15000L) != 0) {

            this.mboundView3.setVisibility(vmTitleTransStatusEquals2ViewVISIBLEViewGONE);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, transIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, tranStr);
            this.tvTitleTrans.setVisibility(vmTitleTransStatusEquals2ViewVISIBLEViewGONE);
        }
        // The icon visibility uses a wider mask than its drawable, so a needTrans change can show
        // or hide the icon without swapping the drawable.
        if ((dirtyFlags & 0x15080L) != 0) {

            this.mboundView6.setVisibility(transIconVisibility);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, commentCountText);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTakePhotoDate, vmTvContentTakePhotoDateGet);
        }
        // INVISIBLE rather than GONE when approved is false, so the date keeps its space.
        if ((dirtyFlags & 0x14400L) != 0) {

            this.tvContentTakePhotoDate.setVisibility(vmApprovedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTakePhotoLocation, vmTvLooklocationGet);
        }
        // tvMore visibility depends only on needTrans, while its text follows status through the
        // 0x15000 mask.
        if ((dirtyFlags & 0x14080L) != 0) {

            this.tvMore.setVisibility(vmNeedTransViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumOfView, viewCountText);
        }
        // Text and visibility share one mask, so an empty type clears the text and hides the view
        // in the same pass.
        if ((dirtyFlags & 0x14004L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhotoType, vmTvPhotoTypeGet);
            this.tvPhotoType.setVisibility(vmTvPhotoTypeIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTrans, vmTitleTransGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the wrapper's source id. Every case reads mVm or mAc at tap time and does
        // nothing when it is null, so a tap before setVm or setAc is ignored.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoTrans();
                }
                break;
            }
            // Id 2 comes from mboundView6 and runs the same gotoTrans as id 1, which comes from
            // tvMore.
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoTrans();
                }
                break;
            }
            // Id 3 comes from tvPhotoType, whose listener was attached through bind_clickDelay.
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeaderCategory();
                }
                break;
            }
            // Id 4 comes from tvContentTakePhotoLocation. It is the only case that uses mAc, which
            // is why setAc needs no view update.
            case 4: {
                // ac != null
                boolean acJavaLangObjectNull = false;
                // ac
                com.ixvivio.community.activity.WorkDetailNewActivity ac = mAc;

                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {

                    // ac.openLocationPlace()

                        ac.openLocationPlace();
                }
                break;
            }
            // Ids 5 to 10 come from iv1 to iv6 and pass index id minus 5, with the list read fresh
            // from vm at tap time. For example, iv3 carries id 7, so it passes index 2, matching
            // headerUrl2 bound to iv3.
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeader(vm.getLikedUsers(), 0);
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeader(vm.getLikedUsers(), 1);
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeader(vm.getLikedUsers(), 2);
                }
                break;
            }
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeader(vm.getLikedUsers(), 3);
                }
                break;
            }
            case 9: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeader(vm.getLikedUsers(), 4);
                }
                break;
            }
            case 10: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ixvivio.community.vm.TodayHighlightNewDetailsVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHeader(vm.getLikedUsers(), 5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.starlocation
        flag 1 (0x2L): vm.titleTrans
        flag 2 (0x4L): vm.tvPhotoType
        flag 3 (0x8L): vm.tvContentTakePhotoDate
        flag 4 (0x10L): vm.title
        flag 5 (0x20L): vm.hasLooklocation
        flag 6 (0x40L): vm.likeCount
        flag 7 (0x80L): vm.needTrans
        flag 8 (0x100L): vm.tvLooklocation
        flag 9 (0x200L): vm.likedUsers
        flag 10 (0x400L): vm.approved
        flag 11 (0x800L): vm.viewCount
        flag 12 (0x1000L): vm.titleTransStatus
        flag 13 (0x2000L): vm.commentCount
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): ac
        flag 16 (0x10000L): null
    flag mapping end*/
}
