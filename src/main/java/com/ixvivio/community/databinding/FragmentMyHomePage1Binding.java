/*
 * Holds typed references to the views of the fragment_my_home_page1 layout and two bindable
 * variables, a MyHomePageFragment and a UsetInfoMessageModel, for that layout's binding
 * expressions. Callers get an instance in one of two ways: by inflating the layout with one of the
 * inflate overloads, or by wrapping an already inflated view with bind. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with the same layout id. setAc
 * and setVm are left abstract, so a concrete subclass stores the values that getAc and getVm read
 * back from mAc and mVm.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.qhutch.elevationimageview.ElevationImageView;
import com.ixvivio.community.R;
import com.ixvivio.community.fragment.MyHomePageFragment;
import com.ixvivio.community.view.CollapsibleToolbar;
import com.ixvivio.community.view.NetedLinearLayout;
import com.ixvivio.community.vm.UsetInfoMessageModel;

/**
 * The constructor is protected, so code outside the package and its subclasses obtains instances
 * only through the static inflate and bind factories below.
 */
public abstract class FragmentMyHomePage1Binding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, and each is assigned exactly once in the
   * constructor, so whoever constructs the binding must supply a view for every one of them.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ElevationImageView btnMenu;

  @NonNull
  public final ElevationImageView btnMessage;

  @NonNull
  public final ElevationImageView btnShare;

  @NonNull
  public final TextView fengsi;

  @NonNull
  public final TextView guanzhu;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ShapeableImageView ivHeadPortraitBig;

  @NonNull
  public final ShapeableImageView ivHeadPortraitSmall;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutSpot;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTop1;

  @NonNull
  public final TextView liked;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llFollow;

  @NonNull
  public final LinearLayout llMyInfo;

  /**
   * Typed as the app's CollapsibleToolbar rather than a plain view, so its own members are
   * reachable from this binding without a cast.
   */
  @NonNull
  public final CollapsibleToolbar motionLayout;

  @NonNull
  public final NetedLinearLayout netLinTop;

  @NonNull
  public final TextView numberFans;

  @NonNull
  public final TextView numberFollow;

  @NonNull
  public final TextView numberZhan;

  @NonNull
  public final TextView rvUserNameSmall;

  @NonNull
  public final LinearLayout star;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout toolBarContentHeadLay;

  @NonNull
  public final ConstraintLayout toolBarContentLay;

  @NonNull
  public final ImageView tvAdvice;

  @NonNull
  public final TextView tvDeviceAll;

  @NonNull
  public final TextView tvDeviceAllCount;

  @NonNull
  public final TextView tvDeviceTop;

  @NonNull
  public final TextView tvDeviceUserd;

  @NonNull
  public final TextView tvDeviceUserdCount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvStarTop;

  @NonNull
  public final TextView tvTogo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWent;

  @NonNull
  public final View view01;

  @NonNull
  public final View view11;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Backing field for the Ac variable, read as is by getAc; it holds null unless the subclass's
   * setAc stores a value.
   */
  @Bindable
  protected MyHomePageFragment mAc;

  /**
   * Backing field for the Vm variable, read by getVm; like mAc it stays null until the subclass
   * stores a value.
   */
  @Bindable
  protected UsetInfoMessageModel mVm;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then copies each view argument into its field. Many neighbouring parameters share the type
   * TextView, so a caller that shifts the argument order by one would compile and silently
   * mismatch the fields.
   */
  protected FragmentMyHomePage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ElevationImageView btnMenu, ElevationImageView btnMessage,
      ElevationImageView btnShare, TextView fengsi, TextView guanzhu, ImageView imageView,
      ImageView imageViewTop, ShapeableImageView ivHeadPortraitBig,
      ShapeableImageView ivHeadPortraitSmall, ConstraintLayout layoutDevice,
      ConstraintLayout layoutSpot, ConstraintLayout layoutTop, ConstraintLayout layoutTop1,
      TextView liked, View line1, ConstraintLayout llFollow, LinearLayout llMyInfo,
      CollapsibleToolbar motionLayout, NetedLinearLayout netLinTop, TextView numberFans,
      TextView numberFollow, TextView numberZhan, TextView rvUserNameSmall, LinearLayout star,
      TabLayout tabLayout, TextView textView44, TextView textView45, Toolbar toolBar,
      LinearLayout toolBarContentHeadLay, ConstraintLayout toolBarContentLay, ImageView tvAdvice,
      TextView tvDeviceAll, TextView tvDeviceAllCount, TextView tvDeviceTop,
      TextView tvDeviceUserd, TextView tvDeviceUserdCount, TextView tvFeedback,
      TextView tvPersonalSignature, TextView tvStarTop, TextView tvTogo, TextView tvUserName,
      TextView tvWent, View view01, View view11, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnMenu = btnMenu;
    this.btnMessage = btnMessage;
    this.btnShare = btnShare;
    this.fengsi = fengsi;
    this.guanzhu = guanzhu;
    this.imageView = imageView;
    this.imageViewTop = imageViewTop;
    this.ivHeadPortraitBig = ivHeadPortraitBig;
    this.ivHeadPortraitSmall = ivHeadPortraitSmall;
    this.layoutDevice = layoutDevice;
    this.layoutSpot = layoutSpot;
    this.layoutTop = layoutTop;
    this.layoutTop1 = layoutTop1;
    this.liked = liked;
    this.line1 = line1;
    this.llFollow = llFollow;
    this.llMyInfo = llMyInfo;
    this.motionLayout = motionLayout;
    this.netLinTop = netLinTop;
    this.numberFans = numberFans;
    this.numberFollow = numberFollow;
    this.numberZhan = numberZhan;
    this.rvUserNameSmall = rvUserNameSmall;
    this.star = star;
    this.tabLayout = tabLayout;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.toolBar = toolBar;
    this.toolBarContentHeadLay = toolBarContentHeadLay;
    this.toolBarContentLay = toolBarContentLay;
    this.tvAdvice = tvAdvice;
    this.tvDeviceAll = tvDeviceAll;
    this.tvDeviceAllCount = tvDeviceAllCount;
    this.tvDeviceTop = tvDeviceTop;
    this.tvDeviceUserd = tvDeviceUserd;
    this.tvDeviceUserdCount = tvDeviceUserdCount;
    this.tvFeedback = tvFeedback;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvStarTop = tvStarTop;
    this.tvTogo = tvTogo;
    this.tvUserName = tvUserName;
    this.tvWent = tvWent;
    this.view01 = view01;
    this.view11 = view11;
    this.viewPage = viewPage;
  }

  /**
   * Abstract here, so storing into mAc and any refresh of the layout happen in the subclass; null
   * is allowed by the annotation.
   */
  public abstract void setAc(@Nullable MyHomePageFragment ac);

  @Nullable
  public MyHomePageFragment getAc() {
    return mAc;
  }

  /**
   * Same contract as setAc, for the UsetInfoMessageModel variable held in mVm.
   */
  public abstract void setVm(@Nullable UsetInfoMessageModel vm);

  @Nullable
  public UsetInfoMessageModel getVm() {
    return mVm;
  }

  /**
   * Uses whatever default DataBindingComponent was registered through DataBindingUtil, which is
   * null when none was set. attachToRoot works as in LayoutInflater.inflate: when true, the new
   * layout is added to root.
   */
  @NonNull
  public static FragmentMyHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object, so an argument of the wrong type is not caught at compile
    // time; the generic argument fixes the return type for inflateInternal.
    return ViewDataBinding.<FragmentMyHomePage1Binding>inflateInternal(inflater, R.layout.fragment_my_home_page1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMyHomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, layout parameters from a parent are not applied to the inflated root,
    // as with LayoutInflater.inflate given a null parent.
    return ViewDataBinding.<FragmentMyHomePage1Binding>inflateInternal(inflater, R.layout.fragment_my_home_page1, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  @NonNull
  public static FragmentMyHomePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHomePage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_my_home_page1, the layout id passed
    // alongside it.
    return (FragmentMyHomePage1Binding)bind(component, view, R.layout.fragment_my_home_page1);
  }
}
