/*
 * Abstract data-binding base for item_tag_comment_type1. It holds fourteen view references and
 * three bindable variables: a TagDetailNewVM, a CommunityEntity item and an ItemClickPresenter.
 * The setters are left to a subclass that does the actual binding, while the getters return the
 * stored fields. The static inflate and bind methods route through the data binding library with
 * the default component, or a given one, and cast the result to this type.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvivio.community.R;
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter;
import com.ixvivio.community.model.entity.CommunityEntity;
import com.ixvivio.community.vm.tag.TagDetailNewVM;

public abstract class ItemTagCommentType1Binding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivCommentContent;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final ShapeableImageView ivU1;

  @NonNull
  public final ShapeableImageView ivU2;

  @NonNull
  public final ShapeableImageView ivU3;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView myCheckBox;

  @NonNull
  public final TextView replyYtv;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvMore;

  /**
   * Protected so the implementing subclass can store values here; each getter returns the last
   * value set, or null before any set.
   */
  @Bindable
  protected TagDetailNewVM mVm;

  @Bindable
  protected CommunityEntity mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected ItemTagCommentType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout, ImageView ivCommentContent, ShapeableImageView ivHeadPortrait,
      ShapeableImageView ivU1, ShapeableImageView ivU2, ShapeableImageView ivU3,
      ConstraintLayout layout_2, View line, ImageView myCheckBox, TextView replyYtv,
      TextView textView62, TextView textView64, TextView tvCommentContent, TextView tvMore) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.ivCommentContent = ivCommentContent;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivU1 = ivU1;
    this.ivU2 = ivU2;
    this.ivU3 = ivU3;
    this.layout_2 = layout_2;
    this.line = line;
    this.myCheckBox = myCheckBox;
    this.replyYtv = replyYtv;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.tvCommentContent = tvCommentContent;
    this.tvMore = tvMore;
  }

  /**
   * The subclass stores the value and schedules a rebind; the same holds for setItem and
   * setPresenter.
   */
  public abstract void setVm(@Nullable TagDetailNewVM vm);

  @Nullable
  public TagDetailNewVM getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable CommunityEntity item);

  @Nullable
  public CommunityEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemTagCommentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagCommentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the generated binding for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemTagCommentType1Binding>inflateInternal(inflater, R.layout.item_tag_comment_type1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagCommentType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagCommentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<ItemTagCommentType1Binding>inflateInternal(inflater, R.layout.item_tag_comment_type1, null, false, component);
  }

  @NonNull
  public static ItemTagCommentType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagCommentType1Binding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on the given view and casts it; a view
    // from another layout does not yield this type.
    return (ItemTagCommentType1Binding)bind(component, view, R.layout.item_tag_comment_type1);
  }
}
