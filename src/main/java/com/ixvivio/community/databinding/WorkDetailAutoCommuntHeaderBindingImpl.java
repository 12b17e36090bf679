/*
 * Implements the comment-header binding with a bitmask of dirty flags. Bits are set when vm is
 * replaced or when one of vm's observables (headerNum, statusMore, keyboard, list) reports a
 * change. executeBindings later takes and clears that mask and refreshes only the views whose
 * inputs changed. headerNum.get() + list.size() picks one of two strings for tvCommentNum,
 * statusMore == 11 shows or hides tvCommentNum, and keyboard makes end INVISIBLE or GONE. Each
 * pass re-registers the observables it reads under local ids 0–3, which onFieldChange maps back to
 * flag bits, and every access to the mask is under synchronized(this).
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;
import com.ixvivio.community.vm.base.BaseListModel;

public class WorkDetailAutoCommuntHeaderBindingImpl extends WorkDetailAutoCommuntHeaderBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings fills its
     * three slots from tagged views only, with the root at 0, tvCommentNum at 1 and end at 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WorkDetailAutoCommuntHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views into an array indexed by tag, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkDetailAutoCommuntHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of tracked observables (headerNum, statusMore, keyboard, list), matching
        // localFieldId 0 to 3 in onFieldChange; bindings[2] is end and bindings[1] is
        // tvCommentNum.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Lookup tags are cleared once the views are captured, and setRootTag marks the root with
        // this binding so it can be found from the view.
        this.end.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        // Forces the first pass to evaluate every expression, even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because all three masks in executeBindings include it
                // (0x39, 0x32 and 0x34 each contain 0x20). A full invalidation therefore refreshes
                // the text and both visibilities.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change was recorded that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable recognized; any other id returns false and changes nothing. A
        // value for BR.vm that is not a BaseListModel throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((BaseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseListModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 appears in all three masks, so a new vm recomputes the text, the visibility
            // of tvCommentNum and the visibility of end. notifyPropertyChanged then tells
            // listeners on this binding's vm property before the rebind is requested.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 headerNum, 1
        // statusMore, 2 keyboard, 3 list. Returning true tells the base class a rebind is needed;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHeaderNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmStatusMore((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmKeyboard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHeaderNum(androidx.databinding.ObservableInt VmHeaderNum, int fieldId) {
        // Only BR._all, which an ObservableInt sends when its value changes, marks headerNum dirty
        // (0x1). Any other field id returns false without setting a bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusMore(androidx.databinding.ObservableInt VmStatusMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is covered only by the 0x32 mask, so a statusMore change touches
                    // tvCommentNum's visibility and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeyboard(androidx.databinding.ObservableBoolean VmKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is covered only by the 0x34 mask, so a keyboard change re-evaluates
                    // end's visibility alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 falls under 0x39 only, so a list change recomputes the count text but
                    // leaves both visibilities alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmHeaderNumInt0 = 0;
        int vmListSize4 = 0;
        int vmStatusMoreGET = 0;
        java.lang.String vmHeaderNumJavaLangObjectGetResourcesGet33tvCommentNumAndroidStringEmpty105tvCommentNumAndroidStringNoMorecontent107 = null;
        androidx.databinding.ObservableInt vmHeaderNum = null;
        int vmStatusMoreEmpty120Empty12155 = 0;
        androidx.databinding.ObservableArrayList vmList = null;
        boolean vmKeyboardGet = false;
        androidx.databinding.ObservableInt vmStatusMore = null;
        androidx.databinding.ObservableBoolean vmKeyboard = null;
        boolean vmBoolean = false;
        int vmKeyboardInvisible2Gone8 = 0;
        boolean vmStatusMoreEqual11 = false;
        int vmHeaderNumAndVmListSize5 = 0;
        BaseListModel vm = mVm;

        // 0x3f covers bits 0 to 5, the only inputs to any expression here.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The count text depends on headerNum (0x1), list (0x8), vm (0x10) and full
            // invalidation (0x20).
            if ((dirtyFlags & 0x39L) != 0) {

                    if (vm != null) {
                        // read vm.headerNum
                        vmHeaderNum = vm.getHeaderNum();
                        // read vm.list
                        vmList = vm.getList();
                    }
                    // Registration runs even when vm is null, so observables of a previous vm are
                    // replaced in their slots and stop triggering rebinds after vm changes.
                    updateRegistration(0, vmHeaderNum);
                    updateRegistration(3, vmList);


                    // A missing vm or observable counts as 0, so with vm null the sum is 0 and
                    // com_empty_text is shown. With headerNum 0 and 3 list items the sum is 3,
                    // which is not 0, so com_no_more_content is shown instead.
                    if (vmHeaderNum != null) {
                        // read vm.headerNum.get()
                        vmHeaderNumInt0 = vmHeaderNum.get();
                    }
                    if (vmList != null) {
                        // read vm.list.size()
                        vmListSize4 = vmList.size();
                    }


                    // read vm.headerNum.get() + vm.list.size()
                    vmHeaderNumAndVmListSize5 = (vmHeaderNumInt0) + (vmListSize4);
                    // read vm.headerNum.get() + vm.list.size() == 0
                    vmBoolean = (vmHeaderNumAndVmListSize5) == (0);
                if((dirtyFlags & 0x39L) != 0) {
                    if(vmBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.headerNum.get() + vm.list.size() == 0 ? R.string.com_empty_text : R.string.com_no_more_content
                    vmHeaderNumJavaLangObjectGetResourcesGet33tvCommentNumAndroidStringEmpty105tvCommentNumAndroidStringNoMorecontent107 = ((vmBoolean) ? (tvCommentNum.getResources().getString(R.string.com_empty_text)) : (tvCommentNum.getResources().getString(R.string.com_no_more_content)));
            }
            // tvCommentNum's visibility depends on statusMore (0x2) plus vm and full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.statusMore
                        vmStatusMore = vm.getStatusMore();
                    }
                    updateRegistration(1, vmStatusMore);


                    // Only statusMore equal to 11 makes tvCommentNum VISIBLE. Any other value,
                    // including the 0 used when vm or statusMore is null, makes it GONE.
                    if (vmStatusMore != null) {
                        // read vm.statusMore.get()
                        vmStatusMoreGET = vmStatusMore.get();
                    }


                    // read vm.statusMore.get() == 11
                    vmStatusMoreEqual11 = (vmStatusMoreGET) == (11);
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmStatusMoreEqual11) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read vm.statusMore.get() == 11 ? View.VISIBLE : View.GONE
                    vmStatusMoreEmpty120Empty12155 = ((vmStatusMoreEqual11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // end depends on keyboard (0x4) plus vm and full invalidation. true gives INVISIBLE,
            // so end keeps its space; false or a null source gives GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.keyboard
                        vmKeyboard = vm.getKeyboard();
                    }
                    updateRegistration(2, vmKeyboard);


                    if (vmKeyboard != null) {
                        // read vm.keyboard.get()
                        vmKeyboardGet = vmKeyboard.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmKeyboardGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.keyboard.get() ? View.INVISIBLE : View.GONE
                    vmKeyboardInvisible2Gone8 = ((vmKeyboardGet) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Views are written only after every expression is computed, each under the mask that
            // produced its value, so a view whose inputs did not change keeps its last state.
            this.end.setVisibility(vmKeyboardInvisible2Gone8);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text matches the current
            // content, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, vmHeaderNumJavaLangObjectGetResourcesGet33tvCommentNumAndroidStringEmpty105tvCommentNumAndroidStringNoMorecontent107);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tvCommentNum.setVisibility(vmStatusMoreEmpty120Empty12155);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.headerNum
        flag 1 (0x2L): vm.statusMore
        flag 2 (0x4L): vm.keyboard
        flag 3 (0x8L): vm.list
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.keyboard.get() ? View.INVISIBLE : View.GONE
        flag 7 (0x80L): vm.keyboard.get() ? View.INVISIBLE : View.GONE
        flag 8 (0x100L): vm.headerNum.get() + vm.list.size() == 0 ? @string/com_empty_text : @string/com_no_more_content
        flag 9 (0x200L): vm.headerNum.get() + vm.list.size() == 0 ? @string/com_empty_text : @string/com_no_more_content
        flag 10 (0x400L): vm.statusMore.get() == 11 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.statusMore.get() == 11 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
