/*
 * Declares the twenty view fields and three bindable variables for the activity_work_detail_new
 * layout: vm is a TodayHighlightNewVM, ac a TodayHighlightNewFragment and context a
 * WorkDetailsMainActivity. The subclass fills the views once at construction. The getters read the
 * protected fields, and the abstract setters leave storing and rebinding to the subclass. Static
 * factories inflate or bind this layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is supplied.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.nextpage.MyShimmerRecy;
import com.ixvivio.community.nextpage.TodayHighlightNewFragment;
import com.ixvivio.community.nextpage.WorkDetailsMainActivity;
import com.ixvivio.community.view.MyClickImageView;
import com.ixvivio.community.view.MyMotionLayout;
import com.ixvivio.community.view.skin.ImageFilterCopyView;
import com.ixvivio.community.vm.TodayHighlightNewVM;

public abstract class ActivityWorkDetailNewBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so each always refers to the
   * view the subclass found in this layout.
   */
  @NonNull
  public final ImageFilterCopyView backView;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final ImageFilterCopyView btnMenu;

  @NonNull
  public final MyCheckBox cbMyFavorite;

  @NonNull
  public final MyCheckBox cbMyWanted;

  @NonNull
  public final TextView changeTwoBar;

  @NonNull
  public final MyClickImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ShapeableImageView ivHeadPortraitBar;

  @NonNull
  public final ConstraintLayout laySendMsg;

  @NonNull
  public final MyMotionLayout mlyout;

  @NonNull
  public final MyShimmerRecy recView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout textView38;

  /**
   * toggle is a plain View, so it exposes only View methods without a cast.
   */
  @NonNull
  public final View toggle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvMyFavoriteNum;

  @NonNull
  public final TextView tvMyWantedNum;

  @NonNull
  public final TextView tvUserNameBar;

  @Bindable
  protected TodayHighlightNewVM mVm;

  /**
   * ac holds a fragment while context holds an activity, so each setter takes a different kind of
   * object.
   */
  @Bindable
  protected TodayHighlightNewFragment mAc;

  @Bindable
  protected WorkDetailsMainActivity mContext;

  /**
   * View arguments follow alphabetical field order. Several share a type (ConstraintLayout,
   * TextView), so a swapped argument would still compile but bind the wrong view.
   */
  protected ActivityWorkDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterCopyView backView, ConstraintLayout bar, ImageFilterCopyView btnMenu,
      MyCheckBox cbMyFavorite, MyCheckBox cbMyWanted, TextView changeTwoBar,
      MyClickImageView image, ImageView img, ImageView ivComment,
      ShapeableImageView ivHeadPortraitBar, ConstraintLayout laySendMsg, MyMotionLayout mlyout,
      MyShimmerRecy recView, SmartRefreshLayout refreshView, ConstraintLayout textView38,
      View toggle, TextView tvCommentNum, TextView tvMyFavoriteNum, TextView tvMyWantedNum,
      TextView tvUserNameBar) {
    // Passes the subclass's observable field count to the base class, which sets up one listener
    // slot per field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.bar = bar;
    this.btnMenu = btnMenu;
    this.cbMyFavorite = cbMyFavorite;
    this.cbMyWanted = cbMyWanted;
    this.changeTwoBar = changeTwoBar;
    this.image = image;
    this.img = img;
    this.ivComment = ivComment;
    this.ivHeadPortraitBar = ivHeadPortraitBar;
    this.laySendMsg = laySendMsg;
    this.mlyout = mlyout;
    this.recView = recView;
    this.refreshView = refreshView;
    this.textView38 = textView38;
    this.toggle = toggle;
    this.tvCommentNum = tvCommentNum;
    this.tvMyFavoriteNum = tvMyFavoriteNum;
    this.tvMyWantedNum = tvMyWantedNum;
    this.tvUserNameBar = tvUserNameBar;
  }

  /**
   * Left to the subclass, which stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable TodayHighlightNewVM vm);

  @Nullable
  public TodayHighlightNewVM getVm() {
    return mVm;
  }

  public abstract void setAc(@Nullable TodayHighlightNewFragment ac);

  @Nullable
  public TodayHighlightNewFragment getAc() {
    // Returns whatever was last set through setAc, or null if nothing was.
    return mAc;
  }

  public abstract void setContext(@Nullable WorkDetailsMainActivity context);

  @Nullable
  public WorkDetailsMainActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityWorkDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves the work to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_work_detail_new; attachToRoot controls whether the new view is added to
    // root.
    return ViewDataBinding.<ActivityWorkDetailNewBinding>inflateInternal(inflater, R.layout.activity_work_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityWorkDetailNewBinding>inflateInternal(inflater, R.layout.activity_work_detail_new, null, false, component);
  }

  public static ActivityWorkDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type.
    return (ActivityWorkDetailNewBinding)bind(component, view, R.layout.activity_work_detail_new);
  }
}
