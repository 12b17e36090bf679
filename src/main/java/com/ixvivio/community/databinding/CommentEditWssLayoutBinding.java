/*
 * Gives typed access to the views of the comment-edit layout, plus one bindable variable, the
 * dialog, whose value drives what those views show. Each view is stored once by the constructor in
 * a final field, so callers reach widgets without lookups. An instance comes either from inflating
 * the layout resource or from binding a view that is already inflated; both paths go through
 * ViewDataBinding, which creates the concrete subclass. After that, getDialog returns whatever the
 * subclass's setDialog last stored.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lxj.xpopup.widget.LoadingView;
import com.ixvivio.community.R;
import com.ixvivio.community.view.mention.edit.MentionEditText;
import com.ixvivio.community.view.pop.EditAndSendAtDialog;

public abstract class CommentEditWssLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final LoadingView contentLoadingProgressBar;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final MentionEditText edtSendMsg;

  @NonNull
  public final ConstraintLayout laySendMsg;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final LoadingView loadview;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvBgEdit;

  @NonNull
  public final ImageView vAt;

  @NonNull
  public final ImageView vFace;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBg;

  /**
   * Written only by the subclass's setDialog and null until then, so every read has to allow for a
   * missing dialog.
   */
  @Bindable
  protected EditAndSendAtDialog mDialog;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the concrete class
   * passes 4, one for each dialog property it watches.
   */
  protected CommentEditWssLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, LoadingView contentLoadingProgressBar, LinearContentContainer contentView,
      MentionEditText edtSendMsg, ConstraintLayout laySendMsg, ConstraintLayout layoutEdit,
      LoadingView loadview, PanelContainer panelContainer, PanelView panelEmotion,
      PanelSwitchLayout panelSwitchLayout, RecyclerView rec, TextView textView28, TextView tvBgEdit,
      ImageView vAt, ImageView vFace, View view, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.contentView = contentView;
    this.edtSendMsg = edtSendMsg;
    this.laySendMsg = laySendMsg;
    this.layoutEdit = layoutEdit;
    this.loadview = loadview;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rec = rec;
    this.textView28 = textView28;
    this.tvBgEdit = tvBgEdit;
    this.vAt = vAt;
    this.vFace = vFace;
    this.view = view;
    this.viewBg = viewBg;
  }

  /**
   * Implementations must store the value in mDialog and schedule a rebind, because getDialog reads
   * the field directly.
   */
  public abstract void setDialog(@Nullable EditAndSendAtDialog dialog);

  @Nullable
  public EditAndSendAtDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static CommentEditWssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentEditWssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.comment_edit_wss_layout and binds it in one step;
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<CommentEditWssLayoutBinding>inflateInternal(inflater, R.layout.comment_edit_wss_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentEditWssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentEditWssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<CommentEditWssLayoutBinding>inflateInternal(inflater, R.layout.comment_edit_wss_layout, null, false, component);
  }

  public static CommentEditWssLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentEditWssLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind checks the view against this layout id; the cast assumes the
    // view was inflated from comment_edit_wss_layout.
    return (CommentEditWssLayoutBinding)bind(component, view, R.layout.comment_edit_wss_layout);
  }
}
