/*
 * Binds the z_dialog_comment_input layout, whose LinearLayout root holds nineteen id-bearing
 * views. These come from the platform, AndroidX, the com.effective.android.panel and
 * com.lxj.xpopup packages, and the app's MentionEditText. inflate builds the tree and hands its
 * root to bind. bind resolves each id in sequence and either builds the instance through the
 * private constructor or throws, naming the first absent id. Adding a view therefore means a new
 * field, a new lookup in bind, and a matching parameter and argument at the same position.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lxj.xpopup.widget.LoadingView;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.mention.MentionEditText;

public final class ZDialogCommentInputBinding implements ViewBinding {
  /**
   * Kept private and returned from getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final MentionEditText edtSendMsg;

  @NonNull
  public final ConstraintLayout laySendMsg;

  /**
   * Declared as plain View, so the lookup for this id accepts any view class and cannot fail with
   * a ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBgEdit;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Only bind calls this, after every argument has passed its null check, so each public field is
   * non-null for the life of the binding. Eleven parameters are TextView or ConstraintLayout, so
   * swapping two same-typed arguments still compiles and silently binds the wrong view.
   */
  private ZDialogCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clSearch, @NonNull LinearContentContainer contentView,
      @NonNull MentionEditText edtSendMsg, @NonNull ConstraintLayout laySendMsg,
      @NonNull View line, @NonNull LoadingView loading, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RecyclerView recycler, @NonNull TextView tvAt, @NonNull TextView tvBg,
      @NonNull TextView tvBgEdit, @NonNull TextView tvLoading, @NonNull TextView tvSearchEmpty,
      @NonNull TextView tvSend, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.clInput = clInput;
    this.clSearch = clSearch;
    this.contentView = contentView;
    this.edtSendMsg = edtSendMsg;
    this.laySendMsg = laySendMsg;
    this.line = line;
    this.loading = loading;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recycler = recycler;
    this.tvAt = tvAt;
    this.tvBg = tvBg;
    this.tvBgEdit = tvBgEdit;
    this.tvLoading = tvLoading;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvSend = tvSend;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZDialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no layout params; the
    // container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZDialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching happens in
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.z_dialog_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZDialogCommentInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters. The first null jumps to
      // the error path with id still set to the failing id. For example, if cl_input is absent,
      // the message names cl_input even when tv_send is also missing.
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edt_send_msg;
      // The generic result is cast to MentionEditText here, so a view of another class under this
      // id throws a ClassCastException instead of the missing-view NullPointerException.
      MentionEditText edtSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtSendMsg == null) {
        break missingId;
      }

      id = R.id.lay_send_msg;
      ConstraintLayout laySendMsg = ViewBindings.findChildViewById(rootView, id);
      if (laySendMsg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.panel_container;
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
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_edit;
      TextView tvBgEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBgEdit == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast happens only now, after all nineteen children were found; a root that is not
      // a LinearLayout fails here with a ClassCastException.
      return new ZDialogCommentInputBinding((LinearLayout) rootView, clEdit, clInput, clSearch,
          contentView, edtSendMsg, laySendMsg, line, loading, panelContainer, panelEmotion,
          panelSwitchLayout, recycler, tvAt, tvBg, tvBgEdit, tvLoading, tvSearchEmpty, tvSend,
          tvSwitch);
    }
    // Any missing id yields the same exception type, so callers can tell failures apart only by
    // the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
