/*
 * Maps the comment-edit layout's views into indexed slots, watches four observables on the dialog
 * (text, searchStatus, user and sendLoading), and pushes their values into the views in
 * executeBindings. Each observable owns one bit in mDirtyFlags: 0x1 for text, 0x2 for
 * searchStatus, 0x4 for user and 0x8 for sendLoading. setDialog sets 0x10 and invalidateAll sets
 * 0x20, and both of those bits are inside every group mask, so either one recomputes everything.
 * executeBindings takes the flags and clears them under the lock, rebuilds only the groups whose
 * bits are set, and then writes to the views. Text typed into edtSendMsg flows back into
 * dialog.getText() through the inverse listener, so text is two-way while the other values only
 * flow from the dialog to the views.
 */
package com.ixvivio.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvivio.community.BR;
import com.ixvivio.community.R;

public class CommentEditWssLayoutBindingImpl extends CommentEditWssLayoutBinding  {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 10 to 19 of the 20-slot array. Slots 0 to 9 are the views
        // that carry binding expressions: root 0, viewBg 1, loadview 2, rec 3,
        // contentLoadingProgressBar 4, textView28 5, mboundView6 6, mboundView7 7, tvBgEdit 8 and
        // edtSendMsg 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_switch_layout, 10);
        sViewsWithIds.put(R.id.content_view, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.lay_send_msg, 13);
        sViewsWithIds.put(R.id.layout_edit, 14);
        sViewsWithIds.put(R.id.v_face, 15);
        sViewsWithIds.put(R.id.v_at, 16);
        sViewsWithIds.put(R.id.btn_send, 17);
        sViewsWithIds.put(R.id.panel_container, 18);
        sViewsWithIds.put(R.id.panel_emotion, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows dialog.getString(user) and is visible only while searchStatus is 4.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Has no text binding; it is visible only while searchStatus is 3.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtSendMsgandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the current text of edtSendMsg into dialog.getText(). If the dialog or its text
        // field is null, nothing is stored. Setting the field raises a change on slot 0, and the
        // rebind that follows hands the same string back to the text adapter.
        @Override
        public void onChange() {
            // Inverse of dialog.text.get()
            //         is dialog.getText().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtSendMsg);
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.ixvivio.community.view.pop.EditAndSendAtDialog dialog = mDialog;
            // dialog.getText()
            androidx.databinding.ObservableField<java.lang.String> dialogText = null;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogText = dialog.getText();

                // Reuses the same flag for the second null check, this time on the text field.
                dialogJavaLangObjectNull = (dialogText) != (null);
                if (dialogJavaLangObjectNull) {




                    // This set fires onChangeDialogText, which marks 0x1 and schedules a rebind of
                    // edtSendMsg and tvBgEdit.
                    dialogText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1;

    public CommentEditWssLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the slot array, matching indices 0 to 19 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CommentEditWssLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 4 local observable slots, matching updateRegistration ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[17]
            , (com.lxj.xpopup.widget.LoadingView) bindings[4]
            , (com.effective.android.panel.view.content.LinearContentContainer) bindings[11]
            , (com.ixvivio.community.view.mention.edit.MentionEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.lxj.xpopup.widget.LoadingView) bindings[2]
            , (com.effective.android.panel.view.panel.PanelContainer) bindings[18]
            , (com.effective.android.panel.view.panel.PanelView) bindings[19]
            , (com.effective.android.panel.view.PanelSwitchLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that were used to locate the bound views, so those views carry no
        // leftover tag values.
        this.contentLoadingProgressBar.setTag(null);
        this.edtSendMsg.setTag(null);
        this.loadview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rec.setTag(null);
        this.textView28.setTag(null);
        this.tvBgEdit.setTag(null);
        this.viewBg.setTag(null);
        // Marks the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules a first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; because 0x20 is inside every group mask, one pass
                // refreshes all values and also installs the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some group still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is accepted; any other id returns false, so callers can tell that the
        // variable does not belong to this layout.
        if (BR.dialog == variableId) {
            setDialog((com.ixvivio.community.view.pop.EditAndSendAtDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixvivio.community.view.pop.EditAndSendAtDialog Dialog) {
        // The field is assigned before the flag is set, so a pass that starts right after sees the
        // new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x10 falls inside every group mask, so a new dialog re-reads all four observables
            // and moves the registrations off the old dialog's fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells anything observing this binding's dialog property that it changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot: 0 text, 1 searchStatus, 2 user, 3
        // sendLoading. A true return asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogSearchStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDialogUser((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogSendLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogText(androidx.databinding.ObservableField<java.lang.String> DialogText, int fieldId) {
        // These observable types report value changes with BR._all, so only that id marks the text
        // group dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the visibility group (0x2), which covers rec, the progress views, mboundView6 and
     * mboundView7.
     */
    private boolean onChangeDialogSearchStatus(androidx.databinding.ObservableInt DialogSearchStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the user-text group (0x4), which feeds mboundView6.
     */
    private boolean onChangeDialogUser(androidx.databinding.ObservableField<java.lang.String> DialogUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the send-loading group (0x8), which drives loadview and viewBg.
     */
    private boolean onChangeDialogSendLoading(androidx.databinding.ObservableBoolean DialogSendLoading, int fieldId) {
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
        // The flags are snapshotted and reset under the lock, so a change arriving during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog.sendLoading
        androidx.databinding.ObservableBoolean dialogSendLoading = null;
        // dialog.sendLoading.get()
        boolean dialogSendLoadingGet = false;
        // dialog.getUser()
        androidx.databinding.ObservableField<java.lang.String> dialogUser = null;
        // dialog
        com.ixvivio.community.view.pop.EditAndSendAtDialog dialog = mDialog;
        // dialog.searchStatus
        androidx.databinding.ObservableInt dialogSearchStatus = null;
        // dialog.searchStatus.get()
        int dialogSearchStatusGet = 0;
        // dialogSearchStatus == 3
        boolean dialogSearchStatusJavaLangIntegerEq3 = false;
        // UiUtils.INSTANCE.addFaceAt(dialog.text.get())
        java.lang.CharSequence uiUtilsINSTANCEAddFaceAtDialogTextGet = null;
        // dialog.text.get()
        java.lang.String dialogTextGet = null;
        // dialog.getText()
        androidx.databinding.ObservableField<java.lang.String> dialogText = null;
        // dialogSearchStatus == 0
        boolean dialogSearchStatusJavaLangIntegerEq0 = false;
        // dialogSearchStatus == 0 ? View.GONE : (dialogSearchStatus == 1 ? View.INVISIBLE : View.VISIBLE)
        int recVisibility = 0;
        // dialog.user.get()
        java.lang.String dialogUserGet = null;
        // dialogSearchStatus == 4
        boolean dialogSearchStatusJavaLangIntegerEq4 = false;
        // dialogSearchStatus == 3 ? View.VISIBLE : View.GONE
        int dialogSearchStatusJavaLangIntegerEq3MboundView7AndroidVisibilityVisibleMboundView7AndroidVisibilityGone = 0;
        // dialog.getString(dialogUserGet)
        java.lang.String dialogGetStringDialogUserGet1 = null;
        // dialogSearchStatus == 1
        boolean dialogSearchStatusJavaLangIntegerEq1 = false;
        // dialogSearchStatus == 1 ? View.VISIBLE : View.GONE
        int dialogSearchStatusJavaLangIntegerEq1ContentLoadingProgressBarAndroidVisibilityVisibleContentLoadingProgressBarAndroidVisibilityGone = 0;
        // dialogSearchStatus == 4 ? View.VISIBLE : View.GONE
        int dialogSearchStatusJavaLangIntegerEq4MboundView6AndroidVisibilityVisibleMboundView6AndroidVisibilityGone = 0;
        // dialog.sendLoading.get() ? View.VISIBLE : View.GONE
        int dialogSendLoadingGetViewVisibleViewGone = 0;

        // 0x3f covers all six input bits; when none is set, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is text, dialog change or full invalidate.
            if ((dirtyFlags & 0x31L) != 0) {


                    // read dialog.getText()
                    if (dialog != null) {
                        // read dialog.getText()
                        dialogText = dialog.getText();
                    }

                    // Moves slot 0's listener onto the current text field, or removes it when that
                    // field is null, so an old dialog's field no longer triggers rebinds.
                    updateRegistration(0, dialogText);


                    // read dialog.text.get()
                    dialogTextGet = (dialogText != null) ? dialogText.get() : null;

                // read UiUtils.INSTANCE.addFaceAt(dialog.text.get())
                uiUtilsINSTANCEAddFaceAtDialogTextGet = com.ixvivio.community.util.UiUtils.INSTANCE.addFaceAt(dialogTextGet);
            }
            // 0x32 is searchStatus, dialog change or full invalidate. A null dialog or field reads
            // as status 0.
            if ((dirtyFlags & 0x32L) != 0) {



                    // read dialog.getSearchStatus()
                    if (dialog != null) {
                        // read dialog.getSearchStatus()
                        dialogSearchStatus = dialog.getSearchStatus();
                    }

                    // Re-points slot 1 at the current searchStatus observable.
                    updateRegistration(1, dialogSearchStatus);


                    // read dialog.searchStatus.get()
                    dialogSearchStatusGet = (dialogSearchStatus != null) ? dialogSearchStatus.get() : 0;


                    // read dialog.searchStatus == 1
                    dialogSearchStatusJavaLangIntegerEq1 = (dialogSearchStatusGet) == (1);
                    // read dialog.searchStatus == 0
                    dialogSearchStatusJavaLangIntegerEq0 = (dialogSearchStatusGet) == (0);
                    // read dialog.searchStatus == 3
                    dialogSearchStatusJavaLangIntegerEq3 = (dialogSearchStatusGet) == (3);
                    // read dialog.searchStatus == 4
                    dialogSearchStatusJavaLangIntegerEq4 = (dialogSearchStatusGet) == (4);
                    if((dirtyFlags & 0x40L) != 0) {
                        if(dialogSearchStatusJavaLangIntegerEq1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(dialogSearchStatusJavaLangIntegerEq1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Sets 0x40 in the local copy only when status is not 0; recVisibility below
                    // requires that bit before it tests for status 1.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(dialogSearchStatusJavaLangIntegerEq0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(dialogSearchStatusJavaLangIntegerEq3) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(dialogSearchStatusJavaLangIntegerEq4) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read dialog.searchStatus == 1 ? View.VISIBLE : View.GONE
                    dialogSearchStatusJavaLangIntegerEq1ContentLoadingProgressBarAndroidVisibilityVisibleContentLoadingProgressBarAndroidVisibilityGone = ((dialogSearchStatusJavaLangIntegerEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialog.searchStatus == 3 ? View.VISIBLE : View.GONE
                    dialogSearchStatusJavaLangIntegerEq3MboundView7AndroidVisibilityVisibleMboundView7AndroidVisibilityGone = ((dialogSearchStatusJavaLangIntegerEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialog.searchStatus == 4 ? View.VISIBLE : View.GONE
                    dialogSearchStatusJavaLangIntegerEq4MboundView6AndroidVisibilityVisibleMboundView6AndroidVisibilityGone = ((dialogSearchStatusJavaLangIntegerEq4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 covers the user group. With no dialog, mboundView6 text becomes null; otherwise
            // it is the dialog's getString of the user value, which may itself be null.
            if ((dirtyFlags & 0x34L) != 0) {



                    // read dialog.getUser()
                    if (dialog != null) {
                        // read dialog.getUser()
                        dialogUser = dialog.getUser();
                    }

                    // Re-points slot 2 at the current user observable.
                    updateRegistration(2, dialogUser);


                    // read dialog.user.get()
                    dialogUserGet = (dialogUser != null) ? dialogUser.get() : null;
                    // read dialog != null ? dialog.getString(dialogUserGet) : null
                    dialogGetStringDialogUserGet1 = (dialog != null) ? dialog.getString(dialogUserGet) : null;
            }
            // 0x38 covers the send-loading group; a missing dialog or observable counts as false,
            // so both views become GONE.
            if ((dirtyFlags & 0x38L) != 0) {



                    // read dialog.getSendLoading()
                    if (dialog != null) {
                        // read dialog.getSendLoading()
                        dialogSendLoading = dialog.getSendLoading();
                    }

                    // Re-points slot 3 at the current sendLoading observable.
                    updateRegistration(3, dialogSendLoading);
                    // read dialog.sendLoading.get() ?? false
                    dialogSendLoadingGet = (dialogSendLoading != null) ? dialogSendLoading.get() : false;
                    if((dirtyFlags & 0x38L) != 0) {
                        if(dialogSendLoadingGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read dialog.sendLoading.get() ? View.VISIBLE : View.GONE
                    dialogSendLoadingGetViewVisibleViewGone = ((dialogSendLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Traced examples: status 0 (also the value when no dialog is set) gives GONE; status 1
        // sets 0x40 and gives INVISIBLE; statuses 2, 3 and 4 give VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {
            // read dialog.searchStatus == 0 ? View.GONE : (dialog.searchStatus == 1 ? View.INVISIBLE : View.VISIBLE)
            recVisibility = ((dialogSearchStatusJavaLangIntegerEq0) ? (android.view.View.GONE) : ((((dirtyFlags & 0x40L) != 0) && dialogSearchStatusJavaLangIntegerEq1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
        }
        // contentLoadingProgressBar and textView28 share one value, VISIBLE only for status 1;
        // mboundView6 shows only for 4 and mboundView7 only for 3.
        if ((dirtyFlags & 0x32L) != 0) {

            this.contentLoadingProgressBar.setVisibility(dialogSearchStatusJavaLangIntegerEq1ContentLoadingProgressBarAndroidVisibilityVisibleContentLoadingProgressBarAndroidVisibilityGone);
            this.mboundView6.setVisibility(dialogSearchStatusJavaLangIntegerEq4MboundView6AndroidVisibilityVisibleMboundView6AndroidVisibilityGone);
            this.mboundView7.setVisibility(dialogSearchStatusJavaLangIntegerEq3MboundView7AndroidVisibilityVisibleMboundView7AndroidVisibilityGone);
            this.rec.setVisibility(recVisibility);
            this.textView28.setVisibility(dialogSearchStatusJavaLangIntegerEq1ContentLoadingProgressBarAndroidVisibilityVisibleContentLoadingProgressBarAndroidVisibilityGone);
        }
        // edtSendMsg gets the raw text, while tvBgEdit gets the same text passed through
        // UiUtils.INSTANCE.addFaceAt.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSendMsg, dialogTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBgEdit, uiUtilsINSTANCEAddFaceAtDialogTextGet);
        }
        // 0x20 comes only from invalidateAll, so the inverse text watcher and the DatabindKt.set_v
        // call on rec run on the first pass, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSendMsg, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSendMsgandroidTextAttrChanged);
            com.ixvivio.community.bind.DatabindKt.set_v(this.rec, false);
        }
        // loadview and viewBg always share the same visibility, both VISIBLE while sendLoading is
        // true.
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadview.setVisibility(dialogSendLoadingGetViewVisibleViewGone);
            this.viewBg.setVisibility(dialogSendLoadingGetViewVisibleViewGone);
        }
        // Runs when user changes, when a new dialog is set, or on a full invalidate.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogGetStringDialogUserGet1);
        }
    }
}
