/*
 * Keeps a tag-detail header in sync with a TagDetailVM. The vm's observable score drives the
 * rating bar and the score text, and its observable comment count drives the comment-count text.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and refreshes only the views whose inputs changed. Bit
 * 0x1 is score, 0x2 comment count, 0x4 the vm itself and 0x8 a full invalidate, so mask 0xd
 * selects the score views and 0xe the comment view.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.bind.DatabindKt;
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.vm.tag.TagDetailVM;

public class HeaderLayoutTagsBindingImpl extends HeaderLayoutTagsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID rather than by binding tag. The value is the view's slot in the 7-slot
        // array that mapBindings fills: slot 0 is the root, slots 1 to 3 are the expression-bound
        // views, and slots 4 to 6 come from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView58, 4);
        sViewsWithIds.put(R.id.view12, 5);
        sViewsWithIds.put(R.id.recyclerView2, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HeaderLayoutTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderLayoutTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration: slot 0 for vm.score
        // and slot 1 for vm.commentCount, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RatingBar) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.appCompatRatingBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView59.setTag(null);
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so the next pass re-reads score and comment
                // count and refreshes all three bound views.
                mDirtyFlags = 0x8L;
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
        // Only the vm variable exists in this layout; any other id returns false so the caller can
        // tell the variable was not applied.
        if (BR.vm == variableId) {
            setVm((TagDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TagDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new vm (or null) makes executeBindings re-read both
            // observables and move the listener registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these case numbers must match
        // slots 0 and 1 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmScore((ObservableDouble) object, fieldId);
            case 1 :
                return onChangeVmCommentCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmScore(ObservableDouble VmScore, int fieldId) {
        // Only a whole-object notification (BR._all) marks the score dirty; returning true asks
        // for a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentCount(ObservableInt VmCommentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCommentNumTvmCommentCountInt = null;
        double vmScoreGet = 0.0;
        TagDetailVM vm = mVm;
        java.lang.String textView59TextDoublegetScoreAndroidStringTextView59FloatConst1 = null;
        ObservableDouble vmScore = null;
        java.lang.String tvCommentNumTvmCommentCountAndroidStringComMessageCommenNumInt = null;
        ObservableInt vmCommentCount = null;
        int tvmCommentCountGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.score
                        vmScore = vm.getScore();
                    }
                    // Registering slot 0 with the current score observable replaces the listener
                    // on any previous one; with a null vm nothing stays registered and vmScoreGet
                    // stays 0.0.
                    updateRegistration(0, vmScore);


                if (vmScore != null) {
                    // read vm.score.get()
                    vmScoreGet = vmScore.get();
                }


                    // read UiUtils.INSTANCE.getDouble1(vm.score.get())
                    textView59TextDoublegetScoreAndroidStringTextView59FloatConst1 = UiUtils.INSTANCE.getDouble1(vmScoreGet);
            }
                // Mask 0xe covers bits 0x2, 0x4 and 0x8. The count (0 when vm or its count is
                // null) goes through UiUtils.getNum and is substituted into the
                // com_message_commen_num resource with String.format.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.commentCount
                            vmCommentCount = vm.getCommentCount();
                        }
                        updateRegistration(1, vmCommentCount);


                    if (vmCommentCount != null) {
                        // read vm.commentCount.get()
                        tvmCommentCountGet = vmCommentCount.get();
                    }


                        // read UiUtils.INSTANCE.getNum(vm.commentCount.get())
                        vmCommentNumTvmCommentCountInt = UiUtils.INSTANCE.getNum(tvmCommentCountGet);


                        // read String.format(tvCommentNum.getResources().getString(R.string.com_message_commen_num), UiUtils.INSTANCE.getNum(vm.commentCount.get()))
                        tvCommentNumTvmCommentCountAndroidStringComMessageCommenNumInt = java.lang.String.format(tvCommentNum.getResources().getString(R.string.com_message_commen_num), vmCommentNumTvmCommentCountInt);
                }
        }
        // Example: a score change alone gives dirtyFlags 0x1. 0x1 & 0xd is nonzero, so the rating
        // bar and textView59 are set, while 0x1 & 0xe is zero, so tvCommentNum keeps its text.
        if ((dirtyFlags & 0xdL) != 0) {

                DatabindKt.com_rating(this.appCompatRatingBar, vmScoreGet);
            TextViewBindingAdapter.setText(this.textView59, textView59TextDoublegetScoreAndroidStringTextView59FloatConst1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                TextViewBindingAdapter.setText(this.tvCommentNum, tvCommentNumTvmCommentCountAndroidStringComMessageCommenNumInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.score
        flag 1 (0x2L): vm.commentCount
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
