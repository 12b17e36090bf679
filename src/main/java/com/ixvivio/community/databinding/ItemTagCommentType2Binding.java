/*
 * Holds typed references to the views of the item_tag_comment_type2 row layout and the three
 * bindable inputs that drive it: a view model, a click presenter and a comment item. The static
 * inflate and bind methods all go through the data binding library, which returns the concrete
 * subclass for this layout. The setters are abstract so that subclass can record what changed and
 * schedule a rebind. The getters return the last value stored by the matching setter, and any of
 * the three may be null.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.CommunityEntity;
import com.ixvivio.community.vm.tag.TagDetailNewVM;

/**
 * Each view field is final and filled once by the constructor, so a binding instance stays tied to
 * one inflated row and cannot be pointed at another view tree.
 */
public abstract class ItemTagCommentType2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView myCheckBox;

  @NonNull
  public final TextView replyYtv;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvReTxt;

  @NonNull
  public final TextView tvThumbsUpNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameb;

  /**
   * The shown subclass assigns this in setVm and reads it again on every click, so replacing it
   * changes later click handling without inflating the row again.
   */
  @Bindable
  protected TagDetailNewVM mVm;

  /**
   * Read only when a click arrives, so a presenter set after binding still receives clicks.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected CommunityEntity mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this row; the
   * subclass passes 8, one per observable field it registers.
   */
  protected ItemTagCommentType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView24, ShapeableImageView ivHeadPortrait, ConstraintLayout layout_2, View line,
      ImageView myCheckBox, TextView replyYtv, TextView tvCommentContent, TextView tvMore,
      TextView tvReTxt, TextView tvThumbsUpNum, TextView tvTime, TextView tvUserName,
      TextView tvUserNameb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView24 = imageView24;
    this.ivHeadPortrait = ivHeadPortrait;
    this.layout_2 = layout_2;
    this.line = line;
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
   * Implementations store the value and request a rebind; null is accepted, and in the shown
   * subclass it makes the view-model clicks do nothing.
   */
  public abstract void setVm(@Nullable TagDetailNewVM vm);

  @Nullable
  public TagDetailNewVM getVm() {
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

  /**
   * Uses the default binding component; with attachToRoot false the caller, such as a list
   * adapter, adds the root to its parent itself.
   */
  @NonNull
  public static ItemTagCommentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagCommentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagCommentType2Binding>inflateInternal(inflater, R.layout.item_tag_comment_type2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and never attaches, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ItemTagCommentType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagCommentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagCommentType2Binding>inflateInternal(inflater, R.layout.item_tag_comment_type2, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_tag_comment_type2 layout.
   */
  @NonNull
  public static ItemTagCommentType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagCommentType2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class that belongs to this layout id.
    return (ItemTagCommentType2Binding)bind(component, view, R.layout.item_tag_comment_type2);
  }
}
