/*
 * Binds a UserType profile to the activity_view_export_show layout. setData stores the object and
 * marks it dirty, and executeBindings later reads its fields and pushes them into the views when
 * the scheduled rebind runs. Six TextViews receive text, the avatar URL goes to ivHeadPortrait
 * through DatabindKt.com_header_url, and the number returned by UiUtils.loginType decides which of
 * four ConstraintLayouts is shown. The only state shared between the setter and the binding pass
 * is the mData field and the mDirtyFlags bits, and those bits are read and written under the
 * instance lock.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;

public class ActivityViewExportShowBindingImpl extends ActivityViewExportShowBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and resolves only the views
     * of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 11 to 14 are filled this way; mapBindings fills the other slots from the layout's own
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.lay_about_us, 12);
        sViewsWithIds.put(R.id.tv_app_version, 13);
        sViewsWithIds.put(R.id.tv_sub, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The views at slots 0 and 2 to 10 are kept private because only executeBindings writes to
     * them. Slot 1 is the public ivHeadPortrait held by the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityViewExportShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once into 15 slots, indices 0 to 14, and hands the array to the private
        // constructor, so every view lookup happens here rather than in each binding pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityViewExportShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the five superclass views in slot order 1, 12,
        // 11, 13, 14. A cast throws ClassCastException if the layout puts a different view type at
        // that slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The layout tags that located these views are cleared once the array is built; each view
        // below gets the same treatment.
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to root, which is how a later bind on the same view finds it
        // again.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even if
        // setData is never called. In that case all texts are null, and the four containers stay
        // GONE unless UiUtils.loginType(null) returns 2 to 5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which the 0x3 mask in executeBindings treats the same as
                // a data change. Assigning rather than OR-ing also drops any bits left over from
                // earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id returns false so the caller knows
        // nothing was set, and an object of the wrong type for data throws ClassCastException at
        // the cast.
        if (BR.data == variableId) {
            setData((com.ixvivio.community.model.api.entity.jsonapi.UserType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvivio.community.model.api.entity.jsonapi.UserType Data) {
        // Stores the new object, raises flag 0 (0x1), notifies listeners of BR.data and schedules
        // a pass. Null is allowed and clears the texts on that pass.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind here; only setData and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setData arriving during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSignature = null;
        java.lang.String dataLastLoginType = null;
        // mData is read once into a local, so the whole pass works from one object even if setData
        // replaces it meanwhile.
        com.ixvivio.community.model.api.entity.jsonapi.UserType data = mData;
        java.lang.String dataNickname = null;
        java.lang.String dataAvatarUrl = null;
        java.lang.Integer dataSex = null;
        java.lang.String dataOriginalEmail = null;
        java.lang.String dataOriginalMobile = null;
        int loginType = 0;
        int safeUnboxDataSex = 0;
        boolean loginTypeIs2 = false;
        boolean loginTypeIs3 = false;
        boolean loginTypeIs4 = false;
        boolean loginTypeIs5 = false;
        java.lang.String sexText = null;
        int visibilityLoginType2 = 0;
        int visibilityLoginType3 = 0;
        int visibilityLoginType4 = 0;
        int visibilityLoginType5 = 0;

        // The mask 0x3 covers both flag 0 (data set) and flag 1 (invalidate all); with neither bit
        // set, the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every field stays null, so the texts are cleared.
                // UiUtils.loginType still runs with null, and UiUtils.getSex runs with 0.
                if (data != null) {
                    // read data.signature
                    dataSignature = data.getSignature();
                    // read data.originalEmail
                    dataOriginalEmail = data.getOriginalEmail();
                    // read data.avatarUrl
                    dataAvatarUrl = data.getAvatarUrl();
                    // read data.lastLoginType
                    dataLastLoginType = data.getLastLoginType();
                    // read data.sex
                    dataSex = data.getSex();
                    // read data.originalMobile
                    dataOriginalMobile = data.getOriginalMobile();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }


                // read UiUtils.loginType(data.lastLoginType)
                loginType = com.ixvivio.community.util.UiUtils.INSTANCE.loginType(dataLastLoginType);
                // read safeUnbox(data.sex)
                safeUnboxDataSex = ViewDataBinding.safeUnbox(dataSex);
                // safeUnbox above turns a null sex into 0 before getSex. The four tests below
                // compare against different values, so at most one is true, and a login type
                // outside 2 to 5 makes all four false.
                loginTypeIs4 = loginType == 4;
                loginTypeIs2 = loginType == 2;
                loginTypeIs3 = loginType == 3;
                loginTypeIs5 = loginType == 5;
                // read UiUtils.getSex(safeUnbox(data.sex))
                sexText = com.ixvivio.community.util.UiUtils.INSTANCE.getSex(safeUnboxDataSex);

                if((dirtyFlags & 0x3L) != 0) {
                    if(loginTypeIs4) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(loginTypeIs2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(loginTypeIs3) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(loginTypeIs5) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Each container is VISIBLE only for its own login type and GONE otherwise. For
                // example, loginType 3 shows mboundView4 and hides mboundView2, mboundView6 and
                // mboundView7.
                visibilityLoginType4 = loginTypeIs4 ? View.VISIBLE : View.GONE;
                visibilityLoginType3 = loginTypeIs3 ? View.VISIBLE : View.GONE;
                visibilityLoginType5 = loginTypeIs5 ? View.VISIBLE : View.GONE;
                visibilityLoginType2 = loginTypeIs2 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // All views are written under the same mask that guarded the reads, so within one
                // pass every view gets values from the same UserType snapshot.
                DatabindKt.com_header_url(this.ivHeadPortrait, dataAvatarUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataSignature);
                // mboundView2, 4, 6 and 7 follow loginType 2, 3, 4 and 5 in that order.
                // mboundView3 shows the original mobile and mboundView5 the original email.
                this.mboundView2.setVisibility(visibilityLoginType2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOriginalMobile);
                this.mboundView4.setVisibility(visibilityLoginType3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataOriginalEmail);
                this.mboundView6.setVisibility(visibilityLoginType4);
                this.mboundView7.setVisibility(visibilityLoginType5);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataNickname);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, sexText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 3 (0x8L): UiUtils.loginType(data.lastLoginType) == 3
        flag 4 (0x10L), flag 5 (0x20L): UiUtils.loginType(data.lastLoginType) == 4
        flag 6 (0x40L), flag 7 (0x80L): UiUtils.loginType(data.lastLoginType) == 5
        flag 8 (0x100L), flag 9 (0x200L): UiUtils.loginType(data.lastLoginType) == 2
    flag mapping end*/
}
