/*
 * Declares the views and bindable variables of the second-level comment row, plus the static
 * methods that inflate or bind that layout. Subclasses get the views through the constructor and
 * must implement the three setters, which store a variable and schedule a rebind. The inflate
 * overloads differ only in parent, attachment and binding component, and bind wraps a view already
 * inflated from the same layout. The getters return whatever was last stored, which is null before
 * any setter runs.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.ixvivio.community.R;

public abstract class ItemMessageCommentDetailLevel2LayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivHeadPortrait;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout_2;

  @NonNull
  public final com.drabenix.baselibrary.widget.MyCheckBox myCheckBox;

  @NonNull
  public final android.widget.TextView replyYtv;

  @NonNull
  public final android.widget.TextView tvCommentContent;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvReTxt;

  @NonNull
  public final android.widget.TextView tvThumbsUpNum;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvUserNameb;

  /**
   * Set only through the abstract setVm, so the subclass decides how a new value marks the binding
   * dirty.
   */
  @Bindable
  protected com.ixvivio.community.vm.TodayHighlightNewVM mVm;

  @Bindable
  protected com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter mPresenter;

  @Bindable
  protected com.ixvivio.community.model.entity.CommunityEntity mItem;

  protected ItemMessageCommentDetailLevel2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.imageview.ShapeableImageView ivHeadPortrait,
      androidx.constraintlayout.widget.ConstraintLayout layout_2,
      com.drabenix.baselibrary.widget.MyCheckBox myCheckBox, android.widget.TextView replyYtv,
      android.widget.TextView tvCommentContent, android.widget.TextView tvMore,
      android.widget.TextView tvReTxt, android.widget.TextView tvThumbsUpNum,
      android.widget.TextView tvTime, android.widget.TextView tvUserName,
      android.widget.TextView tvUserNameb) {
    // _localFieldCount is how many observable slots the subclass will register for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored in final fields, so one binding always refers to the same view
    // instances.
    this.ivHeadPortrait = ivHeadPortrait;
    this.layout_2 = layout_2;
    this.myCheckBox = myCheckBox;
    this.replyYtv = replyYtv;
    this.tvCommentContent = tvCommentContent;
    this.tvMore = tvMore;
    this.tvReTxt = tvReTxt;
    this.tvThumbsUpNum = tvThumbsUpNum;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserNameb = tvUserNameb;
  }

  /**
   * Subclasses must store the value in mVm and schedule a rebind. The getter below returns the
   * field unchanged.
   */
  public abstract void setVm(@Nullable com.ixvivio.community.vm.TodayHighlightNewVM Vm);

  @Nullable
  public com.ixvivio.community.vm.TodayHighlightNewVM getVm() {
    return mVm;
  }

  public abstract void setPresenter(
      @Nullable com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter Presenter);

  @Nullable
  public com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable com.ixvivio.community.model.entity.CommunityEntity Item);

  @Nullable
  public com.ixvivio.community.model.entity.CommunityEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageCommentDetailLevel2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the new row is added to root. With false, root only supplies layout
    // params.
    return (ItemMessageCommentDetailLevel2LayoutBinding)inflateInternal(inflater, R.layout.item_message_comment_detail_level2_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageCommentDetailLevel2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // There is no parent and nothing is attached, so the XML root's layout params are not applied.
    return (ItemMessageCommentDetailLevel2LayoutBinding)inflateInternal(inflater, R.layout.item_message_comment_detail_level2_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMessageCommentDetailLevel2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel2LayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of item_message_comment_detail_level2_layout for the cast to this
    // type to succeed.
    return (ItemMessageCommentDetailLevel2LayoutBinding)bind(bindingComponent, view, R.layout.item_message_comment_detail_level2_layout);
  }
}
