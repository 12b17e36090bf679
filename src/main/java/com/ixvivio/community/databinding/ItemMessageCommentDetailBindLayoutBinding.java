/*
 * Declares the views and bindable variables of the comment-detail row layout, together with the
 * static ways to create a binding for it. Subclasses supply setPresenter and setItem, while the
 * getters return the protected fields. The inflate overloads create the view tree and its binding
 * together, and bind attaches a binding to a view tree that already exists. The overloads that
 * take no component use DataBindingUtil's default component.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.PostTypeEntity;

public abstract class ItemMessageCommentDetailBindLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final LinearLayout layHasComment;

  @NonNull
  public final MyCheckBox myCheckBox;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyYtv;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvThumbsUpNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected PostTypeEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view reference
   * is kept as a final field so callers can use it directly without a lookup.
   */
  protected ItemMessageCommentDetailBindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivHeadPortrait, LinearLayout layHasComment,
      MyCheckBox myCheckBox, TextView replyText, TextView replyYtv, TextView tvCommentContent,
      TextView tvThumbsUpNum, TextView tvTime, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.layHasComment = layHasComment;
    this.myCheckBox = myCheckBox;
    this.replyText = replyText;
    this.replyYtv = replyYtv;
    this.tvCommentContent = tvCommentContent;
    this.tvThumbsUpNum = tvThumbsUpNum;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  /**
   * Returns whatever was last stored in mPresenter, which may be null.
   */
  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable PostTypeEntity Item);

  @Nullable
  public PostTypeEntity getItem() {
    return mItem;
  }

  /**
   * root supplies the layout params for the new tree, and attachToRoot decides whether the tree is
   * also added to root.
   */
  @NonNull
  public static ItemMessageCommentDetailBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCommentDetailBindLayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_bind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCommentDetailBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the returned root has no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ItemMessageCommentDetailBindLayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_bind_layout, null, false, component);
  }

  @NonNull
  public static ItemMessageCommentDetailBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailBindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree built from
    // item_message_comment_detail_bind_layout.
    return (ItemMessageCommentDetailBindLayoutBinding)bind(component, view, R.layout.item_message_comment_detail_bind_layout);
  }
}
