/*
 * Holds a final, typed reference to each view of the activity_publish_work layout, plus two
 * bindable variables: one of type PublishWorkVM and one of type MarkPointViewEntity. You get an
 * instance from the static inflate methods, which build the view tree from the layout resource, or
 * from bind, which wraps a tree that is already inflated. Both routes go through ViewDataBinding
 * with the default binding component. The view references are set once in the constructor and
 * never change. The two variables are written only through the abstract setters and read back
 * through the getters, so the concrete subclass decides when views are refreshed.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.drabenix.baselibrary.widget.CircularProgressView;
import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.MarkPointViewEntity;
import com.ixvivio.community.view.EllipsizingTextView;
import com.ixvivio.community.view.mention.edit.MentionEditText;
import com.ixvivio.community.view.widget.RSoftInputLayout2;
import com.ixvivio.community.vm.PublishWorkVM;

public abstract class ActivityPublishWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final TextView btnPublishBottom;

  @NonNull
  public final RelativeLayout btnSelectDate;

  @NonNull
  public final RelativeLayout btnSelectPictureType;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final MentionEditText edtTitle;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivArrowRightDeviceInfo;

  @NonNull
  public final ImageView ivArrowRightPictureType;

  @NonNull
  public final ImageView ivArrowRightTakePhotoDate;

  @NonNull
  public final LinearLayout ivChange;

  @NonNull
  public final RelativeLayout layDeviceInfo;

  @NonNull
  public final RelativeLayout layTakePhotoLocation;

  /**
   * This ConstraintLayout is a separate view from layout2 below, which is a LinearLayout. Only the
   * underscore tells the two field names apart, so check the type before using either one.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layoutAt;

  @NonNull
  public final ConstraintLayout layoutLocationSpot;

  @NonNull
  public final ConstraintLayout layoutMotion;

  @NonNull
  public final RSoftInputLayout2 layoutRs;

  @NonNull
  public final TextView point;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final RecyclerView recAt;

  @NonNull
  public final RecyclerView recDevices;

  @NonNull
  public final RelativeLayout rlPublic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final View toggle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvBgEdit;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContactSpot;

  @NonNull
  public final TextView tvContentPictureType;

  @NonNull
  public final TextView tvContentTakePhotoDate;

  @NonNull
  public final EllipsizingTextView tvContentTakePhotoLocation;

  @NonNull
  public final TextView tvPictureDate;

  @NonNull
  public final TextView tvPictureDevice;

  @NonNull
  public final TextView tvPictureLocation;

  @NonNull
  public final TextView tvPictureType;

  @NonNull
  public final ShapeableImageView tvRetryImage;

  @NonNull
  public final View viewTransition;

  @Bindable
  protected PublishWorkVM mVm;

  /**
   * Follows the same rule as mVm: getItem reads this field directly, so it reflects setItem only
   * if the implementation stores the value here.
   */
  @Bindable
  protected MarkPointViewEntity mItem;

  /**
   * Stores each view as passed, without any check, so the caller must supply every view non-null
   * and in exactly this parameter order. Swapping two arguments of the same type, such as two
   * TextViews, still compiles but points a field at the wrong widget. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ActivityPublishWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnPublish, TextView btnPublishBottom,
      RelativeLayout btnSelectDate, RelativeLayout btnSelectPictureType,
      ContentLoadingProgressBar contentLoadingProgressBar, EditText edtDesc, MentionEditText edtTitle,
      ShapeableImageView imageView, ImageView img, ImageView imgBack, ImageView imgChange,
      ImageView imgTop, ImageView ivArrowRightDeviceInfo, ImageView ivArrowRightPictureType,
      ImageView ivArrowRightTakePhotoDate, LinearLayout ivChange, RelativeLayout layDeviceInfo,
      RelativeLayout layTakePhotoLocation, ConstraintLayout layout_2, LinearLayout layout2,
      ConstraintLayout layoutAt, ConstraintLayout layoutLocationSpot,
      ConstraintLayout layoutMotion, RSoftInputLayout2 layoutRs, TextView point,
      CircularProgressView progressBar, RecyclerView recAt, RecyclerView recDevices,
      RelativeLayout rlPublic, NestedScrollView scrollView, ShapeableImageView shapeableImageView2,
      TabLayout tabLayout, TextView textView28, TextView textView44, TextView textView45,
      TextView textView46, TextView textView47, TextView textView51, View toggle, Toolbar toolBar,
      ConstraintLayout topLayout, TextView tvAt, TextView tvBgEdit, TextView tvChange,
      TextView tvContactSpot, TextView tvContentPictureType, TextView tvContentTakePhotoDate,
      EllipsizingTextView tvContentTakePhotoLocation, TextView tvPictureDate,
      TextView tvPictureDevice, TextView tvPictureLocation, TextView tvPictureType,
      ShapeableImageView tvRetryImage, View viewTransition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.btnPublishBottom = btnPublishBottom;
    this.btnSelectDate = btnSelectDate;
    this.btnSelectPictureType = btnSelectPictureType;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.edtDesc = edtDesc;
    this.edtTitle = edtTitle;
    this.imageView = imageView;
    this.img = img;
    this.imgBack = imgBack;
    this.imgChange = imgChange;
    this.imgTop = imgTop;
    this.ivArrowRightDeviceInfo = ivArrowRightDeviceInfo;
    this.ivArrowRightPictureType = ivArrowRightPictureType;
    this.ivArrowRightTakePhotoDate = ivArrowRightTakePhotoDate;
    this.ivChange = ivChange;
    this.layDeviceInfo = layDeviceInfo;
    this.layTakePhotoLocation = layTakePhotoLocation;
    this.layout_2 = layout_2;
    this.layout2 = layout2;
    this.layoutAt = layoutAt;
    this.layoutLocationSpot = layoutLocationSpot;
    this.layoutMotion = layoutMotion;
    this.layoutRs = layoutRs;
    this.point = point;
    this.progressBar = progressBar;
    this.recAt = recAt;
    this.recDevices = recDevices;
    this.rlPublic = rlPublic;
    this.scrollView = scrollView;
    this.shapeableImageView2 = shapeableImageView2;
    this.tabLayout = tabLayout;
    this.textView28 = textView28;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView51 = textView51;
    this.toggle = toggle;
    this.toolBar = toolBar;
    this.topLayout = topLayout;
    this.tvAt = tvAt;
    this.tvBgEdit = tvBgEdit;
    this.tvChange = tvChange;
    this.tvContactSpot = tvContactSpot;
    this.tvContentPictureType = tvContentPictureType;
    this.tvContentTakePhotoDate = tvContentTakePhotoDate;
    this.tvContentTakePhotoLocation = tvContentTakePhotoLocation;
    this.tvPictureDate = tvPictureDate;
    this.tvPictureDevice = tvPictureDevice;
    this.tvPictureLocation = tvPictureLocation;
    this.tvPictureType = tvPictureType;
    this.tvRetryImage = tvRetryImage;
    this.viewTransition = viewTransition;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and whether views refresh.
   * Null is accepted.
   */
  public abstract void setVm(@Nullable PublishWorkVM vm);

  @Nullable
  public PublishWorkVM getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, for the MarkPointViewEntity variable that getItem reads back.
   */
  public abstract void setItem(@Nullable MarkPointViewEntity item);

  @Nullable
  public MarkPointViewEntity getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null. The default component is whatever
   * DataBindingUtil.setDefaultComponent installed, or null when none was set.
   */
  @NonNull
  public static ActivityPublishWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_publish_work through DataBindingUtil and returns
    // the binding for its root view, so the type argument must match this layout's binding class.
    return ViewDataBinding.<ActivityPublishWorkBinding>inflateInternal(inflater, R.layout.activity_publish_work, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, which leaves the root detached, for example
   * before binding.getRoot() is passed to Activity.setContentView.
   */
  @NonNull
  public static ActivityPublishWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityPublishWorkBinding>inflateInternal(inflater, R.layout.activity_publish_work, null, false, component);
  }

  /**
   * The view must already be the root of an inflated activity_publish_work tree; a view from any
   * other layout does not produce this binding type.
   */
  public static ActivityPublishWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE THIS METHOD EXPLICITLY.
   */
  @Deprecated
  public static ActivityPublishWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // bind matches the view against R.layout.activity_publish_work, and the cast relies on that
    // layout mapping to this class.
    return (ActivityPublishWorkBinding)bind(component, view, R.layout.activity_publish_work);
  }
}
