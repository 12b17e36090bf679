/*
 * Concrete binding for activity_xingye_photography that fills the header image and title from the
 * activity and sends clicks on a RelativeLayout to the activity's publish method. Setting the
 * activity sets dirty bit 0x1 and requests a rebind. executeBindings then reads pageType and
 * pageTitle, parses the type into an int for the image adapter and sets the title text. The click
 * listener is built once in the constructor and attached only on a full invalidation. It reads mAc
 * when clicked, so it follows later changes to the activity without being attached again.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class ActivityXingyePhotographyBindingImpl extends ActivityXingyePhotographyBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 (imageView, title and the RelativeLayout) carry expressions and have no id
        // entry; slots 4 to 11 are found by these ids, and slot 0 is the root.
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.coll_toolbar, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.view_page, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.btn_publish_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback327;

    public ActivityXingyePhotographyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityXingyePhotographyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback327 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; only it attaches the click listener, while the 0x3
                // mask covers the image and title.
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
        if (BR.ac == variableId) {
            setAc((com.ixvivio.community.activity.xingye.XingyePhotograpyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAc(@Nullable com.ixvivio.community.activity.xingye.XingyePhotograpyActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that ac changed, in addition to scheduling the
        // rebind.
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvivio.community.activity.xingye.XingyePhotograpyActivity ac = mAc;
        java.lang.String pageType = null;
        java.lang.String pageTitle = null;
        int acPageTypeInt = 0;

        // 0x3 = 0x1 | 0x2: ac replaced, or full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ac, pageType and pageTitle both stay null.
                if (ac != null) {
                    // read ac.pageType
                    pageType = ac.getPageType();
                    // read ac.pageTitle
                    pageTitle = ac.getPageTitle();
                }


                // read safeUnbox(Integer.valueOf(ac.pageType))
                acPageTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(pageType));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The parsed type goes to the com_image_resource adapter for imageView; a null
            // pageTitle reaches TextViewBindingAdapter.setText as null.
            com.ixvivio.community.bind.DatabindKt.com_image_resource(this.imageView, acPageTypeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, pageTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on full invalidation; setAc sets 0x1 alone, so it never attaches the
            // listener again.
            this.mboundView3.setOnClickListener(mCallback327);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvivio.community.activity.xingye.XingyePhotograpyActivity ac = mAc;
        // ac != null
        boolean acJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback, id 1; a click
        // while ac is null does nothing.
        acJavaLangObjectNull = (ac) != (null);
        if (acJavaLangObjectNull) {



            ac.publish();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can come in here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ac
        flag 1 (0x2L): null
    flag mapping end*/
}
