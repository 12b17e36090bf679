/*
 * Binds the sky map screen's layout to a StarViewModel, a Presenter and an SkMapActivity. Setters and
 * observable callbacks record what changed as bits in mDirtyFlags, and executeBindings later reads
 * those bits to recompute only the affected texts, drawables, visibilities and enabled states.
 * Each observable the view model exposes is watched under a fixed local id from 0 to 23, and
 * onFieldChange maps that id back to its own dirty bit. The three variables use bits 0x1000000
 * (vm), 0x2000000 (presenter) and 0x4000000 (ac), and a full invalidation uses 0x8000000. Clicks on
 * twelve views arrive in _internalCallbackOnClick, which reads the current vm or activity at click
 * time and forwards to it; the presenter is the click listener of the map tool buttons.
 */
package com.ixvivio.newstartmap.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;
import com.ixvivio.newstartmap.SkMapActivity;
import com.ixvivio.newstartmap.base.Presenter;
import com.ixvivio.newstartmap.bind.BindUtilsKt;
import com.ixvivio.newstartmap.entity.MapRotateEntity;
import com.ixvivio.newstartmap.viewmodel.StarViewModel;

/**
 * Implements the click Listener interface so that one method, _internalCallbackOnClick, serves all
 * twelve fixed click callbacks, told apart by the number each was built with.
 */
public class ActivityMapBindingImpl extends ActivityMapBinding implements com.ixvivio.newstartmap.generated.callback.OnClickListener.Listener {

    /**
     * The four included layouts are children of the content column at slot 1 and land in slots 35
     * to 38; views that have an id but no binding expression land in slots 39 to 48.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(1, 
            new String[] {"layout_multi_choose_and_del_object", "tab_img_plain", "tab_img_simulation", "image_roation_img_layout"},
            new int[] {35, 36, 37, 38},
            new int[] {com.ixvivio.newstartmap.R.layout.layout_multi_choose_and_del_object,
                com.ixvivio.newstartmap.R.layout.tab_img_plain,
                com.ixvivio.newstartmap.R.layout.tab_img_simulation,
                com.ixvivio.newstartmap.R.layout.image_roation_img_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 39);
        sViewsWithIds.put(R.id.imageView2, 40);
        sViewsWithIds.put(R.id.imageView4, 41);
        sViewsWithIds.put(R.id.imageView42, 42);
        sViewsWithIds.put(R.id.ll_zoom, 43);
        sViewsWithIds.put(R.id.right_view, 44);
        sViewsWithIds.put(R.id.right_view2, 45);
        sViewsWithIds.put(R.id.textView3, 46);
        sViewsWithIds.put(R.id.tv_map_simulation, 47);
        sViewsWithIds.put(R.id.tv_north_map, 48);
    }
    /**
     * Slots 0, 1, 5, 6 and 7 are held only by this class: the root, the content column, and the
     * top message row with its text and close view.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Each listener is built once in the constructor with the number in its field name, and
     * _internalCallbackOnClick switches on that number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flag bits: 0 to 23 for the observables, then vm, presenter, ac and the full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 49-slot array; the private constructor then casts each
     * slot into place.
     */
    public ActivityMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local observable slots, matching cases 0 to 23 in onFieldChange; the
        // cast arguments that follow become the parent's view fields, in the order the parent
        // expects.
        super(bindingComponent, root, 24
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.ixvivio.newstartmap.LessonSixGLSurfaceView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.ixvivio.newstartmap.databinding.ImageRoationImgLayoutBinding) bindings[38]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (com.ixvivio.newstartmap.databinding.LayoutMultiChooseAndDelObjectBinding) bindings[35]
            , (com.ixvivio.newstartmap.databinding.TabImgPlainBinding) bindings[36]
            , (com.ixvivio.newstartmap.databinding.TabImgSimulationBinding) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tags mapBindings used to find the bound views, now that each view has been
        // captured into a field.
        this.constraintLayout.setTag(null);
        this.constraintLayout2.setTag(null);
        this.glView.setTag(null);
        this.ivBack.setTag(null);
        this.ivInfo.setTag(null);
        this.ivMapPlanmosaic.setTag(null);
        this.ivMapRation.setTag(null);
        this.ivMapSimulationImg.setTag(null);
        this.ivNorthMap.setTag(null);
        this.ivSearch.setTag(null);
        this.ivSetting.setTag(null);
        this.ivZoomIn.setTag(null);
        this.ivZoomOut.setTag(null);
        // A layout configuration without the rotation ruler leaves layout_2 null.
        setContainedBinding(this.layout_2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.tabPlan);
        setContainedBinding(this.tabPlanImg);
        setContainedBinding(this.tabSimulationImg);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView52.setTag(null);
        this.textView6.setTag(null);
        this.textView62.setTag(null);
        this.textView7.setTag(null);
        this.textView72.setTag(null);
        this.topPostion.setTag(null);
        this.tvAddPlan.setTag(null);
        this.tvAlign.setTag(null);
        this.tvApply.setTag(null);
        this.tvCancel.setTag(null);
        this.tvEdit.setTag(null);
        this.tvGotoStop.setTag(null);
        this.tvTime.setTag(null);
        this.tvTop1.setTag(null);
        this.tvTop2.setTag(null);
        // Associates this binding with the root view so it can be found again from that root.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 12);
        // Must come last: it sets the full-invalidation bit and schedules the first
        // executeBindings, which attaches all listeners and fills every view from whatever
        // variables have been set by then.
        invalidateAll();
    }

    /**
     * Setting only bit 0x8000000 redoes everything because every section mask in executeBindings
     * includes that bit. The included bindings keep their own flags, so they are invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        tabPlan.invalidateAll();
        tabPlanImg.invalidateAll();
        tabSimulationImg.invalidateAll();
        if (layout_2 != null) {
            layout_2.invalidateAll();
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
        if (tabPlan.hasPendingBindings()) {
            return true;
        }
        if (tabPlanImg.hasPendingBindings()) {
            return true;
        }
        if (tabSimulationImg.hasPendingBindings()) {
            return true;
        }
        if (layout_2 != null && layout_2.hasPendingBindings()) {
            return true;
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
     * Bit 0x1000000 is part of every observable section mask, so a new view model causes every
     * observable to be fetched and re-registered from it, and is handed on to the included tabs.
     */
    @Override
    public void setVm(@Nullable com.ixvivio.newstartmap.viewmodel.StarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * A new presenter skips every observable read and only re-runs the section guarded by
     * 0xa000000, which makes it the click listener of the map tool buttons and hands it to the
     * rotation ruler.
     */
    @Override
    public void setPresenter(@Nullable com.ixvivio.newstartmap.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000 is in no view-writing mask, so setting the activity changes no view; mAc is
     * read only when one of the click callbacks fires.
     */
    @Override
    public void setAc(@Nullable com.ixvivio.newstartmap.SkMapActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * Forwarding the owner keeps the included layouts on the same one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabPlan.setLifecycleOwner(lifecycleOwner);
        tabPlanImg.setLifecycleOwner(lifecycleOwner);
        tabSimulationImg.setLifecycleOwner(lifecycleOwner);
        if (layout_2 != null) {
            layout_2.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 is vm.time, 1 vm.showTop, up to 23
     * vm.showGotoBtn, and each handler sets bit 1 << slot. A true return tells the base class this
     * binding is dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTopMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTopMsgClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmStatusGyro((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmMapEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmTabMode((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmTabRotateEntityInCameraRotating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmZoomInAble((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmZoomOutAble((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmBottomMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmBottomMsgShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmBottomLine1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmBottomLine2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmBottomLine3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmTouchLazyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeVmSkyAnimationFinish((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeVmLockStar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeVmStatusMont((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeVmStatusCamera((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeVmSelect2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmSelect3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeVmGotoStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeVmShowGotoBtn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Reached only for a slot number with no case above.
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowTop(androidx.databinding.ObservableBoolean VmShowTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopMsg(androidx.databinding.ObservableField<java.lang.String> VmTopMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopMsgClose(androidx.databinding.ObservableBoolean VmTopMsgClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusGyro(androidx.databinding.ObservableBoolean VmStatusGyro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMapEnable(androidx.databinding.ObservableBoolean VmMapEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabMode(androidx.databinding.ObservableInt VmTabMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTabRotateEntityInCameraRotating(androidx.databinding.ObservableBoolean VmTabRotateEntityInCameraRotating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZoomInAble(androidx.databinding.ObservableBoolean VmZoomInAble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZoomOutAble(androidx.databinding.ObservableBoolean VmZoomOutAble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBottomMsg(androidx.databinding.ObservableField<java.lang.String> VmBottomMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBottomMsgShow(androidx.databinding.ObservableBoolean VmBottomMsgShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBottomLine1(androidx.databinding.ObservableField<java.lang.String> VmBottomLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBottomLine2(androidx.databinding.ObservableField<java.lang.String> VmBottomLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBottomLine3(androidx.databinding.ObservableField<java.lang.String> VmBottomLine3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTouchLazyState(androidx.databinding.ObservableBoolean VmTouchLazyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSkyAnimationFinish(androidx.databinding.ObservableBoolean VmSkyAnimationFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLockStar(androidx.databinding.ObservableBoolean VmLockStar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusMont(androidx.databinding.ObservableBoolean VmStatusMont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusCamera(androidx.databinding.ObservableBoolean VmStatusCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelect2(androidx.databinding.ObservableField<java.lang.String> VmSelect2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelect3(androidx.databinding.ObservableField<java.lang.String> VmSelect3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGotoStatus(androidx.databinding.ObservableBoolean VmGotoStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowGotoBtn(androidx.databinding.ObservableBoolean VmShowGotoBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes the values of the sections whose bits are set, then writes only the views whose
     * mask matches. Each mask is the section's own bits plus 0x1000000 (vm) and 0x8000000
     * (everything).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StarViewModel vm = mVm;
        Presenter presenter = mPresenter;
        MapRotateEntity vmTabRotateEntity = null;
        java.lang.String vmTimeGet = null;
        int vmShowTopViewVISIBLEViewGONE = 0;
        java.lang.String vmTopMsgGet = null;
        int vmTopMsgCloseViewVISIBLEViewGONE = 0;
        boolean vmStatusGyroGet = false;
        Drawable vmStatusGyroIvNorthMapDrawable = null;
        boolean vmMapEnableGet = false;
        int vmShowPlanMosaicBtnViewVISIBLEViewGONE = 0;
        int vmShowFovRotateBtnViewVISIBLEViewGONE = 0;
        int vmShowCameraRotateBtnViewVISIBLEViewGONE = 0;
        boolean vmZoomInAbleGet = false;
        boolean vmZoomOutAbleGet = false;
        java.lang.String vmBottomMsgGet = null;
        int vmBottomMsgShowViewVISIBLEViewGONE = 0;
        java.lang.String vmBottomLine1Get = null;
        java.lang.String vmBottomLine2Get = null;
        java.lang.String vmBottomLine3Get = null;
        int vmShowObjectPanelViewVISIBLEViewGONE = 0;
        int vmShowStarObjectPanelViewVISIBLEViewGONE = 0;
        int vmLockStarViewVISIBLEViewGONE = 0;
        java.lang.String vmSelect2Get = null;
        java.lang.String vmSelect3Get = null;
        java.lang.String vmGotoStatusTvGotoStopString = null;
        int vmGotoStatusTvGotoStopColor = 0;
        int vmShowGotoBtnViewVISIBLEViewGONE = 0;

        // 0x9ffffff covers the 24 observable bits, the vm bit and the full bit; a change to only
        // the presenter or only the activity skips every read below.
        if ((dirtyFlags & 0x9ffffffL) != 0) {

            // The rotation entity is read for the rotation ruler and for slot 7, which the tool
            // button section reads together with slot 6.
            if ((dirtyFlags & 0x90000c0L) != 0) {
                    if (vm != null) {
                        // read vm.tabRotateEntity
                        vmTabRotateEntity = vm.getTabRotateEntity();
                    }
            }
            // Slot 0, vm.time, feeds tvTime's text.
            if ((dirtyFlags & 0x9000001L) != 0) {
                    ObservableField<String> vmTime = null;
                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
                    updateRegistration(0, vmTime);

                    if (vmTime != null) {
                        // read vm.time.get()
                        vmTimeGet = vmTime.get();
                    }
            }
            // Slot 1: visibility of the top message row.
            if ((dirtyFlags & 0x9000002L) != 0) {
                    ObservableBoolean vmShowTop = null;
                    boolean vmShowTopGet = false;
                    if (vm != null) {
                        // read vm.showTop
                        vmShowTop = vm.getShowTop();
                    }
                    updateRegistration(1, vmShowTop);

                    if (vmShowTop != null) {
                        // read vm.showTop.get()
                        vmShowTopGet = vmShowTop.get();
                    }

                    // read vm.showTop.get() ? View.VISIBLE : View.GONE
                    vmShowTopViewVISIBLEViewGONE = ((vmShowTopGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x9000004L) != 0) {
                    ObservableField<String> vmTopMsg = null;
                    if (vm != null) {
                        // read vm.topMsg
                        vmTopMsg = vm.getTopMsg();
                    }
                    updateRegistration(2, vmTopMsg);

                    if (vmTopMsg != null) {
                        // read vm.topMsg.get()
                        vmTopMsgGet = vmTopMsg.get();
                    }
            }
            // Slot 3: the close view of the top message shows only when the message asked for it.
            if ((dirtyFlags & 0x9000008L) != 0) {
                    ObservableBoolean vmTopMsgClose = null;
                    boolean vmTopMsgCloseGet = false;
                    if (vm != null) {
                        // read vm.topMsgClose
                        vmTopMsgClose = vm.getTopMsgClose();
                    }
                    updateRegistration(3, vmTopMsgClose);

                    if (vmTopMsgClose != null) {
                        // read vm.topMsgClose.get()
                        vmTopMsgCloseGet = vmTopMsgClose.get();
                    }

                    // read vm.topMsgClose.get() ? View.VISIBLE : View.GONE
                    vmTopMsgCloseViewVISIBLEViewGONE = ((vmTopMsgCloseGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 4: the gyro flag goes to glView through BindUtilsKt.map_skyo and picks the north icon.
            if ((dirtyFlags & 0x9000010L) != 0) {
                    ObservableBoolean vmStatusGyro = null;
                    if (vm != null) {
                        // read vm.statusGyro
                        vmStatusGyro = vm.getStatusGyro();
                    }
                    updateRegistration(4, vmStatusGyro);

                    if (vmStatusGyro != null) {
                        // read vm.statusGyro.get()
                        vmStatusGyroGet = vmStatusGyro.get();
                    }

                    // read vm.statusGyro.get() ? @drawable/ic_north_map : @drawable/ic_north_map_un
                    vmStatusGyroIvNorthMapDrawable = ((vmStatusGyroGet) ? (AppCompatResources.getDrawable(ivNorthMap.getContext(), R.drawable.ic_north_map)) : (AppCompatResources.getDrawable(ivNorthMap.getContext(), R.drawable.ic_north_map_un)));
            }
            // Slot 5: the raw mapEnable flag goes to BindUtilsKt.map_used on glView.
            if ((dirtyFlags & 0x9000020L) != 0) {
                    ObservableBoolean vmMapEnable = null;
                    if (vm != null) {
                        // read vm.mapEnable
                        vmMapEnable = vm.getMapEnable();
                    }
                    updateRegistration(5, vmMapEnable);

                    if (vmMapEnable != null) {
                        // read vm.mapEnable.get()
                        vmMapEnableGet = vmMapEnable.get();
                    }
            }
            // Slots 6 and 7: the mode and the camera-rotating flag decide which map tool buttons show.
            if ((dirtyFlags & 0x90000c0L) != 0) {
                    ObservableInt vmTabMode = null;
                    ObservableBoolean vmTabRotateEntityInCameraRotating = null;
                    int vmTabModeGet = 0;
                    boolean vmTabRotateEntityInCameraRotatingGet = false;
                    if (vm != null) {
                        // read vm.tabMode
                        vmTabMode = vm.getTabMode();
                    }
                    if (vmTabRotateEntity != null) {
                        // read vm.tabRotateEntity.inCameraRotating
                        vmTabRotateEntityInCameraRotating = vmTabRotateEntity.getInCameraRotating();
                    }
                    updateRegistration(6, vmTabMode);
                    updateRegistration(7, vmTabRotateEntityInCameraRotating);

                    if (vmTabMode != null) {
                        // read vm.tabMode.get()
                        vmTabModeGet = vmTabMode.get();
                    }

                    if (vmTabRotateEntityInCameraRotating != null) {
                        // read vm.tabRotateEntityInCameraRotating.get()
                        vmTabRotateEntityInCameraRotatingGet = vmTabRotateEntityInCameraRotating.get();
                    }

                    if (vm != null) {
                        // read vm.showPlanMosaicBtn(vm.tabMode.get(), vm.tabRotateEntity.inCameraRotating.get())
                        vmShowPlanMosaicBtnViewVISIBLEViewGONE = ((vm.showPlanMosaicBtn(vmTabModeGet, vmTabRotateEntityInCameraRotatingGet)) ? (View.VISIBLE) : (View.GONE));
                        // read vm.showFovRotateBtn(vm.tabMode.get(), vm.tabRotateEntity.inCameraRotating.get())
                        vmShowFovRotateBtnViewVISIBLEViewGONE = ((vm.showFovRotateBtn(vmTabModeGet, vmTabRotateEntityInCameraRotatingGet)) ? (View.VISIBLE) : (View.GONE));
                        // read vm.showCameraRotateBtn(vm.tabMode.get())
                        vmShowCameraRotateBtnViewVISIBLEViewGONE = ((vm.showCameraRotateBtn(vmTabModeGet)) ? (View.VISIBLE) : (View.GONE));
                    }
            }
            // Slots 8 and 9 enable the zoom buttons.
            if ((dirtyFlags & 0x9000100L) != 0) {
                    ObservableBoolean vmZoomInAble = null;
                    if (vm != null) {
                        // read vm.zoomInAble
                        vmZoomInAble = vm.getZoomInAble();
                    }
                    updateRegistration(8, vmZoomInAble);

                    if (vmZoomInAble != null) {
                        // read vm.zoomInAble.get()
                        vmZoomInAbleGet = vmZoomInAble.get();
                    }
            }
            if ((dirtyFlags & 0x9000200L) != 0) {
                    ObservableBoolean vmZoomOutAble = null;
                    if (vm != null) {
                        // read vm.zoomOutAble
                        vmZoomOutAble = vm.getZoomOutAble();
                    }
                    updateRegistration(9, vmZoomOutAble);

                    if (vmZoomOutAble != null) {
                        // read vm.zoomOutAble.get()
                        vmZoomOutAbleGet = vmZoomOutAble.get();
                    }
            }
            // Slot 10 is the text of textView4, slot 11 its visibility.
            if ((dirtyFlags & 0x9000400L) != 0) {
                    ObservableField<String> vmBottomMsg = null;
                    if (vm != null) {
                        // read vm.bottomMsg
                        vmBottomMsg = vm.getBottomMsg();
                    }
                    updateRegistration(10, vmBottomMsg);

                    if (vmBottomMsg != null) {
                        // read vm.bottomMsg.get()
                        vmBottomMsgGet = vmBottomMsg.get();
                    }
            }
            if ((dirtyFlags & 0x9000800L) != 0) {
                    ObservableBoolean vmBottomMsgShow = null;
                    boolean vmBottomMsgShowGet = false;
                    if (vm != null) {
                        // read vm.bottomMsgShow
                        vmBottomMsgShow = vm.getBottomMsgShow();
                    }
                    updateRegistration(11, vmBottomMsgShow);

                    if (vmBottomMsgShow != null) {
                        // read vm.bottomMsgShow.get()
                        vmBottomMsgShowGet = vmBottomMsgShow.get();
                    }

                    // read vm.bottomMsgShow.get() ? View.VISIBLE : View.GONE
                    vmBottomMsgShowViewVISIBLEViewGONE = ((vmBottomMsgShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The three bottom lines feed both object panels.
            if ((dirtyFlags & 0x9001000L) != 0) {
                    ObservableField<String> vmBottomLine1 = null;
                    if (vm != null) {
                        // read vm.bottomLine1
                        vmBottomLine1 = vm.getBottomLine1();
                    }
                    updateRegistration(12, vmBottomLine1);

                    if (vmBottomLine1 != null) {
                        // read vm.bottomLine1.get()
                        vmBottomLine1Get = vmBottomLine1.get();
                    }
            }
            if ((dirtyFlags & 0x9002000L) != 0) {
                    ObservableField<String> vmBottomLine2 = null;
                    if (vm != null) {
                        // read vm.bottomLine2
                        vmBottomLine2 = vm.getBottomLine2();
                    }
                    updateRegistration(13, vmBottomLine2);

                    if (vmBottomLine2 != null) {
                        // read vm.bottomLine2.get()
                        vmBottomLine2Get = vmBottomLine2.get();
                    }
            }
            if ((dirtyFlags & 0x9004000L) != 0) {
                    ObservableField<String> vmBottomLine3 = null;
                    if (vm != null) {
                        // read vm.bottomLine3
                        vmBottomLine3 = vm.getBottomLine3();
                    }
                    updateRegistration(14, vmBottomLine3);

                    if (vmBottomLine3 != null) {
                        // read vm.bottomLine3.get()
                        vmBottomLine3Get = vmBottomLine3.get();
                    }
            }
            // Slots 15 to 19 feed vm.showObjectPanel and slots 15 to 17 vm.showStarObjectPanel, so a
            // change in any one fetches and re-registers all five; lockStar alone shows the selection
            // readout.
            if ((dirtyFlags & 0x90f8000L) != 0) {
                    ObservableBoolean vmTouchLazyState = null;
                    ObservableBoolean vmSkyAnimationFinish = null;
                    ObservableBoolean vmLockStar = null;
                    ObservableBoolean vmStatusMont = null;
                    ObservableBoolean vmStatusCamera = null;
                    boolean vmTouchLazyStateGet = false;
                    boolean vmSkyAnimationFinishGet = false;
                    boolean vmLockStarGet = false;
                    boolean vmStatusMontGet = false;
                    boolean vmStatusCameraGet = false;
                    if (vm != null) {
                        // read vm.touchLazyState
                        vmTouchLazyState = vm.getTouchLazyState();
                        // read vm.skyAnimationFinish
                        vmSkyAnimationFinish = vm.getSkyAnimationFinish();
                        // read vm.lockStar
                        vmLockStar = vm.getLockStar();
                        // read vm.statusMont
                        vmStatusMont = vm.getStatusMont();
                        // read vm.statusCamera
                        vmStatusCamera = vm.getStatusCamera();
                    }
                    updateRegistration(15, vmTouchLazyState);
                    updateRegistration(16, vmSkyAnimationFinish);
                    updateRegistration(17, vmLockStar);
                    updateRegistration(18, vmStatusMont);
                    updateRegistration(19, vmStatusCamera);

                    if (vmTouchLazyState != null) {
                        // read vm.touchLazyState.get()
                        vmTouchLazyStateGet = vmTouchLazyState.get();
                    }

                    if (vmSkyAnimationFinish != null) {
                        // read vm.skyAnimationFinish.get()
                        vmSkyAnimationFinishGet = vmSkyAnimationFinish.get();
                    }

                    if (vmLockStar != null) {
                        // read vm.lockStar.get()
                        vmLockStarGet = vmLockStar.get();
                    }

                    if (vmStatusMont != null) {
                        // read vm.statusMont.get()
                        vmStatusMontGet = vmStatusMont.get();
                    }

                    if (vmStatusCamera != null) {
                        // read vm.statusCamera.get()
                        vmStatusCameraGet = vmStatusCamera.get();
                    }

                    if (vm != null) {
                        // read vm.showObjectPanel(vm.touchLazyState.get(), vm.skyAnimationFinish.get(), vm.lockStar.get(), vm.statusMont.get(), vm.statusCamera.get())
                        vmShowObjectPanelViewVISIBLEViewGONE = ((vm.showObjectPanel(vmTouchLazyStateGet, vmSkyAnimationFinishGet, vmLockStarGet, vmStatusMontGet, vmStatusCameraGet)) ? (View.VISIBLE) : (View.GONE));
                        // read vm.showStarObjectPanel(vm.touchLazyState.get(), vm.skyAnimationFinish.get(), vm.lockStar.get())
                        vmShowStarObjectPanelViewVISIBLEViewGONE = ((vm.showStarObjectPanel(vmTouchLazyStateGet, vmSkyAnimationFinishGet, vmLockStarGet)) ? (View.VISIBLE) : (View.GONE));
                    }
                    // read vm.lockStar.get() ? View.VISIBLE : View.GONE
                    vmLockStarViewVISIBLEViewGONE = ((vmLockStarGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slots 20 and 21: the selected object's RA and Dec.
            if ((dirtyFlags & 0x9100000L) != 0) {
                    ObservableField<String> vmSelect2 = null;
                    if (vm != null) {
                        // read vm.select2
                        vmSelect2 = vm.getSelect2();
                    }
                    updateRegistration(20, vmSelect2);

                    if (vmSelect2 != null) {
                        // read vm.select2.get()
                        vmSelect2Get = vmSelect2.get();
                    }
            }
            if ((dirtyFlags & 0x9200000L) != 0) {
                    ObservableField<String> vmSelect3 = null;
                    if (vm != null) {
                        // read vm.select3
                        vmSelect3 = vm.getSelect3();
                    }
                    updateRegistration(21, vmSelect3);

                    if (vmSelect3 != null) {
                        // read vm.select3.get()
                        vmSelect3Get = vmSelect3.get();
                    }
            }
            // Slot 22: goto or stop wording and colour of tvGotoStop.
            if ((dirtyFlags & 0x9400000L) != 0) {
                    ObservableBoolean vmGotoStatus = null;
                    boolean vmGotoStatusGet = false;
                    if (vm != null) {
                        // read vm.gotoStatus
                        vmGotoStatus = vm.getGotoStatus();
                    }
                    updateRegistration(22, vmGotoStatus);

                    if (vmGotoStatus != null) {
                        // read vm.gotoStatus.get()
                        vmGotoStatusGet = vmGotoStatus.get();
                    }

                    // read vm.gotoStatus.get() ? @string/map_stop : @string/map_goto
                    vmGotoStatusTvGotoStopString = tvGotoStop.getResources().getString(((vmGotoStatusGet) ? (R.string.map_stop) : (R.string.map_goto)));
                    // read vm.gotoStatus.get() ? @color/color_15_function_red : @color/color_dcdcdc
                    vmGotoStatusTvGotoStopColor = getColorFromResource(tvGotoStop, ((vmGotoStatusGet) ? (R.color.color_15_function_red) : (R.color.color_dcdcdc)));
            }
            // Slot 23: goto and align need the mount.
            if ((dirtyFlags & 0x9800000L) != 0) {
                    ObservableBoolean vmShowGotoBtn = null;
                    boolean vmShowGotoBtnGet = false;
                    if (vm != null) {
                        // read vm.showGotoBtn
                        vmShowGotoBtn = vm.getShowGotoBtn();
                    }
                    updateRegistration(23, vmShowGotoBtn);

                    if (vmShowGotoBtn != null) {
                        // read vm.showGotoBtn.get()
                        vmShowGotoBtnGet = vmShowGotoBtn.get();
                    }

                    // read vm.showGotoBtn.get() ? View.VISIBLE : View.GONE
                    vmShowGotoBtnViewVISIBLEViewGONE = ((vmShowGotoBtnGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            // Only on a full invalidation: the twelve listeners never change, so they are attached
            // once.
            this.constraintLayout.setOnClickListener(mCallback4);
            this.constraintLayout2.setOnClickListener(mCallback5);
            this.ivBack.setOnClickListener(mCallback1);
            this.ivInfo.setOnClickListener(mCallback6);
            this.ivSearch.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback2);
            this.tvAddPlan.setOnClickListener(mCallback9);
            this.tvAlign.setOnClickListener(mCallback8);
            this.tvApply.setOnClickListener(mCallback11);
            this.tvCancel.setOnClickListener(mCallback12);
            this.tvEdit.setOnClickListener(mCallback10);
            this.tvGotoStop.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xa000000L) != 0) {

            // The presenter itself is the click listener of the map tool buttons; a null presenter
            // removes their click handling.
            this.ivMapPlanmosaic.setOnClickListener(presenter);
            this.ivMapRation.setOnClickListener(presenter);
            this.ivMapSimulationImg.setOnClickListener(presenter);
            this.ivNorthMap.setOnClickListener(presenter);
            this.ivSetting.setOnClickListener(presenter);
            this.ivZoomIn.setOnClickListener(presenter);
            this.ivZoomOut.setOnClickListener(presenter);
            if (layout_2 != null) {
                this.layout_2.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x9000000L) != 0) {

            // A new view model goes on to the included tabs.
            this.tabPlan.setVm(vm);
            this.tabPlanImg.setVm(vm);
            this.tabSimulationImg.setVm(vm);
        }
        if ((dirtyFlags & 0x9000080L) != 0) {

            if (layout_2 != null) {
                this.layout_2.setTabEntity(vmTabRotateEntity);
            }
        }
        if ((dirtyFlags & 0x9000001L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, vmTimeGet);
        }
        if ((dirtyFlags & 0x9000002L) != 0) {

            this.mboundView5.setVisibility(vmShowTopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9000004L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, vmTopMsgGet);
        }
        if ((dirtyFlags & 0x9000008L) != 0) {

            this.mboundView7.setVisibility(vmTopMsgCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9000010L) != 0) {

            BindUtilsKt.map_skyo(this.glView, vmStatusGyroGet);
            ImageViewBindingAdapter.setImageDrawable(this.ivNorthMap, vmStatusGyroIvNorthMapDrawable);
        }
        if ((dirtyFlags & 0x9000020L) != 0) {

            BindUtilsKt.map_used(this.glView, vmMapEnableGet);
        }
        if ((dirtyFlags & 0x90000c0L) != 0) {

            this.ivMapPlanmosaic.setVisibility(vmShowPlanMosaicBtnViewVISIBLEViewGONE);
            this.ivMapSimulationImg.setVisibility(vmShowFovRotateBtnViewVISIBLEViewGONE);
            this.ivMapRation.setVisibility(vmShowCameraRotateBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9000100L) != 0) {

            this.ivZoomIn.setEnabled(vmZoomInAbleGet);
        }
        if ((dirtyFlags & 0x9000200L) != 0) {

            this.ivZoomOut.setEnabled(vmZoomOutAbleGet);
        }
        if ((dirtyFlags & 0x9000400L) != 0) {

            TextViewBindingAdapter.setText(this.textView4, vmBottomMsgGet);
        }
        if ((dirtyFlags & 0x9000800L) != 0) {

            this.textView4.setVisibility(vmBottomMsgShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9001000L) != 0) {

            TextViewBindingAdapter.setText(this.textView5, vmBottomLine1Get);
            TextViewBindingAdapter.setText(this.textView52, vmBottomLine1Get);
        }
        if ((dirtyFlags & 0x9002000L) != 0) {

            TextViewBindingAdapter.setText(this.textView6, vmBottomLine2Get);
            TextViewBindingAdapter.setText(this.textView62, vmBottomLine2Get);
        }
        if ((dirtyFlags & 0x9004000L) != 0) {

            TextViewBindingAdapter.setText(this.textView7, vmBottomLine3Get);
            TextViewBindingAdapter.setText(this.textView72, vmBottomLine3Get);
        }
        if ((dirtyFlags & 0x90f8000L) != 0) {

            this.constraintLayout.setVisibility(vmShowObjectPanelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9038000L) != 0) {

            this.constraintLayout2.setVisibility(vmShowStarObjectPanelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9020000L) != 0) {

            this.topPostion.setVisibility(vmLockStarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9100000L) != 0) {

            TextViewBindingAdapter.setText(this.tvTop1, vmSelect2Get);
        }
        if ((dirtyFlags & 0x9200000L) != 0) {

            TextViewBindingAdapter.setText(this.tvTop2, vmSelect3Get);
        }
        if ((dirtyFlags & 0x9400000L) != 0) {

            TextViewBindingAdapter.setText(this.tvGotoStop, vmGotoStatusTvGotoStopString);
            this.tvGotoStop.setTextColor(vmGotoStatusTvGotoStopColor);
        }
        if ((dirtyFlags & 0x9800000L) != 0) {

            this.tvAlign.setVisibility(vmShowGotoBtnViewVISIBLEViewGONE);
            this.tvGotoStop.setVisibility(vmShowGotoBtnViewVISIBLEViewGONE);
        }
        executeBindingsOn(tabPlan);
        executeBindingsOn(tabPlanImg);
        executeBindingsOn(tabSimulationImg);
        if (layout_2 != null) {
            executeBindingsOn(layout_2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor; the clicked view itself is
        // not used. mAc and mVm are read at click time, and with neither set a click does nothing.
        switch(sourceId) {
            case 1: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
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
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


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


                    ac.requestSearch();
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


                    vm.empty();
                }
                break;
            }
            case 5: {
                // ViewModel
                com.ixvivio.newstartmap.viewmodel.StarViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.empty();
                }
                break;
            }
            case 6: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.showPopInfo();
                }
                break;
            }
            case 7: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.requestGotoOrStop();
                }
                break;
            }
            case 8: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.requestAlign();
                }
                break;
            }
            case 9: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.planAdd();
                }
                break;
            }
            case 10: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.enterEditMode();
                }
                break;
            }
            case 11: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.exitEditModeWithSaving();
                }
                break;
            }
            case 12: {
                // Activity
                com.ixvivio.newstartmap.SkMapActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {


                    ac.exitEditModeWithoutSaving();
                }
                break;
            }
        }
    }
}
