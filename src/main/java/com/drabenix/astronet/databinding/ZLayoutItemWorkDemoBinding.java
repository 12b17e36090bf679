/*
 * Declares the abstract data-binding type for the demo work item layout, with ten child views: two
 * ConstraintLayouts, two CardViews, an avatar, an image and four text views. The inflate and bind
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the component as Object to ViewDataBinding's shared
 * inflate and bind routines, together with this layout's id. A subclass such as
 * ZLayoutItemWorkDemoBindingImpl fills the fields through the protected constructor.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabenix.astronet.R;

public abstract class ZLayoutItemWorkDemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clViewedCount;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final CardView cvReview;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLiked;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewedCount;

  /**
   * The subclass shown passes 0 for _localFieldCount, because the layout observes no fields. The
   * view arguments arrive already cast and are stored unchanged.
   */
  protected ZLayoutItemWorkDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLike, ConstraintLayout clViewedCount, CardView cvItem, CardView cvReview,
      ShapeableImageView ivAvatar, ImageView ivWork, TextView tvAuthor, TextView tvLiked,
      TextView tvTitle, TextView tvViewedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLike = clLike;
    this.clViewedCount = clViewedCount;
    this.cvItem = cvItem;
    this.cvReview = cvReview;
    this.ivAvatar = ivAvatar;
    this.ivWork = ivWork;
    this.tvAuthor = tvAuthor;
    this.tvLiked = tvLiked;
    this.tvTitle = tvTitle;
    this.tvViewedCount = tvViewedCount;
  }

  @NonNull
  public static ZLayoutItemWorkDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // parent and attachToRoot are passed through unchanged; only the component is filled in with
    // the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ZLayoutItemWorkDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and binds the result, so z_layout_item_work_demo is
    // what selects the view tree; the type argument fixes the return type.
    return ViewDataBinding.<ZLayoutItemWorkDemoBinding>inflateInternal(inflater, R.layout.z_layout_item_work_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ZLayoutItemWorkDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ZLayoutItemWorkDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ZLayoutItemWorkDemoBinding>inflateInternal(inflater, R.layout.z_layout_item_work_demo, null, false, component);
  }

  public static ZLayoutItemWorkDemoBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // are set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ZLayoutItemWorkDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for this layout id; the cast narrows
    // it to this type.
    return (ZLayoutItemWorkDemoBinding)bind(component, view, R.layout.z_layout_item_work_demo);
  }
}
