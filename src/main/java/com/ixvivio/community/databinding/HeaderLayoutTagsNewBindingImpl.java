/*
 * Keeps the newer tag-detail header in sync with a TagDetailNewVM. vm.process sets the progress
 * bar and chooses textView59's text color, vm.score sets textView59's text, and vm.commentCount
 * sets the comment-count text. Setters and observable callbacks only set bits in mDirtyFlags;
 * executeBindings later takes those bits and refreshes each view group only when its mask matches.
 * Bits are 0x1 process, 0x2 score, 0x4 comment count, 0x8 vm and 0x10 full invalidate, giving
 * masks 0x19, 0x1a and 0x1c. textView59 is written by two groups, color from process and text from
 * score, and these update independently.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.ixvivio.community.util.UiUtils;
import com.ixvivio.community.vm.tag.TagDetailNewVM;

public class HeaderLayoutTagsNewBindingImpl extends HeaderLayoutTagsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs mapped to array slots 4 to 10. Slot 0 is the root and slots 1 to 3 hold the
        // expression-bound views, 11 slots in all as passed to mapBindings.
        sViewsWithIds.put(R.id.textView58, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.img2, 6);
        sViewsWithIds.put(R.id.img3, 7);
        sViewsWithIds.put(R.id.img4, 8);
        sViewsWithIds.put(R.id.img5, 9);
        sViewsWithIds.put(R.id.recyclerView2, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HeaderLayoutTagsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeaderLayoutTagsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for vm.process, 1 for vm.score and 2 for vm.commentCount. This
        // order differs from the score-first order in HeaderLayoutTagsBindingImpl, so
        // onFieldChange must follow this class's own updateRegistration calls.
        super(bindingComponent, root, 3
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.appCompatProgressBar.setTag(null);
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
                // 0x10 lies in all three masks, so a full invalidate refreshes progress, color,
                // score text and comment text.
                mDirtyFlags = 0x10L;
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
        // Only vm is a variable here; other ids return false.
        if (BR.vm == variableId) {
            setVm((TagDetailNewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TagDetailNewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is also in every mask: swapping the vm, even to null, re-reads all three
            // observables and moves the listener registrations to the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProcess((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmScore((ObservableDouble) object, fieldId);
            case 2 :
                return onChangeVmCommentCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProcess(ObservableInt VmProcess, int fieldId) {
        // Only BR._all notifications set bit 0x1; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScore(ObservableDouble VmScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentCount(ObservableInt VmCommentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so a notification during binding sets fresh bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String textView59TextDoublegetScoreAndroidStringTextView59FloatConst1 = null;
        java.lang.String tvCommentNumTvmCommentCountAndroidStringComMessageCommenNumInt = null;
        ObservableInt vmCommentCount = null;
        ObservableDouble vmScore = null;
        java.lang.String vmCommentNumTvmCommentCountInt = null;
        double vmScoreGet = 0.0;
        int tvmProcessGet = 0;
        TagDetailNewVM vm = mVm;
        ObservableInt tvmProcess = null;
        boolean tvmProcessGetInt0 = false;
        int vmTextColor = 0;
        int tvmCommentCountGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.process
                        tvmProcess = vm.getProcess();
                    }
                    updateRegistration(0, tvmProcess);


                // A null vm or null process leaves tvmProcessGet at 0, so the progress bar shows 0
                // and the color branch for 0 is taken.
                if (tvmProcess != null) {
                    // read vm.process.get()
                    tvmProcessGet = tvmProcess.get();
                }
                // read vm.process.get() == 0
                tvmProcessGetInt0 = (tvmProcessGet) == (0);

                // The color depends only on whether process is exactly 0. A process of 0 picks
                // com_header_b3_ab, and any other value, such as 35 or -1, picks
                // com_gradient_red_start; the color is resolved through getColorFromResource. The
                // branch taken is also recorded as bit 0x40 or 0x20 in the local dirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(tvmProcessGetInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.process.get() == 0 ? @color/com_header_b3_ab : @color/com_gradient_red_start
                    vmTextColor = getColorFromResource(textView59,
                            tvmProcessGetInt0 ? R.color.com_header_b3_ab : R.color.com_gradient_red_start);
            }
            // Mask 0x1c covers comment count 0x4, vm 0x8 and invalidate 0x10. The count (0 with no
            // vm) goes through UiUtils.getNum and is substituted into the com_message_commen_num
            // resource with String.format.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.commentCount
                        vmCommentCount = vm.getCommentCount();
                    }
                    updateRegistration(2, vmCommentCount);


                if (vmCommentCount != null) {
                    // read vm.commentCount.get()
                    tvmCommentCountGet = vmCommentCount.get();
                }


                    // read UiUtils.INSTANCE.getNum(vm.commentCount.get())
                    vmCommentNumTvmCommentCountInt = UiUtils.INSTANCE.getNum(tvmCommentCountGet);


                    // read String.format(tvCommentNum.getResources().getString(R.string.com_message_commen_num), UiUtils.INSTANCE.getNum(vm.commentCount.get()))
                    tvCommentNumTvmCommentCountAndroidStringComMessageCommenNumInt = java.lang.String.format(tvCommentNum.getResources().getString(R.string.com_message_commen_num), vmCommentNumTvmCommentCountInt);
            }
            // Score block runs for mask 0x1a; the double (0.0 with no vm) is formatted for
            // textView59 by UiUtils.getDouble1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.score
                        vmScore = vm.getScore();
                    }
                    updateRegistration(1, vmScore);


                if (vmScore != null) {
                    // read vm.score.get()
                    vmScoreGet = vmScore.get();
                }


                    // read UiUtils.INSTANCE.getDouble1(vm.score.get())
                    textView59TextDoublegetScoreAndroidStringTextView59FloatConst1 = UiUtils.INSTANCE.getDouble1(vmScoreGet);
            }
        }
        // Example: a score-only change gives dirtyFlags 0x2. Both 0x2 & 0x19 and 0x2 & 0x1c are
        // zero, so progress, text color and comment text stay as they were and only textView59's
        // text is set.
        if ((dirtyFlags & 0x19L) != 0) {

            this.appCompatProgressBar.setProgress(tvmProcessGet);
            this.textView59.setTextColor(vmTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.textView59, textView59TextDoublegetScoreAndroidStringTextView59FloatConst1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                TextViewBindingAdapter.setText(this.tvCommentNum, tvCommentNumTvmCommentCountAndroidStringComMessageCommenNumInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.process
        flag 1 (0x2L): vm.score
        flag 2 (0x4L): vm.commentCount
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.process.get() == 0 ? @color/com_header_b3_ab : @color/com_gradient_red_start == false
        flag 6 (0x40L): vm.process.get() == 0 ? @color/com_header_b3_ab : @color/com_gradient_red_start == true
    flag mapping end*/
}
