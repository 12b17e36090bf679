/*
 * Exposes the views of the work_details_new1_header layout as final fields and carries a
 * TodayHighlightNewDetailsVM in mVm and a WorkDetailNewActivity in mAc. It holds fewer views than
 * WorkDetailNewHeaderBinding, and here tvContentTakePhotoLocation is a plain TextView. Instances
 * come from the inflate overloads, which create the tree, or from bind, which wraps an existing
 * one; every path passes this layout id to ViewDataBinding and uses
 * DataBindingUtil.getDefaultComponent when no component is given. The setters are abstract, so
 * storing a model and scheduling the rebind happen in a subclass.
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
import com.ixvivio.community.activity.WorkDetailNewActivity;
import com.ixvivio.community.view.mention.text.MentionTextView;
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM;

public abstract class WorkDetailsNew1HeaderBinding extends ViewDataBinding {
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
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContentTakePhotoDate;

  @NonNull
  public final TextView tvContentTakePhotoLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNumOfView;

  @NonNull
  public final TextView tvPhotoType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MentionTextView tvTitleTrans;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected TodayHighlightNewDetailsVM mVm;

  /**
   * Holds the activity passed to setAc; null until then.
   */
  @Bindable
  protected WorkDetailNewActivity mAc;

  /**
   * Stores each view once; _localFieldCount goes straight to the base class, which sizes its
   * observable slots from it.
   */
  protected WorkDetailsNew1HeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout guanceLin, ShapeableImageView iv1, ShapeableImageView iv2,
      ShapeableImageView iv3, ShapeableImageView iv4, ShapeableImageView iv5,
      ShapeableImageView iv6, ConstraintLayout layoutLikes, FlexboxLayout recDevices,
      TextView tvCommentNum, TextView tvContentTakePhotoDate, TextView tvContentTakePhotoLocation,
      TextView tvMore, TextView tvNumOfView, TextView tvPhotoType, TextView tvTitle,
      MentionTextView tvTitleTrans) {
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
    this.tvCommentNum = tvCommentNum;
    this.tvContentTakePhotoDate = tvContentTakePhotoDate;
    this.tvContentTakePhotoLocation = tvContentTakePhotoLocation;
    this.tvMore = tvMore;
    this.tvNumOfView = tvNumOfView;
    this.tvPhotoType = tvPhotoType;
    this.tvTitle = tvTitle;
    this.tvTitleTrans = tvTitleTrans;
  }

  /**
   * Abstract, so the implementing class records the change and requests a rebind.
   */
  public abstract void setVm(@Nullable TodayHighlightNewDetailsVM vm);

  @Nullable
  public TodayHighlightNewDetailsVM getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable WorkDetailNewActivity ac);

  @Nullable
  public WorkDetailNewActivity getAc() {
    return mAc;
  }

  @NonNull
  public static WorkDetailsNew1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkDetailsNew1HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailsNew1HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind below; changing one without the other would make the two
    // paths disagree.
    return ViewDataBinding.<WorkDetailsNew1HeaderBinding>inflateInternal(inflater, R.layout.work_details_new1_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkDetailsNew1HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkDetailsNew1HeaderBinding>inflateInternal(inflater, R.layout.work_details_new1_header, null, false, component);
  }

  @NonNull
  public static WorkDetailsNew1HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkDetailsNew1HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from work_details_new1_header.
    return (WorkDetailsNew1HeaderBinding)bind(component, view, R.layout.work_details_new1_header);
  }
}
