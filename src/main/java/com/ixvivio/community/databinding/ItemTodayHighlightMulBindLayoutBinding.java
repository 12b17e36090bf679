/*
 * Holds typed references to every view of the item_today_highlight_mul_bind_layout layout, plus
 * two bindable variables: an ItemClickPresenter and a FollowAndThreadEntity item. Its view set
 * matches ItemTodayHighlightBindLayoutBinding's, except that imageView is a plain ImageView and
 * the item type differs. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins then call
 * ViewDataBinding with this layout's id. A concrete subclass must implement setPresenter and
 * setItem, and the getters only read back what those setters stored.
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
import com.ixvivio.community.model.entity.FollowAndThreadEntity;

public abstract class ItemTodayHighlightMulBindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckBox cbMark;

  @NonNull
  public final MyCheckBox cbMyFavorite;

  @NonNull
  public final MyCheckBox cbMyFavorite1;

  /**
   * Typed as plain ImageView here, whereas the non-Mul binding gives the same field name the
   * MyImageView type. Code shared between the two bindings therefore cannot rely on MyImageView
   * methods.
   */
  @NonNull
  public final ImageView imageView;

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
   * Read directly by getPresenter; it is null until a concrete setPresenter assigns it.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Holds the FollowAndThreadEntity last stored by a concrete setItem; it is null before that.
   */
  @Bindable
  protected FollowAndThreadEntity mItem;

  protected ItemTodayHighlightMulBindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCheckBox cbMark, MyCheckBox cbMyFavorite, MyCheckBox cbMyFavorite1,
      ImageView imageView, ShapeableImageView imageView17, ImageView ivComment,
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
   * Reads the field as is, with no copy and no null check.
   */
  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable FollowAndThreadEntity item);

  /**
   * Returns the last item a setItem implementation stored, or null if none has been stored.
   */
  @Nullable
  public FollowAndThreadEntity getItem() {
    return mItem;
  }

  /**
   * If attachToRoot is true, the tree is added to root; if it is false, root, when non-null, only
   * shapes the layout params.
   */
  @NonNull
  public static ItemTodayHighlightMulBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHighlightMulBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type for the fixed mul
    // layout id.
    return ViewDataBinding.<ItemTodayHighlightMulBindLayoutBinding>inflateInternal(inflater, R.layout.item_today_highlight_mul_bind_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the detached tree to a parent
   * itself.
   */
  @NonNull
  public static ItemTodayHighlightMulBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHighlightMulBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodayHighlightMulBindLayoutBinding>inflateInternal(inflater, R.layout.item_today_highlight_mul_bind_layout, null, false, component);
  }

  /**
   * Wraps a tree already inflated from the mul layout, using the default component.
   */
  public static ItemTodayHighlightMulBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayHighlightMulBindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding class tied to this layout id.
    return (ItemTodayHighlightMulBindLayoutBinding)bind(component, view, R.layout.item_today_highlight_mul_bind_layout);
  }
}
