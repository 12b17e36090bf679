/*
 * Binds a bottom pop-up with four text options to a MyBottomPopView. Three options each follow an
 * observable checked flag that drives their tag state and text color, and all four forward clicks
 * to methods on the pop-up object. setPop and the flag callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits, re-reads only the affected flags
 * and picks a color resource for each option. The click listeners are created once and installed
 * only on a full refresh.
 */
package com.ixvivio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class DialogPrivateBindingImpl extends DialogPrivateBinding implements com.ixvivio.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null: the layout has no includes and no views that carry only an id. Every view is
     * found through its binding tag, so mapBindings fills exactly 5 slots, the root plus four text
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    /**
     * The source ids are 1 for tvAll (All), 2 for tvStarFriend (friend), 3 for tvNoanyone (noBody)
     * and 4 for tvCancel (cancel). The id each listener is built with must match the switch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public DialogPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: ischecked3, ischecked2 and ischecked1 under ids
        // 0, 1 and 2. The slot order is tvAll 1, tvStarFriend 2, tvNoanyone 3, tvCancel 4.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        this.tvCancel.setTag(null);
        this.tvNoanyone.setTag(null);
        this.tvStarFriend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.ixvivio.community.generated.callback.OnClickListener(this, 2);
        mCallback138 = new com.ixvivio.community.generated.callback.OnClickListener(this, 1);
        mCallback140 = new com.ixvivio.community.generated.callback.OnClickListener(this, 3);
        mCallback141 = new com.ixvivio.community.generated.callback.OnClickListener(this, 4);
        // This runs after the listeners are built, so the first pass can install them. It replaces
        // the all-ones starting value with bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so it alone forces a full pass.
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
        // pop is the only variable this layout accepts; any other id returns false.
        if (BR.pop == variableId) {
            setPop((com.ixvivio.community.view.pop.MyBottomPopView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable com.ixvivio.community.view.pop.MyBottomPopView Pop) {
        // Bit 0x8 makes all three flag blocks re-read from the new object and move their
        // listeners. With null, every option is treated as unchecked.
        this.mPop = Pop;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The pairing runs in reverse: local id 0 is ischecked3 and id 2 is ischecked1, matching
        // the updateRegistration calls. Changing one side without the other would mark the wrong
        // option dirty.
        switch (localFieldId) {
            case 0 :
                return onChangePopIschecked3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePopIschecked2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePopIschecked1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopIschecked3(androidx.databinding.ObservableBoolean PopIschecked3, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopIschecked2(androidx.databinding.ObservableBoolean PopIschecked2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopIschecked1(androidx.databinding.ObservableBoolean PopIschecked1, int fieldId) {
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
        // Copying and clearing under the lock means a flag that changes during the pass sets new
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The color locals hold R.color resource ids, not resolved colors, and are handed to
        // com_text_color as ints.
        int bgUserColorStartPopIschecked3BgUserColorStartCom_textLevel1 = 0;
        boolean popIschecked3 = false;
        boolean popIschecked1 = false;
        androidx.databinding.ObservableBoolean pop_ischecked3 = null;
        com.ixvivio.community.view.pop.MyBottomPopView pop = mPop;
        int bgUserColorStartPopIschecked1BgUserColorStartBlack = 0;
        int colorBlack = 0;
        int colorComTextLevel1 = 0;
        androidx.databinding.ObservableBoolean pop_ischecked1 = null;
        int bgUserColorStartPopIschecked2BgUserColorStartCom_textLevel1 = 0;
        int bgUserColorStart = 0;
        boolean popIschecked2 = false;
        androidx.databinding.ObservableBoolean pop_ischecked2 = null;

        // 0x1f is any source bit: the three flags, pop, or full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (pop != null) {
                        // read pop.ischecked3
                        pop_ischecked3 = pop.getIschecked3();
                    }
                    updateRegistration(0, pop_ischecked3);


                    if (pop_ischecked3 != null) {
                        // read pop.ischecked3.get()
                        popIschecked3 = pop_ischecked3.get();
                    }
                // Branch bits: 0x40 or 0x20 for ischecked3 true or false, 0x400 or 0x200 for
                // ischecked2, and 0x100 or 0x80 for ischecked1. The color blocks below test them
                // to load only the ids that will be chosen.
                if((dirtyFlags & 0x19L) != 0) {
                    if(popIschecked3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (pop != null) {
                        // read pop.ischecked2
                        pop_ischecked2 = pop.getIschecked2();
                    }
                    updateRegistration(1, pop_ischecked2);


                    if (pop_ischecked2 != null) {
                        // read pop.ischecked2.get()
                        popIschecked2 = pop_ischecked2.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(popIschecked2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (pop != null) {
                        // read pop.ischecked1
                        pop_ischecked1 = pop.getIschecked1();
                    }
                    updateRegistration(2, pop_ischecked1);


                    if (pop_ischecked1 != null) {
                        // read pop.ischecked1.get()
                        popIschecked1 = pop_ischecked1.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(popIschecked1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // 0x220 means ischecked3 or ischecked2 is false; those two options fall back to
        // com_text_level_1.
        if ((dirtyFlags & 0x220L) != 0) {

                // read @color/com_text_level_1
                colorComTextLevel1 = R.color.com_text_level_1;
        }
        // Only an unchecked tvAll (ischecked1 false, 0x80) falls back to black.
        if ((dirtyFlags & 0x80L) != 0) {

                // read @color/black
                colorBlack = R.color.black;
        }
        // 0x540 means any of the three options is checked, which needs bg_user_color_start.
        if ((dirtyFlags & 0x540L) != 0) {

                // read @color/bg_user_color_start
                bgUserColorStart = R.color.bg_user_color_start;
        }
        // Example: ischecked1 true with the others false sets 0x100, 0x200 and 0x20. That loads
        // bg_user_color_start and com_text_level_1, so tvAll gets bg_user_color_start while
        // tvStarFriend and tvNoanyone get com_text_level_1.
        if ((dirtyFlags & 0x19L) != 0) {

                // read pop.ischecked3.get() ? @color/bg_user_color_start : @color/com_text_level_1
                bgUserColorStartPopIschecked3BgUserColorStartCom_textLevel1 = ((popIschecked3) ? (bgUserColorStart) : (colorComTextLevel1));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read pop.ischecked1.get() ? @color/bg_user_color_start : @color/black
                bgUserColorStartPopIschecked1BgUserColorStartBlack = ((popIschecked1) ? (bgUserColorStart) : (colorBlack));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // read pop.ischecked2.get() ? @color/bg_user_color_start : @color/com_text_level_1
                bgUserColorStartPopIschecked2BgUserColorStartCom_textLevel1 = ((popIschecked2) ? (bgUserColorStart) : (colorComTextLevel1));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvAll follows ischecked1: the raw flag goes to bin_device_tag, and the chosen color
            // id goes to com_text_color.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.tvAll, popIschecked1);
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.tvAll, bgUserColorStartPopIschecked1BgUserColorStartBlack);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full refresh; setPop does not reinstall listeners, because they
            // read mPop at click time.
            this.tvAll.setOnClickListener(mCallback138);
            this.tvCancel.setOnClickListener(mCallback141);
            this.tvNoanyone.setOnClickListener(mCallback140);
            this.tvStarFriend.setOnClickListener(mCallback139);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvNoanyone follows ischecked3.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.tvNoanyone, popIschecked3);
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.tvNoanyone, bgUserColorStartPopIschecked3BgUserColorStartCom_textLevel1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvStarFriend follows ischecked2.
            com.ixvivio.community.bind.DatabindKt.bin_device_tag(this.tvStarFriend, popIschecked2);
            com.ixvivio.community.bind.DatabindKt.com_text_color(this.tvStarFriend, bgUserColorStartPopIschecked2BgUserColorStartCom_textLevel1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pop != null
        boolean popJavaLangObjectNull = false;
        // pop
        com.ixvivio.community.view.pop.MyBottomPopView pop = mPop;



        // mPop is copied into a local, so the null check and the call use the same object. A click
        // while pop is null, or with an id outside 1 to 4, does nothing.
        switch(sourceId) {
            case 2: {
                // pop.friend()
                popJavaLangObjectNull = (pop) != (null);
                if (popJavaLangObjectNull) {


                    pop.friend();
                }
                break;
            }
            case 1: {
                // pop.All()
                popJavaLangObjectNull = (pop) != (null);
                if (popJavaLangObjectNull) {


                    pop.All();
                }
                break;
            }
            case 3: {
                // pop.noBody()
                popJavaLangObjectNull = (pop) != (null);
                if (popJavaLangObjectNull) {


                    pop.noBody();
                }
                break;
            }
            case 4: {
                // pop.cancel()
                popJavaLangObjectNull = (pop) != (null);
                if (popJavaLangObjectNull) {


                    pop.cancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop.ischecked3
        flag 1 (0x2L): pop.ischecked2
        flag 2 (0x4L): pop.ischecked1
        flag 3 (0x8L): pop
        flag 4 (0x10L): null
    flag mapping end*/
}
