/*
 * Holds typed references to every view of the item_today_highlight_bind_layout layout, plus two
 * bindable variables: a presenter and a ThreadTypeEntity item. Callers get an instance from an
 * inflate overload, which builds the view tree from that layout, or from bind, which wraps a tree
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(), so every path ends in a ViewDataBinding static
 * helper. The variable setters are abstract and left to a concrete subclass, while the getters
 * here just read the protected fields.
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
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.ThreadTypeEntity;
import com.ixvivio.community.view.widget.MyImageView;

public abstract class ItemTodayHighlightBindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckBox cbMark;

  @NonNull
  public final MyCheckBox cbMyFavorite;

  @NonNull
  public final MyCheckBox cbMyFavorite1;

  @NonNull
  public final MyImageView imageView;

  @NonNull
  public final ShapeableImageView imageView17;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMyFavoriteNum;

  @NonNull
  public final TextView tvNumOfView;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read directly by getPresenter; it stays null until a concrete setPresenter assigns it.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Follows the same pattern as mPresenter, holding the ThreadTypeEntity item; it is null until a
   * concrete setItem assigns it.
   */
  @Bindable
  protected ThreadTypeEntity mItem;

  protected ItemTodayHighlightBindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCheckBox cbMark, MyCheckBox cbMyFavorite, MyCheckBox cbMyFavorite1,
      MyImageView imageView, ShapeableImageView imageView17, ImageView ivComment,
      ShapeableImageView ivHeadPortrait, ImageView ivShare, ConstraintLayout layout1,
      ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout root,
      TextView textView26, TextView textView27, TextView textView39, TextView tvCare,
      TextView tvCommentNum, TextView tvCreateTime, TextView tvFrom, TextView tvMyFavoriteNum,
      TextView tvNumOfView, TextView tvShareNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMark = cbMark;
    this.cbMyFavorite = cbMyFavorite;
    this.cbMyFavorite1 = cbMyFavorite1;
    this.imageView = imageView;
    this.imageView17 = imageView17;
    this.ivComment = ivComment;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivShare = ivShare;
    this.layout1 = layout1;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.root = root;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView39 = textView39;
    this.tvCare = tvCare;
    this.tvCommentNum = tvCommentNum;
    this.tvCreateTime = tvCreateTime;
    this.tvFrom = tvFrom;
    this.tvMyFavoriteNum = tvMyFavoriteNum;
    this.tvNumOfView = tvNumOfView;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  /**
   * Returns the field as is, so it reflects the last value a setPresenter implementation stored,
   * and null before that.
   */
  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable ThreadTypeEntity item);

  /**
   * Like getPresenter, this reads mItem directly, with no copy and no null check.
   */
  @Nullable
  public ThreadTypeEntity getItem() {
    return mItem;
  }

  /**
   * If attachToRoot is true, the new tree is added to root. If it is false, the tree stays
   * detached, but a non-null root is still used to build the layout params of the tree's top view.
   */
  @NonNull
  public static ItemTodayHighlightBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHighlightBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and returns the binding for the new tree,
    // typed to this class by the explicit type argument.
    return ViewDataBinding.<ItemTodayHighlightBindLayoutBinding>inflateInternal(inflater, R.layout.item_today_highlight_bind_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree stays detached, and layout_ attributes on the layout's top view are
   * ignored because there is no parent to build params from.
   */
  @NonNull
  public static ItemTodayHighlightBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHighlightBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodayHighlightBindLayoutBinding>inflateInternal(inflater, R.layout.item_today_highlight_bind_layout, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one, so the view must come from
   * item_today_highlight_bind_layout.
   */
  public static ItemTodayHighlightBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayHighlightBindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class tied to this layout id.
    return (ItemTodayHighlightBindLayoutBinding)bind(component, view, R.layout.item_today_highlight_bind_layout);
  }
}
