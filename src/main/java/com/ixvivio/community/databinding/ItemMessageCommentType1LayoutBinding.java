/*
 * Declares the view references and bindable variables for the comment-type-1 message row: the
 * avatar, the root ConstraintLayout and four text views, plus an ItemClickPresenter and a
 * NoticitionCommentEntity. The static inflate and bind methods return a concrete subclass for
 * R.layout.item_message_comment_type1_layout. Callers then supply data through the abstract
 * setItem and setPresenter, and the getters only return the fields those setters assign.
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
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.NoticitionCommentEntity;

public abstract class ItemMessageCommentType1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected ItemClickPresenter mPresenter;

  @Bindable
  protected NoticitionCommentEntity mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * come from the subclass's mapped bindings, and because the fields are final they stay fixed for
   * the life of the binding.
   */
  protected ItemMessageCommentType1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivHeadPortrait, ConstraintLayout rootLayout,
      TextView tvMy, TextView tvTime, TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.rootLayout = rootLayout;
    this.tvMy = tvMy;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Implementations must assign mPresenter, because getPresenter only returns that field.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable NoticitionCommentEntity item);

  @Nullable
  public NoticitionCommentEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageCommentType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads pass the default binding component and end in
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCommentType1LayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_type1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCommentType1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCommentType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemMessageCommentType1LayoutBinding>inflateInternal(inflater, R.layout.item_message_comment_type1_layout, null, false, component);
  }

  public static ItemMessageCommentType1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageCommentType1LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast relies on the layout id
    // matching this class.
    return (ItemMessageCommentType1LayoutBinding)bind(component, view, R.layout.item_message_comment_type1_layout);
  }
}
