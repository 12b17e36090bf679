/*
 * Declares the views and bindable variables for the item_message_comment_detail_level2_new_layout
 * row. It also provides static factories that inflate that layout or wrap an existing view. A
 * concrete subclass supplies the setters and the binding logic. The variables are a
 * CommunityEntity, a TodayHighlightNewDetailsVM and an ItemClickPresenter. The getters return
 * whatever the last setter stored.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.CommunityEntity;
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM;

public abstract class ItemMessageCommentDetailLevel2NewLayoutBinding extends ViewDataBinding {
  public final ShapeableImageView ivHeadPortrait;

  public final ConstraintLayout layout_2;

  public final MyCheckBox myCheckBox;

  public final TextView replyYtv;

  public final TextView tvCommentContent;

  public final TextView tvMore;

  public final TextView tvReTxt;

  public final TextView tvThumbsUpNum;

  public final TextView tvTime;

  public final TextView tvUserName;

  public final TextView tvUserNameb;

  @Bindable
  protected CommunityEntity mItem;

  @Bindable
  protected TodayHighlightNewDetailsVM mVm;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Called with views already found in the inflated layout. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass will register.
   */
  protected ItemMessageCommentDetailLevel2NewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivHeadPortrait, ConstraintLayout layout_2,
      MyCheckBox myCheckBox, TextView replyYtv, TextView tvCommentContent, TextView tvMore,
      TextView tvReTxt, TextView tvThumbsUpNum, TextView tvTime, TextView tvUserName,
      TextView tvUserNameb) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * Returns the stored field directly; it stays null until setVm runs.
   */
  public TodayHighlightNewDetailsVM getVm() {
    return this.mVm;
  }

  /**
   * The subclass stores the vm and schedules a rebind, so views reflect it only after the next
   * binding pass.
   */
  public abstract void setVm(@Nullable TodayHighlightNewDetailsVM vm);

  public ItemClickPresenter getPresenter() {
    return this.mPresenter;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  public CommunityEntity getItem() {
    return this.mItem;
  }

  /**
   * Subclasses decide which views refresh when the item changes. The getter above only returns the
   * stored reference.
   */
  public abstract void setItem(@Nullable CommunityEntity item);

  @NonNull
  public static ItemMessageCommentDetailLevel2NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the deprecated overload below is normally
    // reached with whatever DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel2NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id into root and returns its binding. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemMessageCommentDetailLevel2NewLayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_level2_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCommentDetailLevel2NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent. The row's root then gets no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentDetailLevel2NewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parented overload, but always passes a null parent and attachToRoot false.
    return ViewDataBinding.<ItemMessageCommentDetailLevel2NewLayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_detail_level2_new_layout, null, false, component);
  }

  public static ItemMessageCommentDetailLevel2NewLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageCommentDetailLevel2NewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_message_comment_detail_level2_new_layout, because
    // the layout id is passed to ViewDataBinding.bind.
    return (ItemMessageCommentDetailLevel2NewLayoutBinding)bind(component, view, R.layout.item_message_comment_detail_level2_new_layout);
  }
}
