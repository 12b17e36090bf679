/*
 * Declares the views and the vm, presenter and item variables of the
 * item_message_comment_detail_level1_new_layout row, leaving the setters for a concrete subclass.
 * The static inflate methods create the layout and its binding; bind wraps an already inflated
 * root view. Here the vm variable is a TodayHighlightNewDetailsVM.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixvivio.community.model.entity.CommunityEntity;
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM;

public abstract class ItemMessageCommentDetailLevel1NewLayoutBinding extends ViewDataBinding {
  /**
   * Setters in the subclass write these fields; the getters below only return them.
   */
  @Bindable
  protected TodayHighlightNewDetailsVM mVm;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected CommunityEntity mItem;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final View line;

  @NonNull
  public final MyCheckBox myCheckBox;

  @NonNull
  public final TextView replyYtv;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvThumbsUpNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses; each view
   * is stored once and never reassigned.
   */
  protected ItemMessageCommentDetailLevel1NewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivHeadPortrait, View line, MyCheckBox myCheckBox,
      TextView replyYtv, TextView tvCommentContent, TextView tvMore, TextView tvThumbsUpNum,
      TextView tvTime, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.line = line;
    this.myCheckBox = myCheckBox;
    this.replyYtv = replyYtv;
    this.tvCommentContent = tvCommentContent;
    this.tvMore = tvMore;
    this.tvThumbsUpNum = tvThumbsUpNum;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Each setter is implemented by the subclass, which records the value and schedules a rebind.
   */
  public abstract void setVm(@Nullable TodayHighlightNewDetailsVM vm);

  @Nullable
  public TodayHighlightNewDetailsVM getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable CommunityEntity item);

  @Nullable
  public CommunityEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageCommentDetailLevel1NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot decides whether the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel1NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by id and returns its binding; root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemMessageCommentDetailLevel1NewLayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_level1_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCommentDetailLevel1NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel1NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created without parent layout params and is not attached.
    return ViewDataBinding.<ItemMessageCommentDetailLevel1NewLayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_level1_new_layout, null, false, component);
  }

  @NonNull
  public static ItemMessageCommentDetailLevel1NewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel1NewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the result is cast to this type.
    return (ItemMessageCommentDetailLevel1NewLayoutBinding)bind(component, view, R.layout.item_message_comment_detail_level1_new_layout);
  }
}
