/*
 * Implements the rotation panel binding. Setters and observable callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears the flags, reads only the
 * MapRotateEntity parts whose bits are set, and pushes text, colors, click listeners and the scale
 * view value. Bits 0x1, 0x2, 0x4 and 0x8 mark changes of the photoDoing, firstValue, auto and
 * middleValue observables, held in local slots 0 to 3. 0x10 marks a new presenter, 0x20 a new
 * entity and 0x40 a full refresh. Every touch of mDirtyFlags happens under synchronized(this), so
 * flag updates cannot interleave with the snapshot.
 */
package com.ixvivio.newstartmap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.newstartmap.BR;
import com.ixvivio.newstartmap.R;

public class ImageRoationImgLayoutBindingImpl extends ImageRoationImgLayoutBinding implements com.ixvivio.newstartmap.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, which is also why
     * hasPendingBindings checks nothing but its own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the four views with no binding expression to slots 7 to 10 of the array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 7);
        sViewsWithIds.put(R.id.constraintLayout3, 8);
        sViewsWithIds.put(R.id.constraintLayout4, 9);
        sViewsWithIds.put(R.id.v_bottom_line, 10);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one listener for the root view. It forwards clicks with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * mapBindings fills 11 slots. Indexes 0 to 6 are the views whose tags are cleared in the
     * private constructor, and 7 to 10 come from sViewsWithIds.
     */
    public ImageRoationImgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ImageRoationImgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3 for updateRegistration and onFieldChange. The
        // array indexes feed the parameters in declared order, so bindings[1] becomes tvTop1 and
        // bindings[6] becomes scaleView1.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.drabenix.baselibrary.widget.VerticalFloatScaleView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find views are cleared here. setRootTag then stores this binding on
        // root so the library can later look it up from that view.
        this.mboundView0.setTag(null);
        this.scaleView1.setTag(null);
        this.tvBottomAuto.setTag(null);
        this.tvBottomRefresh.setTag(null);
        this.tvMiddle1.setTag(null);
        this.tvMideleValue.setTag(null);
        this.tvTop1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixvivio.newstartmap.generated.callback.OnClickListener(this, 1);
        // Sets 0x40 so the first executeBindings refreshes every view, including attaching the
        // root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x40.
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
        // Returns false for any id other than presenter or tabEntity. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.ixvivio.newstartmap.base.Presenter) variable);
        }
        else if (BR.tabEntity == variableId) {
            setTabEntity((com.ixvivio.newstartmap.entity.MapRotateEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x10. The next pass therefore rewires the two bottom click listeners and reads
     * nothing from the entity.
     */
    public void setPresenter(@Nullable com.ixvivio.newstartmap.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * 0x20 is part of every entity mask in executeBindings, so a new entity re-reads all four
     * observables and moves the slot 0 to 3 registrations onto the new object.
     */
    public void setTabEntity(@Nullable com.ixvivio.newstartmap.entity.MapRotateEntity TabEntity) {
        this.mTabEntity = TabEntity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tabEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabEntityPhotoDoing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTabEntityFirstValue((androidx.databinding.ObservableDouble) object, fieldId);
            case 2 :
                return onChangeTabEntityAuto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTabEntityMiddleValue((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabEntityPhotoDoing(androidx.databinding.ObservableBoolean TabEntityPhotoDoing, int fieldId) {
        // Only BR._all counts, because ObservableBoolean and ObservableDouble report set() with
        // that id. The three handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabEntityFirstValue(androidx.databinding.ObservableDouble TabEntityFirstValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabEntityAuto(androidx.databinding.ObservableBoolean TabEntityAuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabEntityMiddleValue(androidx.databinding.ObservableDouble TabEntityMiddleValue, int fieldId) {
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
        // Reading and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabEntityPhotoDoingTvBottomRefreshAndroidStringMapCancelTvBottomRefreshResourcesGetStringR0String = null;
        com.ixvivio.newstartmap.base.Presenter Presenter = mPresenter;
        double tabEntityFirstValueDouble = 0.0;
        com.ixvivio.newstartmap.entity.MapRotateEntity TabEntity = mTabEntity;
        androidx.databinding.ObservableBoolean tabEntityPhotoDoing = null;
        int tabEntityAutoTvBottomAutoColor = 0;
        int tabEntityAutoTvBottomRefreshColor = 0;
        int tabEntityLimitAbsValueTvMideleValueColor = 0;
        androidx.databinding.ObservableDouble tabEntityFirstValue = null;
        androidx.databinding.ObservableDouble tabEntityMiddleValue = null;
        java.lang.String tabEntityMiddleValueDoubleGetStrAbsValueJavaLangString = null;
        double tabEntityMiddleValueDouble = 0.0;
        androidx.databinding.ObservableBoolean tabEntityAuto = null;
        boolean tabEntityAutoValue = false;
        boolean tabEntityPhotoDoingValue = false;
        boolean tabEntityMiddleValuePositive = false;
        boolean tabEntityLimitAbsValue = false;
        java.lang.String tabEntityGetStrValue = null;
        java.lang.String tabEntityMiddleValueTvMiddle1String = null;

        // 0x6f is every bit except 0x10, so a presenter-only change skips all entity reads. For
        // example, flags of 0x10 fail this test and pass only the 0x50 test.
        if ((dirtyFlags & 0x6fL) != 0) {

            if((dirtyFlags & 0x61L) != 0) {
                // With a null entity, every derived value keeps its default of false, 0.0 or null.
                // The views then get the refresh text, color_dcdcdc on both bottom labels, map_ccw
                // on tvMiddle1, null text on tvTop1 and tvMideleValue, and color_15_function_red.
                if(TabEntity != null) {
                    // read TabEntity.photoDoing
                    tabEntityPhotoDoing = TabEntity.getPhotoDoing();
                }
                // Registering even a null observable releases the listener left on a previous
                // entity's photoDoing, so old objects stop triggering rebinds.
                updateRegistration(0, tabEntityPhotoDoing);


                if(tabEntityPhotoDoing != null) {
                    // read TabEntity.photoDoing.get()
                    tabEntityPhotoDoingValue = tabEntityPhotoDoing.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(tabEntityPhotoDoingValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Only the true case loads map_cancel here. The ternary below keeps it and
                // otherwise loads refresh, so true shows map_cancel and false shows refresh.
                if(tabEntityPhotoDoingValue) {
                    // read TabEntity.photoDoing ? @string/map_cancel
                    tabEntityPhotoDoingTvBottomRefreshAndroidStringMapCancelTvBottomRefreshResourcesGetStringR0String = tvBottomRefresh.getResources().getString(R.string.map_cancel);
                }

                // read TabEntity.photoDoing ? @string/map_cancel : @string/refresh
                tabEntityPhotoDoingTvBottomRefreshAndroidStringMapCancelTvBottomRefreshResourcesGetStringR0String = ((tabEntityPhotoDoingValue) ? (tabEntityPhotoDoingTvBottomRefreshAndroidStringMapCancelTvBottomRefreshResourcesGetStringR0String) : (tvBottomRefresh.getResources().getString(R.string.refresh)));
            }

            if((dirtyFlags & 0x62L) != 0) {
                if(TabEntity != null) {
                    // read TabEntity.firstValue
                    tabEntityFirstValue = TabEntity.getFirstValue();
                }
                updateRegistration(1, tabEntityFirstValue);


                if(tabEntityFirstValue != null) {
                    // read TabEntity.firstValue.get()
                    tabEntityFirstValueDouble = tabEntityFirstValue.get();
                }

                // getStrValue receives the same double that later goes to scaleView1, which is 0.0
                // when firstValue is null.
                if(TabEntity != null) {
                    // read TabEntity.getStrValue(TabEntity.firstValue.get())
                    tabEntityGetStrValue = TabEntity.getStrValue(tabEntityFirstValueDouble);
                }
            }

            // When auto is true, tvBottomRefresh uses color_dcdcdc_40 and tvBottomAuto uses
            // color_15_light_ele_checked. When auto is false, both use color_dcdcdc.
            if((dirtyFlags & 0x64L) != 0) {
                if (TabEntity != null) {
                    // read TabEntity.auto
                    tabEntityAuto = TabEntity.getAuto();
                }
                updateRegistration(2, tabEntityAuto);

                if (tabEntityAuto != null) {
                    // read TabEntity.auto.get()
                    tabEntityAutoValue = tabEntityAuto.get();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(tabEntityAutoValue) {
                        dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                }
            }


                // read TabEntity.auto ? @color/color_dcdcdc_40 : @color/color_dcdcdc
                tabEntityAutoTvBottomRefreshColor = ((tabEntityAutoValue) ? (getColorFromResource(tvBottomRefresh, R.color.color_dcdcdc_40)) : (getColorFromResource(tvBottomRefresh, R.color.color_dcdcdc)));
                // read TabEntity.auto ? @color/color_15_light_ele_checked : @color/color_dcdcdc
                tabEntityAutoTvBottomAutoColor = getColorFromResource(tvBottomAuto, (tabEntityAutoValue) ? R.color.color_15_light_ele_checked : R.color.color_dcdcdc);
            }

            // Example: a middleValue of -2.0 is not > 0, so tvMiddle1 shows map_ccw, and exactly
            // 0.0 gives map_ccw as well. tvMideleValue shows getStrAbsValue(-2.0), colored
            // color_15_light_ele_checked when getLimitAbsValue(-2.0) is true and
            // color_15_function_red otherwise.
            if((dirtyFlags & 0x68L) != 0) {
                    if (TabEntity != null) {
                        // read TabEntity.middleValue
                        tabEntityMiddleValue = TabEntity.getMiddleValue();
                    }
                    updateRegistration(3, tabEntityMiddleValue);

                    if (tabEntityMiddleValue != null) {
                        // read TabEntity.middleValue.get()
                        tabEntityMiddleValueDouble = tabEntityMiddleValue.get();
                    }

                    // read TabEntity.middleValue.get() > 0
                    tabEntityMiddleValuePositive = tabEntityMiddleValueDouble > 0;
                    if((dirtyFlags & 0x68L) != 0) {
                        if(tabEntityMiddleValuePositive) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                if(TabEntity != null) {
                    // read TabEntity.getStrAbsValue(TabEntity.middleValue.get())
                    tabEntityMiddleValueDoubleGetStrAbsValueJavaLangString = TabEntity.getStrAbsValue(tabEntityMiddleValueDouble);
                    // read TabEntity.getLimitAbsValue(TabEntity.middleValue.get())
                    tabEntityLimitAbsValue = TabEntity.getLimitAbsValue(tabEntityMiddleValueDouble);
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(tabEntityLimitAbsValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read TabEntity.middleValue.get() > 0 ? @string/map_cw : @string/map_ccw
                    tabEntityMiddleValueTvMiddle1String = tvMiddle1.getResources().getString((tabEntityMiddleValuePositive) ? R.string.map_cw : R.string.map_ccw);
                    // read TabEntity.getLimitAbsValue(TabEntity.middleValue.get()) ? @color/color_15_light_ele_checked : @color/color_15_function_red
                    tabEntityLimitAbsValueTvMideleValueColor = getColorFromResource(tvMideleValue, (tabEntityLimitAbsValue) ? R.color.color_15_light_ele_checked : R.color.color_15_function_red);
            }
        }
        // The root callback never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
        // scaleView1 and tvTop1 both depend on firstValue, so they update together on 0x2, a new
        // entity or a full refresh.
        if ((dirtyFlags & 0x62L) != 0) {
            com.ixvivio.newstartmap.bind.BindUtilsKt.vfsv_value(this.scaleView1, tabEntityFirstValueDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTop1, tabEntityGetStrValue);
        }
        // Presenter acts as the View.OnClickListener of both bottom labels, and a null presenter
        // clears their listeners.
        if ((dirtyFlags & 0x50L) != 0) {
            this.tvBottomAuto.setOnClickListener(Presenter);
            this.tvBottomRefresh.setOnClickListener(Presenter);
        }
        // Both bottom label colors come from the auto value, so they change as a pair.
        if ((dirtyFlags & 0x64L) != 0) {
            this.tvBottomAuto.setTextColor(tabEntityAutoTvBottomAutoColor);
            this.tvBottomRefresh.setTextColor(tabEntityAutoTvBottomRefreshColor);
        }
        // Only photoDoing, a new entity or a full refresh changes the refresh label's text.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomRefresh, tabEntityPhotoDoingTvBottomRefreshAndroidStringMapCancelTvBottomRefreshResourcesGetStringR0String);
        }
        // Label, value text and value color all derive from middleValue and are pushed together.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiddle1, tabEntityMiddleValueTvMiddle1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMideleValue, tabEntityMiddleValueDoubleGetStrAbsValueJavaLangString);
            this.tvMideleValue.setTextColor(tabEntityLimitAbsValueTvMideleValueColor);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicks on the root view are consumed without further action
    }
}
