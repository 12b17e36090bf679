/*
 * Declares the view fields and bindable variables for the activity_work_detail_new1 layout; the
 * concrete subclass fills the views at construction and rebinds when variables change. Three
 * variables are held: vm of type TodayHighlightNewDetailsVM, and ac and context, both typed
 * WorkDetailNewActivity. The getters return the stored values, while the abstract setters leave
 * storing and rebinding to the subclass. Static inflate and bind factories go through
 * ViewDataBinding with the fixed layout id, using DataBindingUtil's default component when none is
 * given.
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
import com.ixvivio.community.activity.WorkDetailNewActivity;
import com.ixvivio.community.nextpage.MyShimmerRecy;
import com.ixvivio.community.view.MyClickImageView;
import com.ixvivio.community.view.MyMotionLayout;
import com.ixvivio.community.view.skin.ImageFilterCopyView;
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM;

public abstract class ActivityWorkDetailNew1Binding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views the subclass
   * looked up, so it stays fixed for the life of the binding.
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
   * toggle is typed as a plain View, so only View methods are available through it without a cast.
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
  protected TodayHighlightNewDetailsVM mVm;

  /**
   * ac and context share the WorkDetailNewActivity type, so the same activity can be passed to
   * both setters.
   */
  @Bindable
  protected WorkDetailNewActivity mAc;

  @Bindable
  protected WorkDetailNewActivity mContext;

  /**
   * Parameters arrive in alphabetical order of field name, matching the order the subclass passes
   * them. Several share a type, so swapping two of them would still compile but bind the wrong
   * views.
   */
  protected ActivityWorkDetailNew1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterCopyView backView, ConstraintLayout bar,
      ImageFilterCopyView btnMenu, MyCheckBox cbMyFavorite, MyCheckBox cbMyWanted,
      TextView changeTwoBar, MyClickImageView image, ImageView img, ImageView ivComment,
      ShapeableImageView ivHeadPortraitBar, ConstraintLayout laySendMsg, MyMotionLayout mlyout,
      MyShimmerRecy recView, SmartRefreshLayout refreshView, ConstraintLayout textView38,
      View toggle, TextView tvCommentNum, TextView tvMyFavoriteNum, TextView tvMyWantedNum,
      TextView tvUserNameBar) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class
    // sizes its listener slots by it.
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
   * Abstract so the subclass can store the model, raise its dirty bit and schedule a rebind; null
   * is accepted.
   */
  public abstract void setVm(@Nullable TodayHighlightNewDetailsVM vm);

  @Nullable
  public TodayHighlightNewDetailsVM getVm() {
    // Returns the last value given to setVm, or null before any call.
    return mVm;
  }

  public abstract void setAc(@Nullable WorkDetailNewActivity ac);

  @Nullable
  public WorkDetailNewActivity getAc() {
    return mAc;
  }

  public abstract void setContext(@Nullable WorkDetailNewActivity context);

  @Nullable
  public WorkDetailNewActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityWorkDetailNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_work_detail_new1 and returns its binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ActivityWorkDetailNew1Binding>inflateInternal(inflater, R.layout.activity_work_detail_new1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkDetailNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityWorkDetailNew1Binding>inflateInternal(inflater, R.layout.activity_work_detail_new1, null, false, component);
  }

  public static ActivityWorkDetailNew1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkDetailNew1Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type, keyed by the layout id.
    return (ActivityWorkDetailNew1Binding)bind(component, view, R.layout.activity_work_detail_new1);
  }
}
