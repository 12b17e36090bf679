/*
 * Exposes the views of the work_detail_new_header layout as final fields and carries two bindable
 * variables: a TodayHighlightNewVM in mVm and a TodayHighlightNewFragment in mAc. The inflate
 * overloads create the tree from that layout and bind wraps an existing one. All of them pass the
 * layout id to ViewDataBinding and fall back to DataBindingUtil.getDefaultComponent when no
 * component is supplied. Both setters are abstract: the concrete subclass stores the value and
 * schedules the rebind, and the getters here only return the stored field.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.ixvivio.community.nextpage.TodayHighlightNewFragment;
import com.ixvivio.community.view.EllipsizingTextView;
import com.ixvivio.community.view.mention.text.MentionTextView;
import com.ixvivio.community.vm.TodayHighlightNewVM;

public abstract class WorkDetailNewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout guanceLin;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final ShapeableImageView iv5;

  @NonNull
  public final ShapeableImageView iv6;

  @NonNull
  public final ConstraintLayout layoutLikes;

  @NonNull
  public final FlexboxLayout recDevices;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContentTakePhotoDate;

  @NonNull
  public final EllipsizingTextView tvContentTakePhotoLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNumOfView;

  @NonNull
  public final TextView tvPhotoType;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MentionTextView tvTitleTrans;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewTransition;

  /**
   * Null until a subclass's setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected TodayHighlightNewVM mVm;

  /**
   * Holds the fragment passed to setAc; null until then.
   */
  @Bindable
  protected TodayHighlightNewFragment mAc;

  /**
   * Receives every view already resolved from the tree; _localFieldCount tells the base class how
   * many observable fields the subclass will register.
   */
  protected WorkDetailNewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout guanceLin, ShapeableImageView iv1, ShapeableImageView iv2,
      ShapeableImageView iv3, ShapeableImageView iv4, ShapeableImageView iv5,
      ShapeableImageView iv6, ConstraintLayout layoutLikes, FlexboxLayout recDevices, TextView tv6,
      TextView tvCommentNum, TextView tvContentTakePhotoDate,
      EllipsizingTextView tvContentTakePhotoLocation, TextView tvMore, TextView tvNumOfView,
      TextView tvPhotoType, TextView tvShow, TextView tvTitle, MentionTextView tvTitleTrans,
      TextView tvType, View viewTransition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guanceLin = guanceLin;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.layoutLikes = layoutLikes;
    this.recDevices = recDevices;
    this.tv6 = tv6;
    this.tvCommentNum = tvCommentNum;
    this.tvContentTakePhotoDate = tvContentTakePhotoDate;
    this.tvContentTakePhotoLocation = tvContentTakePhotoLocation;
    this.tvMore = tvMore;
    this.tvNumOfView = tvNumOfView;
    this.tvPhotoType = tvPhotoType;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
    this.tvTitleTrans = tvTitleTrans;
    this.tvType = tvType;
    this.viewTransition = viewTransition;
  }

  /**
   * Abstract, so the implementing class can mark its own dirty bits for this variable and request
   * a rebind.
   */
  public abstract void setVm(@Nullable TodayHighlightNewVM vm);

  @Nullable
  public TodayHighlightNewVM getVm() {
    return mVm;
  }

  /**
   * Same pattern as setVm, for the fragment held in mAc.
   */
  public abstract void setAc(@Nullable TodayHighlightNewFragment ac);

  @Nullable
  public TodayHighlightNewFragment getAc() {
    return mAc;
  }

  @NonNull
  public static WorkDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so any layout params that depend on a parent are not applied and the root
    // comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one in bind, since these are the only two ways to obtain
    // this type.
    return ViewDataBinding.<WorkDetailNewHeaderBinding>inflateInternal(inflater, R.layout.work_detail_new_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkDetailNewHeaderBinding>inflateInternal(inflater, R.layout.work_detail_new_header, null, false, component);
  }

  @NonNull
  public static WorkDetailNewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailNewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from work_detail_new_header instead of inflating a new tree.
    return (WorkDetailNewHeaderBinding)bind(component, view, R.layout.work_detail_new_header);
  }
}
