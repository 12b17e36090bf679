/*
 * Holds typed references to the 42 required views of the z_fragment_work_detail_header layout,
 * whose root is a LinearLayout. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind can also be called directly on a view tree that already exists.
 * bind checks the views one id at a time in a fixed order, and the private constructor runs only
 * after every one is found. This leaves each public field pointing at a view under the same root.
 * The first absent view ends bind with a NullPointerException carrying that view's resource name,
 * and a view of the wrong class fails its cast.
 */
package com.drabenix.astronet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.drabenix.astronet.R;

public final class ZFragmentWorkDetailHeaderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCalibration;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clMoreInfo;

  @NonNull
  public final ConstraintLayout clMoreInfoArrow;

  @NonNull
  public final ConstraintLayout clMoreInfoDetail;

  @NonNull
  public final ConstraintLayout clPraiseUsers;

  @NonNull
  public final ConstraintLayout clScene;

  @NonNull
  public final ConstraintLayout clSoftware;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final CardView cvStar;

  @NonNull
  public final RecyclerView recyclerCalibration;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final RecyclerView recyclerLight;

  @NonNull
  public final RecyclerView recyclerPraiseUsers;

  @NonNull
  public final RecyclerView recyclerScene;

  @NonNull
  public final RecyclerView recyclerSoftware;

  @NonNull
  public final RecyclerView recyclerStar;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDiv;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreCalibration;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvMoreInfoArrow;

  @NonNull
  public final TextView tvMoreLight;

  @NonNull
  public final ShapeTextView tvPage;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvSoftware;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewedCount;

  /**
   * Private, so the only way to obtain an instance is through bind, after all 42 lookups have
   * succeeded. It assigns the references as given, in the same order as the fields.
   */
  private ZFragmentWorkDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull CircleIndicator bannerIndicator,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clCalibration,
      @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clImage,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clMoreInfo,
      @NonNull ConstraintLayout clMoreInfoArrow, @NonNull ConstraintLayout clMoreInfoDetail,
      @NonNull ConstraintLayout clPraiseUsers, @NonNull ConstraintLayout clScene,
      @NonNull ConstraintLayout clSoftware, @NonNull ConstraintLayout clType, @NonNull CardView cvStar,
      @NonNull RecyclerView recyclerCalibration, @NonNull RecyclerView recyclerDevice,
      @NonNull RecyclerView recyclerLight, @NonNull RecyclerView recyclerPraiseUsers,
      @NonNull RecyclerView recyclerScene, @NonNull RecyclerView recyclerSoftware,
      @NonNull RecyclerView recyclerStar, @NonNull RecyclerView recyclerTag, @NonNull TextView tvAddress,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDevice, @NonNull TextView tvDiv, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMoreCalibration, @NonNull TextView tvMoreInfo, @NonNull TextView tvMoreInfoArrow,
      @NonNull TextView tvMoreLight, @NonNull ShapeTextView tvPage, @NonNull TextView tvPrize,
      @NonNull TextView tvScene, @NonNull TextView tvSoftware, @NonNull TextView tvStar,
      @NonNull TextView tvTranslate, @NonNull TextView tvType, @NonNull TextView tvViewedCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.clAddress = clAddress;
    this.clCalibration = clCalibration;
    this.clDevice = clDevice;
    this.clImage = clImage;
    this.clLight = clLight;
    this.clMoreInfo = clMoreInfo;
    this.clMoreInfoArrow = clMoreInfoArrow;
    this.clMoreInfoDetail = clMoreInfoDetail;
    this.clPraiseUsers = clPraiseUsers;
    this.clScene = clScene;
    this.clSoftware = clSoftware;
    this.clType = clType;
    this.cvStar = cvStar;
    this.recyclerCalibration = recyclerCalibration;
    this.recyclerDevice = recyclerDevice;
    this.recyclerLight = recyclerLight;
    this.recyclerPraiseUsers = recyclerPraiseUsers;
    this.recyclerScene = recyclerScene;
    this.recyclerSoftware = recyclerSoftware;
    this.recyclerStar = recyclerStar;
    this.recyclerTag = recyclerTag;
    this.tvAddress = tvAddress;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvDiv = tvDiv;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreCalibration = tvMoreCalibration;
    this.tvMoreInfo = tvMoreInfo;
    this.tvMoreInfoArrow = tvMoreInfoArrow;
    this.tvMoreLight = tvMoreLight;
    this.tvPage = tvPage;
    this.tvPrize = tvPrize;
    this.tvScene = tvScene;
    this.tvSoftware = tvSoftware;
    this.tvStar = tvStar;
    this.tvTranslate = tvTranslate;
    this.tvType = tvType;
    this.tvViewedCount = tvViewedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that inflate produced or that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ZFragmentWorkDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view's layout params are not
    // resolved against any container and adding it somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZFragmentWorkDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the header's own root rather than the
    // parent. When a parent is given it still supplies layout params, and the explicit addView
    // below does the attaching. With attachToParent true, parent must be non-null, or addView
    // throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.z_fragment_work_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZFragmentWorkDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById looks among the views beneath rootView, not at rootView itself. The
      // returned view is cast to Banner on assignment, so a view with this id but another class
      // throws ClassCastException rather than taking the null branch.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      // Each block sets id before the lookup, so that when the check breaks out, id already holds
      // the value the error message needs.
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_calibration;
      ConstraintLayout clCalibration = ViewBindings.findChildViewById(rootView, id);
      if (clCalibration == null) {
        break missingId;
      }

      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_light;
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_more_info;
      ConstraintLayout clMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMoreInfo == null) {
        break missingId;
      }

      id = R.id.cl_more_info_arrow;
      ConstraintLayout clMoreInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (clMoreInfoArrow == null) {
        break missingId;
      }

      id = R.id.cl_more_info_detail;
      ConstraintLayout clMoreInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMoreInfoDetail == null) {
        break missingId;
      }

      id = R.id.cl_praise_users;
      ConstraintLayout clPraiseUsers = ViewBindings.findChildViewById(rootView, id);
      if (clPraiseUsers == null) {
        break missingId;
      }

      id = R.id.cl_scene;
      ConstraintLayout clScene = ViewBindings.findChildViewById(rootView, id);
      if (clScene == null) {
        break missingId;
      }

      id = R.id.cl_software;
      ConstraintLayout clSoftware = ViewBindings.findChildViewById(rootView, id);
      if (clSoftware == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.cv_star;
      // The cast on assignment requires the view with id cv_star to be a CardView; a different
      // container class fails here even though the id is present.
      CardView cvStar = ViewBindings.findChildViewById(rootView, id);
      if (cvStar == null) {
        break missingId;
      }

      id = R.id.recycler_calibration;
      // The eight RecyclerView lookups from here on are only checked for presence. Adapters and
      // layout managers are left to whoever uses the binding.
      RecyclerView recyclerCalibration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalibration == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.recycler_light;
      RecyclerView recyclerLight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLight == null) {
        break missingId;
      }

      id = R.id.recycler_praise_users;
      RecyclerView recyclerPraiseUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPraiseUsers == null) {
        break missingId;
      }

      id = R.id.recycler_scene;
      RecyclerView recyclerScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScene == null) {
        break missingId;
      }

      id = R.id.recycler_software;
      RecyclerView recyclerSoftware = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSoftware == null) {
        break missingId;
      }

      id = R.id.recycler_star;
      RecyclerView recyclerStar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStar == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      // The TextView lookups run in alphabetical order of their ids, matching the field order. If
      // both tv_address and tv_date were missing, only tv_address would be named in the error.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_div;
      TextView tvDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvDiv == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more_calibration;
      TextView tvMoreCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCalibration == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_more_info_arrow;
      TextView tvMoreInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfoArrow == null) {
        break missingId;
      }

      id = R.id.tv_more_light;
      TextView tvMoreLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLight == null) {
        break missingId;
      }

      id = R.id.tv_page;
      // Needs a ShapeTextView; a plain TextView with id tv_page passes the id lookup but fails
      // this cast.
      ShapeTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_software;
      TextView tvSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftware == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_viewed_count;
      // Last check. Only when tv_viewed_count is also found does control reach the return below,
      // with all 42 locals set.
      TextView tvViewedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedCount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. If bind is given a root of another class, this throws
      // ClassCastException even though every child lookup succeeded.
      return new ZFragmentWorkDetailHeaderBinding((LinearLayout) rootView, banner, bannerIndicator,
          clAddress, clCalibration, clDevice, clImage, clLight, clMoreInfo, clMoreInfoArrow,
          clMoreInfoDetail, clPraiseUsers, clScene, clSoftware, clType, cvStar, recyclerCalibration,
          recyclerDevice, recyclerLight, recyclerPraiseUsers, recyclerScene, recyclerSoftware,
          recyclerStar, recyclerTag, tvAddress, tvCommentCount, tvContent, tvDate, tvDevice, tvDiv,
          tvLikeCount, tvMoreCalibration, tvMoreInfo, tvMoreInfoArrow, tvMoreLight, tvPage, tvPrize,
          tvScene, tvSoftware, tvStar, tvTranslate, tvType, tvViewedCount);
    }
    // Runs only after a break, with id holding the first missing view's id. If banner is present
    // but banner_indicator is not, the message names banner_indicator in the package:id/entry form
    // that getResourceName returns. NullPointerException is the type thrown, so callers catching
    // it see a missing view rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
