/*
 * Declares typed, final references to the views of the activity_others_home_page layout, plus
 * three bindable variables (ac, item, userSelf) that a concrete subclass stores and applies. The
 * constructor receives every view in a fixed parameter order and hands the binding state to
 * ViewDataBinding. The static inflate methods create the views from the layout, and the bind
 * methods wrap a view that has already been inflated. All of them end in ViewDataBinding, with the
 * default component unless one is passed. Getters return whatever the subclass's setters last
 * stored.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixvivio.community.activity.OthersHomePageActivity;
import com.ixvivio.community.model.entity.UserTypeEntity;
import com.ixvivio.community.view.CollapsibleToolbar;
import com.ixvivio.community.view.NetedLinearLayout;
import com.ixvivio.community.vm.UsetInfoMessageModel;

/**
 * Abstract, because the setters and the work of applying variables to views belong to a subclass
 * created through inflate or bind.
 */
public abstract class ActivityOthersHomePageBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView changeFour;

  @NonNull
  public final TextView changeThree;

  @NonNull
  public final TextView changeTwo;

  @NonNull
  public final TextView changeZu;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followBtn1;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ImageView imgChat;

  /**
   * Two head-image views are exposed, ivHeadPortraitBig and ivHeadPortraitSmall.
   */
  @NonNull
  public final ShapeableImageView ivHeadPortraitBig;

  @NonNull
  public final ShapeableImageView ivHeadPortraitSmall;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutSpot;

  /**
   * line1, view01 and view11 are typed only as View, so nothing more specific can be called on
   * them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lingChange;

  @NonNull
  public final ConstraintLayout llFollow;

  /**
   * The field named motionLayout holds a CollapsibleToolbar; the field name and the type name
   * differ.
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
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ElevationImageView toolBarBack;

  @NonNull
  public final LinearLayout toolBarContentHeadLay;

  @NonNull
  public final ConstraintLayout toolBarContentLay;

  @NonNull
  public final ElevationImageView toolBarShare;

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

  /**
   * viewPage is the ViewPager2 of the layout, listed beside tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final RelativeLayout wxlin;

  @NonNull
  public final RelativeLayout wxlin1;

  @NonNull
  public final TextView zanNum;

  @Bindable
  protected OthersHomePageActivity mAc;

  @Bindable
  protected UserTypeEntity mItem;

  @Bindable
  protected UsetInfoMessageModel mUserSelf;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable objects
   * the subclass can register. The views arrive in the order the subclass passes them, and a
   * swapped pair of the same type would bind the wrong view with no error.
   */
  protected ActivityOthersHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView btnMenu, TextView changeFour, TextView changeThree,
      TextView changeTwo, TextView changeZu, TextView fansNum, TextView followBtn,
      TextView followBtn1, TextView followNum, ImageView imageView, ImageView imageViewTop,
      ImageView imgChat, ShapeableImageView ivHeadPortraitBig, ShapeableImageView ivHeadPortraitSmall,
      ConstraintLayout layoutDevice, ConstraintLayout layoutSpot, View line1,
      LinearLayout linearLayout2, LinearLayout lingChange, ConstraintLayout llFollow,
      CollapsibleToolbar motionLayout, NetedLinearLayout netLinTop, TextView numberFans,
      TextView numberFollow, TextView numberZhan, TextView rvUserNameSmall, TabLayout tabLayout,
      TextView textView44, TextView textView45, Toolbar toolBar, ElevationImageView toolBarBack,
      LinearLayout toolBarContentHeadLay, ConstraintLayout toolBarContentLay,
      ElevationImageView toolBarShare, TextView tvDeviceAll, TextView tvDeviceAllCount,
      TextView tvDeviceTop, TextView tvDeviceUserd, TextView tvDeviceUserdCount,
      TextView tvPersonalSignature, TextView tvStarTop, TextView tvTogo, TextView tvUserName,
      TextView tvWent, View view01, View view11, ViewPager2 viewPage, RelativeLayout wxlin,
      RelativeLayout wxlin1, TextView zanNum) {
    // The base must be built before the view fields are assigned, as Java requires the super call
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnMenu = btnMenu;
    this.changeFour = changeFour;
    this.changeThree = changeThree;
    this.changeTwo = changeTwo;
    this.changeZu = changeZu;
    this.fansNum = fansNum;
    this.followBtn = followBtn;
    this.followBtn1 = followBtn1;
    this.followNum = followNum;
    this.imageView = imageView;
    this.imageViewTop = imageViewTop;
    this.imgChat = imgChat;
    this.ivHeadPortraitBig = ivHeadPortraitBig;
    this.ivHeadPortraitSmall = ivHeadPortraitSmall;
    this.layoutDevice = layoutDevice;
    this.layoutSpot = layoutSpot;
    this.line1 = line1;
    this.linearLayout2 = linearLayout2;
    this.lingChange = lingChange;
    this.llFollow = llFollow;
    this.motionLayout = motionLayout;
    this.netLinTop = netLinTop;
    this.numberFans = numberFans;
    this.numberFollow = numberFollow;
    this.numberZhan = numberZhan;
    this.rvUserNameSmall = rvUserNameSmall;
    this.tabLayout = tabLayout;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.toolBar = toolBar;
    this.toolBarBack = toolBarBack;
    this.toolBarContentHeadLay = toolBarContentHeadLay;
    this.toolBarContentLay = toolBarContentLay;
    this.toolBarShare = toolBarShare;
    this.tvDeviceAll = tvDeviceAll;
    this.tvDeviceAllCount = tvDeviceAllCount;
    this.tvDeviceTop = tvDeviceTop;
    this.tvDeviceUserd = tvDeviceUserd;
    this.tvDeviceUserdCount = tvDeviceUserdCount;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvStarTop = tvStarTop;
    this.tvTogo = tvTogo;
    this.tvUserName = tvUserName;
    this.tvWent = tvWent;
    this.view01 = view01;
    this.view11 = view11;
    this.viewPage = viewPage;
    this.wxlin = wxlin;
    this.wxlin1 = wxlin1;
    this.zanNum = zanNum;
  }

  /**
   * The subclass implements this, and the other two setters, to store the value and schedule an
   * update of the views.
   */
  public abstract void setAc(@Nullable OthersHomePageActivity ac);

  @Nullable
  public OthersHomePageActivity getAc() {
    // Returns the last activity passed to setAc, or null if none has been set.
    return mAc;
  }

  public abstract void setItem(@Nullable UserTypeEntity item);

  @Nullable
  public UserTypeEntity getItem() {
    // Returns the last entity passed to setItem, or null before any call.
    return mItem;
  }

  public abstract void setUserSelf(@Nullable UsetInfoMessageModel userSelf);

  @Nullable
  public UsetInfoMessageModel getUserSelf() {
    // Returns the last model passed to setUserSelf, or null before any call.
    return mUserSelf;
  }

  @NonNull
  public static ActivityOthersHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOthersHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_others_home_page and returns the binding built for it, using the
    // given component rather than the default.
    return ViewDataBinding.<ActivityOthersHomePageBinding>inflateInternal(inflater, R.layout.activity_others_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOthersHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOthersHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOthersHomePageBinding>inflateInternal(inflater, R.layout.activity_others_home_page, null, false, component);
  }

  public static ActivityOthersHomePageBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOthersHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_others_home_page for this
    // lookup to yield a binding of this type.
    return (ActivityOthersHomePageBinding)bind(component, view, R.layout.activity_others_home_page);
  }
}
