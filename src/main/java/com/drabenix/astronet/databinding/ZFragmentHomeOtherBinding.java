/*
 * Holds typed references to the views of the z_fragment_home_other layout, so callers can reach
 * them without repeated id lookups. Callers usually start with inflate, which inflates the layout
 * and hands its root to bind; bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up each required child id in a fixed order. If all 39 are present, it
 * passes them with the root to the private constructor, which stores them in final fields. The
 * first missing id stops the lookups and becomes a NullPointerException naming that id, so a
 * binding that exists has every field non-null.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.drabenix.astronet.R;
import com.drabenix.kit.view.BadgeView;
import com.drabenix.kit.view.VpSwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ZFragmentHomeOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot replace the root the other
   * fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from a successful bind,
   * so it can be read without null checks for as long as the binding lives.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final ShapeConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clAgreed;

  @NonNull
  public final ConstraintLayout clBarHeader;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout clFollowAdd;

  @NonNull
  public final ConstraintLayout clLiked;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ConstraintLayout clSpot;

  @NonNull
  public final ConstraintLayout clUsers;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivAvatarSmall;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgAbove;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llActionOther;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAgreed;

  @NonNull
  public final TextView tvAgreedCount;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowAdd;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameSmall;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind exactly: many parameters share a type, so swapping
   * two ConstraintLayout or TextView arguments would still compile but would bind the wrong views.
   */
  private ZFragmentHomeOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BadgeView badge,
      @NonNull ShapeConstraintLayout clAction, @NonNull ConstraintLayout clAgreed,
      @NonNull ConstraintLayout clBarHeader, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clFans,
      @NonNull ConstraintLayout clFollow, @NonNull ConstraintLayout clFollowAdd,
      @NonNull ConstraintLayout clLiked, @NonNull ConstraintLayout clPraise,
      @NonNull ConstraintLayout clSpot, @NonNull ConstraintLayout clUsers,
      @NonNull MagicIndicator indicator, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivAvatarSmall, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgAbove, @NonNull ImageView ivChat, @NonNull ImageView ivCountry,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llActionOther,
      @NonNull VpSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAgreed,
      @NonNull TextView tvAgreedCount, @NonNull TextView tvBack, @NonNull TextView tvFans,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollow, @NonNull TextView tvFollowAdd,
      @NonNull TextView tvFollowCount, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameSmall, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvShare, @NonNull TextView tvSignature,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.badge = badge;
    this.clAction = clAction;
    this.clAgreed = clAgreed;
    this.clBarHeader = clBarHeader;
    this.clChat = clChat;
    this.clDevice = clDevice;
    this.clFans = clFans;
    this.clFollow = clFollow;
    this.clFollowAdd = clFollowAdd;
    this.clLiked = clLiked;
    this.clPraise = clPraise;
    this.clSpot = clSpot;
    this.clUsers = clUsers;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivAvatarSmall = ivAvatarSmall;
    this.ivBg = ivBg;
    this.ivBgAbove = ivBgAbove;
    this.ivChat = ivChat;
    this.ivCountry = ivCountry;
    this.ivLevel = ivLevel;
    this.llActionOther = llActionOther;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAgreed = tvAgreed;
    this.tvAgreedCount = tvAgreedCount;
    this.tvBack = tvBack;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowAdd = tvFollowAdd;
    this.tvFollowCount = tvFollowCount;
    this.tvNickname = tvNickname;
    this.tvNicknameSmall = tvNicknameSmall;
    this.tvPraise = tvPraise;
    this.tvPraiseCount = tvPraiseCount;
    this.tvShare = tvShare;
    this.tvSignature = tvSignature;
    this.vp = vp;
  }

  /**
   * Meets the ViewBinding contract by returning the same root instance that bind received, typed
   * as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ZFragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs. When a parent is given it still supplies layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.z_fragment_home_other, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. Lookups search the views under rootView by id, so
   * nesting depth does not matter, but the root itself is never one of the matched children.
   */
  @NonNull
  public static ZFragmentHomeOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block at the first missing view, skipping the later lookups and the
    // return, so control falls out of the block only on failure. Example: if cl_chat is absent,
    // the five ids before it succeed, id is left as R.id.cl_chat, and cl_device onward are never
    // looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ShapeConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_agreed;
      ConstraintLayout clAgreed = ViewBindings.findChildViewById(rootView, id);
      if (clAgreed == null) {
        break missingId;
      }

      id = R.id.cl_bar_header;
      ConstraintLayout clBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBarHeader == null) {
        break missingId;
      }

      id = R.id.cl_chat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.cl_fans;
      ConstraintLayout clFans = ViewBindings.findChildViewById(rootView, id);
      if (clFans == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cl_follow_add;
      ConstraintLayout clFollowAdd = ViewBindings.findChildViewById(rootView, id);
      if (clFollowAdd == null) {
        break missingId;
      }

      id = R.id.cl_liked;
      ConstraintLayout clLiked = ViewBindings.findChildViewById(rootView, id);
      if (clLiked == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.cl_spot;
      ConstraintLayout clSpot = ViewBindings.findChildViewById(rootView, id);
      if (clSpot == null) {
        break missingId;
      }

      id = R.id.cl_users;
      ConstraintLayout clUsers = ViewBindings.findChildViewById(rootView, id);
      if (clUsers == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_small;
      ShapeableImageView ivAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSmall == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_above;
      ImageView ivBgAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAbove == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_action_other;
      LinearLayout llActionOther = ViewBindings.findChildViewById(rootView, id);
      if (llActionOther == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      VpSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreed;
      TextView tvAgreed = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreed == null) {
        break missingId;
      }

      id = R.id.tv_agreed_count;
      TextView tvAgreedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreedCount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_add;
      TextView tvFollowAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAdd == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_small;
      TextView tvNicknameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSmall == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all 39 lookups found a view. The lookups do not check the root's own
      // type, so a root that is not a ConstraintLayout throws ClassCastException here, even though
      // every child was found.
      return new ZFragmentHomeOtherBinding((ConstraintLayout) rootView, appBarLayout, badge,
          clAction, clAgreed, clBarHeader, clChat, clDevice, clFans, clFollow, clFollowAdd, clLiked,
          clPraise, clSpot, clUsers, indicator, ivAvatar, ivAvatarSmall, ivBg, ivBgAbove, ivChat,
          ivCountry, ivLevel, llActionOther, swipeRefreshLayout, tvAgreed, tvAgreedCount, tvBack,
          tvFans, tvFansCount, tvFollow, tvFollowAdd, tvFollowCount, tvNickname, tvNicknameSmall,
          tvPraise, tvPraiseCount, tvShare, tvSignature, vp);
    }
    // The id comes from R, so getResourceName can resolve it to the full package:type/name form.
    // For example, a missing vp gives "com.drabenix.astronet:id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the non-null contract of the fields. The message names only the
    // first missing id in lookup order, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
