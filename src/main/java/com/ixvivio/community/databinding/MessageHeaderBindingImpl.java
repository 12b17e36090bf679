/*
 * Implements the message_header binding. It maps the inflated views, keeps a bit set of pending
 * changes, and in executeBindings copies counters from the user model and strings from the vm into
 * the text and visibility of the views. Setting vm or user, or a change in any observable field
 * registered on them, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then
 * takes and clears those bits and recomputes only the views whose masks intersect them. Observable
 * fields are registered again on every pass that reads them, so swapping a model object moves the
 * listeners to the new object's fields.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class MessageHeaderBindingImpl extends MessageHeaderBinding  {

    /**
     * There are no included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array, 8
     * to 24. Slots 0 to 7 are filled from the layout tags of views that carry expressions, so the
     * two numberings do not overlap.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_forward, 8);
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.textView30, 10);
        sViewsWithIds.put(R.id.view6, 11);
        sViewsWithIds.put(R.id.lay_thumbs_up, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.view7, 14);
        sViewsWithIds.put(R.id.lay_comment, 15);
        sViewsWithIds.put(R.id.imageView5, 16);
        sViewsWithIds.put(R.id.view8, 17);
        sViewsWithIds.put(R.id.lay_follow, 18);
        sViewsWithIds.put(R.id.imageView7, 19);
        sViewsWithIds.put(R.id.view9, 20);
        sViewsWithIds.put(R.id.messitem, 21);
        sViewsWithIds.put(R.id.iv_head_portrait, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_photo_type, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views without ids are reached only through these fields. mboundView1 shows the numAt
     * count, mboundView2 liked, mboundView3 replied and mboundView4 followed.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Walks the view tree once with mapBindings into a 25-slot array (indices 0 to 24), then hands
     * off to the private constructor, which distributes the slots.
     */
    public MessageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MessageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots used with updateRegistration, ids 0 to 6. Each cast
        // takes a view from its fixed slot in the order of the parent constructor's parameters,
        // e.g. ivRedPoint from slot 7 and tvTime from slot 5.
        super(bindingComponent, root, 7
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            );
        // Removes the layout tags that mapBindings used to find views with expressions, so those
        // markers do not stay on the views.
        this.ivRedPoint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTime.setTag(null);
        // Ties this binding to the root view, so a later lookup from that view returns this
        // instance instead of binding again.
        setRootTag(root);
        // Sets bit 0x200, which every mask in executeBindings includes, so the first pass fills
        // every view. This replaces the all-ones value the field initializer gave mDirtyFlags
        // before the constructor body ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment instead of OR is enough, because the full-refresh bit already
                // covers every change bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.ixvivio.community.vm.MessageVm) variable);
            }
            else if (BR.user == variableId) {
                setUser((com.ixvivio.community.vm.UsetInfoMessageModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of the msgStr and msgTime masks. A new vm therefore re-reads both strings
     * and moves their listeners to the new vm's fields, while the user views stay untouched.
     */
    public void setVm(@Nullable com.ixvivio.community.vm.MessageVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of all five user masks (0x301, 0x302, 0x304, 0x310, 0x340), so replacing
     * the user refreshes every counter and the red point. For example, a null user reads every
     * count as 0, hides the four counters with GONE and makes the red point INVISIBLE.
     */
    public void setUser(@Nullable com.ixvivio.community.vm.UsetInfoMessageModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserLiked((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeUserFollowed((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUserReplied((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmMsgStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUserNumAt((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmMsgTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUserSystemUnRead((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLiked(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // Only the whole-object notification is handled. ObservableInt reports set() with BR._all,
        // so any new liked count sets bit 0x1, and the next pass redraws only mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserFollowed(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserReplied(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the 0x288 mask, so a new message string rewrites tvSubTitle and nothing
     * else.
     */
    private boolean onChangeVmMsgStr(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserNumAt(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMsgTime(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches only ivRedPoint, through the 0x340 mask.
     */
    private boolean onChangeUserSystemUnRead(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being set then raises a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so every block in this pass uses the same vm and user objects.
        com.ixvivio.community.vm.MessageVm vm = mVm;
        com.ixvivio.community.vm.UsetInfoMessageModel user = mUser;
        androidx.databinding.ObservableField<java.lang.String> vmMsgStr = null;
        java.lang.String vmMsgStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMsgTime = null;
        java.lang.String vmMsgTimeGet = null;
        androidx.databinding.ObservableInt userLiked = null;
        int userLikedGet = 0;
        boolean userLikedGetGreaterThanInt0 = false;
        java.lang.String uiUtilsGetStingNumUserLikedGet = null;
        int userLikedVisibility = 0;
        androidx.databinding.ObservableInt userFollowed = null;
        int userFollowedGet = 0;
        boolean userFollowedGetGreaterThanInt0 = false;
        java.lang.String uiUtilsGetStingNumUserFollowedGet = null;
        int userFollowedVisibility = 0;
        androidx.databinding.ObservableInt userReplied = null;
        int userRepliedGet = 0;
        boolean userRepliedGetGreaterThanInt0 = false;
        java.lang.String uiUtilsGetStingNumUserRepliedGet = null;
        int userRepliedVisibility = 0;
        androidx.databinding.ObservableInt userNumAt = null;
        int userNumAtGet = 0;
        boolean userNumAtGetGreaterThanInt0 = false;
        java.lang.String uiUtilsGetStingNumUserNumAtGet = null;
        int userNumAtVisibility = 0;
        androidx.databinding.ObservableInt userSystemUnRead = null;
        int userSystemUnReadGet = 0;
        boolean userSystemUnReadGetEqualsInt0 = false;
        int userSystemUnReadVisibility = 0;

        // 0x2a8 is the union of the vm-string masks: full refresh 0x200, vm 0x80, msgTime 0x20 and
        // msgStr 0x8. Example: if only msgTime changed, flags are 0x20, so this block runs, the
        // 0x288 test fails and only the 0x2a0 block re-reads the time.
        if ((dirtyFlags & 0x2a8L) != 0) {

                if ((dirtyFlags & 0x288L) != 0) {
                        if (vm != null) {
                            // read vm.msgStr
                            vmMsgStr = vm.getMsgStr();
                        }
                        // Runs even when vmMsgStr is null, so having no vm, or a vm without the
                        // field, drops the listener left on the previous field.
                        updateRegistration(3, vmMsgStr);

                        if (vmMsgStr != null) {
                            // read vm.msgStr.get()
                            vmMsgStrGet = vmMsgStr.get();
                        }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                        if (vm != null) {
                            // read vm.msgTime
                            vmMsgTime = vm.getMsgTime();
                        }
                        updateRegistration(5, vmMsgTime);

                        if (vmMsgTime != null) {
                            // read vm.msgTime.get()
                            vmMsgTimeGet = vmMsgTime.get();
                        }
                }
        }
        // 0x357 joins full refresh 0x200, user 0x100 and the five counter bits 0x1, 0x2, 0x4, 0x10
        // and 0x40. Each inner block then tests its own three-bit mask.
        if ((dirtyFlags & 0x357L) != 0) {

                if ((dirtyFlags & 0x301L) != 0) {
                        if (user != null) {
                            // read user.liked
                            userLiked = user.getLiked();
                        }
                        // A null user or null field reads as 0. For example, liked 0 gives GONE,
                        // while liked 12 makes mboundView2 VISIBLE with whatever text
                        // UiUtils.getStingNum produces for 12.
                        updateRegistration(0, userLiked);

                        // read user.liked.get()
                        userLikedGet = userLiked != null ? userLiked.get() : 0;
                    // read user.liked.get() > 0
                    userLikedGetGreaterThanInt0 = userLikedGet > 0;

                        // read UiUtils.getStingNum(user.liked.get())
                        uiUtilsGetStingNumUserLikedGet = com.ixvivio.community.util.UiUtils.INSTANCE.getStingNum(userLikedGet);
                        // Records in the local copy which side of liked > 0 was taken: 0x20000
                        // when positive, 0x10000 otherwise. These high bits lie outside every mask
                        // tested below.
                        if((dirtyFlags & 0x301L) != 0) {
                            if(userLikedGetGreaterThanInt0) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }

                        // read user.liked.get() > 0 ? View.VISIBLE : View.GONE
                        userLikedVisibility = ((userLikedGetGreaterThanInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (user != null) {
                            // read user.followed
                            userFollowed = user.getFollowed();
                        }
                        // followed uses the same rule as liked. A count above 0 is shown in
                        // mboundView4, and 0 or a negative value hides that view with GONE.
                        updateRegistration(1, userFollowed);

                        // read user.followed.get()
                        userFollowedGet = userFollowed != null ? userFollowed.get() : 0;

                        // read UiUtils.getStingNum(user.followed.get())
                        uiUtilsGetStingNumUserFollowedGet = com.ixvivio.community.util.UiUtils.INSTANCE.getStingNum(userFollowedGet);
                    // read user.followed.get() > 0
                    userFollowedGetGreaterThanInt0 = userFollowedGet > 0;
                        if((dirtyFlags & 0x302L) != 0) {
                            if(userFollowedGetGreaterThanInt0) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        // read user.followed.get() > 0 ? View.VISIBLE : View.GONE
                        userFollowedVisibility = ((userFollowedGetGreaterThanInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (user != null) {
                            // read user.replied
                            userReplied = user.getReplied();
                        }
                        // replied drives mboundView3 the same way. Branch bits 0x2000 and 0x1000
                        // only mark which visibility was chosen.
                        updateRegistration(2, userReplied);

                        // read user.replied.get()
                        userRepliedGet = userReplied != null ? userReplied.get() : 0;

                        // read UiUtils.getStingNum(user.replied.get())
                        uiUtilsGetStingNumUserRepliedGet = com.ixvivio.community.util.UiUtils.INSTANCE.getStingNum(userRepliedGet);
                    // read user.replied.get() > 0
                    userRepliedGetGreaterThanInt0 = userRepliedGet > 0;
                        if((dirtyFlags & 0x304L) != 0) {
                            if(userRepliedGetGreaterThanInt0) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        // read user.replied.get() > 0 ? View.VISIBLE : View.GONE
                        userRepliedVisibility = ((userRepliedGetGreaterThanInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (user != null) {
                            // read user.numAt
                            userNumAt = user.getNumAt();
                        }
                        // numAt drives mboundView1. For example, numAt -1 does not count as
                        // positive and hides the view.
                        updateRegistration(4, userNumAt);

                        // read user.numAt.get()
                        userNumAtGet = userNumAt != null ? userNumAt.get() : 0;

                        // read UiUtils.getStingNum(user.numAt.get())
                        uiUtilsGetStingNumUserNumAtGet = com.ixvivio.community.util.UiUtils.INSTANCE.getStingNum(userNumAtGet);
                    // read user.numAt.get() > 0
                    userNumAtGetGreaterThanInt0 = userNumAtGet > 0;
                        if((dirtyFlags & 0x310L) != 0) {
                            if(userNumAtGetGreaterThanInt0) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        // read user.numAt.get() > 0 ? View.VISIBLE : View.GONE
                        userNumAtVisibility = ((userNumAtGetGreaterThanInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Unlike the counters, systemUnRead is tested with == 0 and maps to INVISIBLE, so
                // the red point keeps its layout space. Any nonzero value, negative ones included,
                // shows it.
                if ((dirtyFlags & 0x340L) != 0) {
                        if (user != null) {
                            // read user.systemUnRead
                            userSystemUnRead = user.getSystemUnRead();
                        }
                        updateRegistration(6, userSystemUnRead);

                        // read user.systemUnRead.get()
                        userSystemUnReadGet = userSystemUnRead != null ? userSystemUnRead.get() : 0;
                    // read user.systemUnRead.get() == 0
                    userSystemUnReadGetEqualsInt0 = userSystemUnReadGet == 0;
                        if((dirtyFlags & 0x340L) != 0) {
                            if(userSystemUnReadGetEqualsInt0) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        // read user.systemUnRead.get() == 0 ? View.INVISIBLE : View.VISIBLE
                        userSystemUnReadVisibility = ((userSystemUnReadGetEqualsInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
        }

        // Each view is written only when its mask matched. A view whose mask missed keeps what it
        // showed before, so the default locals for skipped blocks never reach it.
        if ((dirtyFlags & 0x340L) != 0) {
            this.ivRedPoint.setVisibility(userSystemUnReadVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Goes through TextViewBindingAdapter.setText, which skips the update when the new
            // text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uiUtilsGetStingNumUserNumAtGet);
            this.mboundView1.setVisibility(userNumAtVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiUtilsGetStingNumUserLikedGet);
            this.mboundView2.setVisibility(userLikedVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiUtilsGetStingNumUserRepliedGet);
            this.mboundView3.setVisibility(userRepliedVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, uiUtilsGetStingNumUserFollowedGet);
            this.mboundView4.setVisibility(userFollowedVisibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // A null message string, for example when no vm is set, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, vmMsgStrGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmMsgTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
