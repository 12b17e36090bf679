/*
 * Declares the view fields and the bound ChatMsgVm for the activity_chat_msg layout, and provides
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component fall back to DataBindingUtil's default component. All paths go
 * through ViewDataBinding, which picks the concrete subclass for the layout id, and that subclass
 * passes the mapped views into this constructor. setVm is left to the subclass, and getVm only
 * returns mVm.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.ixvivio.community.R;
import com.ixvivio.community.view.AutoHidePanelRecyclerView;
import com.ixvivio.community.view.mention.edit.MentionEditText;
import com.ixvivio.community.vm.chat.ChatMsgVm;

public abstract class ActivityChatMsgBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;
    @NonNull
    public final RelativeContentContainer contentView;
    @NonNull
    public final MentionEditText edtSendMsg;
    @NonNull
    public final ConstraintLayout laySendMsg;
    @NonNull
    public final ConstraintLayout layoutEdit;
    @NonNull
    public final PanelContainer panelContainer;
    @NonNull
    public final PanelView panelEmotion;
    @NonNull
    public final PanelSwitchLayout panelSwitchLayout;
    @NonNull
    public final AutoHidePanelRecyclerView rec;
    @NonNull
    public final SwipeRefreshLayout smartRefresh;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ImageView vFace;
    @Bindable
    protected ChatMsgVm mVm;

    protected ActivityChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSend, RelativeContentContainer contentView, MentionEditText edtSendMsg
        , ConstraintLayout laySendMsg, ConstraintLayout layoutEdit, PanelContainer panelContainer
        , PanelView panelEmotion, PanelSwitchLayout panelSwitchLayout, AutoHidePanelRecyclerView rec
        , SwipeRefreshLayout smartRefresh, Toolbar toolBar, ImageView vFace
    ) {
        // _localFieldCount sizes the base class's table of observed fields. The views are stored
        // in final fields, so they cannot be swapped after binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.contentView = contentView;
        this.edtSendMsg = edtSendMsg;
        this.laySendMsg = laySendMsg;
        this.layoutEdit = layoutEdit;
        this.panelContainer = panelContainer;
        this.panelEmotion = panelEmotion;
        this.panelSwitchLayout = panelSwitchLayout;
        this.rec = rec;
        this.smartRefresh = smartRefresh;
        this.toolBar = toolBar;
        this.vFace = vFace;
    }
    public abstract void setVm(@Nullable ChatMsgVm Vm);
    @Nullable
    public ChatMsgVm getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout params and the view comes back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatMsgBinding>inflateInternal(inflater, R.layout.activity_chat_msg, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view gets no layout params from a parent and is
        // returned detached.
        return ViewDataBinding.<ActivityChatMsgBinding>inflateInternal(inflater, R.layout.activity_chat_msg, null, false, component);
    }
    public static ActivityChatMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from activity_chat_msg without inflating it again, and
        // the layout id picks which binding class is built.
        return (ActivityChatMsgBinding)bind(component, view, R.layout.activity_chat_msg);
    }
}
