/*
 * Inflates a layout with a ConstraintLayout root and binds seventeen of its views to final fields.
 * Besides buttons, images and text views, these include a MentionEditText, a SwipeRefreshLayout,
 * an AutoHidePanelRecyclerView and four panel-switching views: a PanelSwitchLayout, a
 * RelativeContentContainer, a PanelContainer and a PanelView. Both inflate methods hand the root
 * to bind, the only caller of the private constructor. bind checks the ids in a fixed order and
 * throws at the first missing one, so a returned binding never holds null. It checks only that
 * each view is present and of the expected class, not how the panel views are nested.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.drabenix.astronet.R;
import com.ixvivio.community.view.AutoHidePanelRecyclerView;
import com.drabenix.kit.view.mention.MentionEditText;

public final class ZActivityUserChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final MentionEditText edtSendMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTipDelete;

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

  /**
   * The recycler id is shared with other layouts but typed per layout; here the view under it must
   * be an AutoHidePanelRecyclerView.
   */
  @NonNull
  public final AutoHidePanelRecyclerView recycler;

  /**
   * Typed as SwipeRefreshLayout here, while the same refresh id is a SmartRefreshLayout in another
   * binding. Each binding checks only against its own layout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vFace;

  /**
   * Private, so instances come only from bind after all seventeen lookups returned non-null views.
   */
  private ZActivityUserChatBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull ConstraintLayout clTip, @NonNull RelativeContentContainer contentView,
      @NonNull MentionEditText edtSendMsg, @NonNull ImageView ivBack, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTipDelete, @NonNull ConstraintLayout laySendMsg,
      @NonNull ConstraintLayout layoutEdit, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull AutoHidePanelRecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull ImageView vFace) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.clTip = clTip;
    this.contentView = contentView;
    this.edtSendMsg = edtSendMsg;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTipDelete = ivTipDelete;
    this.laySendMsg = laySendMsg;
    this.layoutEdit = layoutEdit;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vFace = vFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which after inflate is the layout root.
    return rootView;
  }

  @NonNull
  public static ZActivityUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZActivityUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is attached once, by addView below, with layout
    // params from parent. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.z_activity_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view leaves the root already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ZActivityUserChatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup jumps past the return with id holding the failing id, and
    // the code after the block always throws.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.content_view;
      // The local's type drives the cast inside the lookup, so a plain view under content_view
      // throws ClassCastException instead of being reported as missing.
      RelativeContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edt_send_msg;
      // Same rule for the custom edit text: the view under edt_send_msg must be a MentionEditText.
      MentionEditText edtSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_tip_delete;
      ImageView ivTipDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTipDelete == null) {
        break missingId;
      }

      id = R.id.lay_send_msg;
      ConstraintLayout laySendMsg = ViewBindings.findChildViewById(rootView, id);
      if (laySendMsg == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.panel_container;
      // The three panel lookups are independent, so a missing panel_emotion is reported even when
      // panel_container was found.
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      AutoHidePanelRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last in the order. It is checked only when every earlier id was found, so it is named in
      // the error only when it is the first id missing.
      id = R.id.v_face;
      ImageView vFace = ViewBindings.findChildViewById(rootView, id);
      if (vFace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException even after every
      // child was found.
      return new ZActivityUserChatBinding((ConstraintLayout) rootView, btnSend, clTip, contentView,
          edtSendMsg, ivBack, ivSetting, ivTipDelete, laySendMsg, layoutEdit, panelContainer,
          panelEmotion, panelSwitchLayout, recycler, refresh, tvTip, tvTitle, vFace);
    }
    // Turns the first failing id into its resource name. For example, if btn_send and v_face are
    // both missing, the message names btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
